package KK;

/**
 * Reply channel of an asynchronous getAppLogo dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_AppManager_getAppLogo extends Ice.AMDCallback
{
    void ice_response(GetAppLogoResponse __ret);
}
