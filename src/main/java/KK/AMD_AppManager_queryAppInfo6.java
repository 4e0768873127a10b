package KK;

/**
 * Reply channel of an asynchronous queryAppInfo6 dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_AppManager_queryAppInfo6 extends Ice.AMDCallback
{
    void ice_response(QueryAppInfoResponse6 __ret);
}
