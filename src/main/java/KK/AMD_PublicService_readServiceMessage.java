package KK;

/**
 * Reply channel of an asynchronous readServiceMessage dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_PublicService_readServiceMessage extends Ice.AMDCallback
{
    void ice_response(ReadServiceMessageResponse __ret);
}
