package KK;

/**
 * Reply channel of an asynchronous sendServiceMessage dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_PublicService_sendServiceMessage extends Ice.AMDCallback
{
    void ice_response(SendServiceMessageResponse __ret);
}
