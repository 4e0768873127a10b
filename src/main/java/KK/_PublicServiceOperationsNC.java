/*
 * Declares the same asynchronous PublicService operations without the Ice.Current parameter, for
 * callers that have no call context. The final two-argument methods in _PublicServiceDisp have
 * exactly these signatures and forward to the three-argument forms with a null Current, so in that
 * class and its subclasses the work happens in the Current-taking methods.
 */
package KK;

public interface _PublicServiceOperationsNC
{
    /**
     * Each method takes the callback first and the request second, the same order as the
     * Current-taking form, so forwarding only appends a null Current.
     */
    void syncService_async(AMD_PublicService_syncService __cb, SyncServiceRequest reqMsg)
        throws KK.KKException;

    void getSubService_async(AMD_PublicService_getSubService __cb, GetSubServiceRequest reqMsg)
        throws KK.KKException;

    void getServiceDetail_async(AMD_PublicService_getServiceDetail __cb, GetServiceDetailRequest reqMsg)
        throws KK.KKException;

    void subService_async(AMD_PublicService_subService __cb, SubServiceRequest reqMsg)
        throws KK.KKException;

    void unSubService_async(AMD_PublicService_unSubService __cb, UnSubServiceRequest reqMsg)
        throws KK.KKException;

    void getServiceMenu_async(AMD_PublicService_getServiceMenu __cb, GetServiceMenuRequest reqMsg)
        throws KK.KKException;

    void readServiceMessage_async(AMD_PublicService_readServiceMessage __cb, ReadServiceMessageRequest reqMsg)
        throws KK.KKException;

    void sendServiceMessage_async(AMD_PublicService_sendServiceMessage __cb, SendServiceMessageRequest reqMsg)
        throws KK.KKException;

    void pushServiceMessage_async(AMD_PublicService_pushServiceMessage __cb, PushServiceMessageRequest reqMsg)
        throws KK.KKException;

    void cancelServiceMessage_async(AMD_PublicService_cancelServiceMessage __cb, CancelServiceMessageRequest reqMsg)
        throws KK.KKException;

    void setMessageSwitch_async(AMD_PublicService_setMessageSwitch __cb, SetMessageSwitchRequest reqMsg)
        throws KK.KKException;

    void setTopSession_async(AMD_PublicService_setTopSession __cb, SetServiceTopRequest reqMsg)
        throws KK.KKException;

    /**
     * Takes a CancelServiceTopRequest, the same request type as the cancelTopSession method that
     * takes a Current.
     */
    void cancelTopSession_async(AMD_PublicService_cancelTopSession __cb, CancelServiceTopRequest reqMsg)
        throws KK.KKException;

    void queryServiceSession_async(AMD_PublicService_queryServiceSession __cb, QueryServiceSessionRequest reqMsg)
        throws KK.KKException;

    void getServiceSessionList_async(AMD_PublicService_getServiceSessionList __cb, GetServiceSessionListRequest reqMsg)
        throws KK.KKException;

    /**
     * Completion still goes through __cb; through _PublicServiceDisp, returning from this method
     * does not by itself send a reply.
     */
    void getHistoryMessage_async(AMD_PublicService_getHistoryMessage __cb, GetServiceMessageRequest reqMsg)
        throws KK.KKException;
}
