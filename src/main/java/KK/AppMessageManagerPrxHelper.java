/*
 * Client-side Ice proxy for the remote "::KK::AppMessageManager" interface, covering eight two-way
 * operations that each send one request object and get back one response object. Each operation
 * follows the same path: the blocking overloads call a private begin with synchronous set to true
 * and then end at once, while the public begin overloads all funnel into one private begin that
 * marshals the request and invokes it. The end method checks the result, waits, raises KKException
 * or a wrapped user exception, and otherwise decodes the response into the caller's holder.
 * Lambda-style overloads wrap their callbacks in an object whose completion hook calls a static
 * helper, which runs end and sends either the response or the exception to those callbacks. Static
 * members cover casting, type ids and proxy marshaling.
 */
package KK;

public final class AppMessageManagerPrxHelper extends Ice.ObjectPrxHelperBase implements AppMessageManagerPrx
{
    /**
     * Blocking call with no per-call context: it passes a null map with the explicit flag false,
     * so the proxy's own context is used. It returns only after the reply is decoded into
     * respMsg.value, or throws.
     */
    @Override
    public void getOfflineMessage(GetOfflineMessageRequest reqMsg, GetOfflineMessageResponseHolder respMsg)
        throws KKException
    {
        getOfflineMessage(reqMsg, respMsg, null, false);
    }

    /**
     * Blocking call with a caller-supplied context. The explicit flag is true even when __ctx is
     * null, so prepare can tell "no map given" apart from "a map, possibly null, was given".
     */
    @Override
    public void getOfflineMessage(GetOfflineMessageRequest reqMsg, GetOfflineMessageResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        getOfflineMessage(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Shared body of both blocking overloads. It starts the call in synchronous mode with no
     * callback and ends it on the same thread. Because end waits on the result, this thread blocks
     * until the reply arrives or the call fails.
     */
    private void getOfflineMessage(GetOfflineMessageRequest reqMsg, GetOfflineMessageResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // The operation returns a response, so the proxy must be two-way. Oneway or datagram
        // proxies are rejected here, before any request is built.
        __checkTwowayOnly("getOfflineMessage");
        // Order matters: begin must run first so its AsyncResult can be passed to end, which
        // blocks and fills respMsg. A failure recorded during begin through abort is raised out of
        // end, not out of begin.
        end_getOfflineMessage(respMsg, begin_getOfflineMessage(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Starts the call without a context or callback. The caller keeps the returned AsyncResult and
     * must pass it to end_getOfflineMessage to get the response or see a failure.
     */
    @Override
    public Ice.AsyncResult begin_getOfflineMessage(GetOfflineMessageRequest reqMsg)
    {
        return begin_getOfflineMessage(reqMsg, null, false, false, null);
    }

    /**
     * Same as the plain begin, but it forwards __ctx with the explicit flag set, so the given map
     * rather than the proxy's default goes with this request.
     */
    @Override
    public Ice.AsyncResult begin_getOfflineMessage(GetOfflineMessageRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_getOfflineMessage(reqMsg, __ctx, true, false, null);
    }

    /**
     * Generic Ice.Callback overload. The callback is passed straight through as the CallbackBase
     * for the outgoing call, and it is expected to call end_getOfflineMessage itself to read the
     * result.
     */
    @Override
    public Ice.AsyncResult begin_getOfflineMessage(GetOfflineMessageRequest reqMsg, Ice.Callback __cb)
    {
        return begin_getOfflineMessage(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getOfflineMessage(GetOfflineMessageRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getOfflineMessage(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed-callback overload. The callback object is handed to the core begin unchanged and is
     * notified by the Ice runtime when the call completes.
     */
    @Override
    public Ice.AsyncResult begin_getOfflineMessage(GetOfflineMessageRequest reqMsg, Callback_AppMessageManager_getOfflineMessage __cb)
    {
        return begin_getOfflineMessage(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getOfflineMessage(GetOfflineMessageRequest reqMsg, java.util.Map<String, String> __ctx, Callback_AppMessageManager_getOfflineMessage __cb)
    {
        return begin_getOfflineMessage(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Lambda-style overload without a sent callback: null is passed for __sentCb. The three
     * callbacks are bundled further down into one callback object for the core begin.
     */
    @Override
    public Ice.AsyncResult begin_getOfflineMessage(GetOfflineMessageRequest reqMsg, IceInternal.Functional_GenericCallback1<GetOfflineMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                   IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getOfflineMessage(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    /**
     * Same as the lambda overload above, but it also forwards __sentCb, a boolean callback that
     * the wrapper keeps alongside the response and exception callbacks.
     */
    @Override
    public Ice.AsyncResult begin_getOfflineMessage(GetOfflineMessageRequest reqMsg, IceInternal.Functional_GenericCallback1<GetOfflineMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                   IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getOfflineMessage(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_getOfflineMessage(GetOfflineMessageRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetOfflineMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                   IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getOfflineMessage(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_getOfflineMessage(GetOfflineMessageRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetOfflineMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                   IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getOfflineMessage(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Adapts the functional callbacks into a two-way callback object. Its __completed hook does
     * not decode anything itself; it defers to the static __getOfflineMessage_completed so the
     * decode-and-dispatch logic lives in one place.
     */
    private Ice.AsyncResult begin_getOfflineMessage(GetOfflineMessageRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<GetOfflineMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                   IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getOfflineMessage(reqMsg, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<GetOfflineMessageResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
                {
                    @Override
                    public final void __completed(Ice.AsyncResult __result)
                    {
                        // Delegates to the static helper, passing this wrapper as the target for
                        // the response or exception.
                        AppMessageManagerPrxHelper.__getOfflineMessage_completed(this, __result);
                    }
                });
    }

    /**
     * Core of every asynchronous and blocking path for this operation. It validates the proxy,
     * builds the outgoing request, marshals reqMsg and sends it. It returns the result object
     * whether sending succeeded or not, because failures are stored on it instead of being thrown.
     */
    private Ice.AsyncResult begin_getOfflineMessage(GetOfflineMessageRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Runs even on the blocking path, after __checkTwowayOnly, so a non-two-way proxy is
        // refused before an outgoing object is created.
        __checkAsyncTwowayOnly("getOfflineMessage");
        // The operation name given here and in prepare must match __getOfflineMessage_name, since
        // end checks the result against that constant.
        IceInternal.OutgoingAsync __result = getOutgoingAsync("getOfflineMessage", __cb);
        try
        {
            // Sets up the request header. Normal mode marks the operation as not idempotent. The
            // context and explicit flag pick which context map goes out, and __synchronous records
            // whether a thread will block in end.
            __result.prepare("getOfflineMessage", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            // Opens the parameter encapsulation in the default format. Everything written between
            // this call and endWriteParams becomes the request body.
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // The request object serializes its own fields into the stream. A null reqMsg throws
            // NullPointerException here; it is not an Ice.Exception, so it escapes begin instead
            // of being recorded by abort.
            reqMsg.__write(__os);
            __result.endWriteParams();
            // Sends the request. With a callback set, completion is reported later through that
            // callback; otherwise the caller collects it through end.
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Ice failures from prepare, marshaling or invoke are stored on the result rather than
            // thrown. The caller sees them from end, or through the callback's exception path.
            __result.abort(__ex);
        }
        // Always returns the same object that getOutgoingAsync produced, so end and the callbacks
        // see exactly this call.
        return __result;
    }

    /**
     * Completes a call started by any begin_getOfflineMessage overload. It blocks until the reply
     * arrives. On success respMsg.value holds a freshly decoded response. KKException is thrown as
     * is; any other user exception comes back wrapped as Ice.UnknownUserException.
     */
    @Override
    public void end_getOfflineMessage(GetOfflineMessageResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Rejects an AsyncResult that came from a different proxy or a different operation.
        // Passing a begin_pushAppBadge result here, for example, fails because the names differ.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __getOfflineMessage_name);
        try
        {
            // __wait blocks until completion. A false return means the reply carries a user
            // exception rather than a normal response, so decoding is skipped.
            if(!__result.__wait())
            {
                try
                {
                    // Rethrows the user exception carried in the reply so the catch clauses below
                    // can sort it by type.
                    __result.throwUserException();
                }
                catch(KKException __ex)
                {
                    // KKException is the only user exception this operation declares, so it
                    // reaches the caller unchanged.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Any other user exception is not part of the declared signature. It is
                    // wrapped as UnknownUserException, keeping its Ice type name and the original
                    // as the cause.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            // The reply succeeded, so its encapsulation is read: a new response object decodes its
            // own fields and replaces any earlier value in the holder.
            IceInternal.BasicStream __is = __result.startReadParams();
            respMsg.value = new GetOfflineMessageResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            // Runs whether decoding succeeded or threw, so the result can keep its message buffers
            // for reuse after every end call.
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Bridge used by the lambda-style wrappers. It finishes the call through the proxy's own end
     * method and then calls exactly one of the wrapper's response or exception paths.
     */
    static public void __getOfflineMessage_completed(Ice.TwowayCallbackArg1UE<GetOfflineMessageResponse> __cb, Ice.AsyncResult __result)
    {
        // The result's proxy is cast back to this interface so the public end method can be
        // called. This works because the result was created by an AppMessageManager proxy.
        AppMessageManagerPrx __proxy = (AppMessageManagerPrx)__result.getProxy();
        // A fresh holder for every completion; end fills its value only on success.
        GetOfflineMessageResponseHolder respMsg = new GetOfflineMessageResponseHolder();
        try
        {
            // end does the type check, wait and decode. Any failure it raises is caught below and
            // routed to the callback, not thrown into the Ice runtime.
            __proxy.end_getOfflineMessage(respMsg, __result);
        }
        catch(Ice.UserException __ex)
        {
            // User exceptions, including KKException, go to the user-exception path of the
            // wrapper. The early return keeps response from also being called.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.LocalException __ex)
        {
            // Local errors, such as a communication failure recorded by abort, are delivered
            // through the same exception entry point.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        // Reached only when end returned normally, so the callback gets the decoded response
        // object.
        __cb.response(respMsg.value);
    }

    /**
     * Blocking pushAppBadge with no per-call context. It follows the same begin-then-end path as
     * getOfflineMessage, and its response lands in respMsg.value.
     */
    @Override
    public void pushAppBadge(PushAppBadgeRequest reqMsg, PushAppBadgeResponseHolder respMsg)
        throws KKException
    {
        pushAppBadge(reqMsg, respMsg, null, false);
    }

    /**
     * Blocking pushAppBadge with an explicit context; the explicit flag is set even when the map
     * is null.
     */
    @Override
    public void pushAppBadge(PushAppBadgeRequest reqMsg, PushAppBadgeResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        pushAppBadge(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Starts pushAppBadge in synchronous mode with no callback, then waits in end_pushAppBadge on
     * the calling thread.
     */
    private void pushAppBadge(PushAppBadgeRequest reqMsg, PushAppBadgeResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly("pushAppBadge");
        end_pushAppBadge(respMsg, begin_pushAppBadge(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous start with neither context nor callback. The returned result must later go to
     * end_pushAppBadge.
     */
    @Override
    public Ice.AsyncResult begin_pushAppBadge(PushAppBadgeRequest reqMsg)
    {
        return begin_pushAppBadge(reqMsg, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_pushAppBadge(PushAppBadgeRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_pushAppBadge(reqMsg, __ctx, true, false, null);
    }

    /**
     * The Ice.Callback is used as the CallbackBase for this call and is notified once it
     * completes.
     */
    @Override
    public Ice.AsyncResult begin_pushAppBadge(PushAppBadgeRequest reqMsg, Ice.Callback __cb)
    {
        return begin_pushAppBadge(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_pushAppBadge(PushAppBadgeRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_pushAppBadge(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_pushAppBadge(PushAppBadgeRequest reqMsg, Callback_AppMessageManager_pushAppBadge __cb)
    {
        return begin_pushAppBadge(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_pushAppBadge(PushAppBadgeRequest reqMsg, java.util.Map<String, String> __ctx, Callback_AppMessageManager_pushAppBadge __cb)
    {
        return begin_pushAppBadge(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Lambda-style start without a sent callback: null is passed for __sentCb, and only response,
     * user-exception and exception callbacks are wired.
     */
    @Override
    public Ice.AsyncResult begin_pushAppBadge(PushAppBadgeRequest reqMsg, IceInternal.Functional_GenericCallback1<PushAppBadgeResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                              IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_pushAppBadge(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    /**
     * Adds __sentCb to the lambda-style start so the wrapper also holds a boolean callback next to
     * the other three.
     */
    @Override
    public Ice.AsyncResult begin_pushAppBadge(PushAppBadgeRequest reqMsg, IceInternal.Functional_GenericCallback1<PushAppBadgeResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                              IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_pushAppBadge(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_pushAppBadge(PushAppBadgeRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<PushAppBadgeResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                              IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_pushAppBadge(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_pushAppBadge(PushAppBadgeRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<PushAppBadgeResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                              IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_pushAppBadge(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Wraps the lambdas in a two-way callback whose completion hook hands off to
     * __pushAppBadge_completed, which runs end_pushAppBadge and routes the outcome.
     */
    private Ice.AsyncResult begin_pushAppBadge(PushAppBadgeRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<PushAppBadgeResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                              IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_pushAppBadge(reqMsg, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<PushAppBadgeResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
                {
                    @Override
                    public final void __completed(Ice.AsyncResult __result)
                    {
                        AppMessageManagerPrxHelper.__pushAppBadge_completed(this, __result);
                    }
                });
    }

    /**
     * Core start for pushAppBadge. It checks the proxy is two-way, builds the request under the
     * name "pushAppBadge", marshals the request and invokes it, and returns the result object in
     * every case.
     */
    private Ice.AsyncResult begin_pushAppBadge(PushAppBadgeRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("pushAppBadge");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("pushAppBadge", __cb);
        try
        {
            // Normal mode and the name "pushAppBadge" go into the request header; this name must
            // match __pushAppBadge_name for end to accept the result.
            __result.prepare("pushAppBadge", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Request fields are written inside the parameter encapsulation opened just above. A
            // null request throws NullPointerException out of begin rather than going through
            // abort.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Ice errors raised while building or sending are stored on the result, so they appear
            // when end_pushAppBadge is called or through the callback.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Completes pushAppBadge. It waits for the reply, raises KKException or a wrapped user
     * exception, and otherwise stores a decoded PushAppBadgeResponse in the holder.
     */
    @Override
    public void end_pushAppBadge(PushAppBadgeResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __pushAppBadge_name);
        try
        {
            // A false return from __wait means the server answered with a user exception, and the
            // response body is not read.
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
                    // A user exception other than KKException is wrapped as UnknownUserException,
                    // keeping its type name.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // Always a new response instance; an earlier value in the holder is replaced, not
            // merged.
            respMsg.value = new PushAppBadgeResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Buffer caching happens on success and on every exception path alike.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion bridge for pushAppBadge lambdas. It calls end through the result's proxy and
     * reports either the response or the exception, never both.
     */
    static public void __pushAppBadge_completed(Ice.TwowayCallbackArg1UE<PushAppBadgeResponse> __cb, Ice.AsyncResult __result)
    {
        AppMessageManagerPrx __proxy = (AppMessageManagerPrx)__result.getProxy();
        PushAppBadgeResponseHolder respMsg = new PushAppBadgeResponseHolder();
        try
        {
            // Exceptions from end are caught by kind below and passed to the callback, so none
            // propagate into the thread that runs the completion.
            __proxy.end_pushAppBadge(respMsg, __result);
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
        // Only reached when none of the three catch clauses ran, so the value was decoded
        // successfully.
        __cb.response(respMsg.value);
    }

    /**
     * Blocking pushAppMessage without a per-call context. The null map with the flag false leaves
     * context choice to the proxy.
     */
    @Override
    public void pushAppMessage(PushAppMessageRequest reqMsg, PushAppMessageResponseHolder respMsg)
        throws KKException
    {
        pushAppMessage(reqMsg, respMsg, null, false);
    }

    /**
     * Blocking pushAppMessage with an explicit context map handed on to prepare.
     */
    @Override
    public void pushAppMessage(PushAppMessageRequest reqMsg, PushAppMessageResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        pushAppMessage(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Shared blocking body: two-way check, synchronous begin with no callback, then an immediate
     * end on the same thread.
     */
    private void pushAppMessage(PushAppMessageRequest reqMsg, PushAppMessageResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Refuses a proxy that cannot receive replies, because respMsg could never be filled.
        __checkTwowayOnly("pushAppMessage");
        end_pushAppMessage(respMsg, begin_pushAppMessage(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous pushAppMessage with no context and no callback. The caller must call
     * end_pushAppMessage with the returned result.
     */
    @Override
    public Ice.AsyncResult begin_pushAppMessage(PushAppMessageRequest reqMsg)
    {
        return begin_pushAppMessage(reqMsg, null, false, false, null);
    }

    /**
     * Passing null for __ctx here still marks the context as explicit, unlike the overload without
     * a map.
     */
    @Override
    public Ice.AsyncResult begin_pushAppMessage(PushAppMessageRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_pushAppMessage(reqMsg, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_pushAppMessage(PushAppMessageRequest reqMsg, Ice.Callback __cb)
    {
        return begin_pushAppMessage(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_pushAppMessage(PushAppMessageRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_pushAppMessage(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed-callback start for pushAppMessage; the callback becomes the CallbackBase of the
     * outgoing call.
     */
    @Override
    public Ice.AsyncResult begin_pushAppMessage(PushAppMessageRequest reqMsg, Callback_AppMessageManager_pushAppMessage __cb)
    {
        return begin_pushAppMessage(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_pushAppMessage(PushAppMessageRequest reqMsg, java.util.Map<String, String> __ctx, Callback_AppMessageManager_pushAppMessage __cb)
    {
        return begin_pushAppMessage(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Lambda-style start without a sent callback. Context is absent and the explicit flag is
     * false.
     */
    @Override
    public Ice.AsyncResult begin_pushAppMessage(PushAppMessageRequest reqMsg, IceInternal.Functional_GenericCallback1<PushAppMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_pushAppMessage(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_pushAppMessage(PushAppMessageRequest reqMsg, IceInternal.Functional_GenericCallback1<PushAppMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_pushAppMessage(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Lambda-style start with an explicit context and no sent callback.
     */
    @Override
    public Ice.AsyncResult begin_pushAppMessage(PushAppMessageRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<PushAppMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_pushAppMessage(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_pushAppMessage(PushAppMessageRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<PushAppMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_pushAppMessage(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Builds the functional callback wrapper for pushAppMessage, whose __completed hook defers to
     * __pushAppMessage_completed.
     */
    private Ice.AsyncResult begin_pushAppMessage(PushAppMessageRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<PushAppMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_pushAppMessage(reqMsg, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<PushAppMessageResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
                {
                    @Override
                    public final void __completed(Ice.AsyncResult __result)
                    {
                        AppMessageManagerPrxHelper.__pushAppMessage_completed(this, __result);
                    }
                });
    }

    /**
     * Core start for pushAppMessage. It validates the proxy, prepares the header, writes the
     * request encapsulation and invokes; failures are kept on the returned result.
     */
    private Ice.AsyncResult begin_pushAppMessage(PushAppMessageRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("pushAppMessage");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("pushAppMessage", __cb);
        try
        {
            // The synchronous flag from the caller goes with the request, so the blocking path and
            // the callback path are set up differently.
            __result.prepare("pushAppMessage", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            reqMsg.__write(__os);
            __result.endWriteParams();
            // Invoking after endWriteParams means the request body is complete before anything is
            // sent.
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Ice exceptions are recorded through abort; begin itself returns normally for them.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Completes pushAppMessage. It waits for the reply and either throws or stores a new decoded
     * PushAppMessageResponse in respMsg.value.
     */
    @Override
    public void end_pushAppMessage(PushAppMessageResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        // The result must have been produced by this proxy for the "pushAppMessage" operation; a
        // result from another proxy or operation is rejected.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __pushAppMessage_name);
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
                    // KKException passes through unchanged because the signature declares it.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Undeclared user exceptions are wrapped so the method still only declares
                    // KKException.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // The new response decodes itself from the reply stream, and endReadParams closes the
            // encapsulation.
            respMsg.value = new PushAppMessageResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Releases the call's message buffers for reuse after reading, even if reading
                // threw.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion bridge for pushAppMessage lambdas. It runs end through the result's proxy and
     * routes success or failure to the wrapper.
     */
    static public void __pushAppMessage_completed(Ice.TwowayCallbackArg1UE<PushAppMessageResponse> __cb, Ice.AsyncResult __result)
    {
        AppMessageManagerPrx __proxy = (AppMessageManagerPrx)__result.getProxy();
        PushAppMessageResponseHolder respMsg = new PushAppMessageResponseHolder();
        try
        {
            __proxy.end_pushAppMessage(respMsg, __result);
        }
        catch(Ice.UserException __ex)
        {
            // User exceptions are reported and the method returns, so response is skipped.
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
        // Delivers the decoded pushAppMessage response to the caller's response callback.
        __cb.response(respMsg.value);
    }

    /**
     * Blocking pushUserMessage with no per-call context. It follows the same path as the other
     * blocking calls and fills respMsg.value on success.
     */
    @Override
    public void pushUserMessage(PushUserMessageRequest reqMsg, PushUserMessageResponseHolder respMsg)
        throws KKException
    {
        pushUserMessage(reqMsg, respMsg, null, false);
    }

    /**
     * Blocking pushUserMessage with an explicit context map.
     */
    @Override
    public void pushUserMessage(PushUserMessageRequest reqMsg, PushUserMessageResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        pushUserMessage(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Runs the synchronous begin for pushUserMessage and waits in end_pushUserMessage before
     * returning.
     */
    private void pushUserMessage(PushUserMessageRequest reqMsg, PushUserMessageResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly("pushUserMessage");
        end_pushUserMessage(respMsg, begin_pushUserMessage(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous pushUserMessage with no context or callback; its result must later go to
     * end_pushUserMessage.
     */
    @Override
    public Ice.AsyncResult begin_pushUserMessage(PushUserMessageRequest reqMsg)
    {
        return begin_pushUserMessage(reqMsg, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_pushUserMessage(PushUserMessageRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_pushUserMessage(reqMsg, __ctx, true, false, null);
    }

    /**
     * Generic Ice.Callback start; with no context the explicit flag is false and the map is null.
     */
    @Override
    public Ice.AsyncResult begin_pushUserMessage(PushUserMessageRequest reqMsg, Ice.Callback __cb)
    {
        return begin_pushUserMessage(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_pushUserMessage(PushUserMessageRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_pushUserMessage(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_pushUserMessage(PushUserMessageRequest reqMsg, Callback_AppMessageManager_pushUserMessage __cb)
    {
        return begin_pushUserMessage(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_pushUserMessage(PushUserMessageRequest reqMsg, java.util.Map<String, String> __ctx, Callback_AppMessageManager_pushUserMessage __cb)
    {
        return begin_pushUserMessage(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Lambda-style pushUserMessage start with null for the sent callback.
     */
    @Override
    public Ice.AsyncResult begin_pushUserMessage(PushUserMessageRequest reqMsg, IceInternal.Functional_GenericCallback1<PushUserMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                 IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_pushUserMessage(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    /**
     * Lambda-style pushUserMessage start that also carries the sent callback.
     */
    @Override
    public Ice.AsyncResult begin_pushUserMessage(PushUserMessageRequest reqMsg, IceInternal.Functional_GenericCallback1<PushUserMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                 IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_pushUserMessage(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_pushUserMessage(PushUserMessageRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<PushUserMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                 IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_pushUserMessage(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_pushUserMessage(PushUserMessageRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<PushUserMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                 IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_pushUserMessage(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Wraps the pushUserMessage lambdas; the wrapper's completion hook calls
     * __pushUserMessage_completed with itself as the target.
     */
    private Ice.AsyncResult begin_pushUserMessage(PushUserMessageRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<PushUserMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                 IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_pushUserMessage(reqMsg, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<PushUserMessageResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
                {
                    @Override
                    public final void __completed(Ice.AsyncResult __result)
                    {
                        AppMessageManagerPrxHelper.__pushUserMessage_completed(this, __result);
                    }
                });
    }

    /**
     * Core start for pushUserMessage. The operation name string used here must equal
     * __pushUserMessage_name, or end will reject the result.
     */
    private Ice.AsyncResult begin_pushUserMessage(PushUserMessageRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("pushUserMessage");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("pushUserMessage", __cb);
        try
        {
            // Normal mode, the chosen context and the synchronous flag are recorded on the
            // outgoing request before any parameters are written.
            __result.prepare("pushUserMessage", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            reqMsg.__write(__os);
            __result.endWriteParams();
            // Sends the marshaled pushUserMessage request; if this throws an Ice exception, the
            // catch below stores it on the result.
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Keeps Ice errors on the result so the blocking path raises them from end and the
            // callback path reports them.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Completes pushUserMessage. It blocks until done and then either throws or stores a fresh
     * PushUserMessageResponse.
     */
    @Override
    public void end_pushUserMessage(PushUserMessageResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Validates that the AsyncResult belongs to this proxy and to pushUserMessage before
        // waiting on it.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __pushUserMessage_name);
        try
        {
            // When the reply holds a user exception, __wait returns false and the block below
            // raises it instead of reading a response.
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
                    // Non-KKException user exceptions are wrapped with their Ice type name.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // Replaces the holder's value with a newly decoded response instance.
            respMsg.value = new PushUserMessageResponse();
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
     * Completion bridge for pushUserMessage lambdas. It calls end and sends either the response or
     * the exception to the wrapper.
     */
    static public void __pushUserMessage_completed(Ice.TwowayCallbackArg1UE<PushUserMessageResponse> __cb, Ice.AsyncResult __result)
    {
        AppMessageManagerPrx __proxy = (AppMessageManagerPrx)__result.getProxy();
        PushUserMessageResponseHolder respMsg = new PushUserMessageResponseHolder();
        try
        {
            __proxy.end_pushUserMessage(respMsg, __result);
        }
        catch(Ice.UserException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch(Ice.LocalException __ex)
        {
            // A local exception from end, such as a transport failure, is delivered through the
            // same exception entry point.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        // Success path: the pushUserMessage response reaches the caller's response callback.
        __cb.response(respMsg.value);
    }

    /**
     * Blocking readAppMessage with no per-call context.
     */
    @Override
    public void readAppMessage(ReadAppMessageRequest reqMsg, ReadAppMessageResponseHolder respMsg)
        throws KKException
    {
        readAppMessage(reqMsg, respMsg, null, false);
    }

    /**
     * Blocking readAppMessage with an explicit context passed on to the request.
     */
    @Override
    public void readAppMessage(ReadAppMessageRequest reqMsg, ReadAppMessageResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        readAppMessage(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Blocking body for readAppMessage: two-way check, synchronous begin with a null callback,
     * then end on the same thread.
     */
    private void readAppMessage(ReadAppMessageRequest reqMsg, ReadAppMessageResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly("readAppMessage");
        end_readAppMessage(respMsg, begin_readAppMessage(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous readAppMessage with no context or callback. The caller must later call
     * end_readAppMessage with the result.
     */
    @Override
    public Ice.AsyncResult begin_readAppMessage(ReadAppMessageRequest reqMsg)
    {
        return begin_readAppMessage(reqMsg, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_readAppMessage(ReadAppMessageRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_readAppMessage(reqMsg, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_readAppMessage(ReadAppMessageRequest reqMsg, Ice.Callback __cb)
    {
        return begin_readAppMessage(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_readAppMessage(ReadAppMessageRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_readAppMessage(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed-callback readAppMessage start, forwarded as a CallbackBase with no context.
     */
    @Override
    public Ice.AsyncResult begin_readAppMessage(ReadAppMessageRequest reqMsg, Callback_AppMessageManager_readAppMessage __cb)
    {
        return begin_readAppMessage(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_readAppMessage(ReadAppMessageRequest reqMsg, java.util.Map<String, String> __ctx, Callback_AppMessageManager_readAppMessage __cb)
    {
        return begin_readAppMessage(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Lambda-style readAppMessage start without a sent callback.
     */
    @Override
    public Ice.AsyncResult begin_readAppMessage(ReadAppMessageRequest reqMsg, IceInternal.Functional_GenericCallback1<ReadAppMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_readAppMessage(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_readAppMessage(ReadAppMessageRequest reqMsg, IceInternal.Functional_GenericCallback1<ReadAppMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_readAppMessage(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_readAppMessage(ReadAppMessageRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<ReadAppMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_readAppMessage(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_readAppMessage(ReadAppMessageRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<ReadAppMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_readAppMessage(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Wraps the readAppMessage lambdas so that completion runs __readAppMessage_completed.
     */
    private Ice.AsyncResult begin_readAppMessage(ReadAppMessageRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<ReadAppMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_readAppMessage(reqMsg, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<ReadAppMessageResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
                {
                    @Override
                    public final void __completed(Ice.AsyncResult __result)
                    {
                        AppMessageManagerPrxHelper.__readAppMessage_completed(this, __result);
                    }
                });
    }

    /**
     * Core start for readAppMessage. It validates the proxy, obtains the outgoing object, marshals
     * and invokes, and returns the result even when an Ice exception was recorded.
     */
    private Ice.AsyncResult begin_readAppMessage(ReadAppMessageRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("readAppMessage");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("readAppMessage", __cb);
        try
        {
            // The header is prepared before the parameter stream is opened. Parameters written
            // before prepare would not belong to a fully set-up request.
            __result.prepare("readAppMessage", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // The request writes its fields into the encapsulation; endWriteParams on the next
            // line closes it.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Ice failures are recorded for later reporting instead of being thrown from begin.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Completes readAppMessage. It waits for the reply, throws on a user exception, and stores a
     * decoded ReadAppMessageResponse otherwise.
     */
    @Override
    public void end_readAppMessage(ReadAppMessageResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Rejects a result that was not started by this proxy for "readAppMessage".
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __readAppMessage_name);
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
                    // Undeclared user exceptions from readAppMessage are reported as
                    // UnknownUserException.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // Builds a new response object and lets it decode itself from the reply.
            respMsg.value = new ReadAppMessageResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Buffers are cached for reuse however end exits.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion bridge for readAppMessage lambdas. It runs end and reports exactly one outcome to
     * the wrapper.
     */
    static public void __readAppMessage_completed(Ice.TwowayCallbackArg1UE<ReadAppMessageResponse> __cb, Ice.AsyncResult __result)
    {
        AppMessageManagerPrx __proxy = (AppMessageManagerPrx)__result.getProxy();
        ReadAppMessageResponseHolder respMsg = new ReadAppMessageResponseHolder();
        try
        {
            __proxy.end_readAppMessage(respMsg, __result);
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
        // Reached only after a successful end; hands the decoded response to the response
        // callback.
        __cb.response(respMsg.value);
    }

    /**
     * Blocking readOfflineMessage with no per-call context.
     */
    @Override
    public void readOfflineMessage(ReadOfflineMessageRequest reqMsg, ReadOfflineMessageResponseHolder respMsg)
        throws KKException
    {
        readOfflineMessage(reqMsg, respMsg, null, false);
    }

    /**
     * Blocking readOfflineMessage with an explicit context.
     */
    @Override
    public void readOfflineMessage(ReadOfflineMessageRequest reqMsg, ReadOfflineMessageResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        readOfflineMessage(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Runs readOfflineMessage synchronously: begin with the synchronous flag and no callback, then
     * end, which blocks.
     */
    private void readOfflineMessage(ReadOfflineMessageRequest reqMsg, ReadOfflineMessageResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly("readOfflineMessage");
        end_readOfflineMessage(respMsg, begin_readOfflineMessage(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous readOfflineMessage with no context or callback; its result must be passed to
     * end_readOfflineMessage.
     */
    @Override
    public Ice.AsyncResult begin_readOfflineMessage(ReadOfflineMessageRequest reqMsg)
    {
        return begin_readOfflineMessage(reqMsg, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_readOfflineMessage(ReadOfflineMessageRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_readOfflineMessage(reqMsg, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_readOfflineMessage(ReadOfflineMessageRequest reqMsg, Ice.Callback __cb)
    {
        return begin_readOfflineMessage(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_readOfflineMessage(ReadOfflineMessageRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_readOfflineMessage(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed-callback readOfflineMessage start with no context.
     */
    @Override
    public Ice.AsyncResult begin_readOfflineMessage(ReadOfflineMessageRequest reqMsg, Callback_AppMessageManager_readOfflineMessage __cb)
    {
        return begin_readOfflineMessage(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_readOfflineMessage(ReadOfflineMessageRequest reqMsg, java.util.Map<String, String> __ctx, Callback_AppMessageManager_readOfflineMessage __cb)
    {
        return begin_readOfflineMessage(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Lambda-style readOfflineMessage start that passes null for the sent callback.
     */
    @Override
    public Ice.AsyncResult begin_readOfflineMessage(ReadOfflineMessageRequest reqMsg, IceInternal.Functional_GenericCallback1<ReadOfflineMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                    IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_readOfflineMessage(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_readOfflineMessage(ReadOfflineMessageRequest reqMsg, IceInternal.Functional_GenericCallback1<ReadOfflineMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                    IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_readOfflineMessage(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_readOfflineMessage(ReadOfflineMessageRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<ReadOfflineMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                    IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_readOfflineMessage(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_readOfflineMessage(ReadOfflineMessageRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<ReadOfflineMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                    IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_readOfflineMessage(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Wraps the readOfflineMessage lambdas; completion goes to __readOfflineMessage_completed.
     */
    private Ice.AsyncResult begin_readOfflineMessage(ReadOfflineMessageRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<ReadOfflineMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                    IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_readOfflineMessage(reqMsg, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<ReadOfflineMessageResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
                {
                    @Override
                    public final void __completed(Ice.AsyncResult __result)
                    {
                        AppMessageManagerPrxHelper.__readOfflineMessage_completed(this, __result);
                    }
                });
    }

    /**
     * Core start for readOfflineMessage. It checks the proxy, prepares the request under
     * "readOfflineMessage", writes the request object and invokes.
     */
    private Ice.AsyncResult begin_readOfflineMessage(ReadOfflineMessageRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("readOfflineMessage");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("readOfflineMessage", __cb);
        try
        {
            // Normal mode plus the resolved context and synchronous flag are recorded before any
            // parameter bytes are written.
            __result.prepare("readOfflineMessage", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Recorded Ice failures surface from end_readOfflineMessage or through the callback's
            // exception path.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Completes readOfflineMessage. It waits, throws on a user exception, and otherwise decodes a
     * new ReadOfflineMessageResponse into the holder.
     */
    @Override
    public void end_readOfflineMessage(ReadOfflineMessageResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        // The result must come from this proxy's readOfflineMessage call; mismatched results are
        // rejected before waiting.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __readOfflineMessage_name);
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
                    // Other user exceptions are wrapped so only KKException is thrown as a checked
                    // exception.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // The response decodes itself from the reply, and the new object replaces the holder's
            // value.
            respMsg.value = new ReadOfflineMessageResponse();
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
     * Completion bridge for readOfflineMessage lambdas. It calls end and routes the decoded
     * response or the failure.
     */
    static public void __readOfflineMessage_completed(Ice.TwowayCallbackArg1UE<ReadOfflineMessageResponse> __cb, Ice.AsyncResult __result)
    {
        AppMessageManagerPrx __proxy = (AppMessageManagerPrx)__result.getProxy();
        ReadOfflineMessageResponseHolder respMsg = new ReadOfflineMessageResponseHolder();
        try
        {
            __proxy.end_readOfflineMessage(respMsg, __result);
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
        // Success path for readOfflineMessage: the decoded response is delivered to the caller.
        __cb.response(respMsg.value);
    }

    /**
     * Blocking sendAppMessage with no per-call context.
     */
    @Override
    public void sendAppMessage(SendAppMessageRequest reqMsg, SendAppMessageResponseHolder respMsg)
        throws KKException
    {
        sendAppMessage(reqMsg, respMsg, null, false);
    }

    /**
     * Blocking sendAppMessage with an explicit context.
     */
    @Override
    public void sendAppMessage(SendAppMessageRequest reqMsg, SendAppMessageResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        sendAppMessage(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Synchronous sendAppMessage: begin with no callback, then end, which waits for the reply.
     */
    private void sendAppMessage(SendAppMessageRequest reqMsg, SendAppMessageResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly("sendAppMessage");
        end_sendAppMessage(respMsg, begin_sendAppMessage(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous sendAppMessage without context or callback; the result must later reach
     * end_sendAppMessage.
     */
    @Override
    public Ice.AsyncResult begin_sendAppMessage(SendAppMessageRequest reqMsg)
    {
        return begin_sendAppMessage(reqMsg, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_sendAppMessage(SendAppMessageRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_sendAppMessage(reqMsg, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_sendAppMessage(SendAppMessageRequest reqMsg, Ice.Callback __cb)
    {
        return begin_sendAppMessage(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_sendAppMessage(SendAppMessageRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_sendAppMessage(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed-callback sendAppMessage start; the callback is the CallbackBase for the call.
     */
    @Override
    public Ice.AsyncResult begin_sendAppMessage(SendAppMessageRequest reqMsg, Callback_AppMessageManager_sendAppMessage __cb)
    {
        return begin_sendAppMessage(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_sendAppMessage(SendAppMessageRequest reqMsg, java.util.Map<String, String> __ctx, Callback_AppMessageManager_sendAppMessage __cb)
    {
        return begin_sendAppMessage(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Lambda-style sendAppMessage start without a sent callback.
     */
    @Override
    public Ice.AsyncResult begin_sendAppMessage(SendAppMessageRequest reqMsg, IceInternal.Functional_GenericCallback1<SendAppMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_sendAppMessage(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_sendAppMessage(SendAppMessageRequest reqMsg, IceInternal.Functional_GenericCallback1<SendAppMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_sendAppMessage(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_sendAppMessage(SendAppMessageRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SendAppMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_sendAppMessage(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_sendAppMessage(SendAppMessageRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SendAppMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_sendAppMessage(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Wraps the sendAppMessage lambdas; completion calls __sendAppMessage_completed.
     */
    private Ice.AsyncResult begin_sendAppMessage(SendAppMessageRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<SendAppMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_sendAppMessage(reqMsg, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<SendAppMessageResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
                {
                    @Override
                    public final void __completed(Ice.AsyncResult __result)
                    {
                        AppMessageManagerPrxHelper.__sendAppMessage_completed(this, __result);
                    }
                });
    }

    /**
     * Core start for sendAppMessage. It validates, prepares, marshals the request and invokes, and
     * returns the result whether or not an Ice exception was recorded.
     */
    private Ice.AsyncResult begin_sendAppMessage(SendAppMessageRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("sendAppMessage");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("sendAppMessage", __cb);
        try
        {
            // The request goes out in Normal mode under the name "sendAppMessage", matching
            // __sendAppMessage_name.
            __result.prepare("sendAppMessage", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Ice failures during the start are stored on the result instead of being thrown.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Completes sendAppMessage. It waits for the reply, throws KKException or a wrapped user
     * exception, and otherwise fills respMsg.value with a new decoded response.
     */
    @Override
    public void end_sendAppMessage(SendAppMessageResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Rejects a result that belongs to another proxy or another operation, including
        // sendAppMessageNew.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __sendAppMessage_name);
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
                    // User exceptions other than KKException are wrapped, keeping their Ice type
                    // name.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // A new SendAppMessageResponse decodes itself from the reply stream.
            respMsg.value = new SendAppMessageResponse();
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
     * Completion bridge for sendAppMessage lambdas. It runs end and reports either the response or
     * the exception.
     */
    static public void __sendAppMessage_completed(Ice.TwowayCallbackArg1UE<SendAppMessageResponse> __cb, Ice.AsyncResult __result)
    {
        AppMessageManagerPrx __proxy = (AppMessageManagerPrx)__result.getProxy();
        SendAppMessageResponseHolder respMsg = new SendAppMessageResponseHolder();
        try
        {
            __proxy.end_sendAppMessage(respMsg, __result);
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
        // Delivers the decoded sendAppMessage response after a successful end.
        __cb.response(respMsg.value);
    }

    /**
     * Blocking sendAppMessageNew with no per-call context.
     */
    @Override
    public void sendAppMessageNew(SendAppMessageNewRequest reqMsg, SendAppMessageNewResponseHolder respMsg)
        throws KKException
    {
        sendAppMessageNew(reqMsg, respMsg, null, false);
    }

    /**
     * Blocking sendAppMessageNew with an explicit context map.
     */
    @Override
    public void sendAppMessageNew(SendAppMessageNewRequest reqMsg, SendAppMessageNewResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        sendAppMessageNew(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Synchronous sendAppMessageNew: two-way check, begin with no callback, then end on the
     * calling thread.
     */
    private void sendAppMessageNew(SendAppMessageNewRequest reqMsg, SendAppMessageNewResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly("sendAppMessageNew");
        end_sendAppMessageNew(respMsg, begin_sendAppMessageNew(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous sendAppMessageNew without context or callback; end_sendAppMessageNew must later
     * be called with the result.
     */
    @Override
    public Ice.AsyncResult begin_sendAppMessageNew(SendAppMessageNewRequest reqMsg)
    {
        return begin_sendAppMessageNew(reqMsg, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_sendAppMessageNew(SendAppMessageNewRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_sendAppMessageNew(reqMsg, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_sendAppMessageNew(SendAppMessageNewRequest reqMsg, Ice.Callback __cb)
    {
        return begin_sendAppMessageNew(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_sendAppMessageNew(SendAppMessageNewRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_sendAppMessageNew(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed-callback sendAppMessageNew start with no context.
     */
    @Override
    public Ice.AsyncResult begin_sendAppMessageNew(SendAppMessageNewRequest reqMsg, Callback_AppMessageManager_sendAppMessageNew __cb)
    {
        return begin_sendAppMessageNew(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_sendAppMessageNew(SendAppMessageNewRequest reqMsg, java.util.Map<String, String> __ctx, Callback_AppMessageManager_sendAppMessageNew __cb)
    {
        return begin_sendAppMessageNew(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Lambda-style sendAppMessageNew start that passes null for the sent callback.
     */
    @Override
    public Ice.AsyncResult begin_sendAppMessageNew(SendAppMessageNewRequest reqMsg, IceInternal.Functional_GenericCallback1<SendAppMessageNewResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                   IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_sendAppMessageNew(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_sendAppMessageNew(SendAppMessageNewRequest reqMsg, IceInternal.Functional_GenericCallback1<SendAppMessageNewResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                   IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_sendAppMessageNew(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_sendAppMessageNew(SendAppMessageNewRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SendAppMessageNewResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                   IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_sendAppMessageNew(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_sendAppMessageNew(SendAppMessageNewRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SendAppMessageNewResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                   IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_sendAppMessageNew(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Wraps the sendAppMessageNew lambdas; completion goes to __sendAppMessageNew_completed.
     */
    private Ice.AsyncResult begin_sendAppMessageNew(SendAppMessageNewRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<SendAppMessageNewResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                   IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_sendAppMessageNew(reqMsg, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<SendAppMessageNewResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
                {
                    @Override
                    public final void __completed(Ice.AsyncResult __result)
                    {
                        AppMessageManagerPrxHelper.__sendAppMessageNew_completed(this, __result);
                    }
                });
    }

    /**
     * Core start for sendAppMessageNew. It checks the proxy, builds the request, writes the
     * request object, invokes, and records any Ice failure on the returned result.
     */
    private Ice.AsyncResult begin_sendAppMessageNew(SendAppMessageNewRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("sendAppMessageNew");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("sendAppMessageNew", __cb);
        try
        {
            // The name "sendAppMessageNew" is a separate operation from "sendAppMessage"; the
            // check in end compares the full name, so their results cannot be swapped.
            __result.prepare("sendAppMessageNew", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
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
     * Completes sendAppMessageNew. It waits, raises user exceptions, and otherwise stores a
     * decoded SendAppMessageNewResponse in the holder.
     */
    @Override
    public void end_sendAppMessageNew(SendAppMessageNewResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __sendAppMessageNew_name);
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
                    // Undeclared user exceptions are wrapped as UnknownUserException.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            respMsg.value = new SendAppMessageNewResponse();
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
     * Completion bridge for sendAppMessageNew lambdas. It runs end through the result's proxy and
     * routes the outcome.
     */
    static public void __sendAppMessageNew_completed(Ice.TwowayCallbackArg1UE<SendAppMessageNewResponse> __cb, Ice.AsyncResult __result)
    {
        AppMessageManagerPrx __proxy = (AppMessageManagerPrx)__result.getProxy();
        SendAppMessageNewResponseHolder respMsg = new SendAppMessageNewResponseHolder();
        try
        {
            __proxy.end_sendAppMessageNew(respMsg, __result);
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
        // Success path: the decoded sendAppMessageNew response is handed to the response callback.
        __cb.response(respMsg.value);
    }

    /**
     * Checked cast: checkedCastImpl contacts the target with this interface's type id and returns
     * a typed proxy only if the object confirms the type, otherwise null. Unlike uncheckedCast,
     * this makes a remote call.
     */
    public static AppMessageManagerPrx checkedCast(Ice.ObjectPrx __obj)
    {
        return checkedCastImpl(__obj, ice_staticId(), AppMessageManagerPrx.class, AppMessageManagerPrxHelper.class);
    }

    /**
     * Checked cast whose type query carries the given context.
     */
    public static AppMessageManagerPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        return checkedCastImpl(__obj, __ctx, ice_staticId(), AppMessageManagerPrx.class, AppMessageManagerPrxHelper.class);
    }

    /**
     * Checked cast aimed at the named facet of the target object.
     */
    public static AppMessageManagerPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        return checkedCastImpl(__obj, __facet, ice_staticId(), AppMessageManagerPrx.class, AppMessageManagerPrxHelper.class);
    }

    /**
     * Checked cast on a facet with a context on the type query.
     */
    public static AppMessageManagerPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        return checkedCastImpl(__obj, __facet, __ctx, ice_staticId(), AppMessageManagerPrx.class, AppMessageManagerPrxHelper.class);
    }

    /**
     * Unchecked cast: wraps the proxy as this interface with no remote call, so a wrong type only
     * shows up when an operation is invoked.
     */
    public static AppMessageManagerPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        return uncheckedCastImpl(__obj, AppMessageManagerPrx.class, AppMessageManagerPrxHelper.class);
    }

    /**
     * Unchecked cast onto the named facet, again with no remote check.
     */
    public static AppMessageManagerPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        return uncheckedCastImpl(__obj, __facet, AppMessageManagerPrx.class, AppMessageManagerPrxHelper.class);
    }

    /**
     * Type ids of this interface, base first. ice_staticId reads index 1, so the order of the two
     * entries must stay as it is.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::KK::AppMessageManager"
    };

    /**
     * Returns "::KK::AppMessageManager", the second entry of __ids; checkedCast uses it as the
     * type to ask for.
     */
    public static String ice_staticId()
    {
        return __ids[1];
    }

    /**
     * Marshals a proxy of this interface into the stream through the stream's own proxy encoding.
     */
    public static void __write(IceInternal.BasicStream __os, AppMessageManagerPrx v)
    {
        __os.writeProxy(v);
    }

    /**
     * Reads a proxy from the stream and returns it typed as this interface, or null when the
     * stream holds a null proxy.
     */
    public static AppMessageManagerPrx __read(IceInternal.BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            // A new helper is filled from the decoded proxy with __copyFrom, so callers get an
            // object that exposes this interface's operations without a remote type check.
            AppMessageManagerPrxHelper result = new AppMessageManagerPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    /**
     * Fixed serialization version for this proxy class.
     */
    public static final long serialVersionUID = 0L;

    /**
     * Operation names checked by each end method against the AsyncResult. Each one must equal the
     * string literal used in the matching begin, or every end call for that operation would be
     * rejected.
     */
    private static final String __getOfflineMessage_name = "getOfflineMessage";

    private static final String __pushAppBadge_name = "pushAppBadge";

    private static final String __pushAppMessage_name = "pushAppMessage";

    private static final String __pushUserMessage_name = "pushUserMessage";

    private static final String __readAppMessage_name = "readAppMessage";

    private static final String __readOfflineMessage_name = "readOfflineMessage";

    private static final String __sendAppMessage_name = "sendAppMessage";

    private static final String __sendAppMessageNew_name = "sendAppMessageNew";
}
