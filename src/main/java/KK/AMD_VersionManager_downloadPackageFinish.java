package KK;

/**
 * Reply channel of an asynchronous downloadPackageFinish dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_VersionManager_downloadPackageFinish extends Ice.AMDCallback
{
    void ice_response(DownloadPackageFinishResponse __ret);
}
