package KK;

/**
 * Operations of P2PMessage without the Ice.Current parameter; the dispatcher's short overloads call the
 * long ones with a null Current.
 */
public interface _P2PMessageOperationsNC
{
    void addBlackList_async(AMD_P2PMessage_addBlackList __cb, AddBlackListRequest reqMsg)
        throws KKException;

    void addContact_async(AMD_P2PMessage_addContact __cb, AddContactRequest reqMsg)
        throws KKException;

    void cancelBlackList_async(AMD_P2PMessage_cancelBlackList __cb, CancelBlackListRequest reqMsg)
        throws KKException;

    void delContact_async(AMD_P2PMessage_delContact __cb, DelContactRequest reqMsg)
        throws KKException;

    void getContact_async(AMD_P2PMessage_getContact __cb, GetContactRequest reqMsg)
        throws KKException;

    void getHistoryMessage_async(AMD_P2PMessage_getHistoryMessage __cb, GetUserMessageRequest reqMsg)
        throws KKException;

    void readUserMessage_async(AMD_P2PMessage_readUserMessage __cb, ReadUserMessageRequest reqMsg)
        throws KKException;

    void sendUserMessage_async(AMD_P2PMessage_sendUserMessage __cb, SendUserMessageRequest reqMsg)
        throws KKException;
}
