package KK;

/**
 * Reply channel of an asynchronous pushServiceMessage dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_PublicService_pushServiceMessage extends Ice.AMDCallback
{
    void ice_response(PushServiceMessageResponse __ret);
}
