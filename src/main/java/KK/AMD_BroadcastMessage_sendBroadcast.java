package KK;

/**
 * Reply channel of an asynchronous sendBroadcast dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_BroadcastMessage_sendBroadcast extends Ice.AMDCallback
{
    void ice_response(SendBroadcastResponse __ret);
}
