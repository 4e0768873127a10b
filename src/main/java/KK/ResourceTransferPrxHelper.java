/*
 * Client-side proxy for the remote ::KK::ResourceTransfer interface: it turns each of its thirteen
 * operations into a request sent through the Ice runtime and a decoded response. Every operation
 * follows the same path. The blocking overloads call a private begin form with the synchronous
 * flag set and hand its result straight to the matching end method, while every asynchronous
 * overload funnels into a private begin form that marshals the request message and invokes it.
 * Lambda-style overloads wrap their handlers in an object whose completion hook calls a static
 * completed method, and that method runs the same end method before routing the response or
 * exception. End methods wait for the reply, pass KKException through, wrap any other user
 * exception, and decode the response into a holder.
 */
package KK;

import IceInternal.Functional_TwowayCallbackArg1UE;

/**
 * Declares no instance fields: target, endpoints and settings live in the inherited
 * ObjectPrxHelperBase state. The only shared data are the static operation-name constants and the
 * type-id array at the end of the class, so __copyFrom in __read copies everything a new instance
 * needs.
 */
public final class ResourceTransferPrxHelper extends Ice.ObjectPrxHelperBase implements ResourceTransferPrx
{
    /**
     * Blocking call with no per-call context. It passes a null map and false, so the runtime is
     * told that no context was supplied. It returns only after the reply has been decoded into
     * respMsg.value; otherwise it throws KKException or an Ice runtime exception.
     */
    public void
    BeginQuickUpload(BeginQuickUploadRequest reqMsg, BeginQuickUploadResponseHolder respMsg)
        throws KK.KKException
    {
        BeginQuickUpload(reqMsg, respMsg, null, false);
    }

    /**
     * Same blocking call, but with a context map from the caller. The true flag is what sets this
     * overload apart: BeginQuickUpload(req, holder, ctx) reaches the private form as (req, holder,
     * ctx, true), even when ctx is null.
     */
    public void
    BeginQuickUpload(BeginQuickUploadRequest reqMsg, BeginQuickUploadResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KK.KKException
    {
        BeginQuickUpload(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Shared body of both blocking overloads. It reuses the asynchronous machinery rather than a
     * separate synchronous path, so any change to marshaling or reply decoding in begin_ or
     * end_BeginQuickUpload also applies here.
     */
    private void
    BeginQuickUpload(BeginQuickUploadRequest reqMsg, BeginQuickUploadResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KK.KKException
    {
        // Rejects a proxy that is not twoway before anything is sent, because this operation
        // returns a response that only a twoway invocation can deliver. This check runs before the
        // asynchronous twoway check inside begin_BeginQuickUpload, so a blocking caller hits this
        // one first.
        __checkTwowayOnly(__BeginQuickUpload_name);
        // begin_ is evaluated first, with synchronous set to true and no callback. Its AsyncResult
        // goes straight to end_, which blocks until the reply arrives. respMsg is written only
        // when the reply carries no user exception.
        end_BeginQuickUpload(respMsg, begin_BeginQuickUpload(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Starts the call without blocking and without a callback. The returned AsyncResult must later
     * be passed, together with a holder, to end_BeginQuickUpload, the only place where the
     * response is decoded or a failure is reported for this form.
     */
    public Ice.AsyncResult
    begin_BeginQuickUpload(BeginQuickUploadRequest reqMsg)
    {
        return begin_BeginQuickUpload(reqMsg, null, false, false, null);
    }

    /**
     * Non-blocking form with a context from the caller. As in the blocking context overload, the
     * explicit-context flag is true. The synchronous flag stays false, so the caller decides when
     * to wait by calling end_BeginQuickUpload.
     */
    public Ice.AsyncResult
    begin_BeginQuickUpload(BeginQuickUploadRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_BeginQuickUpload(reqMsg, __ctx, true, false, null);
    }

    /**
     * Takes a generic Ice.Callback, which the runtime hands the AsyncResult on completion. Reading
     * the response still requires calling end_BeginQuickUpload with that result, because nothing
     * on this path decodes it for the callback.
     */
    public Ice.AsyncResult
    begin_BeginQuickUpload(BeginQuickUploadRequest reqMsg, Ice.Callback __cb)
    {
        return begin_BeginQuickUpload(reqMsg, null, false, false, __cb);
    }

    /**
     * Generic-callback form with a context map. It reaches the same CallbackBase-based private
     * begin_ that all six non-lambda asynchronous overloads of this operation use.
     */
    public Ice.AsyncResult
    begin_BeginQuickUpload(BeginQuickUploadRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_BeginQuickUpload(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed callback form: the Callback_ResourceTransfer_BeginQuickUpload object is accepted where
     * an IceInternal.CallbackBase is expected. How completion is handled is therefore defined by
     * that callback type, not by this class.
     */
    public Ice.AsyncResult
    begin_BeginQuickUpload(BeginQuickUploadRequest reqMsg, Callback_ResourceTransfer_BeginQuickUpload __cb)
    {
        return begin_BeginQuickUpload(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_BeginQuickUpload(BeginQuickUploadRequest reqMsg, java.util.Map<String, String> __ctx, Callback_ResourceTransfer_BeginQuickUpload __cb)
    {
        return begin_BeginQuickUpload(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Lambda-style form with separate handlers for the decoded response, for a user exception, and
     * for any other Ice exception. No sent handler is given, so null is forwarded in its place,
     * and no context is attached.
     */
    public Ice.AsyncResult
    begin_BeginQuickUpload(BeginQuickUploadRequest reqMsg,
                           IceInternal.Functional_GenericCallback1<BeginQuickUploadResponse> __responseCb,
                           IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                           IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_BeginQuickUpload(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    /**
     * Adds a Functional_BoolCallback sent handler, which the runtime can notify once the request
     * has been sent. Otherwise this is identical to the four-handler form above.
     */
    public Ice.AsyncResult
    begin_BeginQuickUpload(BeginQuickUploadRequest reqMsg,
                           IceInternal.Functional_GenericCallback1<BeginQuickUploadResponse> __responseCb,
                           IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                           IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                           IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_BeginQuickUpload(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Lambda form that carries a context: the map is forwarded with the explicit flag set to true,
     * and the sent handler is null.
     */
    public Ice.AsyncResult
    begin_BeginQuickUpload(BeginQuickUploadRequest reqMsg,
                           java.util.Map<String, String> __ctx,
                           IceInternal.Functional_GenericCallback1<BeginQuickUploadResponse> __responseCb,
                           IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                           IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_BeginQuickUpload(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    /**
     * The fullest public form, carrying both a context and all four handlers. Each of the four
     * lambda-style overloads ends in the private adapter below, with the arguments in the same
     * order.
     */
    public Ice.AsyncResult
    begin_BeginQuickUpload(BeginQuickUploadRequest reqMsg,
                           java.util.Map<String, String> __ctx,
                           IceInternal.Functional_GenericCallback1<BeginQuickUploadResponse> __responseCb,
                           IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                           IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                           IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_BeginQuickUpload(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Adapter from lambda handlers to a CallbackBase. It builds an anonymous
     * Functional_TwowayCallbackArg1UE that holds the four handlers, and overrides __completed so
     * the reply is decoded by the static __BeginQuickUpload_completed. That is the same end_ logic
     * blocking callers use; the adapter itself sends nothing.
     */
    private Ice.AsyncResult begin_BeginQuickUpload(BeginQuickUploadRequest reqMsg,
                                                   java.util.Map<String, String> __ctx,
                                                   boolean __explicitCtx,
                                                   boolean __synchronous,
                                                   IceInternal.Functional_GenericCallback1<BeginQuickUploadResponse> __responseCb,
                                                   IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                   IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                   IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_BeginQuickUpload(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<BeginQuickUploadResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb) {
            public final void __completed(Ice.AsyncResult __result)
            {
                // Passing this gives the static routine the handler object whose response and
                // exception methods it calls once decoding is done.
                ResourceTransferPrxHelper.__BeginQuickUpload_completed(this, __result);
            }
        });
    }

    /**
     * Core of every BeginQuickUpload path, blocking or not. It validates the proxy, creates the
     * outgoing request object, writes the request message and hands it to the runtime. It then
     * returns the request object as the AsyncResult, whether sending succeeded or failed.
     */
    private Ice.AsyncResult begin_BeginQuickUpload(BeginQuickUploadRequest reqMsg,
                                                   java.util.Map<String, String> __ctx,
                                                   boolean __explicitCtx,
                                                   boolean __synchronous,
                                                   IceInternal.CallbackBase __cb)
    {
        // Asynchronous twoway check: a proxy that is not twoway fails here, before any request
        // object is allocated.
        __checkAsyncTwowayOnly(__BeginQuickUpload_name);
        // The request object is bound to this proxy, the operation name and the callback; the
        // callback is null for the blocking forms and the plain begin_ forms. end_BeginQuickUpload
        // later checks the same operation name against this object.
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__BeginQuickUpload_name, __cb);
        try
        {
            // Writes the request header: the operation name, Normal mode (the mode that all
            // thirteen operations in this class declare), the context and the two flags. It must
            // come before the parameters, because the parameter encapsulation is appended after
            // the header.
            __result.prepare(__BeginQuickUpload_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            // Opens the parameter encapsulation in the default format. Everything written between
            // this call and endWriteParams belongs to the request body.
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // reqMsg serializes itself, so the field layout on the wire is defined by
            // BeginQuickUploadRequest.__write. A null reqMsg throws a NullPointerException, which
            // is not an Ice.Exception, so it escapes this method instead of reaching abort.
            reqMsg.__write(__os);
            // Closes the encapsulation and fixes its size; this must happen before invoke sends
            // the message.
            __result.endWriteParams();
            // Sends the request. With a callback, the outcome is delivered later through that
            // callback. Without one, the caller collects it with end_BeginQuickUpload.
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // An Ice.Exception raised while preparing, marshaling or sending is handed to the
            // request object rather than thrown. The caller therefore receives it from
            // end_BeginQuickUpload or from the callback, and begin_ still returns normally.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Completes a call started by any BeginQuickUpload form. It blocks until the reply is in, then
     * either throws the remote failure or fills respMsg.value with a newly decoded
     * BeginQuickUploadResponse. respMsg must not be null, or the assignment below throws.
     */
    public void end_BeginQuickUpload(BeginQuickUploadResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KK.KKException
    {
        // Confirms that the AsyncResult was produced by this proxy for BeginQuickUpload, and casts
        // it. A result from another operation or another proxy is rejected here, before any
        // waiting.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __BeginQuickUpload_name);
        try
        {
            // __wait blocks until completion and returns false when the reply carries a user
            // exception. A local or transport failure is thrown from the wait itself and skips the
            // decoding below.
            if(!__result.__wait())
            {
                try
                {
                    // Re-raises the user exception decoded from the reply, so the catch clauses
                    // below can sort it by type.
                    __result.throwUserException();
                }
                catch(KK.KKException __ex)
                {
                    // KKException is the user exception this operation declares, so it reaches the
                    // caller unchanged.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Any other user exception type found in the reply is wrapped in
                    // Ice.UnknownUserException, which carries that type's name and keeps the
                    // original as its cause. As a result, callers see either KKException or an Ice
                    // runtime exception, never an undeclared user type.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            // Success path. The reply parameters are read from this stream in the order the server
            // wrote them.
            IceInternal.BasicStream __is = __result.startReadParams();
            // The holder gets a new response object on every call, so a value left from an earlier
            // call is replaced, never merged. If __read throws partway through, the holder keeps
            // the partly filled object.
            respMsg.value = new BeginQuickUploadResponse();
            respMsg.value.__read(__is);
            // Closes the reply encapsulation that startReadParams opened.
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Sits in finally, so the request's stream buffers are returned for reuse on every
                // exit, including when KKException or UnknownUserException is thrown above.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Shared completion routine for the lambda path. It decodes the reply through the proxy's
     * end_BeginQuickUpload into a local holder, then calls at most one of the callback's exception
     * or response methods.
     */
    static public void __BeginQuickUpload_completed(Ice.TwowayCallbackArg1UE<BeginQuickUploadResponse> __cb, Ice.AsyncResult __result)
    {
        // The proxy is taken from the AsyncResult rather than captured, which lets one static
        // method serve any ResourceTransferPrx instance. The cast assumes the call was started on
        // this interface.
        ResourceTransferPrx __proxy = (ResourceTransferPrx)__result.getProxy();
        // A new holder for each completion means concurrent completions never share response
        // state.
        BeginQuickUploadResponseHolder respMsg = new BeginQuickUploadResponseHolder();
        try
        {
             // Reusing end_ gives lambda callers the same exception sorting that blocking callers
             // get: KKException passes through and other user exceptions arrive wrapped.
             __proxy.end_BeginQuickUpload(respMsg, __result);
        }
        catch(Ice.UserException __ex)
        {
            // Because end_ wraps every other user type, only KKException can reach this clause.
            // The return keeps response from also running after a failure.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.LocalException __ex)
        {
            // Connection, timeout and other local failures arrive here. So does the wrapped
            // UnknownUserException, which goes to the general exception handler rather than the
            // user-exception one.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            // Ice.SystemException has a clause of its own. Exceptions outside these three catch
            // types, including any thrown by the callback's own methods, are not caught here.
            __cb.exception(__ex);
            return;
        }
        // Reached only when end_ returned normally, so respMsg.value holds the decoded
        // BeginQuickUploadResponse.
        __cb.response(respMsg.value);
    }

    /**
     * Blocking EndQuickUpload with no context. It is structurally the same as BeginQuickUpload but
     * exchanges EndQuickUploadRequest for EndQuickUploadResponse. Nothing in this class links the
     * two calls, so any pairing between them lives only in the message contents.
     */
    public void
    EndQuickUpload(EndQuickUploadRequest reqMsg, EndQuickUploadResponseHolder respMsg)
        throws KK.KKException
    {
        EndQuickUpload(reqMsg, respMsg, null, false);
    }

    public void
    EndQuickUpload(EndQuickUploadRequest reqMsg, EndQuickUploadResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KK.KKException
    {
        EndQuickUpload(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Shared blocking body. A KKException raised by the server surfaces here unchanged, because
     * end_EndQuickUpload rethrows it as is.
     */
    private void
    EndQuickUpload(EndQuickUploadRequest reqMsg, EndQuickUploadResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KK.KKException
    {
        __checkTwowayOnly(__EndQuickUpload_name);
        // Runs begin_EndQuickUpload with synchronous set to true, then blocks in
        // end_EndQuickUpload. If the twoway check above fails, neither call runs.
        end_EndQuickUpload(respMsg, begin_EndQuickUpload(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Returns at once. A caller that never calls end_EndQuickUpload never sees either the response
     * or any failure of this call.
     */
    public Ice.AsyncResult
    begin_EndQuickUpload(EndQuickUploadRequest reqMsg)
    {
        return begin_EndQuickUpload(reqMsg, null, false, false, null);
    }

    public Ice.AsyncResult
    begin_EndQuickUpload(EndQuickUploadRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_EndQuickUpload(reqMsg, __ctx, true, false, null);
    }

    public Ice.AsyncResult
    begin_EndQuickUpload(EndQuickUploadRequest reqMsg, Ice.Callback __cb)
    {
        return begin_EndQuickUpload(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_EndQuickUpload(EndQuickUploadRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_EndQuickUpload(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed-callback form with no context. begin_EndQuickUpload(req, cb) becomes (req, null,
     * false, false, cb) in the private form.
     */
    public Ice.AsyncResult
    begin_EndQuickUpload(EndQuickUploadRequest reqMsg, Callback_ResourceTransfer_EndQuickUpload __cb)
    {
        return begin_EndQuickUpload(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_EndQuickUpload(EndQuickUploadRequest reqMsg, java.util.Map<String, String> __ctx, Callback_ResourceTransfer_EndQuickUpload __cb)
    {
        return begin_EndQuickUpload(reqMsg, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult
    begin_EndQuickUpload(EndQuickUploadRequest reqMsg,
                         IceInternal.Functional_GenericCallback1<EndQuickUploadResponse> __responseCb,
                         IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                         IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_EndQuickUpload(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    /**
     * Lambda form with a sent handler but no context. The sent handler is stored in the adapter
     * alongside the three result handlers.
     */
    public Ice.AsyncResult
    begin_EndQuickUpload(EndQuickUploadRequest reqMsg,
                         IceInternal.Functional_GenericCallback1<EndQuickUploadResponse> __responseCb,
                         IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                         IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                         IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_EndQuickUpload(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult
    begin_EndQuickUpload(EndQuickUploadRequest reqMsg,
                         java.util.Map<String, String> __ctx,
                         IceInternal.Functional_GenericCallback1<EndQuickUploadResponse> __responseCb,
                         IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                         IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_EndQuickUpload(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult
    begin_EndQuickUpload(EndQuickUploadRequest reqMsg,
                         java.util.Map<String, String> __ctx,
                         IceInternal.Functional_GenericCallback1<EndQuickUploadResponse> __responseCb,
                         IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                         IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                         IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_EndQuickUpload(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Wraps the handlers so that completion goes through __EndQuickUpload_completed. Because that
     * method calls end_EndQuickUpload through the proxy interface, lambda callers get the same
     * exception sorting as blocking callers.
     */
    private Ice.AsyncResult begin_EndQuickUpload(EndQuickUploadRequest reqMsg,
                                                 java.util.Map<String, String> __ctx,
                                                 boolean __explicitCtx,
                                                 boolean __synchronous,
                                                 IceInternal.Functional_GenericCallback1<EndQuickUploadResponse> __responseCb,
                                                 IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                 IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                 IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_EndQuickUpload(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<EndQuickUploadResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb) {
            public final void __completed(Ice.AsyncResult __result)
            {
                ResourceTransferPrxHelper.__EndQuickUpload_completed(this, __result);
            }
        });
    }

    private Ice.AsyncResult begin_EndQuickUpload(EndQuickUploadRequest reqMsg,
                                                 java.util.Map<String, String> __ctx,
                                                 boolean __explicitCtx,
                                                 boolean __synchronous,
                                                 IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__EndQuickUpload_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__EndQuickUpload_name, __cb);
        try
        {
            // Header for EndQuickUpload. The name constant must match the server's operation name
            // exactly, including the capital first letter that only this operation and
            // BeginQuickUpload use.
            __result.prepare(__EndQuickUpload_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // The request struct writes itself into the open encapsulation. Its field layout is
            // defined by EndQuickUploadRequest, not here.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Failures before or during sending are recorded on the request object, so
            // begin_EndQuickUpload does not throw Ice exceptions itself.
            __result.abort(__ex);
        }
        return __result;
    }

    public void end_EndQuickUpload(EndQuickUploadResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KK.KKException
    {
        // Rejects an AsyncResult that came from a different operation, such as one returned by
        // begin_BeginQuickUpload, before waiting on it.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __EndQuickUpload_name);
        try
        {
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
                }
                catch(KK.KKException __ex)
                {
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Undeclared user exceptions become UnknownUserException. The original is kept
                    // as the cause and its ice_name as the unknown type name.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // A new EndQuickUploadResponse replaces any previous holder value before decoding
            // starts.
            respMsg.value = new EndQuickUploadResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Buffer reuse also happens when an exception leaves the try block, because this
                // call sits in finally.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Callback completion for EndQuickUpload. An exception thrown by the callback's own response
     * method is not caught here, because that call sits outside the try.
     */
    static public void __EndQuickUpload_completed(Ice.TwowayCallbackArg1UE<EndQuickUploadResponse> __cb, Ice.AsyncResult __result)
    {
        ResourceTransferPrx __proxy = (ResourceTransferPrx)__result.getProxy();
        EndQuickUploadResponseHolder respMsg = new EndQuickUploadResponseHolder();
        try
        {
             __proxy.end_EndQuickUpload(respMsg, __result);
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
        // Called only after end_EndQuickUpload returned, with the value it decoded.
        __cb.response(respMsg.value);
    }

    /**
     * Blocking batchCheckResValid. The request travels as a single twoway invocation carrying one
     * BatchCheckResValidRequest. The twoway check rejects Ice batch proxies, so this call is never
     * queued in an Ice batch.
     */
    public void
    batchCheckResValid(BatchCheckResValidRequest reqMsg, BatchCheckResValidResponseHolder respMsg)
        throws KK.KKException
    {
        batchCheckResValid(reqMsg, respMsg, null, false);
    }

    /**
     * Context overload: the entries in __ctx travel with this request only. Nothing here changes
     * the context stored on the proxy.
     */
    public void
    batchCheckResValid(BatchCheckResValidRequest reqMsg, BatchCheckResValidResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KK.KKException
    {
        batchCheckResValid(reqMsg, respMsg, __ctx, true);
    }

    private void
    batchCheckResValid(BatchCheckResValidRequest reqMsg, BatchCheckResValidResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KK.KKException
    {
        // Synchronous twoway check; it runs before the asynchronous one in
        // begin_batchCheckResValid.
        __checkTwowayOnly(__batchCheckResValid_name);
        end_batchCheckResValid(respMsg, begin_batchCheckResValid(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Non-blocking start. The returned AsyncResult is the only handle on this call, so keep it to
     * pass to end_batchCheckResValid.
     */
    public Ice.AsyncResult
    begin_batchCheckResValid(BatchCheckResValidRequest reqMsg)
    {
        return begin_batchCheckResValid(reqMsg, null, false, false, null);
    }

    public Ice.AsyncResult
    begin_batchCheckResValid(BatchCheckResValidRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_batchCheckResValid(reqMsg, __ctx, true, false, null);
    }

    public Ice.AsyncResult
    begin_batchCheckResValid(BatchCheckResValidRequest reqMsg, Ice.Callback __cb)
    {
        return begin_batchCheckResValid(reqMsg, null, false, false, __cb);
    }

    /**
     * Generic-callback form with a context. The flags become (true, false), exactly as in the
     * plain context overload.
     */
    public Ice.AsyncResult
    begin_batchCheckResValid(BatchCheckResValidRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_batchCheckResValid(reqMsg, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult
    begin_batchCheckResValid(BatchCheckResValidRequest reqMsg, Callback_ResourceTransfer_batchCheckResValid __cb)
    {
        return begin_batchCheckResValid(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_batchCheckResValid(BatchCheckResValidRequest reqMsg, java.util.Map<String, String> __ctx, Callback_ResourceTransfer_batchCheckResValid __cb)
    {
        return begin_batchCheckResValid(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Three-handler lambda form. The response handler receives a BatchCheckResValidResponse and
     * the user-exception handler a KKException. A wrapped UnknownUserException goes to the general
     * handler.
     */
    public Ice.AsyncResult
    begin_batchCheckResValid(BatchCheckResValidRequest reqMsg,
                             IceInternal.Functional_GenericCallback1<BatchCheckResValidResponse> __responseCb,
                             IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                             IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_batchCheckResValid(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult
    begin_batchCheckResValid(BatchCheckResValidRequest reqMsg,
                             IceInternal.Functional_GenericCallback1<BatchCheckResValidResponse> __responseCb,
                             IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                             IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                             IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_batchCheckResValid(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult
    begin_batchCheckResValid(BatchCheckResValidRequest reqMsg,
                             java.util.Map<String, String> __ctx,
                             IceInternal.Functional_GenericCallback1<BatchCheckResValidResponse> __responseCb,
                             IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                             IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_batchCheckResValid(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult
    begin_batchCheckResValid(BatchCheckResValidRequest reqMsg,
                             java.util.Map<String, String> __ctx,
                             IceInternal.Functional_GenericCallback1<BatchCheckResValidResponse> __responseCb,
                             IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                             IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                             IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_batchCheckResValid(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Adapter for the lambda forms. Each call builds a new anonymous handler object, so handlers
     * are never shared between two batchCheckResValid calls.
     */
    private Ice.AsyncResult begin_batchCheckResValid(BatchCheckResValidRequest reqMsg,
                                                     java.util.Map<String, String> __ctx,
                                                     boolean __explicitCtx,
                                                     boolean __synchronous,
                                                     IceInternal.Functional_GenericCallback1<BatchCheckResValidResponse> __responseCb,
                                                     IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                     IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                     IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_batchCheckResValid(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<BatchCheckResValidResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb) {
            public final void __completed(Ice.AsyncResult __result)
            {
                ResourceTransferPrxHelper.__batchCheckResValid_completed(this, __result);
            }
        });
    }

    private Ice.AsyncResult begin_batchCheckResValid(BatchCheckResValidRequest reqMsg,
                                                     java.util.Map<String, String> __ctx,
                                                     boolean __explicitCtx,
                                                     boolean __synchronous,
                                                     IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__batchCheckResValid_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__batchCheckResValid_name, __cb);
        try
        {
            // Header for batchCheckResValid, in Normal mode with the caller's context. When the
            // explicit flag is false, no context was supplied.
            __result.prepare(__batchCheckResValid_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // The whole request struct is written in one call, and its encoded size sets the size
            // of the parameter encapsulation.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Records the failure on the request object; the next line still returns that object.
            __result.abort(__ex);
        }
        return __result;
    }

    public void end_batchCheckResValid(BatchCheckResValidResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KK.KKException
    {
        // Checks that this AsyncResult belongs to this proxy and to batchCheckResValid before
        // blocking on it.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __batchCheckResValid_name);
        try
        {
            // False means the server answered with a user exception. True means a normal reply
            // whose parameters follow.
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
                }
                catch(KK.KKException __ex)
                {
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // If the reply holds a user exception other than KKException, the caller gets
                    // an UnknownUserException naming that type, not an instance of the original
                    // class.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // The holder is replaced with a new BatchCheckResValidResponse, which is then filled
            // from the reply stream.
            respMsg.value = new BatchCheckResValidResponse();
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
     * Completion routine for batchCheckResValid lambda callbacks. It creates a new holder for each
     * completion and reports through exactly one handler method unless an exception outside the
     * three caught types escapes.
     */
    static public void __batchCheckResValid_completed(Ice.TwowayCallbackArg1UE<BatchCheckResValidResponse> __cb, Ice.AsyncResult __result)
    {
        ResourceTransferPrx __proxy = (ResourceTransferPrx)__result.getProxy();
        BatchCheckResValidResponseHolder respMsg = new BatchCheckResValidResponseHolder();
        try
        {
             __proxy.end_batchCheckResValid(respMsg, __result);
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
     * Blocking counterpart of batchCheckResValid for a single CheckResValidRequest. It shares no
     * state with that method, and each call is its own round trip.
     */
    public void
    checkResValid(CheckResValidRequest reqMsg, CheckResValidResponseHolder respMsg)
        throws KK.KKException
    {
        checkResValid(reqMsg, respMsg, null, false);
    }

    public void
    checkResValid(CheckResValidRequest reqMsg, CheckResValidResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KK.KKException
    {
        checkResValid(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Private body. The explicit-context flag chosen by the public overload is carried unchanged
     * into prepare.
     */
    private void
    checkResValid(CheckResValidRequest reqMsg, CheckResValidResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KK.KKException
    {
        __checkTwowayOnly(__checkResValid_name);
        // The order matters: the request must be started before end_checkResValid can wait on it,
        // and only end_ writes to the holder.
        end_checkResValid(respMsg, begin_checkResValid(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Passes a null CallbackBase, so completion can be observed only through the returned
     * AsyncResult and end_checkResValid.
     */
    public Ice.AsyncResult
    begin_checkResValid(CheckResValidRequest reqMsg)
    {
        return begin_checkResValid(reqMsg, null, false, false, null);
    }

    public Ice.AsyncResult
    begin_checkResValid(CheckResValidRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_checkResValid(reqMsg, __ctx, true, false, null);
    }

    public Ice.AsyncResult
    begin_checkResValid(CheckResValidRequest reqMsg, Ice.Callback __cb)
    {
        return begin_checkResValid(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_checkResValid(CheckResValidRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_checkResValid(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed-callback form. The completion logic comes from the
     * Callback_ResourceTransfer_checkResValid object the caller supplies.
     */
    public Ice.AsyncResult
    begin_checkResValid(CheckResValidRequest reqMsg, Callback_ResourceTransfer_checkResValid __cb)
    {
        return begin_checkResValid(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_checkResValid(CheckResValidRequest reqMsg, java.util.Map<String, String> __ctx, Callback_ResourceTransfer_checkResValid __cb)
    {
        return begin_checkResValid(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Lambda form without a sent handler and without a context. The call reaches the adapter as
     * (null, false, false, handlers, null).
     */
    public Ice.AsyncResult
    begin_checkResValid(CheckResValidRequest reqMsg,
                        IceInternal.Functional_GenericCallback1<CheckResValidResponse> __responseCb,
                        IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                        IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_checkResValid(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult
    begin_checkResValid(CheckResValidRequest reqMsg,
                        IceInternal.Functional_GenericCallback1<CheckResValidResponse> __responseCb,
                        IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                        IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                        IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_checkResValid(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult
    begin_checkResValid(CheckResValidRequest reqMsg,
                        java.util.Map<String, String> __ctx,
                        IceInternal.Functional_GenericCallback1<CheckResValidResponse> __responseCb,
                        IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                        IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_checkResValid(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult
    begin_checkResValid(CheckResValidRequest reqMsg,
                        java.util.Map<String, String> __ctx,
                        IceInternal.Functional_GenericCallback1<CheckResValidResponse> __responseCb,
                        IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                        IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                        IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_checkResValid(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Bridges the lambda handlers to the callback-based begin_checkResValid. The runtime calls
     * __completed on the anonymous object when the call finishes.
     */
    private Ice.AsyncResult begin_checkResValid(CheckResValidRequest reqMsg,
                                                java.util.Map<String, String> __ctx,
                                                boolean __explicitCtx,
                                                boolean __synchronous,
                                                IceInternal.Functional_GenericCallback1<CheckResValidResponse> __responseCb,
                                                IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_checkResValid(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<CheckResValidResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb) {
            public final void __completed(Ice.AsyncResult __result)
            {
                ResourceTransferPrxHelper.__checkResValid_completed(this, __result);
            }
        });
    }

    private Ice.AsyncResult begin_checkResValid(CheckResValidRequest reqMsg,
                                                java.util.Map<String, String> __ctx,
                                                boolean __explicitCtx,
                                                boolean __synchronous,
                                                IceInternal.CallbackBase __cb)
    {
        // Asynchronous twoway check for checkResValid.
        __checkAsyncTwowayOnly(__checkResValid_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__checkResValid_name, __cb);
        try
        {
            __result.prepare(__checkResValid_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Marshals the CheckResValidRequest into the encapsulation opened just above.
            reqMsg.__write(__os);
            __result.endWriteParams();
            // Hands the finished message to the runtime for sending.
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            __result.abort(__ex);
        }
        return __result;
    }

    public void end_checkResValid(CheckResValidResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KK.KKException
    {
        // Checks the AsyncResult's proxy and operation name before any waiting.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __checkResValid_name);
        try
        {
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
                }
                catch(KK.KKException __ex)
                {
                    // The declared exception passes through unchanged.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // A new response object; the field decoding is done by CheckResValidResponse.__read.
            respMsg.value = new CheckResValidResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Stream buffers are recycled on every exit, normal or exceptional.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Callback completion for checkResValid. The three catch clauses cover user, local and system
     * exceptions, and each returns before response is called.
     */
    static public void __checkResValid_completed(Ice.TwowayCallbackArg1UE<CheckResValidResponse> __cb, Ice.AsyncResult __result)
    {
        ResourceTransferPrx __proxy = (ResourceTransferPrx)__result.getProxy();
        CheckResValidResponseHolder respMsg = new CheckResValidResponseHolder();
        try
        {
             __proxy.end_checkResValid(respMsg, __result);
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
        // Hands the decoded CheckResValidResponse to the success handler.
        __cb.response(respMsg.value);
    }

    /**
     * Blocking createResDownTask; the result comes back in the holder. This class keeps no record
     * of it, so anything a later call needs must be copied from respMsg.value by the caller.
     */
    public void
    createResDownTask(CreateResDownTaskRequest reqMsg, CreateResDownTaskResponseHolder respMsg)
        throws KK.KKException
    {
        createResDownTask(reqMsg, respMsg, null, false);
    }

    public void
    createResDownTask(CreateResDownTaskRequest reqMsg, CreateResDownTaskResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KK.KKException
    {
        createResDownTask(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Private blocking body: the twoway check, then begin with synchronous set to true, then end,
     * all on the calling thread.
     */
    private void
    createResDownTask(CreateResDownTaskRequest reqMsg, CreateResDownTaskResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KK.KKException
    {
        __checkTwowayOnly(__createResDownTask_name);
        end_createResDownTask(respMsg, begin_createResDownTask(reqMsg, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult
    begin_createResDownTask(CreateResDownTaskRequest reqMsg)
    {
        return begin_createResDownTask(reqMsg, null, false, false, null);
    }

    /**
     * Non-blocking form with a context map: explicit flag true, synchronous false, no callback.
     */
    public Ice.AsyncResult
    begin_createResDownTask(CreateResDownTaskRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_createResDownTask(reqMsg, __ctx, true, false, null);
    }

    public Ice.AsyncResult
    begin_createResDownTask(CreateResDownTaskRequest reqMsg, Ice.Callback __cb)
    {
        return begin_createResDownTask(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_createResDownTask(CreateResDownTaskRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_createResDownTask(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed callback for createResDownTask, forwarded unchanged as the CallbackBase.
     */
    public Ice.AsyncResult
    begin_createResDownTask(CreateResDownTaskRequest reqMsg, Callback_ResourceTransfer_createResDownTask __cb)
    {
        return begin_createResDownTask(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_createResDownTask(CreateResDownTaskRequest reqMsg, java.util.Map<String, String> __ctx, Callback_ResourceTransfer_createResDownTask __cb)
    {
        return begin_createResDownTask(reqMsg, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult
    begin_createResDownTask(CreateResDownTaskRequest reqMsg,
                            IceInternal.Functional_GenericCallback1<CreateResDownTaskResponse> __responseCb,
                            IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                            IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_createResDownTask(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    /**
     * Lambda form with a sent handler but no context. It forwards (null, false, false) followed by
     * all four handlers.
     */
    public Ice.AsyncResult
    begin_createResDownTask(CreateResDownTaskRequest reqMsg,
                            IceInternal.Functional_GenericCallback1<CreateResDownTaskResponse> __responseCb,
                            IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                            IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                            IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_createResDownTask(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult
    begin_createResDownTask(CreateResDownTaskRequest reqMsg,
                            java.util.Map<String, String> __ctx,
                            IceInternal.Functional_GenericCallback1<CreateResDownTaskResponse> __responseCb,
                            IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                            IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_createResDownTask(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult
    begin_createResDownTask(CreateResDownTaskRequest reqMsg,
                            java.util.Map<String, String> __ctx,
                            IceInternal.Functional_GenericCallback1<CreateResDownTaskResponse> __responseCb,
                            IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                            IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                            IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_createResDownTask(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_createResDownTask(CreateResDownTaskRequest reqMsg,
                                                    java.util.Map<String, String> __ctx,
                                                    boolean __explicitCtx,
                                                    boolean __synchronous,
                                                    IceInternal.Functional_GenericCallback1<CreateResDownTaskResponse> __responseCb,
                                                    IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                    IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                    IceInternal.Functional_BoolCallback __sentCb)
    {
        // Creates the adapter whose __completed calls __createResDownTask_completed, the only
        // place that decodes lambda-path results for this operation.
        return begin_createResDownTask(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<CreateResDownTaskResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb) {
            public final void __completed(Ice.AsyncResult __result)
            {
                ResourceTransferPrxHelper.__createResDownTask_completed(this, __result);
            }
        });
    }

    private Ice.AsyncResult begin_createResDownTask(CreateResDownTaskRequest reqMsg,
                                                    java.util.Map<String, String> __ctx,
                                                    boolean __explicitCtx,
                                                    boolean __synchronous,
                                                    IceInternal.CallbackBase __cb)
    {
        // Asynchronous twoway check; it fails before any request object exists.
        __checkAsyncTwowayOnly(__createResDownTask_name);
        // A new request object for this operation, bound to the given callback or to null.
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__createResDownTask_name, __cb);
        try
        {
            // Prepares the header. The synchronous flag from the blocking path is passed through
            // here.
            __result.prepare(__createResDownTask_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Appends the CreateResDownTaskRequest. A null request throws a NullPointerException,
            // which is not an Ice.Exception and so escapes begin_createResDownTask.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Ice failures become part of the result instead of exceptions thrown by this method.
            __result.abort(__ex);
        }
        return __result;
    }

    public void end_createResDownTask(CreateResDownTaskResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KK.KKException
    {
        // Verifies the proxy and operation name recorded on the AsyncResult.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __createResDownTask_name);
        try
        {
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
                }
                catch(KK.KKException __ex)
                {
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Undeclared user exceptions are converted into UnknownUserException, with the
                    // original kept as the cause.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // A new CreateResDownTaskResponse is assigned before decoding.
            respMsg.value = new CreateResDownTaskResponse();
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
     * Callback completion for createResDownTask.
     */
    static public void __createResDownTask_completed(Ice.TwowayCallbackArg1UE<CreateResDownTaskResponse> __cb, Ice.AsyncResult __result)
    {
        // Casts the result's proxy back to the interface, so end_ is called through
        // ResourceTransferPrx.
        ResourceTransferPrx __proxy = (ResourceTransferPrx)__result.getProxy();
        CreateResDownTaskResponseHolder respMsg = new CreateResDownTaskResponseHolder();
        try
        {
             __proxy.end_createResDownTask(respMsg, __result);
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
     * Blocking createResUpTask, with the same control flow as createResDownTask but exchanging
     * CreateResUpTaskRequest for CreateResUpTaskResponse.
     */
    public void
    createResUpTask(CreateResUpTaskRequest reqMsg, CreateResUpTaskResponseHolder respMsg)
        throws KK.KKException
    {
        createResUpTask(reqMsg, respMsg, null, false);
    }

    /**
     * Context overload: the map is forwarded with the explicit flag set to true.
     */
    public void
    createResUpTask(CreateResUpTaskRequest reqMsg, CreateResUpTaskResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KK.KKException
    {
        createResUpTask(reqMsg, respMsg, __ctx, true);
    }

    private void
    createResUpTask(CreateResUpTaskRequest reqMsg, CreateResUpTaskResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KK.KKException
    {
        __checkTwowayOnly(__createResUpTask_name);
        // The started call is waited on at once, so this thread blocks until the reply or a
        // failure.
        end_createResUpTask(respMsg, begin_createResUpTask(reqMsg, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult
    begin_createResUpTask(CreateResUpTaskRequest reqMsg)
    {
        return begin_createResUpTask(reqMsg, null, false, false, null);
    }

    public Ice.AsyncResult
    begin_createResUpTask(CreateResUpTaskRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_createResUpTask(reqMsg, __ctx, true, false, null);
    }

    /**
     * Ice.Callback form. To get the response, the callback must call end_createResUpTask with the
     * AsyncResult it is given.
     */
    public Ice.AsyncResult
    begin_createResUpTask(CreateResUpTaskRequest reqMsg, Ice.Callback __cb)
    {
        return begin_createResUpTask(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_createResUpTask(CreateResUpTaskRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_createResUpTask(reqMsg, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult
    begin_createResUpTask(CreateResUpTaskRequest reqMsg, Callback_ResourceTransfer_createResUpTask __cb)
    {
        return begin_createResUpTask(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_createResUpTask(CreateResUpTaskRequest reqMsg, java.util.Map<String, String> __ctx, Callback_ResourceTransfer_createResUpTask __cb)
    {
        return begin_createResUpTask(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Three-handler lambda form; the sent handler is forwarded as null.
     */
    public Ice.AsyncResult
    begin_createResUpTask(CreateResUpTaskRequest reqMsg,
                          IceInternal.Functional_GenericCallback1<CreateResUpTaskResponse> __responseCb,
                          IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                          IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_createResUpTask(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult
    begin_createResUpTask(CreateResUpTaskRequest reqMsg,
                          IceInternal.Functional_GenericCallback1<CreateResUpTaskResponse> __responseCb,
                          IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                          IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                          IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_createResUpTask(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult
    begin_createResUpTask(CreateResUpTaskRequest reqMsg,
                          java.util.Map<String, String> __ctx,
                          IceInternal.Functional_GenericCallback1<CreateResUpTaskResponse> __responseCb,
                          IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                          IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_createResUpTask(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult
    begin_createResUpTask(CreateResUpTaskRequest reqMsg,
                          java.util.Map<String, String> __ctx,
                          IceInternal.Functional_GenericCallback1<CreateResUpTaskResponse> __responseCb,
                          IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                          IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                          IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_createResUpTask(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Adapter that all four lambda overloads of createResUpTask reach.
     */
    private Ice.AsyncResult begin_createResUpTask(CreateResUpTaskRequest reqMsg,
                                                  java.util.Map<String, String> __ctx,
                                                  boolean __explicitCtx,
                                                  boolean __synchronous,
                                                  IceInternal.Functional_GenericCallback1<CreateResUpTaskResponse> __responseCb,
                                                  IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                  IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                  IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_createResUpTask(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<CreateResUpTaskResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb) {
            public final void __completed(Ice.AsyncResult __result)
            {
                ResourceTransferPrxHelper.__createResUpTask_completed(this, __result);
            }
        });
    }

    private Ice.AsyncResult begin_createResUpTask(CreateResUpTaskRequest reqMsg,
                                                  java.util.Map<String, String> __ctx,
                                                  boolean __explicitCtx,
                                                  boolean __synchronous,
                                                  IceInternal.CallbackBase __cb)
    {
        // Twoway check for the asynchronous path of createResUpTask.
        __checkAsyncTwowayOnly(__createResUpTask_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__createResUpTask_name, __cb);
        try
        {
            // Request header for createResUpTask, with Normal mode and the context and flags as
            // passed.
            __result.prepare(__createResUpTask_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            reqMsg.__write(__os);
            __result.endWriteParams();
            // Starts sending; the outcome arrives through the callback or through
            // end_createResUpTask.
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            __result.abort(__ex);
        }
        return __result;
    }

    public void end_createResUpTask(CreateResUpTaskResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KK.KKException
    {
        // Rejects an AsyncResult from another proxy or operation.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __createResUpTask_name);
        try
        {
            // Blocks until the call is done. A false result diverts to the user-exception path and
            // skips response decoding.
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
                }
                catch(KK.KKException __ex)
                {
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // The holder receives a new CreateResUpTaskResponse.
            respMsg.value = new CreateResUpTaskResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Runs on both normal and exceptional exits.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Static completion routine. It gets the proxy from the AsyncResult, so the same code serves
     * any ResourceTransferPrx instance.
     */
    static public void __createResUpTask_completed(Ice.TwowayCallbackArg1UE<CreateResUpTaskResponse> __cb, Ice.AsyncResult __result)
    {
        ResourceTransferPrx __proxy = (ResourceTransferPrx)__result.getProxy();
        CreateResUpTaskResponseHolder respMsg = new CreateResUpTaskResponseHolder();
        try
        {
             __proxy.end_createResUpTask(respMsg, __result);
        }
        catch(Ice.UserException __ex)
        {
            // Only KKException can arrive here, because end_createResUpTask wraps every other user
            // exception type.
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
     * Blocking directDownload, a single request/response round trip. Any bulk data travels inside
     * DirectDownloadResponse as decoded by its __read; this method sets no size limit of its own.
     */
    public void
    directDownload(DirectDownloadRequest reqMsg, DirectDownloadResponseHolder respMsg)
        throws KK.KKException
    {
        directDownload(reqMsg, respMsg, null, false);
    }

    public void
    directDownload(DirectDownloadRequest reqMsg, DirectDownloadResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KK.KKException
    {
        directDownload(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Private blocking body for directDownload: the twoway check, then begin and end back to back.
     */
    private void
    directDownload(DirectDownloadRequest reqMsg, DirectDownloadResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KK.KKException
    {
        __checkTwowayOnly(__directDownload_name);
        end_directDownload(respMsg, begin_directDownload(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Non-blocking start with no callback and no context; end_directDownload must be called to get
     * the result.
     */
    public Ice.AsyncResult
    begin_directDownload(DirectDownloadRequest reqMsg)
    {
        return begin_directDownload(reqMsg, null, false, false, null);
    }

    public Ice.AsyncResult
    begin_directDownload(DirectDownloadRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_directDownload(reqMsg, __ctx, true, false, null);
    }

    public Ice.AsyncResult
    begin_directDownload(DirectDownloadRequest reqMsg, Ice.Callback __cb)
    {
        return begin_directDownload(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_directDownload(DirectDownloadRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_directDownload(reqMsg, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult
    begin_directDownload(DirectDownloadRequest reqMsg, Callback_ResourceTransfer_directDownload __cb)
    {
        return begin_directDownload(reqMsg, null, false, false, __cb);
    }

    /**
     * Typed callback with a context; it forwards (ctx, true, false, cb).
     */
    public Ice.AsyncResult
    begin_directDownload(DirectDownloadRequest reqMsg, java.util.Map<String, String> __ctx, Callback_ResourceTransfer_directDownload __cb)
    {
        return begin_directDownload(reqMsg, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult
    begin_directDownload(DirectDownloadRequest reqMsg,
                         IceInternal.Functional_GenericCallback1<DirectDownloadResponse> __responseCb,
                         IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                         IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_directDownload(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult
    begin_directDownload(DirectDownloadRequest reqMsg,
                         IceInternal.Functional_GenericCallback1<DirectDownloadResponse> __responseCb,
                         IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                         IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                         IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_directDownload(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult
    begin_directDownload(DirectDownloadRequest reqMsg,
                         java.util.Map<String, String> __ctx,
                         IceInternal.Functional_GenericCallback1<DirectDownloadResponse> __responseCb,
                         IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                         IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_directDownload(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    /**
     * The fullest lambda form for directDownload: a context plus all four handlers.
     */
    public Ice.AsyncResult
    begin_directDownload(DirectDownloadRequest reqMsg,
                         java.util.Map<String, String> __ctx,
                         IceInternal.Functional_GenericCallback1<DirectDownloadResponse> __responseCb,
                         IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                         IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                         IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_directDownload(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_directDownload(DirectDownloadRequest reqMsg,
                                                 java.util.Map<String, String> __ctx,
                                                 boolean __explicitCtx,
                                                 boolean __synchronous,
                                                 IceInternal.Functional_GenericCallback1<DirectDownloadResponse> __responseCb,
                                                 IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                 IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                 IceInternal.Functional_BoolCallback __sentCb)
    {
        // The adapter routes completion to __directDownload_completed.
        return begin_directDownload(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<DirectDownloadResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb) {
            public final void __completed(Ice.AsyncResult __result)
            {
                // The adapter passes itself, so the static routine can call its response and
                // exception methods.
                ResourceTransferPrxHelper.__directDownload_completed(this, __result);
            }
        });
    }

    private Ice.AsyncResult begin_directDownload(DirectDownloadRequest reqMsg,
                                                 java.util.Map<String, String> __ctx,
                                                 boolean __explicitCtx,
                                                 boolean __synchronous,
                                                 IceInternal.CallbackBase __cb)
    {
        // Asynchronous twoway check for directDownload.
        __checkAsyncTwowayOnly(__directDownload_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__directDownload_name, __cb);
        try
        {
            // Header with Normal mode; the context is used only when the explicit flag says one
            // was supplied.
            __result.prepare(__directDownload_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // DirectDownloadRequest writes itself here, and a larger request makes a larger
            // encapsulation before invoke.
            reqMsg.__write(__os);
            __result.endWriteParams();
            // Sends the request.
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            __result.abort(__ex);
        }
        return __result;
    }

    public void end_directDownload(DirectDownloadResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KK.KKException
    {
        // Confirms that the AsyncResult belongs to directDownload on this proxy.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __directDownload_name);
        try
        {
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
                }
                catch(KK.KKException __ex)
                {
                    // The declared KKException is rethrown as is.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Any other user type is wrapped as UnknownUserException.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // The response object is created new, so a partly decoded reply never mixes with an
            // earlier one.
            respMsg.value = new DirectDownloadResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // The buffers go back to the runtime even if decoding throws.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Callback completion for directDownload.
     */
    static public void __directDownload_completed(Ice.TwowayCallbackArg1UE<DirectDownloadResponse> __cb, Ice.AsyncResult __result)
    {
        ResourceTransferPrx __proxy = (ResourceTransferPrx)__result.getProxy();
        DirectDownloadResponseHolder respMsg = new DirectDownloadResponseHolder();
        try
        {
             __proxy.end_directDownload(respMsg, __result);
        }
        catch(Ice.UserException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch(Ice.LocalException __ex)
        {
            // Connection and timeout failures, and the wrapped UnknownUserException, reach the
            // general exception handler through this clause.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        // Success handoff, reached only after end_directDownload finished without throwing.
        __cb.response(respMsg.value);
    }

    /**
     * Blocking directUpload. It has the same shape as directDownload but sends a
     * DirectUploadRequest and receives a DirectUploadResponse.
     */
    public void
    directUpload(DirectUploadRequest reqMsg, DirectUploadResponseHolder respMsg)
        throws KK.KKException
    {
        directUpload(reqMsg, respMsg, null, false);
    }

    public void
    directUpload(DirectUploadRequest reqMsg, DirectUploadResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KK.KKException
    {
        directUpload(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Private blocking body for directUpload.
     */
    private void
    directUpload(DirectUploadRequest reqMsg, DirectUploadResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KK.KKException
    {
        // A proxy that is not twoway is rejected before any request data is marshaled.
        __checkTwowayOnly(__directUpload_name);
        // begin_directUpload runs with synchronous set to true and no callback; end_directUpload
        // then blocks until the reply.
        end_directUpload(respMsg, begin_directUpload(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous start without a callback; the request may still be in flight when this returns.
     */
    public Ice.AsyncResult
    begin_directUpload(DirectUploadRequest reqMsg)
    {
        return begin_directUpload(reqMsg, null, false, false, null);
    }

    public Ice.AsyncResult
    begin_directUpload(DirectUploadRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_directUpload(reqMsg, __ctx, true, false, null);
    }

    public Ice.AsyncResult
    begin_directUpload(DirectUploadRequest reqMsg, Ice.Callback __cb)
    {
        return begin_directUpload(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_directUpload(DirectUploadRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_directUpload(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed callback for directUpload, forwarded as the CallbackBase.
     */
    public Ice.AsyncResult
    begin_directUpload(DirectUploadRequest reqMsg, Callback_ResourceTransfer_directUpload __cb)
    {
        return begin_directUpload(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_directUpload(DirectUploadRequest reqMsg, java.util.Map<String, String> __ctx, Callback_ResourceTransfer_directUpload __cb)
    {
        return begin_directUpload(reqMsg, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult
    begin_directUpload(DirectUploadRequest reqMsg,
                       IceInternal.Functional_GenericCallback1<DirectUploadResponse> __responseCb,
                       IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                       IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_directUpload(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    /**
     * Lambda form with a sent handler, which can be notified once the request has been sent.
     */
    public Ice.AsyncResult
    begin_directUpload(DirectUploadRequest reqMsg,
                       IceInternal.Functional_GenericCallback1<DirectUploadResponse> __responseCb,
                       IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                       IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                       IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_directUpload(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult
    begin_directUpload(DirectUploadRequest reqMsg,
                       java.util.Map<String, String> __ctx,
                       IceInternal.Functional_GenericCallback1<DirectUploadResponse> __responseCb,
                       IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                       IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_directUpload(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult
    begin_directUpload(DirectUploadRequest reqMsg,
                       java.util.Map<String, String> __ctx,
                       IceInternal.Functional_GenericCallback1<DirectUploadResponse> __responseCb,
                       IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                       IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                       IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_directUpload(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Adapter that turns the four lambda handlers into a CallbackBase for directUpload.
     */
    private Ice.AsyncResult begin_directUpload(DirectUploadRequest reqMsg,
                                               java.util.Map<String, String> __ctx,
                                               boolean __explicitCtx,
                                               boolean __synchronous,
                                               IceInternal.Functional_GenericCallback1<DirectUploadResponse> __responseCb,
                                               IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                               IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                               IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_directUpload(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<DirectUploadResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb) {
            public final void __completed(Ice.AsyncResult __result)
            {
                ResourceTransferPrxHelper.__directUpload_completed(this, __result);
            }
        });
    }

    private Ice.AsyncResult begin_directUpload(DirectUploadRequest reqMsg,
                                               java.util.Map<String, String> __ctx,
                                               boolean __explicitCtx,
                                               boolean __synchronous,
                                               IceInternal.CallbackBase __cb)
    {
        // Asynchronous twoway check for directUpload.
        __checkAsyncTwowayOnly(__directUpload_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__directUpload_name, __cb);
        try
        {
            // The header must be written before the parameter encapsulation opens.
            __result.prepare(__directUpload_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // The whole DirectUploadRequest is marshaled here before anything is sent.
            reqMsg.__write(__os);
            __result.endWriteParams();
            // Sends the request.
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // A failure during marshaling or sending is stored on the request object and reported
            // when the call is ended.
            __result.abort(__ex);
        }
        return __result;
    }

    public void end_directUpload(DirectUploadResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KK.KKException
    {
        // Validates the AsyncResult against this proxy and the directUpload name.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __directUpload_name);
        try
        {
            // On false, the reply holds a user exception and no response is decoded.
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
                }
                catch(KK.KKException __ex)
                {
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Wraps undeclared user exceptions.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // The holder's previous value is replaced by a new DirectUploadResponse.
            respMsg.value = new DirectUploadResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Recycles the stream buffers on every exit.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Callback completion for directUpload; it reports through at most one handler method.
     */
    static public void __directUpload_completed(Ice.TwowayCallbackArg1UE<DirectUploadResponse> __cb, Ice.AsyncResult __result)
    {
        ResourceTransferPrx __proxy = (ResourceTransferPrx)__result.getProxy();
        DirectUploadResponseHolder respMsg = new DirectUploadResponseHolder();
        try
        {
             __proxy.end_directUpload(respMsg, __result);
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
        // Called only when end_directUpload returned normally.
        __cb.response(respMsg.value);
    }

    /**
     * Blocking downRes, exchanging DownResRequest for DownResResponse in one round trip.
     */
    public void
    downRes(DownResRequest reqMsg, DownResResponseHolder respMsg)
        throws KK.KKException
    {
        downRes(reqMsg, respMsg, null, false);
    }

    public void
    downRes(DownResRequest reqMsg, DownResResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KK.KKException
    {
        downRes(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Private blocking body for downRes.
     */
    private void
    downRes(DownResRequest reqMsg, DownResResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KK.KKException
    {
        // Twoway check before the synchronous request starts.
        __checkTwowayOnly(__downRes_name);
        // Starts the call synchronously and ends it at once; the holder is filled only on success.
        end_downRes(respMsg, begin_downRes(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Non-blocking downRes without a callback or a context.
     */
    public Ice.AsyncResult
    begin_downRes(DownResRequest reqMsg)
    {
        return begin_downRes(reqMsg, null, false, false, null);
    }

    public Ice.AsyncResult
    begin_downRes(DownResRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_downRes(reqMsg, __ctx, true, false, null);
    }

    public Ice.AsyncResult
    begin_downRes(DownResRequest reqMsg, Ice.Callback __cb)
    {
        return begin_downRes(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_downRes(DownResRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_downRes(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed callback for downRes.
     */
    public Ice.AsyncResult
    begin_downRes(DownResRequest reqMsg, Callback_ResourceTransfer_downRes __cb)
    {
        return begin_downRes(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_downRes(DownResRequest reqMsg, java.util.Map<String, String> __ctx, Callback_ResourceTransfer_downRes __cb)
    {
        return begin_downRes(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Lambda form with three handlers and no sent notification.
     */
    public Ice.AsyncResult
    begin_downRes(DownResRequest reqMsg,
                  IceInternal.Functional_GenericCallback1<DownResResponse> __responseCb,
                  IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                  IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_downRes(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult
    begin_downRes(DownResRequest reqMsg,
                  IceInternal.Functional_GenericCallback1<DownResResponse> __responseCb,
                  IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                  IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                  IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_downRes(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult
    begin_downRes(DownResRequest reqMsg,
                  java.util.Map<String, String> __ctx,
                  IceInternal.Functional_GenericCallback1<DownResResponse> __responseCb,
                  IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                  IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_downRes(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult
    begin_downRes(DownResRequest reqMsg,
                  java.util.Map<String, String> __ctx,
                  IceInternal.Functional_GenericCallback1<DownResResponse> __responseCb,
                  IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                  IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                  IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_downRes(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Adapter for the downRes lambda forms.
     */
    private Ice.AsyncResult begin_downRes(DownResRequest reqMsg,
                                          java.util.Map<String, String> __ctx,
                                          boolean __explicitCtx,
                                          boolean __synchronous,
                                          IceInternal.Functional_GenericCallback1<DownResResponse> __responseCb,
                                          IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                          IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                          IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_downRes(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<DownResResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb) {
            public final void __completed(Ice.AsyncResult __result)
            {
                ResourceTransferPrxHelper.__downRes_completed(this, __result);
            }
        });
    }

    private Ice.AsyncResult begin_downRes(DownResRequest reqMsg,
                                          java.util.Map<String, String> __ctx,
                                          boolean __explicitCtx,
                                          boolean __synchronous,
                                          IceInternal.CallbackBase __cb)
    {
        // Asynchronous twoway check for downRes.
        __checkAsyncTwowayOnly(__downRes_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__downRes_name, __cb);
        try
        {
            // Header for downRes, in Normal mode.
            __result.prepare(__downRes_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Marshals DownResRequest.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Records Ice failures on the request object instead of throwing them.
            __result.abort(__ex);
        }
        return __result;
    }

    public void end_downRes(DownResResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KK.KKException
    {
        // Checks that the AsyncResult belongs to downRes on this proxy.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __downRes_name);
        try
        {
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
                }
                catch(KK.KKException __ex)
                {
                    // The declared exception is passed to the caller as is.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Undeclared user exceptions are wrapped, keeping their type name.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // A new DownResResponse is placed in the holder before decoding.
            respMsg.value = new DownResResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Buffers are cached for reuse on every exit.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Callback completion for downRes.
     */
    static public void __downRes_completed(Ice.TwowayCallbackArg1UE<DownResResponse> __cb, Ice.AsyncResult __result)
    {
        ResourceTransferPrx __proxy = (ResourceTransferPrx)__result.getProxy();
        DownResResponseHolder respMsg = new DownResResponseHolder();
        try
        {
             __proxy.end_downRes(respMsg, __result);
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
        // Success handoff for downRes.
        __cb.response(respMsg.value);
    }

    /**
     * Blocking endResDownTask, exchanging EndResDownTaskRequest for EndResDownTaskResponse. No
     * task state is tracked in this class between createResDownTask and this call.
     */
    public void
    endResDownTask(EndResDownTaskRequest reqMsg, EndResDownTaskResponseHolder respMsg)
        throws KK.KKException
    {
        endResDownTask(reqMsg, respMsg, null, false);
    }

    public void
    endResDownTask(EndResDownTaskRequest reqMsg, EndResDownTaskResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KK.KKException
    {
        endResDownTask(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Private blocking body for endResDownTask.
     */
    private void
    endResDownTask(EndResDownTaskRequest reqMsg, EndResDownTaskResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KK.KKException
    {
        // Twoway check before starting.
        __checkTwowayOnly(__endResDownTask_name);
        // Begin with synchronous set to true, then a blocking end on the same thread.
        end_endResDownTask(respMsg, begin_endResDownTask(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Non-blocking start; the result must be collected with end_endResDownTask.
     */
    public Ice.AsyncResult
    begin_endResDownTask(EndResDownTaskRequest reqMsg)
    {
        return begin_endResDownTask(reqMsg, null, false, false, null);
    }

    public Ice.AsyncResult
    begin_endResDownTask(EndResDownTaskRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_endResDownTask(reqMsg, __ctx, true, false, null);
    }

    public Ice.AsyncResult
    begin_endResDownTask(EndResDownTaskRequest reqMsg, Ice.Callback __cb)
    {
        return begin_endResDownTask(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_endResDownTask(EndResDownTaskRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_endResDownTask(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed callback for endResDownTask.
     */
    public Ice.AsyncResult
    begin_endResDownTask(EndResDownTaskRequest reqMsg, Callback_ResourceTransfer_endResDownTask __cb)
    {
        return begin_endResDownTask(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_endResDownTask(EndResDownTaskRequest reqMsg, java.util.Map<String, String> __ctx, Callback_ResourceTransfer_endResDownTask __cb)
    {
        return begin_endResDownTask(reqMsg, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult
    begin_endResDownTask(EndResDownTaskRequest reqMsg,
                         IceInternal.Functional_GenericCallback1<EndResDownTaskResponse> __responseCb,
                         IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                         IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_endResDownTask(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    /**
     * Lambda form with a sent handler and no context.
     */
    public Ice.AsyncResult
    begin_endResDownTask(EndResDownTaskRequest reqMsg,
                         IceInternal.Functional_GenericCallback1<EndResDownTaskResponse> __responseCb,
                         IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                         IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                         IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_endResDownTask(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult
    begin_endResDownTask(EndResDownTaskRequest reqMsg,
                         java.util.Map<String, String> __ctx,
                         IceInternal.Functional_GenericCallback1<EndResDownTaskResponse> __responseCb,
                         IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                         IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_endResDownTask(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult
    begin_endResDownTask(EndResDownTaskRequest reqMsg,
                         java.util.Map<String, String> __ctx,
                         IceInternal.Functional_GenericCallback1<EndResDownTaskResponse> __responseCb,
                         IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                         IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                         IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_endResDownTask(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Adapter for the endResDownTask lambda forms.
     */
    private Ice.AsyncResult begin_endResDownTask(EndResDownTaskRequest reqMsg,
                                                 java.util.Map<String, String> __ctx,
                                                 boolean __explicitCtx,
                                                 boolean __synchronous,
                                                 IceInternal.Functional_GenericCallback1<EndResDownTaskResponse> __responseCb,
                                                 IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                 IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                 IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_endResDownTask(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<EndResDownTaskResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb) {
            public final void __completed(Ice.AsyncResult __result)
            {
                ResourceTransferPrxHelper.__endResDownTask_completed(this, __result);
            }
        });
    }

    private Ice.AsyncResult begin_endResDownTask(EndResDownTaskRequest reqMsg,
                                                 java.util.Map<String, String> __ctx,
                                                 boolean __explicitCtx,
                                                 boolean __synchronous,
                                                 IceInternal.CallbackBase __cb)
    {
        // Asynchronous twoway check.
        __checkAsyncTwowayOnly(__endResDownTask_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__endResDownTask_name, __cb);
        try
        {
            // Header for endResDownTask, in Normal mode.
            __result.prepare(__endResDownTask_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Marshals EndResDownTaskRequest.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Ice failures are stored on the request object, not thrown from begin_endResDownTask.
            __result.abort(__ex);
        }
        return __result;
    }

    public void end_endResDownTask(EndResDownTaskResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KK.KKException
    {
        // Rejects an AsyncResult started by any other operation, including createResDownTask.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __endResDownTask_name);
        try
        {
            // Blocks until the reply arrives; false means a user exception.
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
                }
                catch(KK.KKException __ex)
                {
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Other user exceptions are wrapped as UnknownUserException.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // A new EndResDownTaskResponse is assigned to the holder.
            respMsg.value = new EndResDownTaskResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // The buffers are recycled whether or not an exception was thrown.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Callback completion for endResDownTask.
     */
    static public void __endResDownTask_completed(Ice.TwowayCallbackArg1UE<EndResDownTaskResponse> __cb, Ice.AsyncResult __result)
    {
        ResourceTransferPrx __proxy = (ResourceTransferPrx)__result.getProxy();
        EndResDownTaskResponseHolder respMsg = new EndResDownTaskResponseHolder();
        try
        {
             __proxy.end_endResDownTask(respMsg, __result);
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
        // Success handoff for endResDownTask.
        __cb.response(respMsg.value);
    }

    /**
     * Blocking endResUpTask, with the same shape as endResDownTask but its own request and
     * response types.
     */
    public void
    endResUpTask(EndResUpTaskRequest reqMsg, EndResUpTaskResponseHolder respMsg)
        throws KK.KKException
    {
        endResUpTask(reqMsg, respMsg, null, false);
    }

    public void
    endResUpTask(EndResUpTaskRequest reqMsg, EndResUpTaskResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KK.KKException
    {
        endResUpTask(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Private blocking body for endResUpTask.
     */
    private void
    endResUpTask(EndResUpTaskRequest reqMsg, EndResUpTaskResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KK.KKException
    {
        // Twoway check for the blocking path.
        __checkTwowayOnly(__endResUpTask_name);
        // Begin and end run back to back, blocking until the reply or a failure.
        end_endResUpTask(respMsg, begin_endResUpTask(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Non-blocking start for endResUpTask with no callback.
     */
    public Ice.AsyncResult
    begin_endResUpTask(EndResUpTaskRequest reqMsg)
    {
        return begin_endResUpTask(reqMsg, null, false, false, null);
    }

    public Ice.AsyncResult
    begin_endResUpTask(EndResUpTaskRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_endResUpTask(reqMsg, __ctx, true, false, null);
    }

    public Ice.AsyncResult
    begin_endResUpTask(EndResUpTaskRequest reqMsg, Ice.Callback __cb)
    {
        return begin_endResUpTask(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_endResUpTask(EndResUpTaskRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_endResUpTask(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed callback for endResUpTask.
     */
    public Ice.AsyncResult
    begin_endResUpTask(EndResUpTaskRequest reqMsg, Callback_ResourceTransfer_endResUpTask __cb)
    {
        return begin_endResUpTask(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_endResUpTask(EndResUpTaskRequest reqMsg, java.util.Map<String, String> __ctx, Callback_ResourceTransfer_endResUpTask __cb)
    {
        return begin_endResUpTask(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Three-handler lambda form; the sent handler is null.
     */
    public Ice.AsyncResult
    begin_endResUpTask(EndResUpTaskRequest reqMsg,
                       IceInternal.Functional_GenericCallback1<EndResUpTaskResponse> __responseCb,
                       IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                       IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_endResUpTask(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult
    begin_endResUpTask(EndResUpTaskRequest reqMsg,
                       IceInternal.Functional_GenericCallback1<EndResUpTaskResponse> __responseCb,
                       IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                       IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                       IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_endResUpTask(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult
    begin_endResUpTask(EndResUpTaskRequest reqMsg,
                       java.util.Map<String, String> __ctx,
                       IceInternal.Functional_GenericCallback1<EndResUpTaskResponse> __responseCb,
                       IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                       IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_endResUpTask(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult
    begin_endResUpTask(EndResUpTaskRequest reqMsg,
                       java.util.Map<String, String> __ctx,
                       IceInternal.Functional_GenericCallback1<EndResUpTaskResponse> __responseCb,
                       IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                       IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                       IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_endResUpTask(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Adapter for the endResUpTask lambda forms.
     */
    private Ice.AsyncResult begin_endResUpTask(EndResUpTaskRequest reqMsg,
                                               java.util.Map<String, String> __ctx,
                                               boolean __explicitCtx,
                                               boolean __synchronous,
                                               IceInternal.Functional_GenericCallback1<EndResUpTaskResponse> __responseCb,
                                               IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                               IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                               IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_endResUpTask(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<EndResUpTaskResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb) {
            public final void __completed(Ice.AsyncResult __result)
            {
                ResourceTransferPrxHelper.__endResUpTask_completed(this, __result);
            }
        });
    }

    private Ice.AsyncResult begin_endResUpTask(EndResUpTaskRequest reqMsg,
                                               java.util.Map<String, String> __ctx,
                                               boolean __explicitCtx,
                                               boolean __synchronous,
                                               IceInternal.CallbackBase __cb)
    {
        // Asynchronous twoway check for endResUpTask.
        __checkAsyncTwowayOnly(__endResUpTask_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__endResUpTask_name, __cb);
        try
        {
            // Header for endResUpTask.
            __result.prepare(__endResUpTask_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Marshals EndResUpTaskRequest.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Aborting keeps Ice failures inside the returned result.
            __result.abort(__ex);
        }
        return __result;
    }

    public void end_endResUpTask(EndResUpTaskResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KK.KKException
    {
        // Checks that the AsyncResult belongs to endResUpTask on this proxy.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __endResUpTask_name);
        try
        {
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
                }
                catch(KK.KKException __ex)
                {
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Wraps user exceptions other than KKException.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // A new EndResUpTaskResponse replaces the holder's previous value.
            respMsg.value = new EndResUpTaskResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Buffer recycling on every exit.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Callback completion for endResUpTask.
     */
    static public void __endResUpTask_completed(Ice.TwowayCallbackArg1UE<EndResUpTaskResponse> __cb, Ice.AsyncResult __result)
    {
        ResourceTransferPrx __proxy = (ResourceTransferPrx)__result.getProxy();
        EndResUpTaskResponseHolder respMsg = new EndResUpTaskResponseHolder();
        try
        {
             __proxy.end_endResUpTask(respMsg, __result);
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
        // Success handoff for endResUpTask.
        __cb.response(respMsg.value);
    }

    /**
     * Blocking getFileServerInfo, which sends a GetFileServerInfoRequest and returns the decoded
     * GetFileServerInfoResponse in the holder. Nothing in the response is cached by this class.
     */
    public void
    getFileServerInfo(GetFileServerInfoRequest reqMsg, GetFileServerInfoResponseHolder respMsg)
        throws KK.KKException
    {
        getFileServerInfo(reqMsg, respMsg, null, false);
    }

    public void
    getFileServerInfo(GetFileServerInfoRequest reqMsg, GetFileServerInfoResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KK.KKException
    {
        getFileServerInfo(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Private blocking body for getFileServerInfo.
     */
    private void
    getFileServerInfo(GetFileServerInfoRequest reqMsg, GetFileServerInfoResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KK.KKException
    {
        // Twoway check for the blocking path.
        __checkTwowayOnly(__getFileServerInfo_name);
        // Begins synchronously and waits in end_getFileServerInfo.
        end_getFileServerInfo(respMsg, begin_getFileServerInfo(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Non-blocking start for getFileServerInfo.
     */
    public Ice.AsyncResult
    begin_getFileServerInfo(GetFileServerInfoRequest reqMsg)
    {
        return begin_getFileServerInfo(reqMsg, null, false, false, null);
    }

    public Ice.AsyncResult
    begin_getFileServerInfo(GetFileServerInfoRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_getFileServerInfo(reqMsg, __ctx, true, false, null);
    }

    public Ice.AsyncResult
    begin_getFileServerInfo(GetFileServerInfoRequest reqMsg, Ice.Callback __cb)
    {
        return begin_getFileServerInfo(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_getFileServerInfo(GetFileServerInfoRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getFileServerInfo(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed callback for getFileServerInfo.
     */
    public Ice.AsyncResult
    begin_getFileServerInfo(GetFileServerInfoRequest reqMsg, Callback_ResourceTransfer_getFileServerInfo __cb)
    {
        return begin_getFileServerInfo(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_getFileServerInfo(GetFileServerInfoRequest reqMsg, java.util.Map<String, String> __ctx, Callback_ResourceTransfer_getFileServerInfo __cb)
    {
        return begin_getFileServerInfo(reqMsg, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult
    begin_getFileServerInfo(GetFileServerInfoRequest reqMsg,
                            IceInternal.Functional_GenericCallback1<GetFileServerInfoResponse> __responseCb,
                            IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                            IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getFileServerInfo(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    /**
     * Lambda form with a sent handler.
     */
    public Ice.AsyncResult
    begin_getFileServerInfo(GetFileServerInfoRequest reqMsg,
                            IceInternal.Functional_GenericCallback1<GetFileServerInfoResponse> __responseCb,
                            IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                            IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                            IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getFileServerInfo(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult
    begin_getFileServerInfo(GetFileServerInfoRequest reqMsg,
                            java.util.Map<String, String> __ctx,
                            IceInternal.Functional_GenericCallback1<GetFileServerInfoResponse> __responseCb,
                            IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                            IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getFileServerInfo(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult
    begin_getFileServerInfo(GetFileServerInfoRequest reqMsg,
                            java.util.Map<String, String> __ctx,
                            IceInternal.Functional_GenericCallback1<GetFileServerInfoResponse> __responseCb,
                            IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                            IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                            IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getFileServerInfo(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Adapter for the getFileServerInfo lambda forms.
     */
    private Ice.AsyncResult begin_getFileServerInfo(GetFileServerInfoRequest reqMsg,
                                                    java.util.Map<String, String> __ctx,
                                                    boolean __explicitCtx,
                                                    boolean __synchronous,
                                                    IceInternal.Functional_GenericCallback1<GetFileServerInfoResponse> __responseCb,
                                                    IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                    IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                    IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getFileServerInfo(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<GetFileServerInfoResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb) {
            public final void __completed(Ice.AsyncResult __result)
            {
                ResourceTransferPrxHelper.__getFileServerInfo_completed(this, __result);
            }
        });
    }

    private Ice.AsyncResult begin_getFileServerInfo(GetFileServerInfoRequest reqMsg,
                                                    java.util.Map<String, String> __ctx,
                                                    boolean __explicitCtx,
                                                    boolean __synchronous,
                                                    IceInternal.CallbackBase __cb)
    {
        // Asynchronous twoway check.
        __checkAsyncTwowayOnly(__getFileServerInfo_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getFileServerInfo_name, __cb);
        try
        {
            // Header for getFileServerInfo, in Normal mode.
            __result.prepare(__getFileServerInfo_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Marshals GetFileServerInfoRequest.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Stores Ice failures on the request object.
            __result.abort(__ex);
        }
        return __result;
    }

    public void end_getFileServerInfo(GetFileServerInfoResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KK.KKException
    {
        // Validates the AsyncResult against getFileServerInfo on this proxy.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __getFileServerInfo_name);
        try
        {
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
                }
                catch(KK.KKException __ex)
                {
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Wraps user exceptions other than KKException.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // A new GetFileServerInfoResponse is assigned before decoding.
            respMsg.value = new GetFileServerInfoResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Buffer recycling in finally.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Callback completion for getFileServerInfo.
     */
    static public void __getFileServerInfo_completed(Ice.TwowayCallbackArg1UE<GetFileServerInfoResponse> __cb, Ice.AsyncResult __result)
    {
        ResourceTransferPrx __proxy = (ResourceTransferPrx)__result.getProxy();
        GetFileServerInfoResponseHolder respMsg = new GetFileServerInfoResponseHolder();
        try
        {
             __proxy.end_getFileServerInfo(respMsg, __result);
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
        // Success handoff for getFileServerInfo.
        __cb.response(respMsg.value);
    }

    /**
     * Blocking uploadRes. Its message types are UpResRequest and UpResResponse, but the name sent
     * on the wire is the "uploadRes" constant, so renaming the Java method would not change which
     * remote operation is called.
     */
    public void
    uploadRes(UpResRequest reqMsg, UpResResponseHolder respMsg)
        throws KK.KKException
    {
        uploadRes(reqMsg, respMsg, null, false);
    }

    public void
    uploadRes(UpResRequest reqMsg, UpResResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KK.KKException
    {
        uploadRes(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Private blocking body for uploadRes.
     */
    private void
    uploadRes(UpResRequest reqMsg, UpResResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KK.KKException
    {
        // Twoway check for the blocking path.
        __checkTwowayOnly(__uploadRes_name);
        // Begin with synchronous set to true, then a blocking end.
        end_uploadRes(respMsg, begin_uploadRes(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Non-blocking start for uploadRes.
     */
    public Ice.AsyncResult
    begin_uploadRes(UpResRequest reqMsg)
    {
        return begin_uploadRes(reqMsg, null, false, false, null);
    }

    public Ice.AsyncResult
    begin_uploadRes(UpResRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_uploadRes(reqMsg, __ctx, true, false, null);
    }

    public Ice.AsyncResult
    begin_uploadRes(UpResRequest reqMsg, Ice.Callback __cb)
    {
        return begin_uploadRes(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_uploadRes(UpResRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_uploadRes(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed callback for uploadRes.
     */
    public Ice.AsyncResult
    begin_uploadRes(UpResRequest reqMsg, Callback_ResourceTransfer_uploadRes __cb)
    {
        return begin_uploadRes(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_uploadRes(UpResRequest reqMsg, java.util.Map<String, String> __ctx, Callback_ResourceTransfer_uploadRes __cb)
    {
        return begin_uploadRes(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Three-handler lambda form for uploadRes.
     */
    public Ice.AsyncResult
    begin_uploadRes(UpResRequest reqMsg,
                    IceInternal.Functional_GenericCallback1<UpResResponse> __responseCb,
                    IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                    IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_uploadRes(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult
    begin_uploadRes(UpResRequest reqMsg,
                    IceInternal.Functional_GenericCallback1<UpResResponse> __responseCb,
                    IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                    IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                    IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_uploadRes(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult
    begin_uploadRes(UpResRequest reqMsg,
                    java.util.Map<String, String> __ctx,
                    IceInternal.Functional_GenericCallback1<UpResResponse> __responseCb,
                    IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                    IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_uploadRes(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult
    begin_uploadRes(UpResRequest reqMsg,
                    java.util.Map<String, String> __ctx,
                    IceInternal.Functional_GenericCallback1<UpResResponse> __responseCb,
                    IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                    IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                    IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_uploadRes(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Adapter for the uploadRes lambda forms.
     */
    private Ice.AsyncResult begin_uploadRes(UpResRequest reqMsg,
                                            java.util.Map<String, String> __ctx,
                                            boolean __explicitCtx,
                                            boolean __synchronous,
                                            IceInternal.Functional_GenericCallback1<UpResResponse> __responseCb,
                                            IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                            IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                            IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_uploadRes(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<UpResResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb) {
            public final void __completed(Ice.AsyncResult __result)
            {
                ResourceTransferPrxHelper.__uploadRes_completed(this, __result);
            }
        });
    }

    private Ice.AsyncResult begin_uploadRes(UpResRequest reqMsg,
                                            java.util.Map<String, String> __ctx,
                                            boolean __explicitCtx,
                                            boolean __synchronous,
                                            IceInternal.CallbackBase __cb)
    {
        // Asynchronous twoway check for uploadRes.
        __checkAsyncTwowayOnly(__uploadRes_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__uploadRes_name, __cb);
        try
        {
            // Header built from the uploadRes name constant.
            __result.prepare(__uploadRes_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Marshals UpResRequest into the encapsulation.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Stores Ice failures on the request object.
            __result.abort(__ex);
        }
        return __result;
    }

    public void end_uploadRes(UpResResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KK.KKException
    {
        // The check uses the same uploadRes constant as begin_, so the two must stay in step.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __uploadRes_name);
        try
        {
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
                }
                catch(KK.KKException __ex)
                {
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Wraps user exceptions other than KKException.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // A new UpResResponse is placed in the holder.
            respMsg.value = new UpResResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Buffer recycling in finally.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Callback completion for uploadRes; note that the holder type is UpResResponseHolder.
     */
    static public void __uploadRes_completed(Ice.TwowayCallbackArg1UE<UpResResponse> __cb, Ice.AsyncResult __result)
    {
        ResourceTransferPrx __proxy = (ResourceTransferPrx)__result.getProxy();
        UpResResponseHolder respMsg = new UpResResponseHolder();
        try
        {
             __proxy.end_uploadRes(respMsg, __result);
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
        // Success handoff for uploadRes, the last of the thirteen operations.
        __cb.response(respMsg.value);
    }

    /**
     * Narrowing that is checked remotely: before returning a typed proxy, it asks the target
     * whether it supports the type id from ice_staticId(). This costs a round trip and yields null
     * when the object does not support the type.
     */
    public static ResourceTransferPrx
    checkedCast(Ice.ObjectPrx __obj)
    {
        return Ice.ObjectPrxHelperBase.checkedCastImpl(__obj, ice_staticId(), ResourceTransferPrx.class, ResourceTransferPrxHelper.class);
    }

    /**
     * Same remote type check, with a context attached to that check request.
     */
    public static ResourceTransferPrx
    checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        return Ice.ObjectPrxHelperBase.checkedCastImpl(__obj, __ctx, ice_staticId(), ResourceTransferPrx.class, ResourceTransferPrxHelper.class);
    }

    /**
     * Checks and narrows the named facet of the target object instead of its default facet.
     */
    public static ResourceTransferPrx
    checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        return Ice.ObjectPrxHelperBase.checkedCastImpl(__obj, __facet, ice_staticId(), ResourceTransferPrx.class, ResourceTransferPrxHelper.class);
    }

    /**
     * Facet check with a context attached to the check request.
     */
    public static ResourceTransferPrx
    checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        return Ice.ObjectPrxHelperBase.checkedCastImpl(__obj, __facet, __ctx, ice_staticId(), ResourceTransferPrx.class, ResourceTransferPrxHelper.class);
    }

    /**
     * Narrows without contacting the object, so a wrong type is discovered only when an operation
     * is invoked.
     */
    public static ResourceTransferPrx
    uncheckedCast(Ice.ObjectPrx __obj)
    {
        return Ice.ObjectPrxHelperBase.uncheckedCastImpl(__obj, ResourceTransferPrx.class, ResourceTransferPrxHelper.class);
    }

    /**
     * Unchecked narrowing to the named facet.
     */
    public static ResourceTransferPrx
    uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        return Ice.ObjectPrxHelperBase.uncheckedCastImpl(__obj, __facet, ResourceTransferPrx.class, ResourceTransferPrxHelper.class);
    }

    public static String ice_staticId()
    {
        // Index 1 is "::KK::ResourceTransfer". Reordering __ids would change the id that
        // checkedCast asks the server about.
        return __ids[1];
    }

    public static void __write(IceInternal.BasicStream __os, ResourceTransferPrx v)
    {
        // Writes the proxy into a stream. The read side below maps a null proxy back to null.
        __os.writeProxy(v);
    }

    public static ResourceTransferPrx __read(IceInternal.BasicStream __is)
    {
        // Reads a generic proxy that another message may carry.
        Ice.ObjectPrx proxy = __is.readProxy();
        // A null proxy on the wire is returned as null rather than as an empty helper.
        if(proxy != null)
        {
            ResourceTransferPrxHelper result = new ResourceTransferPrxHelper();
            // Copies the target and settings from the read proxy into a new typed helper. Because
            // this class has no fields of its own, that copy is complete.
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    public static final long serialVersionUID = 0L;

    /**
     * These thirteen names are sent in each request header and checked by OutgoingAsync.check in
     * every end_ method. Each begin_/end_ pair must use the same constant, and the strings must
     * match the server's operation names exactly, case included.
     */
    private static final String __BeginQuickUpload_name = "BeginQuickUpload";

    private static final String __EndQuickUpload_name = "EndQuickUpload";

    private static final String __batchCheckResValid_name = "batchCheckResValid";

    private static final String __checkResValid_name = "checkResValid";

    private static final String __createResDownTask_name = "createResDownTask";

    private static final String __createResUpTask_name = "createResUpTask";

    private static final String __directDownload_name = "directDownload";

    private static final String __directUpload_name = "directUpload";

    private static final String __downRes_name = "downRes";

    private static final String __endResDownTask_name = "endResDownTask";

    private static final String __endResUpTask_name = "endResUpTask";

    private static final String __getFileServerInfo_name = "getFileServerInfo";

    private static final String __uploadRes_name = "uploadRes";

    /**
     * Type ids for the object: index 0 is the base Ice object id, and index 1, returned by
     * ice_staticId, is this interface's id.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::KK::ResourceTransfer"
    };

}
