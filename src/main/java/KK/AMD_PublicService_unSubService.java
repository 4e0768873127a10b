package KK;

/**
 * Reply channel of an asynchronous unSubService dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_PublicService_unSubService extends Ice.AMDCallback
{
    void ice_response(UnSubServiceResponse __ret);
}
