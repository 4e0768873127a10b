/*
 * Client-side Ice proxy for the ::KK::SystemStat interface, giving each remote operation a
 * blocking call, a set of begin_ overloads and a matching end_. Every overload funnels into one
 * private begin_ per operation, which writes the arguments into an IceInternal.OutgoingAsync and
 * invokes it. Seven operations send a request struct and read a response struct into a holder, and
 * can raise KKException. The six notify operations send plain values and return nothing. Each
 * blocking call is its begin_ followed at once by its end_ on the same result. Static helpers at
 * the end cast generic proxies to this type and move proxies through a stream.
 */
package KK;

/**
 * Extends Ice.ObjectPrxHelperBase, which supplies the methods used below: getOutgoingAsync,
 * __checkTwowayOnly, __checkAsyncTwowayOnly, __end, the cast helpers and __copyFrom. The class
 * holds no state of its own beyond static constants, so each call carries all of its state in the
 * OutgoingAsync it creates.
 */
public final class SystemStatPrxHelper extends Ice.ObjectPrxHelperBase implements SystemStatPrx
{
    /**
     * Operation name sent on the wire and used to match results in end_. It must equal the
     * server's operation name exactly, or the request is dispatched to nothing; keep the spelling
     * as it stands.
     */
    private static final String __clearSysNofiy_name = "clearSysNofiy";

    /**
     * Blocking form without a context. It passes null with explicitCtx false, so prepare knows the
     * caller supplied no context of its own.
     */
    public void clearSysNofiy(ClearSysNofiyRequest reqMsg, ClearSysNofiyResponseHolder respMsg)
        throws KKException
    {
        clearSysNofiy(reqMsg, respMsg, null, false);
    }

    /**
     * Blocking form with a caller-supplied context. explicitCtx is true even when the map is null,
     * which lets prepare tell a supplied context from an omitted one.
     */
    public void clearSysNofiy(ClearSysNofiyRequest reqMsg, ClearSysNofiyResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        clearSysNofiy(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Shared body of both blocking overloads. It returns only once the reply has been read into
     * respMsg.value, or it throws KKException or an Ice exception.
     */
    private void clearSysNofiy(ClearSysNofiyRequest reqMsg, ClearSysNofiyResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Rejects a proxy that is not twoway before any request is built, because this operation
        // must wait for a reply to fill respMsg.
        __checkTwowayOnly(__clearSysNofiy_name);
        // begin_ runs with synchronous=true and no callback, and its AsyncResult goes straight
        // into end_. end_ blocks until the reply arrives, then decodes it or throws.
        end_clearSysNofiy(respMsg,
                          begin_clearSysNofiy(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous form with no callback. The caller must later pass the returned AsyncResult to
     * end_clearSysNofiy to collect the response or the failure.
     */
    public Ice.AsyncResult begin_clearSysNofiy(ClearSysNofiyRequest reqMsg)
    {
        return begin_clearSysNofiy(reqMsg, null, false, false, null);
    }

    public Ice.AsyncResult begin_clearSysNofiy(ClearSysNofiyRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_clearSysNofiy(reqMsg, __ctx, true, false, null);
    }

    /**
     * Generic Ice.Callback form. The callback is notified on completion, and the callee is
     * expected to call end_clearSysNofiy on the given result to get the response.
     */
    public Ice.AsyncResult begin_clearSysNofiy(ClearSysNofiyRequest reqMsg, Ice.Callback __cb)
    {
        return begin_clearSysNofiy(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_clearSysNofiy(ClearSysNofiyRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_clearSysNofiy(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed-callback form. Callback_SystemStat_clearSysNofiy is a CallbackBase subtype, so it
     * resolves to the same private begin_ as the generic callback overload.
     */
    public Ice.AsyncResult begin_clearSysNofiy(ClearSysNofiyRequest reqMsg, Callback_SystemStat_clearSysNofiy __cb)
    {
        return begin_clearSysNofiy(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_clearSysNofiy(ClearSysNofiyRequest reqMsg, java.util.Map<String, String> __ctx, Callback_SystemStat_clearSysNofiy __cb)
    {
        return begin_clearSysNofiy(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Lambda-style form. It takes separate handlers for a response, a user exception and any other
     * Ice exception, with no sent handler.
     */
    public Ice.AsyncResult begin_clearSysNofiy(ClearSysNofiyRequest reqMsg, IceInternal.Functional_GenericCallback1<ClearSysNofiyResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_clearSysNofiy(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    /**
     * Same as the lambda form above, plus a handler invoked when the request has been sent; the
     * sent-handler signature takes a boolean.
     */
    public Ice.AsyncResult begin_clearSysNofiy(ClearSysNofiyRequest reqMsg, IceInternal.Functional_GenericCallback1<ClearSysNofiyResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_clearSysNofiy(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_clearSysNofiy(ClearSysNofiyRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<ClearSysNofiyResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_clearSysNofiy(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_clearSysNofiy(ClearSysNofiyRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<ClearSysNofiyResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_clearSysNofiy(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Adapts the separate functional handlers into one CallbackBase. The anonymous subclass routes
     * completion to __clearSysNofiy_completed, which decodes the reply and picks the handler to
     * call.
     */
    private Ice.AsyncResult begin_clearSysNofiy(ClearSysNofiyRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<ClearSysNofiyResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_clearSysNofiy(reqMsg, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<ClearSysNofiyResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                public final void __completed(Ice.AsyncResult __result)
                {
                    // Runs when the invocation finishes; passes this adapter so the static helper
                    // can call response or exception on it.
                    SystemStatPrxHelper.__clearSysNofiy_completed(this, __result);
                }
            });
    }

    /**
     * Core of every clearSysNofiy call, blocking or not. It builds the outgoing request, writes
     * reqMsg, starts the invocation and returns the AsyncResult without waiting for the reply.
     */
    private Ice.AsyncResult begin_clearSysNofiy(ClearSysNofiyRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Asynchronous entry points also refuse non-twoway proxies. The public begin_ overloads do
        // not pass through the blocking path, so they need their own check here.
        __checkAsyncTwowayOnly(__clearSysNofiy_name);
        // Creates the per-call result object that owns the request buffer and the callback; it is
        // the value end_ later checks and waits on.
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__clearSysNofiy_name, __cb);
        try
        {
            // OperationMode.Normal marks the call as not idempotent, so the runtime treats it as
            // unsafe to repeat automatically. The synchronous flag tells the runtime whether a
            // thread is blocked on this call.
            __result.prepare(__clearSysNofiy_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            // Opens the parameter encapsulation; all argument bytes must be written between
            // startWriteParams and endWriteParams.
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // The request struct marshals its own fields; a null reqMsg throws
            // NullPointerException here, which is not an Ice.Exception and so escapes the catch
            // below.
            reqMsg.__write(__os);
            // Closes the encapsulation so its size is fixed before sending; invoking without this
            // would send a malformed request.
            __result.endWriteParams();
            // Sends the request; for an async call it returns without waiting for the reply.
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // An Ice failure while building or sending is recorded on the result rather than
            // thrown from begin_. It then surfaces from end_ or through the exception callback,
            // just like a failure that comes later.
            __result.abort(__ex);
        }
        // Returned in both the success and the aborted case, so callers always get a result to
        // pass to end_.
        return __result;
    }

    /**
     * Collects the outcome of a clearSysNofiy invocation. It blocks if the reply has not arrived,
     * then either fills respMsg.value with the decoded response or throws.
     */
    public void end_clearSysNofiy(ClearSysNofiyResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Confirms that __iresult was produced by this proxy for this operation name, so a result
        // from another operation cannot be decoded with the wrong response type.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __clearSysNofiy_name);
        try
        {
            // __wait blocks until completion and returns false when the server answered with a
            // user exception instead of a normal reply.
            if(!__result.__wait())
            {
                try
                {
                    // Decodes the user exception carried in the reply and throws it, so the
                    // catches below can sort it by type.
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
                    // Any other user exception is not part of this method's throws clause, so it
                    // is wrapped in UnknownUserException with its Ice type name and the original
                    // as cause.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            // Reached only on a normal reply; opens the encapsulation holding the out parameter.
            IceInternal.BasicStream __is = __result.startReadParams();
            // A fresh response object is created for each call, so a holder reused across calls
            // never keeps fields from an earlier reply.
            respMsg.value = new ClearSysNofiyResponse();
            // Reads the response fields in the order the server wrote them; a format mismatch
            // surfaces as an Ice marshaling exception from here.
            respMsg.value.__read(__is);
            // Closes the read encapsulation; the runtime can check here that every byte of it was
            // read.
            __result.endReadParams();
        }
        finally
        {
            // The finally block runs on every path out of the try, whether the decode succeeded or
            // an exception was thrown.
            if(__result != null)
            {
                // Releases the reply and request buffers back to the runtime for reuse once
                // decoding is finished.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion handler shared by every lambda-style begin_clearSysNofiy. It turns the finished
     * AsyncResult into exactly one call on the adapter: response with the decoded value, or
     * exception with the failure.
     */
    public static void __clearSysNofiy_completed(Ice.TwowayCallbackArg1UE<ClearSysNofiyResponse> __cb, Ice.AsyncResult __result)
    {
        // The proxy is taken from the result rather than from a field, because this method is
        // static and serves any SystemStatPrx instance.
        KK.SystemStatPrx __proxy = (KK.SystemStatPrx)__result.getProxy();
        // A local holder receives the decoded value, since end_clearSysNofiy writes through a
        // holder.
        KK.ClearSysNofiyResponseHolder respMsg = new KK.ClearSysNofiyResponseHolder();
        try
        {
            // Completion has already happened, so end_ does not block here; it only decodes the
            // reply or rethrows the failure.
            __proxy.end_clearSysNofiy(respMsg, __result);
        }
        catch(Ice.UserException __ex)
        {
            // User exceptions, including KKException and UnknownUserException wrappers, go to the
            // callback. The return keeps response from also being called.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.LocalException __ex)
        {
            // Runtime failures such as lost connections or timeouts go to the callback the same
            // way.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            // Server-side system failures are reported to the same callback.
            __cb.exception(__ex);
            return;
        }
        // Reached only when end_ returned normally, so respMsg.value holds the freshly read
        // response.
        __cb.response(respMsg.value);
    }

    /**
     * Wire name of the deleteSysNofiy operation; it must match the server exactly, and end_ and
     * the completion helper match results against it.
     */
    private static final String __deleteSysNofiy_name = "deleteSysNofiy";

    /**
     * Blocking deleteSysNofiy with no context. It waits for the reply and leaves the decoded
     * DeleteSysNofiyResponse in respMsg.value.
     */
    public void deleteSysNofiy(DeleteSysNofiyRequest reqMsg, DeleteSysNofiyResponseHolder respMsg)
        throws KKException
    {
        deleteSysNofiy(reqMsg, respMsg, null, false);
    }

    /**
     * Blocking deleteSysNofiy with an explicit context map, marked as caller-supplied even if the
     * map is null.
     */
    public void deleteSysNofiy(DeleteSysNofiyRequest reqMsg, DeleteSysNofiyResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        deleteSysNofiy(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Blocking body; the twoway check comes first because a reply is needed to fill the holder.
     */
    private void deleteSysNofiy(DeleteSysNofiyRequest reqMsg, DeleteSysNofiyResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__deleteSysNofiy_name);
        // synchronous=true and no callback; end_ then waits on the very result that begin_
        // returned.
        end_deleteSysNofiy(respMsg,
                           begin_deleteSysNofiy(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Starts deleteSysNofiy without blocking. The returned AsyncResult must be given to
     * end_deleteSysNofiy to read the response or surface KKException.
     */
    public Ice.AsyncResult begin_deleteSysNofiy(DeleteSysNofiyRequest reqMsg)
    {
        return begin_deleteSysNofiy(reqMsg, null, false, false, null);
    }

    public Ice.AsyncResult begin_deleteSysNofiy(DeleteSysNofiyRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_deleteSysNofiy(reqMsg, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_deleteSysNofiy(DeleteSysNofiyRequest reqMsg, Ice.Callback __cb)
    {
        return begin_deleteSysNofiy(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_deleteSysNofiy(DeleteSysNofiyRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_deleteSysNofiy(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed callback for this operation; like the generic Ice.Callback overload it goes through
     * the CallbackBase begin_.
     */
    public Ice.AsyncResult begin_deleteSysNofiy(DeleteSysNofiyRequest reqMsg, Callback_SystemStat_deleteSysNofiy __cb)
    {
        return begin_deleteSysNofiy(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_deleteSysNofiy(DeleteSysNofiyRequest reqMsg, java.util.Map<String, String> __ctx, Callback_SystemStat_deleteSysNofiy __cb)
    {
        return begin_deleteSysNofiy(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Lambda-style start with response, user-exception and general-exception handlers; the reply
     * is delivered as a DeleteSysNofiyResponse.
     */
    public Ice.AsyncResult begin_deleteSysNofiy(DeleteSysNofiyRequest reqMsg, IceInternal.Functional_GenericCallback1<DeleteSysNofiyResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_deleteSysNofiy(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_deleteSysNofiy(DeleteSysNofiyRequest reqMsg, IceInternal.Functional_GenericCallback1<DeleteSysNofiyResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_deleteSysNofiy(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_deleteSysNofiy(DeleteSysNofiyRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<DeleteSysNofiyResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_deleteSysNofiy(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_deleteSysNofiy(DeleteSysNofiyRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<DeleteSysNofiyResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_deleteSysNofiy(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Wraps the functional handlers in an adapter whose completion calls
     * __deleteSysNofiy_completed, which decodes the reply and calls one handler.
     */
    private Ice.AsyncResult begin_deleteSysNofiy(DeleteSysNofiyRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<DeleteSysNofiyResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_deleteSysNofiy(reqMsg, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<DeleteSysNofiyResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                public final void __completed(Ice.AsyncResult __result)
                {
                    SystemStatPrxHelper.__deleteSysNofiy_completed(this, __result);
                }
            });
    }

    /**
     * Builds and sends the deleteSysNofiy request: it checks twoway, creates the OutgoingAsync,
     * prepares it as a Normal call, writes reqMsg in one encapsulation and invokes it.
     */
    private Ice.AsyncResult begin_deleteSysNofiy(DeleteSysNofiyRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__deleteSysNofiy_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__deleteSysNofiy_name, __cb);
        try
        {
            __result.prepare(__deleteSysNofiy_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // A marshaling or send failure is stored on the result, so it is reported through end_
            // or the exception handler, not thrown from begin_.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Waits for and decodes a deleteSysNofiy reply. KKException passes through, other user
     * exceptions become UnknownUserException, and a normal reply is read into a new
     * DeleteSysNofiyResponse.
     */
    public void end_deleteSysNofiy(DeleteSysNofiyResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Rejects a result that did not come from this proxy's deleteSysNofiy call.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __deleteSysNofiy_name);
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
                    // Wraps a user exception that this operation does not declare, keeping its Ice
                    // type name.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // A new object for each reply, so reading never merges into a previous response.
            respMsg.value = new DeleteSysNofiyResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Gives the message buffers back for reuse on every exit path.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Static completion helper for lambda-style deleteSysNofiy calls; it reports either the
     * decoded response or the single exception raised while ending the call.
     */
    public static void __deleteSysNofiy_completed(Ice.TwowayCallbackArg1UE<DeleteSysNofiyResponse> __cb, Ice.AsyncResult __result)
    {
        KK.SystemStatPrx __proxy = (KK.SystemStatPrx)__result.getProxy();
        KK.DeleteSysNofiyResponseHolder respMsg = new KK.DeleteSysNofiyResponseHolder();
        try
        {
            // Decodes the already completed reply through the proxy that issued the call.
            __proxy.end_deleteSysNofiy(respMsg, __result);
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
        // Called only after end_ succeeded, with the response it read.
        __cb.response(respMsg.value);
    }

    /**
     * Wire name of getOnlineUser, shared by the request path, end_ and the completion helper.
     */
    private static final String __getOnlineUser_name = "getOnlineUser";

    /**
     * Blocking getOnlineUser; on return respMsg.value holds a GetOnlineUserResponse read from the
     * reply.
     */
    public void getOnlineUser(GetOnlineUserRequest reqMsg, GetOnlineUserResponseHolder respMsg)
        throws KKException
    {
        getOnlineUser(reqMsg, respMsg, null, false);
    }

    public void getOnlineUser(GetOnlineUserRequest reqMsg, GetOnlineUserResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        getOnlineUser(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Blocking body: twoway check, then end_ over a synchronous begin_ with no callback.
     */
    private void getOnlineUser(GetOnlineUserRequest reqMsg, GetOnlineUserResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__getOnlineUser_name);
        end_getOnlineUser(respMsg,
                          begin_getOnlineUser(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Non-blocking start; pair it with end_getOnlineUser on the returned result.
     */
    public Ice.AsyncResult begin_getOnlineUser(GetOnlineUserRequest reqMsg)
    {
        return begin_getOnlineUser(reqMsg, null, false, false, null);
    }

    public Ice.AsyncResult begin_getOnlineUser(GetOnlineUserRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_getOnlineUser(reqMsg, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_getOnlineUser(GetOnlineUserRequest reqMsg, Ice.Callback __cb)
    {
        return begin_getOnlineUser(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getOnlineUser(GetOnlineUserRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getOnlineUser(reqMsg, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_getOnlineUser(GetOnlineUserRequest reqMsg, Callback_SystemStat_getOnlineUser __cb)
    {
        return begin_getOnlineUser(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getOnlineUser(GetOnlineUserRequest reqMsg, java.util.Map<String, String> __ctx, Callback_SystemStat_getOnlineUser __cb)
    {
        return begin_getOnlineUser(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Lambda-style start whose response handler receives a GetOnlineUserResponse.
     */
    public Ice.AsyncResult begin_getOnlineUser(GetOnlineUserRequest reqMsg, IceInternal.Functional_GenericCallback1<GetOnlineUserResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getOnlineUser(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getOnlineUser(GetOnlineUserRequest reqMsg, IceInternal.Functional_GenericCallback1<GetOnlineUserResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getOnlineUser(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_getOnlineUser(GetOnlineUserRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetOnlineUserResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getOnlineUser(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getOnlineUser(GetOnlineUserRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetOnlineUserResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getOnlineUser(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * The anonymous adapter sends completion to __getOnlineUser_completed, which reads the reply
     * and calls one of the handlers.
     */
    private Ice.AsyncResult begin_getOnlineUser(GetOnlineUserRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<GetOnlineUserResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getOnlineUser(reqMsg, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<GetOnlineUserResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                public final void __completed(Ice.AsyncResult __result)
                {
                    SystemStatPrxHelper.__getOnlineUser_completed(this, __result);
                }
            });
    }

    /**
     * Creates, prepares and sends the getOnlineUser request, with reqMsg as the only parameter in
     * the encapsulation.
     */
    private Ice.AsyncResult begin_getOnlineUser(GetOnlineUserRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__getOnlineUser_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getOnlineUser_name, __cb);
        try
        {
            __result.prepare(__getOnlineUser_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Field order is fixed by GetOnlineUserRequest.__write; the server reads in that same
            // order.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Failures while building or sending are recorded on the result and reported later by
            // end_ or the exception handler.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Decodes a getOnlineUser reply into respMsg, rethrowing KKException and wrapping other user
     * exceptions.
     */
    public void end_getOnlineUser(GetOnlineUserResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Matches the result to this proxy and to the getOnlineUser operation.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __getOnlineUser_name);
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
            respMsg.value = new GetOnlineUserResponse();
            // Reads the reply as GetOnlineUserResponse; getOnlineUser2 sends the same request type
            // but reads a different response type.
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Returns the buffers to the runtime for reuse after the reply has been read or
                // has failed.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Static completion helper for lambda-style getOnlineUser calls; it turns end_ into a response
     * or an exception call on the adapter.
     */
    public static void __getOnlineUser_completed(Ice.TwowayCallbackArg1UE<GetOnlineUserResponse> __cb, Ice.AsyncResult __result)
    {
        KK.SystemStatPrx __proxy = (KK.SystemStatPrx)__result.getProxy();
        KK.GetOnlineUserResponseHolder respMsg = new KK.GetOnlineUserResponseHolder();
        try
        {
            __proxy.end_getOnlineUser(respMsg, __result);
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
        // Delivered only when decoding succeeded.
        __cb.response(respMsg.value);
    }

    /**
     * Wire name of getOnlineUser2, a separate operation on the server from getOnlineUser.
     */
    private static final String __getOnlineUser2_name = "getOnlineUser2";

    /**
     * Blocking getOnlineUser2. It sends the same GetOnlineUserRequest type as getOnlineUser but
     * receives a GetOnlineUserResponse2 in the holder.
     */
    public void getOnlineUser2(GetOnlineUserRequest reqMsg, GetOnlineUserResponse2Holder respMsg)
        throws KKException
    {
        getOnlineUser2(reqMsg, respMsg, null, false);
    }

    public void getOnlineUser2(GetOnlineUserRequest reqMsg, GetOnlineUserResponse2Holder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        getOnlineUser2(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Twoway check, then a synchronous begin_ whose result goes straight into end_.
     */
    private void getOnlineUser2(GetOnlineUserRequest reqMsg, GetOnlineUserResponse2Holder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__getOnlineUser2_name);
        end_getOnlineUser2(respMsg,
                           begin_getOnlineUser2(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Non-blocking start; end_getOnlineUser2 on the returned result yields the
     * GetOnlineUserResponse2 or throws.
     */
    public Ice.AsyncResult begin_getOnlineUser2(GetOnlineUserRequest reqMsg)
    {
        return begin_getOnlineUser2(reqMsg, null, false, false, null);
    }

    public Ice.AsyncResult begin_getOnlineUser2(GetOnlineUserRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_getOnlineUser2(reqMsg, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_getOnlineUser2(GetOnlineUserRequest reqMsg, Ice.Callback __cb)
    {
        return begin_getOnlineUser2(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getOnlineUser2(GetOnlineUserRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getOnlineUser2(reqMsg, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_getOnlineUser2(GetOnlineUserRequest reqMsg, Callback_SystemStat_getOnlineUser2 __cb)
    {
        return begin_getOnlineUser2(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getOnlineUser2(GetOnlineUserRequest reqMsg, java.util.Map<String, String> __ctx, Callback_SystemStat_getOnlineUser2 __cb)
    {
        return begin_getOnlineUser2(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Lambda-style start; the response handler is typed on GetOnlineUserResponse2, not on the
     * first version's response.
     */
    public Ice.AsyncResult begin_getOnlineUser2(GetOnlineUserRequest reqMsg, IceInternal.Functional_GenericCallback1<GetOnlineUserResponse2> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getOnlineUser2(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getOnlineUser2(GetOnlineUserRequest reqMsg, IceInternal.Functional_GenericCallback1<GetOnlineUserResponse2> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getOnlineUser2(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_getOnlineUser2(GetOnlineUserRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetOnlineUserResponse2> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getOnlineUser2(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getOnlineUser2(GetOnlineUserRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetOnlineUserResponse2> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getOnlineUser2(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * The adapter routes completion to __getOnlineUser2_completed, so the reply is decoded with
     * the second response type.
     */
    private Ice.AsyncResult begin_getOnlineUser2(GetOnlineUserRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<GetOnlineUserResponse2> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getOnlineUser2(reqMsg, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<GetOnlineUserResponse2>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                public final void __completed(Ice.AsyncResult __result)
                {
                    SystemStatPrxHelper.__getOnlineUser2_completed(this, __result);
                }
            });
    }

    /**
     * Builds and sends getOnlineUser2 under its own operation name with the shared request struct.
     */
    private Ice.AsyncResult begin_getOnlineUser2(GetOnlineUserRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__getOnlineUser2_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getOnlineUser2_name, __cb);
        try
        {
            __result.prepare(__getOnlineUser2_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Written exactly as for getOnlineUser; only the operation name and the reply decoding
            // differ.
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
     * Decodes a getOnlineUser2 reply. The exception handling is the same as for the other
     * request/response operations, and the reply is read into a fresh GetOnlineUserResponse2.
     */
    public void end_getOnlineUser2(GetOnlineUserResponse2Holder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        // The operation-name check keeps getOnlineUser and getOnlineUser2 results from being
        // swapped, even though both take the same request type.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __getOnlineUser2_name);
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
            respMsg.value = new GetOnlineUserResponse2();
            // Reads the reply with the GetOnlineUserResponse2 layout.
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Releases the buffers on every exit path.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Static completion helper for lambda-style getOnlineUser2 calls, reporting exactly one
     * outcome.
     */
    public static void __getOnlineUser2_completed(Ice.TwowayCallbackArg1UE<GetOnlineUserResponse2> __cb, Ice.AsyncResult __result)
    {
        KK.SystemStatPrx __proxy = (KK.SystemStatPrx)__result.getProxy();
        KK.GetOnlineUserResponse2Holder respMsg = new KK.GetOnlineUserResponse2Holder();
        try
        {
            __proxy.end_getOnlineUser2(respMsg, __result);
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
        // Reached only after a normal reply was decoded.
        __cb.response(respMsg.value);
    }

    /**
     * Wire name of getSysNotify, used for sending and for checking results.
     */
    private static final String __getSysNotify_name = "getSysNotify";

    /**
     * Blocking getSysNotify; fills respMsg.value with a GetSysNotifyResponse or throws
     * KKException.
     */
    public void getSysNotify(GetSysNotifyRequest reqMsg, GetSysNotifyResponseHolder respMsg)
        throws KKException
    {
        getSysNotify(reqMsg, respMsg, null, false);
    }

    public void getSysNotify(GetSysNotifyRequest reqMsg, GetSysNotifyResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        getSysNotify(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Twoway check, then end_ on a synchronous begin_ with no callback.
     */
    private void getSysNotify(GetSysNotifyRequest reqMsg, GetSysNotifyResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__getSysNotify_name);
        end_getSysNotify(respMsg,
                         begin_getSysNotify(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Non-blocking start; the caller must finish it with end_getSysNotify.
     */
    public Ice.AsyncResult begin_getSysNotify(GetSysNotifyRequest reqMsg)
    {
        return begin_getSysNotify(reqMsg, null, false, false, null);
    }

    public Ice.AsyncResult begin_getSysNotify(GetSysNotifyRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_getSysNotify(reqMsg, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_getSysNotify(GetSysNotifyRequest reqMsg, Ice.Callback __cb)
    {
        return begin_getSysNotify(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getSysNotify(GetSysNotifyRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getSysNotify(reqMsg, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_getSysNotify(GetSysNotifyRequest reqMsg, Callback_SystemStat_getSysNotify __cb)
    {
        return begin_getSysNotify(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getSysNotify(GetSysNotifyRequest reqMsg, java.util.Map<String, String> __ctx, Callback_SystemStat_getSysNotify __cb)
    {
        return begin_getSysNotify(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Lambda-style start delivering a GetSysNotifyResponse, a user exception or another Ice
     * exception to the matching handler.
     */
    public Ice.AsyncResult begin_getSysNotify(GetSysNotifyRequest reqMsg, IceInternal.Functional_GenericCallback1<GetSysNotifyResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getSysNotify(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getSysNotify(GetSysNotifyRequest reqMsg, IceInternal.Functional_GenericCallback1<GetSysNotifyResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getSysNotify(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_getSysNotify(GetSysNotifyRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetSysNotifyResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getSysNotify(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getSysNotify(GetSysNotifyRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetSysNotifyResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getSysNotify(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Adapter whose completion goes to __getSysNotify_completed.
     */
    private Ice.AsyncResult begin_getSysNotify(GetSysNotifyRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<GetSysNotifyResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getSysNotify(reqMsg, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<GetSysNotifyResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                public final void __completed(Ice.AsyncResult __result)
                {
                    SystemStatPrxHelper.__getSysNotify_completed(this, __result);
                }
            });
    }

    /**
     * Sends getSysNotify as a Normal, twoway-only call with reqMsg as its single parameter.
     */
    private Ice.AsyncResult begin_getSysNotify(GetSysNotifyRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__getSysNotify_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getSysNotify_name, __cb);
        try
        {
            __result.prepare(__getSysNotify_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Build or send failures are stored on the result, not thrown.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Waits for the getSysNotify reply and decodes it, or throws KKException or
     * UnknownUserException.
     */
    public void end_getSysNotify(GetSysNotifyResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __getSysNotify_name);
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
            respMsg.value = new GetSysNotifyResponse();
            // Decodes into a freshly created GetSysNotifyResponse.
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Buffers are returned whether decoding succeeded or threw.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Static completion helper for lambda-style getSysNotify calls.
     */
    public static void __getSysNotify_completed(Ice.TwowayCallbackArg1UE<GetSysNotifyResponse> __cb, Ice.AsyncResult __result)
    {
        KK.SystemStatPrx __proxy = (KK.SystemStatPrx)__result.getProxy();
        KK.GetSysNotifyResponseHolder respMsg = new KK.GetSysNotifyResponseHolder();
        try
        {
            __proxy.end_getSysNotify(respMsg, __result);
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
        // Only reached when end_ finished without an exception.
        __cb.response(respMsg.value);
    }

    /**
     * Wire name of getSysNotifyUnRead; keep the casing as it stands, since the server matches it
     * exactly.
     */
    private static final String __getSysNotifyUnRead_name = "getSysNotifyUnRead";

    /**
     * Blocking getSysNotifyUnRead; the decoded GetSysNotifyUnReadResponse is left in the holder.
     */
    public void getSysNotifyUnRead(GetSysNotifyUnReadRequest reqMsg, GetSysNotifyUnReadResponseHolder respMsg)
        throws KKException
    {
        getSysNotifyUnRead(reqMsg, respMsg, null, false);
    }

    public void getSysNotifyUnRead(GetSysNotifyUnReadRequest reqMsg, GetSysNotifyUnReadResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        getSysNotifyUnRead(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Twoway check, then a synchronous begin_ passed straight to end_.
     */
    private void getSysNotifyUnRead(GetSysNotifyUnReadRequest reqMsg, GetSysNotifyUnReadResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__getSysNotifyUnRead_name);
        end_getSysNotifyUnRead(respMsg,
                               begin_getSysNotifyUnRead(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Non-blocking start; collect it with end_getSysNotifyUnRead.
     */
    public Ice.AsyncResult begin_getSysNotifyUnRead(GetSysNotifyUnReadRequest reqMsg)
    {
        return begin_getSysNotifyUnRead(reqMsg, null, false, false, null);
    }

    public Ice.AsyncResult begin_getSysNotifyUnRead(GetSysNotifyUnReadRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_getSysNotifyUnRead(reqMsg, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_getSysNotifyUnRead(GetSysNotifyUnReadRequest reqMsg, Ice.Callback __cb)
    {
        return begin_getSysNotifyUnRead(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getSysNotifyUnRead(GetSysNotifyUnReadRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getSysNotifyUnRead(reqMsg, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_getSysNotifyUnRead(GetSysNotifyUnReadRequest reqMsg, Callback_SystemStat_getSysNotifyUnRead __cb)
    {
        return begin_getSysNotifyUnRead(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getSysNotifyUnRead(GetSysNotifyUnReadRequest reqMsg, java.util.Map<String, String> __ctx, Callback_SystemStat_getSysNotifyUnRead __cb)
    {
        return begin_getSysNotifyUnRead(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Lambda-style start whose response handler receives a GetSysNotifyUnReadResponse.
     */
    public Ice.AsyncResult begin_getSysNotifyUnRead(GetSysNotifyUnReadRequest reqMsg, IceInternal.Functional_GenericCallback1<GetSysNotifyUnReadResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getSysNotifyUnRead(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getSysNotifyUnRead(GetSysNotifyUnReadRequest reqMsg, IceInternal.Functional_GenericCallback1<GetSysNotifyUnReadResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getSysNotifyUnRead(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_getSysNotifyUnRead(GetSysNotifyUnReadRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetSysNotifyUnReadResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getSysNotifyUnRead(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getSysNotifyUnRead(GetSysNotifyUnReadRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetSysNotifyUnReadResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getSysNotifyUnRead(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * The adapter routes completion to __getSysNotifyUnRead_completed.
     */
    private Ice.AsyncResult begin_getSysNotifyUnRead(GetSysNotifyUnReadRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<GetSysNotifyUnReadResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getSysNotifyUnRead(reqMsg, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<GetSysNotifyUnReadResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                public final void __completed(Ice.AsyncResult __result)
                {
                    SystemStatPrxHelper.__getSysNotifyUnRead_completed(this, __result);
                }
            });
    }

    /**
     * Builds and invokes the getSysNotifyUnRead request with reqMsg as its only parameter.
     */
    private Ice.AsyncResult begin_getSysNotifyUnRead(GetSysNotifyUnReadRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__getSysNotifyUnRead_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getSysNotifyUnRead_name, __cb);
        try
        {
            __result.prepare(__getSysNotifyUnRead_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Errors during building or sending end up on the result.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Waits for and decodes the getSysNotifyUnRead reply, passing KKException through and wrapping
     * other user exceptions.
     */
    public void end_getSysNotifyUnRead(GetSysNotifyUnReadResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __getSysNotifyUnRead_name);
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
            respMsg.value = new GetSysNotifyUnReadResponse();
            // Fills a new GetSysNotifyUnReadResponse from the reply.
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Returns the message buffers to the runtime.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Static completion helper for lambda-style getSysNotifyUnRead calls.
     */
    public static void __getSysNotifyUnRead_completed(Ice.TwowayCallbackArg1UE<GetSysNotifyUnReadResponse> __cb, Ice.AsyncResult __result)
    {
        KK.SystemStatPrx __proxy = (KK.SystemStatPrx)__result.getProxy();
        KK.GetSysNotifyUnReadResponseHolder respMsg = new KK.GetSysNotifyUnReadResponseHolder();
        try
        {
            __proxy.end_getSysNotifyUnRead(respMsg, __result);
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
        // Reached only on a normal, fully decoded reply.
        __cb.response(respMsg.value);
    }

    /**
     * Wire name of notifyAppAction, the first of the operations with no result and no declared
     * user exception.
     */
    private static final String __notifyAppAction_name = "notifyAppAction";

    /**
     * Blocking notifyAppAction with no context. There is no holder and no throws clause, because
     * the operation returns nothing and declares no user exception.
     */
    public void notifyAppAction(String appid, AppAction action, int arg)
    {
        notifyAppAction(appid, action, arg, null, false);
    }

    public void notifyAppAction(String appid, AppAction action, int arg, java.util.Map<String, String> __ctx)
    {
        notifyAppAction(appid, action, arg, __ctx, true);
    }

    /**
     * Unlike the request/response operations, there is no __checkTwowayOnly here. Without a reply
     * to wait for, the call also works on a oneway proxy, and end_ then returns once the request
     * is sent.
     */
    private void notifyAppAction(String appid, AppAction action, int arg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        end_notifyAppAction(begin_notifyAppAction(appid, action, arg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Non-blocking start; end_notifyAppAction on the returned result waits for completion and
     * throws any Ice failure.
     */
    public Ice.AsyncResult begin_notifyAppAction(String appid, AppAction action, int arg)
    {
        return begin_notifyAppAction(appid, action, arg, null, false, false, null);
    }

    public Ice.AsyncResult begin_notifyAppAction(String appid, AppAction action, int arg, java.util.Map<String, String> __ctx)
    {
        return begin_notifyAppAction(appid, action, arg, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_notifyAppAction(String appid, AppAction action, int arg, Ice.Callback __cb)
    {
        return begin_notifyAppAction(appid, action, arg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_notifyAppAction(String appid, AppAction action, int arg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_notifyAppAction(appid, action, arg, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_notifyAppAction(String appid, AppAction action, int arg, Callback_SystemStat_notifyAppAction __cb)
    {
        return begin_notifyAppAction(appid, action, arg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_notifyAppAction(String appid, AppAction action, int arg, java.util.Map<String, String> __ctx, Callback_SystemStat_notifyAppAction __cb)
    {
        return begin_notifyAppAction(appid, action, arg, __ctx, true, false, __cb);
    }

    /**
     * Lambda-style start. It takes a void response handler and a general exception handler, with
     * no user-exception handler since none is declared.
     */
    public Ice.AsyncResult begin_notifyAppAction(String appid, AppAction action, int arg, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_notifyAppAction(appid, action, arg, null, false, false, __responseCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_notifyAppAction(String appid, AppAction action, int arg, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_notifyAppAction(appid, action, arg, null, false, false, __responseCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_notifyAppAction(String appid, AppAction action, int arg, java.util.Map<String, String> __ctx, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_notifyAppAction(appid, action, arg, __ctx, true, false, __responseCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_notifyAppAction(String appid, AppAction action, int arg, java.util.Map<String, String> __ctx, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_notifyAppAction(appid, action, arg, __ctx, true, false, __responseCb, __exceptionCb, __sentCb);
    }

    /**
     * Wraps the handlers in a Functional_OnewayCallback, which needs no static decode step because
     * there is no return value to read.
     */
    private Ice.AsyncResult begin_notifyAppAction(String appid, AppAction action, int arg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_notifyAppAction(appid, action, arg, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_OnewayCallback(__responseCb, __exceptionCb, __sentCb));
    }

    /**
     * Builds and sends notifyAppAction. It has no twoway check, and the three arguments are
     * written directly instead of as one request struct.
     */
    private Ice.AsyncResult begin_notifyAppAction(String appid, AppAction action, int arg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__notifyAppAction_name, __cb);
        try
        {
            __result.prepare(__notifyAppAction_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // The arguments are written in order (appid string, action enum, arg int); the server
            // reads them in the same order, so reordering these lines breaks every call.
            __os.writeString(appid);
            // The enum writes its own encoding; a null action throws NullPointerException, which
            // is not an Ice.Exception and escapes the catch below.
            action.__write(__os);
            __os.writeInt(arg);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // An Ice failure while writing or sending is stored on the result and reported by end_
            // or the exception handler.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Finishes a notifyAppAction call through the base class __end, which checks that the result
     * belongs to this operation, waits, and throws any failure; there is nothing to decode.
     */
    public void end_notifyAppAction(Ice.AsyncResult __iresult)
    {
        __end(__iresult, __notifyAppAction_name);
    }

    /**
     * Wire name of notifyDeviceControl, a void operation with no declared user exception.
     */
    private static final String __notifyDeviceControl_name = "notifyDeviceControl";

    /**
     * Blocking notifyDeviceControl; returns once end_ has finished with the result.
     */
    public void notifyDeviceControl(String device, DeviceAction action)
    {
        notifyDeviceControl(device, action, null, false);
    }

    public void notifyDeviceControl(String device, DeviceAction action, java.util.Map<String, String> __ctx)
    {
        notifyDeviceControl(device, action, __ctx, true);
    }

    /**
     * No twoway check, so a oneway proxy may carry this call.
     */
    private void notifyDeviceControl(String device, DeviceAction action, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        end_notifyDeviceControl(begin_notifyDeviceControl(device, action, __ctx, __explicitCtx, true, null));
    }

    /**
     * Non-blocking start; finish it with end_notifyDeviceControl.
     */
    public Ice.AsyncResult begin_notifyDeviceControl(String device, DeviceAction action)
    {
        return begin_notifyDeviceControl(device, action, null, false, false, null);
    }

    public Ice.AsyncResult begin_notifyDeviceControl(String device, DeviceAction action, java.util.Map<String, String> __ctx)
    {
        return begin_notifyDeviceControl(device, action, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_notifyDeviceControl(String device, DeviceAction action, Ice.Callback __cb)
    {
        return begin_notifyDeviceControl(device, action, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_notifyDeviceControl(String device, DeviceAction action, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_notifyDeviceControl(device, action, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_notifyDeviceControl(String device, DeviceAction action, Callback_SystemStat_notifyDeviceControl __cb)
    {
        return begin_notifyDeviceControl(device, action, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_notifyDeviceControl(String device, DeviceAction action, java.util.Map<String, String> __ctx, Callback_SystemStat_notifyDeviceControl __cb)
    {
        return begin_notifyDeviceControl(device, action, __ctx, true, false, __cb);
    }

    /**
     * Lambda-style start with a void response handler and an exception handler.
     */
    public Ice.AsyncResult begin_notifyDeviceControl(String device, DeviceAction action, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_notifyDeviceControl(device, action, null, false, false, __responseCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_notifyDeviceControl(String device, DeviceAction action, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_notifyDeviceControl(device, action, null, false, false, __responseCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_notifyDeviceControl(String device, DeviceAction action, java.util.Map<String, String> __ctx, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_notifyDeviceControl(device, action, __ctx, true, false, __responseCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_notifyDeviceControl(String device, DeviceAction action, java.util.Map<String, String> __ctx, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_notifyDeviceControl(device, action, __ctx, true, false, __responseCb, __exceptionCb, __sentCb);
    }

    /**
     * Wraps the handlers in a Functional_OnewayCallback, since there is no reply value to decode.
     */
    private Ice.AsyncResult begin_notifyDeviceControl(String device, DeviceAction action, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_notifyDeviceControl(device, action, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_OnewayCallback(__responseCb, __exceptionCb, __sentCb));
    }

    /**
     * Writes the device string and then the DeviceAction enum, in the order the server reads them,
     * and sends the request.
     */
    private Ice.AsyncResult begin_notifyDeviceControl(String device, DeviceAction action, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__notifyDeviceControl_name, __cb);
        try
        {
            __result.prepare(__notifyDeviceControl_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            __os.writeString(device);
            // The DeviceAction enum writes itself; a null action fails here with
            // NullPointerException rather than an Ice.Exception.
            action.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Ice failures are stored on the result for end_ or the exception handler.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Waits through __end and throws any failure; the operation has no out value.
     */
    public void end_notifyDeviceControl(Ice.AsyncResult __iresult)
    {
        __end(__iresult, __notifyDeviceControl_name);
    }

    /**
     * Wire name of notifyMsgPush.
     */
    private static final String __notifyMsgPush_name = "notifyMsgPush";

    /**
     * Blocking notifyMsgPush sending an app id and an int count; nothing is returned.
     */
    public void notifyMsgPush(String appid, int users)
    {
        notifyMsgPush(appid, users, null, false);
    }

    public void notifyMsgPush(String appid, int users, java.util.Map<String, String> __ctx)
    {
        notifyMsgPush(appid, users, __ctx, true);
    }

    /**
     * Has no twoway check, like the other notify operations.
     */
    private void notifyMsgPush(String appid, int users, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        end_notifyMsgPush(begin_notifyMsgPush(appid, users, __ctx, __explicitCtx, true, null));
    }

    /**
     * Non-blocking start; pair it with end_notifyMsgPush.
     */
    public Ice.AsyncResult begin_notifyMsgPush(String appid, int users)
    {
        return begin_notifyMsgPush(appid, users, null, false, false, null);
    }

    public Ice.AsyncResult begin_notifyMsgPush(String appid, int users, java.util.Map<String, String> __ctx)
    {
        return begin_notifyMsgPush(appid, users, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_notifyMsgPush(String appid, int users, Ice.Callback __cb)
    {
        return begin_notifyMsgPush(appid, users, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_notifyMsgPush(String appid, int users, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_notifyMsgPush(appid, users, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_notifyMsgPush(String appid, int users, Callback_SystemStat_notifyMsgPush __cb)
    {
        return begin_notifyMsgPush(appid, users, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_notifyMsgPush(String appid, int users, java.util.Map<String, String> __ctx, Callback_SystemStat_notifyMsgPush __cb)
    {
        return begin_notifyMsgPush(appid, users, __ctx, true, false, __cb);
    }

    /**
     * Lambda-style start with void response and exception handlers.
     */
    public Ice.AsyncResult begin_notifyMsgPush(String appid, int users, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_notifyMsgPush(appid, users, null, false, false, __responseCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_notifyMsgPush(String appid, int users, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_notifyMsgPush(appid, users, null, false, false, __responseCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_notifyMsgPush(String appid, int users, java.util.Map<String, String> __ctx, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_notifyMsgPush(appid, users, __ctx, true, false, __responseCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_notifyMsgPush(String appid, int users, java.util.Map<String, String> __ctx, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_notifyMsgPush(appid, users, __ctx, true, false, __responseCb, __exceptionCb, __sentCb);
    }

    /**
     * Adapts the handlers to a Functional_OnewayCallback.
     */
    private Ice.AsyncResult begin_notifyMsgPush(String appid, int users, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_notifyMsgPush(appid, users, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_OnewayCallback(__responseCb, __exceptionCb, __sentCb));
    }

    /**
     * Writes appid then users as the whole parameter list and sends the request.
     */
    private Ice.AsyncResult begin_notifyMsgPush(String appid, int users, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__notifyMsgPush_name, __cb);
        try
        {
            __result.prepare(__notifyMsgPush_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            __os.writeString(appid);
            // A fixed-size int written after the string; the server must read the two in this
            // order.
            __os.writeInt(users);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Send or marshal failures are recorded on the result.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Waits for completion through __end; there is no value to decode.
     */
    public void end_notifyMsgPush(Ice.AsyncResult __iresult)
    {
        __end(__iresult, __notifyMsgPush_name);
    }

    /**
     * Wire name of notifyMsgReport.
     */
    private static final String __notifyMsgReport_name = "notifyMsgReport";

    /**
     * Blocking notifyMsgReport sending an app id, an AcceptType and an int; nothing is returned.
     */
    public void notifyMsgReport(String appid, AcceptType type, int arg)
    {
        notifyMsgReport(appid, type, arg, null, false);
    }

    public void notifyMsgReport(String appid, AcceptType type, int arg, java.util.Map<String, String> __ctx)
    {
        notifyMsgReport(appid, type, arg, __ctx, true);
    }

    /**
     * No twoway check, so this call may also go through a oneway proxy.
     */
    private void notifyMsgReport(String appid, AcceptType type, int arg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        end_notifyMsgReport(begin_notifyMsgReport(appid, type, arg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Non-blocking start; finish it with end_notifyMsgReport.
     */
    public Ice.AsyncResult begin_notifyMsgReport(String appid, AcceptType type, int arg)
    {
        return begin_notifyMsgReport(appid, type, arg, null, false, false, null);
    }

    public Ice.AsyncResult begin_notifyMsgReport(String appid, AcceptType type, int arg, java.util.Map<String, String> __ctx)
    {
        return begin_notifyMsgReport(appid, type, arg, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_notifyMsgReport(String appid, AcceptType type, int arg, Ice.Callback __cb)
    {
        return begin_notifyMsgReport(appid, type, arg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_notifyMsgReport(String appid, AcceptType type, int arg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_notifyMsgReport(appid, type, arg, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_notifyMsgReport(String appid, AcceptType type, int arg, Callback_SystemStat_notifyMsgReport __cb)
    {
        return begin_notifyMsgReport(appid, type, arg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_notifyMsgReport(String appid, AcceptType type, int arg, java.util.Map<String, String> __ctx, Callback_SystemStat_notifyMsgReport __cb)
    {
        return begin_notifyMsgReport(appid, type, arg, __ctx, true, false, __cb);
    }

    /**
     * Lambda-style start with void response and exception handlers.
     */
    public Ice.AsyncResult begin_notifyMsgReport(String appid, AcceptType type, int arg, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_notifyMsgReport(appid, type, arg, null, false, false, __responseCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_notifyMsgReport(String appid, AcceptType type, int arg, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_notifyMsgReport(appid, type, arg, null, false, false, __responseCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_notifyMsgReport(String appid, AcceptType type, int arg, java.util.Map<String, String> __ctx, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_notifyMsgReport(appid, type, arg, __ctx, true, false, __responseCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_notifyMsgReport(String appid, AcceptType type, int arg, java.util.Map<String, String> __ctx, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_notifyMsgReport(appid, type, arg, __ctx, true, false, __responseCb, __exceptionCb, __sentCb);
    }

    /**
     * Wraps the handlers in a Functional_OnewayCallback.
     */
    private Ice.AsyncResult begin_notifyMsgReport(String appid, AcceptType type, int arg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_notifyMsgReport(appid, type, arg, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_OnewayCallback(__responseCb, __exceptionCb, __sentCb));
    }

    /**
     * Writes appid, type and arg in that order and invokes the request.
     */
    private Ice.AsyncResult begin_notifyMsgReport(String appid, AcceptType type, int arg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__notifyMsgReport_name, __cb);
        try
        {
            __result.prepare(__notifyMsgReport_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            __os.writeString(appid);
            // The AcceptType enum writes itself between the string and the int; the order must
            // match the server's reading order.
            type.__write(__os);
            __os.writeInt(arg);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Ice failures are stored on the result and reported later.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Finishes the call through __end and throws any failure.
     */
    public void end_notifyMsgReport(Ice.AsyncResult __iresult)
    {
        __end(__iresult, __notifyMsgReport_name);
    }

    /**
     * Wire name of notifyUserLogin.
     */
    private static final String __notifyUserLogin_name = "notifyUserLogin";

    /**
     * Blocking notifyUserLogin, sending a single user string.
     */
    public void notifyUserLogin(String user)
    {
        notifyUserLogin(user, null, false);
    }

    public void notifyUserLogin(String user, java.util.Map<String, String> __ctx)
    {
        notifyUserLogin(user, __ctx, true);
    }

    /**
     * No twoway check; the call completes through end_ without reading a reply value.
     */
    private void notifyUserLogin(String user, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        end_notifyUserLogin(begin_notifyUserLogin(user, __ctx, __explicitCtx, true, null));
    }

    /**
     * Non-blocking start; pair it with end_notifyUserLogin.
     */
    public Ice.AsyncResult begin_notifyUserLogin(String user)
    {
        return begin_notifyUserLogin(user, null, false, false, null);
    }

    public Ice.AsyncResult begin_notifyUserLogin(String user, java.util.Map<String, String> __ctx)
    {
        return begin_notifyUserLogin(user, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_notifyUserLogin(String user, Ice.Callback __cb)
    {
        return begin_notifyUserLogin(user, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_notifyUserLogin(String user, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_notifyUserLogin(user, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_notifyUserLogin(String user, Callback_SystemStat_notifyUserLogin __cb)
    {
        return begin_notifyUserLogin(user, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_notifyUserLogin(String user, java.util.Map<String, String> __ctx, Callback_SystemStat_notifyUserLogin __cb)
    {
        return begin_notifyUserLogin(user, __ctx, true, false, __cb);
    }

    /**
     * Lambda-style start with void response and exception handlers.
     */
    public Ice.AsyncResult begin_notifyUserLogin(String user, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_notifyUserLogin(user, null, false, false, __responseCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_notifyUserLogin(String user, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_notifyUserLogin(user, null, false, false, __responseCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_notifyUserLogin(String user, java.util.Map<String, String> __ctx, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_notifyUserLogin(user, __ctx, true, false, __responseCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_notifyUserLogin(String user, java.util.Map<String, String> __ctx, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_notifyUserLogin(user, __ctx, true, false, __responseCb, __exceptionCb, __sentCb);
    }

    /**
     * Adapts the handlers to a Functional_OnewayCallback.
     */
    private Ice.AsyncResult begin_notifyUserLogin(String user, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_notifyUserLogin(user, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_OnewayCallback(__responseCb, __exceptionCb, __sentCb));
    }

    /**
     * Sends notifyUserLogin with user as its only parameter.
     */
    private Ice.AsyncResult begin_notifyUserLogin(String user, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__notifyUserLogin_name, __cb);
        try
        {
            __result.prepare(__notifyUserLogin_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // The only parameter in the encapsulation.
            __os.writeString(user);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Failures are kept on the result rather than thrown from begin_.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Finishes through __end; any failure is thrown here.
     */
    public void end_notifyUserLogin(Ice.AsyncResult __iresult)
    {
        __end(__iresult, __notifyUserLogin_name);
    }

    /**
     * Wire name of notifyUserLogout; its parameters match notifyUserLogin, but the server
     * dispatches on this name.
     */
    private static final String __notifyUserLogout_name = "notifyUserLogout";

    /**
     * Blocking notifyUserLogout, sending one user string.
     */
    public void notifyUserLogout(String user)
    {
        notifyUserLogout(user, null, false);
    }

    public void notifyUserLogout(String user, java.util.Map<String, String> __ctx)
    {
        notifyUserLogout(user, __ctx, true);
    }

    /**
     * No twoway check, like the other notify operations.
     */
    private void notifyUserLogout(String user, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        end_notifyUserLogout(begin_notifyUserLogout(user, __ctx, __explicitCtx, true, null));
    }

    /**
     * Non-blocking start; finish it with end_notifyUserLogout.
     */
    public Ice.AsyncResult begin_notifyUserLogout(String user)
    {
        return begin_notifyUserLogout(user, null, false, false, null);
    }

    public Ice.AsyncResult begin_notifyUserLogout(String user, java.util.Map<String, String> __ctx)
    {
        return begin_notifyUserLogout(user, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_notifyUserLogout(String user, Ice.Callback __cb)
    {
        return begin_notifyUserLogout(user, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_notifyUserLogout(String user, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_notifyUserLogout(user, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_notifyUserLogout(String user, Callback_SystemStat_notifyUserLogout __cb)
    {
        return begin_notifyUserLogout(user, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_notifyUserLogout(String user, java.util.Map<String, String> __ctx, Callback_SystemStat_notifyUserLogout __cb)
    {
        return begin_notifyUserLogout(user, __ctx, true, false, __cb);
    }

    /**
     * Lambda-style start with void response and exception handlers.
     */
    public Ice.AsyncResult begin_notifyUserLogout(String user, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_notifyUserLogout(user, null, false, false, __responseCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_notifyUserLogout(String user, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_notifyUserLogout(user, null, false, false, __responseCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_notifyUserLogout(String user, java.util.Map<String, String> __ctx, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_notifyUserLogout(user, __ctx, true, false, __responseCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_notifyUserLogout(String user, java.util.Map<String, String> __ctx, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_notifyUserLogout(user, __ctx, true, false, __responseCb, __exceptionCb, __sentCb);
    }

    /**
     * Adapts the handlers to a Functional_OnewayCallback.
     */
    private Ice.AsyncResult begin_notifyUserLogout(String user, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_notifyUserLogout(user, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_OnewayCallback(__responseCb, __exceptionCb, __sentCb));
    }

    /**
     * Sends notifyUserLogout with the user string as its only parameter.
     */
    private Ice.AsyncResult begin_notifyUserLogout(String user, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__notifyUserLogout_name, __cb);
        try
        {
            __result.prepare(__notifyUserLogout_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            __os.writeString(user);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Build or send failures go onto the result.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Waits through __end and throws any failure.
     */
    public void end_notifyUserLogout(Ice.AsyncResult __iresult)
    {
        __end(__iresult, __notifyUserLogout_name);
    }

    /**
     * Wire name of readSysNotify, the last request/response operation.
     */
    private static final String __readSysNotify_name = "readSysNotify";

    /**
     * Blocking readSysNotify; fills respMsg.value with a ReadSysNotifyResponse or throws
     * KKException.
     */
    public void readSysNotify(ReadSysNotifyRequest reqMsg, ReadSysNotifyResponseHolder respMsg)
        throws KKException
    {
        readSysNotify(reqMsg, respMsg, null, false);
    }

    public void readSysNotify(ReadSysNotifyRequest reqMsg, ReadSysNotifyResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        readSysNotify(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Twoway check first, because the holder can only be filled from a reply.
     */
    private void readSysNotify(ReadSysNotifyRequest reqMsg, ReadSysNotifyResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__readSysNotify_name);
        end_readSysNotify(respMsg,
                          begin_readSysNotify(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Non-blocking start; end_readSysNotify on the returned result reads the response.
     */
    public Ice.AsyncResult begin_readSysNotify(ReadSysNotifyRequest reqMsg)
    {
        return begin_readSysNotify(reqMsg, null, false, false, null);
    }

    public Ice.AsyncResult begin_readSysNotify(ReadSysNotifyRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_readSysNotify(reqMsg, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_readSysNotify(ReadSysNotifyRequest reqMsg, Ice.Callback __cb)
    {
        return begin_readSysNotify(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_readSysNotify(ReadSysNotifyRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_readSysNotify(reqMsg, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_readSysNotify(ReadSysNotifyRequest reqMsg, Callback_SystemStat_readSysNotify __cb)
    {
        return begin_readSysNotify(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_readSysNotify(ReadSysNotifyRequest reqMsg, java.util.Map<String, String> __ctx, Callback_SystemStat_readSysNotify __cb)
    {
        return begin_readSysNotify(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Lambda-style start with response, user-exception and general-exception handlers.
     */
    public Ice.AsyncResult begin_readSysNotify(ReadSysNotifyRequest reqMsg, IceInternal.Functional_GenericCallback1<ReadSysNotifyResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_readSysNotify(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_readSysNotify(ReadSysNotifyRequest reqMsg, IceInternal.Functional_GenericCallback1<ReadSysNotifyResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_readSysNotify(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_readSysNotify(ReadSysNotifyRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<ReadSysNotifyResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_readSysNotify(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_readSysNotify(ReadSysNotifyRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<ReadSysNotifyResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_readSysNotify(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * The adapter routes completion to __readSysNotify_completed.
     */
    private Ice.AsyncResult begin_readSysNotify(ReadSysNotifyRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<ReadSysNotifyResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_readSysNotify(reqMsg, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<ReadSysNotifyResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                public final void __completed(Ice.AsyncResult __result)
                {
                    SystemStatPrxHelper.__readSysNotify_completed(this, __result);
                }
            });
    }

    /**
     * Builds, writes and sends the readSysNotify request, rejecting non-twoway proxies first.
     */
    private Ice.AsyncResult begin_readSysNotify(ReadSysNotifyRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__readSysNotify_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__readSysNotify_name, __cb);
        try
        {
            __result.prepare(__readSysNotify_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Failures are recorded on the result and surface from end_ or through a handler.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Waits for and decodes the readSysNotify reply with the same exception sorting as the other
     * request/response operations.
     */
    public void end_readSysNotify(ReadSysNotifyResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __readSysNotify_name);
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
            respMsg.value = new ReadSysNotifyResponse();
            // Reads into a new ReadSysNotifyResponse, so nothing from earlier replies carries
            // over.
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
     * Static completion helper for lambda-style readSysNotify calls; it reports exactly one of
     * response or exception.
     */
    public static void __readSysNotify_completed(Ice.TwowayCallbackArg1UE<ReadSysNotifyResponse> __cb, Ice.AsyncResult __result)
    {
        KK.SystemStatPrx __proxy = (KK.SystemStatPrx)__result.getProxy();
        KK.ReadSysNotifyResponseHolder respMsg = new KK.ReadSysNotifyResponseHolder();
        try
        {
            __proxy.end_readSysNotify(respMsg, __result);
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
        // Called only when end_ returned normally.
        __cb.response(respMsg.value);
    }

    /**
     * Checked cast: asks the target object whether it supports ::KK::SystemStat, a remote call,
     * and returns a typed proxy if so or null if not.
     */
    public static KK.SystemStatPrx checkedCast(Ice.ObjectPrx __obj)
    {
        return checkedCastImpl(__obj, ice_staticId(), KK.SystemStatPrx.class, KK.SystemStatPrxHelper.class);
    }

    /**
     * Same remote type check, sending the given context with it.
     */
    public static KK.SystemStatPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        return checkedCastImpl(__obj, __ctx, ice_staticId(), KK.SystemStatPrx.class, KK.SystemStatPrxHelper.class);
    }

    /**
     * Checked cast to the named facet of the target object; null results when the facet does not
     * implement the interface.
     */
    public static KK.SystemStatPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        return checkedCastImpl(__obj, __facet, ice_staticId(), KK.SystemStatPrx.class, KK.SystemStatPrxHelper.class);
    }

    public static KK.SystemStatPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        return checkedCastImpl(__obj, __facet, __ctx, ice_staticId(), KK.SystemStatPrx.class, KK.SystemStatPrxHelper.class);
    }

    /**
     * Unchecked cast: builds a typed proxy without contacting the object, so a wrong type only
     * shows up when an operation fails.
     */
    public static KK.SystemStatPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        return uncheckedCastImpl(__obj, KK.SystemStatPrx.class, KK.SystemStatPrxHelper.class);
    }

    /**
     * Unchecked cast to the given facet, again without any remote call.
     */
    public static KK.SystemStatPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        return uncheckedCastImpl(__obj, __facet, KK.SystemStatPrx.class, KK.SystemStatPrxHelper.class);
    }

    /**
     * Type ids this proxy claims, in the order ice_staticId relies on; index 1 is this interface's
     * own id.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::KK::SystemStat"
    };

    /**
     * Returns this interface's id; the checked casts pass it to the remote type check.
     */
    public static String ice_staticId()
    {
        return __ids[1];
    }

    /**
     * Writes the proxy, or a null proxy, onto the stream.
     */
    public static void __write(IceInternal.BasicStream __os, SystemStatPrx v)
    {
        __os.writeProxy(v);
    }

    /**
     * Reads a proxy from the stream and returns a typed SystemStatPrxHelper that copies its
     * settings; a null proxy on the stream gives null.
     */
    public static SystemStatPrx __read(IceInternal.BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            SystemStatPrxHelper result = new SystemStatPrxHelper();
            // Copies the read proxy's reference into the new helper, so the typed proxy targets
            // the same object with the same settings.
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    /**
     * Fixed Java serialization version id for this class.
     */
    public static final long serialVersionUID = 0L;
}
