package KK;

/**
 * Reply channel of an asynchronous getUserStateC dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_UserManager_getUserStateC extends Ice.AMDCallback
{
    void ice_response(GetUserStateCResponse __ret);
}
