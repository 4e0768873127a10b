package KK;

/**
 * Reply channel of an asynchronous getSessionConfig dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_MessageSession_getSessionConfig extends Ice.AMDCallback
{
    void ice_response(GetSessionConfigResponse __ret);
}
