package KK;

/**
 * Reply channel of an asynchronous subService dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_PublicService_subService extends Ice.AMDCallback
{
    void ice_response(SubServiceResponse __ret);
}
