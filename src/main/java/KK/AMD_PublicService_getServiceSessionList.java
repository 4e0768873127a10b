package KK;

/**
 * Reply channel of an asynchronous getServiceSessionList dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_PublicService_getServiceSessionList extends Ice.AMDCallback
{
    void ice_response(GetServiceSessionListResponse __ret);
}
