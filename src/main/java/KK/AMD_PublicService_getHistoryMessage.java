package KK;

/**
 * Reply channel of an asynchronous getHistoryMessage dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_PublicService_getHistoryMessage extends Ice.AMDCallback
{
    void ice_response(GetServiceMessageResponse __ret);
}
