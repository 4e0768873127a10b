package KK;

/**
 * Reply channel of an asynchronous getUserBindDevices dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_UserManager_getUserBindDevices extends Ice.AMDCallback
{
    void ice_response(GetUserBindDevicesResponse __ret);
}
