package KK;

/**
 * Reply channel of an asynchronous exRegisterDevice dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_DeviceManager_exRegisterDevice extends Ice.AMDCallback
{
    void ice_response(RegisterDeviceResponse __ret);
}
