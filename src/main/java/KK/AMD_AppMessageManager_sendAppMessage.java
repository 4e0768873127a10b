package KK;

/**
 * Reply channel of an asynchronous sendAppMessage dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_AppMessageManager_sendAppMessage extends Ice.AMDCallback
{
    void ice_response(SendAppMessageResponse __ret);
}
