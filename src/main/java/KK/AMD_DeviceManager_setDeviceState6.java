package KK;

/**
 * Reply channel of an asynchronous setDeviceState6 dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_DeviceManager_setDeviceState6 extends Ice.AMDCallback
{
    void ice_response(SetDeviceEraseBitResponse __ret);
}
