package KK;

/**
 * Operations a AppMessageManager servant implements. An _async operation must complete its callback once, with
 * ice_response or ice_exception, or the client's call stays pending.
 */
public interface _AppMessageManagerOperations
{
    void getOfflineMessage_async(AMD_AppMessageManager_getOfflineMessage __cb, GetOfflineMessageRequest reqMsg, Ice.Current __current)
        throws KKException;

    void pushAppBadge_async(AMD_AppMessageManager_pushAppBadge __cb, PushAppBadgeRequest reqMsg, Ice.Current __current)
        throws KKException;

    void pushAppMessage_async(AMD_AppMessageManager_pushAppMessage __cb, PushAppMessageRequest reqMsg, Ice.Current __current)
        throws KKException;

    void pushUserMessage_async(AMD_AppMessageManager_pushUserMessage __cb, PushUserMessageRequest reqMsg, Ice.Current __current)
        throws KKException;

    void readAppMessage_async(AMD_AppMessageManager_readAppMessage __cb, ReadAppMessageRequest reqMsg, Ice.Current __current)
        throws KKException;

    void readOfflineMessage_async(AMD_AppMessageManager_readOfflineMessage __cb, ReadOfflineMessageRequest reqMsg, Ice.Current __current)
        throws KKException;

    void sendAppMessage_async(AMD_AppMessageManager_sendAppMessage __cb, SendAppMessageRequest reqMsg, Ice.Current __current)
        throws KKException;

    void sendAppMessageNew_async(AMD_AppMessageManager_sendAppMessageNew __cb, SendAppMessageNewRequest reqMsg, Ice.Current __current)
        throws KKException;
}
