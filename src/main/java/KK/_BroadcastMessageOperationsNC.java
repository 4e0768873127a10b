package KK;

/**
 * Operations of BroadcastMessage without the Ice.Current parameter; the dispatcher's short overloads call the
 * long ones with a null Current.
 */
public interface _BroadcastMessageOperationsNC
{
    void getBroadcastReceiver_async(AMD_BroadcastMessage_getBroadcastReceiver __cb, GetBroadcastReceiverRequest reqMsg)
        throws KKException;

    void readBroadcast_async(AMD_BroadcastMessage_readBroadcast __cb, ReadBroadcastRequest reqMsg)
        throws KKException;

    void sendBroadcast_async(AMD_BroadcastMessage_sendBroadcast __cb, SendBroadcastRequest reqMsg)
        throws KKException;
}
