package KK;

/**
 * Reply channel of an asynchronous getDeviceBindUsers dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_DeviceManager_getDeviceBindUsers extends Ice.AMDCallback
{
    void ice_response(GetDeviceBindUsersResponse __ret);
}
