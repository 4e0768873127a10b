package KK;

/**
 * Reply channel of an asynchronous getSubService dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_PublicService_getSubService extends Ice.AMDCallback
{
    void ice_response(GetSubServiceResponse __ret);
}
