package KK;

/**
 * Reply channel of an asynchronous ssoLogin dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_UserManager_ssoLogin extends Ice.AMDCallback
{
    void ice_response(SsoLoginResponse __ret);
}
