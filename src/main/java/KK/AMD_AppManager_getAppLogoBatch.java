package KK;

/**
 * Reply channel of an asynchronous getAppLogoBatch dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_AppManager_getAppLogoBatch extends Ice.AMDCallback
{
    void ice_response(GetAppLogoBatchResponse __ret);
}
