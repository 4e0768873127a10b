package KK;

/**
 * Reply channel of an asynchronous logout dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_UserManager_logout extends Ice.AMDCallback
{
    void ice_response(LogoutResponse __ret);
}
