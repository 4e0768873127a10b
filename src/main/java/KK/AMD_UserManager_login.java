package KK;

/**
 * Reply channel of an asynchronous login dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_UserManager_login extends Ice.AMDCallback
{
    void ice_response(LoginResponse __ret);
}
