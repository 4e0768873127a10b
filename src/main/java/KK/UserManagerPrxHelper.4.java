package KK;

import Ice.AsyncResult;
import Ice.Callback;
import Ice.FormatType;
import Ice.ObjectPrxHelperBase;
import Ice.OperationMode;
import Ice.TwowayCallbackArg1UE;
import Ice.UserException;

import IceInternal.BasicStream;
import IceInternal.CallbackBase;
import IceInternal.Functional_BoolCallback;
import IceInternal.Functional_GenericCallback1;
import IceInternal.Functional_TwowayCallbackArg1UE;
import IceInternal.OutgoingAsync;

/**
 * Client proxy for the UserManager operations. Each operation has the same layers: public
 * synchronous methods, public begin_ overloads that differ only in context and callback form, one
 * private begin_ that marshals and sends, an end_ that waits and unmarshals, and a static
 * completion helper for callbacks. The operation name string must be the same in every layer of
 * one operation, because it goes on the wire and is also used to match an AsyncResult to its end_
 * call.
 */
public final class UserManagerPrxHelper extends ObjectPrxHelperBase implements UserManagerPrx
{

    /**
     * Marshals and sends getUserState. Any Ice exception raised while preparing, writing or
     * sending is stored in the returned result rather than thrown, so the caller always gets an
     * AsyncResult and sees the failure at end_getUserState or in the callback.
     */
    private AsyncResult begin_getUserState(GetUserStateRequest reqMsg, java.util.Map<String, String> __ctx,
                                           boolean __explicitCtx, boolean __synchronous, CallbackBase __cb)
    {
        // The operation returns a response, so a proxy that cannot carry a reply is rejected
        // before any request state is built.
        __checkAsyncTwowayOnly("getUserState");
        OutgoingAsync __result = getOutgoingAsync("getUserState", __cb);
        try
        {
            // The request header must be prepared before the parameters are written. The order
            // prepare, startWriteParams, write, endWriteParams, invoke must stay as is, since each
            // step builds on the stream state left by the one before.
            __result.prepare("getUserState", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Marks the result as failed with this exception, so waiting on it ends at once and
            // rethrows there.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Completion method for getUserState
     * @param respMsg (return value and out parameters)
     * Input param: __iresult (returned by begin_ operation call)
     * @throws KKException KKException
     **/
    @Override
    public void end_getUserState(GetUserStateResponseHolder respMsg, AsyncResult __iresult)
        throws KKException
    {
        // Confirms the result belongs to this proxy and to the getUserState operation. A result
        // from a different operation or proxy is rejected here instead of having its reply read
        // with the wrong type.
        OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "getUserState");
        try
        {
            // A false return means the reply holds a user exception instead of the response, so
            // the parameters are not read.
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
                    // Any other user exception cannot pass through the declared signature. It is
                    // wrapped with its Ice type id kept, so the caller can still tell which
                    // exception the server sent.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            BasicStream __is = __result.startReadParams();
            // The holder always gets a new object, and whatever the caller put in it before is
            // dropped. If reading throws partway, the holder keeps this partly filled object.
            respMsg.value = new GetUserStateResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            // Runs on success, on a user exception and on a read failure, so the message buffers
            // are handed back on every path.
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion callback: finishes getUserState and passes the response or exception to __cb
     * Input param: __cb (completion object)
     * Input param: __result (returned by begin_ operation call)
     **/
    public static void __getUserState_completed(TwowayCallbackArg1UE<GetUserStateResponse> __cb, AsyncResult __result)
    {
        // The cast holds because this helper is only wired to results started by begin_ methods of
        // this class, whose proxy is a UserManagerPrx.
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        // A fresh holder per completion keeps replies of concurrent calls apart.
        GetUserStateResponseHolder respMsg = new GetUserStateResponseHolder();
        try
        {
            __proxy.end_getUserState(respMsg, __result);
        }
        catch(Ice.UserException __ex)
        {
            // Each catch hands the exception to the callback and returns, so exactly one of
            // exception or response is called for each completion.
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
        // Reached only when end_getUserState returned normally, so the value has been fully read.
        __cb.response(respMsg.value);
    }

    /**
     * Synchronous method getUserStateAndSubscribe
     * @param reqMsg
     * Input param: reqMsg
     * @param respMsg (return value and out parameters)
     * @throws KKException KKException
     **/
    @Override
    public void getUserStateAndSubscribe(GetUserStateRequest reqMsg, GetUserStateCResponseHolder respMsg)
        throws KKException
    {
        // A null context with explicitCtx false tells the runtime to use the proxy's default
        // context.
        getUserStateAndSubscribe(reqMsg, respMsg, null, false);
    }

    /**
     * Synchronous method getUserStateAndSubscribe
     * @param reqMsg
     * Input param: reqMsg
     * Input param: __ctx (optional request context, use null if not desired)
     * @param respMsg (return value and out parameters)
     * @throws KKException KKException
     **/
    @Override
    public void getUserStateAndSubscribe(GetUserStateRequest reqMsg, GetUserStateCResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        // explicitCtx is true even when the map passed is null, so the map given here is used in
        // place of the proxy's default context.
        getUserStateAndSubscribe(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Shared body of both synchronous getUserStateAndSubscribe forms.
     */
    private void getUserStateAndSubscribe(GetUserStateRequest reqMsg, GetUserStateCResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Fails fast on a proxy that cannot carry a reply, before a request is started.
        __checkTwowayOnly("getUserStateAndSubscribe");
        // begin_ runs with the synchronous flag set and no callback, and end_ then blocks until
        // the reply or a failure arrives. Any KKException or Ice exception from end_ propagates to
        // the caller.
        end_getUserStateAndSubscribe(respMsg, begin_getUserStateAndSubscribe(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous method getUserStateAndSubscribe
     * @param reqMsg
     * Input param: reqMsg
     * @return AsyncResult object
     */
    @Override
    public AsyncResult begin_getUserStateAndSubscribe(GetUserStateRequest reqMsg)
    {
        // Overloads without a context pass null with explicitCtx false. Overloads with a context
        // pass true. None of the public forms set the synchronous flag.
        return begin_getUserStateAndSubscribe(reqMsg, null, false, false, null);
    }

    /**
     * Asynchronous method getUserStateAndSubscribe
     * @param reqMsg
     * Input param: reqMsg
     * @param __ctx (optional request context, use null if not desired)
     * @return AsyncResult object
     */
    @Override
    public AsyncResult begin_getUserStateAndSubscribe(GetUserStateRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_getUserStateAndSubscribe(reqMsg, __ctx, true, false, null);
    }

    /**
     * Asynchronous method getUserStateAndSubscribe
     * @param reqMsg
     * Input param: reqMsg
     * @param __cb (callback object)
     * @return AsyncResult object
     */
    @Override
    public AsyncResult begin_getUserStateAndSubscribe(GetUserStateRequest reqMsg, Callback __cb)
    {
        return begin_getUserStateAndSubscribe(reqMsg, null, false, false, __cb);
    }

    /**
     * Asynchronous method getUserStateAndSubscribe
     * @param reqMsg
     * Input param: reqMsg
     * @param __ctx (optional request context, use null if not desired)
     * @param __cb (callback object)
     * @return AsyncResult object
     */
    @Override
    public AsyncResult begin_getUserStateAndSubscribe(GetUserStateRequest reqMsg, java.util.Map<String, String> __ctx, Callback __cb)
    {
        return begin_getUserStateAndSubscribe(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Asynchronous method getUserStateAndSubscribe
     * @param reqMsg
     * Input param: reqMsg
     * @param __cb (callback object)
     * @return AsyncResult object
     */
    @Override
    public AsyncResult begin_getUserStateAndSubscribe(GetUserStateRequest reqMsg, Callback_UserManager_getUserStateAndSubscribe __cb)
    {
        return begin_getUserStateAndSubscribe(reqMsg, null, false, false, __cb);
    }

    /**
     * Asynchronous method getUserStateAndSubscribe
     * @param reqMsg
     * Input param: reqMsg
     * @param __ctx (optional request context, use null if not desired)
     * @param __cb (callback object)
     * @return AsyncResult object
     */
    @Override
    public AsyncResult begin_getUserStateAndSubscribe(GetUserStateRequest reqMsg, java.util.Map<String, String> __ctx, Callback_UserManager_getUserStateAndSubscribe __cb)
    {
        return begin_getUserStateAndSubscribe(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Asynchronous method getUserStateAndSubscribe
     * @param reqMsg
     * Input param: reqMsg
     * @param __responseCb generic callback called upon successful completion of a remote operation
     * @param __userExceptionCb generic callback called in case of a user exception response
     * @param __exceptionCb generic callback called in case of an Ice exception
     * @return AsyncResult object
     */
    @Override
    public AsyncResult begin_getUserStateAndSubscribe(GetUserStateRequest reqMsg, final Functional_GenericCallback1<GetUserStateCResponse> __responseCb, final Functional_GenericCallback1<UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        // The three-callback form passes a null sent callback. The form with __sentCb forwards it.
        return begin_getUserStateAndSubscribe(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    /**
     * Asynchronous method getUserStateAndSubscribe
     * @param reqMsg
     * Input param: reqMsg
     * @param __responseCb generic callback called upon successful completion of a remote operation
     * @param __userExceptionCb generic callback called in case of a user exception response
     * @param __exceptionCb generic callback called in case of an Ice exception
     * @param __sentCb generic callback called when the request has been sent
     * @return AsyncResult object
     */
    @Override
    public AsyncResult begin_getUserStateAndSubscribe(GetUserStateRequest reqMsg, final Functional_GenericCallback1<GetUserStateCResponse> __responseCb, final Functional_GenericCallback1<UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb)
    {
        return begin_getUserStateAndSubscribe(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Asynchronous method getUserStateAndSubscribe
     * @param reqMsg
     * Input param: reqMsg
     * @param __ctx (optional request context, use null if not desired)
     * @param __responseCb generic callback called upon successful completion of a remote operation
     * @param __userExceptionCb generic callback called in case of a user exception response
     * @param __exceptionCb generic callback called in case of an Ice exception
     * @return AsyncResult object
     */
    @Override
    public AsyncResult begin_getUserStateAndSubscribe(GetUserStateRequest reqMsg, java.util.Map<String, String> __ctx, final Functional_GenericCallback1<GetUserStateCResponse> __responseCb, final Functional_GenericCallback1<UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getUserStateAndSubscribe(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    /**
     * Asynchronous method getUserStateAndSubscribe
     * @param reqMsg
     * Input param: reqMsg
     * @param __ctx (optional request context, use null if not desired)
     * @param __responseCb generic callback called upon successful completion of a remote operation
     * @param __userExceptionCb generic callback called in case of a user exception response
     * @param __exceptionCb generic callback called in case of an Ice exception
     * @param __sentCb generic callback called when the request has been sent
     * @return AsyncResult object
     */
    @Override
    public AsyncResult begin_getUserStateAndSubscribe(GetUserStateRequest reqMsg, java.util.Map<String, String> __ctx, final Functional_GenericCallback1<GetUserStateCResponse> __responseCb, final Functional_GenericCallback1<UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb)
    {
        return begin_getUserStateAndSubscribe(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Wraps the separate response, user-exception, exception and sent callbacks in one callback
     * object, so the lambda forms share the same send path as the Callback forms.
     */
    private AsyncResult begin_getUserStateAndSubscribe(GetUserStateRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, final Functional_GenericCallback1<GetUserStateCResponse> __responseCb, final Functional_GenericCallback1<UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb)
    {
        return begin_getUserStateAndSubscribe(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<GetUserStateCResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
           {
               @Override
               public final void __completed(AsyncResult __result)
               {
                   // Completion is routed through the static helper so that the reply is read by
                   // end_getUserStateAndSubscribe, the same code the synchronous path uses.
                   UserManagerPrxHelper.__getUserStateAndSubscribe_completed(this, __result);
               }
           });
    }

    /**
     * Marshals and sends getUserStateAndSubscribe. It takes the same request type as getUserState,
     * but it is a separate operation on the server, chosen only by the name string.
     */
    private AsyncResult begin_getUserStateAndSubscribe(GetUserStateRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("getUserStateAndSubscribe");
        OutgoingAsync __result = getOutgoingAsync("getUserStateAndSubscribe", __cb);
        try
        {
            // OperationMode.Normal marks the operation as not idempotent, which limits when the
            // runtime may resend it on its own after a connection failure.
            __result.prepare("getUserStateAndSubscribe", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // A failure while sending is kept in the result, so the same AsyncResult is returned
            // whether the send succeeded or not.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Completion method for getUserStateAndSubscribe
     * @param respMsg (return value and out parameters)
     * Input param: __iresult (returned by begin_ operation call)
     * @throws KKException KKException
     **/
    @Override
    public void end_getUserStateAndSubscribe(GetUserStateCResponseHolder respMsg, AsyncResult __iresult)
        throws KKException
    {
        // Only results started by begin_getUserStateAndSubscribe on this proxy pass this check.
        OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "getUserStateAndSubscribe");
        try
        {
            // A false return from the wait means the reply carries a user exception, and no
            // response parameters follow.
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
                catch(UserException __ex)
                {
                    // Undeclared user exceptions are wrapped, keeping their type id and the
                    // original as cause.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            BasicStream __is = __result.startReadParams();
            // The reply type is GetUserStateCResponse, the same type getUserStateC returns.
            // Anything the caller put in the holder earlier is replaced.
            respMsg.value = new GetUserStateCResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            // Buffers are released whether reading succeeded or threw.
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion callback: finishes getUserStateAndSubscribe and passes the response or exception to __cb
     * Input param: __cb (completion object)
     * Input param: __result (returned by begin_ operation call)
     **/
    public static void __getUserStateAndSubscribe_completed(TwowayCallbackArg1UE<GetUserStateCResponse> __cb, AsyncResult __result)
    {
        // Safe cast only for results created by this class's begin_getUserStateAndSubscribe.
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        GetUserStateCResponseHolder respMsg = new GetUserStateCResponseHolder();
        try
        {
            __proxy.end_getUserStateAndSubscribe(respMsg, __result);
        }
        catch(Ice.UserException __ex)
        {
            // Returning after each exception keeps response from also being called.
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
        // Runs only after a normal return from end_getUserStateAndSubscribe.
        __cb.response(respMsg.value);
    }

    /**
     * Synchronous method getUserStateC
     * @param reqMsg
     * Input param: reqMsg
     * @param respMsg (return value and out parameters)
     * @throws KKException KKException
     **/
    @Override
    public void getUserStateC(GetUserStateRequest reqMsg, GetUserStateCResponseHolder respMsg)
        throws KKException
    {
        getUserStateC(reqMsg, respMsg, null, false);
    }

    /**
     * Synchronous method getUserStateC
     * @param reqMsg
     * Input param: reqMsg
     * Input param: __ctx (optional request context, use null if not desired)
     * @param respMsg (return value and out parameters)
     * @throws KKException KKException
     **/
    @Override
    public void getUserStateC(GetUserStateRequest reqMsg, GetUserStateCResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        getUserStateC(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Shared body of both synchronous getUserStateC forms. It blocks until the reply or a failure
     * arrives.
     */
    private void getUserStateC(GetUserStateRequest reqMsg, GetUserStateCResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Rejects a proxy that cannot carry a reply before anything is sent.
        __checkTwowayOnly("getUserStateC");
        // A null callback with synchronous set to true means the reply is consumed here by
        // end_getUserStateC, not by a callback.
        end_getUserStateC(respMsg, begin_getUserStateC(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous method getUserStateC
     * @param reqMsg
     * Input param: reqMsg
     * @return AsyncResult object
     */
    @Override
    public AsyncResult begin_getUserStateC(GetUserStateRequest reqMsg)
    {
        // Forms without a context pass null with explicitCtx false. Forms with a context pass
        // true, even if the map is null.
        return begin_getUserStateC(reqMsg, null, false, false, null);
    }

    /**
     * Asynchronous method getUserStateC
     * @param reqMsg
     * Input param: reqMsg
     * @param __ctx (optional request context, use null if not desired)
     * @return AsyncResult object
     */
    @Override
    public AsyncResult begin_getUserStateC(GetUserStateRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_getUserStateC(reqMsg, __ctx, true, false, null);
    }

    /**
     * Asynchronous method getUserStateC
     * @param reqMsg
     * Input param: reqMsg
     * @param __cb (callback object)
     * @return AsyncResult object
     */
    @Override
    public AsyncResult begin_getUserStateC(GetUserStateRequest reqMsg, Callback __cb)
    {
        return begin_getUserStateC(reqMsg, null, false, false, __cb);
    }

    /**
     * Asynchronous method getUserStateC
     * @param reqMsg
     * Input param: reqMsg
     * @param __ctx (optional request context, use null if not desired)
     * @param __cb (callback object)
     * @return AsyncResult object
     */
    @Override
    public AsyncResult begin_getUserStateC(GetUserStateRequest reqMsg, java.util.Map<String, String> __ctx, Callback __cb)
    {
        return begin_getUserStateC(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Asynchronous method getUserStateC
     * @param reqMsg
     * Input param: reqMsg
     * @param __cb (callback object)
     * @return AsyncResult object
     */
    @Override
    public AsyncResult begin_getUserStateC(GetUserStateRequest reqMsg, Callback_UserManager_getUserStateC __cb)
    {
        return begin_getUserStateC(reqMsg, null, false, false, __cb);
    }

    /**
     * Asynchronous method getUserStateC
     * @param reqMsg
     * Input param: reqMsg
     * @param __ctx (optional request context, use null if not desired)
     * @param __cb (callback object)
     * @return AsyncResult object
     */
    @Override
    public AsyncResult begin_getUserStateC(GetUserStateRequest reqMsg, java.util.Map<String, String> __ctx, Callback_UserManager_getUserStateC __cb)
    {
        return begin_getUserStateC(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Asynchronous method getUserStateC
     * @param reqMsg
     * Input param: reqMsg
     * @param __responseCb generic callback called upon successful completion of a remote operation
     * @param __userExceptionCb generic callback called in case of a user exception response
     * @param __exceptionCb generic callback called in case of an Ice exception
     * @return AsyncResult object
     */
    @Override
    public AsyncResult begin_getUserStateC(GetUserStateRequest reqMsg, final Functional_GenericCallback1<GetUserStateCResponse> __responseCb, final Functional_GenericCallback1<UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getUserStateC(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    /**
     * Asynchronous method getUserStateC
     * @param reqMsg
     * Input param: reqMsg
     * @param __responseCb generic callback called upon successful completion of a remote operation
     * @param __userExceptionCb generic callback called in case of a user exception response
     * @param __exceptionCb generic callback called in case of an Ice exception
     * @param __sentCb generic callback called when the request has been sent
     * @return AsyncResult object
     */
    @Override
    public AsyncResult begin_getUserStateC(GetUserStateRequest reqMsg, final Functional_GenericCallback1<GetUserStateCResponse> __responseCb, final Functional_GenericCallback1<UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb)
    {
        return begin_getUserStateC(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Asynchronous method getUserStateC
     * @param reqMsg
     * Input param: reqMsg
     * @param __ctx (optional request context, use null if not desired)
     * @param __responseCb generic callback called upon successful completion of a remote operation
     * @param __userExceptionCb generic callback called in case of a user exception response
     * @param __exceptionCb generic callback called in case of an Ice exception
     * @return AsyncResult object
     */
    @Override
    public AsyncResult begin_getUserStateC(GetUserStateRequest reqMsg, java.util.Map<String, String> __ctx, final Functional_GenericCallback1<GetUserStateCResponse> __responseCb, final Functional_GenericCallback1<UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getUserStateC(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    /**
     * Asynchronous method getUserStateC
     * @param reqMsg
     * Input param: reqMsg
     * @param __ctx (optional request context, use null if not desired)
     * @param __responseCb generic callback called upon successful completion of a remote operation
     * @param __userExceptionCb generic callback called in case of a user exception response
     * @param __exceptionCb generic callback called in case of an Ice exception
     * @param __sentCb generic callback called when the request has been sent
     * @return AsyncResult object
     */
    @Override
    public AsyncResult begin_getUserStateC(GetUserStateRequest reqMsg, java.util.Map<String, String> __ctx, final Functional_GenericCallback1<GetUserStateCResponse> __responseCb, final Functional_GenericCallback1<UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb)
    {
        return begin_getUserStateC(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Adapts the separate lambda callbacks into one callback object whose completion goes through
     * __getUserStateC_completed.
     */
    private AsyncResult begin_getUserStateC(GetUserStateRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, final Functional_GenericCallback1<GetUserStateCResponse> __responseCb, final Functional_GenericCallback1<UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb)
    {
        return begin_getUserStateC(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<GetUserStateCResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
           {
               @Override
               public final void __completed(AsyncResult __result)
               {
                   UserManagerPrxHelper.__getUserStateC_completed(this, __result);
               }
           });
    }

    /**
     * Marshals and sends getUserStateC. Send failures end up in the returned result instead of
     * being thrown.
     */
    private AsyncResult begin_getUserStateC(GetUserStateRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("getUserStateC");
        OutgoingAsync __result = getOutgoingAsync("getUserStateC", __cb);
        try
        {
            // Header first, then parameters, then invoke. Moving invoke ahead of endWriteParams
            // would send an unfinished request.
            __result.prepare("getUserStateC", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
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
     * Completion method for getUserStateC
     * @param respMsg (return value and out parameters)
     * Input param: __iresult (returned by begin_ operation call)
     * @throws KKException KKException
     **/
    @Override
    public void end_getUserStateC(GetUserStateCResponseHolder respMsg, AsyncResult __iresult)
        throws KKException
    {
        // Rejects results that did not come from begin_getUserStateC on this proxy.
        OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "getUserStateC");
        try
        {
            // On false, the reply holds a user exception, which is rethrown below instead of
            // reading parameters.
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
                catch(UserException __ex)
                {
                    // Only KKException is declared, so any other user exception is wrapped with
                    // its type id.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            BasicStream __is = __result.startReadParams();
            // Always replaces the holder's value. On a read error it may be left partly filled.
            respMsg.value = new GetUserStateCResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            // Message buffers are released on every exit path, including exceptions.
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion callback: finishes getUserStateC and passes the response or exception to __cb
     * Input param: __cb (completion object)
     * Input param: __result (returned by begin_ operation call)
     **/
    public static void __getUserStateC_completed(TwowayCallbackArg1UE<GetUserStateCResponse> __cb, AsyncResult __result)
    {
        // The proxy comes from the result, so the helper needs no state of its own and can be
        // static.
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        GetUserStateCResponseHolder respMsg = new GetUserStateCResponseHolder();
        try
        {
            __proxy.end_getUserStateC(respMsg, __result);
        }
        catch(Ice.UserException __ex)
        {
            // Every failure goes to exception and returns, and response is never called after a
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
        // Delivered only after a complete, successful read.
        __cb.response(respMsg.value);
    }

    /**
     * Synchronous method login
     * @param reqMsg
     * Input param: reqMsg
     * @param respMsg (return value and out parameters)
     * @throws KKException KKException
     **/
    @Override
    public void login(LoginRequest reqMsg, LoginResponseHolder respMsg)
        throws KKException
    {
        login(reqMsg, respMsg, null, false);
    }

    /**
     * Synchronous method login
     * @param reqMsg
     * Input param: reqMsg
     * Input param: __ctx (optional request context, use null if not desired)
     * @param respMsg (return value and out parameters)
     * @throws KKException KKException
     **/
    @Override
    public void login(LoginRequest reqMsg, LoginResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        login(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Shared body of both synchronous login forms. It blocks in end_login until the reply or a
     * failure arrives.
     */
    private void login(LoginRequest reqMsg, LoginResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Login returns a response, so a proxy that cannot carry a reply is refused up front.
        __checkTwowayOnly("login");
        // Sends with the synchronous flag set and no callback, then waits for the reply in the
        // same call.
        end_login(respMsg, begin_login(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous method login
     * @param reqMsg
     * Input param: reqMsg
     * @return AsyncResult object
     */
    @Override
    public AsyncResult begin_login(LoginRequest reqMsg)
    {
        // Forms without a context leave explicitCtx false, so the proxy's default context applies.
        return begin_login(reqMsg, null, false, false, null);
    }

    /**
     * Asynchronous method login
     * @param reqMsg
     * Input param: reqMsg
     * @param __ctx (optional request context, use null if not desired)
     * @return AsyncResult object
     */
    @Override
    public AsyncResult begin_login(LoginRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        // Passing a context sets explicitCtx, so this map is used in place of the proxy's default
        // context.
        return begin_login(reqMsg, __ctx, true, false, null);
    }

    /**
     * Asynchronous method login
     * @param reqMsg
     * Input param: reqMsg
     * @param __cb (callback object)
     * @return AsyncResult object
     */
    @Override
    public AsyncResult begin_login(LoginRequest reqMsg, Callback __cb)
    {
        return begin_login(reqMsg, null, false, false, __cb);
    }

    /**
     * Asynchronous method login
     * @param reqMsg
     * Input param: reqMsg
     * @param __ctx (optional request context, use null if not desired)
     * @param __cb (callback object)
     * @return AsyncResult object
     */
    @Override
    public AsyncResult begin_login(LoginRequest reqMsg, java.util.Map<String, String> __ctx, Callback __cb)
    {
        return begin_login(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Asynchronous method login
     * @param reqMsg
     * Input param: reqMsg
     * @param __cb (callback object)
     * @return AsyncResult object
     */
    @Override
    public AsyncResult begin_login(LoginRequest reqMsg, Callback_UserManager_login __cb)
    {
        return begin_login(reqMsg, null, false, false, __cb);
    }

    /**
     * Asynchronous method login
     * @param reqMsg
     * Input param: reqMsg
     * @param __ctx (optional request context, use null if not desired)
     * @param __cb (callback object)
     * @return AsyncResult object
     */
    @Override
    public AsyncResult begin_login(LoginRequest reqMsg, java.util.Map<String, String> __ctx, Callback_UserManager_login __cb)
    {
        return begin_login(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Asynchronous method login
     * @param reqMsg
     * Input param: reqMsg
     * @param __responseCb generic callback called upon successful completion of a remote operation
     * @param __userExceptionCb generic callback called in case of a user exception response
     * @param __exceptionCb generic callback called in case of an Ice exception
     * @return AsyncResult object
     */
    @Override
    public AsyncResult begin_login(LoginRequest reqMsg, final Functional_GenericCallback1<LoginResponse> __responseCb, final Functional_GenericCallback1<UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_login(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    /**
     * Asynchronous method login
     * @param reqMsg
     * Input param: reqMsg
     * @param __responseCb generic callback called upon successful completion of a remote operation
     * @param __userExceptionCb generic callback called in case of a user exception response
     * @param __exceptionCb generic callback called in case of an Ice exception
     * @param __sentCb generic callback called when the request has been sent
     * @return AsyncResult object
     */
    @Override
    public AsyncResult begin_login(LoginRequest reqMsg, final Functional_GenericCallback1<LoginResponse> __responseCb, final Functional_GenericCallback1<UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb)
    {
        return begin_login(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Asynchronous method login
     * @param reqMsg
     * Input param: reqMsg
     * @param __ctx (optional request context, use null if not desired)
     * @param __responseCb generic callback called upon successful completion of a remote operation
     * @param __userExceptionCb generic callback called in case of a user exception response
     * @param __exceptionCb generic callback called in case of an Ice exception
     * @return AsyncResult object
     */
    @Override
    public AsyncResult begin_login(LoginRequest reqMsg, java.util.Map<String, String> __ctx, final Functional_GenericCallback1<LoginResponse> __responseCb, final Functional_GenericCallback1<UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_login(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    /**
     * Asynchronous method login
     * @param reqMsg
     * Input param: reqMsg
     * @param __ctx (optional request context, use null if not desired)
     * @param __responseCb generic callback called upon successful completion of a remote operation
     * @param __userExceptionCb generic callback called in case of a user exception response
     * @param __exceptionCb generic callback called in case of an Ice exception
     * @param __sentCb generic callback called when the request has been sent
     * @return AsyncResult object
     */
    @Override
    public AsyncResult begin_login(LoginRequest reqMsg, java.util.Map<String, String> __ctx, final Functional_GenericCallback1<LoginResponse> __responseCb, final Functional_GenericCallback1<UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb)
    {
        return begin_login(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private AsyncResult begin_login(LoginRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, final Functional_GenericCallback1<LoginResponse> __responseCb, final Functional_GenericCallback1<UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb)
    {
        // Wraps the lambda callbacks so that login completion is handled by __login_completed with
        // a LoginResponse value.
        return begin_login(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<LoginResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
           {
               @Override
               public final void __completed(AsyncResult __result)
               {
                   UserManagerPrxHelper.__login_completed(this, __result);
               }
           });
    }

    /**
     * Marshals and sends login. Any Ice exception during preparation, writing or sending is stored
     * in the returned result, which is returned either way.
     */
    private AsyncResult begin_login(LoginRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("login");
        OutgoingAsync __result = getOutgoingAsync("login", __cb);
        try
        {
            // OperationMode.Normal means login is not treated as idempotent by the runtime's retry
            // logic.
            __result.prepare("login", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // After abort, waiting on the result ends at once with this exception.
            __result.abort(__ex);
        }
        return __result;
    }
}
