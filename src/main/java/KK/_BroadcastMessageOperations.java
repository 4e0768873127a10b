package KK;

/**
 * Operations a BroadcastMessage servant implements. An _async operation must complete its callback once, with
 * ice_response or ice_exception, or the client's call stays pending.
 */
public interface _BroadcastMessageOperations
{
    void getBroadcastReceiver_async(AMD_BroadcastMessage_getBroadcastReceiver __cb, GetBroadcastReceiverRequest reqMsg, Ice.Current __current)
        throws KKException;

    void readBroadcast_async(AMD_BroadcastMessage_readBroadcast __cb, ReadBroadcastRequest reqMsg, Ice.Current __current)
        throws KKException;

    void sendBroadcast_async(AMD_BroadcastMessage_sendBroadcast __cb, SendBroadcastRequest reqMsg, Ice.Current __current)
        throws KKException;
}
