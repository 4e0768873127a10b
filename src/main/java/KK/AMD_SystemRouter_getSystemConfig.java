package KK;

/**
 * Reply channel of an asynchronous getSystemConfig dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_SystemRouter_getSystemConfig extends Ice.AMDCallback
{
    void ice_response(GetSystemConfigResponse __ret);
}
