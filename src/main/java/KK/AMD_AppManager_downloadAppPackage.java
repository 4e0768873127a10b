package KK;

/**
 * Reply channel of an asynchronous downloadAppPackage dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_AppManager_downloadAppPackage extends Ice.AMDCallback
{
    void ice_response(DownloadAppPackageResponse __ret);
}
