package KK;

/**
 * Reply channel of an asynchronous getSessionInfo dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_MessageSession_getSessionInfo extends Ice.AMDCallback
{
    void ice_response(GetSessionInfoResponse __ret);
}
