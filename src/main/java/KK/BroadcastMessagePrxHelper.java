/*
 * Client-side Ice proxy for a remote object of type ::KK::BroadcastMessage, exposing three two-way
 * request/response operations: getBroadcastReceiver, readBroadcast and sendBroadcast. For each
 * operation, every public overload funnels into one private begin_ method. That method marshals
 * the request struct into an OutgoingAsync and invokes it. The matching end_ method waits for the
 * reply and unmarshals it into a holder. Synchronous calls are begin_ followed at once by end_,
 * while callback forms reach end_ through a static _completed method run when the call finishes.
 * Static cast, type-id and stream helpers let other code obtain, narrow and marshal proxies of
 * this type.
 */
package KK;

import Ice.AsyncResult;
import Ice.ObjectPrxHelperBase;

import IceInternal.CallbackBase;
import IceInternal.Functional_BoolCallback;
import IceInternal.Functional_GenericCallback1;
import IceInternal.Functional_TwowayCallbackArg1UE;
import IceInternal.OutgoingAsync;

/**
 * Holds no per-call state of its own, so one instance can serve concurrent calls; each call gets
 * its own OutgoingAsync.
 */
public final class BroadcastMessagePrxHelper extends ObjectPrxHelperBase implements BroadcastMessagePrx
{
    /**
     * Operation name sent on the wire and checked again in end_getBroadcastReceiver, so begin and
     * end must use this same constant.
     */
    private static final String __getBroadcastReceiver_name = "getBroadcastReceiver";

    /**
     * Blocking form that uses the proxy's own default context; the reply is stored in
     * respMsg.value.
     */
    public void getBroadcastReceiver(GetBroadcastReceiverRequest reqMsg, GetBroadcastReceiverResponseHolder respMsg)
        throws KKException
    {
        getBroadcastReceiver(reqMsg, respMsg, null, false);
    }

    /**
     * Passing a map here marks the context as explicit, so it replaces the proxy's default context
     * even when the map is null.
     */
    public void getBroadcastReceiver(GetBroadcastReceiverRequest reqMsg, GetBroadcastReceiverResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        getBroadcastReceiver(reqMsg, respMsg, __ctx, true);
    }

    private void getBroadcastReceiver(GetBroadcastReceiverRequest reqMsg, GetBroadcastReceiverResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Fails before anything is sent if the proxy is not two-way, because a reply is required
        // to fill respMsg.
        __checkTwowayOnly(__getBroadcastReceiver_name);
        // begin runs with synchronous=true and no callback, and end then blocks until the reply or
        // an exception arrives.
        end_getBroadcastReceiver(respMsg, begin_getBroadcastReceiver(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous form with no callback; the caller must later pass the returned AsyncResult to
     * end_getBroadcastReceiver to get the reply or the error.
     */
    public AsyncResult begin_getBroadcastReceiver(GetBroadcastReceiverRequest reqMsg)
    {
        return begin_getBroadcastReceiver(reqMsg, null, false, false, null);
    }

    public AsyncResult begin_getBroadcastReceiver(GetBroadcastReceiverRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_getBroadcastReceiver(reqMsg, __ctx, true, false, null);
    }

    /**
     * The generic Ice.Callback is told of completion and is expected to call
     * end_getBroadcastReceiver itself to read the result.
     */
    public AsyncResult begin_getBroadcastReceiver(GetBroadcastReceiverRequest reqMsg, Ice.Callback __cb)
    {
        return begin_getBroadcastReceiver(reqMsg, null, false, false, __cb);
    }

    public AsyncResult begin_getBroadcastReceiver(GetBroadcastReceiverRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getBroadcastReceiver(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed callback variant; it is passed through as a CallbackBase exactly like the generic one.
     */
    public AsyncResult begin_getBroadcastReceiver(GetBroadcastReceiverRequest reqMsg, Callback_BroadcastMessage_getBroadcastReceiver __cb)
    {
        return begin_getBroadcastReceiver(reqMsg, null, false, false, __cb);
    }

    public AsyncResult begin_getBroadcastReceiver(GetBroadcastReceiverRequest reqMsg, java.util.Map<String, String> __ctx, Callback_BroadcastMessage_getBroadcastReceiver __cb)
    {
        return begin_getBroadcastReceiver(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Lambda-style variant with separate handlers for the response, user exceptions and other
     * exceptions; no sent callback is registered.
     */
    public AsyncResult begin_getBroadcastReceiver(GetBroadcastReceiverRequest reqMsg, Functional_GenericCallback1<GetBroadcastReceiverResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getBroadcastReceiver(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    /**
     * Same as above plus a sent callback, which the Ice runtime calls with a flag once the request
     * has been sent.
     */
    public AsyncResult begin_getBroadcastReceiver(GetBroadcastReceiverRequest reqMsg, Functional_GenericCallback1<GetBroadcastReceiverResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_getBroadcastReceiver(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public AsyncResult begin_getBroadcastReceiver(GetBroadcastReceiverRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetBroadcastReceiverResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getBroadcastReceiver(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public AsyncResult begin_getBroadcastReceiver(GetBroadcastReceiverRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetBroadcastReceiverResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_getBroadcastReceiver(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Wraps the separate functional handlers in one callback object. Its completion hook delegates
     * to the static __getBroadcastReceiver_completed, which decodes the reply and picks the
     * handler to call.
     */
    private AsyncResult begin_getBroadcastReceiver(GetBroadcastReceiverRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<GetBroadcastReceiverResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_getBroadcastReceiver(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<GetBroadcastReceiverResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
           {
                @Override
                public final void __completed(AsyncResult __result)
                {
                    BroadcastMessagePrxHelper.__getBroadcastReceiver_completed(this, __result);
                }
           });
    }

    /**
     * Common path for every getBroadcastReceiver call. It returns the OutgoingAsync even when
     * sending fails, since such failures are recorded in it rather than thrown.
     */
    private AsyncResult begin_getBroadcastReceiver(GetBroadcastReceiverRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb)
    {
        // Rejects proxies that are not two-way before any request object is created.
        __checkAsyncTwowayOnly(__getBroadcastReceiver_name);
        OutgoingAsync __result = getOutgoingAsync(__getBroadcastReceiver_name, __cb);
        try
        {
            // Normal mode tells the runtime this operation is not idempotent, so it is not retried
            // when a retry could run it twice.
            __result.prepare(__getBroadcastReceiver_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            // Parameters go inside an encapsulation opened here and closed by endWriteParams; the
            // request struct is the only parameter.
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            reqMsg.__write(__os);
            __result.endWriteParams();
            // invoke may finish at once or later; completion is reported through the result and
            // any callback.
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Local errors from preparing, marshalling or sending are stored in the result, so
            // they surface from end_getBroadcastReceiver or through the callback instead of being
            // thrown here.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Must be given an AsyncResult from begin_getBroadcastReceiver on this proxy. It blocks until
     * completion and then fills respMsg or throws.
     */
    public void end_getBroadcastReceiver(GetBroadcastReceiverResponseHolder respMsg, AsyncResult __iresult)
        throws KKException
    {
        // Checks that the AsyncResult belongs to this proxy and to this operation, so results from
        // different operations cannot be mixed up.
        OutgoingAsync __result = OutgoingAsync.check(__iresult, this, __getBroadcastReceiver_name);
        try
        {
            // __wait returns false when the server replied with a user exception instead of a
            // normal result; local failures are thrown from the wait itself.
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
                }
                catch(KKException __ex)
                {
                    // KKException is the only user exception this operation declares, so it passes
                    // through unchanged.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Any other user exception cannot be declared by this method, so it is wrapped
                    // as UnknownUserException and keeps its Ice type name.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // A fresh response object is created on every call, so a holder reused across calls
            // never keeps stale fields.
            respMsg.value = new GetBroadcastReceiverResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Runs on both success and failure, so the message buffers can be reused by later
                // calls.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion hook shared by the callback overloads. It reads the result through the proxy that
     * made the call and then reports exactly one outcome to the callback.
     */
    public static void __getBroadcastReceiver_completed(Ice.TwowayCallbackArg1UE<GetBroadcastReceiverResponse> __cb, AsyncResult __result)
    {
        // The proxy is taken from the result rather than from this class, because the method is
        // static.
        BroadcastMessagePrx __proxy = (BroadcastMessagePrx)__result.getProxy();
        GetBroadcastReceiverResponseHolder respMsg = new GetBroadcastReceiverResponseHolder();
        try
        {
            __proxy.end_getBroadcastReceiver(respMsg, __result);
        }
        catch(Ice.UserException __ex)
        {
            // Each failure path returns at once, so the response handler is never called after an
            // exception has been reported.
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
        // Reached only when end_getBroadcastReceiver returned normally, so respMsg.value holds a
        // fully decoded response.
        __cb.response(respMsg.value);
    }

    /**
     * Name of the readBroadcast operation, shared by its begin and end methods in the same way as
     * the name above.
     */
    private static final String __readBroadcast_name = "readBroadcast";

    /**
     * Blocking readBroadcast with the default context; it works like the getBroadcastReceiver
     * wrappers.
     */
    public void readBroadcast(ReadBroadcastRequest reqMsg, ReadBroadcastResponseHolder respMsg)
        throws KKException
    {
        readBroadcast(reqMsg, respMsg, null, false);
    }

    public void readBroadcast(ReadBroadcastRequest reqMsg, ReadBroadcastResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        readBroadcast(reqMsg, respMsg, __ctx, true);
    }

    private void readBroadcast(ReadBroadcastRequest reqMsg, ReadBroadcastResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__readBroadcast_name);
        // Same blocking pattern: asynchronous begin with synchronous=true, then an immediate wait
        // in end_readBroadcast.
        end_readBroadcast(respMsg, begin_readBroadcast(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous readBroadcast; the AsyncResult must be passed to end_readBroadcast on this same
     * proxy.
     */
    public AsyncResult begin_readBroadcast(ReadBroadcastRequest reqMsg)
    {
        return begin_readBroadcast(reqMsg, null, false, false, null);
    }

    public AsyncResult begin_readBroadcast(ReadBroadcastRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_readBroadcast(reqMsg, __ctx, true, false, null);
    }

    public AsyncResult begin_readBroadcast(ReadBroadcastRequest reqMsg, Ice.Callback __cb)
    {
        return begin_readBroadcast(reqMsg, null, false, false, __cb);
    }

    public AsyncResult begin_readBroadcast(ReadBroadcastRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_readBroadcast(reqMsg, __ctx, true, false, __cb);
    }

    public AsyncResult begin_readBroadcast(ReadBroadcastRequest reqMsg, Callback_BroadcastMessage_readBroadcast __cb)
    {
        return begin_readBroadcast(reqMsg, null, false, false, __cb);
    }

    public AsyncResult begin_readBroadcast(ReadBroadcastRequest reqMsg, java.util.Map<String, String> __ctx, Callback_BroadcastMessage_readBroadcast __cb)
    {
        return begin_readBroadcast(reqMsg, __ctx, true, false, __cb);
    }

    public AsyncResult begin_readBroadcast(ReadBroadcastRequest reqMsg, Functional_GenericCallback1<ReadBroadcastResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_readBroadcast(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public AsyncResult begin_readBroadcast(ReadBroadcastRequest reqMsg, Functional_GenericCallback1<ReadBroadcastResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_readBroadcast(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public AsyncResult begin_readBroadcast(ReadBroadcastRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<ReadBroadcastResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_readBroadcast(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public AsyncResult begin_readBroadcast(ReadBroadcastRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<ReadBroadcastResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_readBroadcast(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Adapts the lambda handlers to one callback whose completion is routed to
     * __readBroadcast_completed.
     */
    private AsyncResult begin_readBroadcast(ReadBroadcastRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<ReadBroadcastResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_readBroadcast(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<ReadBroadcastResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
           {
                @Override
                public final void __completed(AsyncResult __result)
                {
                    BroadcastMessagePrxHelper.__readBroadcast_completed(this, __result);
                }
           });
    }

    /**
     * Marshals a ReadBroadcastRequest and sends it. Failures are kept in the returned result
     * rather than thrown.
     */
    private AsyncResult begin_readBroadcast(ReadBroadcastRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__readBroadcast_name);
        OutgoingAsync __result = getOutgoingAsync(__readBroadcast_name, __cb);
        try
        {
            // The synchronous flag only says whether a blocking caller will wait right away; the
            // marshalling steps are the same either way.
            __result.prepare(__readBroadcast_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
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
     * Decodes a readBroadcast reply into respMsg. It throws KKException as is, or wraps any other
     * user exception.
     */
    public void end_readBroadcast(ReadBroadcastResponseHolder respMsg, AsyncResult __iresult)
        throws KKException
    {
        OutgoingAsync __result = OutgoingAsync.check(__iresult, this, __readBroadcast_name);
        try
        {
            // A false return means a user exception is waiting in the reply buffer and must be
            // raised before any parameters are read.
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
            // The ReadBroadcastResponse decodes itself from the stream in the field order the
            // server wrote.
            respMsg.value = new ReadBroadcastResponse();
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
     * Turns a finished readBroadcast call into exactly one call on the callback: exception or
     * response.
     */
    public static void __readBroadcast_completed(Ice.TwowayCallbackArg1UE<ReadBroadcastResponse> __cb, AsyncResult __result)
    {
        BroadcastMessagePrx __proxy = (BroadcastMessagePrx)__result.getProxy();
        ReadBroadcastResponseHolder respMsg = new ReadBroadcastResponseHolder();
        try
        {
            // Every error kind caught below is passed to the callback, so nothing escapes into the
            // runtime thread that runs this hook.
            __proxy.end_readBroadcast(respMsg, __result);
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
        // Only the decoded value is passed on; the holder is local and is dropped afterwards.
        __cb.response(respMsg.value);
    }

    /**
     * Name of the sendBroadcast operation; it must match the name the server dispatches on.
     */
    private static final String __sendBroadcast_name = "sendBroadcast";

    /**
     * Blocking sendBroadcast. Like the other operations it requires a two-way proxy, because a
     * SendBroadcastResponse is always expected.
     */
    public void sendBroadcast(SendBroadcastRequest reqMsg, SendBroadcastResponseHolder respMsg)
        throws KKException
    {
        sendBroadcast(reqMsg, respMsg, null, false);
    }

    public void sendBroadcast(SendBroadcastRequest reqMsg, SendBroadcastResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        sendBroadcast(reqMsg, respMsg, __ctx, true);
    }

    private void sendBroadcast(SendBroadcastRequest reqMsg, SendBroadcastResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__sendBroadcast_name);
        // A failure recorded during begin is raised by end_sendBroadcast, so a synchronous caller
        // sees it as a normal exception.
        end_sendBroadcast(respMsg, begin_sendBroadcast(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous sendBroadcast with no callback. Until end_sendBroadcast is called, no reply is
     * decoded and no exception is raised.
     */
    public AsyncResult begin_sendBroadcast(SendBroadcastRequest reqMsg)
    {
        return begin_sendBroadcast(reqMsg, null, false, false, null);
    }

    public AsyncResult begin_sendBroadcast(SendBroadcastRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_sendBroadcast(reqMsg, __ctx, true, false, null);
    }

    public AsyncResult begin_sendBroadcast(SendBroadcastRequest reqMsg, Ice.Callback __cb)
    {
        return begin_sendBroadcast(reqMsg, null, false, false, __cb);
    }

    public AsyncResult begin_sendBroadcast(SendBroadcastRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_sendBroadcast(reqMsg, __ctx, true, false, __cb);
    }

    public AsyncResult begin_sendBroadcast(SendBroadcastRequest reqMsg, Callback_BroadcastMessage_sendBroadcast __cb)
    {
        return begin_sendBroadcast(reqMsg, null, false, false, __cb);
    }

    public AsyncResult begin_sendBroadcast(SendBroadcastRequest reqMsg, java.util.Map<String, String> __ctx, Callback_BroadcastMessage_sendBroadcast __cb)
    {
        return begin_sendBroadcast(reqMsg, __ctx, true, false, __cb);
    }

    public AsyncResult begin_sendBroadcast(SendBroadcastRequest reqMsg, Functional_GenericCallback1<SendBroadcastResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_sendBroadcast(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public AsyncResult begin_sendBroadcast(SendBroadcastRequest reqMsg, Functional_GenericCallback1<SendBroadcastResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_sendBroadcast(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public AsyncResult begin_sendBroadcast(SendBroadcastRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<SendBroadcastResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_sendBroadcast(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public AsyncResult begin_sendBroadcast(SendBroadcastRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<SendBroadcastResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_sendBroadcast(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private AsyncResult begin_sendBroadcast(SendBroadcastRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<SendBroadcastResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        // Wraps the four functional handlers; the sent handler may be null when the caller gave
        // none.
        return begin_sendBroadcast(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<SendBroadcastResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
           {
                @Override
                public final void __completed(AsyncResult __result)
                {
                    BroadcastMessagePrxHelper.__sendBroadcast_completed(this, __result);
                }
           });
    }

    /**
     * Core sendBroadcast path. It checks the proxy, writes the request inside an encapsulation and
     * invokes it.
     */
    private AsyncResult begin_sendBroadcast(SendBroadcastRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__sendBroadcast_name);
        OutgoingAsync __result = getOutgoingAsync(__sendBroadcast_name, __cb);
        try
        {
            __result.prepare(__sendBroadcast_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            reqMsg.__write(__os);
            __result.endWriteParams();
            // The request is sent only after the encapsulation is closed, so the server receives a
            // complete parameter block.
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Waits for the sendBroadcast reply and decodes it into respMsg. Buffers are cached whether
     * decoding succeeds or fails.
     */
    public void end_sendBroadcast(SendBroadcastResponseHolder respMsg, AsyncResult __iresult)
        throws KKException
    {
        OutgoingAsync __result = OutgoingAsync.check(__iresult, this, __sendBroadcast_name);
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
                    // Unexpected user exceptions are wrapped so that callers only need to handle
                    // KKException and Ice's own exceptions.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // The response is fully read before endReadParams, which checks that the whole
            // encapsulation was consumed.
            respMsg.value = new SendBroadcastResponse();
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
     * Completion hook for sendBroadcast callbacks; it decodes through the result's proxy and
     * reports one outcome.
     */
    public static void __sendBroadcast_completed(Ice.TwowayCallbackArg1UE<SendBroadcastResponse> __cb, AsyncResult __result)
    {
        BroadcastMessagePrx __proxy = (BroadcastMessagePrx)__result.getProxy();
        SendBroadcastResponseHolder respMsg = new SendBroadcastResponseHolder();
        try
        {
            __proxy.end_sendBroadcast(respMsg, __result);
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
        // The response handler runs only after a fully successful decode.
        __cb.response(respMsg.value);
    }

    /**
     * Asks the remote object whether it supports this interface's type id. It returns a typed
     * proxy on success and null when the type does not match.
     */
    public static BroadcastMessagePrx checkedCast(Ice.ObjectPrx __obj)
    {
        return checkedCastImpl(__obj, ice_staticId(), BroadcastMessagePrx.class, BroadcastMessagePrxHelper.class);
    }

    /**
     * Same check, but the given context is sent with the remote type query.
     */
    public static BroadcastMessagePrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        return checkedCastImpl(__obj, __ctx, ice_staticId(), BroadcastMessagePrx.class, BroadcastMessagePrxHelper.class);
    }

    /**
     * Narrows to the named facet of the object first, then checks its type remotely.
     */
    public static BroadcastMessagePrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        return checkedCastImpl(__obj, __facet, ice_staticId(), BroadcastMessagePrx.class, BroadcastMessagePrxHelper.class);
    }

    public static BroadcastMessagePrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        return checkedCastImpl(__obj, __facet, __ctx, ice_staticId(), BroadcastMessagePrx.class, BroadcastMessagePrxHelper.class);
    }

    /**
     * Narrows without any remote call, so a wrong type only shows up when an operation is invoked.
     */
    public static BroadcastMessagePrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        return uncheckedCastImpl(__obj, BroadcastMessagePrx.class, BroadcastMessagePrxHelper.class);
    }

    public static BroadcastMessagePrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        return uncheckedCastImpl(__obj, __facet, BroadcastMessagePrx.class, BroadcastMessagePrxHelper.class);
    }

    /**
     * Type ids of this interface and its base. ice_staticId reads index 1, so the order of the
     * entries matters.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::KK::BroadcastMessage"
    };

    /**
     * Type id used by checkedCast when it queries the remote object.
     */
    public static String ice_staticId()
    {
        return __ids[1];
    }

    /**
     * Writes the proxy's reference into the stream; __read below is its counterpart.
     */
    public static void __write(IceInternal.BasicStream __os, BroadcastMessagePrx v)
    {
        __os.writeProxy(v);
    }

    /**
     * Rebuilds a typed proxy from the stream, returning null when the stream holds a null proxy.
     */
    public static BroadcastMessagePrx __read(IceInternal.BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            BroadcastMessagePrxHelper result = new BroadcastMessagePrxHelper();
            // Copies the reference from the generic proxy into the new typed helper, so it
            // addresses the same object with the same settings.
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    /**
     * Fixed serialization version for proxies of this class.
     */
    public static final long serialVersionUID = 0L;
}
