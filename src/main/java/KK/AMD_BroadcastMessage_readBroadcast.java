package KK;

/**
 * Reply channel of an asynchronous readBroadcast dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_BroadcastMessage_readBroadcast extends Ice.AMDCallback
{
    void ice_response(ReadBroadcastResponse __ret);
}
