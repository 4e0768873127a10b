package KK;

/**
 * Reply channel of an asynchronous updateCert dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_DeviceManager_updateCert extends Ice.AMDCallback
{
    void ice_response(UpdateCertResponse __ret);
}
