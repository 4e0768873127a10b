package KK;

/**
 * Reply channel of an asynchronous getSessionList dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_MessageSession_getSessionList extends Ice.AMDCallback
{
    void ice_response(GetSessionListResponse __ret);
}
