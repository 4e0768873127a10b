package KK;

import Ice.AsyncResult;
import Ice.Callback;
import Ice.FormatType;
import Ice.LocalException;
import Ice.ObjectPrxHelperBase;
import Ice.OperationMode;
import Ice.SystemException;
import Ice.TwowayCallbackArg1UE;
import Ice.UnknownUserException;
import Ice.UserException;

import IceInternal.BasicStream;
import IceInternal.CallbackBase;
import IceInternal.Functional_BoolCallback;
import IceInternal.Functional_GenericCallback1;
import IceInternal.Functional_TwowayCallbackArg1UE;
import IceInternal.OutgoingAsync;

/**
 * Client proxy for MessageSession. Each operation has blocking calls, begin_ overloads that start
 * the call without waiting, and an end_ method that collects the reply. All of them funnel into
 * one private begin_ that writes the request.
 */
public final class MessageSessionPrxHelper extends ObjectPrxHelperBase implements MessageSessionPrx
{
    @Override
    public AsyncResult begin_getSessionListNew(GetSessionListRequestNew reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetSessionListResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        // Passing a context map, even a null one, sets the explicit-context flag to true.
        // Overloads without a context pass null and false instead.
        return begin_getSessionListNew(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private AsyncResult begin_getSessionListNew(GetSessionListRequestNew reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<GetSessionListResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        // Wraps the separate response, user-exception, exception and sent lambdas in one callback
        // object. Its __completed hook hands the finished result to the static completion helper
        // below.
        return begin_getSessionListNew(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<GetSessionListResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                @Override
                public final void __completed(AsyncResult __result)
                {
                    MessageSessionPrxHelper.__getSessionListNew_completed(this, __result);
                }
            });
    }

    private AsyncResult begin_getSessionListNew(GetSessionListRequestNew reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb)
    {
        // Rejects oneway, datagram and batch proxies before anything is sent. This operation
        // returns a response, so it needs a reply.
        __checkAsyncTwowayOnly("getSessionListNew");
        // The operation name here must match the one given to prepare and to OutgoingAsync.check
        // in end_getSessionListNew. If it differs, check rejects the result.
        OutgoingAsync __result = getOutgoingAsync("getSessionListNew", __cb);
        try
        {
            // Must come before the parameters are written, because it sets up the outgoing message
            // that startWriteParams appends to.
            __result.prepare("getSessionListNew", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
            reqMsg.__write(__os);
            __result.endWriteParams();
            // Sends only after endWriteParams has closed the parameter encapsulation.
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Errors raised while preparing, writing or sending are not thrown from begin_. They
            // are stored in the returned result and show up in end_ or in the exception callback.
            __result.abort(__ex);
        }
        return __result;
    }

    @Override
    public void end_getSessionListNew(GetSessionListResponseHolder respMsg, AsyncResult __iresult)
        throws KKException
    {
        // Confirms the result came from this proxy and this operation. Passing a result from
        // another call fails here, before any waiting.
        OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "getSessionListNew");
        try
        {
            // Blocks until the reply arrives. False means the reply carries a user exception
            // instead of results.
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
                }
                catch(KKException __ex)
                {
                    // KKException is the only user exception this operation declares, so it
                    // reaches the caller unchanged.
                    throw __ex;
                }
                catch(UserException __ex)
                {
                    // Any other user exception is not in the method's throws clause, so it is
                    // wrapped, keeping its Ice type name.
                    throw new UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            BasicStream __is = __result.startReadParams();
            // The holder gets a fresh response object only on success. After an exception it keeps
            // whatever value it had before.
            respMsg.value = new GetSessionListResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Runs on success and on every exception path, so the message buffers are handed
                // back once the reply has been read or abandoned.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion step for the lambda-style begin_ overloads. It runs end_ on the callback's behalf
     * and turns the outcome into exactly one call: either exception or response.
     */
    public static void __getSessionListNew_completed(TwowayCallbackArg1UE<GetSessionListResponse> __cb, AsyncResult __result)
    {
        // The proxy is read back from the result rather than captured, so this static method
        // serves every instance.
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        GetSessionListResponseHolder respMsg = new GetSessionListResponseHolder();
        try
        {
            __proxy.end_getSessionListNew(respMsg, __result);
        }
        catch(UserException __ex)
        {
            __cb.exception(__ex);
            // Return so that response is never called after a failure.
            return;
        }
        catch(LocalException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch(SystemException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        // Reached only when end_ threw nothing, so respMsg.value is the newly read response.
        __cb.response(respMsg.value);
    }

    @Override
    public void getSessionMember(GetSessionMemberRequest reqMsg, GetSessionMemberResponseHolder respMsg)
        throws KKException
    {
        // Blocking form that uses the proxy's default context. The flag is false because the
        // caller gave no map.
        getSessionMember(reqMsg, respMsg, null, false);
    }

    @Override
    public void getSessionMember(GetSessionMemberRequest reqMsg, GetSessionMemberResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        getSessionMember(reqMsg, respMsg, __ctx, true);
    }

    private void getSessionMember(GetSessionMemberRequest reqMsg, GetSessionMemberResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Checked here as well as in begin_, so a oneway proxy fails before a call is started just
        // to be waited on.
        __checkTwowayOnly("getSessionMember");
        // Runs the asynchronous path with synchronous set to true and no callback, then blocks in
        // end_getSessionMember. Its KKException therefore propagates straight to the caller.
        end_getSessionMember(respMsg, begin_getSessionMember(reqMsg, __ctx, __explicitCtx, true, null));
    }

    @Override
    public AsyncResult begin_getSessionMember(GetSessionMemberRequest reqMsg)
    {
        // The null context with false means the proxy's default context. The overloads that take a
        // map pass true.
        return begin_getSessionMember(reqMsg, null, false, false, null);
    }

    @Override
    public AsyncResult begin_getSessionMember(GetSessionMemberRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_getSessionMember(reqMsg, __ctx, true, false, null);
    }

    @Override
    public AsyncResult begin_getSessionMember(GetSessionMemberRequest reqMsg, Callback __cb)
    {
        // The generic Callback and the typed Callback_MessageSession_getSessionMember both go to
        // the same CallbackBase path. They differ only in how the reply is handed back.
        return begin_getSessionMember(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_getSessionMember(GetSessionMemberRequest reqMsg, java.util.Map<String, String> __ctx, Callback __cb)
    {
        return begin_getSessionMember(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_getSessionMember(GetSessionMemberRequest reqMsg, Callback_MessageSession_getSessionMember __cb)
    {
        return begin_getSessionMember(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_getSessionMember(GetSessionMemberRequest reqMsg, java.util.Map<String, String> __ctx, Callback_MessageSession_getSessionMember __cb)
    {
        return begin_getSessionMember(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_getSessionMember(GetSessionMemberRequest reqMsg, Functional_GenericCallback1<GetSessionMemberResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        // No sent callback is given, so none is invoked when the request goes out.
        return begin_getSessionMember(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_getSessionMember(GetSessionMemberRequest reqMsg, Functional_GenericCallback1<GetSessionMemberResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_getSessionMember(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public AsyncResult begin_getSessionMember(GetSessionMemberRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetSessionMemberResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getSessionMember(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_getSessionMember(GetSessionMemberRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetSessionMemberResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_getSessionMember(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private AsyncResult begin_getSessionMember(GetSessionMemberRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<GetSessionMemberResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        // Same wrapping as for getSessionListNew, routed to __getSessionMember_completed.
        return begin_getSessionMember(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<GetSessionMemberResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                @Override
                public final void __completed(AsyncResult __result)
                {
                    MessageSessionPrxHelper.__getSessionMember_completed(this, __result);
                }
            });
    }

    private AsyncResult begin_getSessionMember(GetSessionMemberRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb)
    {
        // Only two-way proxies can call this, because the caller waits for a
        // GetSessionMemberResponse.
        __checkAsyncTwowayOnly("getSessionMember");
        OutgoingAsync __result = getOutgoingAsync("getSessionMember", __cb);
        try
        {
            // Prepare first, then write the parameters, then send. Invoking before endWriteParams
            // would send an unfinished request.
            __result.prepare("getSessionMember", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Stored in the result instead of thrown. The caller sees the error when calling
            // end_getSessionMember or through the callback.
            __result.abort(__ex);
        }
        return __result;
    }

    @Override
    public void end_getSessionMember(GetSessionMemberResponseHolder respMsg, AsyncResult __iresult)
        throws KKException
    {
        // The operation name must be the same string used in begin_getSessionMember, or the result
        // is rejected.
        OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "getSessionMember");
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
                    // Declared user exception, passed through unchanged.
                    throw __ex;
                }
                catch(UserException __ex)
                {
                    // Undeclared user exceptions become UnknownUserException with the original
                    // name and cause.
                    throw new UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            BasicStream __is = __result.startReadParams();
            respMsg.value = new GetSessionMemberResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Runs whether the read succeeded or threw.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Converts the outcome of end_getSessionMember into a single response or exception call on the
     * wrapped lambdas.
     */
    public static void __getSessionMember_completed(TwowayCallbackArg1UE<GetSessionMemberResponse> __cb, AsyncResult __result)
    {
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        GetSessionMemberResponseHolder respMsg = new GetSessionMemberResponseHolder();
        try
        {
            __proxy.end_getSessionMember(respMsg, __result);
        }
        catch(UserException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch(LocalException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch(SystemException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        // Runs only when no exception was caught above.
        __cb.response(respMsg.value);
    }

    @Override
    public void getSessionMessage(GetSessionMessageRequest reqMsg, GetSessionMessageResponseHolder respMsg)
        throws KKException
    {
        getSessionMessage(reqMsg, respMsg, null, false);
    }

    @Override
    public void getSessionMessage(GetSessionMessageRequest reqMsg, GetSessionMessageResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        getSessionMessage(reqMsg, respMsg, __ctx, true);
    }

    private void getSessionMessage(GetSessionMessageRequest reqMsg, GetSessionMessageResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Fails early on proxies that cannot get a reply, before a call is started just to be
        // waited on.
        __checkTwowayOnly("getSessionMessage");
        // Blocking call built from begin_ with synchronous set to true, followed right away by
        // end_.
        end_getSessionMessage(respMsg, begin_getSessionMessage(reqMsg, __ctx, __explicitCtx, true, null));
    }

    @Override
    public AsyncResult begin_getSessionMessage(GetSessionMessageRequest reqMsg)
    {
        // Default context; the explicit-context flag stays false.
        return begin_getSessionMessage(reqMsg, null, false, false, null);
    }

    @Override
    public AsyncResult begin_getSessionMessage(GetSessionMessageRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_getSessionMessage(reqMsg, __ctx, true, false, null);
    }

    @Override
    public AsyncResult begin_getSessionMessage(GetSessionMessageRequest reqMsg, Callback __cb)
    {
        return begin_getSessionMessage(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_getSessionMessage(GetSessionMessageRequest reqMsg, java.util.Map<String, String> __ctx, Callback __cb)
    {
        return begin_getSessionMessage(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_getSessionMessage(GetSessionMessageRequest reqMsg, Callback_MessageSession_getSessionMessage __cb)
    {
        return begin_getSessionMessage(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_getSessionMessage(GetSessionMessageRequest reqMsg, java.util.Map<String, String> __ctx, Callback_MessageSession_getSessionMessage __cb)
    {
        return begin_getSessionMessage(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_getSessionMessage(GetSessionMessageRequest reqMsg, Functional_GenericCallback1<GetSessionMessageResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getSessionMessage(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_getSessionMessage(GetSessionMessageRequest reqMsg, Functional_GenericCallback1<GetSessionMessageResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_getSessionMessage(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public AsyncResult begin_getSessionMessage(GetSessionMessageRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetSessionMessageResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getSessionMessage(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_getSessionMessage(GetSessionMessageRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetSessionMessageResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_getSessionMessage(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private AsyncResult begin_getSessionMessage(GetSessionMessageRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<GetSessionMessageResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        // Lambda callbacks are bundled and routed to __getSessionMessage_completed.
        return begin_getSessionMessage(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<GetSessionMessageResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                @Override
                public final void __completed(AsyncResult __result)
                {
                    MessageSessionPrxHelper.__getSessionMessage_completed(this, __result);
                }
            });
    }

    private AsyncResult begin_getSessionMessage(GetSessionMessageRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("getSessionMessage");
        OutgoingAsync __result = getOutgoingAsync("getSessionMessage", __cb);
        try
        {
            // Same order as the other operations: prepare, write the parameters, close them, then
            // send.
            __result.prepare("getSessionMessage", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Failures go into the returned result, not up the begin_ call.
            __result.abort(__ex);
        }
        return __result;
    }

    @Override
    public void end_getSessionMessage(GetSessionMessageResponseHolder respMsg, AsyncResult __iresult)
        throws KKException
    {
        // Ties the result to this proxy and the getSessionMessage operation.
        OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "getSessionMessage");
        try
        {
            if(!__result.__wait())
            {
                try
                {
                    // Rethrows whatever user exception the reply carried, so the catch clauses
                    // below can sort it.
                    __result.throwUserException();
                }
                catch(KKException __ex)
                {
                    throw __ex;
                }
                catch(UserException __ex)
                {
                    // Wraps user exceptions other than KKException, since only KKException is
                    // declared.
                    throw new UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            BasicStream __is = __result.startReadParams();
            respMsg.value = new GetSessionMessageResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Returns the buffers on every exit path.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Ensures the lambdas see exactly one outcome per call: a response or one exception.
     */
    public static void __getSessionMessage_completed(TwowayCallbackArg1UE<GetSessionMessageResponse> __cb, AsyncResult __result)
    {
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        GetSessionMessageResponseHolder respMsg = new GetSessionMessageResponseHolder();
        try
        {
            __proxy.end_getSessionMessage(respMsg, __result);
        }
        catch(UserException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch(LocalException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch(SystemException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        // The holder is filled only when end_getSessionMessage returned normally.
        __cb.response(respMsg.value);
    }

    @Override
    public void queryCustomEmoji(QueryCustomEmojiRequest reqMsg, QueryCustomEmojiResponseHolder respMsg)
        throws KKException
    {
        queryCustomEmoji(reqMsg, respMsg, null, false);
    }

    @Override
    public void queryCustomEmoji(QueryCustomEmojiRequest reqMsg, QueryCustomEmojiResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        queryCustomEmoji(reqMsg, respMsg, __ctx, true);
    }

    private void queryCustomEmoji(QueryCustomEmojiRequest reqMsg, QueryCustomEmojiResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Oneway and batch proxies are refused before the blocking call starts.
        __checkTwowayOnly("queryCustomEmoji");
        // Blocking form: begins with synchronous set to true and no callback, then waits in
        // end_queryCustomEmoji.
        end_queryCustomEmoji(respMsg, begin_queryCustomEmoji(reqMsg, __ctx, __explicitCtx, true, null));
    }

    @Override
    public AsyncResult begin_queryCustomEmoji(QueryCustomEmojiRequest reqMsg)
    {
        // No context map given, so the flag is false.
        return begin_queryCustomEmoji(reqMsg, null, false, false, null);
    }

    @Override
    public AsyncResult begin_queryCustomEmoji(QueryCustomEmojiRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        // A map was given, even if it is null, so the flag is true.
        return begin_queryCustomEmoji(reqMsg, __ctx, true, false, null);
    }

    @Override
    public AsyncResult begin_queryCustomEmoji(QueryCustomEmojiRequest reqMsg, Callback __cb)
    {
        return begin_queryCustomEmoji(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_queryCustomEmoji(QueryCustomEmojiRequest reqMsg, java.util.Map<String, String> __ctx, Callback __cb)
    {
        return begin_queryCustomEmoji(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_queryCustomEmoji(QueryCustomEmojiRequest reqMsg, Callback_MessageSession_queryCustomEmoji __cb)
    {
        return begin_queryCustomEmoji(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_queryCustomEmoji(QueryCustomEmojiRequest reqMsg, java.util.Map<String, String> __ctx, Callback_MessageSession_queryCustomEmoji __cb)
    {
        return begin_queryCustomEmoji(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_queryCustomEmoji(QueryCustomEmojiRequest reqMsg, Functional_GenericCallback1<QueryCustomEmojiResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        // Lambda overload without a sent callback; null is passed in that slot.
        return begin_queryCustomEmoji(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_queryCustomEmoji(QueryCustomEmojiRequest reqMsg, Functional_GenericCallback1<QueryCustomEmojiResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_queryCustomEmoji(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public AsyncResult begin_queryCustomEmoji(QueryCustomEmojiRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<QueryCustomEmojiResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        // Context given explicitly, with no sent callback.
        return begin_queryCustomEmoji(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

}
