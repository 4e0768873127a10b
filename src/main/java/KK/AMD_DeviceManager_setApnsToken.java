package KK;

/**
 * Reply channel of an asynchronous setApnsToken dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_DeviceManager_setApnsToken extends Ice.AMDCallback
{
    void ice_response(SetApnsTokenResponse __ret);
}
