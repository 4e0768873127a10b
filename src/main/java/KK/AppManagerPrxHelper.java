/*
 * Sends each AppManager operation to a remote Ice object and turns the reply back into a typed
 * response, using the same chain of methods for every operation. Every public synchronous overload
 * and every begin_ overload funnels into one private begin_ method, which checks that the proxy is
 * two-way, marshals the request into an OutgoingAsync and invokes it. The matching end_ method
 * waits on that result, maps user exceptions and unmarshals the response into a holder. A blocking
 * call is begin_ with the synchronous flag set, followed at once by end_. The lambda-style
 * overloads wrap their callbacks in an object whose completion hook calls a static _completed
 * method, which calls end_ itself and forwards the outcome. The static cast, type-id and stream
 * helpers at the end let other code obtain and transport proxies of this type.
 */
package KK;

import Ice.TwowayCallbackArg1UE;

import IceInternal.Functional_TwowayCallbackArg1UE;

/**
 * Extends ObjectPrxHelperBase, which supplies the two-way checks, getOutgoingAsync and the cast
 * implementations used below. The class is final and declares no instance fields, so all per-call
 * state lives in the OutgoingAsync that each invocation creates.
 */
public final class AppManagerPrxHelper extends Ice.ObjectPrxHelperBase implements AppManagerPrx
{
    /**
     * Blocking call with no explicit context. Passing null with false means the caller supplied no
     * context, so the proxy's own default context goes with the request. The result comes back
     * through respMsg.value rather than as a return value, and a KKException raised by the server
     * reaches the caller unchanged.
     */
    public void downloadAppPackage(DownloadAppPackageRequest reqMsg, DownloadAppPackageResponseHolder respMsg)
        throws KK.KKException
    {
        downloadAppPackage(reqMsg, respMsg, null, false);
    }

    /**
     * Same blocking call, but true marks __ctx as the caller's chosen context for this one
     * invocation, in place of the proxy default.
     */
    public void downloadAppPackage(DownloadAppPackageRequest reqMsg, DownloadAppPackageResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KK.KKException
    {
        downloadAppPackage(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Shared body of the two blocking overloads; the only difference between them is the context
     * pair passed in.
     */
    private void downloadAppPackage(DownloadAppPackageRequest reqMsg, DownloadAppPackageResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KK.KKException
    {
        // Fails here, before anything is marshalled or sent, when the proxy is oneway, datagram or
        // batch, because such proxies cannot carry back the reply needed to fill respMsg.
        __checkTwowayOnly("downloadAppPackage");
        // begin_ runs first, with synchronous set to true and no callback, and end_ then blocks on
        // the result it returns. Because the inner call is evaluated before end_ is entered, the
        // invocation has already started when waiting begins.
        end_downloadAppPackage(respMsg, begin_downloadAppPackage(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Starts the call without blocking and without a callback. The caller must later pass the
     * returned AsyncResult to end_downloadAppPackage to obtain the response or see the exception.
     */
    public Ice.AsyncResult begin_downloadAppPackage(DownloadAppPackageRequest reqMsg)
    {
        return begin_downloadAppPackage(reqMsg, null, false, false, null);
    }

    /**
     * Non-blocking variant that sends __ctx as the explicit per-call context.
     */
    public Ice.AsyncResult begin_downloadAppPackage(DownloadAppPackageRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_downloadAppPackage(reqMsg, __ctx, true, false, null);
    }

    /**
     * Ice.Callback is handed on unchanged as the CallbackBase attached to the OutgoingAsync. Its
     * completion handler is expected to call end_downloadAppPackage itself to collect the outcome.
     */
    public Ice.AsyncResult begin_downloadAppPackage(DownloadAppPackageRequest reqMsg, Ice.Callback __cb)
    {
        return begin_downloadAppPackage(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_downloadAppPackage(DownloadAppPackageRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_downloadAppPackage(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed-callback variant. It reaches the same private begin_ as the Ice.Callback overloads,
     * because both are passed on as CallbackBase.
     */
    public Ice.AsyncResult begin_downloadAppPackage(DownloadAppPackageRequest reqMsg, Callback_AppManager_downloadAppPackage __cb)
    {
        return begin_downloadAppPackage(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_downloadAppPackage(DownloadAppPackageRequest reqMsg, java.util.Map<String, String> __ctx, Callback_AppManager_downloadAppPackage __cb)
    {
        return begin_downloadAppPackage(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Lambda-style entry without a sent callback. null is passed for __sentCb, so nothing is
     * notified when the request is written.
     */
    public Ice.AsyncResult begin_downloadAppPackage(DownloadAppPackageRequest reqMsg, IceInternal.Functional_GenericCallback1<DownloadAppPackageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_downloadAppPackage(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    /**
     * Adds __sentCb, which the wrapper receives alongside the three completion callbacks.
     */
    public Ice.AsyncResult begin_downloadAppPackage(DownloadAppPackageRequest reqMsg, IceInternal.Functional_GenericCallback1<DownloadAppPackageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_downloadAppPackage(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_downloadAppPackage(DownloadAppPackageRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<DownloadAppPackageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_downloadAppPackage(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_downloadAppPackage(DownloadAppPackageRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<DownloadAppPackageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_downloadAppPackage(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Adapts the separate functional callbacks to the single CallbackBase that the core begin_
     * needs.
     */
    private Ice.AsyncResult begin_downloadAppPackage(DownloadAppPackageRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<DownloadAppPackageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        // The anonymous subclass keeps the four callbacks and overrides only __completed, so
        // decoding the reply stays in one place: the static __downloadAppPackage_completed.
        return begin_downloadAppPackage(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<DownloadAppPackageResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(Ice.AsyncResult __result)
            {
                // Passes this wrapper, which provides response and the exception overloads,
                // together with the finished result.
                AppManagerPrxHelper.__downloadAppPackage_completed(this, __result);
            }
        });
    }

    /**
     * Core of every downloadAppPackage invocation, blocking or not. All other overloads end here,
     * so a change to marshalling or invocation belongs in this method.
     */
    private Ice.AsyncResult begin_downloadAppPackage(DownloadAppPackageRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Rejects a non-two-way proxy for asynchronous use before any OutgoingAsync is created.
        __checkAsyncTwowayOnly("downloadAppPackage");
        // Obtains the OutgoingAsync for this operation name with __cb attached. __cb is null for
        // the blocking path and for the begin_ overloads that take no callback.
        IceInternal.OutgoingAsync __result = getOutgoingAsync("downloadAppPackage", __cb);
        try
        {
            // Records the operation name, the context choice and the synchronous flag.
            // OperationMode.Normal declares the operation non-idempotent, which limits when the
            // runtime may retry it on its own.
            __result.prepare("downloadAppPackage", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            // Parameters must be written between startWriteParams and endWriteParams, which frame
            // the encapsulation that holds them.
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // The request serializes its own fields into the stream. A null reqMsg throws
            // NullPointerException here; that is not an Ice.Exception, so it leaves this method
            // instead of being recorded by abort.
            reqMsg.__write(__os);
            __result.endWriteParams();
            // Sends the request. From here on, the reply is either awaited by end_ or delivered to
            // the attached callback.
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Stores a preparing, marshalling or sending failure on the result instead of throwing
            // it. It therefore surfaces from end_downloadAppPackage, or through the callback, in
            // the same way as a failure that arrives later.
            __result.abort(__ex);
        }
        // Returned even after abort, because the caller needs it to collect the outcome.
        return __result;
    }

    /**
     * Finishes a call started by begin_downloadAppPackage and writes the decoded reply into
     * respMsg.value, blocking if the reply has not arrived yet. On any exception path, respMsg is
     * left untouched.
     */
    public void end_downloadAppPackage(DownloadAppPackageResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KK.KKException
    {
        // Checks that __iresult came from this proxy and from downloadAppPackage, so the result of
        // another operation cannot be decoded as the wrong response type.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, "downloadAppPackage");
        try
        {
            // __wait blocks until completion and returns false when the reply carries a user
            // exception. A local failure, whether stored by abort or raised by the runtime, is
            // thrown out of __wait instead.
            if(!__result.__wait())
            {
                try
                {
                    // Rethrows the user exception decoded from the reply so the catch clauses
                    // below can sort it by type.
                    __result.throwUserException();
                }
                catch(KK.KKException __ex)
                {
                    // KKException is the one user exception this method declares, so it passes
                    // through unchanged.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                     // Any other user exception is outside the throws clause. It is wrapped as
                     // UnknownUserException, which carries the original's Ice type name and the
                     // original itself as cause.
                     throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            // Reached only on success. The response is read between startReadParams and
            // endReadParams, which bracket the reply encapsulation.
            IceInternal.BasicStream __is = __result.startReadParams();
            // A fresh response object is created for every successful call, so a holder reused
            // across calls never keeps fields from an earlier reply. A null respMsg throws
            // NullPointerException here.
            respMsg.value = new KK.DownloadAppPackageResponse();
            respMsg.value.__read(__is);
            // Closes the encapsulation opened above; it is read only after the response has
            // consumed its fields.
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Runs on success and on every exception path, handing the message buffers back to
                // the runtime for reuse once the reply has been read or abandoned.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion logic for the lambda-style callbacks. It reuses end_downloadAppPackage for
     * waiting, exception mapping and decoding, then reports exactly one outcome to __cb.
     */
    public static void __downloadAppPackage_completed(TwowayCallbackArg1UE<DownloadAppPackageResponse> __cb, Ice.AsyncResult __result)
    {
        // The cast holds because the result was created by an AppManagerPrxHelper, which
        // implements AppManagerPrx.
        KK.AppManagerPrx __proxy = (KK.AppManagerPrx)__result.getProxy();
        // end_ fills this holder; its value is read only if end_ returns normally.
        KK.DownloadAppPackageResponseHolder respMsg = new KK.DownloadAppPackageResponseHolder();
        try
        {
            // Runs after the invocation has completed, so end_ finds the outcome ready rather than
            // waiting for it.
            __proxy.end_downloadAppPackage(respMsg, __result);
        }
        catch(Ice.UserException __ex)
        {
            // end_ wraps undeclared user exceptions as UnknownUserException, which is a
            // LocalException, so this branch receives KKException. Each branch returns, so
            // response is never also called.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.LocalException __ex)
        {
            // Local failures go to the general exception callback, including the
            // UnknownUserException produced by end_ and errors recorded by abort.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            // Kept apart from the LocalException branch so that the call binds to the
            // SystemException overload of exception.
            __cb.exception(__ex);
            return;
        }
        // Reached only when end_ returned normally, so respMsg.value holds the freshly decoded
        // response.
        __cb.response(respMsg.value);
    }

    /**
     * Blocking getAppLogo with the proxy's default context. The decoded GetAppLogoResponse arrives
     * in respMsg.value, and a KKException from the server propagates to the caller.
     */
    public void getAppLogo(GetAppLogoRequest reqMsg, GetAppLogoResponseHolder respMsg)
        throws KK.KKException
    {
        getAppLogo(reqMsg, respMsg, null, false);
    }

    /**
     * Passes true so that __ctx replaces the proxy's default context for this call only.
     */
    public void getAppLogo(GetAppLogoRequest reqMsg, GetAppLogoResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KK.KKException
    {
        getAppLogo(reqMsg, respMsg, __ctx, true);
    }

    private void getAppLogo(GetAppLogoRequest reqMsg, GetAppLogoResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KK.KKException
    {
        // A oneway, datagram or batch proxy is refused here, before the GetAppLogoRequest is
        // marshalled.
        __checkTwowayOnly("getAppLogo");
        // The request starts with synchronous set and no callback, then end_getAppLogo blocks on
        // that same result until the reply is decoded or an exception is thrown.
        end_getAppLogo(respMsg, begin_getAppLogo(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Returns at once. The AsyncResult must be handed to end_getAppLogo to get the response or see
     * the failure.
     */
    public Ice.AsyncResult begin_getAppLogo(GetAppLogoRequest reqMsg)
    {
        return begin_getAppLogo(reqMsg, null, false, false, null);
    }

    public Ice.AsyncResult begin_getAppLogo(GetAppLogoRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_getAppLogo(reqMsg, __ctx, true, false, null);
    }

    /**
     * With a callback, completion is signalled to it, and it collects the outcome through
     * end_getAppLogo.
     */
    public Ice.AsyncResult begin_getAppLogo(GetAppLogoRequest reqMsg, Ice.Callback __cb)
    {
        return begin_getAppLogo(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getAppLogo(GetAppLogoRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getAppLogo(reqMsg, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_getAppLogo(GetAppLogoRequest reqMsg, Callback_AppManager_getAppLogo __cb)
    {
        return begin_getAppLogo(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getAppLogo(GetAppLogoRequest reqMsg, java.util.Map<String, String> __ctx, Callback_AppManager_getAppLogo __cb)
    {
        return begin_getAppLogo(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * The functional overloads differ only in whether a context and a sent callback are given. A
     * missing callback becomes null, and explicitCtx is true exactly when a context argument
     * exists.
     */
    public Ice.AsyncResult begin_getAppLogo(GetAppLogoRequest reqMsg, IceInternal.Functional_GenericCallback1<GetAppLogoResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getAppLogo(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getAppLogo(GetAppLogoRequest reqMsg, IceInternal.Functional_GenericCallback1<GetAppLogoResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getAppLogo(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_getAppLogo(GetAppLogoRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetAppLogoResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getAppLogo(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getAppLogo(GetAppLogoRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetAppLogoResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getAppLogo(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_getAppLogo(GetAppLogoRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<GetAppLogoResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        // Wraps the functional callbacks so that completion goes through __getAppLogo_completed.
        return begin_getAppLogo(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<GetAppLogoResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(Ice.AsyncResult __result)
            {
                AppManagerPrxHelper.__getAppLogo_completed(this, __result);
            }
        });
    }

    private Ice.AsyncResult begin_getAppLogo(GetAppLogoRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Same asynchronous two-way check as the other operations, reported under the name
        // getAppLogo.
        __checkAsyncTwowayOnly("getAppLogo");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("getAppLogo", __cb);
        try
        {
            // getAppLogo is also sent in Normal, non-idempotent mode, with the caller's context
            // choice and the synchronous flag.
            __result.prepare("getAppLogo", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // GetAppLogoRequest writes its own fields. They must all be written before
            // endWriteParams closes the encapsulation.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // An Ice.Exception raised while preparing, marshalling or sending is kept on the
            // result, so begin_getAppLogo still returns normally.
            __result.abort(__ex);
        }
        return __result;
    }

    public void end_getAppLogo(GetAppLogoResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KK.KKException
    {
        // Refuses an AsyncResult that was not produced by begin_getAppLogo on this proxy.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, "getAppLogo");
        try
        {
            // false here means the server replied with a user exception rather than a result.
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
                     // Undeclared user exceptions are converted, since KKException is the only
                     // checked exception this method may throw.
                     throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // A new GetAppLogoResponse is built and filled from the stream, replacing whatever the
            // holder held before.
            respMsg.value = new KK.GetAppLogoResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Buffers are returned for reuse whether decoding succeeded or an exception is
                // leaving the method.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Bridges a finished getAppLogo to the functional callbacks by calling end_getAppLogo on the
     * proxy stored in the result.
     */
    public static void __getAppLogo_completed(TwowayCallbackArg1UE<GetAppLogoResponse> __cb, Ice.AsyncResult __result)
    {
        KK.AppManagerPrx __proxy = (KK.AppManagerPrx)__result.getProxy();
        KK.GetAppLogoResponseHolder respMsg = new KK.GetAppLogoResponseHolder();
        try
        {
            // Any exception from end_getAppLogo is routed to the matching exception overload and
            // ends the method before response is reached.
            __proxy.end_getAppLogo(respMsg, __result);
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
        // Only a normal return from end_getAppLogo reaches the response callback.
        __cb.response(respMsg.value);
    }

    /**
     * Blocking getAppLogoBatch. It runs on the proxy's default context and yields a
     * GetAppLogoBatchResponse in the holder.
     */
    public void getAppLogoBatch(GetAppLogoBatchRequest reqMsg, GetAppLogoBatchResponseHolder respMsg)
        throws KK.KKException
    {
        getAppLogoBatch(reqMsg, respMsg, null, false);
    }

    /**
     * Explicit-context form; __ctx is used for this invocation only.
     */
    public void getAppLogoBatch(GetAppLogoBatchRequest reqMsg, GetAppLogoBatchResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KK.KKException
    {
        getAppLogoBatch(reqMsg, respMsg, __ctx, true);
    }

    private void getAppLogoBatch(GetAppLogoBatchRequest reqMsg, GetAppLogoBatchResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KK.KKException
    {
        // Two-way check for getAppLogoBatch, made before any begin_ work starts.
        __checkTwowayOnly("getAppLogoBatch");
        // Synchronous begin followed directly by end on the same result, so the calling thread
        // waits here for the batch reply.
        end_getAppLogoBatch(respMsg, begin_getAppLogoBatch(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Non-blocking start. Nothing is notified on completion, so the caller must call
     * end_getAppLogoBatch with the returned result.
     */
    public Ice.AsyncResult begin_getAppLogoBatch(GetAppLogoBatchRequest reqMsg)
    {
        return begin_getAppLogoBatch(reqMsg, null, false, false, null);
    }

    public Ice.AsyncResult begin_getAppLogoBatch(GetAppLogoBatchRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_getAppLogoBatch(reqMsg, __ctx, true, false, null);
    }

    /**
     * Callback-based start; the callback becomes the CallbackBase attached to the outgoing
     * request.
     */
    public Ice.AsyncResult begin_getAppLogoBatch(GetAppLogoBatchRequest reqMsg, Ice.Callback __cb)
    {
        return begin_getAppLogoBatch(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getAppLogoBatch(GetAppLogoBatchRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getAppLogoBatch(reqMsg, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_getAppLogoBatch(GetAppLogoBatchRequest reqMsg, Callback_AppManager_getAppLogoBatch __cb)
    {
        return begin_getAppLogoBatch(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getAppLogoBatch(GetAppLogoBatchRequest reqMsg, java.util.Map<String, String> __ctx, Callback_AppManager_getAppLogoBatch __cb)
    {
        return begin_getAppLogoBatch(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Lambda-style start with no context and no sent callback, both forwarded as null with
     * explicitCtx false.
     */
    public Ice.AsyncResult begin_getAppLogoBatch(GetAppLogoBatchRequest reqMsg, IceInternal.Functional_GenericCallback1<GetAppLogoBatchResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getAppLogoBatch(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getAppLogoBatch(GetAppLogoBatchRequest reqMsg, IceInternal.Functional_GenericCallback1<GetAppLogoBatchResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getAppLogoBatch(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_getAppLogoBatch(GetAppLogoBatchRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetAppLogoBatchResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getAppLogoBatch(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getAppLogoBatch(GetAppLogoBatchRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetAppLogoBatchResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getAppLogoBatch(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_getAppLogoBatch(GetAppLogoBatchRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<GetAppLogoBatchResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        // The anonymous wrapper forwards completion to __getAppLogoBatch_completed, which calls
        // end_ and then one of the callbacks.
        return begin_getAppLogoBatch(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<GetAppLogoBatchResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(Ice.AsyncResult __result)
            {
                AppManagerPrxHelper.__getAppLogoBatch_completed(this, __result);
            }
        });
    }

    private Ice.AsyncResult begin_getAppLogoBatch(GetAppLogoBatchRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Refuses a non-two-way proxy before the GetAppLogoBatchRequest is marshalled.
        __checkAsyncTwowayOnly("getAppLogoBatch");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("getAppLogoBatch", __cb);
        try
        {
            // The operation-name string given here is what the server dispatches on; it must match
            // the name passed to getOutgoingAsync and to OutgoingAsync.check in
            // end_getAppLogoBatch.
            __result.prepare("getAppLogoBatch", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Writes the batch request into the open parameter encapsulation.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Failures before or during sending are attached to the result and reported by
            // end_getAppLogoBatch or the callback.
            __result.abort(__ex);
        }
        return __result;
    }

    public void end_getAppLogoBatch(GetAppLogoBatchResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KK.KKException
    {
        // The result must come from begin_getAppLogoBatch on this proxy, or it is rejected here.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, "getAppLogoBatch");
        try
        {
            // Waits for the reply. Local errors are thrown from this call, and user exceptions are
            // signalled by false.
            if(!__result.__wait())
            {
                try
                {
                    // Raises the user exception carried in the reply so it can be classified
                    // below.
                    __result.throwUserException();
                }
                catch(KK.KKException __ex)
                {
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                     // A user exception other than KKException becomes an UnknownUserException
                     // that keeps its type name.
                     throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // The holder gets a new GetAppLogoBatchResponse, filled from the reply stream.
            respMsg.value = new KK.GetAppLogoBatchResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Releases the message buffers on both the success path and the exception path.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Functional completion for getAppLogoBatch. Waiting and decoding happen in
     * end_getAppLogoBatch, and this method only dispatches the outcome.
     */
    public static void __getAppLogoBatch_completed(TwowayCallbackArg1UE<GetAppLogoBatchResponse> __cb, Ice.AsyncResult __result)
    {
        KK.AppManagerPrx __proxy = (KK.AppManagerPrx)__result.getProxy();
        KK.GetAppLogoBatchResponseHolder respMsg = new KK.GetAppLogoBatchResponseHolder();
        try
        {
            // Cannot block at this point, since the invocation has completed before __completed
            // runs.
            __proxy.end_getAppLogoBatch(respMsg, __result);
        }
        catch(Ice.UserException __ex)
        {
            // Receives KKException, because end_ has already turned other user exceptions into a
            // local exception.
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
        // Delivers the decoded batch response once end_ has returned without an exception.
        __cb.response(respMsg.value);
    }

    /**
     * Blocking getUserAppList. It takes a GetAppListRequest and fills a GetAppListResponseHolder;
     * the Java type names differ from the operation name, which is what goes on the wire.
     */
    public void getUserAppList(GetAppListRequest reqMsg, GetAppListResponseHolder respMsg)
        throws KK.KKException
    {
        getUserAppList(reqMsg, respMsg, null, false);
    }

    /**
     * Overload that sends __ctx as the explicit context.
     */
    public void getUserAppList(GetAppListRequest reqMsg, GetAppListResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KK.KKException
    {
        getUserAppList(reqMsg, respMsg, __ctx, true);
    }

    private void getUserAppList(GetAppListRequest reqMsg, GetAppListResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KK.KKException
    {
        // Refuses a non-two-way proxy, since the list can only come back as a reply.
        __checkTwowayOnly("getUserAppList");
        // Starts the invocation in synchronous mode and waits for it in end_getUserAppList.
        end_getUserAppList(respMsg, begin_getUserAppList(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous start with the default context; the returned result is later passed to
     * end_getUserAppList.
     */
    public Ice.AsyncResult begin_getUserAppList(GetAppListRequest reqMsg)
    {
        return begin_getUserAppList(reqMsg, null, false, false, null);
    }

    public Ice.AsyncResult begin_getUserAppList(GetAppListRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_getUserAppList(reqMsg, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_getUserAppList(GetAppListRequest reqMsg, Ice.Callback __cb)
    {
        return begin_getUserAppList(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getUserAppList(GetAppListRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getUserAppList(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed-callback start; the callback object is passed straight through as the CallbackBase.
     */
    public Ice.AsyncResult begin_getUserAppList(GetAppListRequest reqMsg, Callback_AppManager_getUserAppList __cb)
    {
        return begin_getUserAppList(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getUserAppList(GetAppListRequest reqMsg, java.util.Map<String, String> __ctx, Callback_AppManager_getUserAppList __cb)
    {
        return begin_getUserAppList(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Functional start without context; the sent callback defaults to null.
     */
    public Ice.AsyncResult begin_getUserAppList(GetAppListRequest reqMsg, IceInternal.Functional_GenericCallback1<GetAppListResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getUserAppList(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getUserAppList(GetAppListRequest reqMsg, IceInternal.Functional_GenericCallback1<GetAppListResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getUserAppList(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_getUserAppList(GetAppListRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetAppListResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getUserAppList(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getUserAppList(GetAppListRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetAppListResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getUserAppList(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_getUserAppList(GetAppListRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<GetAppListResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        // Wraps the functional callbacks and ties completion to __getUserAppList_completed.
        return begin_getUserAppList(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<GetAppListResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(Ice.AsyncResult __result)
            {
                AppManagerPrxHelper.__getUserAppList_completed(this, __result);
            }
        });
    }

    private Ice.AsyncResult begin_getUserAppList(GetAppListRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Asynchronous two-way check for getUserAppList.
        __checkAsyncTwowayOnly("getUserAppList");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("getUserAppList", __cb);
        try
        {
            // The server dispatches on the string getUserAppList, not on the GetAppList type
            // names, so renaming the Java types does not change the request.
            __result.prepare("getUserAppList", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // GetAppListRequest marshals itself between the two param calls.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // A local failure while sending is kept on the result instead of being thrown from
            // begin_getUserAppList.
            __result.abort(__ex);
        }
        return __result;
    }

    public void end_getUserAppList(GetAppListResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KK.KKException
    {
        // Confirms the result belongs to getUserAppList on this proxy before its reply is decoded
        // as a GetAppListResponse.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, "getUserAppList");
        try
        {
            // Blocks until the reply arrives; false marks a user-exception reply.
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
                }
                catch(KK.KKException __ex)
                {
                    // KKException is passed on unchanged.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                     // Other user exceptions are wrapped, keeping the declared exception list
                     // limited to KKException.
                     throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // A fresh GetAppListResponse is decoded into the holder; on failure the holder keeps
            // its previous value.
            respMsg.value = new KK.GetAppListResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // The message buffers go back to the runtime whatever the outcome.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Maps the outcome of a completed getUserAppList onto the functional callbacks via
     * end_getUserAppList.
     */
    public static void __getUserAppList_completed(TwowayCallbackArg1UE<GetAppListResponse> __cb, Ice.AsyncResult __result)
    {
        KK.AppManagerPrx __proxy = (KK.AppManagerPrx)__result.getProxy();
        KK.GetAppListResponseHolder respMsg = new KK.GetAppListResponseHolder();
        try
        {
            // Decodes the reply into the local holder, or throws one of the exception types caught
            // below.
            __proxy.end_getUserAppList(respMsg, __result);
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
        // Invoked only after a successful end_, with the new GetAppListResponse.
        __cb.response(respMsg.value);
    }

    /**
     * Blocking getUserAppList6. It uses its own request and response types, GetAppListRequest6 and
     * GetAppListResponse6, and is sent under the separate operation name getUserAppList6.
     */
    public void getUserAppList6(GetAppListRequest6 reqMsg, GetAppListResponse6Holder respMsg)
        throws KK.KKException
    {
        getUserAppList6(reqMsg, respMsg, null, false);
    }

    /**
     * Explicit-context blocking form of getUserAppList6.
     */
    public void getUserAppList6(GetAppListRequest6 reqMsg, GetAppListResponse6Holder respMsg, java.util.Map<String, String> __ctx)
        throws KK.KKException
    {
        getUserAppList6(reqMsg, respMsg, __ctx, true);
    }

    private void getUserAppList6(GetAppListRequest6 reqMsg, GetAppListResponse6Holder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KK.KKException
    {
        // Two-way check before the synchronous invocation starts.
        __checkTwowayOnly("getUserAppList6");
        // begin_ in synchronous mode, then end_getUserAppList6 on the same result to wait and
        // decode.
        end_getUserAppList6(respMsg, begin_getUserAppList6(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Starts getUserAppList6 asynchronously; completion must be collected through
     * end_getUserAppList6.
     */
    public Ice.AsyncResult begin_getUserAppList6(GetAppListRequest6 reqMsg)
    {
        return begin_getUserAppList6(reqMsg, null, false, false, null);
    }

    public Ice.AsyncResult begin_getUserAppList6(GetAppListRequest6 reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_getUserAppList6(reqMsg, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_getUserAppList6(GetAppListRequest6 reqMsg, Ice.Callback __cb)
    {
        return begin_getUserAppList6(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getUserAppList6(GetAppListRequest6 reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getUserAppList6(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed-callback variant for getUserAppList6.
     */
    public Ice.AsyncResult begin_getUserAppList6(GetAppListRequest6 reqMsg, Callback_AppManager_getUserAppList6 __cb)
    {
        return begin_getUserAppList6(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getUserAppList6(GetAppListRequest6 reqMsg, java.util.Map<String, String> __ctx, Callback_AppManager_getUserAppList6 __cb)
    {
        return begin_getUserAppList6(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Functional variant; the context and sent callback are absent and forwarded as null.
     */
    public Ice.AsyncResult begin_getUserAppList6(GetAppListRequest6 reqMsg, IceInternal.Functional_GenericCallback1<GetAppListResponse6> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getUserAppList6(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getUserAppList6(GetAppListRequest6 reqMsg, IceInternal.Functional_GenericCallback1<GetAppListResponse6> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getUserAppList6(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_getUserAppList6(GetAppListRequest6 reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetAppListResponse6> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getUserAppList6(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getUserAppList6(GetAppListRequest6 reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetAppListResponse6> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getUserAppList6(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_getUserAppList6(GetAppListRequest6 reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<GetAppListResponse6> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        // The wrapper's __completed hands the finished result to __getUserAppList6_completed.
        return begin_getUserAppList6(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<GetAppListResponse6>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(Ice.AsyncResult __result)
            {
                AppManagerPrxHelper.__getUserAppList6_completed(this, __result);
            }
        });
    }

    private Ice.AsyncResult begin_getUserAppList6(GetAppListRequest6 reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Refuses non-two-way proxies for asynchronous getUserAppList6 calls.
        __checkAsyncTwowayOnly("getUserAppList6");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("getUserAppList6", __cb);
        try
        {
            // getUserAppList6 is dispatched by its own name, so the server routes it separately
            // from getUserAppList even though both deal with app lists.
            __result.prepare("getUserAppList6", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Serializes the GetAppListRequest6 fields into the parameter encapsulation.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Preparation or send errors are stored on the result for end_getUserAppList6 to
            // rethrow.
            __result.abort(__ex);
        }
        return __result;
    }

    public void end_getUserAppList6(GetAppListResponse6Holder respMsg, Ice.AsyncResult __iresult)
        throws KK.KKException
    {
        // Checks that the result belongs to getUserAppList6 on this proxy, so a getUserAppList
        // result cannot be decoded with the GetAppListResponse6 layout.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, "getUserAppList6");
        try
        {
            // Waits for completion; false signals a user exception in the reply.
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
                }
                catch(KK.KKException __ex)
                {
                    // The declared KKException propagates directly.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                     // Undeclared user exceptions are wrapped with their type name.
                     throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // Decodes a new GetAppListResponse6 into the holder.
            respMsg.value = new KK.GetAppListResponse6();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Returns the buffers to the runtime after decoding or on an exception.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion handler behind the functional getUserAppList6 overloads.
     */
    public static void __getUserAppList6_completed(TwowayCallbackArg1UE<GetAppListResponse6> __cb, Ice.AsyncResult __result)
    {
        KK.AppManagerPrx __proxy = (KK.AppManagerPrx)__result.getProxy();
        KK.GetAppListResponse6Holder respMsg = new KK.GetAppListResponse6Holder();
        try
        {
            // Reuses end_getUserAppList6 so the blocking and callback paths share one decoding and
            // exception mapping.
            __proxy.end_getUserAppList6(respMsg, __result);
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
        // Reached only after end_ succeeds, passing the decoded GetAppListResponse6.
        __cb.response(respMsg.value);
    }

    /**
     * Blocking queryAppCategory with the default context; the result arrives in a
     * QueryAppCategoryResponseHolder.
     */
    public void queryAppCategory(QueryAppCategoryRequest reqMsg, QueryAppCategoryResponseHolder respMsg)
        throws KK.KKException
    {
        queryAppCategory(reqMsg, respMsg, null, false);
    }

    /**
     * Explicit-context variant for queryAppCategory.
     */
    public void queryAppCategory(QueryAppCategoryRequest reqMsg, QueryAppCategoryResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KK.KKException
    {
        queryAppCategory(reqMsg, respMsg, __ctx, true);
    }

    private void queryAppCategory(QueryAppCategoryRequest reqMsg, QueryAppCategoryResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KK.KKException
    {
        // A reply is required, so non-two-way proxies fail before sending.
        __checkTwowayOnly("queryAppCategory");
        // Synchronous begin, then an immediate blocking end on the same result.
        end_queryAppCategory(respMsg, begin_queryAppCategory(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous start; end_queryAppCategory must be called with the returned result.
     */
    public Ice.AsyncResult begin_queryAppCategory(QueryAppCategoryRequest reqMsg)
    {
        return begin_queryAppCategory(reqMsg, null, false, false, null);
    }

    public Ice.AsyncResult begin_queryAppCategory(QueryAppCategoryRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_queryAppCategory(reqMsg, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_queryAppCategory(QueryAppCategoryRequest reqMsg, Ice.Callback __cb)
    {
        return begin_queryAppCategory(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_queryAppCategory(QueryAppCategoryRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_queryAppCategory(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed-callback start for queryAppCategory.
     */
    public Ice.AsyncResult begin_queryAppCategory(QueryAppCategoryRequest reqMsg, Callback_AppManager_queryAppCategory __cb)
    {
        return begin_queryAppCategory(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_queryAppCategory(QueryAppCategoryRequest reqMsg, java.util.Map<String, String> __ctx, Callback_AppManager_queryAppCategory __cb)
    {
        return begin_queryAppCategory(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Functional start with no context and no sent callback.
     */
    public Ice.AsyncResult begin_queryAppCategory(QueryAppCategoryRequest reqMsg, IceInternal.Functional_GenericCallback1<QueryAppCategoryResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_queryAppCategory(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_queryAppCategory(QueryAppCategoryRequest reqMsg, IceInternal.Functional_GenericCallback1<QueryAppCategoryResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_queryAppCategory(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_queryAppCategory(QueryAppCategoryRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<QueryAppCategoryResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_queryAppCategory(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_queryAppCategory(QueryAppCategoryRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<QueryAppCategoryResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_queryAppCategory(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_queryAppCategory(QueryAppCategoryRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<QueryAppCategoryResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        // The anonymous wrapper sends completion to __queryAppCategory_completed.
        return begin_queryAppCategory(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<QueryAppCategoryResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(Ice.AsyncResult __result)
            {
                AppManagerPrxHelper.__queryAppCategory_completed(this, __result);
            }
        });
    }

    private Ice.AsyncResult begin_queryAppCategory(QueryAppCategoryRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Asynchronous two-way check for queryAppCategory.
        __checkAsyncTwowayOnly("queryAppCategory");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("queryAppCategory", __cb);
        try
        {
            // Normal mode and the caller's context choice are fixed on the request before any
            // parameter is written.
            __result.prepare("queryAppCategory", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // QueryAppCategoryRequest writes its own fields into the stream.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Keeps an Ice.Exception on the result so it is reported from end_queryAppCategory or
            // the callback.
            __result.abort(__ex);
        }
        return __result;
    }

    public void end_queryAppCategory(QueryAppCategoryResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KK.KKException
    {
        // Rejects results from other proxies or operations before decoding.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, "queryAppCategory");
        try
        {
            // Blocks until the reply; a user-exception reply gives false.
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
                }
                catch(KK.KKException __ex)
                {
                    // KKException reaches the caller unchanged.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                     // Other user exceptions become UnknownUserException, with the original kept
                     // as cause.
                     throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // The reply is decoded into a new QueryAppCategoryResponse placed in the holder.
            respMsg.value = new KK.QueryAppCategoryResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Buffer release happens on every exit path.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Dispatches the completed queryAppCategory to the functional callbacks.
     */
    public static void __queryAppCategory_completed(TwowayCallbackArg1UE<QueryAppCategoryResponse> __cb, Ice.AsyncResult __result)
    {
        KK.AppManagerPrx __proxy = (KK.AppManagerPrx)__result.getProxy();
        KK.QueryAppCategoryResponseHolder respMsg = new KK.QueryAppCategoryResponseHolder();
        try
        {
            // Throws on failure or fills the holder on success; exactly one of the outcomes below
            // follows.
            __proxy.end_queryAppCategory(respMsg, __result);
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
        // Passes the decoded category response after a normal return from end_.
        __cb.response(respMsg.value);
    }

    /**
     * Blocking queryAppInfo using the proxy's default context; the reply comes back in a
     * QueryAppInfoResponseHolder.
     */
    public void queryAppInfo(QueryAppInfoRequest reqMsg, QueryAppInfoResponseHolder respMsg)
        throws KK.KKException
    {
        queryAppInfo(reqMsg, respMsg, null, false);
    }

    /**
     * Same call with __ctx as the explicit context.
     */
    public void queryAppInfo(QueryAppInfoRequest reqMsg, QueryAppInfoResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KK.KKException
    {
        queryAppInfo(reqMsg, respMsg, __ctx, true);
    }

    private void queryAppInfo(QueryAppInfoRequest reqMsg, QueryAppInfoResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KK.KKException
    {
        // Fails early for non-two-way proxies.
        __checkTwowayOnly("queryAppInfo");
        // Starts synchronously and blocks in end_queryAppInfo until the reply is decoded.
        end_queryAppInfo(respMsg, begin_queryAppInfo(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous start; the AsyncResult is needed later by end_queryAppInfo.
     */
    public Ice.AsyncResult begin_queryAppInfo(QueryAppInfoRequest reqMsg)
    {
        return begin_queryAppInfo(reqMsg, null, false, false, null);
    }

    public Ice.AsyncResult begin_queryAppInfo(QueryAppInfoRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_queryAppInfo(reqMsg, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_queryAppInfo(QueryAppInfoRequest reqMsg, Ice.Callback __cb)
    {
        return begin_queryAppInfo(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_queryAppInfo(QueryAppInfoRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_queryAppInfo(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed-callback variant of queryAppInfo.
     */
    public Ice.AsyncResult begin_queryAppInfo(QueryAppInfoRequest reqMsg, Callback_AppManager_queryAppInfo __cb)
    {
        return begin_queryAppInfo(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_queryAppInfo(QueryAppInfoRequest reqMsg, java.util.Map<String, String> __ctx, Callback_AppManager_queryAppInfo __cb)
    {
        return begin_queryAppInfo(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Functional variant; the unsupplied sent callback is passed as null.
     */
    public Ice.AsyncResult begin_queryAppInfo(QueryAppInfoRequest reqMsg, IceInternal.Functional_GenericCallback1<QueryAppInfoResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_queryAppInfo(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_queryAppInfo(QueryAppInfoRequest reqMsg, IceInternal.Functional_GenericCallback1<QueryAppInfoResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_queryAppInfo(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_queryAppInfo(QueryAppInfoRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<QueryAppInfoResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_queryAppInfo(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_queryAppInfo(QueryAppInfoRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<QueryAppInfoResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_queryAppInfo(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_queryAppInfo(QueryAppInfoRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<QueryAppInfoResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        // Routes completion of the wrapper to __queryAppInfo_completed.
        return begin_queryAppInfo(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<QueryAppInfoResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(Ice.AsyncResult __result)
            {
                AppManagerPrxHelper.__queryAppInfo_completed(this, __result);
            }
        });
    }

    private Ice.AsyncResult begin_queryAppInfo(QueryAppInfoRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Asynchronous two-way check for queryAppInfo.
        __checkAsyncTwowayOnly("queryAppInfo");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("queryAppInfo", __cb);
        try
        {
            // Dispatch name queryAppInfo in Normal mode.
            __result.prepare("queryAppInfo", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Writes the QueryAppInfoRequest parameters.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Errors during preparation or sending are recorded rather than thrown.
            __result.abort(__ex);
        }
        return __result;
    }

    public void end_queryAppInfo(QueryAppInfoResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KK.KKException
    {
        // Ensures the result is a queryAppInfo result of this proxy.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, "queryAppInfo");
        try
        {
            // Waits; false signals a user exception carried in the reply.
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
                }
                catch(KK.KKException __ex)
                {
                    // Declared exception, passed on unchanged.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                     // Wraps any user exception the operation does not declare.
                     throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // A new QueryAppInfoResponse is decoded; the holder is assigned only on success.
            respMsg.value = new KK.QueryAppInfoResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Returns the buffers whether or not decoding succeeded.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Functional completion for queryAppInfo, sharing end_queryAppInfo with the blocking path.
     */
    public static void __queryAppInfo_completed(TwowayCallbackArg1UE<QueryAppInfoResponse> __cb, Ice.AsyncResult __result)
    {
        KK.AppManagerPrx __proxy = (KK.AppManagerPrx)__result.getProxy();
        KK.QueryAppInfoResponseHolder respMsg = new KK.QueryAppInfoResponseHolder();
        try
        {
            // Decodes the result, or throws an exception that is routed below.
            __proxy.end_queryAppInfo(respMsg, __result);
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
        // Hands the QueryAppInfoResponse to the response callback after success.
        __cb.response(respMsg.value);
    }

    /**
     * Blocking queryAppInfo6. It has its own QueryAppInfoRequest6 and QueryAppInfoResponse6 types
     * and the separate operation name queryAppInfo6.
     */
    public void queryAppInfo6(QueryAppInfoRequest6 reqMsg, QueryAppInfoResponse6Holder respMsg)
        throws KK.KKException
    {
        queryAppInfo6(reqMsg, respMsg, null, false);
    }

    /**
     * Explicit-context blocking form of queryAppInfo6.
     */
    public void queryAppInfo6(QueryAppInfoRequest6 reqMsg, QueryAppInfoResponse6Holder respMsg, java.util.Map<String, String> __ctx)
        throws KK.KKException
    {
        queryAppInfo6(reqMsg, respMsg, __ctx, true);
    }

    private void queryAppInfo6(QueryAppInfoRequest6 reqMsg, QueryAppInfoResponse6Holder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KK.KKException
    {
        // Two-way check made before the request is built.
        __checkTwowayOnly("queryAppInfo6");
        // Synchronous begin_queryAppInfo6 followed by a blocking end_ on the same result.
        end_queryAppInfo6(respMsg, begin_queryAppInfo6(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous start of queryAppInfo6, to be finished with end_queryAppInfo6.
     */
    public Ice.AsyncResult begin_queryAppInfo6(QueryAppInfoRequest6 reqMsg)
    {
        return begin_queryAppInfo6(reqMsg, null, false, false, null);
    }

    public Ice.AsyncResult begin_queryAppInfo6(QueryAppInfoRequest6 reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_queryAppInfo6(reqMsg, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_queryAppInfo6(QueryAppInfoRequest6 reqMsg, Ice.Callback __cb)
    {
        return begin_queryAppInfo6(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_queryAppInfo6(QueryAppInfoRequest6 reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_queryAppInfo6(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed-callback start of queryAppInfo6.
     */
    public Ice.AsyncResult begin_queryAppInfo6(QueryAppInfoRequest6 reqMsg, Callback_AppManager_queryAppInfo6 __cb)
    {
        return begin_queryAppInfo6(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_queryAppInfo6(QueryAppInfoRequest6 reqMsg, java.util.Map<String, String> __ctx, Callback_AppManager_queryAppInfo6 __cb)
    {
        return begin_queryAppInfo6(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Functional start with null context and null sent callback.
     */
    public Ice.AsyncResult begin_queryAppInfo6(QueryAppInfoRequest6 reqMsg, IceInternal.Functional_GenericCallback1<QueryAppInfoResponse6> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_queryAppInfo6(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_queryAppInfo6(QueryAppInfoRequest6 reqMsg, IceInternal.Functional_GenericCallback1<QueryAppInfoResponse6> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_queryAppInfo6(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_queryAppInfo6(QueryAppInfoRequest6 reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<QueryAppInfoResponse6> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_queryAppInfo6(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_queryAppInfo6(QueryAppInfoRequest6 reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<QueryAppInfoResponse6> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_queryAppInfo6(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_queryAppInfo6(QueryAppInfoRequest6 reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<QueryAppInfoResponse6> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        // Completion of this wrapper goes to __queryAppInfo6_completed.
        return begin_queryAppInfo6(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<QueryAppInfoResponse6>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(Ice.AsyncResult __result)
            {
                AppManagerPrxHelper.__queryAppInfo6_completed(this, __result);
            }
        });
    }

    private Ice.AsyncResult begin_queryAppInfo6(QueryAppInfoRequest6 reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Asynchronous two-way check for queryAppInfo6.
        __checkAsyncTwowayOnly("queryAppInfo6");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("queryAppInfo6", __cb);
        try
        {
            // The name queryAppInfo6 keeps this request apart from queryAppInfo on the server
            // side.
            __result.prepare("queryAppInfo6", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Writes the QueryAppInfoRequest6 fields into the encapsulation.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Records a send-time failure on the result for later reporting.
            __result.abort(__ex);
        }
        return __result;
    }

    public void end_queryAppInfo6(QueryAppInfoResponse6Holder respMsg, Ice.AsyncResult __iresult)
        throws KK.KKException
    {
        // Rejects a result that was not created by begin_queryAppInfo6 on this proxy, such as one
        // from queryAppInfo.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, "queryAppInfo6");
        try
        {
            // Blocks until the reply; a user-exception reply returns false.
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
                }
                catch(KK.KKException __ex)
                {
                    // KKException is rethrown unchanged.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                     // Undeclared user exceptions are wrapped, keeping their type name.
                     throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // Decodes a new QueryAppInfoResponse6 into the holder.
            respMsg.value = new KK.QueryAppInfoResponse6();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Buffers are released on every path out of the method.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion handler for the functional queryAppInfo6 overloads.
     */
    public static void __queryAppInfo6_completed(TwowayCallbackArg1UE<QueryAppInfoResponse6> __cb, Ice.AsyncResult __result)
    {
        KK.AppManagerPrx __proxy = (KK.AppManagerPrx)__result.getProxy();
        KK.QueryAppInfoResponse6Holder respMsg = new KK.QueryAppInfoResponse6Holder();
        try
        {
            // Shares the waiting, decoding and exception mapping of end_queryAppInfo6.
            __proxy.end_queryAppInfo6(respMsg, __result);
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
        // Reached only after a successful end_, passing the QueryAppInfoResponse6.
        __cb.response(respMsg.value);
    }

    /**
     * Blocking queryAppPackage with the default context; the reply fills a
     * QueryAppPackageResponseHolder.
     */
    public void queryAppPackage(QueryAppPackageRequest reqMsg, QueryAppPackageResponseHolder respMsg)
        throws KK.KKException
    {
        queryAppPackage(reqMsg, respMsg, null, false);
    }

    /**
     * Explicit-context form of queryAppPackage.
     */
    public void queryAppPackage(QueryAppPackageRequest reqMsg, QueryAppPackageResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KK.KKException
    {
        queryAppPackage(reqMsg, respMsg, __ctx, true);
    }

    private void queryAppPackage(QueryAppPackageRequest reqMsg, QueryAppPackageResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KK.KKException
    {
        // Refuses non-two-way proxies before any work begins.
        __checkTwowayOnly("queryAppPackage");
        // Synchronous start, then a wait in end_queryAppPackage on the same result.
        end_queryAppPackage(respMsg, begin_queryAppPackage(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Non-blocking start; the returned result must be passed to end_queryAppPackage.
     */
    public Ice.AsyncResult begin_queryAppPackage(QueryAppPackageRequest reqMsg)
    {
        return begin_queryAppPackage(reqMsg, null, false, false, null);
    }

    public Ice.AsyncResult begin_queryAppPackage(QueryAppPackageRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_queryAppPackage(reqMsg, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_queryAppPackage(QueryAppPackageRequest reqMsg, Ice.Callback __cb)
    {
        return begin_queryAppPackage(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_queryAppPackage(QueryAppPackageRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_queryAppPackage(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed-callback start of queryAppPackage.
     */
    public Ice.AsyncResult begin_queryAppPackage(QueryAppPackageRequest reqMsg, Callback_AppManager_queryAppPackage __cb)
    {
        return begin_queryAppPackage(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_queryAppPackage(QueryAppPackageRequest reqMsg, java.util.Map<String, String> __ctx, Callback_AppManager_queryAppPackage __cb)
    {
        return begin_queryAppPackage(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Functional start without context or sent callback.
     */
    public Ice.AsyncResult begin_queryAppPackage(QueryAppPackageRequest reqMsg, IceInternal.Functional_GenericCallback1<QueryAppPackageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_queryAppPackage(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_queryAppPackage(QueryAppPackageRequest reqMsg, IceInternal.Functional_GenericCallback1<QueryAppPackageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_queryAppPackage(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_queryAppPackage(QueryAppPackageRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<QueryAppPackageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_queryAppPackage(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_queryAppPackage(QueryAppPackageRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<QueryAppPackageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_queryAppPackage(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_queryAppPackage(QueryAppPackageRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<QueryAppPackageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        // The wrapper's __completed delegates to __queryAppPackage_completed.
        return begin_queryAppPackage(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<QueryAppPackageResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(Ice.AsyncResult __result)
            {
                AppManagerPrxHelper.__queryAppPackage_completed(this, __result);
            }
        });
    }

    private Ice.AsyncResult begin_queryAppPackage(QueryAppPackageRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Asynchronous two-way check for queryAppPackage.
        __checkAsyncTwowayOnly("queryAppPackage");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("queryAppPackage", __cb);
        try
        {
            // Dispatch name queryAppPackage, Normal mode, with the caller's context choice.
            __result.prepare("queryAppPackage", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Writes the QueryAppPackageRequest into the parameter encapsulation.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Keeps any Ice.Exception on the result so that begin_ returns normally.
            __result.abort(__ex);
        }
        return __result;
    }

    public void end_queryAppPackage(QueryAppPackageResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KK.KKException
    {
        // Refuses results not produced by begin_queryAppPackage on this proxy.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, "queryAppPackage");
        try
        {
            // Waits for the reply; false marks a user exception.
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
                }
                catch(KK.KKException __ex)
                {
                    // Declared KKException passes through.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                     // Other user exceptions are wrapped as UnknownUserException.
                     throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // Decodes a new QueryAppPackageResponse into the holder.
            respMsg.value = new KK.QueryAppPackageResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Returns the message buffers on success and on failure.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Routes the outcome of a completed queryAppPackage to the functional callbacks.
     */
    public static void __queryAppPackage_completed(TwowayCallbackArg1UE<QueryAppPackageResponse> __cb, Ice.AsyncResult __result)
    {
        KK.AppManagerPrx __proxy = (KK.AppManagerPrx)__result.getProxy();
        KK.QueryAppPackageResponseHolder respMsg = new KK.QueryAppPackageResponseHolder();
        try
        {
            // Throws for a failed call or fills the holder for a successful one.
            __proxy.end_queryAppPackage(respMsg, __result);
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
        // Delivers the decoded QueryAppPackageResponse only after end_ succeeds.
        __cb.response(respMsg.value);
    }
    
    /**
     * Asks the remote object whether it implements ice_staticId(), which is "::KK::AppManager"
     * taken from __ids[1], and returns null if it does not. The check is itself a remote call, so
     * it can block and fail like any invocation.
     */
    public static AppManagerPrx checkedCast(Ice.ObjectPrx __obj)
    {
        return checkedCastImpl(__obj, ice_staticId(), AppManagerPrx.class, AppManagerPrxHelper.class);
    }

    /**
     * Same type check, with __ctx sent as the context of the check request.
     */
    public static AppManagerPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        return checkedCastImpl(__obj, __ctx, ice_staticId(), AppManagerPrx.class, AppManagerPrxHelper.class);
    }

    /**
     * Switches to the named facet of the object before checking its type.
     */
    public static AppManagerPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        return checkedCastImpl(__obj, __facet, ice_staticId(), AppManagerPrx.class, AppManagerPrxHelper.class);
    }

    /**
     * Facet and context combined in one checked cast.
     */
    public static AppManagerPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        return checkedCastImpl(__obj, __facet, __ctx, ice_staticId(), AppManagerPrx.class, AppManagerPrxHelper.class);
    }

    /**
     * Converts without contacting the server, so a wrong target type is only discovered when an
     * operation is later invoked.
     */
    public static AppManagerPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        return uncheckedCastImpl(__obj, AppManagerPrx.class, AppManagerPrxHelper.class);
    }

    /**
     * Unchecked conversion to the named facet, again with no remote call.
     */
    public static AppManagerPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        return uncheckedCastImpl(__obj, __facet, AppManagerPrx.class, AppManagerPrxHelper.class);
    }

    /**
     * Type ids of this interface. The order matters, because ice_staticId reads index 1; moving an
     * entry would change the id that checkedCast compares against.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::KK::AppManager"
    };

    /**
     * Returns the interface's type id, "::KK::AppManager", used by the checked casts.
     */
    public static String ice_staticId()
    {
        return __ids[1];
    }

    /**
     * Marshals the proxy into a stream, so it can travel as a parameter or field of another call.
     */
    public static void __write(IceInternal.BasicStream __os, AppManagerPrx v)
    {
        __os.writeProxy(v);
    }

    /**
     * Reads a proxy and rebuilds it as an AppManagerPrxHelper; a null proxy in the stream yields
     * null rather than a helper.
     */
    public static AppManagerPrx __read(IceInternal.BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            // __copyFrom takes over the decoded proxy's reference, so the new helper targets the
            // same object.
            AppManagerPrxHelper result = new AppManagerPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    /**
     * Fixed serialization id used when a proxy of this class is Java-serialized.
     */
    public static final long serialVersionUID = 0L;

    private static final String __downloadAppPackage_name = "downloadAppPackage";

    private static final String __getAppLogo_name = "getAppLogo";

    private static final String __getAppLogoBatch_name = "getAppLogoBatch";

    private static final String __getUserAppList_name = "getUserAppList";

    private static final String __getUserAppList6_name = "getUserAppList6";

    private static final String __queryAppCategory_name = "queryAppCategory";

    private static final String __queryAppInfo_name = "queryAppInfo";

    private static final String __queryAppInfo6_name = "queryAppInfo6";

    private static final String __queryAppPackage_name = "queryAppPackage";
}
