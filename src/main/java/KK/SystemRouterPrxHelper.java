/*
 * Exposes a client-side Ice proxy for the remote SystemRouter interface with five two-way
 * operations, each following the same shape. Blocking calls and every public begin_ overload end
 * in the five-argument private begin_, which marshals the request into an
 * IceInternal.OutgoingAsync and sends it. The matching end_ waits for the reply, rethrows
 * KKException, wraps any other user exception, and unmarshals the result into a caller-supplied
 * holder. Callback-style calls reach end_ through a static *_completed helper that turns its
 * outcome into one response or exception callback. Static casts and __read/__write convert and
 * marshal proxies of this type.
 */
package KK;

/**
 * Each operation here has two public blocking methods, one private blocking method, ten public
 * begin_ overloads, two private begin_ helpers, one end_ and one static completion helper. All
 * per-call state lives in the OutgoingAsync each call creates, so one proxy instance can serve
 * concurrent calls.
 */
public final class SystemRouterPrxHelper extends Ice.ObjectPrxHelperBase implements SystemRouterPrx
{
    /**
     * Blocking call that uses the proxy's default context; false marks that the caller passed no
     * context map.
     */
    public void
    getCorpInfo(GetCorpInfoRequest reqMsg, GetCorpInfoResponseHolder respMsg)
        throws KKException
    {
        getCorpInfo(reqMsg, respMsg, null, false);
    }

    /**
     * Blocking call with a per-call context; true tells the runtime to use this map instead of the
     * proxy's default context.
     */
    public void
    getCorpInfo(GetCorpInfoRequest reqMsg, GetCorpInfoResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        getCorpInfo(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Runs the operation synchronously by starting it with __synchronous set to true and no
     * callback, then blocking in end_getCorpInfo until the reply arrives or an exception is
     * thrown.
     */
    private void
    getCorpInfo(GetCorpInfoRequest reqMsg, GetCorpInfoResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Fails before anything is sent if the proxy is oneway or datagram, because a reply is
        // needed to fill respMsg.
        __checkTwowayOnly(__getCorpInfo_name);
        // end_ receives the very AsyncResult that begin_ returned, so OutgoingAsync.check inside
        // end_ always matches the proxy and operation name.
        end_getCorpInfo(respMsg, begin_getCorpInfo(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Example of the flag mapping: this overload passes ctx null, explicitCtx false, synchronous
     * false and callback null, so the caller must later call end_getCorpInfo with the returned
     * AsyncResult to get the response.
     */
    public Ice.AsyncResult begin_getCorpInfo(GetCorpInfoRequest reqMsg)
    {
        return begin_getCorpInfo(reqMsg, null, false, false, null);
    }

    /**
     * Same as the one-argument form, but explicitCtx becomes true because the caller chose the
     * context map.
     */
    public Ice.AsyncResult begin_getCorpInfo(GetCorpInfoRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_getCorpInfo(reqMsg, __ctx, true, false, null);
    }

    /**
     * Generic Ice.Callback form; the callback is expected to call end_getCorpInfo itself with the
     * AsyncResult it receives.
     */
    public Ice.AsyncResult begin_getCorpInfo(GetCorpInfoRequest reqMsg, Ice.Callback __cb)
    {
        return begin_getCorpInfo(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getCorpInfo(GetCorpInfoRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, Ice.Callback __cb)
    {
        return begin_getCorpInfo(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed-callback form; the Callback_SystemRouter_getCorpInfo object receives the
     * already-unmarshalled response or the exception.
     */
    public Ice.AsyncResult begin_getCorpInfo(GetCorpInfoRequest reqMsg, Callback_SystemRouter_getCorpInfo __cb)
    {
        return begin_getCorpInfo(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getCorpInfo(GetCorpInfoRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, Callback_SystemRouter_getCorpInfo __cb)
    {
        return begin_getCorpInfo(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Functional form without a sent callback: null is passed as __sentCb, so only completion,
     * user-exception and general-exception callbacks fire.
     */
    public Ice.AsyncResult begin_getCorpInfo(GetCorpInfoRequest reqMsg, IceInternal.Functional_GenericCallback1<GetCorpInfoResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getCorpInfo(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    /**
     * Adds a callback that the runtime invokes once the request has been sent, separate from
     * completion.
     */
    public Ice.AsyncResult begin_getCorpInfo(GetCorpInfoRequest reqMsg, IceInternal.Functional_GenericCallback1<GetCorpInfoResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getCorpInfo(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Functional form with an explicit context map and no sent callback.
     */
    public Ice.AsyncResult begin_getCorpInfo(GetCorpInfoRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, IceInternal.Functional_GenericCallback1<GetCorpInfoResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getCorpInfo(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getCorpInfo(GetCorpInfoRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, IceInternal.Functional_GenericCallback1<GetCorpInfoResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getCorpInfo(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Bridges the functional callbacks to the core begin_ by wrapping them in an anonymous
     * Functional_TwowayCallbackArg1UE whose completion hook delegates to the static helper.
     */
    private Ice.AsyncResult begin_getCorpInfo(GetCorpInfoRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<GetCorpInfoResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getCorpInfo(reqMsg, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<GetCorpInfoResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                // Runs when the call finishes; passing this lets the helper route the result to
                // the lambdas stored in the wrapper.
                public final void __completed(Ice.AsyncResult __result)
                {
                    SystemRouterPrxHelper.__getCorpInfo_completed(this, __result);
                }
            });
    }

    /**
     * Core of every asynchronous and synchronous getCorpInfo call: it validates, marshals and
     * sends the request and always returns the in-flight OutgoingAsync, even when sending failed.
     */
    private Ice.AsyncResult begin_getCorpInfo(GetCorpInfoRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Sits outside the try, so its failure for a non-two-way proxy reaches the caller directly
        // instead of being recorded on the AsyncResult.
        __checkAsyncTwowayOnly(__getCorpInfo_name);
        // The OutgoingAsync carries the operation name and callback; end_ later checks the name
        // against the same constant.
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getCorpInfo_name, __cb);
        try
        {
            // Normal mode means the runtime treats the operation as neither idempotent nor
            // nonmutating, so it takes the more conservative retry path for this mode.
            __result.prepare(__getCorpInfo_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            // Opens the parameter encapsulation; the request must be written between this and
            // endWriteParams.
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // The request struct serializes its own fields; a null reqMsg throws
            // NullPointerException here, which is not an Ice.Exception and so escapes the catch
            // below.
            reqMsg.__write(__os);
            // Closes the encapsulation before invoke so the message size is final when it is sent.
            __result.endWriteParams();
            // Starts sending; for a synchronous call the reply may already be available by the
            // time this returns.
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Records an Ice failure from prepare, marshaling or sending on the result instead of
            // throwing, so it surfaces from end_ or through the exception callback, just like a
            // failure seen later.
            __result.abort(__ex);
        }
        // Returned even after abort, so callers always receive an AsyncResult to pass to end_.
        return __result;
    }

    /**
     * Completes a getCorpInfo call: blocks until done, then either throws or stores a freshly read
     * GetCorpInfoResponse in respMsg.value.
     */
    public void
    end_getCorpInfo(GetCorpInfoResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Rejects an AsyncResult that belongs to another proxy or another operation, so results
        // cannot be mixed between the five operations.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __getCorpInfo_name);
        try
        {
            // Blocks until the reply arrives; a false result means the server answered with a user
            // exception instead of a normal reply, while local failures recorded by abort are
            // thrown from here.
            if(!__result.__wait())
            {
                try
                {
                    // Unmarshals the server's user exception and throws it so the catches below
                    // can sort it by type.
                    __result.throwUserException();
                }
                catch(KKException __ex)
                {
                    // KKException is the only user exception this operation declares, so it passes
                    // through to the caller unchanged.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Any other user exception is wrapped, keeping its Ice type name, because the
                    // throws clause allows only KKException.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            // Reached only on a successful reply; the response is read from the reply's parameter
            // encapsulation.
            IceInternal.BasicStream __is = __result.startReadParams();
            // A new object is created per call, so a previous value in the holder is replaced
            // rather than reused.
            respMsg.value = new GetCorpInfoResponse();
            // Fills the response fields from the stream; the field order must match what the
            // server writes.
            respMsg.value.__read(__is);
            // Ends the encapsulation, which lets the runtime check that the whole reply was
            // consumed.
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Returns the message buffers to the runtime for reuse; being in finally, this
                // also runs when an exception is thrown above.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Shared completion logic for callback-based getCorpInfo calls: it finishes the call through
     * end_ and reports exactly one outcome to the callback.
     */
    public static void __getCorpInfo_completed(Ice.TwowayCallbackArg1UE<GetCorpInfoResponse> __cb, Ice.AsyncResult __result)
    {
        // The proxy is taken from the result rather than captured, which lets this static method
        // serve any proxy instance.
        SystemRouterPrx __proxy = (SystemRouterPrx)__result.getProxy();
        // A fresh holder per completion keeps concurrent calls from sharing response storage.
        GetCorpInfoResponseHolder respMsg = new GetCorpInfoResponseHolder();
        try
        {
            __proxy.end_getCorpInfo(respMsg, __result);
        }
        catch(Ice.UserException __ex)
        {
            // KKException and the UnknownUserException wrapper both land here; return keeps
            // response from being called after an error.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.LocalException __ex)
        {
            // Runtime failures such as connection loss or timeouts recorded by abort or during the
            // call are reported the same way.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            // Server-reported system exceptions go to the same exception callback, again ending
            // the method.
            __cb.exception(__ex);
            return;
        }
        // Reached only when end_ returned normally, so respMsg.value holds the unmarshalled
        // response.
        __cb.response(respMsg.value);
    }

    /**
     * Blocking getCorpInfoNew, following the same pattern as getCorpInfo with its own request and
     * response types and the default context.
     */
    public void
    getCorpInfoNew(GetCorpInfoNewRequest reqMsg, GetCorpInfoNewResponseHolder respMsg)
        throws KKException
    {
        getCorpInfoNew(reqMsg, respMsg, null, false);
    }

    public void
    getCorpInfoNew(GetCorpInfoNewRequest reqMsg, GetCorpInfoNewResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        // Context-taking form; explicitCtx true lets this map override the proxy's default
        // context.
        getCorpInfoNew(reqMsg, respMsg, __ctx, true);
    }

    private void
    getCorpInfoNew(GetCorpInfoNewRequest reqMsg, GetCorpInfoNewResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Rejects oneway and datagram proxies before any request is built.
        __checkTwowayOnly(__getCorpInfoNew_name);
        // Starts synchronously with no callback and waits in end_getCorpInfoNew on the same
        // AsyncResult.
        end_getCorpInfoNew(respMsg, begin_getCorpInfoNew(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Minimal asynchronous start: no context and no callback, so the caller pairs this with
     * end_getCorpInfoNew.
     */
    public Ice.AsyncResult begin_getCorpInfoNew(GetCorpInfoNewRequest reqMsg)
    {
        return begin_getCorpInfoNew(reqMsg, null, false, false, null);
    }

    public Ice.AsyncResult begin_getCorpInfoNew(GetCorpInfoNewRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_getCorpInfoNew(reqMsg, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_getCorpInfoNew(GetCorpInfoNewRequest reqMsg, Ice.Callback __cb)
    {
        return begin_getCorpInfoNew(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getCorpInfoNew(GetCorpInfoNewRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, Ice.Callback __cb)
    {
        return begin_getCorpInfoNew(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed callback specific to getCorpInfoNew; it receives a GetCorpInfoNewResponse.
     */
    public Ice.AsyncResult begin_getCorpInfoNew(GetCorpInfoNewRequest reqMsg, Callback_SystemRouter_getCorpInfoNew __cb)
    {
        return begin_getCorpInfoNew(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getCorpInfoNew(GetCorpInfoNewRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, Callback_SystemRouter_getCorpInfoNew __cb)
    {
        return begin_getCorpInfoNew(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Functional callbacks without a sent notification; __sentCb becomes null.
     */
    public Ice.AsyncResult begin_getCorpInfoNew(GetCorpInfoNewRequest reqMsg, IceInternal.Functional_GenericCallback1<GetCorpInfoNewResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getCorpInfoNew(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getCorpInfoNew(GetCorpInfoNewRequest reqMsg, IceInternal.Functional_GenericCallback1<GetCorpInfoNewResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getCorpInfoNew(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_getCorpInfoNew(GetCorpInfoNewRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, IceInternal.Functional_GenericCallback1<GetCorpInfoNewResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getCorpInfoNew(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getCorpInfoNew(GetCorpInfoNewRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, IceInternal.Functional_GenericCallback1<GetCorpInfoNewResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getCorpInfoNew(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Wraps the functional callbacks so completion goes through __getCorpInfoNew_completed.
     */
    private Ice.AsyncResult begin_getCorpInfoNew(GetCorpInfoNewRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<GetCorpInfoNewResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getCorpInfoNew(reqMsg, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<GetCorpInfoNewResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                public final void __completed(Ice.AsyncResult __result)
                {
                    SystemRouterPrxHelper.__getCorpInfoNew_completed(this, __result);
                }
            });
    }

    /**
     * Marshals a GetCorpInfoNewRequest and sends it under the operation name getCorpInfoNew;
     * failures inside the try are recorded on the result, not thrown.
     */
    private Ice.AsyncResult begin_getCorpInfoNew(GetCorpInfoNewRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Throws immediately, outside the try, for a proxy that cannot carry a reply.
        __checkAsyncTwowayOnly(__getCorpInfoNew_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getCorpInfoNew_name, __cb);
        try
        {
            __result.prepare(__getCorpInfoNew_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            reqMsg.__write(__os);
            __result.endWriteParams();
            // For the synchronous path, the blocking caller immediately waits on the returned
            // result.
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Waits for getCorpInfoNew to finish and fills respMsg with a new GetCorpInfoNewResponse or
     * throws KKException.
     */
    public void
    end_getCorpInfoNew(GetCorpInfoNewResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        // The name check ties this end_ to results from begin_getCorpInfoNew only.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __getCorpInfoNew_name);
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
                    // Declared exception passes through unchanged.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Undeclared user exceptions are wrapped with their Ice type name preserved.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            respMsg.value = new GetCorpInfoNewResponse();
            // Reads the response fields in the order the server wrote them.
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Buffers are handed back for reuse on both the success and the failure path.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Ends a callback-based getCorpInfoNew call and turns its outcome into either response or
     * exception on the callback, never both.
     */
    public static void __getCorpInfoNew_completed(Ice.TwowayCallbackArg1UE<GetCorpInfoNewResponse> __cb, Ice.AsyncResult __result)
    {
        SystemRouterPrx __proxy = (SystemRouterPrx)__result.getProxy();
        GetCorpInfoNewResponseHolder respMsg = new GetCorpInfoNewResponseHolder();
        try
        {
            // Any failure recorded on the result is rethrown here and caught below.
            __proxy.end_getCorpInfoNew(respMsg, __result);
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
        // Only reached when no exception was thrown.
        __cb.response(respMsg.value);
    }

    /**
     * Blocking getCorpUrl using the proxy's default context.
     */
    public void
    getCorpUrl(GetCorpUrlRequest reqMsg, GetCorpUrlResponseHolder respMsg)
        throws KKException
    {
        getCorpUrl(reqMsg, respMsg, null, false);
    }

    public void
    getCorpUrl(GetCorpUrlRequest reqMsg, GetCorpUrlResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        getCorpUrl(reqMsg, respMsg, __ctx, true);
    }

    private void
    getCorpUrl(GetCorpUrlRequest reqMsg, GetCorpUrlResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Two-way check happens before marshaling.
        __checkTwowayOnly(__getCorpUrl_name);
        // Blocking is built from the asynchronous pair: synchronous start, then an immediate wait
        // in end_getCorpUrl.
        end_getCorpUrl(respMsg, begin_getCorpUrl(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous start with no context or callback; the response is collected with
     * end_getCorpUrl.
     */
    public Ice.AsyncResult begin_getCorpUrl(GetCorpUrlRequest reqMsg)
    {
        return begin_getCorpUrl(reqMsg, null, false, false, null);
    }

    public Ice.AsyncResult begin_getCorpUrl(GetCorpUrlRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_getCorpUrl(reqMsg, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_getCorpUrl(GetCorpUrlRequest reqMsg, Ice.Callback __cb)
    {
        return begin_getCorpUrl(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getCorpUrl(GetCorpUrlRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, Ice.Callback __cb)
    {
        return begin_getCorpUrl(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed-callback form for getCorpUrl.
     */
    public Ice.AsyncResult begin_getCorpUrl(GetCorpUrlRequest reqMsg, Callback_SystemRouter_getCorpUrl __cb)
    {
        return begin_getCorpUrl(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getCorpUrl(GetCorpUrlRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, Callback_SystemRouter_getCorpUrl __cb)
    {
        return begin_getCorpUrl(reqMsg, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_getCorpUrl(GetCorpUrlRequest reqMsg, IceInternal.Functional_GenericCallback1<GetCorpUrlResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getCorpUrl(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    /**
     * Functional form that also reports when the request has been sent.
     */
    public Ice.AsyncResult begin_getCorpUrl(GetCorpUrlRequest reqMsg, IceInternal.Functional_GenericCallback1<GetCorpUrlResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getCorpUrl(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_getCorpUrl(GetCorpUrlRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, IceInternal.Functional_GenericCallback1<GetCorpUrlResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getCorpUrl(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getCorpUrl(GetCorpUrlRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, IceInternal.Functional_GenericCallback1<GetCorpUrlResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getCorpUrl(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Adapts the functional callbacks to a callback object that completes through
     * __getCorpUrl_completed.
     */
    private Ice.AsyncResult begin_getCorpUrl(GetCorpUrlRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<GetCorpUrlResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getCorpUrl(reqMsg, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<GetCorpUrlResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                public final void __completed(Ice.AsyncResult __result)
                {
                    SystemRouterPrxHelper.__getCorpUrl_completed(this, __result);
                }
            });
    }

    /**
     * Core sender for getCorpUrl; returns the OutgoingAsync even after a failure has been recorded
     * with abort.
     */
    private Ice.AsyncResult begin_getCorpUrl(GetCorpUrlRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__getCorpUrl_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getCorpUrl_name, __cb);
        try
        {
            __result.prepare(__getCorpUrl_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // A null request throws NullPointerException, which escapes the Ice.Exception catch.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // The recorded exception is rethrown later by end_getCorpUrl or passed to the
            // exception callback.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Collects a getCorpUrl reply into respMsg or throws; only a result created by
     * begin_getCorpUrl passes the check.
     */
    public void
    end_getCorpUrl(GetCorpUrlResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __getCorpUrl_name);
        try
        {
            // False means a user exception came back, which is rethrown and classified below.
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
                    // Wrapping keeps the method within its declared exceptions while preserving
                    // the original type name.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // A new GetCorpUrlResponse replaces whatever the holder held before.
            respMsg.value = new GetCorpUrlResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Runs after both normal and exceptional exits from the try.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion helper for callback-based getCorpUrl calls.
     */
    public static void __getCorpUrl_completed(Ice.TwowayCallbackArg1UE<GetCorpUrlResponse> __cb, Ice.AsyncResult __result)
    {
        // The cast holds because the result was created by a call on a SystemRouterPrx.
        SystemRouterPrx __proxy = (SystemRouterPrx)__result.getProxy();
        GetCorpUrlResponseHolder respMsg = new GetCorpUrlResponseHolder();
        try
        {
            __proxy.end_getCorpUrl(respMsg, __result);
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
        // Delivers the unmarshalled response only after end_ succeeded.
        __cb.response(respMsg.value);
    }

    /**
     * getCorpUrlNew reuses GetCorpUrlRequest and GetCorpUrlResponse, so it marshals exactly like
     * getCorpUrl but is sent under the operation name getCorpUrlNew, letting the server dispatch
     * it separately.
     */
    public void
    getCorpUrlNew(GetCorpUrlRequest reqMsg, GetCorpUrlResponseHolder respMsg)
        throws KKException
    {
        getCorpUrlNew(reqMsg, respMsg, null, false);
    }

    public void
    getCorpUrlNew(GetCorpUrlRequest reqMsg, GetCorpUrlResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        getCorpUrlNew(reqMsg, respMsg, __ctx, true);
    }

    private void
    getCorpUrlNew(GetCorpUrlRequest reqMsg, GetCorpUrlResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // The same two-way requirement as the other operations.
        __checkTwowayOnly(__getCorpUrlNew_name);
        // Synchronous start followed by an immediate blocking wait on the same AsyncResult.
        end_getCorpUrlNew(respMsg, begin_getCorpUrlNew(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous start; the result must go to end_getCorpUrlNew, not end_getCorpUrl, because the
     * operation-name check would reject it.
     */
    public Ice.AsyncResult begin_getCorpUrlNew(GetCorpUrlRequest reqMsg)
    {
        return begin_getCorpUrlNew(reqMsg, null, false, false, null);
    }

    public Ice.AsyncResult begin_getCorpUrlNew(GetCorpUrlRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_getCorpUrlNew(reqMsg, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_getCorpUrlNew(GetCorpUrlRequest reqMsg, Ice.Callback __cb)
    {
        return begin_getCorpUrlNew(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getCorpUrlNew(GetCorpUrlRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, Ice.Callback __cb)
    {
        return begin_getCorpUrlNew(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Uses Callback_SystemRouter_getCorpUrlNew, not getCorpUrl's callback type, even though the
     * response type is the same.
     */
    public Ice.AsyncResult begin_getCorpUrlNew(GetCorpUrlRequest reqMsg, Callback_SystemRouter_getCorpUrlNew __cb)
    {
        return begin_getCorpUrlNew(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getCorpUrlNew(GetCorpUrlRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, Callback_SystemRouter_getCorpUrlNew __cb)
    {
        return begin_getCorpUrlNew(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Functional callbacks receive a GetCorpUrlResponse, the type shared with getCorpUrl.
     */
    public Ice.AsyncResult begin_getCorpUrlNew(GetCorpUrlRequest reqMsg, IceInternal.Functional_GenericCallback1<GetCorpUrlResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getCorpUrlNew(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getCorpUrlNew(GetCorpUrlRequest reqMsg, IceInternal.Functional_GenericCallback1<GetCorpUrlResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getCorpUrlNew(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_getCorpUrlNew(GetCorpUrlRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, IceInternal.Functional_GenericCallback1<GetCorpUrlResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getCorpUrlNew(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getCorpUrlNew(GetCorpUrlRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, IceInternal.Functional_GenericCallback1<GetCorpUrlResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getCorpUrlNew(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Wraps the functional callbacks so completion is routed to __getCorpUrlNew_completed rather
     * than getCorpUrl's helper.
     */
    private Ice.AsyncResult begin_getCorpUrlNew(GetCorpUrlRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<GetCorpUrlResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getCorpUrlNew(reqMsg, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<GetCorpUrlResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                public final void __completed(Ice.AsyncResult __result)
                {
                    SystemRouterPrxHelper.__getCorpUrlNew_completed(this, __result);
                }
            });
    }

    /**
     * Marshals a GetCorpUrlRequest under the getCorpUrlNew name; Ice exceptions in the try become
     * the result's recorded failure.
     */
    private Ice.AsyncResult begin_getCorpUrlNew(GetCorpUrlRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__getCorpUrlNew_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getCorpUrlNew_name, __cb);
        try
        {
            // The name passed here is what selects the server-side operation, since the payload
            // matches getCorpUrl.
            __result.prepare(__getCorpUrlNew_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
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
     * Completes a getCorpUrlNew call; a result started by begin_getCorpUrl fails the check here
     * even though the types match.
     */
    public void
    end_getCorpUrlNew(GetCorpUrlResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __getCorpUrlNew_name);
        try
        {
            // Waits for the reply; false signals a server user exception.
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
                    // Unknown user exceptions are wrapped and keep their Ice type name.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            respMsg.value = new GetCorpUrlResponse();
            // The reply is read into a new GetCorpUrlResponse.
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Buffer caching happens regardless of outcome.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Callback completion for getCorpUrlNew; it calls end_getCorpUrlNew so the operation-name
     * check matches the result.
     */
    public static void __getCorpUrlNew_completed(Ice.TwowayCallbackArg1UE<GetCorpUrlResponse> __cb, Ice.AsyncResult __result)
    {
        SystemRouterPrx __proxy = (SystemRouterPrx)__result.getProxy();
        GetCorpUrlResponseHolder respMsg = new GetCorpUrlResponseHolder();
        try
        {
            __proxy.end_getCorpUrlNew(respMsg, __result);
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
        // Reached only on a normal reply.
        __cb.response(respMsg.value);
    }

    /**
     * Blocking getSystemConfig using the proxy's default context.
     */
    public void
    getSystemConfig(GetSystemConfigRequest reqMsg, GetSystemConfigResponseHolder respMsg)
        throws KKException
    {
        getSystemConfig(reqMsg, respMsg, null, false);
    }

    public void
    getSystemConfig(GetSystemConfigRequest reqMsg, GetSystemConfigResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        getSystemConfig(reqMsg, respMsg, __ctx, true);
    }

    private void
    getSystemConfig(GetSystemConfigRequest reqMsg, GetSystemConfigResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Non-two-way proxies are rejected before marshaling.
        __checkTwowayOnly(__getSystemConfig_name);
        // Same synchronous start and blocking wait used by the other operations.
        end_getSystemConfig(respMsg, begin_getSystemConfig(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous start with no context or callback; finish it with end_getSystemConfig.
     */
    public Ice.AsyncResult begin_getSystemConfig(GetSystemConfigRequest reqMsg)
    {
        return begin_getSystemConfig(reqMsg, null, false, false, null);
    }

    public Ice.AsyncResult begin_getSystemConfig(GetSystemConfigRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_getSystemConfig(reqMsg, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_getSystemConfig(GetSystemConfigRequest reqMsg, Ice.Callback __cb)
    {
        return begin_getSystemConfig(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getSystemConfig(GetSystemConfigRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, Ice.Callback __cb)
    {
        return begin_getSystemConfig(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed callback receiving a GetSystemConfigResponse.
     */
    public Ice.AsyncResult begin_getSystemConfig(GetSystemConfigRequest reqMsg, Callback_SystemRouter_getSystemConfig __cb)
    {
        return begin_getSystemConfig(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getSystemConfig(GetSystemConfigRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, Callback_SystemRouter_getSystemConfig __cb)
    {
        return begin_getSystemConfig(reqMsg, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_getSystemConfig(GetSystemConfigRequest reqMsg, IceInternal.Functional_GenericCallback1<GetSystemConfigResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getSystemConfig(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    /**
     * Functional form including a sent callback, without a context map.
     */
    public Ice.AsyncResult begin_getSystemConfig(GetSystemConfigRequest reqMsg, IceInternal.Functional_GenericCallback1<GetSystemConfigResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getSystemConfig(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_getSystemConfig(GetSystemConfigRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, IceInternal.Functional_GenericCallback1<GetSystemConfigResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getSystemConfig(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getSystemConfig(GetSystemConfigRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, IceInternal.Functional_GenericCallback1<GetSystemConfigResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getSystemConfig(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Wraps the functional callbacks so completion goes to __getSystemConfig_completed.
     */
    private Ice.AsyncResult begin_getSystemConfig(GetSystemConfigRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<GetSystemConfigResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getSystemConfig(reqMsg, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<GetSystemConfigResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                public final void __completed(Ice.AsyncResult __result)
                {
                    SystemRouterPrxHelper.__getSystemConfig_completed(this, __result);
                }
            });
    }

    /**
     * Core sender for getSystemConfig; the two-way check runs before the try, and later Ice
     * failures are stored on the result.
     */
    private Ice.AsyncResult begin_getSystemConfig(GetSystemConfigRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__getSystemConfig_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getSystemConfig_name, __cb);
        try
        {
            __result.prepare(__getSystemConfig_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // The request writes its own fields into the open encapsulation.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Turns a send-time Ice failure into the result's outcome instead of an exception from
            // begin_.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Waits for getSystemConfig and fills respMsg.value with a new GetSystemConfigResponse, or
     * throws.
     */
    public void
    end_getSystemConfig(GetSystemConfigResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Accepts only results produced by begin_getSystemConfig on this proxy.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __getSystemConfig_name);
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
                    // KKException is passed through as declared.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Any other user exception is reported as UnknownUserException with the
                    // original type name.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            respMsg.value = new GetSystemConfigResponse();
            // Fields are read in the order the server wrote them.
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Releases the message buffers for reuse on every exit path.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Finishes a callback-based getSystemConfig call and reports either the response or the first
     * exception caught.
     */
    public static void __getSystemConfig_completed(Ice.TwowayCallbackArg1UE<GetSystemConfigResponse> __cb, Ice.AsyncResult __result)
    {
        SystemRouterPrx __proxy = (SystemRouterPrx)__result.getProxy();
        GetSystemConfigResponseHolder respMsg = new GetSystemConfigResponseHolder();
        try
        {
            // Rethrows whatever failure the call recorded so the catches below can forward it.
            __proxy.end_getSystemConfig(respMsg, __result);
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
        // The holder was filled by end_, so its value is the server's reply.
        __cb.response(respMsg.value);
    }

    /**
     * Checks with the remote object whether it supports the type id in __ids[1] and returns a
     * typed proxy; the result is null when the object does not implement that type.
     */
    public static SystemRouterPrx checkedCast(Ice.ObjectPrx __obj)
    {
        return checkedCastImpl(__obj, ice_staticId(), SystemRouterPrx.class, SystemRouterPrxHelper.class);
    }

    /**
     * Same remote type check, sending the given context with it.
     */
    public static SystemRouterPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        return checkedCastImpl(__obj, __ctx, ice_staticId(), SystemRouterPrx.class, SystemRouterPrxHelper.class);
    }

    /**
     * Casts to the named facet of the target object, checking its type remotely.
     */
    public static SystemRouterPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        return checkedCastImpl(__obj, __facet, ice_staticId(), SystemRouterPrx.class, SystemRouterPrxHelper.class);
    }

    /**
     * Facet and context variant of the remote type check.
     */
    public static SystemRouterPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        return checkedCastImpl(__obj, __facet, __ctx, ice_staticId(), SystemRouterPrx.class, SystemRouterPrxHelper.class);
    }

    /**
     * Narrows without contacting the server, so a proxy to an object of another type only fails
     * when an operation is invoked.
     */
    public static SystemRouterPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        return uncheckedCastImpl(__obj, SystemRouterPrx.class, SystemRouterPrxHelper.class);
    }

    /**
     * Facet form of the cast that makes no remote call.
     */
    public static SystemRouterPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        return uncheckedCastImpl(__obj, __facet, SystemRouterPrx.class, SystemRouterPrxHelper.class);
    }

    /**
     * Type ids of this interface and its base; ice_staticId reads index 1, so reordering the array
     * would change the id used by checkedCast.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::KK::SystemRouter"
    };

    /**
     * Returns "::KK::SystemRouter", the id that checkedCast asks the remote object about.
     */
    public static String ice_staticId()
    {
        return __ids[1];
    }

    /**
     * Marshals a SystemRouter proxy as an ordinary Ice proxy so it can travel as a field or
     * parameter.
     */
    public static void __write(IceInternal.BasicStream __os, SystemRouterPrx v)
    {
        __os.writeProxy(v);
    }

    /**
     * Unmarshals a proxy and gives it this helper's typed methods; callers must handle a null
     * return.
     */
    public static SystemRouterPrx __read(IceInternal.BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            // A new helper instance is needed because readProxy yields a plain ObjectPrx without
            // the typed operations.
            SystemRouterPrxHelper result = new SystemRouterPrxHelper();
            // Copies the endpoints and settings of the read proxy into the typed instance.
            result.__copyFrom(proxy);
            return result;
        }
        // Reached when the stream held a null proxy.
        return null;
    }

    /**
     * Wire name of the operation; it must match the server's operation name, and begin_ and end_
     * both use it so OutgoingAsync.check can pair results.
     */
    private static final String __getCorpInfo_name = "getCorpInfo";

    /**
     * Wire name for getCorpInfoNew, checked by its end_ against the result.
     */
    private static final String __getCorpInfoNew_name = "getCorpInfoNew";

    /**
     * Wire name for getCorpUrl; distinct from getCorpUrlNew's although both share message types.
     */
    private static final String __getCorpUrl_name = "getCorpUrl";

    /**
     * This name alone separates getCorpUrlNew from getCorpUrl on the wire.
     */
    private static final String __getCorpUrlNew_name = "getCorpUrlNew";

    /**
     * Wire name for getSystemConfig, used in prepare and in the end_ check.
     */
    private static final String __getSystemConfig_name = "getSystemConfig";

    /**
     * Fixed Java serialization version; changing it would stop previously serialized instances of
     * this class from deserializing.
     */
    public static final long serialVersionUID = 0L;
}
