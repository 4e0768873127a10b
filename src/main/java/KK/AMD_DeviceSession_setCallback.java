package KK;

/**
 * Reply channel of an asynchronous setCallback dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_DeviceSession_setCallback extends Ice.AMDCallback
{
    void ice_response();
}
