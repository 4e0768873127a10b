package KK;

import Ice.AsyncResult;

import IceInternal.Functional_BoolCallback;
import IceInternal.Functional_GenericCallback1;
import IceInternal.Functional_TwowayCallbackArg1UE;

/**
 * Client proxy for MessageSession. Every operation funnels into one private begin method that
 * writes the request and one end_ method that reads the reply. Blocking calls, callback forms and
 * functional forms are all thin layers over that pair.
 */
public final class MessageSessionPrxHelper extends Ice.ObjectPrxHelperBase implements MessageSessionPrx
{
    @Override
    public AsyncResult begin_sendMessageReport6(SendMessageReportRequest reqMsg, Functional_GenericCallback1<SendMessageReportResponse6> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        // No sent callback is given here, so null is passed for it.
        return begin_sendMessageReport6(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_sendMessageReport6(SendMessageReportRequest reqMsg, Functional_GenericCallback1<SendMessageReportResponse6> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_sendMessageReport6(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public AsyncResult begin_sendMessageReport6(SendMessageReportRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<SendMessageReportResponse6> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        // Passing a map, even a null one, marks the context as given by the caller. The overloads
        // without a map pass false instead.
        return begin_sendMessageReport6(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_sendMessageReport6(SendMessageReportRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<SendMessageReportResponse6> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_sendMessageReport6(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private AsyncResult begin_sendMessageReport6(SendMessageReportRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<SendMessageReportResponse6> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        // Adapts the three functional callbacks and the optional sent callback to the single
        // callback type used by the lower begin overload. Completion is forwarded to the static
        // helper below.
        return begin_sendMessageReport6(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<SendMessageReportResponse6>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    MessageSessionPrxHelper.__sendMessageReport6_completed(this, __result);
                }
            });
    }

    /**
     * All begin overloads for sendMessageReport6 end here. The twoway check sits outside the try,
     * so a proxy that cannot return a reply throws straight to the caller of begin. It is never
     * routed to a callback.
     */
    private AsyncResult begin_sendMessageReport6(SendMessageReportRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("sendMessageReport6");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("sendMessageReport6", __cb);
        try
        {
            // The steps must run in order: prepare, then write the parameters between
            // startWriteParams and endWriteParams, then invoke. Writing before prepare, or
            // invoking before endWriteParams, would send an incomplete request.
            __result.prepare("sendMessageReport6", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            __result.abort(__ex);
        }
        return __result;
    }

    @Override
    public void end_sendMessageReport6(SendMessageReportResponse6Holder respMsg, AsyncResult __iresult) throws KKException
    {
        // Rejects a result that was started by a different proxy or for a different operation.
        // This means end_ has to be given the AsyncResult from the matching begin_ call.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, "sendMessageReport6");
        try
        {
            // A false return means the reply carried a user exception rather than the response
            // message.
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
                }
                catch(KKException __ex)
                {
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // A fresh response object is created on every successful call. On any exception
            // respMsg.value is left as it was, so callers must not read it after a failure.
            respMsg.value = new SendMessageReportResponse6();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Runs when a sendMessageReport6 reply is complete. It decodes the reply through the proxy's
     * own end_ method, so the callback sees the same exception wrapping as a direct end_ call.
     * Each catch returns early, so response is called only after a successful decode.
     */
    public static void __sendMessageReport6_completed(Ice.TwowayCallbackArg1UE<SendMessageReportResponse6> __cb, Ice.AsyncResult __result)
    {
        // The proxy is taken from the result, not from the caller, so this static method works for
        // any MessageSessionPrx instance.
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        SendMessageReportResponse6Holder respMsg = new SendMessageReportResponse6Holder();
        try
        {
            __proxy.end_sendMessageReport6(respMsg, __result);
        }
        catch(Ice.UserException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch(Ice.LocalException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        __cb.response(respMsg.value);
    }

    @Override
    public void setSessionConfig(SetSessionConfigRequest reqMsg, SetSessionConfigResponseHolder respMsg) throws KKException
    {
        setSessionConfig(reqMsg, respMsg, null, false);
    }

    @Override
    public void setSessionConfig(SetSessionConfigRequest reqMsg, SetSessionConfigResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException
    {
        setSessionConfig(reqMsg, respMsg, __ctx, true);
    }

    private void setSessionConfig(SetSessionConfigRequest reqMsg, SetSessionConfigResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx) throws KKException
    {
        // A proxy that cannot carry a reply fails here before any request is built.
        __checkTwowayOnly("setSessionConfig");
        // The blocking form is built on the asynchronous path. It calls begin with the synchronous
        // flag set and no callback, and end_ then waits for the reply. The twoway check comes
        // first, so a proxy that cannot return a reply fails here before anything is sent.
        end_setSessionConfig(respMsg, begin_setSessionConfig(reqMsg, __ctx, __explicitCtx, true, null));
    }

    @Override
    public AsyncResult begin_setSessionConfig(SetSessionConfigRequest reqMsg)
    {
        // With no callback, the result has to be passed to end_setSessionConfig to get the
        // response or the error.
        return begin_setSessionConfig(reqMsg, null, false, false, null);
    }

    @Override
    public AsyncResult begin_setSessionConfig(SetSessionConfigRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_setSessionConfig(reqMsg, __ctx, true, false, null);
    }

    @Override
    public AsyncResult begin_setSessionConfig(SetSessionConfigRequest reqMsg, Ice.Callback __cb)
    {
        return begin_setSessionConfig(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_setSessionConfig(SetSessionConfigRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_setSessionConfig(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_setSessionConfig(SetSessionConfigRequest reqMsg, Callback_MessageSession_setSessionConfig __cb)
    {
        // The typed callback receives the response through the generated
        // Callback_MessageSession_setSessionConfig class.
        return begin_setSessionConfig(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_setSessionConfig(SetSessionConfigRequest reqMsg, java.util.Map<String, String> __ctx, Callback_MessageSession_setSessionConfig __cb)
    {
        return begin_setSessionConfig(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_setSessionConfig(SetSessionConfigRequest reqMsg, Functional_GenericCallback1<SetSessionConfigResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_setSessionConfig(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_setSessionConfig(SetSessionConfigRequest reqMsg, Functional_GenericCallback1<SetSessionConfigResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_setSessionConfig(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public AsyncResult begin_setSessionConfig(SetSessionConfigRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<SetSessionConfigResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_setSessionConfig(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_setSessionConfig(SetSessionConfigRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<SetSessionConfigResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_setSessionConfig(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private AsyncResult begin_setSessionConfig(SetSessionConfigRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<SetSessionConfigResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_setSessionConfig(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<SetSessionConfigResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    MessageSessionPrxHelper.__setSessionConfig_completed(this, __result);
                }
            });
    }

    /**
     * Same sequence as the sendMessageReport6 request: a twoway check, then prepare, write,
     * invoke, and abort on an Ice failure.
     */
    private AsyncResult begin_setSessionConfig(SetSessionConfigRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("setSessionConfig");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("setSessionConfig", __cb);
        try
        {
            __result.prepare("setSessionConfig", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            __result.abort(__ex);
        }
        return __result;
    }

    @Override
    public void end_setSessionConfig(SetSessionConfigResponseHolder respMsg, AsyncResult __iresult) throws KKException
    {
        // As with sendMessageReport6, the result must come from begin_setSessionConfig on this
        // proxy.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, "setSessionConfig");
        try
        {
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
                }
                catch(KKException __ex)
                {
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // Replaced only on success; a failed call leaves respMsg.value unchanged.
            respMsg.value = new SetSessionConfigResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion path for setSessionConfig. Exceptions go to the exception callback, and response
     * is reached only after end_ returns normally.
     */
    public static void __setSessionConfig_completed(Ice.TwowayCallbackArg1UE<SetSessionConfigResponse> __cb, Ice.AsyncResult __result)
    {
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        SetSessionConfigResponseHolder respMsg = new SetSessionConfigResponseHolder();
        try
        {
            __proxy.end_setSessionConfig(respMsg, __result);
        }
        catch(Ice.UserException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch(Ice.LocalException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        __cb.response(respMsg.value);
    }

    @Override
    public void setTopSession(SetTopSessionRequest reqMsg, SetTopSessionResponseHolder respMsg) throws KKException
    {
        setTopSession(reqMsg, respMsg, null, false);
    }

    @Override
    public void setTopSession(SetTopSessionRequest reqMsg, SetTopSessionResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException
    {
        setTopSession(reqMsg, respMsg, __ctx, true);
    }

    private void setTopSession(SetTopSessionRequest reqMsg, SetTopSessionResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx) throws KKException
    {
        __checkTwowayOnly("setTopSession");
        // Blocking setTopSession: begin with the synchronous flag, then end_ waits for and decodes
        // the reply.
        end_setTopSession(respMsg, begin_setTopSession(reqMsg, __ctx, __explicitCtx, true, null));
    }

    @Override
    public AsyncResult begin_setTopSession(SetTopSessionRequest reqMsg)
    {
        return begin_setTopSession(reqMsg, null, false, false, null);
    }

    @Override
    public AsyncResult begin_setTopSession(SetTopSessionRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_setTopSession(reqMsg, __ctx, true, false, null);
    }

    @Override
    public AsyncResult begin_setTopSession(SetTopSessionRequest reqMsg, Ice.Callback __cb)
    {
        return begin_setTopSession(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_setTopSession(SetTopSessionRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_setTopSession(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_setTopSession(SetTopSessionRequest reqMsg, Callback_MessageSession_setTopSession __cb)
    {
        return begin_setTopSession(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_setTopSession(SetTopSessionRequest reqMsg, java.util.Map<String, String> __ctx, Callback_MessageSession_setTopSession __cb)
    {
        return begin_setTopSession(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_setTopSession(SetTopSessionRequest reqMsg, Functional_GenericCallback1<SetTopSessionResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_setTopSession(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_setTopSession(SetTopSessionRequest reqMsg, Functional_GenericCallback1<SetTopSessionResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_setTopSession(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public AsyncResult begin_setTopSession(SetTopSessionRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<SetTopSessionResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_setTopSession(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_setTopSession(SetTopSessionRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<SetTopSessionResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_setTopSession(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private AsyncResult begin_setTopSession(SetTopSessionRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<SetTopSessionResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_setTopSession(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<SetTopSessionResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    MessageSessionPrxHelper.__setTopSession_completed(this, __result);
                }
            });
    }

    /**
     * Request path for setTopSession, with the same ordering rules as the other operations.
     */
    private AsyncResult begin_setTopSession(SetTopSessionRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("setTopSession");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("setTopSession", __cb);
        try
        {
            __result.prepare("setTopSession", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            __result.abort(__ex);
        }
        return __result;
    }

    @Override
    public void end_setTopSession(SetTopSessionResponseHolder respMsg, AsyncResult __iresult) throws KKException
    {
        // The result must belong to setTopSession on this proxy.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, "setTopSession");
        try
        {
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
                }
                catch(KKException __ex)
                {
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // A new response is set only when decoding succeeds.
            respMsg.value = new SetTopSessionResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion path for setTopSession. Each failure returns before response is called.
     */
    public static void __setTopSession_completed(Ice.TwowayCallbackArg1UE<SetTopSessionResponse> __cb, Ice.AsyncResult __result)
    {
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        SetTopSessionResponseHolder respMsg = new SetTopSessionResponseHolder();
        try
        {
            __proxy.end_setTopSession(respMsg, __result);
        }
        catch(Ice.UserException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch(Ice.LocalException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        __cb.response(respMsg.value);
    }

    @Override
    public void sortCustomEmoji(SortCustomEmojiRequest reqMsg, SortCustomEmojiResponseHolder respMsg) throws KKException
    {
        sortCustomEmoji(reqMsg, respMsg, null, false);
    }

    @Override
    public void sortCustomEmoji(SortCustomEmojiRequest reqMsg, SortCustomEmojiResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException
    {
        sortCustomEmoji(reqMsg, respMsg, __ctx, true);
    }

    private void sortCustomEmoji(SortCustomEmojiRequest reqMsg, SortCustomEmojiResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx) throws KKException
    {
        __checkTwowayOnly("sortCustomEmoji");
        // Blocking sortCustomEmoji goes through the begin/end pair, and the twoway check runs
        // first.
        end_sortCustomEmoji(respMsg, begin_sortCustomEmoji(reqMsg, __ctx, __explicitCtx, true, null));
    }

    @Override
    public AsyncResult begin_sortCustomEmoji(SortCustomEmojiRequest reqMsg)
    {
        // Without a map, the context is not marked as given by the caller, and with no callback
        // the caller collects the reply through end_sortCustomEmoji.
        return begin_sortCustomEmoji(reqMsg, null, false, false, null);
    }

    @Override
    public AsyncResult begin_sortCustomEmoji(SortCustomEmojiRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_sortCustomEmoji(reqMsg, __ctx, true, false, null);
    }

    @Override
    public AsyncResult begin_sortCustomEmoji(SortCustomEmojiRequest reqMsg, Ice.Callback __cb)
    {
        return begin_sortCustomEmoji(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_sortCustomEmoji(SortCustomEmojiRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_sortCustomEmoji(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_sortCustomEmoji(SortCustomEmojiRequest reqMsg, Callback_MessageSession_sortCustomEmoji __cb)
    {
        // The typed callback form for sortCustomEmoji passes no context map.
        return begin_sortCustomEmoji(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_sortCustomEmoji(SortCustomEmojiRequest reqMsg, java.util.Map<String, String> __ctx, Callback_MessageSession_sortCustomEmoji __cb)
    {
        return begin_sortCustomEmoji(reqMsg, __ctx, true, false, __cb);
    }

}
