package KK;

/**
 * Reply channel of an asynchronous getUserAppList6 dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_AppManager_getUserAppList6 extends Ice.AMDCallback
{
    void ice_response(GetAppListResponse6 __ret);
}
