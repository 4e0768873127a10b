package KK;

/**
 * Reply channel of an asynchronous queryAppInfo dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_AppManager_queryAppInfo extends Ice.AMDCallback
{
    void ice_response(QueryAppInfoResponse __ret);
}
