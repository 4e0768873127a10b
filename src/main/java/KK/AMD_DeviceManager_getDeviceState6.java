package KK;

/**
 * Reply channel of an asynchronous getDeviceState6 dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_DeviceManager_getDeviceState6 extends Ice.AMDCallback
{
    void ice_response(GetDeviceState6Response __ret);
}
