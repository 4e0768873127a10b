package KK;

import IceInternal.Functional_BoolCallback;
import IceInternal.Functional_GenericCallback1;
import IceInternal.Functional_TwowayCallbackArg1UE;

/**
 * Client proxy for the KK::MessageSession interface. Every operation is offered in three forms: a
 * blocking call, a begin_/end_ pair with Ice.Callback or a typed callback, and a begin_ form
 * taking functional callbacks.
 */
public final class MessageSessionPrxHelper extends Ice.ObjectPrxHelperBase implements MessageSessionPrx
{
    /**
     * These strings are sent as the operation name and are also used to match a result to its
     * operation in end_. They must equal the server's operation names exactly.
     */
    private static final String __cancelMessageByAdmin_name = "cancelMessageByAdmin";
    private static final String __cancelMessage_name = "cancelMessage";
    private static final String __cancelTopSession_name = "cancelTopSession";
    private static final String __getCustomEmojiList_name = "getCustomEmojiList";
    private static final String __getHistoryMessage_name = "getHistoryMessage";
    private static final String __getMessageReport6_name = "getMessageReport6";
    private static final String __getMessageReport_name = "getMessageReport";
    private static final String __getMessage_name = "getMessage";
    private static final String __getMsgReportUnReadCount_name = "getMsgReportUnReadCount";
    private static final String __getSessionConfig_name = "getSessionConfig";
    private static final String __getSessionInfo6_name = "getSessionInfo6";
    private static final String __getSessionInfo_name = "getSessionInfo";
    private static final String __getSessionList2_name = "getSessionList2";
    private static final String __getSessionListNew_name = "getSessionListNew";
    private static final String __getSessionList_name = "getSessionList";
    private static final String __getSessionMember_name = "getSessionMember";
    private static final String __getSessionMessage_name = "getSessionMessage";
    private static final String __queryCustomEmoji_name = "queryCustomEmoji";
    private static final String __readSessionMessage_name = "readSessionMessage";
    private static final String __removeCustomEmoji_name = "removeCustomEmoji";
    private static final String __saveCustomEmoji_name = "saveCustomEmoji";
    private static final String __searchMessageReport_name = "searchMessageReport";
    private static final String __sendMessageReport6_name = "sendMessageReport6";
    private static final String __sendMessageReport_name = "sendMessageReport";
    private static final String __setSessionConfig_name = "setSessionConfig";
    private static final String __setTopSession_name = "setTopSession";
    private static final String __sortCustomEmoji_name = "sortCustomEmoji";
    private static final String __switchMessageOff_name = "switchMessageOff";
    private static final String __switchMessageOn_name = "switchMessageOn";
    public static final long serialVersionUID = 0L;
    /**
     * Type ids of this interface. The second entry is this interface's own id.
     */
    public static final String[] __ids = {"::Ice::Object", "::KK::MessageSession"};

    @Override
    public void
    cancelMessage(CancelMessageRequest reqMsg, CancelMessageResponseHolder respMsg)
        throws KKException
    {
        // A null context with explicitCtx false tells prepare to use the proxy's own default
        // context.
        cancelMessage(reqMsg, respMsg, null, false);
    }

    @Override
    public void
    cancelMessage(CancelMessageRequest reqMsg, CancelMessageResponseHolder respMsg,
                  java.util.Map<String, String> __ctx)
        throws KKException
    {
        // explicitCtx is true even when the caller passes null, so the caller's map replaces the
        // proxy's default context rather than being merged with it.
        cancelMessage(reqMsg, respMsg, __ctx, true);
    }

    private void
    cancelMessage(CancelMessageRequest reqMsg, CancelMessageResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // This operation returns a response, so it is refused up front on a oneway or datagram
        // proxy instead of waiting for a reply that never comes.
        __checkTwowayOnly(__cancelMessage_name);
        // The synchronous form is begin_ with synchronous set to true and no callback, followed at
        // once by end_, which blocks until the reply or a failure.
        end_cancelMessage(respMsg, begin_cancelMessage(reqMsg, __ctx, __explicitCtx, true, null));
    }

    @Override
    public Ice.AsyncResult begin_cancelMessage(CancelMessageRequest reqMsg)
    {
        // Asynchronous overloads always pass synchronous as false. explicitCtx is true only in the
        // overloads that take a context map.
        return begin_cancelMessage(reqMsg, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_cancelMessage(CancelMessageRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_cancelMessage(reqMsg, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_cancelMessage(CancelMessageRequest reqMsg, Ice.Callback __cb)
    {
        return begin_cancelMessage(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_cancelMessage(CancelMessageRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_cancelMessage(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_cancelMessage(CancelMessageRequest reqMsg, Callback_MessageSession_cancelMessage __cb)
    {
        return begin_cancelMessage(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_cancelMessage(CancelMessageRequest reqMsg, java.util.Map<String, String> __ctx, Callback_MessageSession_cancelMessage __cb)
    {
        return begin_cancelMessage(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_cancelMessage(CancelMessageRequest reqMsg,
                                               Functional_GenericCallback1<CancelMessageResponse> __responseCb,
                                               Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                               Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        // With no sent callback supplied, null is passed, and no notification is made when the
        // request leaves the client.
        return begin_cancelMessage(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_cancelMessage(CancelMessageRequest reqMsg,
                                               Functional_GenericCallback1<CancelMessageResponse> __responseCb,
                                               Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                               Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                               Functional_BoolCallback __sentCb)
    {
        return begin_cancelMessage(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_cancelMessage(CancelMessageRequest reqMsg, java.util.Map<String, String> __ctx,
                                               Functional_GenericCallback1<CancelMessageResponse> __responseCb,
                                               Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                               Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_cancelMessage(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_cancelMessage(CancelMessageRequest reqMsg, java.util.Map<String, String> __ctx,
                                               Functional_GenericCallback1<CancelMessageResponse> __responseCb,
                                               Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                               Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                               Functional_BoolCallback __sentCb)
    {
        return begin_cancelMessage(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_cancelMessage(CancelMessageRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
                                                Functional_GenericCallback1<CancelMessageResponse> __responseCb,
                                                Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                Functional_BoolCallback __sentCb)
    {
        // Wraps the three functional callbacks and the optional sent callback in one callback
        // object. Its completion routes back through __cancelMessage_completed, so lambdas and
        // typed callbacks decode the reply the same way.
        return begin_cancelMessage(reqMsg, __ctx, __explicitCtx, __synchronous,
                                   new Functional_TwowayCallbackArg1UE<CancelMessageResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb) {
            @Override
            public final void __completed(Ice.AsyncResult __result)
            {
                MessageSessionPrxHelper.__cancelMessage_completed(this, __result);
            }
        });
    }

    private Ice.AsyncResult begin_cancelMessage(CancelMessageRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // The check runs again here because the begin_ overloads reach this method without passing
        // through the synchronous path.
        __checkAsyncTwowayOnly(__cancelMessage_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__cancelMessage_name, __cb);
        try
        {
            // Normal mode marks the operation as not idempotent, so Ice will not retry it
            // automatically once the request may already have reached the server.
            __result.prepare(__cancelMessage_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            // The steps must stay in this order: open the encapsulation, write the request, close
            // it, then send. Writing after endWriteParams or invoking before it produces a
            // malformed request.
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            __result.abort(__ex);
        }
        // The result is returned even after abort, so the caller always has an AsyncResult to pass
        // to end_.
        return __result;
    }

    @Override
    public void end_cancelMessage(CancelMessageResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Rejects a result that came from a different proxy or from another operation. The name
        // passed here must equal the one used in begin_.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __cancelMessage_name);
        try
        {
            // __wait blocks until the call completes and returns false only when the server
            // answered with a user exception. Local failures, including those stored by abort, are
            // raised from here instead.
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
                }
                catch(KKException __ex)
                {
                    // KKException is the one user exception this operation declares, so it reaches
                    // the caller unchanged.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // The signature can only declare KKException, so any other user exception the
                    // server sends is wrapped in UnknownUserException, which keeps its type name
                    // and the original as cause.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // Each call replaces the holder's previous value with a fresh response object, so an
            // earlier value is never partly overwritten.
            respMsg.value = new CancelMessageResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            // Runs on success and on every exception path, so the message buffers are returned to
            // the cache even when reading or rethrowing fails.
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Shared completion path for all callback-based begin_ forms. The proxy is taken from the
     * result, so this works from a static context.
     */
    public static void __cancelMessage_completed(Ice.TwowayCallbackArg1UE<CancelMessageResponse> __cb, Ice.AsyncResult __result)
    {
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        CancelMessageResponseHolder respMsg = new CancelMessageResponseHolder();
        try
        {
            __proxy.end_cancelMessage(respMsg, __result);
        }
        catch(Ice.UserException __ex)
        {
            // Each failure branch returns at once, so a callback gets exactly one of exception or
            // response, never both.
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
        // Reached only when end_cancelMessage returned normally, so respMsg.value is filled in.
        __cb.response(respMsg.value);
    }

    /**
     * cancelMessageByAdmin follows the same context, two-way and synchronous rules as
     * cancelMessage.
     */
    @Override
    public void
    cancelMessageByAdmin(CancelMessageByAdminRequest reqMsg, CancelMessageByAdminResponseHolder respMsg)
        throws KKException
    {
        cancelMessageByAdmin(reqMsg, respMsg, null, false);
    }

    @Override
    public void
    cancelMessageByAdmin(CancelMessageByAdminRequest reqMsg, CancelMessageByAdminResponseHolder respMsg,
                         java.util.Map<String, String> __ctx)
        throws KKException
    {
        cancelMessageByAdmin(reqMsg, respMsg, __ctx, true);
    }

    private void
    cancelMessageByAdmin(CancelMessageByAdminRequest reqMsg, CancelMessageByAdminResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__cancelMessageByAdmin_name);
        end_cancelMessageByAdmin(respMsg, begin_cancelMessageByAdmin(reqMsg, __ctx, __explicitCtx, true, null));
    }

    @Override
    public Ice.AsyncResult begin_cancelMessageByAdmin(CancelMessageByAdminRequest reqMsg)
    {
        return begin_cancelMessageByAdmin(reqMsg, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_cancelMessageByAdmin(CancelMessageByAdminRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_cancelMessageByAdmin(reqMsg, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_cancelMessageByAdmin(CancelMessageByAdminRequest reqMsg, Ice.Callback __cb)
    {
        return begin_cancelMessageByAdmin(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_cancelMessageByAdmin(CancelMessageByAdminRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_cancelMessageByAdmin(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_cancelMessageByAdmin(CancelMessageByAdminRequest reqMsg, Callback_MessageSession_cancelMessageByAdmin __cb)
    {
        return begin_cancelMessageByAdmin(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_cancelMessageByAdmin(CancelMessageByAdminRequest reqMsg, java.util.Map<String, String> __ctx, Callback_MessageSession_cancelMessageByAdmin __cb)
    {
        return begin_cancelMessageByAdmin(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_cancelMessageByAdmin(CancelMessageByAdminRequest reqMsg,
                                                      Functional_GenericCallback1<CancelMessageByAdminResponse> __responseCb,
                                                      Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                      Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_cancelMessageByAdmin(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_cancelMessageByAdmin(CancelMessageByAdminRequest reqMsg,
                                                      Functional_GenericCallback1<CancelMessageByAdminResponse> __responseCb,
                                                      Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                      Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                      Functional_BoolCallback __sentCb)
    {
        return begin_cancelMessageByAdmin(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_cancelMessageByAdmin(CancelMessageByAdminRequest reqMsg, java.util.Map<String, String> __ctx,
                                                      Functional_GenericCallback1<CancelMessageByAdminResponse> __responseCb,
                                                      Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                      Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_cancelMessageByAdmin(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_cancelMessageByAdmin(CancelMessageByAdminRequest reqMsg, java.util.Map<String, String> __ctx,
                                                      Functional_GenericCallback1<CancelMessageByAdminResponse> __responseCb,
                                                      Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                      Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                      Functional_BoolCallback __sentCb)
    {
        return begin_cancelMessageByAdmin(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_cancelMessageByAdmin(CancelMessageByAdminRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
                                                       Functional_GenericCallback1<CancelMessageByAdminResponse> __responseCb,
                                                       Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                       Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                       Functional_BoolCallback __sentCb)
    {
        return begin_cancelMessageByAdmin(reqMsg, __ctx, __explicitCtx, __synchronous,
                                          new Functional_TwowayCallbackArg1UE<CancelMessageByAdminResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb) {
            @Override
            public final void __completed(Ice.AsyncResult __result)
            {
                MessageSessionPrxHelper.__cancelMessageByAdmin_completed(this, __result);
            }
        });
    }

    private Ice.AsyncResult begin_cancelMessageByAdmin(CancelMessageByAdminRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Same two-way restriction as the synchronous path, for callers that start here directly.
        __checkAsyncTwowayOnly(__cancelMessageByAdmin_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__cancelMessageByAdmin_name, __cb);
        try
        {
            // Sent in Normal mode as well, so it is never retried automatically after it may have
            // reached the server.
            __result.prepare(__cancelMessageByAdmin_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // As with cancelMessage, failures are stored in the result for end_ or the callback to
            // report.
            __result.abort(__ex);
        }
        return __result;
    }

    @Override
    public void end_cancelMessageByAdmin(CancelMessageByAdminResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __cancelMessageByAdmin_name);
        try
        {
            // False only when the server answered with a user exception.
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
                    // Any user exception other than KKException is wrapped, since only KKException
                    // may be thrown here.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            respMsg.value = new CancelMessageByAdminResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            // Buffers are returned to the cache on every exit path.
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion path for cancelMessageByAdmin callbacks. It delivers either one exception or one
     * response.
     */
    public static void __cancelMessageByAdmin_completed(Ice.TwowayCallbackArg1UE<CancelMessageByAdminResponse> __cb, Ice.AsyncResult __result)
    {
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        CancelMessageByAdminResponseHolder respMsg = new CancelMessageByAdminResponseHolder();
        try
        {
            __proxy.end_cancelMessageByAdmin(respMsg, __result);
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

    /**
     * cancelTopSession uses the same overload layout: a null context with explicitCtx false means
     * the proxy's default context.
     */
    @Override
    public void
    cancelTopSession(CancelTopSessionRequest reqMsg, CancelTopSessionResponseHolder respMsg)
        throws KKException
    {
        cancelTopSession(reqMsg, respMsg, null, false);
    }

    @Override
    public void
    cancelTopSession(CancelTopSessionRequest reqMsg, CancelTopSessionResponseHolder respMsg,
                     java.util.Map<String, String> __ctx)
        throws KKException
    {
        // Passing true makes the given map, even a null one, replace the proxy's default context.
        cancelTopSession(reqMsg, respMsg, __ctx, true);
    }

    private void
    cancelTopSession(CancelTopSessionRequest reqMsg, CancelTopSessionResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Refused on a oneway or datagram proxy because a reply is expected.
        __checkTwowayOnly(__cancelTopSession_name);
        // Blocks until the reply arrives or the call fails.
        end_cancelTopSession(respMsg, begin_cancelTopSession(reqMsg, __ctx, __explicitCtx, true, null));
    }

    @Override
    public Ice.AsyncResult begin_cancelTopSession(CancelTopSessionRequest reqMsg)
    {
        // Asynchronous forms never set synchronous. Only the overloads that take a map set
        // explicitCtx.
        return begin_cancelTopSession(reqMsg, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_cancelTopSession(CancelTopSessionRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_cancelTopSession(reqMsg, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_cancelTopSession(CancelTopSessionRequest reqMsg, Ice.Callback __cb)
    {
        return begin_cancelTopSession(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_cancelTopSession(CancelTopSessionRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_cancelTopSession(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_cancelTopSession(CancelTopSessionRequest reqMsg, Callback_MessageSession_cancelTopSession __cb)
    {
        return begin_cancelTopSession(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_cancelTopSession(CancelTopSessionRequest reqMsg, java.util.Map<String, String> __ctx, Callback_MessageSession_cancelTopSession __cb)
    {
        return begin_cancelTopSession(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_cancelTopSession(CancelTopSessionRequest reqMsg,
                                                  Functional_GenericCallback1<CancelTopSessionResponse> __responseCb,
                                                  Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                  Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_cancelTopSession(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_cancelTopSession(CancelTopSessionRequest reqMsg,
                                                  Functional_GenericCallback1<CancelTopSessionResponse> __responseCb,
                                                  Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                  Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                  Functional_BoolCallback __sentCb)
    {
        return begin_cancelTopSession(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_cancelTopSession(CancelTopSessionRequest reqMsg, java.util.Map<String, String> __ctx,
                                                  Functional_GenericCallback1<CancelTopSessionResponse> __responseCb,
                                                  Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                  Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_cancelTopSession(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_cancelTopSession(CancelTopSessionRequest reqMsg, java.util.Map<String, String> __ctx,
                                                  Functional_GenericCallback1<CancelTopSessionResponse> __responseCb,
                                                  Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                  Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                  Functional_BoolCallback __sentCb)
    {
        return begin_cancelTopSession(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

}
