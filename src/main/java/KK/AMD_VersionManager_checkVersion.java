package KK;

/**
 * Reply channel of an asynchronous checkVersion dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_VersionManager_checkVersion extends Ice.AMDCallback
{
    void ice_response(CheckVersionResponse __ret);
}
