package KK;

/**
 * Reply channel of an asynchronous getUserStateAndSubscribe dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_UserManager_getUserStateAndSubscribe extends Ice.AMDCallback
{
    void ice_response(GetUserStateCResponse __ret);
}
