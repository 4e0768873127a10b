package KK;

/**
 * Reply channel of an asynchronous getDeviceState dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_DeviceManager_getDeviceState extends Ice.AMDCallback
{
    void ice_response(GetDeviceStateResponse __ret);
}
