package KK;

/**
 * Reply channel of an asynchronous updateLicense dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_UserManager_updateLicense extends Ice.AMDCallback
{
    void ice_response(UpdateLicenseResponse __ret);
}
