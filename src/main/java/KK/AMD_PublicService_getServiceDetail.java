package KK;

/**
 * Reply channel of an asynchronous getServiceDetail dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_PublicService_getServiceDetail extends Ice.AMDCallback
{
    void ice_response(GetServiceDetailResponse __ret);
}
