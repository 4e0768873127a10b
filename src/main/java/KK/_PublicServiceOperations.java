/*
 * Declares the server-side contract for the PublicService operations in asynchronous form: each
 * method receives a typed AMD callback, the decoded request struct and the Ice.Current of the
 * call. The dispatch helpers in _PublicServiceDisp call these methods and return before any reply
 * exists, so an implementation finishes a call by invoking ice_response or ice_exception on __cb,
 * either before returning or later.
 */
package KK;

public interface _PublicServiceOperations
{
    /**
     * __current may be null when the call comes through a two-argument overload in
     * _PublicServiceDisp instead of over the network.
     */
    void syncService_async(AMD_PublicService_syncService __cb, SyncServiceRequest reqMsg, Ice.Current __current)
        throws KK.KKException;

    /**
     * A KKException thrown here during network dispatch does not escape to the runtime; the helper
     * in _PublicServiceDisp catches it and hands it to __cb.ice_exception.
     */
    void getSubService_async(AMD_PublicService_getSubService __cb, GetSubServiceRequest reqMsg, Ice.Current __current)
        throws KK.KKException;

    void getServiceDetail_async(AMD_PublicService_getServiceDetail __cb, GetServiceDetailRequest reqMsg, Ice.Current __current)
        throws KK.KKException;

    void subService_async(AMD_PublicService_subService __cb, SubServiceRequest reqMsg, Ice.Current __current)
        throws KK.KKException;

    void unSubService_async(AMD_PublicService_unSubService __cb, UnSubServiceRequest reqMsg, Ice.Current __current)
        throws KK.KKException;

    void getServiceMenu_async(AMD_PublicService_getServiceMenu __cb, GetServiceMenuRequest reqMsg, Ice.Current __current)
        throws KK.KKException;

    void readServiceMessage_async(AMD_PublicService_readServiceMessage __cb, ReadServiceMessageRequest reqMsg, Ice.Current __current)
        throws KK.KKException;

    void sendServiceMessage_async(AMD_PublicService_sendServiceMessage __cb, SendServiceMessageRequest reqMsg, Ice.Current __current)
        throws KK.KKException;

    void pushServiceMessage_async(AMD_PublicService_pushServiceMessage __cb, PushServiceMessageRequest reqMsg, Ice.Current __current)
        throws KK.KKException;

    void cancelServiceMessage_async(AMD_PublicService_cancelServiceMessage __cb, CancelServiceMessageRequest reqMsg, Ice.Current __current)
        throws KK.KKException;

    void setMessageSwitch_async(AMD_PublicService_setMessageSwitch __cb, SetMessageSwitchRequest reqMsg, Ice.Current __current)
        throws KK.KKException;

    void setTopSession_async(AMD_PublicService_setTopSession __cb, SetServiceTopRequest reqMsg, Ice.Current __current)
        throws KK.KKException;

    void cancelTopSession_async(AMD_PublicService_cancelTopSession __cb, CancelServiceTopRequest reqMsg, Ice.Current __current)
        throws KK.KKException;

    void queryServiceSession_async(AMD_PublicService_queryServiceSession __cb, QueryServiceSessionRequest reqMsg, Ice.Current __current)
        throws KK.KKException;

    void getServiceSessionList_async(AMD_PublicService_getServiceSessionList __cb, GetServiceSessionListRequest reqMsg, Ice.Current __current)
        throws KK.KKException;

    /**
     * The request type is GetServiceMessageRequest, a name not derived from getHistoryMessage; the
     * matching helper reads that same type.
     */
    void getHistoryMessage_async(AMD_PublicService_getHistoryMessage __cb, GetServiceMessageRequest reqMsg, Ice.Current __current)
        throws KK.KKException;
}
