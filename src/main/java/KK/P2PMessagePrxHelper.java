/*
 * Client-side Ice proxy for a remote object that offers eight two-way operations, each taking one
 * request object and yielding one response object or a KKException. Every operation follows one
 * path. The blocking and callback-style overloads all collapse into a single private begin method,
 * which marshals the request and starts an OutgoingAsync. A matching end method waits for the
 * reply, sorts any user exception, and decodes the reply into a holder. A blocking call is begin
 * followed at once by end on the same thread, while the lambda style reaches end through a static
 * completion method that routes the outcome to the right handler. Static helpers at the bottom
 * narrow a generic proxy to this type, with or without a remote type check, and read or write such
 * proxies on an Ice stream.
 */
package KK;

import Ice.ObjectPrxHelperBase;

/**
 * Keeps no instance fields of its own: target, context and settings come from ObjectPrxHelperBase,
 * and each call gets its own OutgoingAsync from getOutgoingAsync, so per-call state never lives on
 * the proxy object. All eight operations below share one fixed shape, so a change to the pattern
 * in one usually has to be made in all of them.
 */
public final class P2PMessagePrxHelper extends ObjectPrxHelperBase implements P2PMessagePrx
{
    /**
     * Operation name sent with every addBlackList request and matched by check() in
     * end_addBlackList; the server dispatches on this string, so it must equal the name the remote
     * side expects.
     */
    private static final String __addBlackList_name = "addBlackList";

    /**
     * Blocking call with no explicit context: null plus explicitCtx false tells prepare to use the
     * context already configured on this proxy.
     */
    @Override
    public void addBlackList(AddBlackListRequest reqMsg, AddBlackListResponseHolder respMsg)
        throws KKException
    {
        addBlackList(reqMsg, respMsg, null, false);
    }

    /**
     * Blocking call with the caller's context: explicitCtx true makes __ctx replace the proxy's
     * configured context for this one request.
     */
    @Override
    public void addBlackList(AddBlackListRequest reqMsg, AddBlackListResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        addBlackList(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Shared by both blocking overloads. The two-way check comes first because only a two-way
     * proxy gets a reply that can fill respMsg. The call then runs the asynchronous path with
     * synchronous true and no callback, and waits in end_addBlackList on this same thread.
     * Example: addBlackList(req, holder) arrives as (req, holder, null, false) and becomes
     * begin_addBlackList(req, null, false, true, null).
     */
    @SuppressWarnings("unchecked")
    private void addBlackList(AddBlackListRequest reqMsg, AddBlackListResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Throws at once for a oneway, batch or datagram proxy, before anything is marshalled or
        // sent.
        __checkTwowayOnly(__addBlackList_name);
        // begin must run first to produce the AsyncResult; end then blocks, and any KKException or
        // Ice exception thrown by end reaches the blocking caller unchanged.
        end_addBlackList(respMsg, begin_addBlackList(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Non-blocking start with no callback: the returned AsyncResult is the only handle on the
     * outcome, and the caller must later pass it to end_addBlackList on this proxy to get the
     * response or the error.
     */
    @Override
    public Ice.AsyncResult begin_addBlackList(AddBlackListRequest reqMsg)
    {
        return begin_addBlackList(reqMsg, null, false, false, null);
    }

    /**
     * Same, with a per-call context; because explicitCtx is true, even an empty map overrides the
     * proxy's configured context.
     */
    @Override
    public Ice.AsyncResult begin_addBlackList(AddBlackListRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_addBlackList(reqMsg, __ctx, true, false, null);
    }

    /**
     * With a plain Ice.Callback the runtime only reports completion: the callback receives the
     * AsyncResult and must call end_addBlackList itself to read the response.
     */
    @Override
    public Ice.AsyncResult begin_addBlackList(AddBlackListRequest reqMsg, Ice.Callback __cb)
    {
        return begin_addBlackList(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_addBlackList(AddBlackListRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_addBlackList(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * The typed callback is already a CallbackBase, so it goes to the core begin unchanged,
     * without the lambda wrapper built further down.
     */
    @Override
    public Ice.AsyncResult begin_addBlackList(AddBlackListRequest reqMsg, Callback_P2PMessage_addBlackList __cb)
    {
        return begin_addBlackList(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_addBlackList(AddBlackListRequest reqMsg, java.util.Map<String, String> __ctx, Callback_P2PMessage_addBlackList __cb)
    {
        return begin_addBlackList(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Lambda-style start without a sent handler: the missing context becomes null with explicitCtx
     * false, the missing sent handler becomes null, and the private overload below wraps the
     * handlers.
     */
    @Override
    public Ice.AsyncResult begin_addBlackList(AddBlackListRequest reqMsg, IceInternal.Functional_GenericCallback1<AddBlackListResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_addBlackList(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    /**
     * Adds __sentCb, which the wrapper can call once the request has been handed to the transport,
     * separately from the later response.
     */
    @Override
    public Ice.AsyncResult begin_addBlackList(AddBlackListRequest reqMsg, IceInternal.Functional_GenericCallback1<AddBlackListResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_addBlackList(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * The context-taking lambda forms pass explicitCtx true; these two differ only in whether a
     * sent handler is supplied.
     */
    @Override
    public Ice.AsyncResult begin_addBlackList(AddBlackListRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<AddBlackListResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_addBlackList(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_addBlackList(AddBlackListRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<AddBlackListResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_addBlackList(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Bridges lambda handlers into the single CallbackBase path. One
     * Functional_TwowayCallbackArg1UE holds the response, user-exception, exception and sent
     * handlers, and its __completed hook calls the static completion method, which does the end
     * call and picks the handler.
     */
    @SuppressWarnings("deprecation")
    private Ice.AsyncResult begin_addBlackList(AddBlackListRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<AddBlackListResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_addBlackList(reqMsg, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<AddBlackListResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(Ice.AsyncResult __result)
            {
                // Passes the wrapper itself, so the completion method can call response or
                // exception on it and so reach the lambdas given to its constructor.
                P2PMessagePrxHelper.__addBlackList_completed(this, __result);
            }
        });
    }

    /**
     * Core send path for every addBlackList variant, blocking ones included. It takes a fresh
     * OutgoingAsync tied to __cb, which is null when the caller gave none, then writes the request
     * and invokes. An Ice.Exception raised while preparing, writing or sending is stored in the
     * result by abort instead of being thrown, so end_addBlackList or the callback reports it
     * later.
     */
    @SuppressWarnings("unchecked")
    private Ice.AsyncResult begin_addBlackList(AddBlackListRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Sits outside the try, so a non-two-way proxy makes begin_addBlackList throw directly
        // rather than return a failed result.
        __checkAsyncTwowayOnly(__addBlackList_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__addBlackList_name, __cb);
        try
        {
            // Normal mode marks the operation as not idempotent, so the runtime will not resend it
            // automatically once the request may have reached the server. The context and the
            // synchronous flag are also fixed here, before any bytes are written.
            __result.prepare(__addBlackList_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            // The request bytes are framed between startWriteParams and endWriteParams, so the
            // write of reqMsg must stay between them; the default format governs how any class
            // instances inside the request are encoded.
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Writing happens before invoke, so the bytes sent reflect reqMsg at this moment; a
            // null reqMsg fails here with a NullPointerException, which is not an Ice.Exception
            // and is therefore not caught below.
            reqMsg.__write(__os);
            __result.endWriteParams();
            // Starts sending; for a blocking call the wait for the reply happens later in
            // end_addBlackList, not here.
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Completes the result with the failure, so a callback fires or a later end call
            // throws it, instead of begin throwing.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Ends any addBlackList call, blocking until it completes. A normal reply is decoded into a
     * new AddBlackListResponse placed in respMsg.value. A user exception reply is thrown as
     * KKException when it is one and is wrapped otherwise, and runtime failures recorded by abort
     * or met in transit surface from the wait. On every exception path respMsg is left untouched.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void end_addBlackList(AddBlackListResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Confirms that the AsyncResult came from this proxy for addBlackList and casts it; a
        // result from another operation or another proxy is rejected here, before any waiting.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __addBlackList_name);
        try
        {
            // Blocks until the reply or a failure is in. False means the server answered with a
            // user exception; local and system failures are thrown from the wait itself.
            if(!__result.__wait())
            {
                try
                {
                    // Decodes the exception carried in the reply and throws it, so the catches
                    // below can sort it by type.
                    __result.throwUserException();
                }
                catch(KKException __ex)
                {
                    // The declared exception type is passed through to the caller as it is.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Any other user exception is not declared by this method, so it is wrapped;
                    // ice_name keeps its Ice type id available to the caller.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            // Only a successful reply gets here. The holder always receives a new object, so
            // whatever respMsg held from an earlier call is replaced rather than updated.
            IceInternal.BasicStream __is = __result.startReadParams();
            respMsg.value = new AddBlackListResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            // Runs on every exit once check has returned, letting the runtime reuse the result's
            // message buffers whether decoding succeeded or an exception is on its way out.
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion step for the lambda style, called from the wrapper's __completed after the call
     * has finished, so the end call inside does not wait. It delivers either exception, for any
     * user, local or system exception, or response with the decoded value when end returns
     * normally.
     */
    public static void __addBlackList_completed(Ice.TwowayCallbackArg1UE<AddBlackListResponse> __cb, Ice.AsyncResult __result)
    {
        // The proxy is taken from the result rather than captured, which lets this method be
        // static; the cast holds because the result was started by a P2PMessagePrxHelper.
        P2PMessagePrx __proxy = (P2PMessagePrx)__result.getProxy();
        // A fresh holder for each completion, so concurrent completions never share a response
        // slot.
        AddBlackListResponseHolder respMsg = new AddBlackListResponseHolder();
        try
        {
            __proxy.end_addBlackList(respMsg, __result);
        }
        catch(Ice.UserException __ex)
        {
            // Each catch forwards the exception and returns, so response is never called after a
            // failure.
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
        // Reached only when end_addBlackList returned normally, so respMsg.value is the reply just
        // decoded.
        __cb.response(respMsg.value);
    }

    /**
     * Wire name for addContact; besides naming the request, it is what check() compares against in
     * end_addContact.
     */
    private static final String __addContact_name = "addContact";

    /**
     * Uses whatever context the proxy already carries, by passing null with explicitCtx false.
     */
    @Override
    public void addContact(AddContactRequest reqMsg, AddContactResponseHolder respMsg)
        throws KKException
    {
        addContact(reqMsg, respMsg, null, false);
    }

    /**
     * The map given here becomes the whole request context for this call, because explicitCtx is
     * true.
     */
    @Override
    public void addContact(AddContactRequest reqMsg, AddContactResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        addContact(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Same blocking shape as addBlackList: the caller's thread is held in end_addContact until the
     * server replies, raises KKException, or the call fails locally.
     */
    @SuppressWarnings("unchecked")
    private void addContact(AddContactRequest reqMsg, AddContactResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__addContact_name);
        end_addContact(respMsg, begin_addContact(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Returns without waiting; the outcome is read only by passing the returned AsyncResult to
     * end_addContact, which blocks if the call has not yet finished.
     */
    @Override
    public Ice.AsyncResult begin_addContact(AddContactRequest reqMsg)
    {
        return begin_addContact(reqMsg, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_addContact(AddContactRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_addContact(reqMsg, __ctx, true, false, null);
    }

    /**
     * Ice.Callback forms learn only that the call finished; reading the response or the error
     * still needs end_addContact on the AsyncResult they receive.
     */
    @Override
    public Ice.AsyncResult begin_addContact(AddContactRequest reqMsg, Ice.Callback __cb)
    {
        return begin_addContact(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_addContact(AddContactRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_addContact(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Hands the typed callback straight to the core path; no wrapper is made for it here.
     */
    @Override
    public Ice.AsyncResult begin_addContact(AddContactRequest reqMsg, Callback_P2PMessage_addContact __cb)
    {
        return begin_addContact(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_addContact(AddContactRequest reqMsg, java.util.Map<String, String> __ctx, Callback_P2PMessage_addContact __cb)
    {
        return begin_addContact(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Fills in what it lacks before reaching the wrapper. Example: begin_addContact(req, ok, uex,
     * ex) becomes begin_addContact(req, null, false, false, ok, uex, ex, null), meaning the
     * proxy's context, not blocking and no sent handler.
     */
    @Override
    public Ice.AsyncResult begin_addContact(AddContactRequest reqMsg, IceInternal.Functional_GenericCallback1<AddContactResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_addContact(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_addContact(AddContactRequest reqMsg, IceInternal.Functional_GenericCallback1<AddContactResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_addContact(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * With a context: begin_addContact(req, ctx, ok, uex, ex) becomes (req, ctx, true, false, ok,
     * uex, ex, null), so ctx replaces the proxy's context.
     */
    @Override
    public Ice.AsyncResult begin_addContact(AddContactRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<AddContactResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_addContact(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_addContact(AddContactRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<AddContactResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_addContact(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Wraps the handlers so the lambda form shares the core begin with every other style; the
     * wrapper's __completed leads to __addContact_completed.
     */
    @SuppressWarnings("deprecation")
    private Ice.AsyncResult begin_addContact(AddContactRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<AddContactResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_addContact(reqMsg, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<AddContactResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(Ice.AsyncResult __result)
            {
                P2PMessagePrxHelper.__addContact_completed(this, __result);
            }
        });
    }

    /**
     * Core path for addContact. Each call gets its own OutgoingAsync, and because the request is
     * fully written before invoke, changes to reqMsg after this returns do not change what is
     * sent. Errors from prepare, write or invoke are parked in the result by abort.
     */
    @SuppressWarnings("unchecked")
    private Ice.AsyncResult begin_addContact(AddContactRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Throws straight away for a proxy that cannot receive replies, before any OutgoingAsync
        // is created.
        __checkAsyncTwowayOnly(__addContact_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__addContact_name, __cb);
        try
        {
            __result.prepare(__addContact_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            reqMsg.__write(__os);
            __result.endWriteParams();
            // For a non-blocking call this can return before the reply arrives; completion is then
            // reported through __cb or picked up by end_addContact.
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Called on the caller's thread for blocking addContact and from __addContact_completed for
     * the lambda form; both read the reply the same way, so the decoding rules live only here.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void end_addContact(AddContactResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __addContact_name);
        try
        {
            // A false return is the only case that enters the exception-sorting block; a normal
            // reply skips straight to decoding.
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
                    // Because of this wrapping, a caller catching only KKException does not see
                    // undeclared user exceptions; they arrive as Ice.UnknownUserException instead.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // Replaces any earlier value in the holder; on the exception paths this line is
            // skipped and respMsg keeps what it had.
            respMsg.value = new AddContactResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Hands the buffers back after reading, including when an exception is leaving
                // this method.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Lambda completion for addContact: runs end_addContact on the finished result and forwards
     * the outcome to one of the wrapper's handlers.
     */
    public static void __addContact_completed(Ice.TwowayCallbackArg1UE<AddContactResponse> __cb, Ice.AsyncResult __result)
    {
        // Uses the proxy recorded in the result, which is the helper that started the call.
        P2PMessagePrx __proxy = (P2PMessagePrx)__result.getProxy();
        AddContactResponseHolder respMsg = new AddContactResponseHolder();
        try
        {
            __proxy.end_addContact(respMsg, __result);
        }
        catch(Ice.UserException __ex)
        {
            // Declared user exceptions land here; an undeclared one that end_addContact wrapped is
            // an Ice.UnknownUserException, which is not a UserException, so a later branch takes
            // it.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.LocalException __ex)
        {
            // Local failures, including the wrapped unknown user exception and transport errors,
            // go through the same exception entry.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        // Only a normal return from end_addContact reaches this call.
        __cb.response(respMsg.value);
    }

    /**
     * Name for cancelBlackList requests, also used to match their AsyncResults in
     * end_cancelBlackList.
     */
    private static final String __cancelBlackList_name = "cancelBlackList";

    /**
     * The proxy's own context applies to this blocking call.
     */
    @Override
    public void cancelBlackList(CancelBlackListRequest reqMsg, CancelBlackListResponseHolder respMsg)
        throws KKException
    {
        cancelBlackList(reqMsg, respMsg, null, false);
    }

    /**
     * The caller's map applies, replacing the proxy's context for this call only.
     */
    @Override
    public void cancelBlackList(CancelBlackListRequest reqMsg, CancelBlackListResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        cancelBlackList(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Blocking path: two-way check, begin with synchronous true and no callback, then end on the
     * same thread; nothing is sent when the check fails.
     */
    @SuppressWarnings("unchecked")
    private void cancelBlackList(CancelBlackListRequest reqMsg, CancelBlackListResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__cancelBlackList_name);
        end_cancelBlackList(respMsg, begin_cancelBlackList(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * begin_cancelBlackList(req) maps to (req, null, false, false, null): proxy context, not
     * blocking, no callback.
     */
    @Override
    public Ice.AsyncResult begin_cancelBlackList(CancelBlackListRequest reqMsg)
    {
        return begin_cancelBlackList(reqMsg, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_cancelBlackList(CancelBlackListRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_cancelBlackList(reqMsg, __ctx, true, false, null);
    }

    /**
     * Plain callback forms pass the callback on as is; begin_cancelBlackList(req, ctx, cb) maps to
     * (req, ctx, true, false, cb).
     */
    @Override
    public Ice.AsyncResult begin_cancelBlackList(CancelBlackListRequest reqMsg, Ice.Callback __cb)
    {
        return begin_cancelBlackList(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_cancelBlackList(CancelBlackListRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_cancelBlackList(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed callback forms reach the core begin directly, without the lambda wrapper.
     */
    @Override
    public Ice.AsyncResult begin_cancelBlackList(CancelBlackListRequest reqMsg, Callback_P2PMessage_cancelBlackList __cb)
    {
        return begin_cancelBlackList(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_cancelBlackList(CancelBlackListRequest reqMsg, java.util.Map<String, String> __ctx, Callback_P2PMessage_cancelBlackList __cb)
    {
        return begin_cancelBlackList(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Lambda forms go through the wrapper below; null is passed for the sent handler when none is
     * given.
     */
    @Override
    public Ice.AsyncResult begin_cancelBlackList(CancelBlackListRequest reqMsg, IceInternal.Functional_GenericCallback1<CancelBlackListResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_cancelBlackList(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_cancelBlackList(CancelBlackListRequest reqMsg, IceInternal.Functional_GenericCallback1<CancelBlackListResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_cancelBlackList(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_cancelBlackList(CancelBlackListRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<CancelBlackListResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_cancelBlackList(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_cancelBlackList(CancelBlackListRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<CancelBlackListResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_cancelBlackList(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Packs the handlers into one callback object whose completion calls
     * __cancelBlackList_completed.
     */
    @SuppressWarnings("deprecation")
    private Ice.AsyncResult begin_cancelBlackList(CancelBlackListRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<CancelBlackListResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_cancelBlackList(reqMsg, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<CancelBlackListResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(Ice.AsyncResult __result)
            {
                P2PMessagePrxHelper.__cancelBlackList_completed(this, __result);
            }
        });
    }

    /**
     * Core path for cancelBlackList: two-way check, fresh OutgoingAsync, write, invoke. Failures
     * after the check are recorded in the returned result, not thrown.
     */
    @SuppressWarnings("unchecked")
    private Ice.AsyncResult begin_cancelBlackList(CancelBlackListRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__cancelBlackList_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__cancelBlackList_name, __cb);
        try
        {
            // Normal mode means no automatic resend once the request may have reached the server,
            // so a failure here does not prove that the server skipped the operation.
            __result.prepare(__cancelBlackList_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            // The write order is fixed: start the parameter block, write the request, close the
            // block, then send.
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // The caller still gets a result; the failure shows up from end_cancelBlackList or
            // through the callback.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Ends a cancelBlackList call. respMsg is filled only on a normal reply; otherwise
     * KKException, Ice.UnknownUserException or a runtime exception is thrown.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void end_cancelBlackList(CancelBlackListResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Rejects an AsyncResult that did not come from begin_cancelBlackList on this proxy.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __cancelBlackList_name);
        try
        {
            // Waits for completion; a user exception reply yields false.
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
                    // Undeclared user exceptions become Ice.UnknownUserException that carries the
                    // original type id.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // A new response object each time, filled only from what the server sent back.
            respMsg.value = new CancelBlackListResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Buffer reuse step; runs after success and after any exception raised once check
                // has passed.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Lambda completion for cancelBlackList, with the same routing as the others: exceptions go to
     * exception, a normal return goes to response.
     */
    public static void __cancelBlackList_completed(Ice.TwowayCallbackArg1UE<CancelBlackListResponse> __cb, Ice.AsyncResult __result)
    {
        P2PMessagePrx __proxy = (P2PMessagePrx)__result.getProxy();
        CancelBlackListResponseHolder respMsg = new CancelBlackListResponseHolder();
        try
        {
            __proxy.end_cancelBlackList(respMsg, __result);
        }
        catch(Ice.UserException __ex)
        {
            // Each failure branch returns early, so response cannot follow an exception.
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
        // Delivers the decoded reply; respMsg.value is set because end_cancelBlackList returned
        // normally.
        __cb.response(respMsg.value);
    }

    /**
     * Name sent for delContact and compared by check() in end_delContact.
     */
    private static final String __delContact_name = "delContact";

    /**
     * No-context blocking form; the four-argument private overload below does the work.
     */
    @Override
    public void delContact(DelContactRequest reqMsg, DelContactResponseHolder respMsg)
        throws KKException
    {
        delContact(reqMsg, respMsg, null, false);
    }

    @Override
    public void delContact(DelContactRequest reqMsg, DelContactResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        delContact(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Blocking delContact: fails fast on a non-two-way proxy, otherwise starts the call with
     * synchronous true and waits for it in end_delContact.
     */
    @SuppressWarnings("unchecked")
    private void delContact(DelContactRequest reqMsg, DelContactResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__delContact_name);
        end_delContact(respMsg, begin_delContact(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Start without a callback. Each call yields its own AsyncResult, so several delContact calls
     * can be in flight at once and each must be ended with its own result.
     */
    @Override
    public Ice.AsyncResult begin_delContact(DelContactRequest reqMsg)
    {
        return begin_delContact(reqMsg, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_delContact(DelContactRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_delContact(reqMsg, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_delContact(DelContactRequest reqMsg, Ice.Callback __cb)
    {
        return begin_delContact(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_delContact(DelContactRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_delContact(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * The typed callback is passed on unchanged.
     */
    @Override
    public Ice.AsyncResult begin_delContact(DelContactRequest reqMsg, Callback_P2PMessage_delContact __cb)
    {
        return begin_delContact(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_delContact(DelContactRequest reqMsg, java.util.Map<String, String> __ctx, Callback_P2PMessage_delContact __cb)
    {
        return begin_delContact(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Lambda forms without a context pass null with explicitCtx false, so the proxy's context is
     * used.
     */
    @Override
    public Ice.AsyncResult begin_delContact(DelContactRequest reqMsg, IceInternal.Functional_GenericCallback1<DelContactResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_delContact(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    /**
     * Adds the sent handler, which is passed on to the wrapper.
     */
    @Override
    public Ice.AsyncResult begin_delContact(DelContactRequest reqMsg, IceInternal.Functional_GenericCallback1<DelContactResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_delContact(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_delContact(DelContactRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<DelContactResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_delContact(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_delContact(DelContactRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<DelContactResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_delContact(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Wrapper for the lambda forms; its __completed sends control to __delContact_completed.
     */
    @SuppressWarnings("deprecation")
    private Ice.AsyncResult begin_delContact(DelContactRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<DelContactResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_delContact(reqMsg, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<DelContactResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(Ice.AsyncResult __result)
            {
                P2PMessagePrxHelper.__delContact_completed(this, __result);
            }
        });
    }

    /**
     * Core path for delContact: check, fresh OutgoingAsync bound to __cb, prepare, write, invoke,
     * with any Ice.Exception failure recorded through abort.
     */
    @SuppressWarnings("unchecked")
    private Ice.AsyncResult begin_delContact(DelContactRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__delContact_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__delContact_name, __cb);
        try
        {
            // Fixes the operation name, Normal mode, context and blocking flag for this call
            // before the body is written.
            __result.prepare(__delContact_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Encoding happens here, on the calling thread, before the request is sent.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // The failure is parked in the result rather than thrown.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Ends a delContact call: waits, sorts a user exception reply, or decodes the response into
     * the holder.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void end_delContact(DelContactResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __delContact_name);
        try
        {
            // False only for a user exception reply.
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
                }
                catch(KKException __ex)
                {
                    // KKException is rethrown exactly as it was decoded.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // The holder gets a new DelContactResponse, so no earlier value survives a successful
            // call.
            respMsg.value = new DelContactResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Buffer reuse on every exit path once check has passed.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Lambda completion for delContact: calls end_delContact on the finished result and forwards
     * the outcome to the wrapper.
     */
    public static void __delContact_completed(Ice.TwowayCallbackArg1UE<DelContactResponse> __cb, Ice.AsyncResult __result)
    {
        P2PMessagePrx __proxy = (P2PMessagePrx)__result.getProxy();
        DelContactResponseHolder respMsg = new DelContactResponseHolder();
        try
        {
            __proxy.end_delContact(respMsg, __result);
        }
        catch(Ice.UserException __ex)
        {
            // User exceptions are forwarded, and the return stops the flow before response.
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
        // Normal outcome: the decoded DelContactResponse goes to the response handler.
        __cb.response(respMsg.value);
    }

    /**
     * Name used for getContact requests and in the check() of end_getContact.
     */
    private static final String __getContact_name = "getContact";

    /**
     * Blocking getContact with the proxy's own context.
     */
    @Override
    public void getContact(GetContactRequest reqMsg, GetContactResponseHolder respMsg)
        throws KKException
    {
        getContact(reqMsg, respMsg, null, false);
    }

    @Override
    public void getContact(GetContactRequest reqMsg, GetContactResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        getContact(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Blocking path: two-way check, then begin with synchronous true and end on the same thread.
     */
    @SuppressWarnings("unchecked")
    private void getContact(GetContactRequest reqMsg, GetContactResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__getContact_name);
        end_getContact(respMsg, begin_getContact(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Start without a callback; the caller must keep the result to call end_getContact.
     */
    @Override
    public Ice.AsyncResult begin_getContact(GetContactRequest reqMsg)
    {
        return begin_getContact(reqMsg, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_getContact(GetContactRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_getContact(reqMsg, __ctx, true, false, null);
    }

    /**
     * Plain callback: it is notified with the AsyncResult and must call end_getContact to get the
     * reply.
     */
    @Override
    public Ice.AsyncResult begin_getContact(GetContactRequest reqMsg, Ice.Callback __cb)
    {
        return begin_getContact(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getContact(GetContactRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getContact(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getContact(GetContactRequest reqMsg, Callback_P2PMessage_getContact __cb)
    {
        return begin_getContact(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getContact(GetContactRequest reqMsg, java.util.Map<String, String> __ctx, Callback_P2PMessage_getContact __cb)
    {
        return begin_getContact(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Lambda form without context or sent handler, both passed as null.
     */
    @Override
    public Ice.AsyncResult begin_getContact(GetContactRequest reqMsg, IceInternal.Functional_GenericCallback1<GetContactResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getContact(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_getContact(GetContactRequest reqMsg, IceInternal.Functional_GenericCallback1<GetContactResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getContact(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Example: begin_getContact(req, ctx, ok, uex, ex) becomes (req, ctx, true, false, ok, uex,
     * ex, null).
     */
    @Override
    public Ice.AsyncResult begin_getContact(GetContactRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetContactResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getContact(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_getContact(GetContactRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetContactResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getContact(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Wrapper that sends completion of the lambda form to __getContact_completed.
     */
    @SuppressWarnings("deprecation")
    private Ice.AsyncResult begin_getContact(GetContactRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<GetContactResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getContact(reqMsg, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<GetContactResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(Ice.AsyncResult __result)
            {
                P2PMessagePrxHelper.__getContact_completed(this, __result);
            }
        });
    }

    /**
     * Core path for getContact: check, fresh OutgoingAsync, write, invoke, with any Ice.Exception
     * turned into a failed result.
     */
    @SuppressWarnings("unchecked")
    private Ice.AsyncResult begin_getContact(GetContactRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__getContact_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getContact_name, __cb);
        try
        {
            __result.prepare(__getContact_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            reqMsg.__write(__os);
            __result.endWriteParams();
            // Sends the request; the wait for the reply, if any, happens in end_getContact.
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Ends a getContact call; the reply is decoded into a new GetContactResponse only when no
     * exception was raised.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void end_getContact(GetContactResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __getContact_name);
        try
        {
            // Blocks until completion; false marks a user exception reply.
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
                    // Undeclared user exceptions are wrapped so that this method throws only
                    // KKException among user exceptions.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // Fresh response object for this call.
            respMsg.value = new GetContactResponse();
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
     * Lambda completion for getContact: runs end_getContact and passes either the exception or the
     * response to the wrapper.
     */
    public static void __getContact_completed(Ice.TwowayCallbackArg1UE<GetContactResponse> __cb, Ice.AsyncResult __result)
    {
        P2PMessagePrx __proxy = (P2PMessagePrx)__result.getProxy();
        // New holder per completion, never shared between calls.
        GetContactResponseHolder respMsg = new GetContactResponseHolder();
        try
        {
            __proxy.end_getContact(respMsg, __result);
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
        // Reached only after a normal return from end_getContact.
        __cb.response(respMsg.value);
    }

    /**
     * The name sent is getHistoryMessage although the request and response types are
     * GetUserMessageRequest and GetUserMessageResponse; the server sees only this string, not the
     * type names.
     */
    private static final String __getHistoryMessage_name = "getHistoryMessage";

    /**
     * Blocking form using the proxy's configured context.
     */
    @Override
    public void getHistoryMessage(GetUserMessageRequest reqMsg, GetUserMessageResponseHolder respMsg)
        throws KKException
    {
        getHistoryMessage(reqMsg, respMsg, null, false);
    }

    /**
     * Blocking form where __ctx replaces the proxy's context for this call.
     */
    @Override
    public void getHistoryMessage(GetUserMessageRequest reqMsg, GetUserMessageResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        getHistoryMessage(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Blocking path: two-way check, begin with synchronous true and no callback, then
     * end_getHistoryMessage on this thread.
     */
    @SuppressWarnings("unchecked")
    private void getHistoryMessage(GetUserMessageRequest reqMsg, GetUserMessageResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__getHistoryMessage_name);
        end_getHistoryMessage(respMsg, begin_getHistoryMessage(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Non-blocking start; end_getHistoryMessage must later be given the returned result.
     */
    @Override
    public Ice.AsyncResult begin_getHistoryMessage(GetUserMessageRequest reqMsg)
    {
        return begin_getHistoryMessage(reqMsg, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_getHistoryMessage(GetUserMessageRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_getHistoryMessage(reqMsg, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_getHistoryMessage(GetUserMessageRequest reqMsg, Ice.Callback __cb)
    {
        return begin_getHistoryMessage(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getHistoryMessage(GetUserMessageRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getHistoryMessage(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getHistoryMessage(GetUserMessageRequest reqMsg, Callback_P2PMessage_getHistoryMessage __cb)
    {
        return begin_getHistoryMessage(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getHistoryMessage(GetUserMessageRequest reqMsg, java.util.Map<String, String> __ctx, Callback_P2PMessage_getHistoryMessage __cb)
    {
        return begin_getHistoryMessage(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Lambda form without context or sent handler; both defaults are filled before the wrapper is
     * built.
     */
    @Override
    public Ice.AsyncResult begin_getHistoryMessage(GetUserMessageRequest reqMsg, IceInternal.Functional_GenericCallback1<GetUserMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getHistoryMessage(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_getHistoryMessage(GetUserMessageRequest reqMsg, IceInternal.Functional_GenericCallback1<GetUserMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getHistoryMessage(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_getHistoryMessage(GetUserMessageRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetUserMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getHistoryMessage(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_getHistoryMessage(GetUserMessageRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetUserMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getHistoryMessage(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Wraps the handlers; completion goes to __getHistoryMessage_completed.
     */
    @SuppressWarnings("deprecation")
    private Ice.AsyncResult begin_getHistoryMessage(GetUserMessageRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<GetUserMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getHistoryMessage(reqMsg, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<GetUserMessageResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(Ice.AsyncResult __result)
            {
                P2PMessagePrxHelper.__getHistoryMessage_completed(this, __result);
            }
        });
    }

    /**
     * Core path for getHistoryMessage: same check, write and invoke order as the other operations,
     * with failures recorded through abort.
     */
    @SuppressWarnings("unchecked")
    private Ice.AsyncResult begin_getHistoryMessage(GetUserMessageRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__getHistoryMessage_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getHistoryMessage_name, __cb);
        try
        {
            // Normal mode, so the runtime does not resend this request on its own once it may have
            // reached the server.
            __result.prepare(__getHistoryMessage_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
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

    /**
     * Ends a getHistoryMessage call; a normal reply fills respMsg with a new
     * GetUserMessageResponse.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void end_getHistoryMessage(GetUserMessageResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        // A result from another operation, such as begin_readUserMessage, is rejected here even
        // though its types are similar.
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
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // New response object, so earlier holder contents are discarded.
            respMsg.value = new GetUserMessageResponse();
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
     * Lambda completion for getHistoryMessage: routes the outcome of end_getHistoryMessage to the
     * wrapper.
     */
    public static void __getHistoryMessage_completed(Ice.TwowayCallbackArg1UE<GetUserMessageResponse> __cb, Ice.AsyncResult __result)
    {
        P2PMessagePrx __proxy = (P2PMessagePrx)__result.getProxy();
        GetUserMessageResponseHolder respMsg = new GetUserMessageResponseHolder();
        try
        {
            __proxy.end_getHistoryMessage(respMsg, __result);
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
        // Normal outcome only; every failure has already returned above.
        __cb.response(respMsg.value);
    }

    /**
     * Name sent for readUserMessage requests and checked in end_readUserMessage.
     */
    private static final String __readUserMessage_name = "readUserMessage";

    /**
     * Blocking form with the proxy's configured context.
     */
    @Override
    public void readUserMessage(ReadUserMessageRequest reqMsg, ReadUserMessageResponseHolder respMsg)
        throws KKException
    {
        readUserMessage(reqMsg, respMsg, null, false);
    }

    @Override
    public void readUserMessage(ReadUserMessageRequest reqMsg, ReadUserMessageResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        readUserMessage(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Blocking path: rejects a proxy without replies, then begins with synchronous true and waits
     * in end_readUserMessage.
     */
    @SuppressWarnings("unchecked")
    private void readUserMessage(ReadUserMessageRequest reqMsg, ReadUserMessageResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__readUserMessage_name);
        end_readUserMessage(respMsg, begin_readUserMessage(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Start without a callback; returns at once with the result that end_readUserMessage needs.
     */
    @Override
    public Ice.AsyncResult begin_readUserMessage(ReadUserMessageRequest reqMsg)
    {
        return begin_readUserMessage(reqMsg, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_readUserMessage(ReadUserMessageRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_readUserMessage(reqMsg, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_readUserMessage(ReadUserMessageRequest reqMsg, Ice.Callback __cb)
    {
        return begin_readUserMessage(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_readUserMessage(ReadUserMessageRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_readUserMessage(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * The typed callback is passed on unchanged to the core begin.
     */
    @Override
    public Ice.AsyncResult begin_readUserMessage(ReadUserMessageRequest reqMsg, Callback_P2PMessage_readUserMessage __cb)
    {
        return begin_readUserMessage(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_readUserMessage(ReadUserMessageRequest reqMsg, java.util.Map<String, String> __ctx, Callback_P2PMessage_readUserMessage __cb)
    {
        return begin_readUserMessage(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Lambda form: null context, explicitCtx false and a null sent handler are filled in here.
     */
    @Override
    public Ice.AsyncResult begin_readUserMessage(ReadUserMessageRequest reqMsg, IceInternal.Functional_GenericCallback1<ReadUserMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_readUserMessage(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_readUserMessage(ReadUserMessageRequest reqMsg, IceInternal.Functional_GenericCallback1<ReadUserMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_readUserMessage(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_readUserMessage(ReadUserMessageRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<ReadUserMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_readUserMessage(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_readUserMessage(ReadUserMessageRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<ReadUserMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_readUserMessage(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Wrapper for the lambda forms, completing through __readUserMessage_completed.
     */
    @SuppressWarnings("deprecation")
    private Ice.AsyncResult begin_readUserMessage(ReadUserMessageRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<ReadUserMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_readUserMessage(reqMsg, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<ReadUserMessageResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(Ice.AsyncResult __result)
            {
                P2PMessagePrxHelper.__readUserMessage_completed(this, __result);
            }
        });
    }

    /**
     * Core path for readUserMessage: per-call OutgoingAsync, request written before invoke, errors
     * stored through abort.
     */
    @SuppressWarnings("unchecked")
    private Ice.AsyncResult begin_readUserMessage(ReadUserMessageRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__readUserMessage_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__readUserMessage_name, __cb);
        try
        {
            __result.prepare(__readUserMessage_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            // The start and end write calls bracket the request body and must enclose the write of
            // reqMsg.
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // The failure is recorded, so begin still returns a result.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Ends a readUserMessage call: waits, throws a KKException or a wrapped user exception, or
     * decodes the reply.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void end_readUserMessage(ReadUserMessageResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __readUserMessage_name);
        try
        {
            // Blocks until the outcome is known; false only for a user exception.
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
                    // Wraps any user exception other than KKException, keeping its type id.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // Holder receives a new ReadUserMessageResponse.
            respMsg.value = new ReadUserMessageResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Buffer reuse on success and on failure once check has passed.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Lambda completion for readUserMessage, sending either the exception or the decoded reply to
     * the wrapper.
     */
    public static void __readUserMessage_completed(Ice.TwowayCallbackArg1UE<ReadUserMessageResponse> __cb, Ice.AsyncResult __result)
    {
        P2PMessagePrx __proxy = (P2PMessagePrx)__result.getProxy();
        ReadUserMessageResponseHolder respMsg = new ReadUserMessageResponseHolder();
        try
        {
            __proxy.end_readUserMessage(respMsg, __result);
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
        // Delivered only after end_readUserMessage returned normally.
        __cb.response(respMsg.value);
    }

    /**
     * Name for sendUserMessage requests, also matched by check() in end_sendUserMessage.
     */
    private static final String __sendUserMessage_name = "sendUserMessage";

    /**
     * Blocking form with the proxy's configured context.
     */
    @Override
    public void sendUserMessage(SendUserMessageRequest reqMsg, SendUserMessageResponseHolder respMsg)
        throws KKException
    {
        sendUserMessage(reqMsg, respMsg, null, false);
    }

    @Override
    public void sendUserMessage(SendUserMessageRequest reqMsg, SendUserMessageResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        sendUserMessage(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Blocking path: the two-way check, then begin with synchronous true and end on the same
     * thread.
     */
    @SuppressWarnings("unchecked")
    private void sendUserMessage(SendUserMessageRequest reqMsg, SendUserMessageResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__sendUserMessage_name);
        end_sendUserMessage(respMsg, begin_sendUserMessage(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Start without a callback; the result must be passed to end_sendUserMessage to learn whether
     * the call succeeded.
     */
    @Override
    public Ice.AsyncResult begin_sendUserMessage(SendUserMessageRequest reqMsg)
    {
        return begin_sendUserMessage(reqMsg, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_sendUserMessage(SendUserMessageRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_sendUserMessage(reqMsg, __ctx, true, false, null);
    }

    /**
     * Plain callback forms: the callback must call end_sendUserMessage itself to see the reply or
     * error.
     */
    @Override
    public Ice.AsyncResult begin_sendUserMessage(SendUserMessageRequest reqMsg, Ice.Callback __cb)
    {
        return begin_sendUserMessage(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_sendUserMessage(SendUserMessageRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_sendUserMessage(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_sendUserMessage(SendUserMessageRequest reqMsg, Callback_P2PMessage_sendUserMessage __cb)
    {
        return begin_sendUserMessage(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_sendUserMessage(SendUserMessageRequest reqMsg, java.util.Map<String, String> __ctx, Callback_P2PMessage_sendUserMessage __cb)
    {
        return begin_sendUserMessage(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Lambda form without context or sent handler.
     */
    @Override
    public Ice.AsyncResult begin_sendUserMessage(SendUserMessageRequest reqMsg, IceInternal.Functional_GenericCallback1<SendUserMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_sendUserMessage(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    /**
     * With __sentCb the caller can learn when the request has been handed to the transport, before
     * the reply arrives.
     */
    @Override
    public Ice.AsyncResult begin_sendUserMessage(SendUserMessageRequest reqMsg, IceInternal.Functional_GenericCallback1<SendUserMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_sendUserMessage(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_sendUserMessage(SendUserMessageRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SendUserMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_sendUserMessage(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_sendUserMessage(SendUserMessageRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SendUserMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_sendUserMessage(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Wrapper that routes completion of the lambda forms to __sendUserMessage_completed.
     */
    @SuppressWarnings("deprecation")
    private Ice.AsyncResult begin_sendUserMessage(SendUserMessageRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<SendUserMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_sendUserMessage(reqMsg, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<SendUserMessageResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(Ice.AsyncResult __result)
            {
                P2PMessagePrxHelper.__sendUserMessage_completed(this, __result);
            }
        });
    }

    /**
     * Core path for sendUserMessage, with the same check, write, invoke and abort order as the
     * other operations.
     */
    @SuppressWarnings("unchecked")
    private Ice.AsyncResult begin_sendUserMessage(SendUserMessageRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__sendUserMessage_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__sendUserMessage_name, __cb);
        try
        {
            // Because the mode is Normal, a failure after the request may have left the client is
            // reported rather than retried, so the caller cannot tell from such an error whether
            // the server ran the operation.
            __result.prepare(__sendUserMessage_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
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

    /**
     * Ends a sendUserMessage call; the reply is decoded into a new SendUserMessageResponse only
     * when no exception was raised.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void end_sendUserMessage(SendUserMessageResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __sendUserMessage_name);
        try
        {
            // False marks a user exception reply; other failures are thrown from this wait.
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
                    // Undeclared user exceptions are wrapped with their type id.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            respMsg.value = new SendUserMessageResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Buffer reuse on every exit once check has passed.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Lambda completion for sendUserMessage: runs end_sendUserMessage and forwards the outcome.
     */
    public static void __sendUserMessage_completed(Ice.TwowayCallbackArg1UE<SendUserMessageResponse> __cb, Ice.AsyncResult __result)
    {
        P2PMessagePrx __proxy = (P2PMessagePrx)__result.getProxy();
        SendUserMessageResponseHolder respMsg = new SendUserMessageResponseHolder();
        try
        {
            __proxy.end_sendUserMessage(respMsg, __result);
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
        // Normal outcome, passed to the response handler.
        __cb.response(respMsg.value);
    }

    /**
     * Narrows a generic proxy by asking the remote object whether it supports ice_staticId(). It
     * returns null when the object does not support it and throws when the object cannot be
     * reached; a null __obj gives null without a remote call.
     */
    public static P2PMessagePrx checkedCast(Ice.ObjectPrx __obj)
    {
        return checkedCastImpl(__obj, ice_staticId(), P2PMessagePrx.class, P2PMessagePrxHelper.class);
    }

    /**
     * The context map is sent only with the type-check request; it is not stored on the returned
     * proxy.
     */
    public static P2PMessagePrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        return checkedCastImpl(__obj, __ctx, ice_staticId(), P2PMessagePrx.class, P2PMessagePrxHelper.class);
    }

    /**
     * Facet forms first retarget the proxy to the named facet and check that facet's type, so the
     * returned proxy addresses the facet.
     */
    public static P2PMessagePrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        return checkedCastImpl(__obj, __facet, ice_staticId(), P2PMessagePrx.class, P2PMessagePrxHelper.class);
    }

    public static P2PMessagePrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        return checkedCastImpl(__obj, __facet, __ctx, ice_staticId(), P2PMessagePrx.class, P2PMessagePrxHelper.class);
    }

    /**
     * No remote call: the proxy is wrapped as P2PMessagePrx without checking, so a wrong target
     * shows up only when an operation is invoked; null stays null.
     */
    public static P2PMessagePrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        return uncheckedCastImpl(__obj, P2PMessagePrx.class, P2PMessagePrxHelper.class);
    }

    /**
     * Retargets to the facet without checking that the facet exists or has this type.
     */
    public static P2PMessagePrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        return uncheckedCastImpl(__obj, __facet, P2PMessagePrx.class, P2PMessagePrxHelper.class);
    }

    /**
     * Type ids this proxy reports; ice_staticId reads index 1, so the interface's own id has to
     * stay in that position.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::KK::P2PMessage"
    };

    /**
     * Returns "::KK::P2PMessage", the id that checkedCast asks the remote object about.
     */
    public static String ice_staticId()
    {
        return __ids[1];
    }

    /**
     * Writes v in Ice's proxy encoding, or a null proxy when v is null, so that __read can restore
     * it.
     */
    public static void __write(IceInternal.BasicStream __os, P2PMessagePrx v)
    {
        __os.writeProxy(v);
    }

    /**
     * Reverses __write: a null proxy on the stream gives null; otherwise a new helper is made from
     * the decoded proxy with no remote type check, as uncheckedCast does.
     */
    public static P2PMessagePrx __read(IceInternal.BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            P2PMessagePrxHelper result = new P2PMessagePrxHelper();
            // Copies the decoded proxy's target and settings into the new helper, so it addresses
            // the same object.
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    /**
     * Serialization version of this class; changing it makes earlier serialized forms unreadable.
     */
    public static final long serialVersionUID = 0L;
}
