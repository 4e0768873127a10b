package KK;

/**
 * Reply channel of an asynchronous getUserState dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_UserManager_getUserState extends Ice.AMDCallback
{
    void ice_response(GetUserStateResponse __ret);
}
