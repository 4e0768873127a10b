package KK;

/**
 * Client-side handle for the remote PublicService object: for each operation a blocking call, begin_ calls
 * that return an AsyncResult at once, and an end_ call that collects that result.
 */
public interface PublicServicePrx extends Ice.ObjectPrx
{
    public void cancelServiceMessage(CancelServiceMessageRequest reqMsg, CancelServiceMessageResponseHolder respMsg) throws KKException;

    public void cancelServiceMessage(CancelServiceMessageRequest reqMsg, CancelServiceMessageResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public Ice.AsyncResult begin_cancelServiceMessage(CancelServiceMessageRequest reqMsg);

    public Ice.AsyncResult begin_cancelServiceMessage(CancelServiceMessageRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_cancelServiceMessage(CancelServiceMessageRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_cancelServiceMessage(CancelServiceMessageRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_cancelServiceMessage(CancelServiceMessageRequest reqMsg, Callback_PublicService_cancelServiceMessage __cb);

    public Ice.AsyncResult begin_cancelServiceMessage(CancelServiceMessageRequest reqMsg, java.util.Map<String, String> __ctx, Callback_PublicService_cancelServiceMessage __cb);

    public Ice.AsyncResult begin_cancelServiceMessage(CancelServiceMessageRequest reqMsg, IceInternal.Functional_GenericCallback1<CancelServiceMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_cancelServiceMessage(CancelServiceMessageRequest reqMsg, IceInternal.Functional_GenericCallback1<CancelServiceMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_cancelServiceMessage(CancelServiceMessageRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<CancelServiceMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_cancelServiceMessage(CancelServiceMessageRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<CancelServiceMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_cancelServiceMessage(CancelServiceMessageResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException;

    public void cancelTopSession(CancelServiceTopRequest reqMsg, CancelServiceTopResponseHolder respMsg) throws KKException;

    public void cancelTopSession(CancelServiceTopRequest reqMsg, CancelServiceTopResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public Ice.AsyncResult begin_cancelTopSession(CancelServiceTopRequest reqMsg);

    public Ice.AsyncResult begin_cancelTopSession(CancelServiceTopRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_cancelTopSession(CancelServiceTopRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_cancelTopSession(CancelServiceTopRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_cancelTopSession(CancelServiceTopRequest reqMsg, Callback_PublicService_cancelTopSession __cb);

    public Ice.AsyncResult begin_cancelTopSession(CancelServiceTopRequest reqMsg, java.util.Map<String, String> __ctx, Callback_PublicService_cancelTopSession __cb);

    public Ice.AsyncResult begin_cancelTopSession(CancelServiceTopRequest reqMsg, IceInternal.Functional_GenericCallback1<CancelServiceTopResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_cancelTopSession(CancelServiceTopRequest reqMsg, IceInternal.Functional_GenericCallback1<CancelServiceTopResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_cancelTopSession(CancelServiceTopRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<CancelServiceTopResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_cancelTopSession(CancelServiceTopRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<CancelServiceTopResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_cancelTopSession(CancelServiceTopResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException;

    public void getHistoryMessage(GetServiceMessageRequest reqMsg, GetServiceMessageResponseHolder respMsg) throws KKException;

    public void getHistoryMessage(GetServiceMessageRequest reqMsg, GetServiceMessageResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public Ice.AsyncResult begin_getHistoryMessage(GetServiceMessageRequest reqMsg);

    public Ice.AsyncResult begin_getHistoryMessage(GetServiceMessageRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_getHistoryMessage(GetServiceMessageRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_getHistoryMessage(GetServiceMessageRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_getHistoryMessage(GetServiceMessageRequest reqMsg, Callback_PublicService_getHistoryMessage __cb);

    public Ice.AsyncResult begin_getHistoryMessage(GetServiceMessageRequest reqMsg, java.util.Map<String, String> __ctx, Callback_PublicService_getHistoryMessage __cb);

    public Ice.AsyncResult begin_getHistoryMessage(GetServiceMessageRequest reqMsg, IceInternal.Functional_GenericCallback1<GetServiceMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getHistoryMessage(GetServiceMessageRequest reqMsg, IceInternal.Functional_GenericCallback1<GetServiceMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_getHistoryMessage(GetServiceMessageRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetServiceMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getHistoryMessage(GetServiceMessageRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetServiceMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_getHistoryMessage(GetServiceMessageResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException;

    public void getServiceDetail(GetServiceDetailRequest reqMsg, GetServiceDetailResponseHolder respMsg) throws KKException;

    public void getServiceDetail(GetServiceDetailRequest reqMsg, GetServiceDetailResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public Ice.AsyncResult begin_getServiceDetail(GetServiceDetailRequest reqMsg);

    public Ice.AsyncResult begin_getServiceDetail(GetServiceDetailRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_getServiceDetail(GetServiceDetailRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_getServiceDetail(GetServiceDetailRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_getServiceDetail(GetServiceDetailRequest reqMsg, Callback_PublicService_getServiceDetail __cb);

    public Ice.AsyncResult begin_getServiceDetail(GetServiceDetailRequest reqMsg, java.util.Map<String, String> __ctx, Callback_PublicService_getServiceDetail __cb);

    public Ice.AsyncResult begin_getServiceDetail(GetServiceDetailRequest reqMsg, IceInternal.Functional_GenericCallback1<GetServiceDetailResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getServiceDetail(GetServiceDetailRequest reqMsg, IceInternal.Functional_GenericCallback1<GetServiceDetailResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_getServiceDetail(GetServiceDetailRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetServiceDetailResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getServiceDetail(GetServiceDetailRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetServiceDetailResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_getServiceDetail(GetServiceDetailResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException;

    public void getServiceMenu(GetServiceMenuRequest reqMsg, GetServiceMenuResponseHolder respMsg) throws KKException;

    public void getServiceMenu(GetServiceMenuRequest reqMsg, GetServiceMenuResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public Ice.AsyncResult begin_getServiceMenu(GetServiceMenuRequest reqMsg);

    public Ice.AsyncResult begin_getServiceMenu(GetServiceMenuRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_getServiceMenu(GetServiceMenuRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_getServiceMenu(GetServiceMenuRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_getServiceMenu(GetServiceMenuRequest reqMsg, Callback_PublicService_getServiceMenu __cb);

    public Ice.AsyncResult begin_getServiceMenu(GetServiceMenuRequest reqMsg, java.util.Map<String, String> __ctx, Callback_PublicService_getServiceMenu __cb);

    public Ice.AsyncResult begin_getServiceMenu(GetServiceMenuRequest reqMsg, IceInternal.Functional_GenericCallback1<GetServiceMenuResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getServiceMenu(GetServiceMenuRequest reqMsg, IceInternal.Functional_GenericCallback1<GetServiceMenuResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_getServiceMenu(GetServiceMenuRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetServiceMenuResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getServiceMenu(GetServiceMenuRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetServiceMenuResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_getServiceMenu(GetServiceMenuResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException;

    public void getServiceSessionList(GetServiceSessionListRequest reqMsg, GetServiceSessionListResponseHolder respMsg) throws KKException;

    public void getServiceSessionList(GetServiceSessionListRequest reqMsg, GetServiceSessionListResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public Ice.AsyncResult begin_getServiceSessionList(GetServiceSessionListRequest reqMsg);

    public Ice.AsyncResult begin_getServiceSessionList(GetServiceSessionListRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_getServiceSessionList(GetServiceSessionListRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_getServiceSessionList(GetServiceSessionListRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_getServiceSessionList(GetServiceSessionListRequest reqMsg, Callback_PublicService_getServiceSessionList __cb);

    public Ice.AsyncResult begin_getServiceSessionList(GetServiceSessionListRequest reqMsg, java.util.Map<String, String> __ctx, Callback_PublicService_getServiceSessionList __cb);

    public Ice.AsyncResult begin_getServiceSessionList(GetServiceSessionListRequest reqMsg, IceInternal.Functional_GenericCallback1<GetServiceSessionListResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getServiceSessionList(GetServiceSessionListRequest reqMsg, IceInternal.Functional_GenericCallback1<GetServiceSessionListResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_getServiceSessionList(GetServiceSessionListRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetServiceSessionListResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getServiceSessionList(GetServiceSessionListRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetServiceSessionListResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_getServiceSessionList(GetServiceSessionListResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException;

    public void getSubService(GetSubServiceRequest reqMsg, GetSubServiceResponseHolder respMsg) throws KKException;

    public void getSubService(GetSubServiceRequest reqMsg, GetSubServiceResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public Ice.AsyncResult begin_getSubService(GetSubServiceRequest reqMsg);

    public Ice.AsyncResult begin_getSubService(GetSubServiceRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_getSubService(GetSubServiceRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_getSubService(GetSubServiceRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_getSubService(GetSubServiceRequest reqMsg, Callback_PublicService_getSubService __cb);

    public Ice.AsyncResult begin_getSubService(GetSubServiceRequest reqMsg, java.util.Map<String, String> __ctx, Callback_PublicService_getSubService __cb);

    public Ice.AsyncResult begin_getSubService(GetSubServiceRequest reqMsg, IceInternal.Functional_GenericCallback1<GetSubServiceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getSubService(GetSubServiceRequest reqMsg, IceInternal.Functional_GenericCallback1<GetSubServiceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_getSubService(GetSubServiceRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetSubServiceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getSubService(GetSubServiceRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetSubServiceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_getSubService(GetSubServiceResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException;

    public void pushServiceMessage(PushServiceMessageRequest reqMsg, PushServiceMessageResponseHolder respMsg) throws KKException;

    public void pushServiceMessage(PushServiceMessageRequest reqMsg, PushServiceMessageResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public Ice.AsyncResult begin_pushServiceMessage(PushServiceMessageRequest reqMsg);

    public Ice.AsyncResult begin_pushServiceMessage(PushServiceMessageRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_pushServiceMessage(PushServiceMessageRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_pushServiceMessage(PushServiceMessageRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_pushServiceMessage(PushServiceMessageRequest reqMsg, Callback_PublicService_pushServiceMessage __cb);

    public Ice.AsyncResult begin_pushServiceMessage(PushServiceMessageRequest reqMsg, java.util.Map<String, String> __ctx, Callback_PublicService_pushServiceMessage __cb);

    public Ice.AsyncResult begin_pushServiceMessage(PushServiceMessageRequest reqMsg, IceInternal.Functional_GenericCallback1<PushServiceMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_pushServiceMessage(PushServiceMessageRequest reqMsg, IceInternal.Functional_GenericCallback1<PushServiceMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_pushServiceMessage(PushServiceMessageRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<PushServiceMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_pushServiceMessage(PushServiceMessageRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<PushServiceMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_pushServiceMessage(PushServiceMessageResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException;

    public void queryServiceSession(QueryServiceSessionRequest reqMsg, QueryServiceSessionResponseHolder respMsg) throws KKException;

    public void queryServiceSession(QueryServiceSessionRequest reqMsg, QueryServiceSessionResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public Ice.AsyncResult begin_queryServiceSession(QueryServiceSessionRequest reqMsg);

    public Ice.AsyncResult begin_queryServiceSession(QueryServiceSessionRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_queryServiceSession(QueryServiceSessionRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_queryServiceSession(QueryServiceSessionRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_queryServiceSession(QueryServiceSessionRequest reqMsg, Callback_PublicService_queryServiceSession __cb);

    public Ice.AsyncResult begin_queryServiceSession(QueryServiceSessionRequest reqMsg, java.util.Map<String, String> __ctx, Callback_PublicService_queryServiceSession __cb);

    public Ice.AsyncResult begin_queryServiceSession(QueryServiceSessionRequest reqMsg, IceInternal.Functional_GenericCallback1<QueryServiceSessionResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_queryServiceSession(QueryServiceSessionRequest reqMsg, IceInternal.Functional_GenericCallback1<QueryServiceSessionResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_queryServiceSession(QueryServiceSessionRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<QueryServiceSessionResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_queryServiceSession(QueryServiceSessionRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<QueryServiceSessionResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_queryServiceSession(QueryServiceSessionResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException;

    public void readServiceMessage(ReadServiceMessageRequest reqMsg, ReadServiceMessageResponseHolder respMsg) throws KKException;

    public void readServiceMessage(ReadServiceMessageRequest reqMsg, ReadServiceMessageResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public Ice.AsyncResult begin_readServiceMessage(ReadServiceMessageRequest reqMsg);

    public Ice.AsyncResult begin_readServiceMessage(ReadServiceMessageRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_readServiceMessage(ReadServiceMessageRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_readServiceMessage(ReadServiceMessageRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_readServiceMessage(ReadServiceMessageRequest reqMsg, Callback_PublicService_readServiceMessage __cb);

    public Ice.AsyncResult begin_readServiceMessage(ReadServiceMessageRequest reqMsg, java.util.Map<String, String> __ctx, Callback_PublicService_readServiceMessage __cb);

    public Ice.AsyncResult begin_readServiceMessage(ReadServiceMessageRequest reqMsg, IceInternal.Functional_GenericCallback1<ReadServiceMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_readServiceMessage(ReadServiceMessageRequest reqMsg, IceInternal.Functional_GenericCallback1<ReadServiceMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_readServiceMessage(ReadServiceMessageRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<ReadServiceMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_readServiceMessage(ReadServiceMessageRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<ReadServiceMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_readServiceMessage(ReadServiceMessageResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException;

    public void sendServiceMessage(SendServiceMessageRequest reqMsg, SendServiceMessageResponseHolder respMsg) throws KKException;

    public void sendServiceMessage(SendServiceMessageRequest reqMsg, SendServiceMessageResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public Ice.AsyncResult begin_sendServiceMessage(SendServiceMessageRequest reqMsg);

    public Ice.AsyncResult begin_sendServiceMessage(SendServiceMessageRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_sendServiceMessage(SendServiceMessageRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_sendServiceMessage(SendServiceMessageRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_sendServiceMessage(SendServiceMessageRequest reqMsg, Callback_PublicService_sendServiceMessage __cb);

    public Ice.AsyncResult begin_sendServiceMessage(SendServiceMessageRequest reqMsg, java.util.Map<String, String> __ctx, Callback_PublicService_sendServiceMessage __cb);

    public Ice.AsyncResult begin_sendServiceMessage(SendServiceMessageRequest reqMsg, IceInternal.Functional_GenericCallback1<SendServiceMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_sendServiceMessage(SendServiceMessageRequest reqMsg, IceInternal.Functional_GenericCallback1<SendServiceMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_sendServiceMessage(SendServiceMessageRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SendServiceMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_sendServiceMessage(SendServiceMessageRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SendServiceMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_sendServiceMessage(SendServiceMessageResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException;

    public void setMessageSwitch(SetMessageSwitchRequest reqMsg, SetMessageSwitchResponseHolder respMsg) throws KKException;

    public void setMessageSwitch(SetMessageSwitchRequest reqMsg, SetMessageSwitchResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public Ice.AsyncResult begin_setMessageSwitch(SetMessageSwitchRequest reqMsg);

    public Ice.AsyncResult begin_setMessageSwitch(SetMessageSwitchRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_setMessageSwitch(SetMessageSwitchRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_setMessageSwitch(SetMessageSwitchRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_setMessageSwitch(SetMessageSwitchRequest reqMsg, Callback_PublicService_setMessageSwitch __cb);

    public Ice.AsyncResult begin_setMessageSwitch(SetMessageSwitchRequest reqMsg, java.util.Map<String, String> __ctx, Callback_PublicService_setMessageSwitch __cb);

    public Ice.AsyncResult begin_setMessageSwitch(SetMessageSwitchRequest reqMsg, IceInternal.Functional_GenericCallback1<SetMessageSwitchResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_setMessageSwitch(SetMessageSwitchRequest reqMsg, IceInternal.Functional_GenericCallback1<SetMessageSwitchResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_setMessageSwitch(SetMessageSwitchRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SetMessageSwitchResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_setMessageSwitch(SetMessageSwitchRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SetMessageSwitchResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_setMessageSwitch(SetMessageSwitchResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException;

    public void setTopSession(SetServiceTopRequest reqMsg, SetServiceTopResponseHolder respMsg) throws KKException;

    public void setTopSession(SetServiceTopRequest reqMsg, SetServiceTopResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public Ice.AsyncResult begin_setTopSession(SetServiceTopRequest reqMsg);

    public Ice.AsyncResult begin_setTopSession(SetServiceTopRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_setTopSession(SetServiceTopRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_setTopSession(SetServiceTopRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_setTopSession(SetServiceTopRequest reqMsg, Callback_PublicService_setTopSession __cb);

    public Ice.AsyncResult begin_setTopSession(SetServiceTopRequest reqMsg, java.util.Map<String, String> __ctx, Callback_PublicService_setTopSession __cb);

    public Ice.AsyncResult begin_setTopSession(SetServiceTopRequest reqMsg, IceInternal.Functional_GenericCallback1<SetServiceTopResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_setTopSession(SetServiceTopRequest reqMsg, IceInternal.Functional_GenericCallback1<SetServiceTopResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_setTopSession(SetServiceTopRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SetServiceTopResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_setTopSession(SetServiceTopRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SetServiceTopResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_setTopSession(SetServiceTopResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException;

    public void subService(SubServiceRequest reqMsg, SubServiceResponseHolder respMsg) throws KKException;

    public void subService(SubServiceRequest reqMsg, SubServiceResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public Ice.AsyncResult begin_subService(SubServiceRequest reqMsg);

    public Ice.AsyncResult begin_subService(SubServiceRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_subService(SubServiceRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_subService(SubServiceRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_subService(SubServiceRequest reqMsg, Callback_PublicService_subService __cb);

    public Ice.AsyncResult begin_subService(SubServiceRequest reqMsg, java.util.Map<String, String> __ctx, Callback_PublicService_subService __cb);

    public Ice.AsyncResult begin_subService(SubServiceRequest reqMsg, IceInternal.Functional_GenericCallback1<SubServiceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_subService(SubServiceRequest reqMsg, IceInternal.Functional_GenericCallback1<SubServiceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_subService(SubServiceRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SubServiceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_subService(SubServiceRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SubServiceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_subService(SubServiceResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException;

    public void syncService(SyncServiceRequest reqMsg, SyncServiceResponseHolder respMsg) throws KKException;

    public void syncService(SyncServiceRequest reqMsg, SyncServiceResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public Ice.AsyncResult begin_syncService(SyncServiceRequest reqMsg);

    public Ice.AsyncResult begin_syncService(SyncServiceRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_syncService(SyncServiceRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_syncService(SyncServiceRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_syncService(SyncServiceRequest reqMsg, Callback_PublicService_syncService __cb);

    public Ice.AsyncResult begin_syncService(SyncServiceRequest reqMsg, java.util.Map<String, String> __ctx, Callback_PublicService_syncService __cb);

    public Ice.AsyncResult begin_syncService(SyncServiceRequest reqMsg, IceInternal.Functional_GenericCallback1<SyncServiceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_syncService(SyncServiceRequest reqMsg, IceInternal.Functional_GenericCallback1<SyncServiceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_syncService(SyncServiceRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SyncServiceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_syncService(SyncServiceRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SyncServiceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_syncService(SyncServiceResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException;

    public void unSubService(UnSubServiceRequest reqMsg, UnSubServiceResponseHolder respMsg) throws KKException;

    public void unSubService(UnSubServiceRequest reqMsg, UnSubServiceResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public Ice.AsyncResult begin_unSubService(UnSubServiceRequest reqMsg);

    public Ice.AsyncResult begin_unSubService(UnSubServiceRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_unSubService(UnSubServiceRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_unSubService(UnSubServiceRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_unSubService(UnSubServiceRequest reqMsg, Callback_PublicService_unSubService __cb);

    public Ice.AsyncResult begin_unSubService(UnSubServiceRequest reqMsg, java.util.Map<String, String> __ctx, Callback_PublicService_unSubService __cb);

    public Ice.AsyncResult begin_unSubService(UnSubServiceRequest reqMsg, IceInternal.Functional_GenericCallback1<UnSubServiceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_unSubService(UnSubServiceRequest reqMsg, IceInternal.Functional_GenericCallback1<UnSubServiceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_unSubService(UnSubServiceRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<UnSubServiceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_unSubService(UnSubServiceRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<UnSubServiceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_unSubService(UnSubServiceResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException;
}
