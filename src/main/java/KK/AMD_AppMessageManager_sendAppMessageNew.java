package KK;

/**
 * Reply channel of an asynchronous sendAppMessageNew dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_AppMessageManager_sendAppMessageNew extends Ice.AMDCallback
{
    void ice_response(SendAppMessageNewResponse __ret);
}
