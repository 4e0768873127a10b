package KK;

/**
 * Reply channel of an asynchronous getUserConfig dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_UserManager_getUserConfig extends Ice.AMDCallback
{
    void ice_response(GetUserConfigResponse __ret);
}
