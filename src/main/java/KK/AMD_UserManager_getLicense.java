package KK;

/**
 * Reply channel of an asynchronous getLicense dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_UserManager_getLicense extends Ice.AMDCallback
{
    void ice_response(GetLicenseResponse __ret);
}
