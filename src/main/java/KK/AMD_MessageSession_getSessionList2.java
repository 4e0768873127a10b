package KK;

/**
 * Reply channel of an asynchronous getSessionList2 dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_MessageSession_getSessionList2 extends Ice.AMDCallback
{
    void ice_response(GetSessionListResponse2 __ret);
}
