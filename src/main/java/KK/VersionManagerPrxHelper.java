/*
 * Client-side proxy for a remote object with five two-way operations, each of which sends one
 * request struct and gets back one response struct through the Ice runtime. Every operation runs
 * through the same pipeline. The public blocking and begin_ overloads all reach one private begin_
 * method, which checks that the proxy is two-way, marshals the request into an OutgoingAsync and
 * invokes it. The matching end_ method waits on that result, maps any user exception and
 * unmarshals the reply into a holder. Static completion hooks connect asynchronous callbacks to
 * end_, and the static cast, id and stream helpers let other code obtain, narrow and marshal these
 * proxies.
 */
package KK;

/**
 * Holds no instance fields of its own, only static constants, so every call depends on the
 * reference and connection state kept by ObjectPrxHelperBase. Because the class is final, the five
 * operation pipelines below can only be changed here, not by subclassing.
 */
public final class VersionManagerPrxHelper extends Ice.ObjectPrxHelperBase implements VersionManagerPrx
{
    /**
     * Operation names are written into each outgoing request and passed to the two-way checks and
     * OutgoingAsync.check. The server dispatches on this exact string, so changing a constant
     * changes which remote operation is called, while the Java method names could be renamed
     * freely.
     */
    private static final String __checkVersionNew_name = "checkVersionNew";

    private static final String __checkVersion_name = "checkVersion";

    private static final String __downloadPackageFinish_name = "downloadPackageFinish";

    private static final String __downloadPackage_name = "downloadPackage";

    /**
     * Each name constant is used only by its own operation's methods, which ties the request, the
     * result check and any two-way error to one operation.
     */
    private static final String __getVersion_name = "getVersion";

    /**
     * Blocking call without a context. It passes null with explicitCtx false, so the proxy's
     * default context applies rather than an empty map.
     */
    public void
    checkVersion(CheckVersionRequest reqMsg, CheckVersionResponseHolder respMsg)
        throws KKException
    {
        checkVersion(reqMsg, respMsg, null, false);
    }

    /**
     * Supplying a map, even an empty one, sets explicitCtx to true, so this map replaces the
     * proxy's default context for this single call.
     */
    public void
    checkVersion(CheckVersionRequest reqMsg, CheckVersionResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        checkVersion(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Runs the blocking call as an asynchronous invocation with synchronous set to true and no
     * callback, then calls end_checkVersion at once on the returned result. end_ blocks until the
     * reply arrives, then either fills respMsg.value or throws KKException or an Ice runtime
     * exception.
     */
    private void
    checkVersion(CheckVersionRequest reqMsg, CheckVersionResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Fails before any marshaling if the proxy is oneway or datagram, because no reply could
        // ever fill respMsg.
        __checkTwowayOnly(__checkVersion_name);
        end_checkVersion(respMsg, begin_checkVersion(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * The asynchronous overloads differ only in the context and callback they forward. Each
     * returns an AsyncResult at once, and that result must later be passed to end_checkVersion on
     * this proxy to get the reply, unless a callback does that step.
     */
    public Ice.AsyncResult
    begin_checkVersion(CheckVersionRequest reqMsg)
    {
        return begin_checkVersion(reqMsg, null, false, false, null);
    }

    public Ice.AsyncResult
    begin_checkVersion(CheckVersionRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_checkVersion(reqMsg, __ctx, true, false, null);
    }

    public Ice.AsyncResult
    begin_checkVersion(CheckVersionRequest reqMsg, Ice.Callback __cb)
    {
        return begin_checkVersion(reqMsg, null, false, false, __cb);
    }

    /**
     * Example: begin_checkVersion(req, ctx, cb) reaches the core method with explicitCtx true,
     * synchronous false and cb as the callback. The blocking form reaches the same method with
     * synchronous true and a null callback.
     */
    public Ice.AsyncResult
    begin_checkVersion(CheckVersionRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_checkVersion(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * The typed callback receives the finished AsyncResult, and its own code is expected to call
     * end_checkVersion to read the response or the KKException.
     */
    public Ice.AsyncResult
    begin_checkVersion(CheckVersionRequest reqMsg, Callback_VersionManager_checkVersion __cb)
    {
        return begin_checkVersion(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_checkVersion(CheckVersionRequest reqMsg, java.util.Map<String, String> __ctx, Callback_VersionManager_checkVersion __cb)
    {
        return begin_checkVersion(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Lambda-style overloads. The three functions receive, respectively, the decoded response, a
     * user exception or an Ice exception. The variants without a sent callback pass null for it.
     */
    public Ice.AsyncResult
    begin_checkVersion(CheckVersionRequest reqMsg, final IceInternal.Functional_GenericCallback1<CheckVersionResponse> __responseCb, final IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_checkVersion(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult
    begin_checkVersion(CheckVersionRequest reqMsg, final IceInternal.Functional_GenericCallback1<CheckVersionResponse> __responseCb, final IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, final IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_checkVersion(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult
    begin_checkVersion(CheckVersionRequest reqMsg, java.util.Map<String, String> __ctx, final IceInternal.Functional_GenericCallback1<CheckVersionResponse> __responseCb, final IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_checkVersion(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult
    begin_checkVersion(CheckVersionRequest reqMsg, java.util.Map<String, String> __ctx, final IceInternal.Functional_GenericCallback1<CheckVersionResponse> __responseCb, final IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, final IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_checkVersion(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Wraps the functional callbacks in an anonymous callback object. Its __completed method sends
     * the finished result through __checkVersion_completed, which runs end_checkVersion and then
     * invokes either the response function or the exception function.
     */
    private Ice.AsyncResult
    begin_checkVersion(CheckVersionRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<CheckVersionResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_checkVersion(reqMsg, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<CheckVersionResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            public final void __completed(Ice.AsyncResult __result)
            {
                VersionManagerPrxHelper.__checkVersion_completed(this, __result);
            }
        });
    }

    /**
     * Every checkVersion path, blocking or asynchronous, ends here. Ice exceptions raised while
     * preparing or sending are not thrown to the caller. They are recorded in the result through
     * abort and come back out of end_checkVersion or the exception callback.
     */
    private Ice.AsyncResult
    begin_checkVersion(CheckVersionRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // This two-way check runs before the result object exists, so a misuse throws straight
        // from begin_ instead of being delivered later.
        __checkAsyncTwowayOnly(__checkVersion_name);
        // Gets the result object that tracks this invocation and carries the callback, if one was
        // given. The same object is returned to the caller and later handed back to end_.
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__checkVersion_name, __cb);
        try
        {
            // OperationMode.Normal does not mark the operation as idempotent, which limits the
            // runtime's automatic retries once a request may have reached the server.
            __result.prepare(__checkVersion_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            // The request is written between startWriteParams and endWriteParams, which frame its
            // encapsulation. A null reqMsg throws NullPointerException at its __write, and that
            // exception is not an Ice.Exception, so it escapes the catch below.
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            reqMsg.__write(__os);
            __result.endWriteParams();
            // For an asynchronous call this returns once the request is queued or sent. It does
            // not wait for the reply.
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Stores the failure in the result and completes it, so the caller still gets a usable
            // AsyncResult whose end_ call rethrows the exception.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Completes an invocation started by begin_checkVersion and blocks until the reply is in. It
     * must be given the result produced by this proxy for this same operation.
     */
    public void
    end_checkVersion(CheckVersionResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Rejects an AsyncResult that belongs to another proxy or another operation name before
        // anything is waited on or read.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __checkVersion_name);
        try
        {
            // __wait returns false when the reply carries a user exception, so respMsg is filled
            // only on a successful reply.
            if(!__result.__wait())
            {
                try
                {
                    // Unmarshals the user exception from the reply and throws it, so that the two
                    // catches below can sort it by type.
                    __result.throwUserException();
                }
                catch(KKException __ex)
                {
                    // KKException is the only user exception this operation declares, so it
                    // propagates unchanged to the caller or to the completion hook.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Any other user exception is not part of this signature. It is wrapped in
                    // UnknownUserException, which keeps the original type id, so callers only ever
                    // see KKException or an Ice runtime exception.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // A new response object is created for each reply, so a holder reused across calls
            // never keeps fields from an earlier result.
            respMsg.value = new CheckVersionResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            // Runs on success and on every exception path, and hands the invocation's buffers back
            // for reuse whether or not decoding succeeded.
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Static bridge called when an asynchronous checkVersion finishes. It recovers the proxy from
     * the result, runs end_checkVersion on it and then delivers either the response or the
     * exception to the callback, never both.
     */
    static public void __checkVersion_completed(Ice.TwowayCallbackArg1UE<CheckVersionResponse> __cb, Ice.AsyncResult __result)
    {
        // The cast holds because the result was created by a VersionManagerPrx, and
        // end_checkVersion on that proxy passes its own check.
        VersionManagerPrx __proxy = (VersionManagerPrx)__result.getProxy();
        CheckVersionResponseHolder respMsg = new CheckVersionResponseHolder();
        try
        {
            __proxy.end_checkVersion(respMsg, __result);
        }
        catch(Ice.UserException __ex)
        {
            // User, local and system exceptions all go to the same exception method, and each
            // return keeps the response method from also firing.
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
        // Reached only when end_checkVersion returned normally, so respMsg.value holds a freshly
        // decoded response.
        __cb.response(respMsg.value);
    }

    /**
     * Same flow as checkVersion, but it sends a CheckVersionNewRequest under its own operation
     * name. The reply is decoded into the same CheckVersionResponse type, so both operations share
     * one holder class.
     */
    public void
    checkVersionNew(CheckVersionNewRequest reqMsg, CheckVersionResponseHolder respMsg)
        throws KKException
    {
        checkVersionNew(reqMsg, respMsg, null, false);
    }

    public void
    checkVersionNew(CheckVersionNewRequest reqMsg, CheckVersionResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        checkVersionNew(reqMsg, respMsg, __ctx, true);
    }

    private void
    checkVersionNew(CheckVersionNewRequest reqMsg, CheckVersionResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__checkVersionNew_name);
        // Blocking form, done as a synchronous begin_ followed at once by end_ on the same result.
        // The two-way check above runs first, so a oneway proxy fails before marshaling.
        end_checkVersionNew(respMsg, begin_checkVersionNew(reqMsg, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult
    begin_checkVersionNew(CheckVersionNewRequest reqMsg)
    {
        return begin_checkVersionNew(reqMsg, null, false, false, null);
    }

    public Ice.AsyncResult
    begin_checkVersionNew(CheckVersionNewRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_checkVersionNew(reqMsg, __ctx, true, false, null);
    }

    public Ice.AsyncResult
    begin_checkVersionNew(CheckVersionNewRequest reqMsg, Ice.Callback __cb)
    {
        return begin_checkVersionNew(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_checkVersionNew(CheckVersionNewRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_checkVersionNew(reqMsg, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult
    begin_checkVersionNew(CheckVersionNewRequest reqMsg, Callback_VersionManager_checkVersionNew __cb)
    {
        return begin_checkVersionNew(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_checkVersionNew(CheckVersionNewRequest reqMsg, java.util.Map<String, String> __ctx, Callback_VersionManager_checkVersionNew __cb)
    {
        return begin_checkVersionNew(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * The functional overloads with no context pass null and explicitCtx false, so the proxy's
     * default context is used, just as in the blocking form without a map.
     */
    public Ice.AsyncResult
    begin_checkVersionNew(CheckVersionNewRequest reqMsg, final IceInternal.Functional_GenericCallback1<CheckVersionResponse> __responseCb, final IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_checkVersionNew(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult
    begin_checkVersionNew(CheckVersionNewRequest reqMsg, final IceInternal.Functional_GenericCallback1<CheckVersionResponse> __responseCb, final IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, final IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_checkVersionNew(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult
    begin_checkVersionNew(CheckVersionNewRequest reqMsg, java.util.Map<String, String> __ctx, final IceInternal.Functional_GenericCallback1<CheckVersionResponse> __responseCb, final IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_checkVersionNew(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult
    begin_checkVersionNew(CheckVersionNewRequest reqMsg, java.util.Map<String, String> __ctx, final IceInternal.Functional_GenericCallback1<CheckVersionResponse> __responseCb, final IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, final IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_checkVersionNew(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult
    begin_checkVersionNew(CheckVersionNewRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<CheckVersionResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_checkVersionNew(reqMsg, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<CheckVersionResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            public final void __completed(Ice.AsyncResult __result)
            {
                VersionManagerPrxHelper.__checkVersionNew_completed(this, __result);
            }
        });
    }

    /**
     * Shared core for checkVersionNew. It marshals a CheckVersionNewRequest, and errors raised
     * while sending are stored in the result through abort rather than thrown.
     */
    private Ice.AsyncResult
    begin_checkVersionNew(CheckVersionNewRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__checkVersionNew_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__checkVersionNew_name, __cb);
        try
        {
            // Uses the non-idempotent Normal mode, the same as every operation in this proxy.
            __result.prepare(__checkVersionNew_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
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
     * Needs the AsyncResult from begin_checkVersionNew on this proxy. A result from checkVersion
     * is rejected even though its response type is identical, because check compares the operation
     * name.
     */
    public void
    end_checkVersionNew(CheckVersionResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __checkVersionNew_name);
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
                    // Undeclared user exceptions become UnknownUserException here too, so
                    // KKException is the only user exception that reaches callers.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // A new CheckVersionResponse replaces any earlier value held in respMsg.
            respMsg.value = new CheckVersionResponse();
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
     * Completion bridge for checkVersionNew. It is identical in shape to the checkVersion one but
     * calls end_checkVersionNew, so the callback receives a CheckVersionResponse.
     */
    static public void __checkVersionNew_completed(Ice.TwowayCallbackArg1UE<CheckVersionResponse> __cb, Ice.AsyncResult __result)
    {
        VersionManagerPrx __proxy = (VersionManagerPrx)__result.getProxy();
        CheckVersionResponseHolder respMsg = new CheckVersionResponseHolder();
        try
        {
            __proxy.end_checkVersionNew(respMsg, __result);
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
        // The response callback runs only after end_checkVersionNew succeeded, and the return
        // statements above prevent it from also running on failure.
        __cb.response(respMsg.value);
    }

    /**
     * Blocking downloadPackage without a context. It forwards null and explicitCtx false to the
     * private overload, which runs begin_ and end_ back to back.
     */
    public void
    downloadPackage(DownloadPackageRequest reqMsg, DownloadPackageResponseHolder respMsg)
        throws KKException
    {
        downloadPackage(reqMsg, respMsg, null, false);
    }

    public void
    downloadPackage(DownloadPackageRequest reqMsg, DownloadPackageResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        downloadPackage(reqMsg, respMsg, __ctx, true);
    }

    private void
    downloadPackage(DownloadPackageRequest reqMsg, DownloadPackageResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__downloadPackage_name);
        // end_downloadPackage blocks on the result returned by begin_downloadPackage, so any
        // KKException or Ice failure surfaces from this call.
        end_downloadPackage(respMsg, begin_downloadPackage(reqMsg, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult
    begin_downloadPackage(DownloadPackageRequest reqMsg)
    {
        return begin_downloadPackage(reqMsg, null, false, false, null);
    }

    public Ice.AsyncResult
    begin_downloadPackage(DownloadPackageRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_downloadPackage(reqMsg, __ctx, true, false, null);
    }

    public Ice.AsyncResult
    begin_downloadPackage(DownloadPackageRequest reqMsg, Ice.Callback __cb)
    {
        return begin_downloadPackage(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_downloadPackage(DownloadPackageRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_downloadPackage(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * The typed callback's own code is expected to call end_downloadPackage on the result it
     * receives.
     */
    public Ice.AsyncResult
    begin_downloadPackage(DownloadPackageRequest reqMsg, Callback_VersionManager_downloadPackage __cb)
    {
        return begin_downloadPackage(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_downloadPackage(DownloadPackageRequest reqMsg, java.util.Map<String, String> __ctx, Callback_VersionManager_downloadPackage __cb)
    {
        return begin_downloadPackage(reqMsg, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult
    begin_downloadPackage(DownloadPackageRequest reqMsg, final IceInternal.Functional_GenericCallback1<DownloadPackageResponse> __responseCb, final IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_downloadPackage(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult
    begin_downloadPackage(DownloadPackageRequest reqMsg, final IceInternal.Functional_GenericCallback1<DownloadPackageResponse> __responseCb, final IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, final IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_downloadPackage(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult
    begin_downloadPackage(DownloadPackageRequest reqMsg, java.util.Map<String, String> __ctx, final IceInternal.Functional_GenericCallback1<DownloadPackageResponse> __responseCb, final IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_downloadPackage(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult
    begin_downloadPackage(DownloadPackageRequest reqMsg, java.util.Map<String, String> __ctx, final IceInternal.Functional_GenericCallback1<DownloadPackageResponse> __responseCb, final IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, final IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_downloadPackage(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Adapts the functional callbacks into a completion object that routes through
     * __downloadPackage_completed, which keeps the end_ call and the dispatch of outcomes in one
     * place.
     */
    private Ice.AsyncResult
    begin_downloadPackage(DownloadPackageRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<DownloadPackageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_downloadPackage(reqMsg, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<DownloadPackageResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            public final void __completed(Ice.AsyncResult __result)
            {
                VersionManagerPrxHelper.__downloadPackage_completed(this, __result);
            }
        });
    }

    /**
     * Shared core for downloadPackage: check that the call is two-way, create the result, write
     * the request, invoke. Ice exceptions from these steps are stored in the result instead of
     * being thrown.
     */
    private Ice.AsyncResult
    begin_downloadPackage(DownloadPackageRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__downloadPackage_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__downloadPackage_name, __cb);
        try
        {
            __result.prepare(__downloadPackage_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // A null reqMsg raises NullPointerException here, and it escapes uncaught because only
            // Ice.Exception is caught below.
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
     * Completes downloadPackage. It blocks until the reply arrives, raises KKException or
     * UnknownUserException for user errors, and otherwise fills respMsg.
     */
    public void
    end_downloadPackage(DownloadPackageResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __downloadPackage_name);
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
            // A new DownloadPackageResponse is decoded for each call, so nothing carries over from
            // an earlier reply left in the holder.
            respMsg.value = new DownloadPackageResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            // Buffers are released for reuse even when decoding throws, because this runs in the
            // finally block.
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion bridge for downloadPackage. It calls end_downloadPackage through the proxy stored
     * in the result and reports exactly one outcome to the callback.
     */
    static public void __downloadPackage_completed(Ice.TwowayCallbackArg1UE<DownloadPackageResponse> __cb, Ice.AsyncResult __result)
    {
        VersionManagerPrx __proxy = (VersionManagerPrx)__result.getProxy();
        DownloadPackageResponseHolder respMsg = new DownloadPackageResponseHolder();
        try
        {
            __proxy.end_downloadPackage(respMsg, __result);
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
        // Delivers the decoded DownloadPackageResponse only on the success path.
        __cb.response(respMsg.value);
    }

    /**
     * Blocking downloadPackageFinish without a context. It uses the same begin_ and end_ sequence
     * as the other operations, under the name in __downloadPackageFinish_name.
     */
    public void
    downloadPackageFinish(DownloadPackageFinishRequest reqMsg, DownloadPackageFinishResponseHolder respMsg)
        throws KKException
    {
        downloadPackageFinish(reqMsg, respMsg, null, false);
    }

    public void
    downloadPackageFinish(DownloadPackageFinishRequest reqMsg, DownloadPackageFinishResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        downloadPackageFinish(reqMsg, respMsg, __ctx, true);
    }

    private void
    downloadPackageFinish(DownloadPackageFinishRequest reqMsg, DownloadPackageFinishResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__downloadPackageFinish_name);
        // The synchronous flag is true only on this path. Every public begin_downloadPackageFinish
        // overload passes false.
        end_downloadPackageFinish(respMsg, begin_downloadPackageFinish(reqMsg, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult
    begin_downloadPackageFinish(DownloadPackageFinishRequest reqMsg)
    {
        return begin_downloadPackageFinish(reqMsg, null, false, false, null);
    }

    public Ice.AsyncResult
    begin_downloadPackageFinish(DownloadPackageFinishRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_downloadPackageFinish(reqMsg, __ctx, true, false, null);
    }

    public Ice.AsyncResult
    begin_downloadPackageFinish(DownloadPackageFinishRequest reqMsg, Ice.Callback __cb)
    {
        return begin_downloadPackageFinish(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_downloadPackageFinish(DownloadPackageFinishRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_downloadPackageFinish(reqMsg, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult
    begin_downloadPackageFinish(DownloadPackageFinishRequest reqMsg, Callback_VersionManager_downloadPackageFinish __cb)
    {
        return begin_downloadPackageFinish(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_downloadPackageFinish(DownloadPackageFinishRequest reqMsg, java.util.Map<String, String> __ctx, Callback_VersionManager_downloadPackageFinish __cb)
    {
        return begin_downloadPackageFinish(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Lambda-style overloads. The response function receives a DownloadPackageFinishResponse, and
     * the sent callback, when given, is passed through to the callback wrapper.
     */
    public Ice.AsyncResult
    begin_downloadPackageFinish(DownloadPackageFinishRequest reqMsg, final IceInternal.Functional_GenericCallback1<DownloadPackageFinishResponse> __responseCb, final IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_downloadPackageFinish(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult
    begin_downloadPackageFinish(DownloadPackageFinishRequest reqMsg, final IceInternal.Functional_GenericCallback1<DownloadPackageFinishResponse> __responseCb, final IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, final IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_downloadPackageFinish(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult
    begin_downloadPackageFinish(DownloadPackageFinishRequest reqMsg, java.util.Map<String, String> __ctx, final IceInternal.Functional_GenericCallback1<DownloadPackageFinishResponse> __responseCb, final IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_downloadPackageFinish(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult
    begin_downloadPackageFinish(DownloadPackageFinishRequest reqMsg, java.util.Map<String, String> __ctx, final IceInternal.Functional_GenericCallback1<DownloadPackageFinishResponse> __responseCb, final IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, final IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_downloadPackageFinish(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult
    begin_downloadPackageFinish(DownloadPackageFinishRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<DownloadPackageFinishResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_downloadPackageFinish(reqMsg, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<DownloadPackageFinishResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            public final void __completed(Ice.AsyncResult __result)
            {
                VersionManagerPrxHelper.__downloadPackageFinish_completed(this, __result);
            }
        });
    }

    /**
     * Shared core for downloadPackageFinish. Failures while sending come back through the returned
     * result, not as exceptions from this method.
     */
    private Ice.AsyncResult
    begin_downloadPackageFinish(DownloadPackageFinishRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__downloadPackageFinish_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__downloadPackageFinish_name, __cb);
        try
        {
            // The operation is sent in Normal mode, so it is not marked idempotent.
            __result.prepare(__downloadPackageFinish_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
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
     * Completes downloadPackageFinish and requires the result from this proxy's
     * begin_downloadPackageFinish. It blocks, maps user exceptions and decodes the reply.
     */
    public void
    end_downloadPackageFinish(DownloadPackageFinishResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __downloadPackageFinish_name);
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
                    // Undeclared user exceptions are wrapped and keep their type id, so
                    // KKException stays the only user exception seen by callers.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            respMsg.value = new DownloadPackageFinishResponse();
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
     * Completion bridge for downloadPackageFinish, which turns end_downloadPackageFinish into a
     * call of either the response method or the exception method.
     */
    static public void __downloadPackageFinish_completed(Ice.TwowayCallbackArg1UE<DownloadPackageFinishResponse> __cb, Ice.AsyncResult __result)
    {
        VersionManagerPrx __proxy = (VersionManagerPrx)__result.getProxy();
        DownloadPackageFinishResponseHolder respMsg = new DownloadPackageFinishResponseHolder();
        try
        {
            __proxy.end_downloadPackageFinish(respMsg, __result);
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
     * Blocking getVersion without a context. It uses the same two-step flow as the other four
     * operations, with GetVersionRequest and GetVersionResponse as the message types.
     */
    public void
    getVersion(GetVersionRequest reqMsg, GetVersionResponseHolder respMsg)
        throws KKException
    {
        getVersion(reqMsg, respMsg, null, false);
    }

    public void
    getVersion(GetVersionRequest reqMsg, GetVersionResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        getVersion(reqMsg, respMsg, __ctx, true);
    }

    private void
    getVersion(GetVersionRequest reqMsg, GetVersionResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__getVersion_name);
        // As with the other operations, any KKException from the server is raised by
        // end_getVersion inside this blocking call.
        end_getVersion(respMsg, begin_getVersion(reqMsg, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult
    begin_getVersion(GetVersionRequest reqMsg)
    {
        return begin_getVersion(reqMsg, null, false, false, null);
    }

    public Ice.AsyncResult
    begin_getVersion(GetVersionRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_getVersion(reqMsg, __ctx, true, false, null);
    }

    public Ice.AsyncResult
    begin_getVersion(GetVersionRequest reqMsg, Ice.Callback __cb)
    {
        return begin_getVersion(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_getVersion(GetVersionRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getVersion(reqMsg, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult
    begin_getVersion(GetVersionRequest reqMsg, Callback_VersionManager_getVersion __cb)
    {
        return begin_getVersion(reqMsg, null, false, false, __cb);
    }

    /**
     * With both a context and a typed callback, explicitCtx is true and the callback is passed on
     * unchanged as the CallbackBase.
     */
    public Ice.AsyncResult
    begin_getVersion(GetVersionRequest reqMsg, java.util.Map<String, String> __ctx, Callback_VersionManager_getVersion __cb)
    {
        return begin_getVersion(reqMsg, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult
    begin_getVersion(GetVersionRequest reqMsg, final IceInternal.Functional_GenericCallback1<GetVersionResponse> __responseCb, final IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getVersion(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult
    begin_getVersion(GetVersionRequest reqMsg, final IceInternal.Functional_GenericCallback1<GetVersionResponse> __responseCb, final IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, final IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getVersion(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult
    begin_getVersion(GetVersionRequest reqMsg, java.util.Map<String, String> __ctx, final IceInternal.Functional_GenericCallback1<GetVersionResponse> __responseCb, final IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getVersion(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult
    begin_getVersion(GetVersionRequest reqMsg, java.util.Map<String, String> __ctx, final IceInternal.Functional_GenericCallback1<GetVersionResponse> __responseCb, final IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, final IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getVersion(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Wraps the functional callbacks so that __getVersion_completed decides between the response
     * function and the exception function.
     */
    private Ice.AsyncResult
    begin_getVersion(GetVersionRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<GetVersionResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getVersion(reqMsg, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<GetVersionResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            public final void __completed(Ice.AsyncResult __result)
            {
                VersionManagerPrxHelper.__getVersion_completed(this, __result);
            }
        });
    }

    /**
     * Shared core for getVersion: two-way check, result creation, request marshaling and
     * invocation, with Ice exceptions recorded through abort.
     */
    private Ice.AsyncResult
    begin_getVersion(GetVersionRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__getVersion_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getVersion_name, __cb);
        try
        {
            __result.prepare(__getVersion_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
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
     * Completes getVersion. It needs this proxy's result for the getVersion operation, waits for
     * the reply and either throws or fills respMsg.
     */
    public void
    end_getVersion(GetVersionResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __getVersion_name);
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
            // A new GetVersionResponse is decoded for each call and replaces whatever value the
            // holder had before.
            respMsg.value = new GetVersionResponse();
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
     * Completion bridge for getVersion. It runs end_getVersion and reports either the response or
     * the caught exception to the callback, once.
     */
    static public void __getVersion_completed(Ice.TwowayCallbackArg1UE<GetVersionResponse> __cb, Ice.AsyncResult __result)
    {
        VersionManagerPrx __proxy = (VersionManagerPrx)__result.getProxy();
        GetVersionResponseHolder respMsg = new GetVersionResponseHolder();
        try
        {
            __proxy.end_getVersion(respMsg, __result);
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
     * Narrows a generic proxy by asking the remote object whether it supports ice_staticId(). This
     * makes a remote call and returns null when the object does not implement the interface.
     */
    public static VersionManagerPrx
    checkedCast(Ice.ObjectPrx __obj)
    {
        return checkedCastImpl(__obj, ice_staticId(), VersionManagerPrx.class, VersionManagerPrxHelper.class);
    }

    /**
     * The context is sent with the remote type check only. It is not stored on the returned proxy.
     */
    public static VersionManagerPrx
    checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        return checkedCastImpl(__obj, __ctx, ice_staticId(), VersionManagerPrx.class, VersionManagerPrxHelper.class);
    }

    /**
     * Narrows to the named facet of the same object, so the returned proxy addresses that facet
     * rather than the default one.
     */
    public static VersionManagerPrx
    checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        return checkedCastImpl(__obj, __facet, ice_staticId(), VersionManagerPrx.class, VersionManagerPrxHelper.class);
    }

    public static VersionManagerPrx
    checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        return checkedCastImpl(__obj, __facet, __ctx, ice_staticId(), VersionManagerPrx.class, VersionManagerPrxHelper.class);
    }

    /**
     * Wraps the proxy without any remote call or type check. A wrong target is only noticed when
     * an operation is invoked on it.
     */
    public static VersionManagerPrx
    uncheckedCast(Ice.ObjectPrx __obj)
    {
        return uncheckedCastImpl(__obj, VersionManagerPrx.class, VersionManagerPrxHelper.class);
    }

    /**
     * Unchecked form of the facet cast. It retargets the proxy at the named facet without
     * contacting the server.
     */
    public static VersionManagerPrx
    uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        return uncheckedCastImpl(__obj, __facet, VersionManagerPrx.class, VersionManagerPrxHelper.class);
    }

    /**
     * Type ids this interface answers to, with the base Object id first. ice_staticId reads index
     * 1, so inserting an id before it would change the id that checkedCast checks against.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::KK::VersionManager"
    };

    /**
     * Fixed serialization id shared by every instance of this proxy class.
     */
    public static final long serialVersionUID = 0L;

    public static String
    ice_staticId()
    {
        return __ids[1];
    }

    /**
     * Writes the proxy's reference to the stream. A null v is encoded as a null proxy, which
     * __read turns back into null.
     */
    public static void
    __write(IceInternal.BasicStream __os, VersionManagerPrx v)
    {
        __os.writeProxy(v);
    }

    /**
     * Reads a proxy from the stream and wraps it in a new helper, copying its reference through
     * __copyFrom. The caller can then invoke the five operations without a cast or a remote check.
     */
    public static VersionManagerPrx
    __read(IceInternal.BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        // A null proxy on the wire gives null here, not a helper, so callers must handle a null
        // return.
        if(proxy != null)
        {
            VersionManagerPrxHelper result = new VersionManagerPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }
}
