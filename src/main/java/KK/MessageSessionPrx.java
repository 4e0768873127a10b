package KK;

import IceInternal.Functional_BoolCallback;
import IceInternal.Functional_GenericCallback1;
import Ice.AsyncResult;
import Ice.Callback;
import Ice.UserException;
import java.util.Map;

/**
 * Client-side handle for the remote MessageSession object: for each operation a blocking call, begin_ calls
 * that return an AsyncResult at once, and an end_ call that collects that result.
 */
public interface MessageSessionPrx extends Ice.ObjectPrx
{
    public void cancelMessage(CancelMessageRequest reqMsg, CancelMessageResponseHolder respMsg) throws KKException;

    public void cancelMessage(CancelMessageRequest reqMsg, CancelMessageResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public Ice.AsyncResult begin_cancelMessage(CancelMessageRequest reqMsg);

    public Ice.AsyncResult begin_cancelMessage(CancelMessageRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_cancelMessage(CancelMessageRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_cancelMessage(CancelMessageRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_cancelMessage(CancelMessageRequest reqMsg, Callback_MessageSession_cancelMessage __cb);

    public Ice.AsyncResult begin_cancelMessage(CancelMessageRequest reqMsg, java.util.Map<String, String> __ctx, Callback_MessageSession_cancelMessage __cb);

    public Ice.AsyncResult begin_cancelMessage(CancelMessageRequest reqMsg, Functional_GenericCallback1<CancelMessageResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_cancelMessage(CancelMessageRequest reqMsg, Functional_GenericCallback1<CancelMessageResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_cancelMessage(CancelMessageRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<CancelMessageResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_cancelMessage(CancelMessageRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<CancelMessageResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public void end_cancelMessage(CancelMessageResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException;

    public void cancelMessageByAdmin(CancelMessageByAdminRequest reqMsg, CancelMessageByAdminResponseHolder respMsg) throws KKException;

    public void cancelMessageByAdmin(CancelMessageByAdminRequest reqMsg, CancelMessageByAdminResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public Ice.AsyncResult begin_cancelMessageByAdmin(CancelMessageByAdminRequest reqMsg);

    public Ice.AsyncResult begin_cancelMessageByAdmin(CancelMessageByAdminRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_cancelMessageByAdmin(CancelMessageByAdminRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_cancelMessageByAdmin(CancelMessageByAdminRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_cancelMessageByAdmin(CancelMessageByAdminRequest reqMsg, Callback_MessageSession_cancelMessageByAdmin __cb);

    public Ice.AsyncResult begin_cancelMessageByAdmin(CancelMessageByAdminRequest reqMsg, java.util.Map<String, String> __ctx, Callback_MessageSession_cancelMessageByAdmin __cb);

    public Ice.AsyncResult begin_cancelMessageByAdmin(CancelMessageByAdminRequest reqMsg, Functional_GenericCallback1<CancelMessageByAdminResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_cancelMessageByAdmin(CancelMessageByAdminRequest reqMsg, Functional_GenericCallback1<CancelMessageByAdminResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_cancelMessageByAdmin(CancelMessageByAdminRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<CancelMessageByAdminResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_cancelMessageByAdmin(CancelMessageByAdminRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<CancelMessageByAdminResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public void end_cancelMessageByAdmin(CancelMessageByAdminResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException;

    public void cancelTopSession(CancelTopSessionRequest reqMsg, CancelTopSessionResponseHolder respMsg) throws KKException;

    public void cancelTopSession(CancelTopSessionRequest reqMsg, CancelTopSessionResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public Ice.AsyncResult begin_cancelTopSession(CancelTopSessionRequest reqMsg);

    public Ice.AsyncResult begin_cancelTopSession(CancelTopSessionRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_cancelTopSession(CancelTopSessionRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_cancelTopSession(CancelTopSessionRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_cancelTopSession(CancelTopSessionRequest reqMsg, Callback_MessageSession_cancelTopSession __cb);

    public Ice.AsyncResult begin_cancelTopSession(CancelTopSessionRequest reqMsg, java.util.Map<String, String> __ctx, Callback_MessageSession_cancelTopSession __cb);

    public Ice.AsyncResult begin_cancelTopSession(CancelTopSessionRequest reqMsg, Functional_GenericCallback1<CancelTopSessionResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_cancelTopSession(CancelTopSessionRequest reqMsg, Functional_GenericCallback1<CancelTopSessionResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_cancelTopSession(CancelTopSessionRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<CancelTopSessionResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_cancelTopSession(CancelTopSessionRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<CancelTopSessionResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public void end_cancelTopSession(CancelTopSessionResponseHolder respMsg, AsyncResult __iresult) throws KK.KKException;

    public void getCustomEmojiList(GetCustomEmojiListRequest reqMsg, GetCustomEmojiListResponseHolder respMsg) throws KK.KKException;

    public void getCustomEmojiList(GetCustomEmojiListRequest reqMsg, GetCustomEmojiListResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KK.KKException;

    public AsyncResult begin_getCustomEmojiList(GetCustomEmojiListRequest reqMsg);

    public AsyncResult begin_getCustomEmojiList(GetCustomEmojiListRequest reqMsg, java.util.Map<String, String> __ctx);

    public AsyncResult begin_getCustomEmojiList(GetCustomEmojiListRequest reqMsg, Ice.Callback __cb);

    public AsyncResult begin_getCustomEmojiList(GetCustomEmojiListRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public AsyncResult begin_getCustomEmojiList(GetCustomEmojiListRequest reqMsg, Callback_MessageSession_getCustomEmojiList __cb);

    public AsyncResult begin_getCustomEmojiList(GetCustomEmojiListRequest reqMsg, java.util.Map<String, String> __ctx, Callback_MessageSession_getCustomEmojiList __cb);

    public AsyncResult begin_getCustomEmojiList(GetCustomEmojiListRequest reqMsg, Functional_GenericCallback1<GetCustomEmojiListResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getCustomEmojiList(GetCustomEmojiListRequest reqMsg, Functional_GenericCallback1<GetCustomEmojiListResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_getCustomEmojiList(GetCustomEmojiListRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetCustomEmojiListResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getCustomEmojiList(GetCustomEmojiListRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetCustomEmojiListResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public void end_getCustomEmojiList(GetCustomEmojiListResponseHolder respMsg, AsyncResult __iresult) throws KK.KKException;

    public void getHistoryMessage(GetHistoryMessageRequest reqMsg, GetHistoryMessageResponseHolder respMsg) throws KK.KKException;

    public void getHistoryMessage(GetHistoryMessageRequest reqMsg, GetHistoryMessageResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KK.KKException;

    public AsyncResult begin_getHistoryMessage(GetHistoryMessageRequest reqMsg);

    public AsyncResult begin_getHistoryMessage(GetHistoryMessageRequest reqMsg, java.util.Map<String, String> __ctx);

    public AsyncResult begin_getHistoryMessage(GetHistoryMessageRequest reqMsg, Ice.Callback __cb);

    public AsyncResult begin_getHistoryMessage(GetHistoryMessageRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public AsyncResult begin_getHistoryMessage(GetHistoryMessageRequest reqMsg, Callback_MessageSession_getHistoryMessage __cb);

    public AsyncResult begin_getHistoryMessage(GetHistoryMessageRequest reqMsg, java.util.Map<String, String> __ctx, Callback_MessageSession_getHistoryMessage __cb);

    public AsyncResult begin_getHistoryMessage(GetHistoryMessageRequest reqMsg, Functional_GenericCallback1<GetHistoryMessageResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getHistoryMessage(GetHistoryMessageRequest reqMsg, Functional_GenericCallback1<GetHistoryMessageResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_getHistoryMessage(GetHistoryMessageRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetHistoryMessageResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getHistoryMessage(GetHistoryMessageRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetHistoryMessageResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public void end_getHistoryMessage(GetHistoryMessageResponseHolder respMsg, AsyncResult __iresult) throws KK.KKException;

    public void getMessage(GetMessageRequest reqMsg, GetMessageResponseHolder respMsg) throws KK.KKException;

    public void getMessage(GetMessageRequest reqMsg, GetMessageResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KK.KKException;

    public AsyncResult begin_getMessage(GetMessageRequest reqMsg);

    public AsyncResult begin_getMessage(GetMessageRequest reqMsg, java.util.Map<String, String> __ctx);

    public AsyncResult begin_getMessage(GetMessageRequest reqMsg, Ice.Callback __cb);

    public AsyncResult begin_getMessage(GetMessageRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public AsyncResult begin_getMessage(GetMessageRequest reqMsg, Callback_MessageSession_getMessage __cb);

    public AsyncResult begin_getMessage(GetMessageRequest reqMsg, java.util.Map<String, String> __ctx, Callback_MessageSession_getMessage __cb);

    public AsyncResult begin_getMessage(GetMessageRequest reqMsg, Functional_GenericCallback1<GetMessageResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getMessage(GetMessageRequest reqMsg, Functional_GenericCallback1<GetMessageResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_getMessage(GetMessageRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetMessageResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getMessage(GetMessageRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetMessageResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public void end_getMessage(final GetMessageResponseHolder respMsg, AsyncResult __iresult) throws KKException;

    public void getMessageReport(GetMessageReportRequest reqMsg, GetMessageReportResponseHolder respMsg) throws KKException;

    public void getMessageReport(GetMessageReportRequest reqMsg, GetMessageReportResponseHolder respMsg, final java.util.Map<String, String> __ctx) throws KKException;

    public AsyncResult begin_getMessageReport(GetMessageReportRequest reqMsg);

    public AsyncResult begin_getMessageReport(GetMessageReportRequest reqMsg, java.util.Map<String, String> __ctx);

    public AsyncResult begin_getMessageReport(GetMessageReportRequest reqMsg, Callback __cb);

    public AsyncResult begin_getMessageReport(GetMessageReportRequest reqMsg, java.util.Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_getMessageReport(GetMessageReportRequest reqMsg, Callback_MessageSession_getMessageReport __cb);

    public AsyncResult begin_getMessageReport(GetMessageReportRequest reqMsg, java.util.Map<String, String> __ctx, Callback_MessageSession_getMessageReport __cb);

    public AsyncResult begin_getMessageReport(GetMessageReportRequest reqMsg, Functional_GenericCallback1<GetMessageReportResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getMessageReport(GetMessageReportRequest reqMsg, Functional_GenericCallback1<GetMessageReportResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_getMessageReport(GetMessageReportRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetMessageReportResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getMessageReport(GetMessageReportRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetMessageReportResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public void end_getMessageReport(final GetMessageReportResponseHolder respMsg, AsyncResult __iresult) throws KKException;

    public void getMessageReport6(GetMessageReportRequest6 reqMsg, GetMessageReportResponse6Holder respMsg) throws KKException;

    public void getMessageReport6(GetMessageReportRequest6 reqMsg, GetMessageReportResponse6Holder respMsg, final java.util.Map<String, String> __ctx) throws KKException;

    public AsyncResult begin_getMessageReport6(GetMessageReportRequest6 reqMsg);

    public AsyncResult begin_getMessageReport6(GetMessageReportRequest6 reqMsg, java.util.Map<String, String> __ctx);

    public AsyncResult begin_getMessageReport6(GetMessageReportRequest6 reqMsg, Callback __cb);

    public AsyncResult begin_getMessageReport6(GetMessageReportRequest6 reqMsg, java.util.Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_getMessageReport6(GetMessageReportRequest6 reqMsg, Callback_MessageSession_getMessageReport6 __cb);

    public AsyncResult begin_getMessageReport6(GetMessageReportRequest6 reqMsg, java.util.Map<String, String> __ctx, Callback_MessageSession_getMessageReport6 __cb);

    public AsyncResult begin_getMessageReport6(GetMessageReportRequest6 reqMsg, Functional_GenericCallback1<GetMessageReportResponse6> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getMessageReport6(GetMessageReportRequest6 reqMsg, Functional_GenericCallback1<GetMessageReportResponse6> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_getMessageReport6(GetMessageReportRequest6 reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetMessageReportResponse6> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getMessageReport6(GetMessageReportRequest6 reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetMessageReportResponse6> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public void end_getMessageReport6(final GetMessageReportResponse6Holder respMsg, AsyncResult __iresult) throws KKException;

    public void getMsgReportUnReadCount(GetMsgReportUnReadCountRequest reqMsg, GetMsgReportUnReadCountResponseHolder respMsg) throws KKException;

    public void getMsgReportUnReadCount(GetMsgReportUnReadCountRequest reqMsg, GetMsgReportUnReadCountResponseHolder respMsg, final java.util.Map<String, String> __ctx) throws KKException;

    public AsyncResult begin_getMsgReportUnReadCount(GetMsgReportUnReadCountRequest reqMsg);

    public AsyncResult begin_getMsgReportUnReadCount(GetMsgReportUnReadCountRequest reqMsg, java.util.Map<String, String> __ctx);

    public AsyncResult begin_getMsgReportUnReadCount(GetMsgReportUnReadCountRequest reqMsg, Callback __cb);

    public AsyncResult begin_getMsgReportUnReadCount(GetMsgReportUnReadCountRequest reqMsg, java.util.Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_getMsgReportUnReadCount(GetMsgReportUnReadCountRequest reqMsg, Callback_MessageSession_getMsgReportUnReadCount __cb);

    public AsyncResult begin_getMsgReportUnReadCount(GetMsgReportUnReadCountRequest reqMsg, java.util.Map<String, String> __ctx, Callback_MessageSession_getMsgReportUnReadCount __cb);

    public AsyncResult begin_getMsgReportUnReadCount(GetMsgReportUnReadCountRequest reqMsg, Functional_GenericCallback1<GetMsgReportUnReadCountResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getMsgReportUnReadCount(GetMsgReportUnReadCountRequest reqMsg, Functional_GenericCallback1<GetMsgReportUnReadCountResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_getMsgReportUnReadCount(GetMsgReportUnReadCountRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetMsgReportUnReadCountResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getMsgReportUnReadCount(GetMsgReportUnReadCountRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetMsgReportUnReadCountResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_getMsgReportUnReadCount(GetMsgReportUnReadCountResponseHolder respMsg, Ice.AsyncResult __iresult) throws KK.KKException;

    public void getSessionConfig(GetSessionConfigRequest reqMsg, GetSessionConfigResponseHolder respMsg) throws KK.KKException;

    public void getSessionConfig(GetSessionConfigRequest reqMsg, GetSessionConfigResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KK.KKException;

    public Ice.AsyncResult begin_getSessionConfig(GetSessionConfigRequest reqMsg);

    public Ice.AsyncResult begin_getSessionConfig(GetSessionConfigRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_getSessionConfig(GetSessionConfigRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_getSessionConfig(GetSessionConfigRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_getSessionConfig(GetSessionConfigRequest reqMsg, Callback_MessageSession_getSessionConfig __cb);

    public Ice.AsyncResult begin_getSessionConfig(GetSessionConfigRequest reqMsg, java.util.Map<String, String> __ctx, Callback_MessageSession_getSessionConfig __cb);

    public Ice.AsyncResult begin_getSessionConfig(GetSessionConfigRequest reqMsg, IceInternal.Functional_GenericCallback1<GetSessionConfigResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getSessionConfig(GetSessionConfigRequest reqMsg, IceInternal.Functional_GenericCallback1<GetSessionConfigResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_getSessionConfig(GetSessionConfigRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetSessionConfigResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getSessionConfig(GetSessionConfigRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetSessionConfigResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_getSessionConfig(GetSessionConfigResponseHolder respMsg, Ice.AsyncResult __iresult) throws KK.KKException;

    public void getSessionInfo(GetSessionInfoRequest reqMsg, GetSessionInfoResponseHolder respMsg) throws KK.KKException;

    public void getSessionInfo(GetSessionInfoRequest reqMsg, GetSessionInfoResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KK.KKException;

    public Ice.AsyncResult begin_getSessionInfo(GetSessionInfoRequest reqMsg);

    public Ice.AsyncResult begin_getSessionInfo(GetSessionInfoRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_getSessionInfo(GetSessionInfoRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_getSessionInfo(GetSessionInfoRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_getSessionInfo(GetSessionInfoRequest reqMsg, Callback_MessageSession_getSessionInfo __cb);

    public Ice.AsyncResult begin_getSessionInfo(GetSessionInfoRequest reqMsg, java.util.Map<String, String> __ctx, Callback_MessageSession_getSessionInfo __cb);

    public Ice.AsyncResult begin_getSessionInfo(GetSessionInfoRequest reqMsg, IceInternal.Functional_GenericCallback1<GetSessionInfoResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getSessionInfo(GetSessionInfoRequest reqMsg, IceInternal.Functional_GenericCallback1<GetSessionInfoResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_getSessionInfo(GetSessionInfoRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetSessionInfoResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getSessionInfo(GetSessionInfoRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetSessionInfoResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_getSessionInfo(GetSessionInfoResponseHolder respMsg, Ice.AsyncResult __iresult) throws KK.KKException;

    public void getSessionInfo6(GetSessionInfoRequest6 reqMsg, GetSessionInfoResponse6Holder respMsg) throws KK.KKException;

    public void getSessionInfo6(GetSessionInfoRequest6 reqMsg, GetSessionInfoResponse6Holder respMsg, java.util.Map<String, String> __ctx) throws KK.KKException;

    public Ice.AsyncResult begin_getSessionInfo6(GetSessionInfoRequest6 reqMsg);

    public Ice.AsyncResult begin_getSessionInfo6(GetSessionInfoRequest6 reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_getSessionInfo6(GetSessionInfoRequest6 reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_getSessionInfo6(GetSessionInfoRequest6 reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_getSessionInfo6(GetSessionInfoRequest6 reqMsg, Callback_MessageSession_getSessionInfo6 __cb);

    public Ice.AsyncResult begin_getSessionInfo6(GetSessionInfoRequest6 reqMsg, java.util.Map<String, String> __ctx, Callback_MessageSession_getSessionInfo6 __cb);

    public Ice.AsyncResult begin_getSessionInfo6(GetSessionInfoRequest6 reqMsg, IceInternal.Functional_GenericCallback1<GetSessionInfoResponse6> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getSessionInfo6(GetSessionInfoRequest6 reqMsg, IceInternal.Functional_GenericCallback1<GetSessionInfoResponse6> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_getSessionInfo6(GetSessionInfoRequest6 reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetSessionInfoResponse6> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getSessionInfo6(GetSessionInfoRequest6 reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetSessionInfoResponse6> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_getSessionInfo6(GetSessionInfoResponse6Holder respMsg, Ice.AsyncResult __iresult) throws KK.KKException;

    public void getSessionList(GetSessionListRequest reqMsg, GetSessionListResponseHolder respMsg) throws KK.KKException;

    public void getSessionList(GetSessionListRequest reqMsg, GetSessionListResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KK.KKException;

    public Ice.AsyncResult begin_getSessionList(GetSessionListRequest reqMsg);

    public Ice.AsyncResult begin_getSessionList(GetSessionListRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_getSessionList(GetSessionListRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_getSessionList(GetSessionListRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_getSessionList(GetSessionListRequest reqMsg, Callback_MessageSession_getSessionList __cb);

    public Ice.AsyncResult begin_getSessionList(GetSessionListRequest reqMsg, java.util.Map<String, String> __ctx, Callback_MessageSession_getSessionList __cb);

    public Ice.AsyncResult begin_getSessionList(GetSessionListRequest reqMsg, IceInternal.Functional_GenericCallback1<GetSessionListResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getSessionList(GetSessionListRequest reqMsg, IceInternal.Functional_GenericCallback1<GetSessionListResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_getSessionList(GetSessionListRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetSessionListResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getSessionList(GetSessionListRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetSessionListResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_getSessionList(GetSessionListResponseHolder respMsg, Ice.AsyncResult __iresult) throws KK.KKException;

    public void getSessionList2(GetSessionListRequest reqMsg, GetSessionListResponse2Holder respMsg) throws KK.KKException;

    public void getSessionList2(GetSessionListRequest reqMsg, GetSessionListResponse2Holder respMsg, java.util.Map<String, String> __ctx) throws KK.KKException;

    public Ice.AsyncResult begin_getSessionList2(GetSessionListRequest reqMsg);

    public Ice.AsyncResult begin_getSessionList2(GetSessionListRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_getSessionList2(GetSessionListRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_getSessionList2(GetSessionListRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_getSessionList2(GetSessionListRequest reqMsg, Callback_MessageSession_getSessionList2 __cb);

    public Ice.AsyncResult begin_getSessionList2(GetSessionListRequest reqMsg, java.util.Map<String, String> __ctx, Callback_MessageSession_getSessionList2 __cb);

    public Ice.AsyncResult begin_getSessionList2(GetSessionListRequest reqMsg, IceInternal.Functional_GenericCallback1<GetSessionListResponse2> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getSessionList2(GetSessionListRequest reqMsg, IceInternal.Functional_GenericCallback1<GetSessionListResponse2> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_getSessionList2(GetSessionListRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetSessionListResponse2> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getSessionList2(GetSessionListRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetSessionListResponse2> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_getSessionList2(GetSessionListResponse2Holder respMsg, Ice.AsyncResult __iresult) throws KK.KKException;

    public AsyncResult begin_getSessionListNew(GetSessionListRequestNew reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetSessionListResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public void end_getSessionListNew(GetSessionListResponseHolder respMsg, AsyncResult __iresult) throws KKException;

    public void getSessionListNew(GetSessionListRequestNew reqMsg, GetSessionListResponseHolder respMsg) throws KK.KKException;

    public void getSessionListNew(GetSessionListRequestNew reqMsg, GetSessionListResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KK.KKException;

    public Ice.AsyncResult begin_getSessionListNew(GetSessionListRequestNew reqMsg);

    public Ice.AsyncResult begin_getSessionListNew(GetSessionListRequestNew reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_getSessionListNew(GetSessionListRequestNew reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_getSessionListNew(GetSessionListRequestNew reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_getSessionListNew(GetSessionListRequestNew reqMsg, Callback_MessageSession_getSessionListNew __cb);

    public Ice.AsyncResult begin_getSessionListNew(GetSessionListRequestNew reqMsg, java.util.Map<String, String> __ctx, Callback_MessageSession_getSessionListNew __cb);

    public Ice.AsyncResult begin_getSessionListNew(GetSessionListRequestNew reqMsg, IceInternal.Functional_GenericCallback1<GetSessionListResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getSessionListNew(GetSessionListRequestNew reqMsg, IceInternal.Functional_GenericCallback1<GetSessionListResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_getSessionListNew(GetSessionListRequestNew reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetSessionListResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public void getSessionMember(GetSessionMemberRequest reqMsg, GetSessionMemberResponseHolder respMsg) throws KKException;

    public void getSessionMember(GetSessionMemberRequest reqMsg, GetSessionMemberResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public AsyncResult begin_getSessionMember(GetSessionMemberRequest reqMsg);

    public AsyncResult begin_getSessionMember(GetSessionMemberRequest reqMsg, java.util.Map<String, String> __ctx);

    public AsyncResult begin_getSessionMember(GetSessionMemberRequest reqMsg, Callback __cb);

    public AsyncResult begin_getSessionMember(GetSessionMemberRequest reqMsg, java.util.Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_getSessionMember(GetSessionMemberRequest reqMsg, Callback_MessageSession_getSessionMember __cb);

    public AsyncResult begin_getSessionMember(GetSessionMemberRequest reqMsg, java.util.Map<String, String> __ctx, Callback_MessageSession_getSessionMember __cb);

    public AsyncResult begin_getSessionMember(GetSessionMemberRequest reqMsg, Functional_GenericCallback1<GetSessionMemberResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getSessionMember(GetSessionMemberRequest reqMsg, Functional_GenericCallback1<GetSessionMemberResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_getSessionMember(GetSessionMemberRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetSessionMemberResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getSessionMember(GetSessionMemberRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetSessionMemberResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public void end_getSessionMember(GetSessionMemberResponseHolder respMsg, AsyncResult __iresult) throws KKException;

    public void getSessionMessage(GetSessionMessageRequest reqMsg, GetSessionMessageResponseHolder respMsg) throws KKException;

    public void getSessionMessage(GetSessionMessageRequest reqMsg, GetSessionMessageResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public AsyncResult begin_getSessionMessage(GetSessionMessageRequest reqMsg);

    public AsyncResult begin_getSessionMessage(GetSessionMessageRequest reqMsg, java.util.Map<String, String> __ctx);

    public AsyncResult begin_getSessionMessage(GetSessionMessageRequest reqMsg, Callback __cb);

    public AsyncResult begin_getSessionMessage(GetSessionMessageRequest reqMsg, java.util.Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_getSessionMessage(GetSessionMessageRequest reqMsg, Callback_MessageSession_getSessionMessage __cb);

    public AsyncResult begin_getSessionMessage(GetSessionMessageRequest reqMsg, java.util.Map<String, String> __ctx, Callback_MessageSession_getSessionMessage __cb);

    public AsyncResult begin_getSessionMessage(GetSessionMessageRequest reqMsg, Functional_GenericCallback1<GetSessionMessageResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getSessionMessage(GetSessionMessageRequest reqMsg, Functional_GenericCallback1<GetSessionMessageResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_getSessionMessage(GetSessionMessageRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetSessionMessageResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_getSessionMessage(GetSessionMessageRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetSessionMessageResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public void end_getSessionMessage(GetSessionMessageResponseHolder respMsg, AsyncResult __iresult) throws KKException;

    public void queryCustomEmoji(QueryCustomEmojiRequest reqMsg, QueryCustomEmojiResponseHolder respMsg) throws KKException;

    public void queryCustomEmoji(QueryCustomEmojiRequest reqMsg, QueryCustomEmojiResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public AsyncResult begin_queryCustomEmoji(QueryCustomEmojiRequest reqMsg);

    public AsyncResult begin_queryCustomEmoji(QueryCustomEmojiRequest reqMsg, java.util.Map<String, String> __ctx);

    public AsyncResult begin_queryCustomEmoji(QueryCustomEmojiRequest reqMsg, Callback __cb);

    public AsyncResult begin_queryCustomEmoji(QueryCustomEmojiRequest reqMsg, java.util.Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_queryCustomEmoji(QueryCustomEmojiRequest reqMsg, Callback_MessageSession_queryCustomEmoji __cb);

    public AsyncResult begin_queryCustomEmoji(QueryCustomEmojiRequest reqMsg, java.util.Map<String, String> __ctx, Callback_MessageSession_queryCustomEmoji __cb);

    public AsyncResult begin_queryCustomEmoji(QueryCustomEmojiRequest reqMsg, Functional_GenericCallback1<QueryCustomEmojiResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_queryCustomEmoji(QueryCustomEmojiRequest reqMsg, Functional_GenericCallback1<QueryCustomEmojiResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_queryCustomEmoji(QueryCustomEmojiRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<QueryCustomEmojiResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_queryCustomEmoji(QueryCustomEmojiRequest reqMsg, Map<String, String> __ctx, final Functional_GenericCallback1<QueryCustomEmojiResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb);

    public void end_queryCustomEmoji(QueryCustomEmojiResponseHolder respMsg, AsyncResult __iresult) throws KKException;

    public void readSessionMessage(ReadSessionMessageRequest reqMsg, ReadSessionMessageResponseHolder respMsg) throws KKException;

    public void readSessionMessage(ReadSessionMessageRequest reqMsg, ReadSessionMessageResponseHolder respMsg, Map<String, String> __ctx) throws KKException;

    public Ice.AsyncResult begin_readSessionMessage(ReadSessionMessageRequest reqMsg);

    public Ice.AsyncResult begin_readSessionMessage(ReadSessionMessageRequest reqMsg, Map<String, String> __ctx);

    public Ice.AsyncResult begin_readSessionMessage(ReadSessionMessageRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_readSessionMessage(ReadSessionMessageRequest reqMsg, Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_readSessionMessage(ReadSessionMessageRequest reqMsg, Callback_MessageSession_readSessionMessage __cb);

    public Ice.AsyncResult begin_readSessionMessage(ReadSessionMessageRequest reqMsg, Map<String, String> __ctx, Callback_MessageSession_readSessionMessage __cb);

    public AsyncResult begin_readSessionMessage(ReadSessionMessageRequest reqMsg, final Functional_GenericCallback1<ReadSessionMessageResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_readSessionMessage(ReadSessionMessageRequest reqMsg, final Functional_GenericCallback1<ReadSessionMessageResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb);

    public AsyncResult begin_readSessionMessage(ReadSessionMessageRequest reqMsg, Map<String, String> __ctx, final Functional_GenericCallback1<ReadSessionMessageResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_readSessionMessage(ReadSessionMessageRequest reqMsg, Map<String, String> __ctx, final Functional_GenericCallback1<ReadSessionMessageResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb);

    public void end_readSessionMessage(ReadSessionMessageResponseHolder respMsg, AsyncResult __iresult) throws KKException;

    public void removeCustomEmoji(RemoveCustomEmojiRequest reqMsg, RemoveCustomEmojiResponseHolder respMsg) throws KKException;

    public void removeCustomEmoji(RemoveCustomEmojiRequest reqMsg, RemoveCustomEmojiResponseHolder respMsg, Map<String, String> __ctx) throws KKException;

    public Ice.AsyncResult begin_removeCustomEmoji(RemoveCustomEmojiRequest reqMsg);

    public Ice.AsyncResult begin_removeCustomEmoji(RemoveCustomEmojiRequest reqMsg, Map<String, String> __ctx);

    public Ice.AsyncResult begin_removeCustomEmoji(RemoveCustomEmojiRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_removeCustomEmoji(RemoveCustomEmojiRequest reqMsg, Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_removeCustomEmoji(RemoveCustomEmojiRequest reqMsg, Callback_MessageSession_removeCustomEmoji __cb);

    public Ice.AsyncResult begin_removeCustomEmoji(RemoveCustomEmojiRequest reqMsg, Map<String, String> __ctx, Callback_MessageSession_removeCustomEmoji __cb);

    public AsyncResult begin_removeCustomEmoji(RemoveCustomEmojiRequest reqMsg, final Functional_GenericCallback1<RemoveCustomEmojiResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_removeCustomEmoji(RemoveCustomEmojiRequest reqMsg, final Functional_GenericCallback1<RemoveCustomEmojiResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb);

    public AsyncResult begin_removeCustomEmoji(RemoveCustomEmojiRequest reqMsg, Map<String, String> __ctx, final Functional_GenericCallback1<RemoveCustomEmojiResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_removeCustomEmoji(RemoveCustomEmojiRequest reqMsg, Map<String, String> __ctx, final Functional_GenericCallback1<RemoveCustomEmojiResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb);

    public void end_removeCustomEmoji(RemoveCustomEmojiResponseHolder respMsg, AsyncResult __iresult) throws KKException;

    public void saveCustomEmoji(SaveCustomEmojiRequest reqMsg, SaveCustomEmojiResponseHolder respMsg) throws KKException;

    public void saveCustomEmoji(SaveCustomEmojiRequest reqMsg, SaveCustomEmojiResponseHolder respMsg, Map<String, String> __ctx) throws KKException;

    public Ice.AsyncResult begin_saveCustomEmoji(SaveCustomEmojiRequest reqMsg);

    public Ice.AsyncResult begin_saveCustomEmoji(SaveCustomEmojiRequest reqMsg, Map<String, String> __ctx);

    public Ice.AsyncResult begin_saveCustomEmoji(SaveCustomEmojiRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_saveCustomEmoji(SaveCustomEmojiRequest reqMsg, Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_saveCustomEmoji(SaveCustomEmojiRequest reqMsg, Callback_MessageSession_saveCustomEmoji __cb);

    public Ice.AsyncResult begin_saveCustomEmoji(SaveCustomEmojiRequest reqMsg, Map<String, String> __ctx, Callback_MessageSession_saveCustomEmoji __cb);

    public AsyncResult begin_saveCustomEmoji(SaveCustomEmojiRequest reqMsg, final Functional_GenericCallback1<SaveCustomEmojiResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_saveCustomEmoji(SaveCustomEmojiRequest reqMsg, final IceInternal.Functional_GenericCallback1<SaveCustomEmojiResponse> __responseCb, final IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, final IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_saveCustomEmoji(SaveCustomEmojiRequest reqMsg, java.util.Map<String, String> __ctx, final IceInternal.Functional_GenericCallback1<SaveCustomEmojiResponse> __responseCb, final IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_saveCustomEmoji(SaveCustomEmojiRequest reqMsg, java.util.Map<String, String> __ctx, final IceInternal.Functional_GenericCallback1<SaveCustomEmojiResponse> __responseCb, final IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, final IceInternal.Functional_BoolCallback __sentCb);

    public void end_saveCustomEmoji(SaveCustomEmojiResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException;

    public void searchMessageReport(SearchMessageReportRequest reqMsg, SearchMessageReportResponseHolder respMsg) throws KKException;

    public void searchMessageReport(SearchMessageReportRequest reqMsg, SearchMessageReportResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public Ice.AsyncResult begin_searchMessageReport(SearchMessageReportRequest reqMsg);

    public Ice.AsyncResult begin_searchMessageReport(SearchMessageReportRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_searchMessageReport(SearchMessageReportRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_searchMessageReport(SearchMessageReportRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_searchMessageReport(SearchMessageReportRequest reqMsg, Callback_MessageSession_searchMessageReport __cb);

    public Ice.AsyncResult begin_searchMessageReport(SearchMessageReportRequest reqMsg, java.util.Map<String, String> __ctx, Callback_MessageSession_searchMessageReport __cb);

    public Ice.AsyncResult begin_searchMessageReport(SearchMessageReportRequest reqMsg, final IceInternal.Functional_GenericCallback1<SearchMessageReportResponse> __responseCb, final IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_searchMessageReport(SearchMessageReportRequest reqMsg, final IceInternal.Functional_GenericCallback1<SearchMessageReportResponse> __responseCb, final IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, final IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_searchMessageReport(SearchMessageReportRequest reqMsg, java.util.Map<String, String> __ctx, final IceInternal.Functional_GenericCallback1<SearchMessageReportResponse> __responseCb, final IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_searchMessageReport(SearchMessageReportRequest reqMsg, java.util.Map<String, String> __ctx, final IceInternal.Functional_GenericCallback1<SearchMessageReportResponse> __responseCb, final IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, final IceInternal.Functional_BoolCallback __sentCb);

    public void end_searchMessageReport(SearchMessageReportResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException;

    public void sendMessageReport(SendMessageReportRequest reqMsg, SendMessageReportResponseHolder respMsg) throws KKException;

    public void sendMessageReport(SendMessageReportRequest reqMsg, SendMessageReportResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public Ice.AsyncResult begin_sendMessageReport(SendMessageReportRequest reqMsg);

    public Ice.AsyncResult begin_sendMessageReport(SendMessageReportRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_sendMessageReport(SendMessageReportRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_sendMessageReport(SendMessageReportRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_sendMessageReport(SendMessageReportRequest reqMsg, Callback_MessageSession_sendMessageReport __cb);

    public Ice.AsyncResult begin_sendMessageReport(SendMessageReportRequest reqMsg, java.util.Map<String, String> __ctx, Callback_MessageSession_sendMessageReport __cb);

    public Ice.AsyncResult begin_sendMessageReport(SendMessageReportRequest reqMsg, final IceInternal.Functional_GenericCallback1<SendMessageReportResponse> __responseCb, final IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_sendMessageReport(SendMessageReportRequest reqMsg, final IceInternal.Functional_GenericCallback1<SendMessageReportResponse> __responseCb, final IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, final IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_sendMessageReport(SendMessageReportRequest reqMsg, java.util.Map<String, String> __ctx, final IceInternal.Functional_GenericCallback1<SendMessageReportResponse> __responseCb, final IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_sendMessageReport(SendMessageReportRequest reqMsg, java.util.Map<String, String> __ctx, final IceInternal.Functional_GenericCallback1<SendMessageReportResponse> __responseCb, final IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, final IceInternal.Functional_BoolCallback __sentCb);

    public void end_sendMessageReport(SendMessageReportResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException;

    public void sendMessageReport6(SendMessageReportRequest reqMsg, SendMessageReportResponse6Holder respMsg) throws KKException;

    public void sendMessageReport6(SendMessageReportRequest reqMsg, SendMessageReportResponse6Holder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public Ice.AsyncResult begin_sendMessageReport6(SendMessageReportRequest reqMsg);

    public Ice.AsyncResult begin_sendMessageReport6(SendMessageReportRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_sendMessageReport6(SendMessageReportRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_sendMessageReport6(SendMessageReportRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_sendMessageReport6(SendMessageReportRequest reqMsg, Callback_MessageSession_sendMessageReport6 __cb);

    public Ice.AsyncResult begin_sendMessageReport6(SendMessageReportRequest reqMsg, java.util.Map<String, String> __ctx, Callback_MessageSession_sendMessageReport6 __cb);

    public AsyncResult begin_sendMessageReport6(SendMessageReportRequest reqMsg, Functional_GenericCallback1<SendMessageReportResponse6> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_sendMessageReport6(SendMessageReportRequest reqMsg, Functional_GenericCallback1<SendMessageReportResponse6> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_sendMessageReport6(SendMessageReportRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<SendMessageReportResponse6> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_sendMessageReport6(SendMessageReportRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<SendMessageReportResponse6> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public void end_sendMessageReport6(SendMessageReportResponse6Holder respMsg, AsyncResult __iresult) throws KKException;

    public void setSessionConfig(SetSessionConfigRequest reqMsg, SetSessionConfigResponseHolder respMsg) throws KKException;

    public void setSessionConfig(SetSessionConfigRequest reqMsg, SetSessionConfigResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public AsyncResult begin_setSessionConfig(SetSessionConfigRequest reqMsg);

    public AsyncResult begin_setSessionConfig(SetSessionConfigRequest reqMsg, java.util.Map<String, String> __ctx);

    public AsyncResult begin_setSessionConfig(SetSessionConfigRequest reqMsg, Ice.Callback __cb);

    public AsyncResult begin_setSessionConfig(SetSessionConfigRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public AsyncResult begin_setSessionConfig(SetSessionConfigRequest reqMsg, Callback_MessageSession_setSessionConfig __cb);

    public AsyncResult begin_setSessionConfig(SetSessionConfigRequest reqMsg, java.util.Map<String, String> __ctx, Callback_MessageSession_setSessionConfig __cb);

    public AsyncResult begin_setSessionConfig(SetSessionConfigRequest reqMsg, Functional_GenericCallback1<SetSessionConfigResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_setSessionConfig(SetSessionConfigRequest reqMsg, Functional_GenericCallback1<SetSessionConfigResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_setSessionConfig(SetSessionConfigRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<SetSessionConfigResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_setSessionConfig(SetSessionConfigRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<SetSessionConfigResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public void end_setSessionConfig(SetSessionConfigResponseHolder respMsg, AsyncResult __iresult) throws KKException;

    public void setTopSession(SetTopSessionRequest reqMsg, SetTopSessionResponseHolder respMsg) throws KKException;

    public void setTopSession(SetTopSessionRequest reqMsg, SetTopSessionResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public AsyncResult begin_setTopSession(SetTopSessionRequest reqMsg);

    public AsyncResult begin_setTopSession(SetTopSessionRequest reqMsg, java.util.Map<String, String> __ctx);

    public AsyncResult begin_setTopSession(SetTopSessionRequest reqMsg, Ice.Callback __cb);

    public AsyncResult begin_setTopSession(SetTopSessionRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public AsyncResult begin_setTopSession(SetTopSessionRequest reqMsg, Callback_MessageSession_setTopSession __cb);

    public AsyncResult begin_setTopSession(SetTopSessionRequest reqMsg, java.util.Map<String, String> __ctx, Callback_MessageSession_setTopSession __cb);

    public AsyncResult begin_setTopSession(SetTopSessionRequest reqMsg, Functional_GenericCallback1<SetTopSessionResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_setTopSession(SetTopSessionRequest reqMsg, Functional_GenericCallback1<SetTopSessionResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_setTopSession(SetTopSessionRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<SetTopSessionResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_setTopSession(SetTopSessionRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<SetTopSessionResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public void end_setTopSession(SetTopSessionResponseHolder respMsg, AsyncResult __iresult) throws KKException;

    public void sortCustomEmoji(SortCustomEmojiRequest reqMsg, SortCustomEmojiResponseHolder respMsg) throws KKException;

    public void sortCustomEmoji(SortCustomEmojiRequest reqMsg, SortCustomEmojiResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public AsyncResult begin_sortCustomEmoji(SortCustomEmojiRequest reqMsg);

    public AsyncResult begin_sortCustomEmoji(SortCustomEmojiRequest reqMsg, java.util.Map<String, String> __ctx);

    public AsyncResult begin_sortCustomEmoji(SortCustomEmojiRequest reqMsg, Ice.Callback __cb);

    public AsyncResult begin_sortCustomEmoji(SortCustomEmojiRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public AsyncResult begin_sortCustomEmoji(SortCustomEmojiRequest reqMsg, Callback_MessageSession_sortCustomEmoji __cb);

    public AsyncResult begin_sortCustomEmoji(SortCustomEmojiRequest reqMsg, java.util.Map<String, String> __ctx, Callback_MessageSession_sortCustomEmoji __cb);

    public AsyncResult begin_sortCustomEmoji(SortCustomEmojiRequest reqMsg, Functional_GenericCallback1<SortCustomEmojiResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_sortCustomEmoji(SortCustomEmojiRequest reqMsg, Functional_GenericCallback1<SortCustomEmojiResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_sortCustomEmoji(SortCustomEmojiRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<SortCustomEmojiResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_sortCustomEmoji(SortCustomEmojiRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<SortCustomEmojiResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public void end_sortCustomEmoji(SortCustomEmojiResponseHolder respMsg, AsyncResult __iresult) throws KKException;

    public void switchMessageOff(SwitchMessageOffRequest reqMsg, SwitchMessageOffResponseHolder respMsg) throws KKException;

    public void switchMessageOff(SwitchMessageOffRequest reqMsg, SwitchMessageOffResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public AsyncResult begin_switchMessageOff(SwitchMessageOffRequest reqMsg);

    public AsyncResult begin_switchMessageOff(SwitchMessageOffRequest reqMsg, java.util.Map<String, String> __ctx);

    public AsyncResult begin_switchMessageOff(SwitchMessageOffRequest reqMsg, Callback __cb);

    public AsyncResult begin_switchMessageOff(SwitchMessageOffRequest reqMsg, java.util.Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_switchMessageOff(SwitchMessageOffRequest reqMsg, Callback_MessageSession_switchMessageOff __cb);

    public AsyncResult begin_switchMessageOff(SwitchMessageOffRequest reqMsg, java.util.Map<String, String> __ctx, Callback_MessageSession_switchMessageOff __cb);

    public AsyncResult begin_switchMessageOff(SwitchMessageOffRequest reqMsg, Functional_GenericCallback1<SwitchMessageOffResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_switchMessageOff(SwitchMessageOffRequest reqMsg, Functional_GenericCallback1<SwitchMessageOffResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_switchMessageOff(SwitchMessageOffRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<SwitchMessageOffResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_switchMessageOff(SwitchMessageOffRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<SwitchMessageOffResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public void end_switchMessageOff(SwitchMessageOffResponseHolder respMsg, AsyncResult __iresult) throws KKException;

    public void switchMessageOn(SwitchMessageOnRequest reqMsg, SwitchMessageOnResponseHolder respMsg) throws KKException;

    public void switchMessageOn(SwitchMessageOnRequest reqMsg, SwitchMessageOnResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public AsyncResult begin_switchMessageOn(SwitchMessageOnRequest reqMsg);

    public AsyncResult begin_switchMessageOn(SwitchMessageOnRequest reqMsg, java.util.Map<String, String> __ctx);

    public AsyncResult begin_switchMessageOn(SwitchMessageOnRequest reqMsg, Callback __cb);

    public AsyncResult begin_switchMessageOn(SwitchMessageOnRequest reqMsg, java.util.Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_switchMessageOn(SwitchMessageOnRequest reqMsg, Callback_MessageSession_switchMessageOn __cb);

    public AsyncResult begin_switchMessageOn(SwitchMessageOnRequest reqMsg, java.util.Map<String, String> __ctx, Callback_MessageSession_switchMessageOn __cb);

    public AsyncResult begin_switchMessageOn(SwitchMessageOnRequest reqMsg, Functional_GenericCallback1<SwitchMessageOnResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_switchMessageOn(SwitchMessageOnRequest reqMsg, Functional_GenericCallback1<SwitchMessageOnResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public AsyncResult begin_switchMessageOn(SwitchMessageOnRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<SwitchMessageOnResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public AsyncResult begin_switchMessageOn(SwitchMessageOnRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<SwitchMessageOnResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb);

    public void end_switchMessageOn(SwitchMessageOnResponseHolder respMsg, AsyncResult __iresult) throws KKException;
}
