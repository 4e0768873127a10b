package KK;

/**
 * Operations of AppMessageManager without the Ice.Current parameter; the dispatcher's short overloads call the
 * long ones with a null Current.
 */
public interface _AppMessageManagerOperationsNC
{
    void getOfflineMessage_async(AMD_AppMessageManager_getOfflineMessage __cb, GetOfflineMessageRequest reqMsg)
        throws KKException;

    void pushAppBadge_async(AMD_AppMessageManager_pushAppBadge __cb, PushAppBadgeRequest reqMsg)
        throws KKException;

    void pushAppMessage_async(AMD_AppMessageManager_pushAppMessage __cb, PushAppMessageRequest reqMsg)
        throws KKException;

    void pushUserMessage_async(AMD_AppMessageManager_pushUserMessage __cb, PushUserMessageRequest reqMsg)
        throws KKException;

    void readAppMessage_async(AMD_AppMessageManager_readAppMessage __cb, ReadAppMessageRequest reqMsg)
        throws KKException;

    void readOfflineMessage_async(AMD_AppMessageManager_readOfflineMessage __cb, ReadOfflineMessageRequest reqMsg)
        throws KKException;

    void sendAppMessage_async(AMD_AppMessageManager_sendAppMessage __cb, SendAppMessageRequest reqMsg)
        throws KKException;

    void sendAppMessageNew_async(AMD_AppMessageManager_sendAppMessageNew __cb, SendAppMessageNewRequest reqMsg)
        throws KKException;
}
