package KK;

/**
 * Reply channel of an asynchronous queryAppPackage dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_AppManager_queryAppPackage extends Ice.AMDCallback
{
    void ice_response(QueryAppPackageResponse __ret);
}
