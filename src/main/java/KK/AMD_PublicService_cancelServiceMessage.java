package KK;

/**
 * Reply channel of an asynchronous cancelServiceMessage dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_PublicService_cancelServiceMessage extends Ice.AMDCallback
{
    void ice_response(CancelServiceMessageResponse __ret);
}
