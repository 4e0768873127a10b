package KK;

/**
 * Reply channel of an asynchronous expRegisterDevice dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_DeviceManager_expRegisterDevice extends Ice.AMDCallback
{
    void ice_response(ExpRegisterDeviceResponse __ret);
}
