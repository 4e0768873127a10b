package KK;

/**
 * Reply channel of an asynchronous keepAlive dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_DeviceManager_keepAlive extends Ice.AMDCallback
{
    void ice_response(KeepAliveResponse __ret);
}
