package KK;

/**
 * Reply channel of an asynchronous getSessionInfo6 dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_MessageSession_getSessionInfo6 extends Ice.AMDCallback
{
    void ice_response(GetSessionInfoResponse6 __ret);
}
