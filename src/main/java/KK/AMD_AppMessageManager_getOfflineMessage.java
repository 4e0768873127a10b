package KK;

/**
 * Reply channel of an asynchronous getOfflineMessage dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_AppMessageManager_getOfflineMessage extends Ice.AMDCallback
{
    void ice_response(GetOfflineMessageResponse __ret);
}
