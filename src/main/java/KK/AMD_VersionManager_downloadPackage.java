package KK;

/**
 * Reply channel of an asynchronous downloadPackage dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_VersionManager_downloadPackage extends Ice.AMDCallback
{
    void ice_response(DownloadPackageResponse __ret);
}
