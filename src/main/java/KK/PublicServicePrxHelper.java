/*
 * Client-side proxy for the remote PublicService interface, which has sixteen request/response
 * operations. Each operation is offered in three forms: blocking calls, begin_ calls that start an
 * asynchronous request, and an end_ call that waits for and decodes the reply. Every public
 * overload funnels into one private begin_ method per operation. That method checks that the proxy
 * is twoway, marshals the request struct into an Ice OutgoingAsync and invokes it. The matching
 * end_ waits on that same OutgoingAsync, maps user exceptions and unmarshals the response into a
 * holder. Blocking calls are begin_ with the synchronous flag set, followed at once by end_, while
 * callback calls reach end_ through a static _completed helper once Ice reports completion.
 */
package KK;

import IceInternal.Functional_TwowayCallbackArg1UE;

/**
 * Extends Ice's base proxy class, which supplies the reference, the twoway checks,
 * getOutgoingAsync and the cast helpers used below; being final, none of the marshaling paths here
 * can be overridden by a subclass.
 */
public final class PublicServicePrxHelper extends Ice.ObjectPrxHelperBase implements PublicServicePrx
{
    /**
     * Blocking form without a context: it passes null with explicitCtx false, so the proxy's own
     * context is sent. On success respMsg.value holds the decoded reply; otherwise KKException or
     * an Ice local exception is thrown.
     */
    public void
    cancelServiceMessage(CancelServiceMessageRequest reqMsg, CancelServiceMessageResponseHolder respMsg)
        throws KKException
    {
        cancelServiceMessage(reqMsg, respMsg, null, false);
    }

    /**
     * Blocking form with a caller context: explicitCtx is set to true, so __ctx replaces the
     * proxy's default context for this one call, even when the map is empty.
     */
    public void
    cancelServiceMessage(CancelServiceMessageRequest reqMsg, CancelServiceMessageResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        cancelServiceMessage(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Shared blocking body. It runs the asynchronous path with the synchronous flag and no
     * callback, then calls end_ at once, so the calling thread waits inside end_ until the reply
     * or a failure arrives.
     */
    private void
    cancelServiceMessage(CancelServiceMessageRequest reqMsg, CancelServiceMessageResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Fails fast, before any request is built, if the proxy is oneway, batch or datagram,
        // because such a proxy cannot deliver the reply that respMsg needs.
        __checkTwowayOnly(__cancelServiceMessage_name);
        // Nesting order matters: begin_ must return the OutgoingAsync before end_ can wait on it.
        // A failure during sending is stored in that result by abort and is rethrown here by end_.
        end_cancelServiceMessage(respMsg, begin_cancelServiceMessage(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Starts the call without a context or callback. The caller later passes the returned
     * AsyncResult to end_cancelServiceMessage to get the response or the exception.
     */
    public Ice.AsyncResult
    begin_cancelServiceMessage(CancelServiceMessageRequest reqMsg)
    {
        return begin_cancelServiceMessage(reqMsg, null, false, false, null);
    }

    /**
     * Context-only asynchronous start: the map travels with this request alone because explicitCtx
     * is true. There is no callback, so completion is observed only through
     * end_cancelServiceMessage or the AsyncResult.
     */
    public Ice.AsyncResult
    begin_cancelServiceMessage(CancelServiceMessageRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_cancelServiceMessage(reqMsg, __ctx, true, false, null);
    }

    /**
     * Generic Ice.Callback variant. That callback receives only the AsyncResult, so decoding the
     * reply still takes an end_cancelServiceMessage call with a holder.
     */
    public Ice.AsyncResult
    begin_cancelServiceMessage(CancelServiceMessageRequest reqMsg, Ice.Callback __cb)
    {
        return begin_cancelServiceMessage(reqMsg, null, false, false, __cb);
    }

    /**
     * Generic callback plus context; forwards (reqMsg, __ctx, true, false, __cb), with false
     * meaning asynchronous.
     */
    public Ice.AsyncResult
    begin_cancelServiceMessage(CancelServiceMessageRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_cancelServiceMessage(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed callback variant. Callback_PublicService_cancelServiceMessage is passed straight
     * through as the CallbackBase and handed to getOutgoingAsync, the same way the other callback
     * kinds are.
     */
    public Ice.AsyncResult
    begin_cancelServiceMessage(CancelServiceMessageRequest reqMsg, Callback_PublicService_cancelServiceMessage __cb)
    {
        return begin_cancelServiceMessage(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_cancelServiceMessage(CancelServiceMessageRequest reqMsg, java.util.Map<String, String> __ctx, Callback_PublicService_cancelServiceMessage __cb)
    {
        return begin_cancelServiceMessage(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Functional form with response, user-exception and general-exception handlers. The sent
     * handler is passed as null, so no sent notification is requested.
     */
    public Ice.AsyncResult begin_cancelServiceMessage(CancelServiceMessageRequest reqMsg, IceInternal.Functional_GenericCallback1<CancelServiceMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_cancelServiceMessage(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    /**
     * Adds a sent handler, which Ice calls with a boolean once the request has been written out.
     * There is still no context, so explicitCtx stays false.
     */
    public Ice.AsyncResult begin_cancelServiceMessage(CancelServiceMessageRequest reqMsg, IceInternal.Functional_GenericCallback1<CancelServiceMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_cancelServiceMessage(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Functional handlers plus a context; explicitCtx becomes true and the sent handler is null.
     */
    public Ice.AsyncResult begin_cancelServiceMessage(CancelServiceMessageRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<CancelServiceMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_cancelServiceMessage(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    /**
     * Widest functional overload for cancelServiceMessage; every argument is forwarded unchanged,
     * with explicitCtx true.
     */
    public Ice.AsyncResult begin_cancelServiceMessage(CancelServiceMessageRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<CancelServiceMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_cancelServiceMessage(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Adapts the separate functional handlers into one Functional_TwowayCallbackArg1UE object, so
     * the core begin_ only deals with a single CallbackBase. The anonymous subclass supplies the
     * completion step.
     */
    private Ice.AsyncResult begin_cancelServiceMessage(CancelServiceMessageRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<CancelServiceMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_cancelServiceMessage(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<CancelServiceMessageResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            // Runs when Ice reports completion. It passes itself as the typed callback, so the
            // static helper can call end_ and then route the outcome to response or exception.
            public final void __completed(Ice.AsyncResult __result)
            {
                PublicServicePrxHelper.__cancelServiceMessage_completed(this, __result);
            }
        });
    }

    /**
     * Core of every cancelServiceMessage call, blocking or asynchronous. It builds, marshals and
     * sends the request, and returns the OutgoingAsync even when sending failed.
     */
    private Ice.AsyncResult
    begin_cancelServiceMessage(CancelServiceMessageRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Rejects a non-twoway proxy before an OutgoingAsync exists; this also guards the
        // asynchronous paths that never pass through the blocking wrapper's check.
        __checkAsyncTwowayOnly(__cancelServiceMessage_name);
        // Obtains the per-call result object, bound to this proxy, the operation name and the
        // callback. end_ later matches that name to reject results that belong to other
        // operations.
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__cancelServiceMessage_name, __cb);
        try
        {
            // Normal mode marks the operation as not idempotent, so Ice does not transparently
            // retry it once the request may have reached the server. The explicitCtx flag, not
            // whether __ctx is null, decides whether __ctx or the proxy's context is sent.
            __result.prepare(__cancelServiceMessage_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            // Opens the parameter encapsulation; DefaultFormat leaves the class encoding format to
            // the communicator's configuration.
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // reqMsg writes its own fields. A null reqMsg throws NullPointerException here; that
            // is not an Ice.Exception, so it leaves begin_ directly instead of being stored by
            // abort.
            reqMsg.__write(__os);
            // Closes the request encapsulation so its size is fixed before sending.
            __result.endWriteParams();
            // Sends the request, or queues it if the connection is not ready yet. On the blocking
            // path the reply is awaited later in end_, not here.
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Records the failure inside the result instead of throwing, so begin_ callers get an
            // AsyncResult either way and see the exception from end_ or through their callback.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Completes a call started by begin_cancelServiceMessage and blocks until the reply arrives.
     * respMsg must be non-null. Its value is not touched when the call fails before decoding
     * starts.
     */
    public void
    end_cancelServiceMessage(CancelServiceMessageResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Validates that __iresult came from this proxy and this operation. A result from another
        // operation or proxy fails here, before any waiting.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __cancelServiceMessage_name);
        try
        {
            // __wait blocks until completion and throws any local failure, such as a timeout or a
            // lost connection. It returns false only when the server answered with a user
            // exception.
            if(!__result.__wait())
            {
                try
                {
                    // Decodes the user exception carried in the reply and throws it, so the catch
                    // clauses below can sort it by type.
                    __result.throwUserException();
                }
                catch(KKException __ex)
                {
                    // KKException is declared in the throws clause, so it reaches the caller
                    // unchanged.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Any other user exception is not declared by this operation. It is wrapped in
                    // UnknownUserException together with its type id; that is a local exception
                    // and needs no throws clause.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            // Reached only on success: opens the reply encapsulation that holds the response.
            IceInternal.BasicStream __is = __result.startReadParams();
            // A fresh response object is created for each call, so a response object the caller
            // still holds from an earlier call is not overwritten in place.
            respMsg.value = new CancelServiceMessageResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            // The finally block runs on every exit, including exceptions thrown while reading, so
            // the message buffers are handed back to Ice's cache for reuse.
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Static bridge used by the callback wrappers. It decodes the finished call through the proxy
     * stored in the result, then delivers either the response or one exception to __cb.
     */
    public static void __cancelServiceMessage_completed(Ice.TwowayCallbackArg1UE<CancelServiceMessageResponse> __cb, Ice.AsyncResult __result)
    {
        // The proxy is read back from the result rather than captured, so this static method can
        // serve any PublicServicePrx instance.
        PublicServicePrx __proxy = (PublicServicePrx)__result.getProxy();
        // A throwaway holder receives the decoded response; its value is passed on only when end_
        // returns normally.
        CancelServiceMessageResponseHolder respMsg = new CancelServiceMessageResponseHolder();
        try
        {
            __proxy.end_cancelServiceMessage(respMsg, __result);
        }
        catch(Ice.UserException __ex)
        {
            // User exceptions, KKException being the one end_ declares, go to the callback's
            // exception method, and processing stops.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.LocalException __ex)
        {
            // UnknownUserException, raised by end_ for undeclared user exceptions, is a local
            // exception and lands here, together with timeouts and connection failures.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            // System exceptions get the same handling, so each of the three Ice exception branches
            // ends in __cb.exception followed by a return.
            __cb.exception(__ex);
            return;
        }
        // Reached only when end_ succeeded, so response is called at most once and never after
        // exception.
        __cb.response(respMsg.value);
    }

    /**
     * Blocking cancelTopSession with no context. reqMsg is a CancelServiceTopRequest, and the
     * decoded CancelServiceTopResponse lands in respMsg.value.
     */
    public void
    cancelTopSession(CancelServiceTopRequest reqMsg, CancelServiceTopResponseHolder respMsg)
        throws KKException
    {
        cancelTopSession(reqMsg, respMsg, null, false);
    }

    /**
     * Same blocking call, but __ctx is sent with this request only, because explicitCtx is passed
     * as true.
     */
    public void
    cancelTopSession(CancelServiceTopRequest reqMsg, CancelServiceTopResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        cancelTopSession(reqMsg, respMsg, __ctx, true);
    }

    private void
    cancelTopSession(CancelServiceTopRequest reqMsg, CancelServiceTopResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // The twoway check also runs on the blocking path, so a oneway proxy fails here rather
        // than after marshaling.
        __checkTwowayOnly(__cancelTopSession_name);
        // begin_ is called with synchronous true and a null callback; end_cancelTopSession then
        // blocks the current thread on the returned result.
        end_cancelTopSession(respMsg, begin_cancelTopSession(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Example of flag routing: begin_cancelTopSession(req) becomes (req, null, false, false,
     * null), meaning proxy context, asynchronous, no callback.
     */
    public Ice.AsyncResult
    begin_cancelTopSession(CancelServiceTopRequest reqMsg)
    {
        return begin_cancelTopSession(reqMsg, null, false, false, null);
    }

    public Ice.AsyncResult
    begin_cancelTopSession(CancelServiceTopRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_cancelTopSession(reqMsg, __ctx, true, false, null);
    }

    public Ice.AsyncResult
    begin_cancelTopSession(CancelServiceTopRequest reqMsg, Ice.Callback __cb)
    {
        return begin_cancelTopSession(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_cancelTopSession(CancelServiceTopRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_cancelTopSession(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed callback overload. No context is supplied, so the arguments passed on are (reqMsg,
     * null, false, false, __cb).
     */
    public Ice.AsyncResult
    begin_cancelTopSession(CancelServiceTopRequest reqMsg, Callback_PublicService_cancelTopSession __cb)
    {
        return begin_cancelTopSession(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_cancelTopSession(CancelServiceTopRequest reqMsg, java.util.Map<String, String> __ctx, Callback_PublicService_cancelTopSession __cb)
    {
        return begin_cancelTopSession(reqMsg, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_cancelTopSession(CancelServiceTopRequest reqMsg, IceInternal.Functional_GenericCallback1<CancelServiceTopResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_cancelTopSession(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_cancelTopSession(CancelServiceTopRequest reqMsg, IceInternal.Functional_GenericCallback1<CancelServiceTopResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_cancelTopSession(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_cancelTopSession(CancelServiceTopRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<CancelServiceTopResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_cancelTopSession(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_cancelTopSession(CancelServiceTopRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<CancelServiceTopResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_cancelTopSession(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Wraps the three functional handlers and the optional sent handler into one CallbackBase; a
     * null __sentCb is forwarded as it is.
     */
    private Ice.AsyncResult begin_cancelTopSession(CancelServiceTopRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<CancelServiceTopResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_cancelTopSession(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<CancelServiceTopResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            // Completion hook for the functional wrapper. It hands the work to
            // __cancelTopSession_completed, with this object receiving the response or the
            // exception.
            public final void __completed(Ice.AsyncResult __result)
            {
                PublicServicePrxHelper.__cancelTopSession_completed(this, __result);
            }
        });
    }

    /**
     * Core request builder for cancelTopSession; every begin_cancelTopSession overload and the
     * blocking wrapper end up here.
     */
    private Ice.AsyncResult
    begin_cancelTopSession(CancelServiceTopRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__cancelTopSession_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__cancelTopSession_name, __cb);
        try
        {
            // Uses the same name constant that end_cancelTopSession passes to check, which is how
            // a result is tied to its operation.
            __result.prepare(__cancelTopSession_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // CancelServiceTopRequest serializes itself into the open encapsulation; its field
            // layout must match what the server reads.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // A send-time Ice failure, such as no reachable endpoint, is parked in the result.
            // Callers of begin_ see it later, not as a thrown exception.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Waits for and decodes a cancelTopSession reply; __iresult must come from
     * begin_cancelTopSession on this same proxy.
     */
    public void
    end_cancelTopSession(CancelServiceTopResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __cancelTopSession_name);
        try
        {
            // A false return from __wait means a user-exception reply. Local failures are thrown
            // by __wait itself and still pass through the finally block.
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
                    // Undeclared user exceptions are converted, keeping the original as the cause
                    // and its Ice type name in the message.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // Allocates a new CancelServiceTopResponse for each reply before reading into it.
            respMsg.value = new CancelServiceTopResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Recycles the message buffers whether decoding succeeded or threw.
                __result.cacheMessageBuffers();
            }
        }
    }

    public static void __cancelTopSession_completed(Ice.TwowayCallbackArg1UE<CancelServiceTopResponse> __cb, Ice.AsyncResult __result)
    {
        // The cast expects the result to belong to a PublicServicePrx; results created by this
        // class's begin_ methods carry this proxy.
        PublicServicePrx __proxy = (PublicServicePrx)__result.getProxy();
        CancelServiceTopResponseHolder respMsg = new CancelServiceTopResponseHolder();
        try
        {
            __proxy.end_cancelTopSession(respMsg, __result);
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
        // Only a successful end_cancelTopSession reaches this line, which delivers the decoded
        // CancelServiceTopResponse.
        __cb.response(respMsg.value);
    }

    /**
     * Blocking getHistoryMessage: sends a GetServiceMessageRequest and stores the
     * GetServiceMessageResponse in respMsg.value, or throws the server's KKException.
     */
    public void
    getHistoryMessage(GetServiceMessageRequest reqMsg, GetServiceMessageResponseHolder respMsg)
        throws KKException
    {
        getHistoryMessage(reqMsg, respMsg, null, false);
    }

    public void
    getHistoryMessage(GetServiceMessageRequest reqMsg, GetServiceMessageResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        getHistoryMessage(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Private funnel for both blocking overloads. The __explicitCtx flag it receives is what tells
     * "no context given" apart from "context given".
     */
    private void
    getHistoryMessage(GetServiceMessageRequest reqMsg, GetServiceMessageResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__getHistoryMessage_name);
        // begin_ only starts the request; the waiting happens inside end_getHistoryMessage on the
        // same thread.
        end_getHistoryMessage(respMsg, begin_getHistoryMessage(reqMsg, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult
    begin_getHistoryMessage(GetServiceMessageRequest reqMsg)
    {
        return begin_getHistoryMessage(reqMsg, null, false, false, null);
    }

    /**
     * Passing a context to the asynchronous start sets explicitCtx: (req, ctx) becomes (req, ctx,
     * true, false, null).
     */
    public Ice.AsyncResult
    begin_getHistoryMessage(GetServiceMessageRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_getHistoryMessage(reqMsg, __ctx, true, false, null);
    }

    /**
     * With a plain Ice.Callback nothing is decoded automatically; end_getHistoryMessage must be
     * called on the AsyncResult the callback receives.
     */
    public Ice.AsyncResult
    begin_getHistoryMessage(GetServiceMessageRequest reqMsg, Ice.Callback __cb)
    {
        return begin_getHistoryMessage(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_getHistoryMessage(GetServiceMessageRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getHistoryMessage(reqMsg, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult
    begin_getHistoryMessage(GetServiceMessageRequest reqMsg, Callback_PublicService_getHistoryMessage __cb)
    {
        return begin_getHistoryMessage(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_getHistoryMessage(GetServiceMessageRequest reqMsg, java.util.Map<String, String> __ctx, Callback_PublicService_getHistoryMessage __cb)
    {
        return begin_getHistoryMessage(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Handler-based start: the response, user-exception and general-exception handlers are wrapped
     * later, and a null sent handler goes through.
     */
    public Ice.AsyncResult begin_getHistoryMessage(GetServiceMessageRequest reqMsg, IceInternal.Functional_GenericCallback1<GetServiceMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getHistoryMessage(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getHistoryMessage(GetServiceMessageRequest reqMsg, IceInternal.Functional_GenericCallback1<GetServiceMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getHistoryMessage(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_getHistoryMessage(GetServiceMessageRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetServiceMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getHistoryMessage(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getHistoryMessage(GetServiceMessageRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetServiceMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getHistoryMessage(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Builds the functional callback object; the type argument GetServiceMessageResponse fixes
     * what the response handler receives.
     */
    private Ice.AsyncResult begin_getHistoryMessage(GetServiceMessageRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<GetServiceMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getHistoryMessage(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<GetServiceMessageResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            public final void __completed(Ice.AsyncResult __result)
            {
                PublicServicePrxHelper.__getHistoryMessage_completed(this, __result);
            }
        });
    }

    private Ice.AsyncResult
    begin_getHistoryMessage(GetServiceMessageRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Guards the asynchronous entry points against oneway or datagram proxies, which could
        // never produce a GetServiceMessageResponse.
        __checkAsyncTwowayOnly(__getHistoryMessage_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getHistoryMessage_name, __cb);
        try
        {
            // Prepares the outgoing request. __synchronous is passed as given: true only when the
            // call came from the blocking getHistoryMessage.
            __result.prepare(__getHistoryMessage_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Marshals the request struct; the order of writes inside it defines the wire layout
            // the server must mirror.
            reqMsg.__write(__os);
            __result.endWriteParams();
            // invoke may finish sending right away or later; either way the result is returned to
            // the caller below.
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * End step for getHistoryMessage: it blocks in __wait, sorts user exceptions, then decodes the
     * GetServiceMessageResponse.
     */
    public void
    end_getHistoryMessage(GetServiceMessageResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        // check throws if the result belongs to another operation, for example a
        // begin_getServiceDetail result passed here.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __getHistoryMessage_name);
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
                    // The declared KKException leaves unchanged, with the buffers still recycled
                    // by the finally block.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // A user exception type this operation does not declare cannot pass the throws
                    // clause, so it is rewrapped as a local exception.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // The response starts empty and is then filled from the stream by its own __read.
            respMsg.value = new GetServiceMessageResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Hands the buffers back to Ice once the reply has been consumed or abandoned.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion bridge for getHistoryMessage callbacks: it decodes through end_, then notifies
     * __cb once.
     */
    public static void __getHistoryMessage_completed(Ice.TwowayCallbackArg1UE<GetServiceMessageResponse> __cb, Ice.AsyncResult __result)
    {
        PublicServicePrx __proxy = (PublicServicePrx)__result.getProxy();
        GetServiceMessageResponseHolder respMsg = new GetServiceMessageResponseHolder();
        try
        {
            __proxy.end_getHistoryMessage(respMsg, __result);
        }
        catch(Ice.UserException __ex)
        {
            // end_getHistoryMessage declares only KKException, so that is the checked user
            // exception expected in this clause.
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
        // Delivers the decoded GetServiceMessageResponse after a clean end_ call.
        __cb.response(respMsg.value);
    }

    /**
     * Blocking getServiceDetail with the proxy's default context; the result is a
     * GetServiceDetailResponse in respMsg.value.
     */
    public void
    getServiceDetail(GetServiceDetailRequest reqMsg, GetServiceDetailResponseHolder respMsg)
        throws KKException
    {
        getServiceDetail(reqMsg, respMsg, null, false);
    }

    /**
     * Context overload. An empty map still counts as explicit and replaces the proxy's context
     * with no entries.
     */
    public void
    getServiceDetail(GetServiceDetailRequest reqMsg, GetServiceDetailResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        getServiceDetail(reqMsg, respMsg, __ctx, true);
    }

    private void
    getServiceDetail(GetServiceDetailRequest reqMsg, GetServiceDetailResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Throws before begin_getServiceDetail is reached when the proxy cannot receive replies.
        __checkTwowayOnly(__getServiceDetail_name);
        // The synchronous flag is true only on this path; every public begin_getServiceDetail
        // passes false.
        end_getServiceDetail(respMsg, begin_getServiceDetail(reqMsg, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult
    begin_getServiceDetail(GetServiceDetailRequest reqMsg)
    {
        return begin_getServiceDetail(reqMsg, null, false, false, null);
    }

    public Ice.AsyncResult
    begin_getServiceDetail(GetServiceDetailRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_getServiceDetail(reqMsg, __ctx, true, false, null);
    }

    /**
     * Generic callback form; the callback gets the AsyncResult and must call end_getServiceDetail
     * to read the GetServiceDetailResponse.
     */
    public Ice.AsyncResult
    begin_getServiceDetail(GetServiceDetailRequest reqMsg, Ice.Callback __cb)
    {
        return begin_getServiceDetail(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_getServiceDetail(GetServiceDetailRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getServiceDetail(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed callback for getServiceDetail; it is stored with the OutgoingAsync and notified once
     * the reply or a failure comes in.
     */
    public Ice.AsyncResult
    begin_getServiceDetail(GetServiceDetailRequest reqMsg, Callback_PublicService_getServiceDetail __cb)
    {
        return begin_getServiceDetail(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_getServiceDetail(GetServiceDetailRequest reqMsg, java.util.Map<String, String> __ctx, Callback_PublicService_getServiceDetail __cb)
    {
        return begin_getServiceDetail(reqMsg, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_getServiceDetail(GetServiceDetailRequest reqMsg, IceInternal.Functional_GenericCallback1<GetServiceDetailResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getServiceDetail(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    /**
     * The sent handler lets the caller see the moment the request is written, separately from the
     * moment the reply arrives.
     */
    public Ice.AsyncResult begin_getServiceDetail(GetServiceDetailRequest reqMsg, IceInternal.Functional_GenericCallback1<GetServiceDetailResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getServiceDetail(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_getServiceDetail(GetServiceDetailRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetServiceDetailResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getServiceDetail(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getServiceDetail(GetServiceDetailRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetServiceDetailResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getServiceDetail(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Private adapter from functional handlers to the CallbackBase that the core
     * begin_getServiceDetail expects.
     */
    private Ice.AsyncResult begin_getServiceDetail(GetServiceDetailRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<GetServiceDetailResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getServiceDetail(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<GetServiceDetailResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            public final void __completed(Ice.AsyncResult __result)
            {
                // Static helper call; the anonymous wrapper itself holds no per-operation state
                // beyond the handlers it was built with.
                PublicServicePrxHelper.__getServiceDetail_completed(this, __result);
            }
        });
    }

    /**
     * Core send path for getServiceDetail. After getOutgoingAsync, Ice failures are not thrown
     * from here; they travel in the returned result.
     */
    private Ice.AsyncResult
    begin_getServiceDetail(GetServiceDetailRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__getServiceDetail_name);
        // getOutgoingAsync ties __cb, which may be null, to the new result. With null, completion
        // is seen only through end_.
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getServiceDetail_name, __cb);
        try
        {
            // Normal mode for getServiceDetail as well; none of the operations here requests
            // idempotent handling.
            __result.prepare(__getServiceDetail_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // abort marks the result completed with the exception, so a registered callback still
            // gets its exception notification.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Waits for getServiceDetail to finish and decodes its reply into respMsg; throws KKException
     * for server-declared failures.
     */
    public void
    end_getServiceDetail(GetServiceDetailResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __getServiceDetail_name);
        try
        {
            // The call blocks here if the reply has not arrived; a callback user would normally
            // reach this only after completion.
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
                    // The wrapped exception carries the original as its cause, so the server's
                    // actual exception stays inspectable.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // A new GetServiceDetailResponse per reply means respMsg.value never aliases an object
            // from a previous call.
            respMsg.value = new GetServiceDetailResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Buffer caching happens on both the success and the exception path.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Static completion path for getServiceDetail callbacks; Ice exceptions from end_ are reported
     * through __cb.exception instead of being thrown to the thread that runs completion.
     */
    public static void __getServiceDetail_completed(Ice.TwowayCallbackArg1UE<GetServiceDetailResponse> __cb, Ice.AsyncResult __result)
    {
        PublicServicePrx __proxy = (PublicServicePrx)__result.getProxy();
        GetServiceDetailResponseHolder respMsg = new GetServiceDetailResponseHolder();
        try
        {
            // Decoding happens here, on the thread running the completion, not on the thread that
            // started the call.
            __proxy.end_getServiceDetail(respMsg, __result);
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
        // The response handler receives the GetServiceDetailResponse only after the reply decoded
        // cleanly.
        __cb.response(respMsg.value);
    }

    /**
     * Blocking getServiceMenu; it delegates with a null context and explicitCtx false, and returns
     * only after the GetServiceMenuResponse is decoded.
     */
    public void
    getServiceMenu(GetServiceMenuRequest reqMsg, GetServiceMenuResponseHolder respMsg)
        throws KKException
    {
        getServiceMenu(reqMsg, respMsg, null, false);
    }

    public void
    getServiceMenu(GetServiceMenuRequest reqMsg, GetServiceMenuResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        getServiceMenu(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Both public blocking getServiceMenu overloads meet here, so the twoway check and the
     * begin/end pairing exist once for this operation.
     */
    private void
    getServiceMenu(GetServiceMenuRequest reqMsg, GetServiceMenuResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__getServiceMenu_name);
        end_getServiceMenu(respMsg, begin_getServiceMenu(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous start that returns at once with an AsyncResult; completion can be waited on
     * through end_getServiceMenu.
     */
    public Ice.AsyncResult
    begin_getServiceMenu(GetServiceMenuRequest reqMsg)
    {
        return begin_getServiceMenu(reqMsg, null, false, false, null);
    }

    public Ice.AsyncResult
    begin_getServiceMenu(GetServiceMenuRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_getServiceMenu(reqMsg, __ctx, true, false, null);
    }

    public Ice.AsyncResult
    begin_getServiceMenu(GetServiceMenuRequest reqMsg, Ice.Callback __cb)
    {
        return begin_getServiceMenu(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_getServiceMenu(GetServiceMenuRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getServiceMenu(reqMsg, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult
    begin_getServiceMenu(GetServiceMenuRequest reqMsg, Callback_PublicService_getServiceMenu __cb)
    {
        return begin_getServiceMenu(reqMsg, null, false, false, __cb);
    }

    /**
     * Typed callback plus context: maps to (reqMsg, __ctx, true, false, __cb).
     */
    public Ice.AsyncResult
    begin_getServiceMenu(GetServiceMenuRequest reqMsg, java.util.Map<String, String> __ctx, Callback_PublicService_getServiceMenu __cb)
    {
        return begin_getServiceMenu(reqMsg, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_getServiceMenu(GetServiceMenuRequest reqMsg, IceInternal.Functional_GenericCallback1<GetServiceMenuResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getServiceMenu(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getServiceMenu(GetServiceMenuRequest reqMsg, IceInternal.Functional_GenericCallback1<GetServiceMenuResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getServiceMenu(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_getServiceMenu(GetServiceMenuRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetServiceMenuResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getServiceMenu(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    /**
     * Widest functional overload, taking a context and all four handlers; it sets explicitCtx
     * because __ctx was supplied.
     */
    public Ice.AsyncResult begin_getServiceMenu(GetServiceMenuRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetServiceMenuResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getServiceMenu(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_getServiceMenu(GetServiceMenuRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<GetServiceMenuResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        // The type argument GetServiceMenuResponse must match what __getServiceMenu_completed
        // delivers, since the wrapper is passed to it as its typed callback.
        return begin_getServiceMenu(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<GetServiceMenuResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            public final void __completed(Ice.AsyncResult __result)
            {
                PublicServicePrxHelper.__getServiceMenu_completed(this, __result);
            }
        });
    }

    private Ice.AsyncResult
    begin_getServiceMenu(GetServiceMenuRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Rejects a proxy that is not twoway before any buffers are taken from Ice.
        __checkAsyncTwowayOnly(__getServiceMenu_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getServiceMenu_name, __cb);
        try
        {
            // The request header gets the operation name, Normal mode and the context. If prepare
            // throws an Ice exception, abort below records it like a send failure.
            __result.prepare(__getServiceMenu_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            reqMsg.__write(__os);
            __result.endWriteParams();
            // After invoke, the reply for getServiceMenu is handled by the OutgoingAsync, not by
            // this method.
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * End step for getServiceMenu; the result must come from begin_getServiceMenu on this proxy,
     * or check rejects it.
     */
    public void
    end_getServiceMenu(GetServiceMenuResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __getServiceMenu_name);
        try
        {
            // __wait has three outcomes: true for a normal reply, false for a user-exception
            // reply, or a thrown local exception for transport or timeout failures.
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
                    // The UnknownUserException keeps the server's exception type name, which helps
                    // trace an exception type the client was not built to expect.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // A new GetServiceMenuResponse is built per reply and filled in place from the stream.
            respMsg.value = new GetServiceMenuResponse();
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
     * Completion bridge for getServiceMenu. Every failure branch returns early, so response runs
     * only after a clean decode.
     */
    public static void __getServiceMenu_completed(Ice.TwowayCallbackArg1UE<GetServiceMenuResponse> __cb, Ice.AsyncResult __result)
    {
        PublicServicePrx __proxy = (PublicServicePrx)__result.getProxy();
        GetServiceMenuResponseHolder respMsg = new GetServiceMenuResponseHolder();
        try
        {
            // end_getServiceMenu is called through the interface, so it performs the same check,
            // wait and decode as a direct caller's call.
            __proxy.end_getServiceMenu(respMsg, __result);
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
        // Hands the decoded GetServiceMenuResponse to the response handler.
        __cb.response(respMsg.value);
    }

    /**
     * Blocking getServiceSessionList without a context; the GetServiceSessionListResponse arrives
     * in respMsg.value.
     */
    public void
    getServiceSessionList(GetServiceSessionListRequest reqMsg, GetServiceSessionListResponseHolder respMsg)
        throws KKException
    {
        getServiceSessionList(reqMsg, respMsg, null, false);
    }

    /**
     * Adds a per-call context; the map is sent as given because explicitCtx is true.
     */
    public void
    getServiceSessionList(GetServiceSessionListRequest reqMsg, GetServiceSessionListResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        getServiceSessionList(reqMsg, respMsg, __ctx, true);
    }

    private void
    getServiceSessionList(GetServiceSessionListRequest reqMsg, GetServiceSessionListResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // The operation name passed to the twoway check is the same constant used for sending and
        // for result matching.
        __checkTwowayOnly(__getServiceSessionList_name);
        // The result of begin_getServiceSessionList is passed straight to end_, so it is never
        // visible to the caller of the blocking form.
        end_getServiceSessionList(respMsg, begin_getServiceSessionList(reqMsg, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult
    begin_getServiceSessionList(GetServiceSessionListRequest reqMsg)
    {
        return begin_getServiceSessionList(reqMsg, null, false, false, null);
    }

    public Ice.AsyncResult
    begin_getServiceSessionList(GetServiceSessionListRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_getServiceSessionList(reqMsg, __ctx, true, false, null);
    }

    /**
     * Generic-callback start; forwards (reqMsg, null, false, false, __cb).
     */
    public Ice.AsyncResult
    begin_getServiceSessionList(GetServiceSessionListRequest reqMsg, Ice.Callback __cb)
    {
        return begin_getServiceSessionList(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_getServiceSessionList(GetServiceSessionListRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getServiceSessionList(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed Callback_PublicService_getServiceSessionList start without a context.
     */
    public Ice.AsyncResult
    begin_getServiceSessionList(GetServiceSessionListRequest reqMsg, Callback_PublicService_getServiceSessionList __cb)
    {
        return begin_getServiceSessionList(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_getServiceSessionList(GetServiceSessionListRequest reqMsg, java.util.Map<String, String> __ctx, Callback_PublicService_getServiceSessionList __cb)
    {
        return begin_getServiceSessionList(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Functional start with no sent handler and no context; both become null and explicitCtx stays
     * false.
     */
    public Ice.AsyncResult begin_getServiceSessionList(GetServiceSessionListRequest reqMsg, IceInternal.Functional_GenericCallback1<GetServiceSessionListResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getServiceSessionList(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getServiceSessionList(GetServiceSessionListRequest reqMsg, IceInternal.Functional_GenericCallback1<GetServiceSessionListResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getServiceSessionList(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_getServiceSessionList(GetServiceSessionListRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetServiceSessionListResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getServiceSessionList(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getServiceSessionList(GetServiceSessionListRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetServiceSessionListResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getServiceSessionList(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Bundles the four handlers into a Functional_TwowayCallbackArg1UE typed on
     * GetServiceSessionListResponse.
     */
    private Ice.AsyncResult begin_getServiceSessionList(GetServiceSessionListRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<GetServiceSessionListResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getServiceSessionList(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<GetServiceSessionListResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            public final void __completed(Ice.AsyncResult __result)
            {
                // Delegates completion to the static helper so decoding and exception routing live
                // in one method for this operation.
                PublicServicePrxHelper.__getServiceSessionList_completed(this, __result);
            }
        });
    }

    private Ice.AsyncResult
    begin_getServiceSessionList(GetServiceSessionListRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // The twoway guard for the asynchronous path; without it, a oneway proxy would send a
        // request whose reply end_ could never obtain.
        __checkAsyncTwowayOnly(__getServiceSessionList_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getServiceSessionList_name, __cb);
        try
        {
            // Context selection and the synchronous flag are both settled here, before any
            // parameter is written.
            __result.prepare(__getServiceSessionList_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Writes the GetServiceSessionListRequest fields into the encapsulation opened on the
            // previous line.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Any Ice exception from prepare, marshaling or invoke is caught and stored, so begin_
            // still returns a result.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Decodes a getServiceSessionList reply; throws KKException, or a local exception for
     * transport, timeout or undeclared failures.
     */
    public void
    end_getServiceSessionList(GetServiceSessionListResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Rejects results from other operations or proxies, before this thread blocks.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __getServiceSessionList_name);
        try
        {
            if(!__result.__wait())
            {
                try
                {
                    // Only reached when the reply status reported a user exception.
                    __result.throwUserException();
                }
                catch(KKException __ex)
                {
                    // KKException is the only user exception this operation passes through as a
                    // checked exception.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // A fresh response object per call, filled below by its own __read.
            respMsg.value = new GetServiceSessionListResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Buffers return to Ice's cache after each end_getServiceSessionList, whatever the
                // outcome.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Static completion step for getServiceSessionList: a fresh holder, the end_ call, then either
     * exception or response.
     */
    public static void __getServiceSessionList_completed(Ice.TwowayCallbackArg1UE<GetServiceSessionListResponse> __cb, Ice.AsyncResult __result)
    {
        // Reads the proxy that issued the request from the result.
        PublicServicePrx __proxy = (PublicServicePrx)__result.getProxy();
        GetServiceSessionListResponseHolder respMsg = new GetServiceSessionListResponseHolder();
        try
        {
            __proxy.end_getServiceSessionList(respMsg, __result);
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
        // Passes the GetServiceSessionListResponse on after a successful decode.
        __cb.response(respMsg.value);
    }

    /**
     * Blocking getSubService with the proxy's default context; the reply is a
     * GetSubServiceResponse placed in respMsg.value.
     */
    public void
    getSubService(GetSubServiceRequest reqMsg, GetSubServiceResponseHolder respMsg)
        throws KKException
    {
        getSubService(reqMsg, respMsg, null, false);
    }

    public void
    getSubService(GetSubServiceRequest reqMsg, GetSubServiceResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        getSubService(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Private blocking body; the begin_/end_ pair runs back to back on the caller's thread.
     */
    private void
    getSubService(GetSubServiceRequest reqMsg, GetSubServiceResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Oneway, batch and datagram proxies are refused here because getSubService produces a
        // reply.
        __checkTwowayOnly(__getSubService_name);
        end_getSubService(respMsg, begin_getSubService(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * No context and no callback: the caller waits for completion with end_getSubService.
     */
    public Ice.AsyncResult
    begin_getSubService(GetSubServiceRequest reqMsg)
    {
        return begin_getSubService(reqMsg, null, false, false, null);
    }

    public Ice.AsyncResult
    begin_getSubService(GetSubServiceRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_getSubService(reqMsg, __ctx, true, false, null);
    }

    public Ice.AsyncResult
    begin_getSubService(GetSubServiceRequest reqMsg, Ice.Callback __cb)
    {
        return begin_getSubService(reqMsg, null, false, false, __cb);
    }

    /**
     * Generic callback with a context; explicitCtx is true because __ctx came from the caller.
     */
    public Ice.AsyncResult
    begin_getSubService(GetSubServiceRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getSubService(reqMsg, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult
    begin_getSubService(GetSubServiceRequest reqMsg, Callback_PublicService_getSubService __cb)
    {
        return begin_getSubService(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_getSubService(GetSubServiceRequest reqMsg, java.util.Map<String, String> __ctx, Callback_PublicService_getSubService __cb)
    {
        return begin_getSubService(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Lambda-style start; the wrapper built later turns these three handlers into the object Ice
     * notifies.
     */
    public Ice.AsyncResult begin_getSubService(GetSubServiceRequest reqMsg, IceInternal.Functional_GenericCallback1<GetSubServiceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getSubService(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getSubService(GetSubServiceRequest reqMsg, IceInternal.Functional_GenericCallback1<GetSubServiceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getSubService(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_getSubService(GetSubServiceRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetSubServiceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getSubService(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getSubService(GetSubServiceRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetSubServiceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getSubService(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Adapter for functional handlers. __sentCb may be null, as the overloads without a sent
     * handler pass null.
     */
    private Ice.AsyncResult begin_getSubService(GetSubServiceRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<GetSubServiceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getSubService(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<GetSubServiceResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            public final void __completed(Ice.AsyncResult __result)
            {
                // The anonymous wrapper passes itself, so the helper can call response or
                // exception on it.
                PublicServicePrxHelper.__getSubService_completed(this, __result);
            }
        });
    }

    /**
     * Core getSubService send path shared by the blocking call and all asynchronous overloads.
     */
    private Ice.AsyncResult
    begin_getSubService(GetSubServiceRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__getSubService_name);
        // The returned OutgoingAsync is the same object end_getSubService later validates and
        // waits on.
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getSubService_name, __cb);
        try
        {
            // Normal operation mode: the request is not treated as safe to repeat automatically.
            __result.prepare(__getSubService_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // GetSubServiceRequest marshals its fields in its own fixed order.
            reqMsg.__write(__os);
            __result.endWriteParams();
            // Sending starts here; completion callbacks may run before or after
            // begin_getSubService returns.
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Send failures become part of the result; begin_getSubService itself does not throw
            // them.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * End step for getSubService; it blocks until completion unless the result has already
     * finished.
     */
    public void
    end_getSubService(GetSubServiceResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __getSubService_name);
        try
        {
            // A transport or timeout failure is thrown by __wait, skipping the user-exception
            // branch and the decoding.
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
                    // Undeclared server exceptions surface as UnknownUserException, which is not a
                    // KKException.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // Replaces respMsg.value with a new, still empty GetSubServiceResponse.
            respMsg.value = new GetSubServiceResponse();
            // Fills the response from the reply stream; if this throws, respMsg.value holds a
            // partly read object.
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Returns the buffers to Ice on every exit from the try block.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion helper for getSubService callbacks; exceptions end in __cb.exception, success in
     * __cb.response.
     */
    public static void __getSubService_completed(Ice.TwowayCallbackArg1UE<GetSubServiceResponse> __cb, Ice.AsyncResult __result)
    {
        PublicServicePrx __proxy = (PublicServicePrx)__result.getProxy();
        GetSubServiceResponseHolder respMsg = new GetSubServiceResponseHolder();
        try
        {
            // This end_ call will not block long, since Ice runs the completion only after the
            // call has finished.
            __proxy.end_getSubService(respMsg, __result);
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
        // Success path: the GetSubServiceResponse goes to the response handler.
        __cb.response(respMsg.value);
    }

    /**
     * Blocking pushServiceMessage: marshals a PushServiceMessageRequest and returns once the
     * PushServiceMessageResponse is in respMsg.value.
     */
    public void
    pushServiceMessage(PushServiceMessageRequest reqMsg, PushServiceMessageResponseHolder respMsg)
        throws KKException
    {
        pushServiceMessage(reqMsg, respMsg, null, false);
    }

    /**
     * Per-call context overload; the proxy's default context is not used for this invocation.
     */
    public void
    pushServiceMessage(PushServiceMessageRequest reqMsg, PushServiceMessageResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        pushServiceMessage(reqMsg, respMsg, __ctx, true);
    }

    private void
    pushServiceMessage(PushServiceMessageRequest reqMsg, PushServiceMessageResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // The twoway check precedes begin_, so an unusable proxy never allocates an OutgoingAsync.
        __checkTwowayOnly(__pushServiceMessage_name);
        // begin_ runs with the synchronous flag true and no callback, and end_ then waits on its
        // result at once.
        end_pushServiceMessage(respMsg, begin_pushServiceMessage(reqMsg, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult
    begin_pushServiceMessage(PushServiceMessageRequest reqMsg)
    {
        // Example mapping: begin_pushServiceMessage(req) forwards (req, null, false, false, null).
        return begin_pushServiceMessage(reqMsg, null, false, false, null);
    }

    public Ice.AsyncResult
    begin_pushServiceMessage(PushServiceMessageRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_pushServiceMessage(reqMsg, __ctx, true, false, null);
    }

    public Ice.AsyncResult
    begin_pushServiceMessage(PushServiceMessageRequest reqMsg, Ice.Callback __cb)
    {
        return begin_pushServiceMessage(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_pushServiceMessage(PushServiceMessageRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_pushServiceMessage(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed pushServiceMessage callback, stored with the outgoing call and notified on completion.
     */
    public Ice.AsyncResult
    begin_pushServiceMessage(PushServiceMessageRequest reqMsg, Callback_PublicService_pushServiceMessage __cb)
    {
        return begin_pushServiceMessage(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_pushServiceMessage(PushServiceMessageRequest reqMsg, java.util.Map<String, String> __ctx, Callback_PublicService_pushServiceMessage __cb)
    {
        return begin_pushServiceMessage(reqMsg, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_pushServiceMessage(PushServiceMessageRequest reqMsg, IceInternal.Functional_GenericCallback1<PushServiceMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_pushServiceMessage(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    /**
     * Adds only a sent handler to the three functional handlers; the context stays the proxy's
     * own.
     */
    public Ice.AsyncResult begin_pushServiceMessage(PushServiceMessageRequest reqMsg, IceInternal.Functional_GenericCallback1<PushServiceMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_pushServiceMessage(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_pushServiceMessage(PushServiceMessageRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<PushServiceMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_pushServiceMessage(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_pushServiceMessage(PushServiceMessageRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<PushServiceMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_pushServiceMessage(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Builds a Functional_TwowayCallbackArg1UE typed on PushServiceMessageResponse from the
     * handlers.
     */
    private Ice.AsyncResult begin_pushServiceMessage(PushServiceMessageRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<PushServiceMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_pushServiceMessage(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<PushServiceMessageResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            public final void __completed(Ice.AsyncResult __result)
            {
                // Completion forwards to the static helper, which calls end_pushServiceMessage
                // through the proxy held by the result.
                PublicServicePrxHelper.__pushServiceMessage_completed(this, __result);
            }
        });
    }

    /**
     * Core builder for pushServiceMessage requests: check, allocate, prepare, write, invoke.
     */
    private Ice.AsyncResult
    begin_pushServiceMessage(PushServiceMessageRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Rejects a proxy that is not twoway on the asynchronous path as well.
        __checkAsyncTwowayOnly(__pushServiceMessage_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__pushServiceMessage_name, __cb);
        try
        {
            // Puts the operation name, the Normal mode and the selected context into the request.
            __result.prepare(__pushServiceMessage_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // The request struct writes itself; the server must read the same fields in the same
            // order.
            reqMsg.__write(__os);
            __result.endWriteParams();
            // invoke hands the marshaled request to Ice for sending.
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Stored failures are rethrown by end_pushServiceMessage or passed to a callback's
            // exception handler.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * End step for pushServiceMessage; it decodes into respMsg, which must not be null.
     */
    public void
    end_pushServiceMessage(PushServiceMessageResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Confirms that the result is a pushServiceMessage call issued by this proxy.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __pushServiceMessage_name);
        try
        {
            // The boolean from __wait separates a normal reply from a user-exception reply; local
            // failures are thrown instead.
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
                }
                catch(KKException __ex)
                {
                    // KKException is rethrown to the caller as it is.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // A fresh PushServiceMessageResponse is created for each reply.
            respMsg.value = new PushServiceMessageResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // The finally block recycles the message buffers for this call.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Static completion step for pushServiceMessage callbacks; the response handler runs only
     * after a clean decode.
     */
    public static void __pushServiceMessage_completed(Ice.TwowayCallbackArg1UE<PushServiceMessageResponse> __cb, Ice.AsyncResult __result)
    {
        PublicServicePrx __proxy = (PublicServicePrx)__result.getProxy();
        // A local holder collects the response; it is discarded on failure.
        PushServiceMessageResponseHolder respMsg = new PushServiceMessageResponseHolder();
        try
        {
            __proxy.end_pushServiceMessage(respMsg, __result);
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
        // Success: the decoded PushServiceMessageResponse goes to the callback.
        __cb.response(respMsg.value);
    }

    /**
     * Blocking queryServiceSession with no context; fills respMsg.value with a
     * QueryServiceSessionResponse.
     */
    public void
    queryServiceSession(QueryServiceSessionRequest reqMsg, QueryServiceSessionResponseHolder respMsg)
        throws KKException
    {
        queryServiceSession(reqMsg, respMsg, null, false);
    }

    public void
    queryServiceSession(QueryServiceSessionRequest reqMsg, QueryServiceSessionResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        queryServiceSession(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Private blocking body: twoway check, then begin_ with synchronous true, then end_ on the
     * same result.
     */
    private void
    queryServiceSession(QueryServiceSessionRequest reqMsg, QueryServiceSessionResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Uses the queryServiceSession name constant, which must match the remote operation name.
        __checkTwowayOnly(__queryServiceSession_name);
        end_queryServiceSession(respMsg, begin_queryServiceSession(reqMsg, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult
    begin_queryServiceSession(QueryServiceSessionRequest reqMsg)
    {
        return begin_queryServiceSession(reqMsg, null, false, false, null);
    }

    /**
     * Context-bearing asynchronous start without a callback; explicitCtx is true.
     */
    public Ice.AsyncResult
    begin_queryServiceSession(QueryServiceSessionRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_queryServiceSession(reqMsg, __ctx, true, false, null);
    }

    public Ice.AsyncResult
    begin_queryServiceSession(QueryServiceSessionRequest reqMsg, Ice.Callback __cb)
    {
        return begin_queryServiceSession(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_queryServiceSession(QueryServiceSessionRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_queryServiceSession(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed Callback_PublicService_queryServiceSession start, without a context.
     */
    public Ice.AsyncResult
    begin_queryServiceSession(QueryServiceSessionRequest reqMsg, Callback_PublicService_queryServiceSession __cb)
    {
        return begin_queryServiceSession(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_queryServiceSession(QueryServiceSessionRequest reqMsg, java.util.Map<String, String> __ctx, Callback_PublicService_queryServiceSession __cb)
    {
        return begin_queryServiceSession(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Three functional handlers, no sent handler and no context: forwards (reqMsg, null, false,
     * false, handlers, null).
     */
    public Ice.AsyncResult begin_queryServiceSession(QueryServiceSessionRequest reqMsg, IceInternal.Functional_GenericCallback1<QueryServiceSessionResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_queryServiceSession(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_queryServiceSession(QueryServiceSessionRequest reqMsg, IceInternal.Functional_GenericCallback1<QueryServiceSessionResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_queryServiceSession(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_queryServiceSession(QueryServiceSessionRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<QueryServiceSessionResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_queryServiceSession(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_queryServiceSession(QueryServiceSessionRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<QueryServiceSessionResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_queryServiceSession(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Wraps the handlers for queryServiceSession into a single CallbackBase.
     */
    private Ice.AsyncResult begin_queryServiceSession(QueryServiceSessionRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<QueryServiceSessionResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_queryServiceSession(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<QueryServiceSessionResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            public final void __completed(Ice.AsyncResult __result)
            {
                // The static helper does the decoding, so the wrapper only holds the handlers.
                PublicServicePrxHelper.__queryServiceSession_completed(this, __result);
            }
        });
    }

    /**
     * Core queryServiceSession request path; it returns the OutgoingAsync whether sending
     * succeeded or not.
     */
    private Ice.AsyncResult
    begin_queryServiceSession(QueryServiceSessionRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__queryServiceSession_name);
        // Allocates the result object bound to this proxy, this operation and the callback.
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__queryServiceSession_name, __cb);
        try
        {
            // Header setup. Passing explicitCtx false makes Ice ignore __ctx and use the proxy's
            // context.
            __result.prepare(__queryServiceSession_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Marshals the QueryServiceSessionRequest into the parameter encapsulation.
            reqMsg.__write(__os);
            __result.endWriteParams();
            // Starts the transmission of the queryServiceSession request.
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Converts a thrown Ice exception into the completed state of the result.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * End step for queryServiceSession: wait, map exceptions, decode the
     * QueryServiceSessionResponse.
     */
    public void
    end_queryServiceSession(QueryServiceSessionResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        // A result from begin_ of any other operation is refused here, before waiting.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __queryServiceSession_name);
        try
        {
            if(!__result.__wait())
            {
                try
                {
                    // Throws the user exception decoded from the reply so it can be matched below.
                    __result.throwUserException();
                }
                catch(KKException __ex)
                {
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Other user exceptions become UnknownUserException, because only KKException
                    // is declared.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // New QueryServiceSessionResponse, read in place from the reply stream.
            respMsg.value = new QueryServiceSessionResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Message buffers go back to Ice's cache after the call ends.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion helper for queryServiceSession; each failure branch calls exception and returns
     * at once.
     */
    public static void __queryServiceSession_completed(Ice.TwowayCallbackArg1UE<QueryServiceSessionResponse> __cb, Ice.AsyncResult __result)
    {
        PublicServicePrx __proxy = (PublicServicePrx)__result.getProxy();
        QueryServiceSessionResponseHolder respMsg = new QueryServiceSessionResponseHolder();
        try
        {
            // Runs the full end_ logic, including the check of the result against this operation.
            __proxy.end_queryServiceSession(respMsg, __result);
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
        // Hands the decoded QueryServiceSessionResponse to the response handler.
        __cb.response(respMsg.value);
    }

    /**
     * Blocking readServiceMessage; sends a ReadServiceMessageRequest and waits for the
     * ReadServiceMessageResponse.
     */
    public void
    readServiceMessage(ReadServiceMessageRequest reqMsg, ReadServiceMessageResponseHolder respMsg)
        throws KKException
    {
        readServiceMessage(reqMsg, respMsg, null, false);
    }

    /**
     * Overload with an explicit context that applies to this single call.
     */
    public void
    readServiceMessage(ReadServiceMessageRequest reqMsg, ReadServiceMessageResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        readServiceMessage(reqMsg, respMsg, __ctx, true);
    }

    private void
    readServiceMessage(ReadServiceMessageRequest reqMsg, ReadServiceMessageResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Refuses a proxy that is not twoway before anything is sent.
        __checkTwowayOnly(__readServiceMessage_name);
        // Both steps run on the caller's thread; no callback is registered because __cb is null.
        end_readServiceMessage(respMsg, begin_readServiceMessage(reqMsg, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult
    begin_readServiceMessage(ReadServiceMessageRequest reqMsg)
    {
        // Starts readServiceMessage asynchronously with the proxy's context and no callback.
        return begin_readServiceMessage(reqMsg, null, false, false, null);
    }

    public Ice.AsyncResult
    begin_readServiceMessage(ReadServiceMessageRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_readServiceMessage(reqMsg, __ctx, true, false, null);
    }

    public Ice.AsyncResult
    begin_readServiceMessage(ReadServiceMessageRequest reqMsg, Ice.Callback __cb)
    {
        return begin_readServiceMessage(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_readServiceMessage(ReadServiceMessageRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_readServiceMessage(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed readServiceMessage callback without a context.
     */
    public Ice.AsyncResult
    begin_readServiceMessage(ReadServiceMessageRequest reqMsg, Callback_PublicService_readServiceMessage __cb)
    {
        return begin_readServiceMessage(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_readServiceMessage(ReadServiceMessageRequest reqMsg, java.util.Map<String, String> __ctx, Callback_PublicService_readServiceMessage __cb)
    {
        return begin_readServiceMessage(reqMsg, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_readServiceMessage(ReadServiceMessageRequest reqMsg, IceInternal.Functional_GenericCallback1<ReadServiceMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_readServiceMessage(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    /**
     * Functional handlers plus a sent handler; the sent handler reports when the request has been
     * written.
     */
    public Ice.AsyncResult begin_readServiceMessage(ReadServiceMessageRequest reqMsg, IceInternal.Functional_GenericCallback1<ReadServiceMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_readServiceMessage(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_readServiceMessage(ReadServiceMessageRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<ReadServiceMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_readServiceMessage(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_readServiceMessage(ReadServiceMessageRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<ReadServiceMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_readServiceMessage(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Creates the functional wrapper that Ice notifies when readServiceMessage completes.
     */
    private Ice.AsyncResult begin_readServiceMessage(ReadServiceMessageRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<ReadServiceMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_readServiceMessage(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<ReadServiceMessageResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            public final void __completed(Ice.AsyncResult __result)
            {
                // Routes completion to __readServiceMessage_completed with the wrapper as the
                // typed callback.
                PublicServicePrxHelper.__readServiceMessage_completed(this, __result);
            }
        });
    }

    /**
     * Core readServiceMessage request path, shared by the blocking and asynchronous forms.
     */
    private Ice.AsyncResult
    begin_readServiceMessage(ReadServiceMessageRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Applies the twoway requirement to every asynchronous readServiceMessage call as well.
        __checkAsyncTwowayOnly(__readServiceMessage_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__readServiceMessage_name, __cb);
        try
        {
            // Selects the context and marks whether a blocking caller is waiting.
            __result.prepare(__readServiceMessage_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // ReadServiceMessageRequest writes its fields into the request.
            reqMsg.__write(__os);
            __result.endWriteParams();
            // Hands the request to Ice; the reply is processed later through the result.
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // A failure is stored, not thrown; the caller still receives the result below.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * End step for readServiceMessage: decodes the reply into respMsg or throws.
     */
    public void
    end_readServiceMessage(ReadServiceMessageResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Validates the result's proxy and operation name before waiting.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __readServiceMessage_name);
        try
        {
            // Blocks until the readServiceMessage reply or a failure is in.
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
                    // Wraps unexpected user exceptions so callers only see KKException or local
                    // exceptions.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // A new ReadServiceMessageResponse for each reply, filled from the stream.
            respMsg.value = new ReadServiceMessageResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Always returns the buffers to Ice once the try block is left.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Static completion step for readServiceMessage callbacks.
     */
    public static void __readServiceMessage_completed(Ice.TwowayCallbackArg1UE<ReadServiceMessageResponse> __cb, Ice.AsyncResult __result)
    {
        PublicServicePrx __proxy = (PublicServicePrx)__result.getProxy();
        ReadServiceMessageResponseHolder respMsg = new ReadServiceMessageResponseHolder();
        try
        {
            // Decodes the reply through the proxy that sent it.
            __proxy.end_readServiceMessage(respMsg, __result);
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
        // Success: the ReadServiceMessageResponse is passed to the response handler.
        __cb.response(respMsg.value);
    }

    /**
     * Blocking sendServiceMessage with the proxy's context; the SendServiceMessageResponse is put
     * in respMsg.value.
     */
    public void
    sendServiceMessage(SendServiceMessageRequest reqMsg, SendServiceMessageResponseHolder respMsg)
        throws KKException
    {
        sendServiceMessage(reqMsg, respMsg, null, false);
    }

    /**
     * Explicit context overload for sendServiceMessage.
     */
    public void
    sendServiceMessage(SendServiceMessageRequest reqMsg, SendServiceMessageResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        sendServiceMessage(reqMsg, respMsg, __ctx, true);
    }

    private void
    sendServiceMessage(SendServiceMessageRequest reqMsg, SendServiceMessageResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // The twoway check for the blocking sendServiceMessage path.
        __checkTwowayOnly(__sendServiceMessage_name);
        // end_ is called at once on the result of begin_, so the call is blocking.
        end_sendServiceMessage(respMsg, begin_sendServiceMessage(reqMsg, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult
    begin_sendServiceMessage(SendServiceMessageRequest reqMsg)
    {
        // No context and no callback: forwards (reqMsg, null, false, false, null).
        return begin_sendServiceMessage(reqMsg, null, false, false, null);
    }

    public Ice.AsyncResult
    begin_sendServiceMessage(SendServiceMessageRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_sendServiceMessage(reqMsg, __ctx, true, false, null);
    }

    public Ice.AsyncResult
    begin_sendServiceMessage(SendServiceMessageRequest reqMsg, Ice.Callback __cb)
    {
        return begin_sendServiceMessage(reqMsg, null, false, false, __cb);
    }

    /**
     * Generic callback with a context; the callback still needs end_sendServiceMessage to read the
     * response.
     */
    public Ice.AsyncResult
    begin_sendServiceMessage(SendServiceMessageRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_sendServiceMessage(reqMsg, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult
    begin_sendServiceMessage(SendServiceMessageRequest reqMsg, Callback_PublicService_sendServiceMessage __cb)
    {
        return begin_sendServiceMessage(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_sendServiceMessage(SendServiceMessageRequest reqMsg, java.util.Map<String, String> __ctx, Callback_PublicService_sendServiceMessage __cb)
    {
        return begin_sendServiceMessage(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Functional start with three handlers, no sent handler and no context.
     */
    public Ice.AsyncResult begin_sendServiceMessage(SendServiceMessageRequest reqMsg, IceInternal.Functional_GenericCallback1<SendServiceMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_sendServiceMessage(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_sendServiceMessage(SendServiceMessageRequest reqMsg, IceInternal.Functional_GenericCallback1<SendServiceMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_sendServiceMessage(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_sendServiceMessage(SendServiceMessageRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SendServiceMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_sendServiceMessage(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_sendServiceMessage(SendServiceMessageRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SendServiceMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_sendServiceMessage(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Packs the sendServiceMessage handlers into a Functional_TwowayCallbackArg1UE typed on
     * SendServiceMessageResponse.
     */
    private Ice.AsyncResult begin_sendServiceMessage(SendServiceMessageRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<SendServiceMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_sendServiceMessage(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<SendServiceMessageResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            public final void __completed(Ice.AsyncResult __result)
            {
                // The wrapper forwards completion to the static helper with itself as the target.
                PublicServicePrxHelper.__sendServiceMessage_completed(this, __result);
            }
        });
    }

    /**
     * Core sendServiceMessage send path.
     */
    private Ice.AsyncResult
    begin_sendServiceMessage(SendServiceMessageRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Rejects a non-twoway proxy before the result is allocated.
        __checkAsyncTwowayOnly(__sendServiceMessage_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__sendServiceMessage_name, __cb);
        try
        {
            // Normal mode: Ice does not repeat sendServiceMessage on its own after the request may
            // have been delivered.
            __result.prepare(__sendServiceMessage_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Marshals the SendServiceMessageRequest fields.
            reqMsg.__write(__os);
            __result.endWriteParams();
            // Starts the send; the blocking caller waits later in end_sendServiceMessage.
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Any Ice exception during setup or sending is kept in the result.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * End step for sendServiceMessage; throws KKException or a local exception on failure.
     */
    public void
    end_sendServiceMessage(SendServiceMessageResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Matches the result against this proxy and the sendServiceMessage name.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __sendServiceMessage_name);
        try
        {
            // Waits for completion; user-exception replies make it return false.
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
                }
                catch(KKException __ex)
                {
                    // Passes the declared KKException to the caller.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // Creates a new SendServiceMessageResponse and decodes into it.
            respMsg.value = new SendServiceMessageResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Recycles the buffers used by this call.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion helper for sendServiceMessage: decode, then notify the callback once.
     */
    public static void __sendServiceMessage_completed(Ice.TwowayCallbackArg1UE<SendServiceMessageResponse> __cb, Ice.AsyncResult __result)
    {
        PublicServicePrx __proxy = (PublicServicePrx)__result.getProxy();
        SendServiceMessageResponseHolder respMsg = new SendServiceMessageResponseHolder();
        try
        {
            // end_ does the waiting and decoding; the result is already complete when this runs
            // from a completion.
            __proxy.end_sendServiceMessage(respMsg, __result);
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
        // Delivers the decoded SendServiceMessageResponse.
        __cb.response(respMsg.value);
    }

    /**
     * Blocking setMessageSwitch with no context; the reply is a SetMessageSwitchResponse.
     */
    public void
    setMessageSwitch(SetMessageSwitchRequest reqMsg, SetMessageSwitchResponseHolder respMsg)
        throws KKException
    {
        setMessageSwitch(reqMsg, respMsg, null, false);
    }

    /**
     * Explicit context overload for setMessageSwitch.
     */
    public void
    setMessageSwitch(SetMessageSwitchRequest reqMsg, SetMessageSwitchResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        setMessageSwitch(reqMsg, respMsg, __ctx, true);
    }

    private void
    setMessageSwitch(SetMessageSwitchRequest reqMsg, SetMessageSwitchResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Checks that the proxy is twoway before the blocking setMessageSwitch call starts.
        __checkTwowayOnly(__setMessageSwitch_name);
        // A blocking call made of begin_ with synchronous true followed by end_.
        end_setMessageSwitch(respMsg, begin_setMessageSwitch(reqMsg, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult
    begin_setMessageSwitch(SetMessageSwitchRequest reqMsg)
    {
        // Asynchronous setMessageSwitch start with defaults for the context and the callback.
        return begin_setMessageSwitch(reqMsg, null, false, false, null);
    }

    public Ice.AsyncResult
    begin_setMessageSwitch(SetMessageSwitchRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_setMessageSwitch(reqMsg, __ctx, true, false, null);
    }

    public Ice.AsyncResult
    begin_setMessageSwitch(SetMessageSwitchRequest reqMsg, Ice.Callback __cb)
    {
        return begin_setMessageSwitch(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_setMessageSwitch(SetMessageSwitchRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_setMessageSwitch(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed setMessageSwitch callback without a context.
     */
    public Ice.AsyncResult
    begin_setMessageSwitch(SetMessageSwitchRequest reqMsg, Callback_PublicService_setMessageSwitch __cb)
    {
        return begin_setMessageSwitch(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_setMessageSwitch(SetMessageSwitchRequest reqMsg, java.util.Map<String, String> __ctx, Callback_PublicService_setMessageSwitch __cb)
    {
        return begin_setMessageSwitch(reqMsg, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_setMessageSwitch(SetMessageSwitchRequest reqMsg, IceInternal.Functional_GenericCallback1<SetMessageSwitchResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_setMessageSwitch(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    /**
     * Three handlers plus a sent handler, no context.
     */
    public Ice.AsyncResult begin_setMessageSwitch(SetMessageSwitchRequest reqMsg, IceInternal.Functional_GenericCallback1<SetMessageSwitchResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_setMessageSwitch(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_setMessageSwitch(SetMessageSwitchRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SetMessageSwitchResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_setMessageSwitch(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_setMessageSwitch(SetMessageSwitchRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SetMessageSwitchResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_setMessageSwitch(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Wraps the setMessageSwitch handlers for the core begin_.
     */
    private Ice.AsyncResult begin_setMessageSwitch(SetMessageSwitchRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<SetMessageSwitchResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_setMessageSwitch(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<SetMessageSwitchResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            public final void __completed(Ice.AsyncResult __result)
            {
                // Completion goes through the static helper for decoding and exception routing.
                PublicServicePrxHelper.__setMessageSwitch_completed(this, __result);
            }
        });
    }

    /**
     * Core setMessageSwitch request path.
     */
    private Ice.AsyncResult
    begin_setMessageSwitch(SetMessageSwitchRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Twoway requirement for the asynchronous setMessageSwitch forms.
        __checkAsyncTwowayOnly(__setMessageSwitch_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__setMessageSwitch_name, __cb);
        try
        {
            // Prepares the setMessageSwitch request header with the chosen context.
            __result.prepare(__setMessageSwitch_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Writes the SetMessageSwitchRequest into the request body.
            reqMsg.__write(__os);
            __result.endWriteParams();
            // Sends or queues the request.
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Keeps the failure in the result for end_ or the callback.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * End step for setMessageSwitch: validate, wait, decode into respMsg.
     */
    public void
    end_setMessageSwitch(SetMessageSwitchResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Rejects a result from another operation or proxy.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __setMessageSwitch_name);
        try
        {
            // Blocks until the setMessageSwitch reply arrives or the call fails.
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
                    // Converts an undeclared user exception to UnknownUserException.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // A new SetMessageSwitchResponse for each reply.
            respMsg.value = new SetMessageSwitchResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Returns the message buffers to Ice.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion helper for setMessageSwitch callbacks.
     */
    public static void __setMessageSwitch_completed(Ice.TwowayCallbackArg1UE<SetMessageSwitchResponse> __cb, Ice.AsyncResult __result)
    {
        PublicServicePrx __proxy = (PublicServicePrx)__result.getProxy();
        SetMessageSwitchResponseHolder respMsg = new SetMessageSwitchResponseHolder();
        try
        {
            // Runs the end_ logic through the proxy interface.
            __proxy.end_setMessageSwitch(respMsg, __result);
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
        // Passes the SetMessageSwitchResponse on after a clean decode.
        __cb.response(respMsg.value);
    }

    /**
     * Blocking setTopSession; SetServiceTopRequest in, SetServiceTopResponse out through respMsg.
     */
    public void
    setTopSession(SetServiceTopRequest reqMsg, SetServiceTopResponseHolder respMsg)
        throws KKException
    {
        setTopSession(reqMsg, respMsg, null, false);
    }

    /**
     * Context overload of the blocking setTopSession call.
     */
    public void
    setTopSession(SetServiceTopRequest reqMsg, SetServiceTopResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        setTopSession(reqMsg, respMsg, __ctx, true);
    }

    private void
    setTopSession(SetServiceTopRequest reqMsg, SetServiceTopResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Twoway check for setTopSession.
        __checkTwowayOnly(__setTopSession_name);
        // Starts setTopSession and waits for it on the same thread.
        end_setTopSession(respMsg, begin_setTopSession(reqMsg, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult
    begin_setTopSession(SetServiceTopRequest reqMsg)
    {
        // Asynchronous setTopSession with the proxy context and no callback.
        return begin_setTopSession(reqMsg, null, false, false, null);
    }

    public Ice.AsyncResult
    begin_setTopSession(SetServiceTopRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_setTopSession(reqMsg, __ctx, true, false, null);
    }

    public Ice.AsyncResult
    begin_setTopSession(SetServiceTopRequest reqMsg, Ice.Callback __cb)
    {
        return begin_setTopSession(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_setTopSession(SetServiceTopRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_setTopSession(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed setTopSession callback without a context.
     */
    public Ice.AsyncResult
    begin_setTopSession(SetServiceTopRequest reqMsg, Callback_PublicService_setTopSession __cb)
    {
        return begin_setTopSession(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_setTopSession(SetServiceTopRequest reqMsg, java.util.Map<String, String> __ctx, Callback_PublicService_setTopSession __cb)
    {
        return begin_setTopSession(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Functional setTopSession start without a context or a sent handler.
     */
    public Ice.AsyncResult begin_setTopSession(SetServiceTopRequest reqMsg, IceInternal.Functional_GenericCallback1<SetServiceTopResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_setTopSession(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_setTopSession(SetServiceTopRequest reqMsg, IceInternal.Functional_GenericCallback1<SetServiceTopResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_setTopSession(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_setTopSession(SetServiceTopRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SetServiceTopResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_setTopSession(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_setTopSession(SetServiceTopRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SetServiceTopResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_setTopSession(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Wraps the setTopSession handlers into one callback object.
     */
    private Ice.AsyncResult begin_setTopSession(SetServiceTopRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<SetServiceTopResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_setTopSession(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<SetServiceTopResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            public final void __completed(Ice.AsyncResult __result)
            {
                // Delegates completion handling to __setTopSession_completed.
                PublicServicePrxHelper.__setTopSession_completed(this, __result);
            }
        });
    }

    /**
     * Core setTopSession request path.
     */
    private Ice.AsyncResult
    begin_setTopSession(SetServiceTopRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // The asynchronous setTopSession path also rejects a proxy that is not twoway.
        __checkAsyncTwowayOnly(__setTopSession_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__setTopSession_name, __cb);
        try
        {
            // Sets the operation name, mode and context for setTopSession.
            __result.prepare(__setTopSession_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Marshals the SetServiceTopRequest.
            reqMsg.__write(__os);
            __result.endWriteParams();
            // Hands the setTopSession request to Ice.
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Records send failures in the result.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * End step for setTopSession: wait, map exceptions, decode.
     */
    public void
    end_setTopSession(SetServiceTopResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Checks that the result belongs to setTopSession on this proxy.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __setTopSession_name);
        try
        {
            // Waits; local failures are thrown from here.
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
                }
                catch(KKException __ex)
                {
                    // Rethrows the declared KKException.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // A fresh SetServiceTopResponse filled from the reply.
            respMsg.value = new SetServiceTopResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Recycles the setTopSession buffers.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion helper for setTopSession callbacks.
     */
    public static void __setTopSession_completed(Ice.TwowayCallbackArg1UE<SetServiceTopResponse> __cb, Ice.AsyncResult __result)
    {
        PublicServicePrx __proxy = (PublicServicePrx)__result.getProxy();
        SetServiceTopResponseHolder respMsg = new SetServiceTopResponseHolder();
        try
        {
            // Decodes the setTopSession reply through end_.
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
        // Delivers the SetServiceTopResponse to the response handler.
        __cb.response(respMsg.value);
    }

    /**
     * Blocking subService; the SubServiceResponse is returned through respMsg.value.
     */
    public void
    subService(SubServiceRequest reqMsg, SubServiceResponseHolder respMsg)
        throws KKException
    {
        subService(reqMsg, respMsg, null, false);
    }

    /**
     * Context overload of blocking subService.
     */
    public void
    subService(SubServiceRequest reqMsg, SubServiceResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        subService(reqMsg, respMsg, __ctx, true);
    }

    private void
    subService(SubServiceRequest reqMsg, SubServiceResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Twoway check for the subService operation.
        __checkTwowayOnly(__subService_name);
        // Runs begin_subService synchronously and waits in end_subService.
        end_subService(respMsg, begin_subService(reqMsg, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult
    begin_subService(SubServiceRequest reqMsg)
    {
        // Asynchronous subService with no context and no callback.
        return begin_subService(reqMsg, null, false, false, null);
    }

    public Ice.AsyncResult
    begin_subService(SubServiceRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_subService(reqMsg, __ctx, true, false, null);
    }

    public Ice.AsyncResult
    begin_subService(SubServiceRequest reqMsg, Ice.Callback __cb)
    {
        return begin_subService(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_subService(SubServiceRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_subService(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed subService callback without a context.
     */
    public Ice.AsyncResult
    begin_subService(SubServiceRequest reqMsg, Callback_PublicService_subService __cb)
    {
        return begin_subService(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_subService(SubServiceRequest reqMsg, java.util.Map<String, String> __ctx, Callback_PublicService_subService __cb)
    {
        return begin_subService(reqMsg, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_subService(SubServiceRequest reqMsg, IceInternal.Functional_GenericCallback1<SubServiceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_subService(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    /**
     * Functional subService start with a sent handler but no context.
     */
    public Ice.AsyncResult begin_subService(SubServiceRequest reqMsg, IceInternal.Functional_GenericCallback1<SubServiceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_subService(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_subService(SubServiceRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SubServiceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_subService(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_subService(SubServiceRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SubServiceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_subService(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Builds the functional callback for subService typed on SubServiceResponse.
     */
    private Ice.AsyncResult begin_subService(SubServiceRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<SubServiceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_subService(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<SubServiceResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            public final void __completed(Ice.AsyncResult __result)
            {
                // Completion forwards to __subService_completed.
                PublicServicePrxHelper.__subService_completed(this, __result);
            }
        });
    }

    /**
     * Core subService request path.
     */
    private Ice.AsyncResult
    begin_subService(SubServiceRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Asynchronous twoway check for subService.
        __checkAsyncTwowayOnly(__subService_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__subService_name, __cb);
        try
        {
            // Prepares the subService request with Normal mode.
            __result.prepare(__subService_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Writes the SubServiceRequest fields.
            reqMsg.__write(__os);
            __result.endWriteParams();
            // Sends the subService request.
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Stores a subService send failure in the result.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * End step for subService; decodes into respMsg or throws.
     */
    public void
    end_subService(SubServiceResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Validates the subService result.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __subService_name);
        try
        {
            // Blocks until subService completes.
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
                    // Wraps an undeclared user exception from subService.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // A new SubServiceResponse per reply.
            respMsg.value = new SubServiceResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Returns the subService buffers to Ice.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion helper for subService callbacks.
     */
    public static void __subService_completed(Ice.TwowayCallbackArg1UE<SubServiceResponse> __cb, Ice.AsyncResult __result)
    {
        PublicServicePrx __proxy = (PublicServicePrx)__result.getProxy();
        SubServiceResponseHolder respMsg = new SubServiceResponseHolder();
        try
        {
            // Decodes the finished subService call.
            __proxy.end_subService(respMsg, __result);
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
        // Delivers the SubServiceResponse.
        __cb.response(respMsg.value);
    }

    /**
     * Blocking syncService; sends a SyncServiceRequest and returns a SyncServiceResponse through
     * the holder.
     */
    public void
    syncService(SyncServiceRequest reqMsg, SyncServiceResponseHolder respMsg)
        throws KKException
    {
        syncService(reqMsg, respMsg, null, false);
    }

    /**
     * Context overload for blocking syncService.
     */
    public void
    syncService(SyncServiceRequest reqMsg, SyncServiceResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        syncService(reqMsg, respMsg, __ctx, true);
    }

    private void
    syncService(SyncServiceRequest reqMsg, SyncServiceResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Twoway check for syncService.
        __checkTwowayOnly(__syncService_name);
        // Blocking syncService: begin_ then end_ on the same result.
        end_syncService(respMsg, begin_syncService(reqMsg, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult
    begin_syncService(SyncServiceRequest reqMsg)
    {
        // Asynchronous syncService start with defaults.
        return begin_syncService(reqMsg, null, false, false, null);
    }

    public Ice.AsyncResult
    begin_syncService(SyncServiceRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_syncService(reqMsg, __ctx, true, false, null);
    }

    public Ice.AsyncResult
    begin_syncService(SyncServiceRequest reqMsg, Ice.Callback __cb)
    {
        return begin_syncService(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_syncService(SyncServiceRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_syncService(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed syncService callback without a context.
     */
    public Ice.AsyncResult
    begin_syncService(SyncServiceRequest reqMsg, Callback_PublicService_syncService __cb)
    {
        return begin_syncService(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_syncService(SyncServiceRequest reqMsg, java.util.Map<String, String> __ctx, Callback_PublicService_syncService __cb)
    {
        return begin_syncService(reqMsg, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_syncService(SyncServiceRequest reqMsg, IceInternal.Functional_GenericCallback1<SyncServiceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_syncService(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    /**
     * Functional syncService start with a sent handler.
     */
    public Ice.AsyncResult begin_syncService(SyncServiceRequest reqMsg, IceInternal.Functional_GenericCallback1<SyncServiceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_syncService(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_syncService(SyncServiceRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SyncServiceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_syncService(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_syncService(SyncServiceRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SyncServiceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_syncService(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Wraps the syncService handlers.
     */
    private Ice.AsyncResult begin_syncService(SyncServiceRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<SyncServiceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_syncService(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<SyncServiceResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            public final void __completed(Ice.AsyncResult __result)
            {
                // Completion forwards to __syncService_completed.
                PublicServicePrxHelper.__syncService_completed(this, __result);
            }
        });
    }

    /**
     * Core syncService request path.
     */
    private Ice.AsyncResult
    begin_syncService(SyncServiceRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Asynchronous twoway check for syncService.
        __checkAsyncTwowayOnly(__syncService_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__syncService_name, __cb);
        try
        {
            // Prepares the syncService request header.
            __result.prepare(__syncService_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Marshals the SyncServiceRequest.
            reqMsg.__write(__os);
            __result.endWriteParams();
            // Sends the syncService request.
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Stores a syncService failure in the result.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * End step for syncService.
     */
    public void
    end_syncService(SyncServiceResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Checks that the result is a syncService call from this proxy.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __syncService_name);
        try
        {
            // Waits for the syncService reply.
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
                }
                catch(KKException __ex)
                {
                    // Rethrows KKException from syncService.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // A fresh SyncServiceResponse for each reply.
            respMsg.value = new SyncServiceResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Recycles the syncService buffers.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion helper for syncService callbacks.
     */
    public static void __syncService_completed(Ice.TwowayCallbackArg1UE<SyncServiceResponse> __cb, Ice.AsyncResult __result)
    {
        PublicServicePrx __proxy = (PublicServicePrx)__result.getProxy();
        SyncServiceResponseHolder respMsg = new SyncServiceResponseHolder();
        try
        {
            // Decodes the finished syncService call.
            __proxy.end_syncService(respMsg, __result);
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
        // Delivers the SyncServiceResponse.
        __cb.response(respMsg.value);
    }

    /**
     * Blocking unSubService; the UnSubServiceResponse arrives in respMsg.value.
     */
    public void
    unSubService(UnSubServiceRequest reqMsg, UnSubServiceResponseHolder respMsg)
        throws KKException
    {
        unSubService(reqMsg, respMsg, null, false);
    }

    /**
     * Context overload for blocking unSubService.
     */
    public void
    unSubService(UnSubServiceRequest reqMsg, UnSubServiceResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        unSubService(reqMsg, respMsg, __ctx, true);
    }

    private void
    unSubService(UnSubServiceRequest reqMsg, UnSubServiceResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Twoway check for unSubService.
        __checkTwowayOnly(__unSubService_name);
        // Blocking unSubService: begin_ then end_ on the same result.
        end_unSubService(respMsg, begin_unSubService(reqMsg, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult
    begin_unSubService(UnSubServiceRequest reqMsg)
    {
        // Asynchronous unSubService start with defaults.
        return begin_unSubService(reqMsg, null, false, false, null);
    }

    public Ice.AsyncResult
    begin_unSubService(UnSubServiceRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_unSubService(reqMsg, __ctx, true, false, null);
    }

    public Ice.AsyncResult
    begin_unSubService(UnSubServiceRequest reqMsg, Ice.Callback __cb)
    {
        return begin_unSubService(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_unSubService(UnSubServiceRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_unSubService(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed unSubService callback without a context.
     */
    public Ice.AsyncResult
    begin_unSubService(UnSubServiceRequest reqMsg, Callback_PublicService_unSubService __cb)
    {
        return begin_unSubService(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_unSubService(UnSubServiceRequest reqMsg, java.util.Map<String, String> __ctx, Callback_PublicService_unSubService __cb)
    {
        return begin_unSubService(reqMsg, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_unSubService(UnSubServiceRequest reqMsg, IceInternal.Functional_GenericCallback1<UnSubServiceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_unSubService(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    /**
     * Functional unSubService start with a sent handler.
     */
    public Ice.AsyncResult begin_unSubService(UnSubServiceRequest reqMsg, IceInternal.Functional_GenericCallback1<UnSubServiceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_unSubService(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_unSubService(UnSubServiceRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<UnSubServiceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_unSubService(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_unSubService(UnSubServiceRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<UnSubServiceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_unSubService(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Wraps the unSubService handlers into one callback object.
     */
    private Ice.AsyncResult begin_unSubService(UnSubServiceRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<UnSubServiceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_unSubService(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<UnSubServiceResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            public final void __completed(Ice.AsyncResult __result)
            {
                // Completion forwards to __unSubService_completed.
                PublicServicePrxHelper.__unSubService_completed(this, __result);
            }
        });
    }

    /**
     * Core unSubService request path.
     */
    private Ice.AsyncResult
    begin_unSubService(UnSubServiceRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Asynchronous twoway check for unSubService.
        __checkAsyncTwowayOnly(__unSubService_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__unSubService_name, __cb);
        try
        {
            // Prepares the unSubService request header.
            __result.prepare(__unSubService_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Marshals the UnSubServiceRequest.
            reqMsg.__write(__os);
            __result.endWriteParams();
            // Sends the unSubService request.
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Stores an unSubService failure in the result.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * End step for unSubService; decodes into respMsg or throws.
     */
    public void
    end_unSubService(UnSubServiceResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Validates the unSubService result.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __unSubService_name);
        try
        {
            // Waits for the unSubService reply.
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
                    // Wraps an undeclared user exception from unSubService.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // A new UnSubServiceResponse per reply.
            respMsg.value = new UnSubServiceResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Returns the unSubService buffers to Ice.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion helper for unSubService callbacks.
     */
    public static void __unSubService_completed(Ice.TwowayCallbackArg1UE<UnSubServiceResponse> __cb, Ice.AsyncResult __result)
    {
        PublicServicePrx __proxy = (PublicServicePrx)__result.getProxy();
        UnSubServiceResponseHolder respMsg = new UnSubServiceResponseHolder();
        try
        {
            // Decodes the finished unSubService call.
            __proxy.end_unSubService(respMsg, __result);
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
        // Delivers the UnSubServiceResponse.
        __cb.response(respMsg.value);
    }

    /**
     * Verifying cast: checkedCastImpl may make a remote ice_isA call for ice_staticId() and
     * returns null if the target does not implement the type.
     */
    public static PublicServicePrx
    checkedCast(Ice.ObjectPrx __obj)
    {
        return checkedCastImpl(__obj, ice_staticId(), PublicServicePrx.class, PublicServicePrxHelper.class);
    }

    /**
     * Same verifying cast, with __ctx sent as the context of the type-check request.
     */
    public static PublicServicePrx
    checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        return checkedCastImpl(__obj, __ctx, ice_staticId(), PublicServicePrx.class, PublicServicePrxHelper.class);
    }

    /**
     * Facet variant: retargets the proxy to the named facet and checks that facet's type remotely.
     */
    public static PublicServicePrx
    checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        return checkedCastImpl(__obj, __facet, ice_staticId(), PublicServicePrx.class, PublicServicePrxHelper.class);
    }

    /**
     * Facet and context variant of the verifying cast.
     */
    public static PublicServicePrx
    checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        return checkedCastImpl(__obj, __facet, __ctx, ice_staticId(), PublicServicePrx.class, PublicServicePrxHelper.class);
    }

    /**
     * Non-verifying cast: no remote call is made, so a wrong type only shows up when an operation
     * is later invoked.
     */
    public static PublicServicePrx
    uncheckedCast(Ice.ObjectPrx __obj)
    {
        return uncheckedCastImpl(__obj, PublicServicePrx.class, PublicServicePrxHelper.class);
    }

    /**
     * Facet form of the unchecked cast; it changes the facet without any remote check.
     */
    public static PublicServicePrx
    uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        return uncheckedCastImpl(__obj, __facet, PublicServicePrx.class, PublicServicePrxHelper.class);
    }

    /**
     * Type ids for this interface, with the base object id first; ice_staticId reads index 1, so
     * that slot must stay ::KK::PublicService.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::KK::PublicService"
    };

    /**
     * Returns __ids[1], the id that the checked casts compare against.
     */
    public static String ice_staticId()
    {
        return __ids[1];
    }

    /**
     * Writes the proxy itself, not the remote object, into the stream; a null v is written as a
     * null proxy.
     */
    public static void __write(IceInternal.BasicStream __os, PublicServicePrx v)
    {
        __os.writeProxy(v);
    }

    /**
     * Reads a proxy from the stream and retypes it as PublicServicePrx without contacting the
     * server; a null proxy in the stream yields null.
     */
    public static PublicServicePrx __read(IceInternal.BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            // The new helper copies the decoded proxy's reference through __copyFrom, so it
            // targets the same object with this class's typed methods.
            PublicServicePrxHelper result = new PublicServicePrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    /**
     * serialVersionUID is the field Java serialization reads; holding it at 0 keeps the value
     * fixed instead of computed from the class shape.
     */
    public static final long serialVersionUID = 0L;

    /**
     * Operation name constants. Each is written into the request as the remote operation name and
     * also given to OutgoingAsync.check, so the begin_ and end_ of one operation must use the same
     * constant.
     */
    private static final String __cancelServiceMessage_name = "cancelServiceMessage";

    /**
     * Wire name for cancelTopSession; it must match the operation name the server dispatches on.
     */
    private static final String __cancelTopSession_name = "cancelTopSession";

    private static final String __getHistoryMessage_name = "getHistoryMessage";

    private static final String __getServiceDetail_name = "getServiceDetail";

    private static final String __getServiceMenu_name = "getServiceMenu";

    /**
     * Wire name for getServiceSessionList, used for sending, for the twoway checks and for
     * matching results in end_.
     */
    private static final String __getServiceSessionList_name = "getServiceSessionList";

    private static final String __getSubService_name = "getSubService";

    private static final String __pushServiceMessage_name = "pushServiceMessage";

    private static final String __queryServiceSession_name = "queryServiceSession";

    private static final String __readServiceMessage_name = "readServiceMessage";

    private static final String __sendServiceMessage_name = "sendServiceMessage";

    private static final String __setMessageSwitch_name = "setMessageSwitch";

    private static final String __setTopSession_name = "setTopSession";

    private static final String __subService_name = "subService";

    private static final String __syncService_name = "syncService";

    /**
     * Wire name for unSubService; a different string here would send requests to another remote
     * operation name.
     */
    private static final String __unSubService_name = "unSubService";
}
