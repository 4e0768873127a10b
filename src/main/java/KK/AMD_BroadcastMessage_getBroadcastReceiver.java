package KK;

/**
 * Reply channel of an asynchronous getBroadcastReceiver dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_BroadcastMessage_getBroadcastReceiver extends Ice.AMDCallback
{
    void ice_response(GetBroadcastReceiverResponse __ret);
}
