package KK;

/**
 * Reply channel of an asynchronous getVersion dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_VersionManager_getVersion extends Ice.AMDCallback
{
    void ice_response(GetVersionResponse __ret);
}
