package KK;

/**
 * Reply channel of an asynchronous registerDevice dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_DeviceManager_registerDevice extends Ice.AMDCallback
{
    void ice_response(RegisterDeviceResponse __ret);
}
