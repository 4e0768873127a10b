package KK;

/**
 * Reply channel of an asynchronous setUserConfig dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_UserManager_setUserConfig extends Ice.AMDCallback
{
    void ice_response(SetUserConfigResponse __ret);
}
