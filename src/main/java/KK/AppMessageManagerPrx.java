package KK;

/**
 * Client-side handle for the remote AppMessageManager object: for each operation a blocking call, begin_ calls
 * that return an AsyncResult at once, and an end_ call that collects that result.
 */
public interface AppMessageManagerPrx extends Ice.ObjectPrx
{
    public void getOfflineMessage(GetOfflineMessageRequest reqMsg, GetOfflineMessageResponseHolder respMsg) throws KKException;

    public void getOfflineMessage(GetOfflineMessageRequest reqMsg, GetOfflineMessageResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public Ice.AsyncResult begin_getOfflineMessage(GetOfflineMessageRequest reqMsg);

    public Ice.AsyncResult begin_getOfflineMessage(GetOfflineMessageRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_getOfflineMessage(GetOfflineMessageRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_getOfflineMessage(GetOfflineMessageRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_getOfflineMessage(GetOfflineMessageRequest reqMsg, Callback_AppMessageManager_getOfflineMessage __cb);

    public Ice.AsyncResult begin_getOfflineMessage(GetOfflineMessageRequest reqMsg, java.util.Map<String, String> __ctx, Callback_AppMessageManager_getOfflineMessage __cb);

    public Ice.AsyncResult begin_getOfflineMessage(GetOfflineMessageRequest reqMsg, IceInternal.Functional_GenericCallback1<GetOfflineMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getOfflineMessage(GetOfflineMessageRequest reqMsg, IceInternal.Functional_GenericCallback1<GetOfflineMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_getOfflineMessage(GetOfflineMessageRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetOfflineMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getOfflineMessage(GetOfflineMessageRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetOfflineMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_getOfflineMessage(GetOfflineMessageResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException;

    public void pushAppBadge(PushAppBadgeRequest reqMsg, PushAppBadgeResponseHolder respMsg) throws KKException;

    public void pushAppBadge(PushAppBadgeRequest reqMsg, PushAppBadgeResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public Ice.AsyncResult begin_pushAppBadge(PushAppBadgeRequest reqMsg);

    public Ice.AsyncResult begin_pushAppBadge(PushAppBadgeRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_pushAppBadge(PushAppBadgeRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_pushAppBadge(PushAppBadgeRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_pushAppBadge(PushAppBadgeRequest reqMsg, Callback_AppMessageManager_pushAppBadge __cb);

    public Ice.AsyncResult begin_pushAppBadge(PushAppBadgeRequest reqMsg, java.util.Map<String, String> __ctx, Callback_AppMessageManager_pushAppBadge __cb);

    public Ice.AsyncResult begin_pushAppBadge(PushAppBadgeRequest reqMsg, IceInternal.Functional_GenericCallback1<PushAppBadgeResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_pushAppBadge(PushAppBadgeRequest reqMsg, IceInternal.Functional_GenericCallback1<PushAppBadgeResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_pushAppBadge(PushAppBadgeRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<PushAppBadgeResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_pushAppBadge(PushAppBadgeRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<PushAppBadgeResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_pushAppBadge(PushAppBadgeResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException;

    public void pushAppMessage(PushAppMessageRequest reqMsg, PushAppMessageResponseHolder respMsg) throws KKException;

    public void pushAppMessage(PushAppMessageRequest reqMsg, PushAppMessageResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public Ice.AsyncResult begin_pushAppMessage(PushAppMessageRequest reqMsg);

    public Ice.AsyncResult begin_pushAppMessage(PushAppMessageRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_pushAppMessage(PushAppMessageRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_pushAppMessage(PushAppMessageRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_pushAppMessage(PushAppMessageRequest reqMsg, Callback_AppMessageManager_pushAppMessage __cb);

    public Ice.AsyncResult begin_pushAppMessage(PushAppMessageRequest reqMsg, java.util.Map<String, String> __ctx, Callback_AppMessageManager_pushAppMessage __cb);

    public Ice.AsyncResult begin_pushAppMessage(PushAppMessageRequest reqMsg, IceInternal.Functional_GenericCallback1<PushAppMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_pushAppMessage(PushAppMessageRequest reqMsg, IceInternal.Functional_GenericCallback1<PushAppMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_pushAppMessage(PushAppMessageRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<PushAppMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_pushAppMessage(PushAppMessageRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<PushAppMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_pushAppMessage(PushAppMessageResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException;

    public void pushUserMessage(PushUserMessageRequest reqMsg, PushUserMessageResponseHolder respMsg) throws KKException;

    public void pushUserMessage(PushUserMessageRequest reqMsg, PushUserMessageResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public Ice.AsyncResult begin_pushUserMessage(PushUserMessageRequest reqMsg);

    public Ice.AsyncResult begin_pushUserMessage(PushUserMessageRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_pushUserMessage(PushUserMessageRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_pushUserMessage(PushUserMessageRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_pushUserMessage(PushUserMessageRequest reqMsg, Callback_AppMessageManager_pushUserMessage __cb);

    public Ice.AsyncResult begin_pushUserMessage(PushUserMessageRequest reqMsg, java.util.Map<String, String> __ctx, Callback_AppMessageManager_pushUserMessage __cb);

    public Ice.AsyncResult begin_pushUserMessage(PushUserMessageRequest reqMsg, IceInternal.Functional_GenericCallback1<PushUserMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_pushUserMessage(PushUserMessageRequest reqMsg, IceInternal.Functional_GenericCallback1<PushUserMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_pushUserMessage(PushUserMessageRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<PushUserMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_pushUserMessage(PushUserMessageRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<PushUserMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_pushUserMessage(PushUserMessageResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException;

    public void readAppMessage(ReadAppMessageRequest reqMsg, ReadAppMessageResponseHolder respMsg) throws KKException;

    public void readAppMessage(ReadAppMessageRequest reqMsg, ReadAppMessageResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public Ice.AsyncResult begin_readAppMessage(ReadAppMessageRequest reqMsg);

    public Ice.AsyncResult begin_readAppMessage(ReadAppMessageRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_readAppMessage(ReadAppMessageRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_readAppMessage(ReadAppMessageRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_readAppMessage(ReadAppMessageRequest reqMsg, Callback_AppMessageManager_readAppMessage __cb);

    public Ice.AsyncResult begin_readAppMessage(ReadAppMessageRequest reqMsg, java.util.Map<String, String> __ctx, Callback_AppMessageManager_readAppMessage __cb);

    public Ice.AsyncResult begin_readAppMessage(ReadAppMessageRequest reqMsg, IceInternal.Functional_GenericCallback1<ReadAppMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_readAppMessage(ReadAppMessageRequest reqMsg, IceInternal.Functional_GenericCallback1<ReadAppMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_readAppMessage(ReadAppMessageRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<ReadAppMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_readAppMessage(ReadAppMessageRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<ReadAppMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_readAppMessage(ReadAppMessageResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException;

    public void readOfflineMessage(ReadOfflineMessageRequest reqMsg, ReadOfflineMessageResponseHolder respMsg) throws KKException;

    public void readOfflineMessage(ReadOfflineMessageRequest reqMsg, ReadOfflineMessageResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public Ice.AsyncResult begin_readOfflineMessage(ReadOfflineMessageRequest reqMsg);

    public Ice.AsyncResult begin_readOfflineMessage(ReadOfflineMessageRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_readOfflineMessage(ReadOfflineMessageRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_readOfflineMessage(ReadOfflineMessageRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_readOfflineMessage(ReadOfflineMessageRequest reqMsg, Callback_AppMessageManager_readOfflineMessage __cb);

    public Ice.AsyncResult begin_readOfflineMessage(ReadOfflineMessageRequest reqMsg, java.util.Map<String, String> __ctx, Callback_AppMessageManager_readOfflineMessage __cb);

    public Ice.AsyncResult begin_readOfflineMessage(ReadOfflineMessageRequest reqMsg, IceInternal.Functional_GenericCallback1<ReadOfflineMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_readOfflineMessage(ReadOfflineMessageRequest reqMsg, IceInternal.Functional_GenericCallback1<ReadOfflineMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_readOfflineMessage(ReadOfflineMessageRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<ReadOfflineMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_readOfflineMessage(ReadOfflineMessageRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<ReadOfflineMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_readOfflineMessage(ReadOfflineMessageResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException;

    public void sendAppMessage(SendAppMessageRequest reqMsg, SendAppMessageResponseHolder respMsg) throws KKException;

    public void sendAppMessage(SendAppMessageRequest reqMsg, SendAppMessageResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public Ice.AsyncResult begin_sendAppMessage(SendAppMessageRequest reqMsg);

    public Ice.AsyncResult begin_sendAppMessage(SendAppMessageRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_sendAppMessage(SendAppMessageRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_sendAppMessage(SendAppMessageRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_sendAppMessage(SendAppMessageRequest reqMsg, Callback_AppMessageManager_sendAppMessage __cb);

    public Ice.AsyncResult begin_sendAppMessage(SendAppMessageRequest reqMsg, java.util.Map<String, String> __ctx, Callback_AppMessageManager_sendAppMessage __cb);

    public Ice.AsyncResult begin_sendAppMessage(SendAppMessageRequest reqMsg, IceInternal.Functional_GenericCallback1<SendAppMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_sendAppMessage(SendAppMessageRequest reqMsg, IceInternal.Functional_GenericCallback1<SendAppMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_sendAppMessage(SendAppMessageRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SendAppMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_sendAppMessage(SendAppMessageRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SendAppMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_sendAppMessage(SendAppMessageResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException;

    public void sendAppMessageNew(SendAppMessageNewRequest reqMsg, SendAppMessageNewResponseHolder respMsg) throws KKException;

    public void sendAppMessageNew(SendAppMessageNewRequest reqMsg, SendAppMessageNewResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public Ice.AsyncResult begin_sendAppMessageNew(SendAppMessageNewRequest reqMsg);

    public Ice.AsyncResult begin_sendAppMessageNew(SendAppMessageNewRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_sendAppMessageNew(SendAppMessageNewRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_sendAppMessageNew(SendAppMessageNewRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_sendAppMessageNew(SendAppMessageNewRequest reqMsg, Callback_AppMessageManager_sendAppMessageNew __cb);

    public Ice.AsyncResult begin_sendAppMessageNew(SendAppMessageNewRequest reqMsg, java.util.Map<String, String> __ctx, Callback_AppMessageManager_sendAppMessageNew __cb);

    public Ice.AsyncResult begin_sendAppMessageNew(SendAppMessageNewRequest reqMsg, IceInternal.Functional_GenericCallback1<SendAppMessageNewResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_sendAppMessageNew(SendAppMessageNewRequest reqMsg, IceInternal.Functional_GenericCallback1<SendAppMessageNewResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_sendAppMessageNew(SendAppMessageNewRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SendAppMessageNewResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_sendAppMessageNew(SendAppMessageNewRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SendAppMessageNewResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_sendAppMessageNew(SendAppMessageNewResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException;
}
