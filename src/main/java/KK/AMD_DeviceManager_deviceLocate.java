package KK;

/**
 * Reply channel of an asynchronous deviceLocate dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_DeviceManager_deviceLocate extends Ice.AMDCallback
{
    void ice_response(DeviceLocateResponse __ret);
}
