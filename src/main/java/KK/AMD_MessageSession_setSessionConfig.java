package KK;

/**
 * Reply channel of an asynchronous setSessionConfig dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_MessageSession_setSessionConfig extends Ice.AMDCallback
{
    void ice_response(SetSessionConfigResponse __ret);
}
