package KK;

/**
 * Reply channel of an asynchronous registerDeviceAndBind dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_DeviceManager_registerDeviceAndBind extends Ice.AMDCallback
{
    void ice_response(RegisterDeviceAndBindResponse __ret);
}
