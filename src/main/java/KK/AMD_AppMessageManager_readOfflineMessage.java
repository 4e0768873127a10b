package KK;

/**
 * Reply channel of an asynchronous readOfflineMessage dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_AppMessageManager_readOfflineMessage extends Ice.AMDCallback
{
    void ice_response(ReadOfflineMessageResponse __ret);
}
