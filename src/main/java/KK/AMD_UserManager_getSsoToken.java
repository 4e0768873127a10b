package KK;

/**
 * Reply channel of an asynchronous getSsoToken dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_UserManager_getSsoToken extends Ice.AMDCallback
{
    void ice_response(GetSsoTokenResponse __ret);
}
