package KK;

/**
 * Reply channel of an asynchronous getSessionListNew dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_MessageSession_getSessionListNew extends Ice.AMDCallback
{
    void ice_response(GetSessionListResponse __ret);
}
