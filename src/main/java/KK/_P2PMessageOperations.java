package KK;

/**
 * Operations a P2PMessage servant implements. An _async operation must complete its callback once, with
 * ice_response or ice_exception, or the client's call stays pending.
 */
public interface _P2PMessageOperations
{
    void addBlackList_async(AMD_P2PMessage_addBlackList __cb, AddBlackListRequest reqMsg, Ice.Current __current)
        throws KKException;

    void addContact_async(AMD_P2PMessage_addContact __cb, AddContactRequest reqMsg, Ice.Current __current)
        throws KKException;

    void cancelBlackList_async(AMD_P2PMessage_cancelBlackList __cb, CancelBlackListRequest reqMsg, Ice.Current __current)
        throws KKException;

    void delContact_async(AMD_P2PMessage_delContact __cb, DelContactRequest reqMsg, Ice.Current __current)
        throws KKException;

    void getContact_async(AMD_P2PMessage_getContact __cb, GetContactRequest reqMsg, Ice.Current __current)
        throws KKException;

    void getHistoryMessage_async(AMD_P2PMessage_getHistoryMessage __cb, GetUserMessageRequest reqMsg, Ice.Current __current)
        throws KKException;

    void readUserMessage_async(AMD_P2PMessage_readUserMessage __cb, ReadUserMessageRequest reqMsg, Ice.Current __current)
        throws KKException;

    void sendUserMessage_async(AMD_P2PMessage_sendUserMessage __cb, SendUserMessageRequest reqMsg, Ice.Current __current)
        throws KKException;
}
