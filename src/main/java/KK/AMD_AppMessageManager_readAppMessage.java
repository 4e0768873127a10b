package KK;

/**
 * Reply channel of an asynchronous readAppMessage dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_AppMessageManager_readAppMessage extends Ice.AMDCallback
{
    void ice_response(ReadAppMessageResponse __ret);
}
