package KK;

/**
 * Client-side handle for the remote SystemRouter object: for each operation a blocking call, begin_ calls
 * that return an AsyncResult at once, and an end_ call that collects that result.
 */
public interface SystemRouterPrx extends Ice.ObjectPrx
{
    public void getCorpInfo(GetCorpInfoRequest reqMsg, GetCorpInfoResponseHolder respMsg) throws KKException;

    public void getCorpInfo(GetCorpInfoRequest reqMsg, GetCorpInfoResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public Ice.AsyncResult begin_getCorpInfo(GetCorpInfoRequest reqMsg);

    public Ice.AsyncResult begin_getCorpInfo(GetCorpInfoRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_getCorpInfo(GetCorpInfoRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_getCorpInfo(GetCorpInfoRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_getCorpInfo(GetCorpInfoRequest reqMsg, Callback_SystemRouter_getCorpInfo __cb);

    public Ice.AsyncResult begin_getCorpInfo(GetCorpInfoRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, Callback_SystemRouter_getCorpInfo __cb);

    public Ice.AsyncResult begin_getCorpInfo(GetCorpInfoRequest reqMsg, IceInternal.Functional_GenericCallback1<GetCorpInfoResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getCorpInfo(GetCorpInfoRequest reqMsg, IceInternal.Functional_GenericCallback1<GetCorpInfoResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_getCorpInfo(GetCorpInfoRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, IceInternal.Functional_GenericCallback1<GetCorpInfoResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getCorpInfo(GetCorpInfoRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, IceInternal.Functional_GenericCallback1<GetCorpInfoResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_getCorpInfo(GetCorpInfoResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException;

    public void getCorpInfoNew(GetCorpInfoNewRequest reqMsg, GetCorpInfoNewResponseHolder respMsg) throws KKException;

    public void getCorpInfoNew(GetCorpInfoNewRequest reqMsg, GetCorpInfoNewResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public Ice.AsyncResult begin_getCorpInfoNew(GetCorpInfoNewRequest reqMsg);

    public Ice.AsyncResult begin_getCorpInfoNew(GetCorpInfoNewRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_getCorpInfoNew(GetCorpInfoNewRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_getCorpInfoNew(GetCorpInfoNewRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_getCorpInfoNew(GetCorpInfoNewRequest reqMsg, Callback_SystemRouter_getCorpInfoNew __cb);

    public Ice.AsyncResult begin_getCorpInfoNew(GetCorpInfoNewRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, Callback_SystemRouter_getCorpInfoNew __cb);

    public Ice.AsyncResult begin_getCorpInfoNew(GetCorpInfoNewRequest reqMsg, IceInternal.Functional_GenericCallback1<GetCorpInfoNewResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getCorpInfoNew(GetCorpInfoNewRequest reqMsg, IceInternal.Functional_GenericCallback1<GetCorpInfoNewResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_getCorpInfoNew(GetCorpInfoNewRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, IceInternal.Functional_GenericCallback1<GetCorpInfoNewResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getCorpInfoNew(GetCorpInfoNewRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, IceInternal.Functional_GenericCallback1<GetCorpInfoNewResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_getCorpInfoNew(GetCorpInfoNewResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException;

    public void getCorpUrl(GetCorpUrlRequest reqMsg, GetCorpUrlResponseHolder respMsg) throws KKException;

    public void getCorpUrl(GetCorpUrlRequest reqMsg, GetCorpUrlResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public Ice.AsyncResult begin_getCorpUrl(GetCorpUrlRequest reqMsg);

    public Ice.AsyncResult begin_getCorpUrl(GetCorpUrlRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_getCorpUrl(GetCorpUrlRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_getCorpUrl(GetCorpUrlRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_getCorpUrl(GetCorpUrlRequest reqMsg, Callback_SystemRouter_getCorpUrl __cb);

    public Ice.AsyncResult begin_getCorpUrl(GetCorpUrlRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, Callback_SystemRouter_getCorpUrl __cb);

    public Ice.AsyncResult begin_getCorpUrl(GetCorpUrlRequest reqMsg, IceInternal.Functional_GenericCallback1<GetCorpUrlResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getCorpUrl(GetCorpUrlRequest reqMsg, IceInternal.Functional_GenericCallback1<GetCorpUrlResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_getCorpUrl(GetCorpUrlRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, IceInternal.Functional_GenericCallback1<GetCorpUrlResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getCorpUrl(GetCorpUrlRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, IceInternal.Functional_GenericCallback1<GetCorpUrlResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_getCorpUrl(GetCorpUrlResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException;

    public void getCorpUrlNew(GetCorpUrlRequest reqMsg, GetCorpUrlResponseHolder respMsg) throws KKException;

    public void getCorpUrlNew(GetCorpUrlRequest reqMsg, GetCorpUrlResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public Ice.AsyncResult begin_getCorpUrlNew(GetCorpUrlRequest reqMsg);

    public Ice.AsyncResult begin_getCorpUrlNew(GetCorpUrlRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_getCorpUrlNew(GetCorpUrlRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_getCorpUrlNew(GetCorpUrlRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_getCorpUrlNew(GetCorpUrlRequest reqMsg, Callback_SystemRouter_getCorpUrlNew __cb);

    public Ice.AsyncResult begin_getCorpUrlNew(GetCorpUrlRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, Callback_SystemRouter_getCorpUrlNew __cb);

    public Ice.AsyncResult begin_getCorpUrlNew(GetCorpUrlRequest reqMsg, IceInternal.Functional_GenericCallback1<GetCorpUrlResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getCorpUrlNew(GetCorpUrlRequest reqMsg, IceInternal.Functional_GenericCallback1<GetCorpUrlResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_getCorpUrlNew(GetCorpUrlRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, IceInternal.Functional_GenericCallback1<GetCorpUrlResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getCorpUrlNew(GetCorpUrlRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, IceInternal.Functional_GenericCallback1<GetCorpUrlResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_getCorpUrlNew(GetCorpUrlResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException;

    public void getSystemConfig(GetSystemConfigRequest reqMsg, GetSystemConfigResponseHolder respMsg) throws KKException;

    public void getSystemConfig(GetSystemConfigRequest reqMsg, GetSystemConfigResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException;

    public Ice.AsyncResult begin_getSystemConfig(GetSystemConfigRequest reqMsg);

    public Ice.AsyncResult begin_getSystemConfig(GetSystemConfigRequest reqMsg, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_getSystemConfig(GetSystemConfigRequest reqMsg, Ice.Callback __cb);

    public Ice.AsyncResult begin_getSystemConfig(GetSystemConfigRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_getSystemConfig(GetSystemConfigRequest reqMsg, Callback_SystemRouter_getSystemConfig __cb);

    public Ice.AsyncResult begin_getSystemConfig(GetSystemConfigRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, Callback_SystemRouter_getSystemConfig __cb);

    public Ice.AsyncResult begin_getSystemConfig(GetSystemConfigRequest reqMsg, IceInternal.Functional_GenericCallback1<GetSystemConfigResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getSystemConfig(GetSystemConfigRequest reqMsg, IceInternal.Functional_GenericCallback1<GetSystemConfigResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_getSystemConfig(GetSystemConfigRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, IceInternal.Functional_GenericCallback1<GetSystemConfigResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_getSystemConfig(GetSystemConfigRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, IceInternal.Functional_GenericCallback1<GetSystemConfigResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_getSystemConfig(GetSystemConfigResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException;
}
