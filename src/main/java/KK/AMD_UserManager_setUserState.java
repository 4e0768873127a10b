package KK;

/**
 * Reply channel of an asynchronous setUserState dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_UserManager_setUserState extends Ice.AMDCallback
{
    void ice_response(SetUserStateResponse __ret);
}
