package KK;

/**
 * Reply channel of an asynchronous checkVersionNew dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_VersionManager_checkVersionNew extends Ice.AMDCallback
{
    void ice_response(CheckVersionResponse __ret);
}
