package KK;

/**
 * Reply channel of an asynchronous controlDevice dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_DeviceManager_controlDevice extends Ice.AMDCallback
{
    void ice_response(ControlDeviceResponse __ret);
}
