package KK;

/**
 * Reply channel of an asynchronous getUserAppList dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_AppManager_getUserAppList extends Ice.AMDCallback
{
    void ice_response(GetAppListResponse __ret);
}
