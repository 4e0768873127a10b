/*
 * Client-side proxy for the remote ::KK::MessageSession interface, built on the Ice runtime: each
 * operation sends one request struct and reads back one response struct. Every operation follows
 * the same path: the blocking and begin_ overloads funnel into a private begin_ method that writes
 * reqMsg into an OutgoingAsync and invokes it. The matching end_ method waits on that result,
 * passes KKException through or wraps other user exceptions, and fills the caller's Holder.
 * Callback-style calls reach that same end_ method through a static *_completed helper, which
 * turns the outcome into one response or exception callback. The class keeps no instance state
 * beyond what ObjectPrxHelperBase holds. checkedCast, uncheckedCast, __read and __write at the end
 * create and marshal these proxies.
 */
package KK;

import IceInternal.Functional_BoolCallback;
import IceInternal.Functional_GenericCallback1;
import IceInternal.Functional_TwowayCallbackArg1UE;
import Ice.AsyncResult;
import Ice.Callback;
import Ice.FormatType;
import Ice.LocalException;
import Ice.ObjectPrxHelperBase;
import Ice.OperationMode;
import Ice.SystemException;
import Ice.TwowayCallbackArg1UE;
import Ice.UnknownUserException;
import Ice.UserException;
import IceInternal.BasicStream;
import IceInternal.CallbackBase;
import IceInternal.OutgoingAsync;
import java.util.Map;

/**
 * Instances are made by checkedCast, uncheckedCast or __read, which copy an existing proxy's
 * target into a new helper with __copyFrom; a helper built with plain new has no target until
 * __copyFrom is called.
 */
public final class MessageSessionPrxHelper extends Ice.ObjectPrxHelperBase implements MessageSessionPrx
{
    /**
     * Operation names passed to prepare and to OutgoingAsync.check; the request carries this
     * string, so each must match the operation name the server side expects.
     */
    private static final String __cancelMessageByAdmin_name = "cancelMessageByAdmin";
    private static final String __cancelMessage_name = "cancelMessage";
    private static final String __cancelTopSession_name = "cancelTopSession";
    private static final String __getCustomEmojiList_name = "getCustomEmojiList";
    private static final String __getHistoryMessage_name = "getHistoryMessage";
    private static final String __getMessageReport6_name = "getMessageReport6";
    private static final String __getMessageReport_name = "getMessageReport";
    private static final String __getMessage_name = "getMessage";
    private static final String __getMsgReportUnReadCount_name = "getMsgReportUnReadCount";
    private static final String __getSessionConfig_name = "getSessionConfig";
    private static final String __getSessionInfo6_name = "getSessionInfo6";
    private static final String __getSessionInfo_name = "getSessionInfo";
    private static final String __getSessionList2_name = "getSessionList2";
    private static final String __getSessionListNew_name = "getSessionListNew";
    private static final String __getSessionList_name = "getSessionList";
    private static final String __getSessionMember_name = "getSessionMember";
    private static final String __getSessionMessage_name = "getSessionMessage";
    private static final String __queryCustomEmoji_name = "queryCustomEmoji";
    private static final String __readSessionMessage_name = "readSessionMessage";
    private static final String __removeCustomEmoji_name = "removeCustomEmoji";
    private static final String __saveCustomEmoji_name = "saveCustomEmoji";
    private static final String __searchMessageReport_name = "searchMessageReport";
    private static final String __sendMessageReport6_name = "sendMessageReport6";
    private static final String __sendMessageReport_name = "sendMessageReport";
    private static final String __setSessionConfig_name = "setSessionConfig";
    private static final String __setTopSession_name = "setTopSession";
    private static final String __sortCustomEmoji_name = "sortCustomEmoji";
    private static final String __switchMessageOff_name = "switchMessageOff";
    private static final String __switchMessageOn_name = "switchMessageOn";
    /**
     * Version stamp for Java serialization of the proxy object; changing it makes instances
     * serialized earlier fail to deserialize.
     */
    public static final long serialVersionUID = 0L;
    /**
     * Type ids this proxy answers to; index 1 holds the interface id "::KK::MessageSession", which
     * ice_staticId returns and checkedCast asks the target about.
     */
    public static final String[] __ids = {"::Ice::Object", "::KK::MessageSession"};

    /**
     * Blocking call with no context: null plus explicitCtx=false means the proxy's own default
     * context goes with the request, and respMsg.value changes only when a reply decodes
     * successfully.
     */
    @Override
    public void
    cancelMessage(CancelMessageRequest reqMsg, CancelMessageResponseHolder respMsg)
        throws KKException
    {
        cancelMessage(reqMsg, respMsg, null, false);
    }

    /**
     * Blocking call with a caller-supplied context; explicitCtx=true makes this map, not the
     * proxy's default context, travel with the request.
     */
    @Override
    public void
    cancelMessage(CancelMessageRequest reqMsg, CancelMessageResponseHolder respMsg,
                  java.util.Map<String, String> __ctx)
        throws KKException
    {
        cancelMessage(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Shared blocking path for cancelMessage. __checkTwowayOnly runs before anything is sent, so a
     * oneway or datagram proxy fails at once with TwowayOnlyException instead of waiting for a
     * reply that never comes. Then begin_ with synchronous=true and no callback is handed straight
     * to end_, which blocks until the reply arrives.
     */
    private void
    cancelMessage(CancelMessageRequest reqMsg, CancelMessageResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__cancelMessage_name);
        end_cancelMessage(respMsg, begin_cancelMessage(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Async call with no context and no callback; the caller must later pass the returned
     * AsyncResult to end_cancelMessage to get the response or the exception.
     */
    @Override
    public Ice.AsyncResult begin_cancelMessage(CancelMessageRequest reqMsg)
    {
        return begin_cancelMessage(reqMsg, null, false, false, null);
    }

    /**
     * Same as the plain async call but sends the given context map; the flag true marks it as
     * explicit.
     */
    @Override
    public Ice.AsyncResult begin_cancelMessage(CancelMessageRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_cancelMessage(reqMsg, __ctx, true, false, null);
    }

    /**
     * Generic Ice.Callback variant; the callback's completion handler is expected to call
     * end_cancelMessage itself to fetch the outcome.
     */
    @Override
    public Ice.AsyncResult begin_cancelMessage(CancelMessageRequest reqMsg, Ice.Callback __cb)
    {
        return begin_cancelMessage(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_cancelMessage(CancelMessageRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_cancelMessage(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed callback variant: Callback_MessageSession_cancelMessage is passed through as the
     * CallbackBase of the core begin_, so it is told when the call completes.
     */
    @Override
    public Ice.AsyncResult begin_cancelMessage(CancelMessageRequest reqMsg, Callback_MessageSession_cancelMessage __cb)
    {
        return begin_cancelMessage(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_cancelMessage(CancelMessageRequest reqMsg, java.util.Map<String, String> __ctx, Callback_MessageSession_cancelMessage __cb)
    {
        return begin_cancelMessage(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Lambda-style variant: one callback per outcome (decoded response, user exception, local or
     * system exception); with no sent callback here, null is forwarded as __sentCb.
     */
    @Override
    public Ice.AsyncResult begin_cancelMessage(CancelMessageRequest reqMsg,
                                               Functional_GenericCallback1<CancelMessageResponse> __responseCb,
                                               Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                               Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_cancelMessage(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    /**
     * Adds a sent callback, which the runtime invokes once the request has been written out,
     * before any reply.
     */
    @Override
    public Ice.AsyncResult begin_cancelMessage(CancelMessageRequest reqMsg,
                                               Functional_GenericCallback1<CancelMessageResponse> __responseCb,
                                               Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                               Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                               Functional_BoolCallback __sentCb)
    {
        return begin_cancelMessage(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_cancelMessage(CancelMessageRequest reqMsg, java.util.Map<String, String> __ctx,
                                               Functional_GenericCallback1<CancelMessageResponse> __responseCb,
                                               Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                               Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_cancelMessage(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_cancelMessage(CancelMessageRequest reqMsg, java.util.Map<String, String> __ctx,
                                               Functional_GenericCallback1<CancelMessageResponse> __responseCb,
                                               Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                               Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                               Functional_BoolCallback __sentCb)
    {
        return begin_cancelMessage(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Adapter step: wraps the functional callbacks in a Functional_TwowayCallbackArg1UE whose
     * __completed hands the finished result to __cancelMessage_completed; that helper decodes the
     * reply and picks which callback fires. Without this override the lambdas would never receive
     * a CancelMessageResponse.
     */
    private Ice.AsyncResult begin_cancelMessage(CancelMessageRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
                                                Functional_GenericCallback1<CancelMessageResponse> __responseCb,
                                                Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                Functional_BoolCallback __sentCb)
    {
        return begin_cancelMessage(reqMsg, __ctx, __explicitCtx, __synchronous,
                                   new Functional_TwowayCallbackArg1UE<CancelMessageResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb) {
            @Override
            public final void __completed(Ice.AsyncResult __result)
            {
                MessageSessionPrxHelper.__cancelMessage_completed(this, __result);
            }
        });
    }

    /**
     * Core send path shared by every cancelMessage overload. The order is fixed: check for twoway,
     * get an OutgoingAsync, prepare it (name, Normal mode, context), open the parameter
     * encapsulation, marshal reqMsg, close it, invoke. An Ice.Exception raised between prepare and
     * invoke is recorded with abort rather than thrown, so it surfaces later from
     * end_cancelMessage or the exception callback.
     */
    private Ice.AsyncResult begin_cancelMessage(CancelMessageRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Runs outside the try, so for a non-twoway proxy its exception reaches the caller of
        // begin_ directly instead of being stored in the result.
        __checkAsyncTwowayOnly(__cancelMessage_name);
        // cb is null on the blocking path and on the plain begin_ overloads; getOutgoingAsync may
        // reuse stream buffers that an earlier end_ call handed back to this proxy.
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__cancelMessage_name, __cb);
        try
        {
            // OperationMode.Normal means the operation is not declared idempotent, which limits
            // how freely the runtime may resend it after a failure.
            __result.prepare(__cancelMessage_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Marshals the request struct's fields; a null reqMsg raises NullPointerException,
            // which is not an Ice.Exception and therefore escapes begin_ instead of being aborted
            // into the result.
            reqMsg.__write(__os);
            __result.endWriteParams();
            // Sends the request; for asynchronous calls the reply is reported later through the
            // callback or end_, not here.
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // abort completes the result as failed with this exception, so callers still get an
            // AsyncResult back and see the error from end_ or the exception callback.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Collects the outcome of begin_cancelMessage, blocking until the reply arrives. On success
     * respMsg.value gets a freshly decoded CancelMessageResponse; on failure the holder is left as
     * it was and an exception is thrown.
     */
    @Override
    public void end_cancelMessage(CancelMessageResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        // check throws IllegalArgumentException if the AsyncResult came from a different proxy or
        // operation, for example a begin_getMessage result, which keeps a reply from being decoded
        // as the wrong response type.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __cancelMessage_name);
        try
        {
            // __wait returns false when the server answered with a user exception; local failures
            // such as a lost connection are thrown from __wait itself.
            if(!__result.__wait())
            {
                try
                {
                    // Decodes the exception carried in the reply and throws it, so control
                    // normally leaves through one of the catch blocks below.
                    __result.throwUserException();
                }
                catch(KKException __ex)
                {
                    // KKException is the one user exception declared for this operation, so it
                    // reaches the caller unchanged.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Any other user exception is undeclared here; wrapping it in
                    // UnknownUserException, with its Ice type name, lets it leave a method whose
                    // throws clause names only KKException.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            // Success path: open the result encapsulation, decode into a new CancelMessageResponse
            // stored in the holder, then close the encapsulation.
            IceInternal.BasicStream __is = __result.startReadParams();
            respMsg.value = new CancelMessageResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Runs on success and on every exception path, handing the request's stream
                // buffers back to the proxy for reuse by a later call.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Bridge from a finished async call to the functional callbacks. It recovers the proxy from
     * the result, reuses end_cancelMessage for decoding and exception mapping, then reports one
     * outcome: exception(ex) with an early return, or response(respMsg.value).
     */
    public static void __cancelMessage_completed(Ice.TwowayCallbackArg1UE<CancelMessageResponse> __cb, Ice.AsyncResult __result)
    {
        // The cast holds because the result was created by getOutgoingAsync on a
        // MessageSessionPrxHelper, which implements MessageSessionPrx.
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        CancelMessageResponseHolder respMsg = new CancelMessageResponseHolder();
        try
        {
            __proxy.end_cancelMessage(respMsg, __result);
        }
        catch(Ice.UserException __ex)
        {
            // KKException lands here; the return keeps response from also being called.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.LocalException __ex)
        {
            // LocalException covers runtime failures such as timeouts, lost connections and the
            // UnknownUserException built by end_.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        // Reached only when end_ returned normally, so respMsg.value holds the decoded response.
        __cb.response(respMsg.value);
    }

    /**
     * Blocking cancelMessageByAdmin with the proxy's default context; CancelMessageByAdminRequest
     * is marshalled and a CancelMessageByAdminResponse is written into respMsg.value.
     */
    @Override
    public void
    cancelMessageByAdmin(CancelMessageByAdminRequest reqMsg, CancelMessageByAdminResponseHolder respMsg)
        throws KKException
    {
        cancelMessageByAdmin(reqMsg, respMsg, null, false);
    }

    /**
     * Blocking variant that sends the caller's context map instead of the proxy default.
     */
    @Override
    public void
    cancelMessageByAdmin(CancelMessageByAdminRequest reqMsg, CancelMessageByAdminResponseHolder respMsg,
                         java.util.Map<String, String> __ctx)
        throws KKException
    {
        cancelMessageByAdmin(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Blocking path: the twoway check first, then begin_ with synchronous=true paired directly
     * with end_, so the caller's thread waits for the reply.
     */
    private void
    cancelMessageByAdmin(CancelMessageByAdminRequest reqMsg, CancelMessageByAdminResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__cancelMessageByAdmin_name);
        end_cancelMessageByAdmin(respMsg, begin_cancelMessageByAdmin(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Starts the call and returns at once; end_cancelMessageByAdmin must be called with the result
     * to get the response or see a failure.
     */
    @Override
    public Ice.AsyncResult begin_cancelMessageByAdmin(CancelMessageByAdminRequest reqMsg)
    {
        return begin_cancelMessageByAdmin(reqMsg, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_cancelMessageByAdmin(CancelMessageByAdminRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_cancelMessageByAdmin(reqMsg, __ctx, true, false, null);
    }

    /**
     * Generic callback form; the callback is told on completion and should call
     * end_cancelMessageByAdmin to read the outcome.
     */
    @Override
    public Ice.AsyncResult begin_cancelMessageByAdmin(CancelMessageByAdminRequest reqMsg, Ice.Callback __cb)
    {
        return begin_cancelMessageByAdmin(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_cancelMessageByAdmin(CancelMessageByAdminRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_cancelMessageByAdmin(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed callback form; the Callback_MessageSession_cancelMessageByAdmin object is the
     * CallbackBase handed to the core begin_.
     */
    @Override
    public Ice.AsyncResult begin_cancelMessageByAdmin(CancelMessageByAdminRequest reqMsg, Callback_MessageSession_cancelMessageByAdmin __cb)
    {
        return begin_cancelMessageByAdmin(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_cancelMessageByAdmin(CancelMessageByAdminRequest reqMsg, java.util.Map<String, String> __ctx, Callback_MessageSession_cancelMessageByAdmin __cb)
    {
        return begin_cancelMessageByAdmin(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Functional form without a sent callback: example begin_cancelMessageByAdmin(req, r, u, e)
     * becomes ctx null, explicitCtx false, synchronous false, sentCb null.
     */
    @Override
    public Ice.AsyncResult begin_cancelMessageByAdmin(CancelMessageByAdminRequest reqMsg,
                                                      Functional_GenericCallback1<CancelMessageByAdminResponse> __responseCb,
                                                      Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                      Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_cancelMessageByAdmin(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_cancelMessageByAdmin(CancelMessageByAdminRequest reqMsg,
                                                      Functional_GenericCallback1<CancelMessageByAdminResponse> __responseCb,
                                                      Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                      Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                      Functional_BoolCallback __sentCb)
    {
        return begin_cancelMessageByAdmin(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_cancelMessageByAdmin(CancelMessageByAdminRequest reqMsg, java.util.Map<String, String> __ctx,
                                                      Functional_GenericCallback1<CancelMessageByAdminResponse> __responseCb,
                                                      Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                      Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_cancelMessageByAdmin(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_cancelMessageByAdmin(CancelMessageByAdminRequest reqMsg, java.util.Map<String, String> __ctx,
                                                      Functional_GenericCallback1<CancelMessageByAdminResponse> __responseCb,
                                                      Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                      Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                      Functional_BoolCallback __sentCb)
    {
        return begin_cancelMessageByAdmin(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Wraps the lambdas in a Functional_TwowayCallbackArg1UE; its __completed routes to
     * __cancelMessageByAdmin_completed, which decodes the reply and chooses the callback.
     */
    private Ice.AsyncResult begin_cancelMessageByAdmin(CancelMessageByAdminRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
                                                       Functional_GenericCallback1<CancelMessageByAdminResponse> __responseCb,
                                                       Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                       Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                       Functional_BoolCallback __sentCb)
    {
        return begin_cancelMessageByAdmin(reqMsg, __ctx, __explicitCtx, __synchronous,
                                          new Functional_TwowayCallbackArg1UE<CancelMessageByAdminResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb) {
            @Override
            public final void __completed(Ice.AsyncResult __result)
            {
                MessageSessionPrxHelper.__cancelMessageByAdmin_completed(this, __result);
            }
        });
    }

    /**
     * Core send path for cancelMessageByAdmin, using the same sequence as every other operation:
     * twoway check, getOutgoingAsync, prepare, marshal reqMsg, invoke, with Ice.Exception caught
     * into abort.
     */
    private Ice.AsyncResult begin_cancelMessageByAdmin(CancelMessageByAdminRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__cancelMessageByAdmin_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__cancelMessageByAdmin_name, __cb);
        try
        {
            // The name constant given here must be the same one end_cancelMessageByAdmin passes to
            // check, or the result is rejected there.
            __result.prepare(__cancelMessageByAdmin_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // The request struct writes its own fields; the stream was opened by startWriteParams
            // just above and must be closed by endWriteParams before invoke.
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
     * Blocks on the result, then decodes a CancelMessageByAdminResponse into respMsg.value;
     * nothing is written to the holder when an exception is thrown.
     */
    @Override
    public void end_cancelMessageByAdmin(CancelMessageByAdminResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Rejects a result from another proxy or another operation with IllegalArgumentException
        // before any waiting happens.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __cancelMessageByAdmin_name);
        try
        {
            // False means a user exception came back; true means the result parameters can be
            // read.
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
                    // Undeclared user exceptions become UnknownUserException, keeping the throws
                    // clause limited to KKException.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // A new response object is created on each call, so a holder reused across calls never
            // keeps fields from an earlier reply.
            respMsg.value = new CancelMessageByAdminResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Buffers go back to the proxy whether decoding succeeded or threw.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion helper for the functional form of cancelMessageByAdmin; it runs end_ through the
     * proxy stored in the result and converts the outcome into exactly one callback.
     */
    public static void __cancelMessageByAdmin_completed(Ice.TwowayCallbackArg1UE<CancelMessageByAdminResponse> __cb, Ice.AsyncResult __result)
    {
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        CancelMessageByAdminResponseHolder respMsg = new CancelMessageByAdminResponseHolder();
        try
        {
            // Throws on any failure, which the catches below route to __cb.exception.
            __proxy.end_cancelMessageByAdmin(respMsg, __result);
        }
        catch(Ice.UserException __ex)
        {
            // User exception path, KKException in practice, then return so response is skipped.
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
        // Success path only: hands the decoded CancelMessageByAdminResponse to the response
        // callback.
        __cb.response(respMsg.value);
    }

    /**
     * Blocking cancelTopSession with the proxy's default context; the decoded
     * CancelTopSessionResponse ends up in respMsg.value.
     */
    @Override
    public void
    cancelTopSession(CancelTopSessionRequest reqMsg, CancelTopSessionResponseHolder respMsg)
        throws KKException
    {
        cancelTopSession(reqMsg, respMsg, null, false);
    }

    /**
     * Same call with an explicit context map supplied by the caller.
     */
    @Override
    public void
    cancelTopSession(CancelTopSessionRequest reqMsg, CancelTopSessionResponseHolder respMsg,
                     java.util.Map<String, String> __ctx)
        throws KKException
    {
        cancelTopSession(reqMsg, respMsg, __ctx, true);
    }

    /**
     * The twoway check runs first, so a blocking caller on a oneway proxy gets TwowayOnlyException
     * before the async check in begin_ could raise a different exception.
     */
    private void
    cancelTopSession(CancelTopSessionRequest reqMsg, CancelTopSessionResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__cancelTopSession_name);
        end_cancelTopSession(respMsg, begin_cancelTopSession(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Fire-and-collect form: returns the AsyncResult at once; the outcome is read with
     * end_cancelTopSession.
     */
    @Override
    public Ice.AsyncResult begin_cancelTopSession(CancelTopSessionRequest reqMsg)
    {
        return begin_cancelTopSession(reqMsg, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_cancelTopSession(CancelTopSessionRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_cancelTopSession(reqMsg, __ctx, true, false, null);
    }

    /**
     * Generic callback form; completion is reported to the callback, which reads the result
     * through end_cancelTopSession.
     */
    @Override
    public Ice.AsyncResult begin_cancelTopSession(CancelTopSessionRequest reqMsg, Ice.Callback __cb)
    {
        return begin_cancelTopSession(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_cancelTopSession(CancelTopSessionRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_cancelTopSession(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed callback form for cancelTopSession.
     */
    @Override
    public Ice.AsyncResult begin_cancelTopSession(CancelTopSessionRequest reqMsg, Callback_MessageSession_cancelTopSession __cb)
    {
        return begin_cancelTopSession(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_cancelTopSession(CancelTopSessionRequest reqMsg, java.util.Map<String, String> __ctx, Callback_MessageSession_cancelTopSession __cb)
    {
        return begin_cancelTopSession(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Lambda form with response, user-exception and exception handlers; sentCb defaults to null.
     */
    @Override
    public Ice.AsyncResult begin_cancelTopSession(CancelTopSessionRequest reqMsg,
                                                  Functional_GenericCallback1<CancelTopSessionResponse> __responseCb,
                                                  Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                  Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_cancelTopSession(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    /**
     * Lambda form that also takes a sent callback, fired once the request has been written out.
     */
    @Override
    public Ice.AsyncResult begin_cancelTopSession(CancelTopSessionRequest reqMsg,
                                                  Functional_GenericCallback1<CancelTopSessionResponse> __responseCb,
                                                  Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                  Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                  Functional_BoolCallback __sentCb)
    {
        return begin_cancelTopSession(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_cancelTopSession(CancelTopSessionRequest reqMsg, java.util.Map<String, String> __ctx,
                                                  Functional_GenericCallback1<CancelTopSessionResponse> __responseCb,
                                                  Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                  Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_cancelTopSession(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_cancelTopSession(CancelTopSessionRequest reqMsg, java.util.Map<String, String> __ctx,
                                                  Functional_GenericCallback1<CancelTopSessionResponse> __responseCb,
                                                  Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                  Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                  Functional_BoolCallback __sentCb)
    {
        return begin_cancelTopSession(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }
    /**
     * Builds the callback adapter: its __completed delegates to __cancelTopSession_completed,
     * which reads the reply via end_cancelTopSession and fires the right lambda.
     */
    private AsyncResult begin_cancelTopSession(CancelTopSessionRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<CancelTopSessionResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_cancelTopSession(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<CancelTopSessionResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
                                                                    {
                                                                        // Invoked by the runtime when the call finishes,
                                                                        // whether the outcome is a reply or a failure.
                                                                        public final void __completed(Ice.AsyncResult __result)
                                                                        {
                                                                            MessageSessionPrxHelper.__cancelTopSession_completed(this, __result);
                                                                        }
                                                                    }
                                                                    );
    }

    /**
     * Core send path for cancelTopSession; any Ice.Exception during prepare, marshalling or invoke
     * is stored in the result instead of being thrown.
     */
    private AsyncResult begin_cancelTopSession(CancelTopSessionRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // The operation name is written as a literal here; it must stay equal to the literal that
        // end_cancelTopSession passes to OutgoingAsync.check, or every end_ call is rejected.
        __checkAsyncTwowayOnly("cancelTopSession");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("cancelTopSession", __cb);
        try
        {
            // Normal mode, with the caller's context or, when explicitCtx is false, the proxy's
            // default context.
            __result.prepare("cancelTopSession", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Marshals CancelTopSessionRequest between startWriteParams and endWriteParams; the
            // server reads it back as the single in-parameter.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // The failure is kept in the result and rethrown later by end_cancelTopSession.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Waits for the cancelTopSession reply and decodes it into respMsg.value, or throws
     * KKException, UnknownUserException or a local exception.
     */
    public void end_cancelTopSession(CancelTopSessionResponseHolder respMsg, AsyncResult __iresult)
        throws KK.KKException
    {
        // Checks that the result belongs to this proxy and to "cancelTopSession" before anything
        // is read from it.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, "cancelTopSession");
        try
        {
            // A false return is the user-exception case; communication failures are thrown from
            // __wait directly.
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
                    // Any user exception other than KKException is wrapped, keeping its Ice type
                    // name for diagnosis.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // Decoding fills a fresh CancelTopSessionResponse; endReadParams follows to finish the
            // encapsulation.
            respMsg.value = new CancelTopSessionResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Always reached, also when an exception is propagating, so buffers are released.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion helper: turns the finished cancelTopSession call into one response or exception
     * callback.
     */
    static public void __cancelTopSession_completed(Ice.TwowayCallbackArg1UE<CancelTopSessionResponse> __cb, Ice.AsyncResult __result)
    {
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        CancelTopSessionResponseHolder respMsg = new CancelTopSessionResponseHolder();
        try
        {
            // Reuses the end_ logic, so decoding and exception mapping stay identical for the
            // blocking and callback forms.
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
        // Only runs after a clean end_, handing the decoded response to the response callback.
        __cb.response(respMsg.value);
    }

    /**
     * Blocking getCustomEmojiList with no explicit context; a GetCustomEmojiListResponse is
     * decoded into respMsg.value.
     */
    public void getCustomEmojiList(GetCustomEmojiListRequest reqMsg, GetCustomEmojiListResponseHolder respMsg)
        throws KK.KKException
    {
        getCustomEmojiList(reqMsg, respMsg, null, false);
    }

    /**
     * Blocking variant carrying the caller's context map.
     */
    public void getCustomEmojiList(GetCustomEmojiListRequest reqMsg, GetCustomEmojiListResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KK.KKException
    {
        getCustomEmojiList(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Blocking path: begin_ with synchronous=true and a null callback, then end_ on the same
     * result, which blocks until the reply comes.
     */
    private void getCustomEmojiList(GetCustomEmojiListRequest reqMsg, GetCustomEmojiListResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KK.KKException
    {
        // Fails fast with TwowayOnlyException on a oneway, batch or datagram proxy, since a reply
        // is required.
        __checkTwowayOnly("getCustomEmojiList");
        end_getCustomEmojiList(respMsg, begin_getCustomEmojiList(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Plain async start; the result must be passed to end_getCustomEmojiList to obtain the list or
     * the error.
     */
    public AsyncResult begin_getCustomEmojiList(GetCustomEmojiListRequest reqMsg)
    {
        return begin_getCustomEmojiList(reqMsg, null, false, false, null);
    }

    public AsyncResult begin_getCustomEmojiList(GetCustomEmojiListRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_getCustomEmojiList(reqMsg, __ctx, true, false, null);
    }

    /**
     * Generic callback variant; the callback should call end_getCustomEmojiList when told of
     * completion.
     */
    public AsyncResult begin_getCustomEmojiList(GetCustomEmojiListRequest reqMsg, Ice.Callback __cb)
    {
        return begin_getCustomEmojiList(reqMsg, null, false, false, __cb);
    }

    public AsyncResult begin_getCustomEmojiList(GetCustomEmojiListRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getCustomEmojiList(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed callback variant for getCustomEmojiList.
     */
    public AsyncResult begin_getCustomEmojiList(GetCustomEmojiListRequest reqMsg, Callback_MessageSession_getCustomEmojiList __cb)
    {
        return begin_getCustomEmojiList(reqMsg, null, false, false, __cb);
    }

    public AsyncResult begin_getCustomEmojiList(GetCustomEmojiListRequest reqMsg, java.util.Map<String, String> __ctx, Callback_MessageSession_getCustomEmojiList __cb)
    {
        return begin_getCustomEmojiList(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Lambda variant: the response handler receives the decoded GetCustomEmojiListResponse, the
     * other two receive the failure.
     */
    public AsyncResult begin_getCustomEmojiList(GetCustomEmojiListRequest reqMsg, Functional_GenericCallback1<GetCustomEmojiListResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getCustomEmojiList(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    /**
     * Lambda variant with a sent callback in addition.
     */
    public AsyncResult begin_getCustomEmojiList(GetCustomEmojiListRequest reqMsg, Functional_GenericCallback1<GetCustomEmojiListResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_getCustomEmojiList(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public AsyncResult begin_getCustomEmojiList(GetCustomEmojiListRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetCustomEmojiListResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getCustomEmojiList(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public AsyncResult begin_getCustomEmojiList(GetCustomEmojiListRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetCustomEmojiListResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_getCustomEmojiList(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Adapter that routes completion into __getCustomEmojiList_completed so the lambdas receive
     * decoded values rather than a raw AsyncResult.
     */
    private AsyncResult begin_getCustomEmojiList(GetCustomEmojiListRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<GetCustomEmojiListResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_getCustomEmojiList(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<GetCustomEmojiListResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
                                                                    {
                                                                        // Called by the runtime on completion; delegating to
                                                                        // the static helper keeps the decoding logic in one
                                                                        // place.
                                                                        public final void __completed(Ice.AsyncResult __result)
                                                                        {
                                                                            MessageSessionPrxHelper.__getCustomEmojiList_completed(this, __result);
                                                                        }
                                                                    }
                                                                    );
    }

    /**
     * Core send path for getCustomEmojiList; the same literal name goes to the twoway check,
     * getOutgoingAsync and prepare.
     */
    private AsyncResult begin_getCustomEmojiList(GetCustomEmojiListRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("getCustomEmojiList");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("getCustomEmojiList", __cb);
        try
        {
            // The string "getCustomEmojiList" here must match the one given to check in
            // end_getCustomEmojiList.
            __result.prepare("getCustomEmojiList", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Marshals the request fields into the open parameter encapsulation.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // A failure before or during invoke is recorded, so callbacks still fire and end_
            // still throws it.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Decodes the getCustomEmojiList reply into respMsg.value after blocking on the result.
     */
    public void end_getCustomEmojiList(GetCustomEmojiListResponseHolder respMsg, AsyncResult __iresult)
        throws KK.KKException
    {
        // Wrong proxy or wrong operation for this result causes IllegalArgumentException here.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, "getCustomEmojiList");
        try
        {
            // False means the server raised a user exception, handled just below.
            if(!__result.__wait())
            {
                try
                {
                    // Rethrows the decoded user exception so the catches below can sort it.
                    __result.throwUserException();
                }
                catch(KK.KKException __ex)
                {
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Undeclared user exceptions are wrapped so callers only need to handle
                    // KKException plus Ice runtime exceptions.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // A new GetCustomEmojiListResponse per call; the old holder value is replaced, not
            // merged.
            respMsg.value = new GetCustomEmojiListResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Returns the stream buffers to the proxy whether or not decoding succeeded.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion helper for the functional form of getCustomEmojiList.
     */
    static public void __getCustomEmojiList_completed(Ice.TwowayCallbackArg1UE<GetCustomEmojiListResponse> __cb, Ice.AsyncResult __result)
    {
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        GetCustomEmojiListResponseHolder respMsg = new GetCustomEmojiListResponseHolder();
        try
        {
            // Any exception from end_ goes to __cb.exception; on success the value is left in
            // respMsg.
            __proxy.end_getCustomEmojiList(respMsg, __result);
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
        // Success only: the response lambda gets the decoded list response.
        __cb.response(respMsg.value);
    }

    /**
     * Blocking getHistoryMessage using the proxy's default context; fills respMsg.value with a
     * GetHistoryMessageResponse.
     */
    public void getHistoryMessage(GetHistoryMessageRequest reqMsg, GetHistoryMessageResponseHolder respMsg)
        throws KK.KKException
    {
        getHistoryMessage(reqMsg, respMsg, null, false);
    }

    /**
     * Blocking variant with a caller-supplied context.
     */
    public void getHistoryMessage(GetHistoryMessageRequest reqMsg, GetHistoryMessageResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KK.KKException
    {
        getHistoryMessage(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Shared blocking path; the twoway check first, then begin_ and end_ back to back on the
     * calling thread.
     */
    private void getHistoryMessage(GetHistoryMessageRequest reqMsg, GetHistoryMessageResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KK.KKException
    {
        __checkTwowayOnly("getHistoryMessage");
        // synchronous=true is passed only on this blocking path; every public begin_ overload
        // passes false.
        end_getHistoryMessage(respMsg, begin_getHistoryMessage(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Starts getHistoryMessage without waiting; the AsyncResult is later given to
     * end_getHistoryMessage.
     */
    public AsyncResult begin_getHistoryMessage(GetHistoryMessageRequest reqMsg)
    {
        return begin_getHistoryMessage(reqMsg, null, false, false, null);
    }

    /**
     * Async start with an explicit context map.
     */
    public AsyncResult begin_getHistoryMessage(GetHistoryMessageRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_getHistoryMessage(reqMsg, __ctx, true, false, null);
    }

    public AsyncResult begin_getHistoryMessage(GetHistoryMessageRequest reqMsg, Ice.Callback __cb)
    {
        return begin_getHistoryMessage(reqMsg, null, false, false, __cb);
    }

    public AsyncResult begin_getHistoryMessage(GetHistoryMessageRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getHistoryMessage(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed callback variant for getHistoryMessage.
     */
    public AsyncResult begin_getHistoryMessage(GetHistoryMessageRequest reqMsg, Callback_MessageSession_getHistoryMessage __cb)
    {
        return begin_getHistoryMessage(reqMsg, null, false, false, __cb);
    }

    public AsyncResult begin_getHistoryMessage(GetHistoryMessageRequest reqMsg, java.util.Map<String, String> __ctx, Callback_MessageSession_getHistoryMessage __cb)
    {
        return begin_getHistoryMessage(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Lambda variant; example mapping: ctx null, explicitCtx false, synchronous false, sentCb
     * null.
     */
    public AsyncResult begin_getHistoryMessage(GetHistoryMessageRequest reqMsg, Functional_GenericCallback1<GetHistoryMessageResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getHistoryMessage(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public AsyncResult begin_getHistoryMessage(GetHistoryMessageRequest reqMsg, Functional_GenericCallback1<GetHistoryMessageResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_getHistoryMessage(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public AsyncResult begin_getHistoryMessage(GetHistoryMessageRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetHistoryMessageResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getHistoryMessage(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    /**
     * Lambda variant with both an explicit context and a sent callback; the most complete public
     * form.
     */
    public AsyncResult begin_getHistoryMessage(GetHistoryMessageRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetHistoryMessageResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_getHistoryMessage(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Wraps the lambdas so completion is decoded by __getHistoryMessage_completed before they run.
     */
    private AsyncResult begin_getHistoryMessage(GetHistoryMessageRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<GetHistoryMessageResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_getHistoryMessage(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<GetHistoryMessageResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
                                                                    {
                                                                        public final void __completed(Ice.AsyncResult __result)
                                                                        {
                                                                            MessageSessionPrxHelper.__getHistoryMessage_completed(this, __result);
                                                                        }
                                                                    }
                                                                    );
    }

    /**
     * Core send path for getHistoryMessage.
     */
    private AsyncResult begin_getHistoryMessage(GetHistoryMessageRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Throws IllegalArgumentException directly to the caller when the proxy is not twoway,
        // because it sits outside the try.
        __checkAsyncTwowayOnly("getHistoryMessage");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("getHistoryMessage", __cb);
        try
        {
            // Prepares the request header with the operation name, Normal mode and context.
            __result.prepare("getHistoryMessage", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Writes GetHistoryMessageRequest into the parameter encapsulation.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Converts an early failure into a completed, failed result rather than an exception
            // from begin_.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Waits for and decodes the getHistoryMessage reply.
     */
    public void end_getHistoryMessage(GetHistoryMessageResponseHolder respMsg, AsyncResult __iresult)
        throws KK.KKException
    {
        // Guard against passing a result from another operation or another proxy.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, "getHistoryMessage");
        try
        {
            // The false branch handles the user-exception reply; true continues to decoding.
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
                }
                catch(KK.KKException __ex)
                {
                    // KKException is the declared error type and propagates unchanged.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Other user exceptions become UnknownUserException.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // The decoded GetHistoryMessageResponse replaces whatever the holder held before.
            respMsg.value = new GetHistoryMessageResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Buffers return to the proxy cache in every case.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion helper turning a getHistoryMessage result into a response or exception callback.
     */
    static public void __getHistoryMessage_completed(Ice.TwowayCallbackArg1UE<GetHistoryMessageResponse> __cb, Ice.AsyncResult __result)
    {
        // Recovers the proxy that made the call, so end_ runs on the same proxy that begin_ used
        // and check accepts it.
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        GetHistoryMessageResponseHolder respMsg = new GetHistoryMessageResponseHolder();
        try
        {
            __proxy.end_getHistoryMessage(respMsg, __result);
        }
        catch(Ice.UserException __ex)
        {
            // Delivers KKException to the user-exception side and stops.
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
        // Delivers the decoded response after a clean end_.
        __cb.response(respMsg.value);
    }

    /**
     * Blocking getMessage with the proxy's default context; respMsg.value receives a
     * GetMessageResponse.
     */
    public void getMessage(GetMessageRequest reqMsg, GetMessageResponseHolder respMsg)
        throws KK.KKException
    {
        getMessage(reqMsg, respMsg, null, false);
    }

    /**
     * Blocking getMessage sending the caller's context.
     */
    public void getMessage(GetMessageRequest reqMsg, GetMessageResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KK.KKException
    {
        getMessage(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Blocking path: twoway check, begin_ with synchronous=true, then end_ on the returned result.
     */
    private void getMessage(GetMessageRequest reqMsg, GetMessageResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KK.KKException
    {
        __checkTwowayOnly("getMessage");
        end_getMessage(respMsg, begin_getMessage(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Async start of getMessage; collect the outcome with end_getMessage.
     */
    public AsyncResult begin_getMessage(GetMessageRequest reqMsg)
    {
        return begin_getMessage(reqMsg, null, false, false, null);
    }

    public AsyncResult begin_getMessage(GetMessageRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_getMessage(reqMsg, __ctx, true, false, null);
    }

    /**
     * Generic callback variant; completion reaches the callback, which reads the outcome via
     * end_getMessage.
     */
    public AsyncResult begin_getMessage(GetMessageRequest reqMsg, Ice.Callback __cb)
    {
        return begin_getMessage(reqMsg, null, false, false, __cb);
    }

    public AsyncResult begin_getMessage(GetMessageRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getMessage(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed callback variant for getMessage.
     */
    public AsyncResult begin_getMessage(GetMessageRequest reqMsg, Callback_MessageSession_getMessage __cb)
    {
        return begin_getMessage(reqMsg, null, false, false, __cb);
    }

    public AsyncResult begin_getMessage(GetMessageRequest reqMsg, java.util.Map<String, String> __ctx, Callback_MessageSession_getMessage __cb)
    {
        return begin_getMessage(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Lambda variant without a sent callback.
     */
    public AsyncResult begin_getMessage(GetMessageRequest reqMsg, Functional_GenericCallback1<GetMessageResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getMessage(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    /**
     * Lambda variant with a sent callback.
     */
    public AsyncResult begin_getMessage(GetMessageRequest reqMsg, Functional_GenericCallback1<GetMessageResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_getMessage(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public AsyncResult begin_getMessage(GetMessageRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetMessageResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getMessage(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public AsyncResult begin_getMessage(GetMessageRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetMessageResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_getMessage(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }
    /**
     * Builds the callback adapter for the lambda overloads; recvCb is the handler for user
     * exceptions and exCb for other Ice exceptions.
     */
    private AsyncResult begin_getMessage(GetMessageRequest reqMsg, Map<String, String> ctx,
                                         boolean __explicitCtx,
                                         boolean __synchronous,
                                         Functional_GenericCallback1<GetMessageResponse> resCb,
                                         Functional_GenericCallback1<UserException> recvCb,
                                         Functional_GenericCallback1<Ice.Exception> exCb,
                                         Functional_BoolCallback sentCb)
    {
        // The adapter's __completed passes itself and the result to __getMessage_completed, which
        // decodes and dispatches.
        Functional_TwowayCallbackArg1UE<GetMessageResponse> callbackAdapter
                = new Functional_TwowayCallbackArg1UE<GetMessageResponse>(resCb, recvCb, exCb, sentCb)
        {
            @Override
            public final void __completed(AsyncResult __result)
            {
                MessageSessionPrxHelper.__getMessage_completed(this, __result);
            }
        };
        // The adapter is an IceInternal.CallbackBase, so the same core begin_ serves typed,
        // generic and lambda callbacks.
        return begin_getMessage(reqMsg, ctx, __explicitCtx, __synchronous, callbackAdapter);
    }

    /**
     * Core send path for getMessage: check, obtain the OutgoingAsync, prepare, marshal, invoke.
     */
    private AsyncResult begin_getMessage(GetMessageRequest reqMsg,
                                         Map<String, String> ctx,
                                         boolean __explicitCtx,
                                         boolean __synchronous,
                                         CallbackBase cb)
    {
        __checkAsyncTwowayOnly("getMessage");
        // The literal "getMessage" must match the name passed to check in end_getMessage.
        final OutgoingAsync __result = getOutgoingAsync("getMessage", cb);
        try
        {
            // Normal mode with the given or default context, as chosen by __explicitCtx.
            __result.prepare("getMessage", OperationMode.Normal, ctx, __explicitCtx, __synchronous);
            final BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
            // Marshals the GetMessageRequest fields; a null request escapes as
            // NullPointerException since only Ice.Exception is caught.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch (Ice.Exception __ex)
        {
            // Stores the failure for end_getMessage or the exception callback to report.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Waits for the getMessage reply, then decodes it into respMsg.value, or throws.
     */
    @Override
    public void end_getMessage(final GetMessageResponseHolder respMsg, AsyncResult __iresult)
            throws KKException
    {
        // Result must come from begin_getMessage on this same proxy.
        final OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "getMessage");
        try
        {
            // False means a user exception came back instead of results.
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
                }
                catch (final KKException __ex)
                {
                    // Declared error passes through.
                    throw __ex;
                }
                catch (final UserException __ex)
                {
                    // Undeclared user exceptions are wrapped with their type name.
                    throw new UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            final BasicStream __is = __result.startReadParams();
            // Fresh GetMessageResponse decoded from the result encapsulation.
            respMsg.value = new GetMessageResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Buffer release happens on every path, including when decoding throws.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion helper for getMessage's functional form.
     */
    public static void __getMessage_completed(TwowayCallbackArg1UE<GetMessageResponse> __cb, AsyncResult __result)
    {
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        GetMessageResponseHolder respMsg = new GetMessageResponseHolder();
        try
        {
            // Delegates decoding and error mapping to end_getMessage.
            __proxy.end_getMessage(respMsg, __result);
        }
        catch(UserException ex)
        {
            // User exception goes to the exception callback, then return so response is not
            // called.
            __cb.exception(ex);
            return;
        }
        catch(LocalException ex)
        {
            __cb.exception(ex);
            return;
        }
        catch(SystemException ex)
        {
            __cb.exception(ex);
            return;
        }
        // Decoded message response delivered to the response callback.
        __cb.response(respMsg.value);
    }


    /**
     * Blocking getMessageReport with the proxy's default context; a GetMessageReportResponse is
     * decoded into respMsg.value.
     */
    @Override
    public void getMessageReport(GetMessageReportRequest reqMsg, GetMessageReportResponseHolder respMsg)
            throws KKException
    {
        getMessageReport(reqMsg, respMsg, null, false);
    }

    /**
     * Blocking variant sending the caller's context.
     */
    @Override
    public void getMessageReport(GetMessageReportRequest reqMsg,
                                          GetMessageReportResponseHolder respMsg,
                                          final java.util.Map<String, String> __ctx)
            throws KKException
    {
        getMessageReport(reqMsg, respMsg, __ctx, true);
    }


    /**
     * Blocking path: twoway check, start with synchronous=true, then end_ waits on the same
     * result.
     */
    private void getMessageReport(GetMessageReportRequest reqMsg,
                                          GetMessageReportResponseHolder respMsg,
                                          final java.util.Map<String, String> __ctx,
                                          boolean __explicitCtx)
            throws KKException
    {
        __checkTwowayOnly("getMessageReport");
        // The future is not exposed; end_getMessageReport on the next line consumes it at once.
        AsyncResult future = begin_getMessageReport(reqMsg, __ctx, __explicitCtx, true, null);
        end_getMessageReport(respMsg, future);
    }


    /**
     * Async start of getMessageReport; read the outcome with end_getMessageReport.
     */
    @Override
    public AsyncResult begin_getMessageReport(GetMessageReportRequest reqMsg)
    {
        return begin_getMessageReport(reqMsg, null, false, false, null);
    }

    /**
     * Async start with an explicit context.
     */
    @Override
    public AsyncResult begin_getMessageReport(GetMessageReportRequest reqMsg,
                                                       java.util.Map<String, String> __ctx)
    {
        return begin_getMessageReport(reqMsg, __ctx, true, false, null);
    }

    @Override
    public AsyncResult begin_getMessageReport(GetMessageReportRequest reqMsg, Callback __cb)
    {
        return begin_getMessageReport(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_getMessageReport(GetMessageReportRequest reqMsg,
                                                       java.util.Map<String, String> __ctx, Callback __cb)
    {
        return begin_getMessageReport(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed callback variant for getMessageReport.
     */
    @Override
    public AsyncResult begin_getMessageReport(GetMessageReportRequest reqMsg, Callback_MessageSession_getMessageReport __cb)
    {
        return begin_getMessageReport(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_getMessageReport(GetMessageReportRequest reqMsg, java.util.Map<String, String> __ctx, Callback_MessageSession_getMessageReport __cb)
    {
        return begin_getMessageReport(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Lambda variant: the response handler gets GetMessageReportResponse; sentCb forwarded as
     * null.
     */
    @Override
    public AsyncResult begin_getMessageReport(GetMessageReportRequest reqMsg, Functional_GenericCallback1<GetMessageReportResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getMessageReport(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_getMessageReport(GetMessageReportRequest reqMsg, Functional_GenericCallback1<GetMessageReportResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_getMessageReport(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public AsyncResult begin_getMessageReport(GetMessageReportRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetMessageReportResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getMessageReport(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_getMessageReport(GetMessageReportRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetMessageReportResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_getMessageReport(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Creates the adapter whose __completed sends the result through __getMessageReport_completed.
     */
    private AsyncResult begin_getMessageReport(GetMessageReportRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<GetMessageReportResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        // Each call gets its own adapter instance, so the lambdas of concurrent calls never mix.
        Functional_TwowayCallbackArg1UE<GetMessageReportResponse> __cb = new Functional_TwowayCallbackArg1UE<GetMessageReportResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(AsyncResult __result)
            {
                MessageSessionPrxHelper.__getMessageReport_completed(this, __result);
            }
        };
        return begin_getMessageReport(reqMsg, __ctx, __explicitCtx, __synchronous, __cb);
    }

    /**
     * Core send path for getMessageReport.
     */
    private AsyncResult begin_getMessageReport(GetMessageReportRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("getMessageReport");
        final OutgoingAsync __result = getOutgoingAsync("getMessageReport", __cb);
        try
        {
            // Name literal, Normal mode and context go into the request header.
            __result.prepare("getMessageReport", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            final BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
            // Writes GetMessageReportRequest into the parameter encapsulation.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch (Ice.Exception __ex)
        {
            // Failures before the send completes are stored in the result.
            __result.abort(__ex);
        }
        return __result;
    }
    /**
     * Blocks on a getMessageReport result and decodes its reply.
     */
    @Override
    public void end_getMessageReport(final GetMessageReportResponseHolder respMsg, AsyncResult __iresult)
            throws KKException
    {
        // Rejects results from another proxy or another operation.
        final OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "getMessageReport");
        try
        {
            // False signals a user exception from the server.
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
                }
                catch (final KKException __ex)
                {
                    throw __ex;
                }
                catch (final UserException __ex)
                {
                    // Other user exceptions are wrapped in UnknownUserException.
                    throw new UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            final BasicStream __is = __result.startReadParams();
            // A new GetMessageReportResponse is decoded and stored in the holder.
            respMsg.value = new GetMessageReportResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Stream buffers are handed back to the proxy in every case.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion helper for getMessageReport's functional callbacks.
     */
    public static void __getMessageReport_completed(TwowayCallbackArg1UE<GetMessageReportResponse> __cb, AsyncResult __result)
    {
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        GetMessageReportResponseHolder respMsg = new GetMessageReportResponseHolder();
        try
        {
            // end_ throws on failure; the catches send the exception to __cb.
            __proxy.end_getMessageReport(respMsg, __result);
        }
        catch(UserException ex)
        {
            __cb.exception(ex);
            return;
        }
        catch(LocalException ex)
        {
            __cb.exception(ex);
            return;
        }
        catch(SystemException ex)
        {
            __cb.exception(ex);
            return;
        }
        // Runs only after a successful decode.
        __cb.response(respMsg.value);
    }


    /**
     * Blocking getMessageReport6; the request and response use the GetMessageReportRequest6 and
     * GetMessageReportResponse6 types, distinct from getMessageReport's.
     */
    @Override
    public void getMessageReport6(GetMessageReportRequest6 reqMsg, GetMessageReportResponse6Holder respMsg)
            throws KKException
    {
        getMessageReport6(reqMsg, respMsg, null, false);
    }

    /**
     * Blocking variant with an explicit context map.
     */
    @Override
    public void getMessageReport6(GetMessageReportRequest6 reqMsg,
                                          GetMessageReportResponse6Holder respMsg,
                                          final java.util.Map<String, String> __ctx)
            throws KKException
    {
        getMessageReport6(reqMsg, respMsg, __ctx, true);
    }


    /**
     * Blocking path: twoway check, then start and wait on the same result.
     */
    private void getMessageReport6(GetMessageReportRequest6 reqMsg,
                                          GetMessageReportResponse6Holder respMsg,
                                          final java.util.Map<String, String> __ctx,
                                          boolean __explicitCtx)
            throws KKException
    {
        __checkTwowayOnly("getMessageReport6");
        // Named future passed straight to end_getMessageReport6, so the call stays synchronous.
        AsyncResult future = begin_getMessageReport6(reqMsg, __ctx, __explicitCtx, true, null);
        end_getMessageReport6(respMsg, future);
    }


    /**
     * Async start; collect with end_getMessageReport6.
     */
    @Override
    public AsyncResult begin_getMessageReport6(GetMessageReportRequest6 reqMsg)
    {
        return begin_getMessageReport6(reqMsg, null, false, false, null);
    }

    @Override
    public AsyncResult begin_getMessageReport6(GetMessageReportRequest6 reqMsg,
                                                       java.util.Map<String, String> __ctx)
    {
        return begin_getMessageReport6(reqMsg, __ctx, true, false, null);
    }

    @Override
    public AsyncResult begin_getMessageReport6(GetMessageReportRequest6 reqMsg, Callback __cb)
    {
        return begin_getMessageReport6(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_getMessageReport6(GetMessageReportRequest6 reqMsg,
                                                       java.util.Map<String, String> __ctx, Callback __cb)
    {
        return begin_getMessageReport6(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed callback variant for getMessageReport6.
     */
    @Override
    public AsyncResult begin_getMessageReport6(GetMessageReportRequest6 reqMsg, Callback_MessageSession_getMessageReport6 __cb)
    {
        return begin_getMessageReport6(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_getMessageReport6(GetMessageReportRequest6 reqMsg, java.util.Map<String, String> __ctx, Callback_MessageSession_getMessageReport6 __cb)
    {
        return begin_getMessageReport6(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Lambda variant; the response handler receives GetMessageReportResponse6.
     */
    @Override
    public AsyncResult begin_getMessageReport6(GetMessageReportRequest6 reqMsg, Functional_GenericCallback1<GetMessageReportResponse6> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getMessageReport6(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_getMessageReport6(GetMessageReportRequest6 reqMsg, Functional_GenericCallback1<GetMessageReportResponse6> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_getMessageReport6(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public AsyncResult begin_getMessageReport6(GetMessageReportRequest6 reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetMessageReportResponse6> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getMessageReport6(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_getMessageReport6(GetMessageReportRequest6 reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetMessageReportResponse6> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_getMessageReport6(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Adapter routing completion through __getMessageReport6_completed.
     */
    private AsyncResult begin_getMessageReport6(GetMessageReportRequest6 reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<GetMessageReportResponse6> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        Functional_TwowayCallbackArg1UE<GetMessageReportResponse6> __cb = new Functional_TwowayCallbackArg1UE<GetMessageReportResponse6>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(AsyncResult __result)
            {
                MessageSessionPrxHelper.__getMessageReport6_completed(this, __result);
            }
        };
        return begin_getMessageReport6(reqMsg, __ctx, __explicitCtx, __synchronous, __cb);
    }

    /**
     * Core send path for getMessageReport6.
     */
    private AsyncResult begin_getMessageReport6(GetMessageReportRequest6 reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("getMessageReport6");
        final OutgoingAsync __result = getOutgoingAsync("getMessageReport6", __cb);
        try
        {
            __result.prepare("getMessageReport6", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            final BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
            // Marshals GetMessageReportRequest6; its own __write defines the wire layout.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch (Ice.Exception __ex)
        {
            // Early failure stored in the result for later reporting.
            __result.abort(__ex);
        }
        return __result;
    }
    /**
     * Waits for and decodes the getMessageReport6 reply.
     */
    @Override
    public void end_getMessageReport6(final GetMessageReportResponse6Holder respMsg, AsyncResult __iresult)
            throws KKException
    {
        // The literal "getMessageReport6" must equal the one used in begin_, or this check rejects
        // the result.
        final OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "getMessageReport6");
        try
        {
            if(!__result.__wait())
            {
                try
                {
                    // Throws the user exception carried by the reply.
                    __result.throwUserException();
                }
                catch (final KKException __ex)
                {
                    throw __ex;
                }
                catch (final UserException __ex)
                {
                    // Undeclared user exceptions are wrapped.
                    throw new UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            final BasicStream __is = __result.startReadParams();
            // Decodes into a new GetMessageReportResponse6.
            respMsg.value = new GetMessageReportResponse6();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Buffers are released on all paths.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion helper for getMessageReport6.
     */
    public static void __getMessageReport6_completed(TwowayCallbackArg1UE<GetMessageReportResponse6> __cb, AsyncResult __result)
    {
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        GetMessageReportResponse6Holder respMsg = new GetMessageReportResponse6Holder();
        try
        {
            // Shares all decoding and mapping with the blocking form.
            __proxy.end_getMessageReport6(respMsg, __result);
        }
        catch(UserException ex)
        {
            __cb.exception(ex);
            return;
        }
        catch(LocalException ex)
        {
            __cb.exception(ex);
            return;
        }
        catch(SystemException ex)
        {
            __cb.exception(ex);
            return;
        }
        // Response callback fires only after success.
        __cb.response(respMsg.value);
    }


    /**
     * Blocking getMsgReportUnReadCount with the default context; the decoded
     * GetMsgReportUnReadCountResponse lands in respMsg.value.
     */
    @Override
    public void getMsgReportUnReadCount(GetMsgReportUnReadCountRequest reqMsg, GetMsgReportUnReadCountResponseHolder respMsg)
            throws KKException
    {
        getMsgReportUnReadCount(reqMsg, respMsg, null, false);
    }

    /**
     * Blocking variant with an explicit context.
     */
    @Override
    public void getMsgReportUnReadCount(GetMsgReportUnReadCountRequest reqMsg,
                                          GetMsgReportUnReadCountResponseHolder respMsg,
                                          final java.util.Map<String, String> __ctx)
            throws KKException
    {
        getMsgReportUnReadCount(reqMsg, respMsg, __ctx, true);
    }


    /**
     * Blocking path built from begin_ and end_ on one result.
     */
    private void getMsgReportUnReadCount(GetMsgReportUnReadCountRequest reqMsg,
                                          GetMsgReportUnReadCountResponseHolder respMsg,
                                          final java.util.Map<String, String> __ctx,
                                          boolean __explicitCtx)
            throws KKException
    {
        __checkTwowayOnly("getMsgReportUnReadCount");
        // synchronous=true and a null callback mark this as the blocking invocation.
        AsyncResult future = begin_getMsgReportUnReadCount(reqMsg, __ctx, __explicitCtx, true, null);
        end_getMsgReportUnReadCount(respMsg, future);
    }


    /**
     * Async start of getMsgReportUnReadCount.
     */
    @Override
    public AsyncResult begin_getMsgReportUnReadCount(GetMsgReportUnReadCountRequest reqMsg)
    {
        return begin_getMsgReportUnReadCount(reqMsg, null, false, false, null);
    }

    @Override
    public AsyncResult begin_getMsgReportUnReadCount(GetMsgReportUnReadCountRequest reqMsg,
                                                       java.util.Map<String, String> __ctx)
    {
        return begin_getMsgReportUnReadCount(reqMsg, __ctx, true, false, null);
    }

    /**
     * Generic callback variant; the callback reads the outcome with end_getMsgReportUnReadCount.
     */
    @Override
    public AsyncResult begin_getMsgReportUnReadCount(GetMsgReportUnReadCountRequest reqMsg, Callback __cb)
    {
        return begin_getMsgReportUnReadCount(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_getMsgReportUnReadCount(GetMsgReportUnReadCountRequest reqMsg,
                                                       java.util.Map<String, String> __ctx, Callback __cb)
    {
        return begin_getMsgReportUnReadCount(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed callback variant.
     */
    @Override
    public AsyncResult begin_getMsgReportUnReadCount(GetMsgReportUnReadCountRequest reqMsg, Callback_MessageSession_getMsgReportUnReadCount __cb)
    {
        return begin_getMsgReportUnReadCount(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_getMsgReportUnReadCount(GetMsgReportUnReadCountRequest reqMsg, java.util.Map<String, String> __ctx, Callback_MessageSession_getMsgReportUnReadCount __cb)
    {
        return begin_getMsgReportUnReadCount(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Lambda variant without a sent callback.
     */
    @Override
    public AsyncResult begin_getMsgReportUnReadCount(GetMsgReportUnReadCountRequest reqMsg, Functional_GenericCallback1<GetMsgReportUnReadCountResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getMsgReportUnReadCount(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_getMsgReportUnReadCount(GetMsgReportUnReadCountRequest reqMsg, Functional_GenericCallback1<GetMsgReportUnReadCountResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_getMsgReportUnReadCount(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public AsyncResult begin_getMsgReportUnReadCount(GetMsgReportUnReadCountRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetMsgReportUnReadCountResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getMsgReportUnReadCount(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }
    /**
     * Lambda variant with explicit context and sent callback, forwarding all four handlers.
     */
    public Ice.AsyncResult begin_getMsgReportUnReadCount(GetMsgReportUnReadCountRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetMsgReportUnReadCountResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getMsgReportUnReadCount(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Adapter whose __completed calls __getMsgReportUnReadCount_completed.
     */
    private Ice.AsyncResult begin_getMsgReportUnReadCount(GetMsgReportUnReadCountRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<GetMsgReportUnReadCountResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getMsgReportUnReadCount(reqMsg, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<GetMsgReportUnReadCountResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(Ice.AsyncResult __result)
            {
                MessageSessionPrxHelper.__getMsgReportUnReadCount_completed(this, __result);
            }
        });
    }

    /**
     * Core send path for getMsgReportUnReadCount.
     */
    private Ice.AsyncResult begin_getMsgReportUnReadCount(GetMsgReportUnReadCountRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("getMsgReportUnReadCount");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("getMsgReportUnReadCount", __cb);
        try
        {
            // Name literal must match end_getMsgReportUnReadCount's check.
            __result.prepare("getMsgReportUnReadCount", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Marshals the request struct.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Early failures become a failed result.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Blocks for the reply and decodes the unread-count response.
     */
    public void end_getMsgReportUnReadCount(GetMsgReportUnReadCountResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KK.KKException
    {
        // Result must belong to this proxy and this operation.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, "getMsgReportUnReadCount");
        try
        {
            // False: a user exception reply.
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
                    // Other user exceptions are wrapped with their Ice type name.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // New response object per call.
            respMsg.value = new KK.GetMsgReportUnReadCountResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Returns buffers to the proxy whatever the outcome.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion helper for getMsgReportUnReadCount.
     */
    public static void __getMsgReportUnReadCount_completed(Ice.TwowayCallbackArg1UE<GetMsgReportUnReadCountResponse> __cb, Ice.AsyncResult __result)
    {
        // The proxy is recovered from the result, which getOutgoingAsync created on this helper
        // class.
        KK.MessageSessionPrx __proxy = (KK.MessageSessionPrx)__result.getProxy();
        KK.GetMsgReportUnReadCountResponseHolder respMsg = new KK.GetMsgReportUnReadCountResponseHolder();
        try
        {
            __proxy.end_getMsgReportUnReadCount(respMsg, __result);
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
        // Response delivered only on success.
        __cb.response(respMsg.value);
    }

    /**
     * Blocking getSessionConfig with the proxy's default context; fills respMsg.value with a
     * GetSessionConfigResponse.
     */
    public void getSessionConfig(GetSessionConfigRequest reqMsg, GetSessionConfigResponseHolder respMsg)
        throws KK.KKException
    {
        getSessionConfig(reqMsg, respMsg, null, false);
    }

    /**
     * Blocking variant sending the caller's context.
     */
    public void getSessionConfig(GetSessionConfigRequest reqMsg, GetSessionConfigResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KK.KKException
    {
        getSessionConfig(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Blocking path: twoway check, start, then wait.
     */
    private void getSessionConfig(GetSessionConfigRequest reqMsg, GetSessionConfigResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KK.KKException
    {
        __checkTwowayOnly("getSessionConfig");
        // begin_ runs first and end_ blocks on its result.
        end_getSessionConfig(respMsg, begin_getSessionConfig(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Async start; collect with end_getSessionConfig.
     */
    public Ice.AsyncResult begin_getSessionConfig(GetSessionConfigRequest reqMsg)
    {
        return begin_getSessionConfig(reqMsg, null, false, false, null);
    }

    public Ice.AsyncResult begin_getSessionConfig(GetSessionConfigRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_getSessionConfig(reqMsg, __ctx, true, false, null);
    }

    /**
     * Generic callback variant.
     */
    public Ice.AsyncResult begin_getSessionConfig(GetSessionConfigRequest reqMsg, Ice.Callback __cb)
    {
        return begin_getSessionConfig(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getSessionConfig(GetSessionConfigRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getSessionConfig(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed callback variant for getSessionConfig.
     */
    public Ice.AsyncResult begin_getSessionConfig(GetSessionConfigRequest reqMsg, Callback_MessageSession_getSessionConfig __cb)
    {
        return begin_getSessionConfig(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getSessionConfig(GetSessionConfigRequest reqMsg, java.util.Map<String, String> __ctx, Callback_MessageSession_getSessionConfig __cb)
    {
        return begin_getSessionConfig(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Lambda variant; sentCb forwarded as null.
     */
    public Ice.AsyncResult begin_getSessionConfig(GetSessionConfigRequest reqMsg, IceInternal.Functional_GenericCallback1<GetSessionConfigResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getSessionConfig(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getSessionConfig(GetSessionConfigRequest reqMsg, IceInternal.Functional_GenericCallback1<GetSessionConfigResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getSessionConfig(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_getSessionConfig(GetSessionConfigRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetSessionConfigResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getSessionConfig(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    /**
     * Fullest public lambda form: explicit context plus sent callback.
     */
    public Ice.AsyncResult begin_getSessionConfig(GetSessionConfigRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetSessionConfigResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getSessionConfig(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Adapter routing completion to __getSessionConfig_completed.
     */
    private Ice.AsyncResult begin_getSessionConfig(GetSessionConfigRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<GetSessionConfigResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getSessionConfig(reqMsg, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<GetSessionConfigResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(Ice.AsyncResult __result)
            {
                MessageSessionPrxHelper.__getSessionConfig_completed(this, __result);
            }
        });
    }

    /**
     * Core send path for getSessionConfig.
     */
    private Ice.AsyncResult begin_getSessionConfig(GetSessionConfigRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("getSessionConfig");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("getSessionConfig", __cb);
        try
        {
            // Header built from the name literal, Normal mode and the chosen context.
            __result.prepare("getSessionConfig", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Marshals GetSessionConfigRequest.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Stores failure in the result.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Decodes the getSessionConfig reply after blocking.
     */
    public void end_getSessionConfig(GetSessionConfigResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KK.KKException
    {
        // Validates that the result belongs to this proxy and operation.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, "getSessionConfig");
        try
        {
            // False path handles a user-exception reply.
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
                    // Undeclared user exceptions are wrapped.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // Fresh GetSessionConfigResponse replaces the holder's value.
            respMsg.value = new KK.GetSessionConfigResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Buffers go back to the proxy on every path.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion helper for getSessionConfig.
     */
    public static void __getSessionConfig_completed(Ice.TwowayCallbackArg1UE<GetSessionConfigResponse> __cb, Ice.AsyncResult __result)
    {
        KK.MessageSessionPrx __proxy = (KK.MessageSessionPrx)__result.getProxy();
        KK.GetSessionConfigResponseHolder respMsg = new KK.GetSessionConfigResponseHolder();
        try
        {
            // end_ throws on any failure, routed below to __cb.exception.
            __proxy.end_getSessionConfig(respMsg, __result);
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
        // Success: decoded config response to the response callback.
        __cb.response(respMsg.value);
    }

    /**
     * Blocking getSessionInfo with the default context; decoded GetSessionInfoResponse placed in
     * respMsg.value.
     */
    public void getSessionInfo(GetSessionInfoRequest reqMsg, GetSessionInfoResponseHolder respMsg)
        throws KK.KKException
    {
        getSessionInfo(reqMsg, respMsg, null, false);
    }

    /**
     * Blocking variant with explicit context.
     */
    public void getSessionInfo(GetSessionInfoRequest reqMsg, GetSessionInfoResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KK.KKException
    {
        getSessionInfo(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Blocking path for getSessionInfo, combining the twoway check, begin_ and end_.
     */
    private void getSessionInfo(GetSessionInfoRequest reqMsg, GetSessionInfoResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KK.KKException
    {
        __checkTwowayOnly("getSessionInfo");
        end_getSessionInfo(respMsg, begin_getSessionInfo(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Async start of getSessionInfo.
     */
    public Ice.AsyncResult begin_getSessionInfo(GetSessionInfoRequest reqMsg)
    {
        return begin_getSessionInfo(reqMsg, null, false, false, null);
    }

    public Ice.AsyncResult begin_getSessionInfo(GetSessionInfoRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_getSessionInfo(reqMsg, __ctx, true, false, null);
    }

    /**
     * Generic callback variant.
     */
    public Ice.AsyncResult begin_getSessionInfo(GetSessionInfoRequest reqMsg, Ice.Callback __cb)
    {
        return begin_getSessionInfo(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getSessionInfo(GetSessionInfoRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getSessionInfo(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed callback variant.
     */
    public Ice.AsyncResult begin_getSessionInfo(GetSessionInfoRequest reqMsg, Callback_MessageSession_getSessionInfo __cb)
    {
        return begin_getSessionInfo(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getSessionInfo(GetSessionInfoRequest reqMsg, java.util.Map<String, String> __ctx, Callback_MessageSession_getSessionInfo __cb)
    {
        return begin_getSessionInfo(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Lambda variant without a sent callback.
     */
    public Ice.AsyncResult begin_getSessionInfo(GetSessionInfoRequest reqMsg, IceInternal.Functional_GenericCallback1<GetSessionInfoResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getSessionInfo(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getSessionInfo(GetSessionInfoRequest reqMsg, IceInternal.Functional_GenericCallback1<GetSessionInfoResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getSessionInfo(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_getSessionInfo(GetSessionInfoRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetSessionInfoResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getSessionInfo(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getSessionInfo(GetSessionInfoRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetSessionInfoResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getSessionInfo(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Adapter routing completion through __getSessionInfo_completed.
     */
    private Ice.AsyncResult begin_getSessionInfo(GetSessionInfoRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<GetSessionInfoResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getSessionInfo(reqMsg, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<GetSessionInfoResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(Ice.AsyncResult __result)
            {
                MessageSessionPrxHelper.__getSessionInfo_completed(this, __result);
            }
        });
    }

    /**
     * Core send path for getSessionInfo.
     */
    private Ice.AsyncResult begin_getSessionInfo(GetSessionInfoRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("getSessionInfo");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("getSessionInfo", __cb);
        try
        {
            // Request header from the name literal, Normal mode and context.
            __result.prepare("getSessionInfo", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Marshals GetSessionInfoRequest.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Failed result instead of a thrown exception.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Waits for and decodes the getSessionInfo reply.
     */
    public void end_getSessionInfo(GetSessionInfoResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KK.KKException
    {
        // Result validation against proxy and operation name.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, "getSessionInfo");
        try
        {
            if(!__result.__wait())
            {
                try
                {
                    // Throws the decoded user exception.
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
            // New GetSessionInfoResponse decoded into the holder.
            respMsg.value = new KK.GetSessionInfoResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Buffer release on all paths.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion helper for getSessionInfo.
     */
    public static void __getSessionInfo_completed(Ice.TwowayCallbackArg1UE<GetSessionInfoResponse> __cb, Ice.AsyncResult __result)
    {
        KK.MessageSessionPrx __proxy = (KK.MessageSessionPrx)__result.getProxy();
        KK.GetSessionInfoResponseHolder respMsg = new KK.GetSessionInfoResponseHolder();
        try
        {
            // Reuses end_ for decoding and error mapping.
            __proxy.end_getSessionInfo(respMsg, __result);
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
        // Success only: response callback.
        __cb.response(respMsg.value);
    }

    /**
     * Blocking getSessionInfo6, using the GetSessionInfoRequest6 and GetSessionInfoResponse6
     * types, separate from getSessionInfo's.
     */
    public void getSessionInfo6(GetSessionInfoRequest6 reqMsg, GetSessionInfoResponse6Holder respMsg)
        throws KK.KKException
    {
        getSessionInfo6(reqMsg, respMsg, null, false);
    }

    /**
     * Blocking variant with explicit context.
     */
    public void getSessionInfo6(GetSessionInfoRequest6 reqMsg, GetSessionInfoResponse6Holder respMsg, java.util.Map<String, String> __ctx)
        throws KK.KKException
    {
        getSessionInfo6(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Blocking path: check, start, wait.
     */
    private void getSessionInfo6(GetSessionInfoRequest6 reqMsg, GetSessionInfoResponse6Holder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KK.KKException
    {
        __checkTwowayOnly("getSessionInfo6");
        end_getSessionInfo6(respMsg, begin_getSessionInfo6(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Async start; collect with end_getSessionInfo6.
     */
    public Ice.AsyncResult begin_getSessionInfo6(GetSessionInfoRequest6 reqMsg)
    {
        return begin_getSessionInfo6(reqMsg, null, false, false, null);
    }

    public Ice.AsyncResult begin_getSessionInfo6(GetSessionInfoRequest6 reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_getSessionInfo6(reqMsg, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_getSessionInfo6(GetSessionInfoRequest6 reqMsg, Ice.Callback __cb)
    {
        return begin_getSessionInfo6(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getSessionInfo6(GetSessionInfoRequest6 reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getSessionInfo6(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed callback variant.
     */
    public Ice.AsyncResult begin_getSessionInfo6(GetSessionInfoRequest6 reqMsg, Callback_MessageSession_getSessionInfo6 __cb)
    {
        return begin_getSessionInfo6(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getSessionInfo6(GetSessionInfoRequest6 reqMsg, java.util.Map<String, String> __ctx, Callback_MessageSession_getSessionInfo6 __cb)
    {
        return begin_getSessionInfo6(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Lambda variant; response handler receives GetSessionInfoResponse6.
     */
    public Ice.AsyncResult begin_getSessionInfo6(GetSessionInfoRequest6 reqMsg, IceInternal.Functional_GenericCallback1<GetSessionInfoResponse6> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getSessionInfo6(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getSessionInfo6(GetSessionInfoRequest6 reqMsg, IceInternal.Functional_GenericCallback1<GetSessionInfoResponse6> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getSessionInfo6(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_getSessionInfo6(GetSessionInfoRequest6 reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetSessionInfoResponse6> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getSessionInfo6(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getSessionInfo6(GetSessionInfoRequest6 reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetSessionInfoResponse6> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getSessionInfo6(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Adapter routing completion to __getSessionInfo6_completed.
     */
    private Ice.AsyncResult begin_getSessionInfo6(GetSessionInfoRequest6 reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<GetSessionInfoResponse6> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getSessionInfo6(reqMsg, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<GetSessionInfoResponse6>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(Ice.AsyncResult __result)
            {
                MessageSessionPrxHelper.__getSessionInfo6_completed(this, __result);
            }
        });
    }

    /**
     * Core send path for getSessionInfo6.
     */
    private Ice.AsyncResult begin_getSessionInfo6(GetSessionInfoRequest6 reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("getSessionInfo6");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("getSessionInfo6", __cb);
        try
        {
            __result.prepare("getSessionInfo6", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Marshals GetSessionInfoRequest6.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Failure recorded in the result.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Blocks and decodes the getSessionInfo6 reply.
     */
    public void end_getSessionInfo6(GetSessionInfoResponse6Holder respMsg, Ice.AsyncResult __iresult)
        throws KK.KKException
    {
        // The literal "getSessionInfo6" must match begin_'s.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, "getSessionInfo6");
        try
        {
            // False: user exception reply.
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
                    // Other user exceptions wrapped.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // Fresh GetSessionInfoResponse6 per call.
            respMsg.value = new KK.GetSessionInfoResponse6();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Buffers returned whatever the outcome.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion helper for getSessionInfo6.
     */
    public static void __getSessionInfo6_completed(Ice.TwowayCallbackArg1UE<GetSessionInfoResponse6> __cb, Ice.AsyncResult __result)
    {
        KK.MessageSessionPrx __proxy = (KK.MessageSessionPrx)__result.getProxy();
        KK.GetSessionInfoResponse6Holder respMsg = new KK.GetSessionInfoResponse6Holder();
        try
        {
            // end_ throws on failure; caught below.
            __proxy.end_getSessionInfo6(respMsg, __result);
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
        // Response delivered after success.
        __cb.response(respMsg.value);
    }

    /**
     * Blocking getSessionList with the default context; respMsg.value receives a
     * GetSessionListResponse.
     */
    public void getSessionList(GetSessionListRequest reqMsg, GetSessionListResponseHolder respMsg)
        throws KK.KKException
    {
        getSessionList(reqMsg, respMsg, null, false);
    }

    /**
     * Blocking variant with explicit context.
     */
    public void getSessionList(GetSessionListRequest reqMsg, GetSessionListResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KK.KKException
    {
        getSessionList(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Blocking path for getSessionList.
     */
    private void getSessionList(GetSessionListRequest reqMsg, GetSessionListResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KK.KKException
    {
        __checkTwowayOnly("getSessionList");
        end_getSessionList(respMsg, begin_getSessionList(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Async start of getSessionList.
     */
    public Ice.AsyncResult begin_getSessionList(GetSessionListRequest reqMsg)
    {
        return begin_getSessionList(reqMsg, null, false, false, null);
    }

    public Ice.AsyncResult begin_getSessionList(GetSessionListRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_getSessionList(reqMsg, __ctx, true, false, null);
    }

    /**
     * Generic callback variant.
     */
    public Ice.AsyncResult begin_getSessionList(GetSessionListRequest reqMsg, Ice.Callback __cb)
    {
        return begin_getSessionList(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getSessionList(GetSessionListRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getSessionList(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed callback variant.
     */
    public Ice.AsyncResult begin_getSessionList(GetSessionListRequest reqMsg, Callback_MessageSession_getSessionList __cb)
    {
        return begin_getSessionList(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getSessionList(GetSessionListRequest reqMsg, java.util.Map<String, String> __ctx, Callback_MessageSession_getSessionList __cb)
    {
        return begin_getSessionList(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Lambda variant without a sent callback.
     */
    public Ice.AsyncResult begin_getSessionList(GetSessionListRequest reqMsg, IceInternal.Functional_GenericCallback1<GetSessionListResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getSessionList(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getSessionList(GetSessionListRequest reqMsg, IceInternal.Functional_GenericCallback1<GetSessionListResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getSessionList(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_getSessionList(GetSessionListRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetSessionListResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getSessionList(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getSessionList(GetSessionListRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetSessionListResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getSessionList(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Adapter routing completion through __getSessionList_completed.
     */
    private Ice.AsyncResult begin_getSessionList(GetSessionListRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<GetSessionListResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getSessionList(reqMsg, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<GetSessionListResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(Ice.AsyncResult __result)
            {
                MessageSessionPrxHelper.__getSessionList_completed(this, __result);
            }
        });
    }

    /**
     * Core send path for getSessionList.
     */
    private Ice.AsyncResult begin_getSessionList(GetSessionListRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("getSessionList");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("getSessionList", __cb);
        try
        {
            // Name literal must match end_getSessionList's check.
            __result.prepare("getSessionList", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Marshals GetSessionListRequest; getSessionList2 sends this same request type under a
            // different operation name.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Early failure stored in the result.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Blocks and decodes the getSessionList reply.
     */
    public void end_getSessionList(GetSessionListResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KK.KKException
    {
        // Validates the result's proxy and operation.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, "getSessionList");
        try
        {
            if(!__result.__wait())
            {
                try
                {
                    // Throws the decoded user exception.
                    __result.throwUserException();
                }
                catch(KK.KKException __ex)
                {
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Undeclared user exceptions wrapped.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // Decodes into GetSessionListResponse, the same reply type getSessionListNew uses.
            respMsg.value = new KK.GetSessionListResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Buffers returned on every path.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion helper for getSessionList.
     */
    public static void __getSessionList_completed(Ice.TwowayCallbackArg1UE<GetSessionListResponse> __cb, Ice.AsyncResult __result)
    {
        KK.MessageSessionPrx __proxy = (KK.MessageSessionPrx)__result.getProxy();
        KK.GetSessionListResponseHolder respMsg = new KK.GetSessionListResponseHolder();
        try
        {
            // end_ performs decoding and error mapping.
            __proxy.end_getSessionList(respMsg, __result);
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
        // Decoded list response to the response callback.
        __cb.response(respMsg.value);
    }

    /**
     * Blocking getSessionList2: takes the same GetSessionListRequest as getSessionList but decodes
     * a GetSessionListResponse2, so the two calls differ only in operation name and reply type.
     */
    public void getSessionList2(GetSessionListRequest reqMsg, GetSessionListResponse2Holder respMsg)
        throws KK.KKException
    {
        getSessionList2(reqMsg, respMsg, null, false);
    }

    /**
     * Blocking variant with explicit context.
     */
    public void getSessionList2(GetSessionListRequest reqMsg, GetSessionListResponse2Holder respMsg, java.util.Map<String, String> __ctx)
        throws KK.KKException
    {
        getSessionList2(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Blocking path for getSessionList2.
     */
    private void getSessionList2(GetSessionListRequest reqMsg, GetSessionListResponse2Holder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KK.KKException
    {
        __checkTwowayOnly("getSessionList2");
        end_getSessionList2(respMsg, begin_getSessionList2(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Async start; collect with end_getSessionList2.
     */
    public Ice.AsyncResult begin_getSessionList2(GetSessionListRequest reqMsg)
    {
        return begin_getSessionList2(reqMsg, null, false, false, null);
    }

    public Ice.AsyncResult begin_getSessionList2(GetSessionListRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_getSessionList2(reqMsg, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_getSessionList2(GetSessionListRequest reqMsg, Ice.Callback __cb)
    {
        return begin_getSessionList2(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getSessionList2(GetSessionListRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getSessionList2(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed callback variant.
     */
    public Ice.AsyncResult begin_getSessionList2(GetSessionListRequest reqMsg, Callback_MessageSession_getSessionList2 __cb)
    {
        return begin_getSessionList2(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getSessionList2(GetSessionListRequest reqMsg, java.util.Map<String, String> __ctx, Callback_MessageSession_getSessionList2 __cb)
    {
        return begin_getSessionList2(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Lambda variant; response handler receives GetSessionListResponse2.
     */
    public Ice.AsyncResult begin_getSessionList2(GetSessionListRequest reqMsg, IceInternal.Functional_GenericCallback1<GetSessionListResponse2> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getSessionList2(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getSessionList2(GetSessionListRequest reqMsg, IceInternal.Functional_GenericCallback1<GetSessionListResponse2> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getSessionList2(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_getSessionList2(GetSessionListRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetSessionListResponse2> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getSessionList2(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getSessionList2(GetSessionListRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetSessionListResponse2> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getSessionList2(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Adapter routing completion to __getSessionList2_completed.
     */
    private Ice.AsyncResult begin_getSessionList2(GetSessionListRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<GetSessionListResponse2> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getSessionList2(reqMsg, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<GetSessionListResponse2>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(Ice.AsyncResult __result)
            {
                MessageSessionPrxHelper.__getSessionList2_completed(this, __result);
            }
        });
    }

    /**
     * Core send path for getSessionList2.
     */
    private Ice.AsyncResult begin_getSessionList2(GetSessionListRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("getSessionList2");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("getSessionList2", __cb);
        try
        {
            // The operation name alone tells the server to answer with the second response layout;
            // the request bytes are the same as getSessionList's.
            __result.prepare("getSessionList2", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Marshals the shared GetSessionListRequest.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Failure recorded for later reporting.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Blocks and decodes a GetSessionListResponse2.
     */
    public void end_getSessionList2(GetSessionListResponse2Holder respMsg, Ice.AsyncResult __iresult)
        throws KK.KKException
    {
        // Result must come from begin_getSessionList2 on this proxy; a getSessionList result is
        // rejected even though the request type matches.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, "getSessionList2");
        try
        {
            // False: user exception reply.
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
                    // Other user exceptions wrapped.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // New GetSessionListResponse2 per call.
            respMsg.value = new KK.GetSessionListResponse2();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Buffers returned on all paths.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion helper for getSessionList2.
     */
    public static void __getSessionList2_completed(Ice.TwowayCallbackArg1UE<GetSessionListResponse2> __cb, Ice.AsyncResult __result)
    {
        KK.MessageSessionPrx __proxy = (KK.MessageSessionPrx)__result.getProxy();
        KK.GetSessionListResponse2Holder respMsg = new KK.GetSessionListResponse2Holder();
        try
        {
            // end_ throws on failure; handled below.
            __proxy.end_getSessionList2(respMsg, __result);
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
        // Response delivered after success.
        __cb.response(respMsg.value);
    }

    /**
     * Lambda form of getSessionListNew with explicit context and sent callback; the request is
     * GetSessionListRequestNew while the reply reuses GetSessionListResponse.
     */
    @Override
    public AsyncResult begin_getSessionListNew(GetSessionListRequestNew reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetSessionListResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_getSessionListNew(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Adapter routing completion through __getSessionListNew_completed.
     */
    private AsyncResult begin_getSessionListNew(GetSessionListRequestNew reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<GetSessionListResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_getSessionListNew(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<GetSessionListResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                @Override
                public final void __completed(AsyncResult __result)
                {
                    MessageSessionPrxHelper.__getSessionListNew_completed(this, __result);
                }
            });
    }

    /**
     * Core send path for getSessionListNew, reached by every getSessionListNew overload, including
     * the ones defined further down.
     */
    private AsyncResult begin_getSessionListNew(GetSessionListRequestNew reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("getSessionListNew");
        OutgoingAsync __result = getOutgoingAsync("getSessionListNew", __cb);
        try
        {
            // The name literal must equal the one checked in end_getSessionListNew.
            __result.prepare("getSessionListNew", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
            // Marshals GetSessionListRequestNew.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Early failure stored in the result.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Blocks and decodes the getSessionListNew reply into a GetSessionListResponseHolder, the same
     * holder type getSessionList fills.
     */
    @Override
    public void end_getSessionListNew(GetSessionListResponseHolder respMsg, AsyncResult __iresult)
        throws KKException
    {
        // Result validation against this proxy and "getSessionListNew".
        OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "getSessionListNew");
        try
        {
            // False: user exception reply.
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
                    // Undeclared user exceptions wrapped.
                    throw new UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            BasicStream __is = __result.startReadParams();
            // Decodes a fresh GetSessionListResponse.
            respMsg.value = new GetSessionListResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Buffers returned on every path.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion helper for getSessionListNew.
     */
    public static void __getSessionListNew_completed(TwowayCallbackArg1UE<GetSessionListResponse> __cb, AsyncResult __result)
    {
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        // Uses the shared GetSessionListResponseHolder, matching end_getSessionListNew's
        // signature.
        GetSessionListResponseHolder respMsg = new GetSessionListResponseHolder();
        try
        {
            // end_ performs decoding and error mapping.
            __proxy.end_getSessionListNew(respMsg, __result);
        }
        catch(UserException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch(LocalException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch(SystemException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        // Success: decoded list to the response callback.
        __cb.response(respMsg.value);
    }
    /**
     * Blocking getSessionListNew with the default context.
     */
    public void getSessionListNew(GetSessionListRequestNew reqMsg, GetSessionListResponseHolder respMsg)
        throws KK.KKException
    {
        getSessionListNew(reqMsg, respMsg, null, false);
    }

    /**
     * Blocking variant with explicit context.
     */
    public void getSessionListNew(GetSessionListRequestNew reqMsg, GetSessionListResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KK.KKException
    {
        getSessionListNew(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Blocking path: twoway check, start with synchronous=true, then wait.
     */
    private void getSessionListNew(GetSessionListRequestNew reqMsg, GetSessionListResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KK.KKException
    {
        __checkTwowayOnly("getSessionListNew");
        // begin_ and end_ share one result on the calling thread.
        end_getSessionListNew(respMsg, begin_getSessionListNew(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Async start; collect with end_getSessionListNew.
     */
    public Ice.AsyncResult begin_getSessionListNew(GetSessionListRequestNew reqMsg)
    {
        return begin_getSessionListNew(reqMsg, null, false, false, null);
    }

    public Ice.AsyncResult begin_getSessionListNew(GetSessionListRequestNew reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_getSessionListNew(reqMsg, __ctx, true, false, null);
    }

    /**
     * Generic callback variant.
     */
    public Ice.AsyncResult begin_getSessionListNew(GetSessionListRequestNew reqMsg, Ice.Callback __cb)
    {
        return begin_getSessionListNew(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getSessionListNew(GetSessionListRequestNew reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getSessionListNew(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed callback variant.
     */
    public Ice.AsyncResult begin_getSessionListNew(GetSessionListRequestNew reqMsg, Callback_MessageSession_getSessionListNew __cb)
    {
        return begin_getSessionListNew(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getSessionListNew(GetSessionListRequestNew reqMsg, java.util.Map<String, String> __ctx, Callback_MessageSession_getSessionListNew __cb)
    {
        return begin_getSessionListNew(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Lambda variant without a sent callback.
     */
    public Ice.AsyncResult begin_getSessionListNew(GetSessionListRequestNew reqMsg, IceInternal.Functional_GenericCallback1<GetSessionListResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getSessionListNew(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getSessionListNew(GetSessionListRequestNew reqMsg, IceInternal.Functional_GenericCallback1<GetSessionListResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getSessionListNew(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Lambda variant with explicit context but no sent callback; null is forwarded.
     */
    public Ice.AsyncResult begin_getSessionListNew(GetSessionListRequestNew reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetSessionListResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getSessionListNew(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }


    /**
     * Blocking getSessionMember with the default context; a GetSessionMemberResponse is decoded
     * into respMsg.value.
     */
    @Override
    public void getSessionMember(GetSessionMemberRequest reqMsg, GetSessionMemberResponseHolder respMsg)
        throws KKException
    {
        getSessionMember(reqMsg, respMsg, null, false);
    }

    /**
     * Blocking variant with explicit context.
     */
    @Override
    public void getSessionMember(GetSessionMemberRequest reqMsg, GetSessionMemberResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        getSessionMember(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Blocking path for getSessionMember.
     */
    private void getSessionMember(GetSessionMemberRequest reqMsg, GetSessionMemberResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly("getSessionMember");
        end_getSessionMember(respMsg, begin_getSessionMember(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Async start of getSessionMember.
     */
    @Override
    public AsyncResult begin_getSessionMember(GetSessionMemberRequest reqMsg)
    {
        return begin_getSessionMember(reqMsg, null, false, false, null);
    }

    @Override
    public AsyncResult begin_getSessionMember(GetSessionMemberRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_getSessionMember(reqMsg, __ctx, true, false, null);
    }

    /**
     * Generic callback variant.
     */
    @Override
    public AsyncResult begin_getSessionMember(GetSessionMemberRequest reqMsg, Callback __cb)
    {
        return begin_getSessionMember(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_getSessionMember(GetSessionMemberRequest reqMsg, java.util.Map<String, String> __ctx, Callback __cb)
    {
        return begin_getSessionMember(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed callback variant.
     */
    @Override
    public AsyncResult begin_getSessionMember(GetSessionMemberRequest reqMsg, Callback_MessageSession_getSessionMember __cb)
    {
        return begin_getSessionMember(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_getSessionMember(GetSessionMemberRequest reqMsg, java.util.Map<String, String> __ctx, Callback_MessageSession_getSessionMember __cb)
    {
        return begin_getSessionMember(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Lambda variant without a sent callback.
     */
    @Override
    public AsyncResult begin_getSessionMember(GetSessionMemberRequest reqMsg, Functional_GenericCallback1<GetSessionMemberResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getSessionMember(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_getSessionMember(GetSessionMemberRequest reqMsg, Functional_GenericCallback1<GetSessionMemberResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_getSessionMember(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public AsyncResult begin_getSessionMember(GetSessionMemberRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetSessionMemberResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getSessionMember(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_getSessionMember(GetSessionMemberRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetSessionMemberResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_getSessionMember(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Adapter routing completion through __getSessionMember_completed.
     */
    private AsyncResult begin_getSessionMember(GetSessionMemberRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<GetSessionMemberResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_getSessionMember(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<GetSessionMemberResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                @Override
                public final void __completed(AsyncResult __result)
                {
                    MessageSessionPrxHelper.__getSessionMember_completed(this, __result);
                }
            });
    }

    /**
     * Core send path for getSessionMember.
     */
    private AsyncResult begin_getSessionMember(GetSessionMemberRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("getSessionMember");
        OutgoingAsync __result = getOutgoingAsync("getSessionMember", __cb);
        try
        {
            // Header from the name literal, Normal mode and context.
            __result.prepare("getSessionMember", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
            // Marshals GetSessionMemberRequest.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Failure recorded in the result.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Blocks and decodes the getSessionMember reply.
     */
    @Override
    public void end_getSessionMember(GetSessionMemberResponseHolder respMsg, AsyncResult __iresult)
        throws KKException
    {
        // Validates the result's proxy and operation.
        OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "getSessionMember");
        try
        {
            // False: user exception reply.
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
                    // Other user exceptions wrapped.
                    throw new UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            BasicStream __is = __result.startReadParams();
            // Fresh GetSessionMemberResponse per call.
            respMsg.value = new GetSessionMemberResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Buffers returned on every path.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion helper for getSessionMember.
     */
    public static void __getSessionMember_completed(TwowayCallbackArg1UE<GetSessionMemberResponse> __cb, AsyncResult __result)
    {
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        GetSessionMemberResponseHolder respMsg = new GetSessionMemberResponseHolder();
        try
        {
            // end_ throws on failure; caught below.
            __proxy.end_getSessionMember(respMsg, __result);
        }
        catch(UserException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch(LocalException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch(SystemException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        // Success: decoded member response delivered.
        __cb.response(respMsg.value);
    }

    /**
     * Blocking getSessionMessage with the default context; fills respMsg.value with a
     * GetSessionMessageResponse.
     */
    @Override
    public void getSessionMessage(GetSessionMessageRequest reqMsg, GetSessionMessageResponseHolder respMsg)
        throws KKException
    {
        getSessionMessage(reqMsg, respMsg, null, false);
    }

    /**
     * Blocking variant with explicit context.
     */
    @Override
    public void getSessionMessage(GetSessionMessageRequest reqMsg, GetSessionMessageResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        getSessionMessage(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Blocking path for getSessionMessage.
     */
    private void getSessionMessage(GetSessionMessageRequest reqMsg, GetSessionMessageResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly("getSessionMessage");
        end_getSessionMessage(respMsg, begin_getSessionMessage(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Async start of getSessionMessage.
     */
    @Override
    public AsyncResult begin_getSessionMessage(GetSessionMessageRequest reqMsg)
    {
        return begin_getSessionMessage(reqMsg, null, false, false, null);
    }

    @Override
    public AsyncResult begin_getSessionMessage(GetSessionMessageRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_getSessionMessage(reqMsg, __ctx, true, false, null);
    }

    /**
     * Generic callback variant.
     */
    @Override
    public AsyncResult begin_getSessionMessage(GetSessionMessageRequest reqMsg, Callback __cb)
    {
        return begin_getSessionMessage(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_getSessionMessage(GetSessionMessageRequest reqMsg, java.util.Map<String, String> __ctx, Callback __cb)
    {
        return begin_getSessionMessage(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed callback variant.
     */
    @Override
    public AsyncResult begin_getSessionMessage(GetSessionMessageRequest reqMsg, Callback_MessageSession_getSessionMessage __cb)
    {
        return begin_getSessionMessage(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_getSessionMessage(GetSessionMessageRequest reqMsg, java.util.Map<String, String> __ctx, Callback_MessageSession_getSessionMessage __cb)
    {
        return begin_getSessionMessage(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Lambda variant without a sent callback.
     */
    @Override
    public AsyncResult begin_getSessionMessage(GetSessionMessageRequest reqMsg, Functional_GenericCallback1<GetSessionMessageResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getSessionMessage(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_getSessionMessage(GetSessionMessageRequest reqMsg, Functional_GenericCallback1<GetSessionMessageResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_getSessionMessage(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public AsyncResult begin_getSessionMessage(GetSessionMessageRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetSessionMessageResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getSessionMessage(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_getSessionMessage(GetSessionMessageRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetSessionMessageResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_getSessionMessage(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Adapter routing completion through __getSessionMessage_completed.
     */
    private AsyncResult begin_getSessionMessage(GetSessionMessageRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<GetSessionMessageResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_getSessionMessage(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<GetSessionMessageResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                @Override
                public final void __completed(AsyncResult __result)
                {
                    MessageSessionPrxHelper.__getSessionMessage_completed(this, __result);
                }
            });
    }

    /**
     * Core send path for getSessionMessage.
     */
    private AsyncResult begin_getSessionMessage(GetSessionMessageRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("getSessionMessage");
        OutgoingAsync __result = getOutgoingAsync("getSessionMessage", __cb);
        try
        {
            // Name literal must match end_getSessionMessage's check.
            __result.prepare("getSessionMessage", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
            // Marshals GetSessionMessageRequest.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Early failure stored in the result.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Blocks and decodes the getSessionMessage reply.
     */
    @Override
    public void end_getSessionMessage(GetSessionMessageResponseHolder respMsg, AsyncResult __iresult)
        throws KKException
    {
        // Result validation.
        OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "getSessionMessage");
        try
        {
            // False: user exception reply.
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
                    // Undeclared user exceptions wrapped.
                    throw new UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            BasicStream __is = __result.startReadParams();
            // New GetSessionMessageResponse per call.
            respMsg.value = new GetSessionMessageResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Buffers returned on all paths.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion helper for getSessionMessage.
     */
    public static void __getSessionMessage_completed(TwowayCallbackArg1UE<GetSessionMessageResponse> __cb, AsyncResult __result)
    {
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        GetSessionMessageResponseHolder respMsg = new GetSessionMessageResponseHolder();
        try
        {
            // Reuses end_ for decoding and mapping.
            __proxy.end_getSessionMessage(respMsg, __result);
        }
        catch(UserException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch(LocalException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        catch(SystemException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        // Response callback after success.
        __cb.response(respMsg.value);
    }

    /**
     * Blocking queryCustomEmoji with the default context; decoded QueryCustomEmojiResponse into
     * respMsg.value.
     */
    @Override
    public void queryCustomEmoji(QueryCustomEmojiRequest reqMsg, QueryCustomEmojiResponseHolder respMsg)
        throws KKException
    {
        queryCustomEmoji(reqMsg, respMsg, null, false);
    }

    /**
     * Blocking variant with explicit context.
     */
    @Override
    public void queryCustomEmoji(QueryCustomEmojiRequest reqMsg, QueryCustomEmojiResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        queryCustomEmoji(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Blocking path for queryCustomEmoji.
     */
    private void queryCustomEmoji(QueryCustomEmojiRequest reqMsg, QueryCustomEmojiResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly("queryCustomEmoji");
        end_queryCustomEmoji(respMsg, begin_queryCustomEmoji(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Async start of queryCustomEmoji.
     */
    @Override
    public AsyncResult begin_queryCustomEmoji(QueryCustomEmojiRequest reqMsg)
    {
        return begin_queryCustomEmoji(reqMsg, null, false, false, null);
    }

    @Override
    public AsyncResult begin_queryCustomEmoji(QueryCustomEmojiRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_queryCustomEmoji(reqMsg, __ctx, true, false, null);
    }

    /**
     * Generic callback variant.
     */
    @Override
    public AsyncResult begin_queryCustomEmoji(QueryCustomEmojiRequest reqMsg, Callback __cb)
    {
        return begin_queryCustomEmoji(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_queryCustomEmoji(QueryCustomEmojiRequest reqMsg, java.util.Map<String, String> __ctx, Callback __cb)
    {
        return begin_queryCustomEmoji(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed callback variant.
     */
    @Override
    public AsyncResult begin_queryCustomEmoji(QueryCustomEmojiRequest reqMsg, Callback_MessageSession_queryCustomEmoji __cb)
    {
        return begin_queryCustomEmoji(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_queryCustomEmoji(QueryCustomEmojiRequest reqMsg, java.util.Map<String, String> __ctx, Callback_MessageSession_queryCustomEmoji __cb)
    {
        return begin_queryCustomEmoji(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Lambda variant without a sent callback.
     */
    @Override
    public AsyncResult begin_queryCustomEmoji(QueryCustomEmojiRequest reqMsg, Functional_GenericCallback1<QueryCustomEmojiResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_queryCustomEmoji(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_queryCustomEmoji(QueryCustomEmojiRequest reqMsg, Functional_GenericCallback1<QueryCustomEmojiResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_queryCustomEmoji(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public AsyncResult begin_queryCustomEmoji(QueryCustomEmojiRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<QueryCustomEmojiResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_queryCustomEmoji(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    /**
     * Lambda variant with explicit context and sent callback.
     */
    @Override
    public AsyncResult begin_queryCustomEmoji(QueryCustomEmojiRequest reqMsg, Map<String, String> __ctx,
                                      final Functional_GenericCallback1<QueryCustomEmojiResponse> __responseCb,
                                      final Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                      final Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                      final Functional_BoolCallback __sentCb)
    {
        return begin_queryCustomEmoji(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Adapter routing completion through __queryCustomEmoji_completed.
     */
    private AsyncResult begin_queryCustomEmoji(QueryCustomEmojiRequest reqMsg,
                                      Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
                                      final Functional_GenericCallback1<QueryCustomEmojiResponse> __responseCb,
                                      final Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                      final Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                      final Functional_BoolCallback __sentCb)
    {
        return begin_queryCustomEmoji(reqMsg, __ctx, __explicitCtx, __synchronous,
                                  new Functional_TwowayCallbackArg1UE<QueryCustomEmojiResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
                                  {
                                      @Override
                                      public final void __completed(AsyncResult __result)
                                      {
                                          MessageSessionPrxHelper.__queryCustomEmoji_completed(this, __result);
                                      }
                                  });
    }

    /**
     * Core send path for queryCustomEmoji.
     */
    private AsyncResult begin_queryCustomEmoji(QueryCustomEmojiRequest reqMsg,
                                      Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
                                      CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("queryCustomEmoji");
        OutgoingAsync __result = getOutgoingAsync("queryCustomEmoji", __cb);
        try
        {
            // Header from the name literal, Normal mode and context.
            __result.prepare("queryCustomEmoji", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
            // Marshals QueryCustomEmojiRequest.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Failure recorded in the result.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Blocks and decodes the queryCustomEmoji reply.
     */
    @Override
    public void end_queryCustomEmoji(QueryCustomEmojiResponseHolder respMsg, AsyncResult __iresult)
        throws KKException
    {
        // Validates proxy and operation of the result.
        OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "queryCustomEmoji");
        try
        {
            // False: user exception reply.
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
                    // Other user exceptions wrapped.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            BasicStream __is = __result.startReadParams();
            // Fresh QueryCustomEmojiResponse per call.
            respMsg.value = new QueryCustomEmojiResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Buffers returned on every path.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion helper for queryCustomEmoji.
     */
    public static void __queryCustomEmoji_completed(TwowayCallbackArg1UE<QueryCustomEmojiResponse> __cb, AsyncResult __result)
    {
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        QueryCustomEmojiResponseHolder respMsg = new QueryCustomEmojiResponseHolder();
        try
        {
            // end_ throws on failure; caught below.
            __proxy.end_queryCustomEmoji(respMsg, __result);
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
        // Success: response callback.
        __cb.response(respMsg.value);
    }

    /**
     * Blocking readSessionMessage with the default context; a ReadSessionMessageResponse is
     * decoded into respMsg.value.
     */
    @Override
    public void readSessionMessage(ReadSessionMessageRequest reqMsg, ReadSessionMessageResponseHolder respMsg)
        throws KKException
    {
        readSessionMessage(reqMsg, respMsg, null, false);
    }

    /**
     * Blocking variant with explicit context.
     */
    @Override
    public void readSessionMessage(ReadSessionMessageRequest reqMsg, ReadSessionMessageResponseHolder respMsg, Map<String, String> __ctx)
        throws KKException
    {
        readSessionMessage(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Blocking path for readSessionMessage.
     */
    private void readSessionMessage(ReadSessionMessageRequest reqMsg, ReadSessionMessageResponseHolder respMsg, Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly("readSessionMessage");
        // The null start value is overwritten on the next line; the result is then passed straight
        // to end_.
        Ice.AsyncResult __result = null;
        __result = begin_readSessionMessage(reqMsg, __ctx, __explicitCtx, true, null);
        end_readSessionMessage(respMsg, __result);
    }

    /**
     * Async start of readSessionMessage.
     */
    @Override
    public Ice.AsyncResult begin_readSessionMessage(ReadSessionMessageRequest reqMsg)
    {
        return begin_readSessionMessage(reqMsg, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_readSessionMessage(ReadSessionMessageRequest reqMsg, Map<String, String> __ctx)
    {
        return begin_readSessionMessage(reqMsg, __ctx, true, false, null);
    }

    /**
     * Generic callback variant.
     */
    @Override
    public Ice.AsyncResult begin_readSessionMessage(ReadSessionMessageRequest reqMsg, Ice.Callback __cb)
    {
        return begin_readSessionMessage(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_readSessionMessage(ReadSessionMessageRequest reqMsg, Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_readSessionMessage(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed callback variant.
     */
    @Override
    public Ice.AsyncResult begin_readSessionMessage(ReadSessionMessageRequest reqMsg, Callback_MessageSession_readSessionMessage __cb)
    {
        return begin_readSessionMessage(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_readSessionMessage(ReadSessionMessageRequest reqMsg, Map<String, String> __ctx, Callback_MessageSession_readSessionMessage __cb)
    {
        return begin_readSessionMessage(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Lambda variant without a sent callback.
     */
    @Override
    public AsyncResult begin_readSessionMessage(ReadSessionMessageRequest reqMsg,
                                      final Functional_GenericCallback1<ReadSessionMessageResponse> __responseCb,
                                      final Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                      final Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_readSessionMessage(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_readSessionMessage(ReadSessionMessageRequest reqMsg,
                                      final Functional_GenericCallback1<ReadSessionMessageResponse> __responseCb,
                                      final Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                      final Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                      final Functional_BoolCallback __sentCb)
    {
        return begin_readSessionMessage(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public AsyncResult begin_readSessionMessage(ReadSessionMessageRequest reqMsg,
                                      Map<String, String> __ctx,
                                      final Functional_GenericCallback1<ReadSessionMessageResponse> __responseCb,
                                      final Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                      final Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_readSessionMessage(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_readSessionMessage(ReadSessionMessageRequest reqMsg,
                                      Map<String, String> __ctx,
                                      final Functional_GenericCallback1<ReadSessionMessageResponse> __responseCb,
                                      final Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                      final Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                      final Functional_BoolCallback __sentCb)
    {
        return begin_readSessionMessage(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Adapter routing completion through __readSessionMessage_completed.
     */
    private AsyncResult begin_readSessionMessage(ReadSessionMessageRequest reqMsg,
                                      Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
                                      final Functional_GenericCallback1<ReadSessionMessageResponse> __responseCb,
                                      final Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                      final Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                      final Functional_BoolCallback __sentCb)
    {
        return begin_readSessionMessage(reqMsg, __ctx, __explicitCtx, __synchronous,
                                  new Functional_TwowayCallbackArg1UE<ReadSessionMessageResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
                                  {
                                      @Override
                                      public final void __completed(AsyncResult __result)
                                      {
                                          MessageSessionPrxHelper.__readSessionMessage_completed(this, __result);
                                      }
                                  });
    }

    /**
     * Core send path for readSessionMessage.
     */
    private AsyncResult begin_readSessionMessage(ReadSessionMessageRequest reqMsg,
                                      Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
                                      CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("readSessionMessage");
        OutgoingAsync __result = getOutgoingAsync("readSessionMessage", __cb);
        try
        {
            // Name literal must match end_readSessionMessage's check.
            __result.prepare("readSessionMessage", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
            // Marshals ReadSessionMessageRequest.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Early failure stored in the result.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Blocks and decodes the readSessionMessage reply.
     */
    @Override
    public void end_readSessionMessage(ReadSessionMessageResponseHolder respMsg, AsyncResult __iresult)
        throws KKException
    {
        // Result validation.
        OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "readSessionMessage");
        try
        {
            // False: user exception reply.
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
                    // Undeclared user exceptions wrapped.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            BasicStream __is = __result.startReadParams();
            // New ReadSessionMessageResponse per call.
            respMsg.value = new ReadSessionMessageResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Buffers returned on all paths.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion helper for readSessionMessage.
     */
    public static void __readSessionMessage_completed(TwowayCallbackArg1UE<ReadSessionMessageResponse> __cb, AsyncResult __result)
    {
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        ReadSessionMessageResponseHolder respMsg = new ReadSessionMessageResponseHolder();
        try
        {
            // Reuses end_ for decoding and mapping.
            __proxy.end_readSessionMessage(respMsg, __result);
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
        // Response callback after success.
        __cb.response(respMsg.value);
    }

    /**
     * Blocking removeCustomEmoji with the default context; the RemoveCustomEmojiResponse is
     * decoded into respMsg.value.
     */
    @Override
    public void removeCustomEmoji(RemoveCustomEmojiRequest reqMsg, RemoveCustomEmojiResponseHolder respMsg)
        throws KKException
    {
        removeCustomEmoji(reqMsg, respMsg, null, false);
    }

    /**
     * Blocking variant with explicit context.
     */
    @Override
    public void removeCustomEmoji(RemoveCustomEmojiRequest reqMsg, RemoveCustomEmojiResponseHolder respMsg, Map<String, String> __ctx)
        throws KKException
    {
        removeCustomEmoji(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Blocking path for removeCustomEmoji.
     */
    private void removeCustomEmoji(RemoveCustomEmojiRequest reqMsg, RemoveCustomEmojiResponseHolder respMsg, Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly("removeCustomEmoji");
        // Initialised to null, then assigned from begin_ and handed to end_, which blocks.
        Ice.AsyncResult __result = null;
        __result = begin_removeCustomEmoji(reqMsg, __ctx, __explicitCtx, true, null);
        end_removeCustomEmoji(respMsg, __result);
    }

    /**
     * Async start of removeCustomEmoji.
     */
    @Override
    public Ice.AsyncResult begin_removeCustomEmoji(RemoveCustomEmojiRequest reqMsg)
    {
        return begin_removeCustomEmoji(reqMsg, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_removeCustomEmoji(RemoveCustomEmojiRequest reqMsg, Map<String, String> __ctx)
    {
        return begin_removeCustomEmoji(reqMsg, __ctx, true, false, null);
    }

    /**
     * Generic callback variant.
     */
    @Override
    public Ice.AsyncResult begin_removeCustomEmoji(RemoveCustomEmojiRequest reqMsg, Ice.Callback __cb)
    {
        return begin_removeCustomEmoji(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_removeCustomEmoji(RemoveCustomEmojiRequest reqMsg, Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_removeCustomEmoji(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed callback variant.
     */
    @Override
    public Ice.AsyncResult begin_removeCustomEmoji(RemoveCustomEmojiRequest reqMsg, Callback_MessageSession_removeCustomEmoji __cb)
    {
        return begin_removeCustomEmoji(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_removeCustomEmoji(RemoveCustomEmojiRequest reqMsg, Map<String, String> __ctx, Callback_MessageSession_removeCustomEmoji __cb)
    {
        return begin_removeCustomEmoji(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Lambda variant without a sent callback.
     */
    @Override
    public AsyncResult begin_removeCustomEmoji(RemoveCustomEmojiRequest reqMsg,
                                      final Functional_GenericCallback1<RemoveCustomEmojiResponse> __responseCb,
                                      final Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                      final Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_removeCustomEmoji(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_removeCustomEmoji(RemoveCustomEmojiRequest reqMsg,
                                      final Functional_GenericCallback1<RemoveCustomEmojiResponse> __responseCb,
                                      final Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                      final Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                      final Functional_BoolCallback __sentCb)
    {
        return begin_removeCustomEmoji(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public AsyncResult begin_removeCustomEmoji(RemoveCustomEmojiRequest reqMsg,
                                      Map<String, String> __ctx,
                                      final Functional_GenericCallback1<RemoveCustomEmojiResponse> __responseCb,
                                      final Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                      final Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_removeCustomEmoji(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_removeCustomEmoji(RemoveCustomEmojiRequest reqMsg,
                                      Map<String, String> __ctx,
                                      final Functional_GenericCallback1<RemoveCustomEmojiResponse> __responseCb,
                                      final Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                      final Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                      final Functional_BoolCallback __sentCb)
    {
        return begin_removeCustomEmoji(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Adapter routing completion through __removeCustomEmoji_completed.
     */
    private AsyncResult begin_removeCustomEmoji(RemoveCustomEmojiRequest reqMsg,
                                      Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
                                      final Functional_GenericCallback1<RemoveCustomEmojiResponse> __responseCb,
                                      final Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                      final Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                      final Functional_BoolCallback __sentCb)
    {
        return begin_removeCustomEmoji(reqMsg, __ctx, __explicitCtx, __synchronous,
                                  new Functional_TwowayCallbackArg1UE<RemoveCustomEmojiResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
                                  {
                                      @Override
                                      public final void __completed(AsyncResult __result)
                                      {
                                          MessageSessionPrxHelper.__removeCustomEmoji_completed(this, __result);
                                      }
                                  });
    }

    /**
     * Core send path for removeCustomEmoji.
     */
    private AsyncResult begin_removeCustomEmoji(RemoveCustomEmojiRequest reqMsg,
                                      Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
                                      CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("removeCustomEmoji");
        OutgoingAsync __result = getOutgoingAsync("removeCustomEmoji", __cb);
        try
        {
            // Normal mode: the call is not marked idempotent.
            __result.prepare("removeCustomEmoji", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
            // Marshals RemoveCustomEmojiRequest.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Failure recorded in the result.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Blocks and decodes the removeCustomEmoji reply.
     */
    @Override
    public void end_removeCustomEmoji(RemoveCustomEmojiResponseHolder respMsg, AsyncResult __iresult)
        throws KKException
    {
        // Validates proxy and operation.
        OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "removeCustomEmoji");
        try
        {
            // False: user exception reply.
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
                    // Other user exceptions wrapped.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            BasicStream __is = __result.startReadParams();
            // Fresh RemoveCustomEmojiResponse per call.
            respMsg.value = new RemoveCustomEmojiResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Buffers returned on every path.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion helper for removeCustomEmoji.
     */
    public static void __removeCustomEmoji_completed(TwowayCallbackArg1UE<RemoveCustomEmojiResponse> __cb, AsyncResult __result)
    {
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        RemoveCustomEmojiResponseHolder respMsg = new RemoveCustomEmojiResponseHolder();
        try
        {
            // end_ throws on failure; caught below.
            __proxy.end_removeCustomEmoji(respMsg, __result);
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
        // Success: response callback.
        __cb.response(respMsg.value);
    }

    /**
     * Blocking saveCustomEmoji with the default context; a SaveCustomEmojiResponse is decoded into
     * respMsg.value.
     */
    @Override
    public void saveCustomEmoji(SaveCustomEmojiRequest reqMsg, SaveCustomEmojiResponseHolder respMsg)
        throws KKException
    {
        saveCustomEmoji(reqMsg, respMsg, null, false);
    }

    /**
     * Blocking variant with explicit context.
     */
    @Override
    public void saveCustomEmoji(SaveCustomEmojiRequest reqMsg, SaveCustomEmojiResponseHolder respMsg, Map<String, String> __ctx)
        throws KKException
    {
        saveCustomEmoji(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Blocking path for saveCustomEmoji.
     */
    private void saveCustomEmoji(SaveCustomEmojiRequest reqMsg, SaveCustomEmojiResponseHolder respMsg, Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly("saveCustomEmoji");
        // The null start value is replaced by begin_'s result before end_ waits on it.
        Ice.AsyncResult __result = null;
        __result = begin_saveCustomEmoji(reqMsg, __ctx, __explicitCtx, true, null);
        end_saveCustomEmoji(respMsg, __result);
    }

    /**
     * Async start of saveCustomEmoji.
     */
    @Override
    public Ice.AsyncResult begin_saveCustomEmoji(SaveCustomEmojiRequest reqMsg)
    {
        return begin_saveCustomEmoji(reqMsg, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_saveCustomEmoji(SaveCustomEmojiRequest reqMsg, Map<String, String> __ctx)
    {
        return begin_saveCustomEmoji(reqMsg, __ctx, true, false, null);
    }

    /**
     * Generic callback variant.
     */
    @Override
    public Ice.AsyncResult begin_saveCustomEmoji(SaveCustomEmojiRequest reqMsg, Ice.Callback __cb)
    {
        return begin_saveCustomEmoji(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_saveCustomEmoji(SaveCustomEmojiRequest reqMsg, Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_saveCustomEmoji(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed callback variant.
     */
    @Override
    public Ice.AsyncResult begin_saveCustomEmoji(SaveCustomEmojiRequest reqMsg, Callback_MessageSession_saveCustomEmoji __cb)
    {
        return begin_saveCustomEmoji(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_saveCustomEmoji(SaveCustomEmojiRequest reqMsg, Map<String, String> __ctx, Callback_MessageSession_saveCustomEmoji __cb)
    {
        return begin_saveCustomEmoji(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Lambda variant without a sent callback.
     */
    @Override
    public AsyncResult begin_saveCustomEmoji(SaveCustomEmojiRequest reqMsg,
                                      final Functional_GenericCallback1<SaveCustomEmojiResponse> __responseCb,
                                      final Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                      final Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_saveCustomEmoji(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }
    /**
     * Lambda variant adding a sent callback, fired once the request is written out.
     */
    public Ice.AsyncResult
    begin_saveCustomEmoji(SaveCustomEmojiRequest reqMsg,
                          final IceInternal.Functional_GenericCallback1<SaveCustomEmojiResponse> __responseCb,
                          final IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                          final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                          final IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_saveCustomEmoji(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult
    begin_saveCustomEmoji(SaveCustomEmojiRequest reqMsg,
                          java.util.Map<String, String> __ctx,
                          final IceInternal.Functional_GenericCallback1<SaveCustomEmojiResponse> __responseCb,
                          final IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                          final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_saveCustomEmoji(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult
    begin_saveCustomEmoji(SaveCustomEmojiRequest reqMsg,
                          java.util.Map<String, String> __ctx,
                          final IceInternal.Functional_GenericCallback1<SaveCustomEmojiResponse> __responseCb,
                          final IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                          final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                          final IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_saveCustomEmoji(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Adapter routing completion through __saveCustomEmoji_completed.
     */
    private Ice.AsyncResult
    begin_saveCustomEmoji(SaveCustomEmojiRequest reqMsg,
                          java.util.Map<String, String> __ctx,
                          boolean __explicitCtx,
                          boolean __synchronous,
                          final IceInternal.Functional_GenericCallback1<SaveCustomEmojiResponse> __responseCb,
                          final IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                          final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                          final IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_saveCustomEmoji(reqMsg, __ctx, __explicitCtx, __synchronous,
            new IceInternal.Functional_TwowayCallbackArg1UE<SaveCustomEmojiResponse>(__responseCb, __userExceptionCb,
                             __exceptionCb, __sentCb)
            {
                public final void __completed(Ice.AsyncResult __result)
                {
                    MessageSessionPrxHelper.__saveCustomEmoji_completed(this, __result);
                }
            });
    }

    /**
     * Core send path for saveCustomEmoji.
     */
    private Ice.AsyncResult
    begin_saveCustomEmoji(SaveCustomEmojiRequest reqMsg,
                          java.util.Map<String, String> __ctx,
                          boolean __explicitCtx,
                          boolean __synchronous,
                          IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("saveCustomEmoji");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("saveCustomEmoji", __cb);
        try
        {
            // Name literal must match end_saveCustomEmoji's check.
            __result.prepare("saveCustomEmoji", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Marshals SaveCustomEmojiRequest.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Early failure stored in the result.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Blocks and decodes the saveCustomEmoji reply.
     */
    public void end_saveCustomEmoji(SaveCustomEmojiResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException
    {
        // Result validation.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, "saveCustomEmoji");
        try
        {
            // False: user exception reply.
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
                    // Undeclared user exceptions wrapped.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // New SaveCustomEmojiResponse per call.
            respMsg.value = new SaveCustomEmojiResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Buffers returned on all paths.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion helper for saveCustomEmoji.
     */
    public static void __saveCustomEmoji_completed(Ice.TwowayCallbackArg1UE<SaveCustomEmojiResponse> __cb, Ice.AsyncResult __result)
    {
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        SaveCustomEmojiResponseHolder respMsg = new SaveCustomEmojiResponseHolder();
        try
        {
            // Reuses end_ for decoding and mapping.
            __proxy.end_saveCustomEmoji(respMsg, __result);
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
        // Response callback after success.
        __cb.response(respMsg.value);
    }

    /**
     * Blocking searchMessageReport with the default context; a SearchMessageReportResponse is
     * decoded into respMsg.value.
     */
    public void searchMessageReport(SearchMessageReportRequest reqMsg, SearchMessageReportResponseHolder respMsg) throws KKException
    {
        searchMessageReport(reqMsg, respMsg, null, false);
    }

    /**
     * Blocking variant with explicit context.
     */
    public void searchMessageReport(SearchMessageReportRequest reqMsg, SearchMessageReportResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException
    {
        searchMessageReport(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Blocking path for searchMessageReport.
     */
    private void searchMessageReport(SearchMessageReportRequest reqMsg, SearchMessageReportResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx) throws KKException
    {
        __checkTwowayOnly("searchMessageReport");
        end_searchMessageReport(respMsg, begin_searchMessageReport(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Async start of searchMessageReport.
     */
    public Ice.AsyncResult begin_searchMessageReport(SearchMessageReportRequest reqMsg)
    {
        return begin_searchMessageReport(reqMsg, null, false, false, null);
    }

    public Ice.AsyncResult begin_searchMessageReport(SearchMessageReportRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_searchMessageReport(reqMsg, __ctx, true, false, null);
    }

    /**
     * Generic callback variant.
     */
    public Ice.AsyncResult begin_searchMessageReport(SearchMessageReportRequest reqMsg, Ice.Callback __cb)
    {
        return begin_searchMessageReport(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_searchMessageReport(SearchMessageReportRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_searchMessageReport(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed callback variant.
     */
    public Ice.AsyncResult begin_searchMessageReport(SearchMessageReportRequest reqMsg, Callback_MessageSession_searchMessageReport __cb)
    {
        return begin_searchMessageReport(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_searchMessageReport(SearchMessageReportRequest reqMsg, java.util.Map<String, String> __ctx, Callback_MessageSession_searchMessageReport __cb)
    {
        return begin_searchMessageReport(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Lambda variant without a sent callback.
     */
    public Ice.AsyncResult
    begin_searchMessageReport(SearchMessageReportRequest reqMsg,
                              final IceInternal.Functional_GenericCallback1<SearchMessageReportResponse> __responseCb,
                              final IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                              final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_searchMessageReport(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult
    begin_searchMessageReport(SearchMessageReportRequest reqMsg,
                              final IceInternal.Functional_GenericCallback1<SearchMessageReportResponse> __responseCb,
                              final IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                              final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                              final IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_searchMessageReport(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult
    begin_searchMessageReport(SearchMessageReportRequest reqMsg,
                              java.util.Map<String, String> __ctx,
                              final IceInternal.Functional_GenericCallback1<SearchMessageReportResponse> __responseCb,
                              final IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                              final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_searchMessageReport(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult
    begin_searchMessageReport(SearchMessageReportRequest reqMsg,
                              java.util.Map<String, String> __ctx,
                              final IceInternal.Functional_GenericCallback1<SearchMessageReportResponse> __responseCb,
                              final IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                              final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                              final IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_searchMessageReport(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Adapter routing completion through __searchMessageReport_completed.
     */
    private Ice.AsyncResult
    begin_searchMessageReport(SearchMessageReportRequest reqMsg,
                              java.util.Map<String, String> __ctx,
                              boolean __explicitCtx,
                              boolean __synchronous,
                              final IceInternal.Functional_GenericCallback1<SearchMessageReportResponse> __responseCb,
                              final IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                              final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                              final IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_searchMessageReport(reqMsg, __ctx, __explicitCtx, __synchronous,
            new IceInternal.Functional_TwowayCallbackArg1UE<SearchMessageReportResponse>(__responseCb, __userExceptionCb,
                             __exceptionCb, __sentCb)
            {
                public final void __completed(Ice.AsyncResult __result)
                {
                    MessageSessionPrxHelper.__searchMessageReport_completed(this, __result);
                }
            });
    }

    /**
     * Core send path for searchMessageReport.
     */
    private Ice.AsyncResult
    begin_searchMessageReport(SearchMessageReportRequest reqMsg,
                              java.util.Map<String, String> __ctx,
                              boolean __explicitCtx,
                              boolean __synchronous,
                              IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("searchMessageReport");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("searchMessageReport", __cb);
        try
        {
            // Header from the name literal, Normal mode and context.
            __result.prepare("searchMessageReport", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Marshals SearchMessageReportRequest.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Failure recorded in the result.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Blocks and decodes the searchMessageReport reply.
     */
    public void end_searchMessageReport(SearchMessageReportResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException
    {
        // Validates proxy and operation.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, "searchMessageReport");
        try
        {
            // False: user exception reply.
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
                    // Other user exceptions wrapped.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // Fresh SearchMessageReportResponse per call.
            respMsg.value = new SearchMessageReportResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Buffers returned on every path.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion helper for searchMessageReport.
     */
    public static void __searchMessageReport_completed(Ice.TwowayCallbackArg1UE<SearchMessageReportResponse> __cb, Ice.AsyncResult __result)
    {
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        SearchMessageReportResponseHolder respMsg = new SearchMessageReportResponseHolder();
        try
        {
            // end_ throws on failure; caught below.
            __proxy.end_searchMessageReport(respMsg, __result);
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
        // Success: response callback.
        __cb.response(respMsg.value);
    }

    /**
     * Blocking sendMessageReport with the default context; a SendMessageReportResponse is decoded
     * into respMsg.value.
     */
    public void sendMessageReport(SendMessageReportRequest reqMsg, SendMessageReportResponseHolder respMsg) throws KKException
    {
        sendMessageReport(reqMsg, respMsg, null, false);
    }

    /**
     * Blocking variant with explicit context.
     */
    public void sendMessageReport(SendMessageReportRequest reqMsg, SendMessageReportResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException
    {
        sendMessageReport(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Blocking path for sendMessageReport.
     */
    private void sendMessageReport(SendMessageReportRequest reqMsg, SendMessageReportResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx) throws KKException
    {
        __checkTwowayOnly("sendMessageReport");
        end_sendMessageReport(respMsg, begin_sendMessageReport(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Async start of sendMessageReport.
     */
    public Ice.AsyncResult begin_sendMessageReport(SendMessageReportRequest reqMsg)
    {
        return begin_sendMessageReport(reqMsg, null, false, false, null);
    }

    public Ice.AsyncResult begin_sendMessageReport(SendMessageReportRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_sendMessageReport(reqMsg, __ctx, true, false, null);
    }

    /**
     * Generic callback variant.
     */
    public Ice.AsyncResult begin_sendMessageReport(SendMessageReportRequest reqMsg, Ice.Callback __cb)
    {
        return begin_sendMessageReport(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_sendMessageReport(SendMessageReportRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_sendMessageReport(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed callback variant.
     */
    public Ice.AsyncResult begin_sendMessageReport(SendMessageReportRequest reqMsg, Callback_MessageSession_sendMessageReport __cb)
    {
        return begin_sendMessageReport(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_sendMessageReport(SendMessageReportRequest reqMsg, java.util.Map<String, String> __ctx, Callback_MessageSession_sendMessageReport __cb)
    {
        return begin_sendMessageReport(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Lambda variant without a sent callback.
     */
    public Ice.AsyncResult
    begin_sendMessageReport(SendMessageReportRequest reqMsg,
                            final IceInternal.Functional_GenericCallback1<SendMessageReportResponse> __responseCb,
                            final IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                            final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_sendMessageReport(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult
    begin_sendMessageReport(SendMessageReportRequest reqMsg,
                            final IceInternal.Functional_GenericCallback1<SendMessageReportResponse> __responseCb,
                            final IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                            final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                            final IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_sendMessageReport(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult
    begin_sendMessageReport(SendMessageReportRequest reqMsg,
                            java.util.Map<String, String> __ctx,
                            final IceInternal.Functional_GenericCallback1<SendMessageReportResponse> __responseCb,
                            final IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                            final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_sendMessageReport(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult
    begin_sendMessageReport(SendMessageReportRequest reqMsg,
                            java.util.Map<String, String> __ctx,
                            final IceInternal.Functional_GenericCallback1<SendMessageReportResponse> __responseCb,
                            final IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                            final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                            final IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_sendMessageReport(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Adapter routing completion through __sendMessageReport_completed.
     */
    private Ice.AsyncResult
    begin_sendMessageReport(SendMessageReportRequest reqMsg,
                            java.util.Map<String, String> __ctx,
                            boolean __explicitCtx,
                            boolean __synchronous,
                            final IceInternal.Functional_GenericCallback1<SendMessageReportResponse> __responseCb,
                            final IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                            final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                            final IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_sendMessageReport(reqMsg, __ctx, __explicitCtx, __synchronous,
            new IceInternal.Functional_TwowayCallbackArg1UE<SendMessageReportResponse>(__responseCb, __userExceptionCb,
                             __exceptionCb, __sentCb)
            {
                public final void __completed(Ice.AsyncResult __result)
                {
                    MessageSessionPrxHelper.__sendMessageReport_completed(this, __result);
                }
            });
    }

    /**
     * Core send path for sendMessageReport.
     */
    private Ice.AsyncResult
    begin_sendMessageReport(SendMessageReportRequest reqMsg,
                            java.util.Map<String, String> __ctx,
                            boolean __explicitCtx,
                            boolean __synchronous,
                            IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("sendMessageReport");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("sendMessageReport", __cb);
        try
        {
            // Name literal must match end_sendMessageReport's check.
            __result.prepare("sendMessageReport", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Marshals SendMessageReportRequest; sendMessageReport6 sends this same request type.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Early failure stored in the result.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Blocks and decodes the sendMessageReport reply.
     */
    public void end_sendMessageReport(SendMessageReportResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException
    {
        // Result validation.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, "sendMessageReport");
        try
        {
            // False: user exception reply.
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
                    // Undeclared user exceptions wrapped.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // New SendMessageReportResponse per call.
            respMsg.value = new SendMessageReportResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Buffers returned on all paths.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion helper for sendMessageReport.
     */
    public static void __sendMessageReport_completed(Ice.TwowayCallbackArg1UE<SendMessageReportResponse> __cb, Ice.AsyncResult __result)
    {
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        SendMessageReportResponseHolder respMsg = new SendMessageReportResponseHolder();
        try
        {
            // Reuses end_ for decoding and mapping.
            __proxy.end_sendMessageReport(respMsg, __result);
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
        // Response callback after success.
        __cb.response(respMsg.value);
    }

    /**
     * Blocking sendMessageReport6: sends the same SendMessageReportRequest as sendMessageReport
     * but decodes a SendMessageReportResponse6.
     */
    public void sendMessageReport6(SendMessageReportRequest reqMsg, SendMessageReportResponse6Holder respMsg) throws KKException
    {
        sendMessageReport6(reqMsg, respMsg, null, false);
    }

    /**
     * Blocking variant with explicit context.
     */
    public void sendMessageReport6(SendMessageReportRequest reqMsg, SendMessageReportResponse6Holder respMsg, java.util.Map<String, String> __ctx) throws KKException
    {
        sendMessageReport6(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Blocking path for sendMessageReport6.
     */
    private void sendMessageReport6(SendMessageReportRequest reqMsg, SendMessageReportResponse6Holder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx) throws KKException
    {
        __checkTwowayOnly("sendMessageReport6");
        end_sendMessageReport6(respMsg, begin_sendMessageReport6(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Async start of sendMessageReport6.
     */
    public Ice.AsyncResult begin_sendMessageReport6(SendMessageReportRequest reqMsg)
    {
        return begin_sendMessageReport6(reqMsg, null, false, false, null);
    }

    public Ice.AsyncResult begin_sendMessageReport6(SendMessageReportRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_sendMessageReport6(reqMsg, __ctx, true, false, null);
    }

    /**
     * Generic callback variant.
     */
    public Ice.AsyncResult begin_sendMessageReport6(SendMessageReportRequest reqMsg, Ice.Callback __cb)
    {
        return begin_sendMessageReport6(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_sendMessageReport6(SendMessageReportRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_sendMessageReport6(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed callback variant.
     */
    public Ice.AsyncResult begin_sendMessageReport6(SendMessageReportRequest reqMsg, Callback_MessageSession_sendMessageReport6 __cb)
    {
        return begin_sendMessageReport6(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_sendMessageReport6(SendMessageReportRequest reqMsg, java.util.Map<String, String> __ctx, Callback_MessageSession_sendMessageReport6 __cb)
    {
        return begin_sendMessageReport6(reqMsg, __ctx, true, false, __cb);
    }
    /**
     * Lambda variant; response handler receives SendMessageReportResponse6.
     */
    @Override
    public AsyncResult begin_sendMessageReport6(SendMessageReportRequest reqMsg, Functional_GenericCallback1<SendMessageReportResponse6> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_sendMessageReport6(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_sendMessageReport6(SendMessageReportRequest reqMsg, Functional_GenericCallback1<SendMessageReportResponse6> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_sendMessageReport6(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public AsyncResult begin_sendMessageReport6(SendMessageReportRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<SendMessageReportResponse6> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_sendMessageReport6(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_sendMessageReport6(SendMessageReportRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<SendMessageReportResponse6> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_sendMessageReport6(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Adapter routing completion through __sendMessageReport6_completed.
     */
    private AsyncResult begin_sendMessageReport6(SendMessageReportRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<SendMessageReportResponse6> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_sendMessageReport6(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<SendMessageReportResponse6>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    MessageSessionPrxHelper.__sendMessageReport6_completed(this, __result);
                }
            });
    }

    /**
     * Core send path for sendMessageReport6.
     */
    private AsyncResult begin_sendMessageReport6(SendMessageReportRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("sendMessageReport6");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("sendMessageReport6", __cb);
        try
        {
            // The operation name is what selects the Response6 reply; the request bytes match
            // sendMessageReport's.
            __result.prepare("sendMessageReport6", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Marshals the shared SendMessageReportRequest.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Failure recorded in the result.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Blocks and decodes a SendMessageReportResponse6.
     */
    @Override
    public void end_sendMessageReport6(SendMessageReportResponse6Holder respMsg, AsyncResult __iresult) throws KKException
    {
        // A result from begin_sendMessageReport is rejected here even though the request type is
        // the same.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, "sendMessageReport6");
        try
        {
            // False: user exception reply.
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
                    // Other user exceptions wrapped.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // Fresh SendMessageReportResponse6 per call.
            respMsg.value = new SendMessageReportResponse6();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Buffers returned on every path.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion helper for sendMessageReport6.
     */
    public static void __sendMessageReport6_completed(Ice.TwowayCallbackArg1UE<SendMessageReportResponse6> __cb, Ice.AsyncResult __result)
    {
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        SendMessageReportResponse6Holder respMsg = new SendMessageReportResponse6Holder();
        try
        {
            // end_ throws on failure; caught below.
            __proxy.end_sendMessageReport6(respMsg, __result);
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
        // Success: response callback.
        __cb.response(respMsg.value);
    }

    /**
     * Blocking setSessionConfig with the default context; a SetSessionConfigResponse is decoded
     * into respMsg.value.
     */
    @Override
    public void setSessionConfig(SetSessionConfigRequest reqMsg, SetSessionConfigResponseHolder respMsg) throws KKException
    {
        setSessionConfig(reqMsg, respMsg, null, false);
    }

    /**
     * Blocking variant with explicit context.
     */
    @Override
    public void setSessionConfig(SetSessionConfigRequest reqMsg, SetSessionConfigResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException
    {
        setSessionConfig(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Blocking path for setSessionConfig.
     */
    private void setSessionConfig(SetSessionConfigRequest reqMsg, SetSessionConfigResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx) throws KKException
    {
        __checkTwowayOnly("setSessionConfig");
        end_setSessionConfig(respMsg, begin_setSessionConfig(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Async start of setSessionConfig.
     */
    @Override
    public AsyncResult begin_setSessionConfig(SetSessionConfigRequest reqMsg)
    {
        return begin_setSessionConfig(reqMsg, null, false, false, null);
    }

    @Override
    public AsyncResult begin_setSessionConfig(SetSessionConfigRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_setSessionConfig(reqMsg, __ctx, true, false, null);
    }

    /**
     * Generic callback variant.
     */
    @Override
    public AsyncResult begin_setSessionConfig(SetSessionConfigRequest reqMsg, Ice.Callback __cb)
    {
        return begin_setSessionConfig(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_setSessionConfig(SetSessionConfigRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_setSessionConfig(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed callback variant.
     */
    @Override
    public AsyncResult begin_setSessionConfig(SetSessionConfigRequest reqMsg, Callback_MessageSession_setSessionConfig __cb)
    {
        return begin_setSessionConfig(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_setSessionConfig(SetSessionConfigRequest reqMsg, java.util.Map<String, String> __ctx, Callback_MessageSession_setSessionConfig __cb)
    {
        return begin_setSessionConfig(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Lambda variant without a sent callback.
     */
    @Override
    public AsyncResult begin_setSessionConfig(SetSessionConfigRequest reqMsg, Functional_GenericCallback1<SetSessionConfigResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_setSessionConfig(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_setSessionConfig(SetSessionConfigRequest reqMsg, Functional_GenericCallback1<SetSessionConfigResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_setSessionConfig(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public AsyncResult begin_setSessionConfig(SetSessionConfigRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<SetSessionConfigResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_setSessionConfig(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_setSessionConfig(SetSessionConfigRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<SetSessionConfigResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_setSessionConfig(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Adapter routing completion through __setSessionConfig_completed.
     */
    private AsyncResult begin_setSessionConfig(SetSessionConfigRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<SetSessionConfigResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_setSessionConfig(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<SetSessionConfigResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    MessageSessionPrxHelper.__setSessionConfig_completed(this, __result);
                }
            });
    }

    /**
     * Core send path for setSessionConfig.
     */
    private AsyncResult begin_setSessionConfig(SetSessionConfigRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("setSessionConfig");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("setSessionConfig", __cb);
        try
        {
            // Normal mode, so the call is not treated as idempotent.
            __result.prepare("setSessionConfig", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Marshals SetSessionConfigRequest.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Early failure stored in the result.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Blocks and decodes the setSessionConfig reply.
     */
    @Override
    public void end_setSessionConfig(SetSessionConfigResponseHolder respMsg, AsyncResult __iresult) throws KKException
    {
        // Result validation.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, "setSessionConfig");
        try
        {
            // False: user exception reply.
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
                    // Undeclared user exceptions wrapped.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // New SetSessionConfigResponse per call.
            respMsg.value = new SetSessionConfigResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Buffers returned on all paths.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion helper for setSessionConfig.
     */
    public static void __setSessionConfig_completed(Ice.TwowayCallbackArg1UE<SetSessionConfigResponse> __cb, Ice.AsyncResult __result)
    {
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        SetSessionConfigResponseHolder respMsg = new SetSessionConfigResponseHolder();
        try
        {
            // Reuses end_ for decoding and mapping.
            __proxy.end_setSessionConfig(respMsg, __result);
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
        // Response callback after success.
        __cb.response(respMsg.value);
    }

    /**
     * Blocking setTopSession with the default context; a SetTopSessionResponse is decoded into
     * respMsg.value.
     */
    @Override
    public void setTopSession(SetTopSessionRequest reqMsg, SetTopSessionResponseHolder respMsg) throws KKException
    {
        setTopSession(reqMsg, respMsg, null, false);
    }

    /**
     * Blocking variant with explicit context.
     */
    @Override
    public void setTopSession(SetTopSessionRequest reqMsg, SetTopSessionResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException
    {
        setTopSession(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Blocking path for setTopSession.
     */
    private void setTopSession(SetTopSessionRequest reqMsg, SetTopSessionResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx) throws KKException
    {
        __checkTwowayOnly("setTopSession");
        end_setTopSession(respMsg, begin_setTopSession(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Async start of setTopSession.
     */
    @Override
    public AsyncResult begin_setTopSession(SetTopSessionRequest reqMsg)
    {
        return begin_setTopSession(reqMsg, null, false, false, null);
    }

    @Override
    public AsyncResult begin_setTopSession(SetTopSessionRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_setTopSession(reqMsg, __ctx, true, false, null);
    }

    /**
     * Generic callback variant.
     */
    @Override
    public AsyncResult begin_setTopSession(SetTopSessionRequest reqMsg, Ice.Callback __cb)
    {
        return begin_setTopSession(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_setTopSession(SetTopSessionRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_setTopSession(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed callback variant.
     */
    @Override
    public AsyncResult begin_setTopSession(SetTopSessionRequest reqMsg, Callback_MessageSession_setTopSession __cb)
    {
        return begin_setTopSession(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_setTopSession(SetTopSessionRequest reqMsg, java.util.Map<String, String> __ctx, Callback_MessageSession_setTopSession __cb)
    {
        return begin_setTopSession(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Lambda variant without a sent callback.
     */
    @Override
    public AsyncResult begin_setTopSession(SetTopSessionRequest reqMsg, Functional_GenericCallback1<SetTopSessionResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_setTopSession(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_setTopSession(SetTopSessionRequest reqMsg, Functional_GenericCallback1<SetTopSessionResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_setTopSession(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public AsyncResult begin_setTopSession(SetTopSessionRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<SetTopSessionResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_setTopSession(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_setTopSession(SetTopSessionRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<SetTopSessionResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_setTopSession(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Adapter routing completion through __setTopSession_completed.
     */
    private AsyncResult begin_setTopSession(SetTopSessionRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<SetTopSessionResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_setTopSession(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<SetTopSessionResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    MessageSessionPrxHelper.__setTopSession_completed(this, __result);
                }
            });
    }

    /**
     * Core send path for setTopSession.
     */
    private AsyncResult begin_setTopSession(SetTopSessionRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("setTopSession");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("setTopSession", __cb);
        try
        {
            // Name literal must match end_setTopSession's check.
            __result.prepare("setTopSession", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Marshals SetTopSessionRequest.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Failure recorded in the result.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Blocks and decodes the setTopSession reply.
     */
    @Override
    public void end_setTopSession(SetTopSessionResponseHolder respMsg, AsyncResult __iresult) throws KKException
    {
        // Validates proxy and operation.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, "setTopSession");
        try
        {
            // False: user exception reply.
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
                    // Other user exceptions wrapped.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // Fresh SetTopSessionResponse per call.
            respMsg.value = new SetTopSessionResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Buffers returned on every path.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion helper for setTopSession.
     */
    public static void __setTopSession_completed(Ice.TwowayCallbackArg1UE<SetTopSessionResponse> __cb, Ice.AsyncResult __result)
    {
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        SetTopSessionResponseHolder respMsg = new SetTopSessionResponseHolder();
        try
        {
            // end_ throws on failure; caught below.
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
        // Success: response callback.
        __cb.response(respMsg.value);
    }

    /**
     * Blocking sortCustomEmoji with the default context; a SortCustomEmojiResponse is decoded into
     * respMsg.value.
     */
    @Override
    public void sortCustomEmoji(SortCustomEmojiRequest reqMsg, SortCustomEmojiResponseHolder respMsg) throws KKException
    {
        sortCustomEmoji(reqMsg, respMsg, null, false);
    }

    /**
     * Blocking variant with explicit context.
     */
    @Override
    public void sortCustomEmoji(SortCustomEmojiRequest reqMsg, SortCustomEmojiResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException
    {
        sortCustomEmoji(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Blocking path for sortCustomEmoji.
     */
    private void sortCustomEmoji(SortCustomEmojiRequest reqMsg, SortCustomEmojiResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx) throws KKException
    {
        __checkTwowayOnly("sortCustomEmoji");
        end_sortCustomEmoji(respMsg, begin_sortCustomEmoji(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Async start of sortCustomEmoji.
     */
    @Override
    public AsyncResult begin_sortCustomEmoji(SortCustomEmojiRequest reqMsg)
    {
        return begin_sortCustomEmoji(reqMsg, null, false, false, null);
    }

    @Override
    public AsyncResult begin_sortCustomEmoji(SortCustomEmojiRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_sortCustomEmoji(reqMsg, __ctx, true, false, null);
    }

    /**
     * Generic callback variant.
     */
    @Override
    public AsyncResult begin_sortCustomEmoji(SortCustomEmojiRequest reqMsg, Ice.Callback __cb)
    {
        return begin_sortCustomEmoji(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_sortCustomEmoji(SortCustomEmojiRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_sortCustomEmoji(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed callback variant.
     */
    @Override
    public AsyncResult begin_sortCustomEmoji(SortCustomEmojiRequest reqMsg, Callback_MessageSession_sortCustomEmoji __cb)
    {
        return begin_sortCustomEmoji(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_sortCustomEmoji(SortCustomEmojiRequest reqMsg, java.util.Map<String, String> __ctx, Callback_MessageSession_sortCustomEmoji __cb)
    {
        return begin_sortCustomEmoji(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Lambda variant without a sent callback.
     */
    @Override
    public AsyncResult begin_sortCustomEmoji(SortCustomEmojiRequest reqMsg,
                                             Functional_GenericCallback1<SortCustomEmojiResponse> __responseCb,
                                             Functional_GenericCallback1<UserException> __userExceptionCb,
                                             Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_sortCustomEmoji(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_sortCustomEmoji(SortCustomEmojiRequest reqMsg,
                                             Functional_GenericCallback1<SortCustomEmojiResponse> __responseCb,
                                             Functional_GenericCallback1<UserException> __userExceptionCb,
                                             Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                             Functional_BoolCallback __sentCb)
    {
        return begin_sortCustomEmoji(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public AsyncResult begin_sortCustomEmoji(SortCustomEmojiRequest reqMsg,
                                             java.util.Map<String, String> __ctx,
                                             Functional_GenericCallback1<SortCustomEmojiResponse> __responseCb,
                                             Functional_GenericCallback1<UserException> __userExceptionCb,
                                             Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_sortCustomEmoji(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_sortCustomEmoji(SortCustomEmojiRequest reqMsg,
                                             java.util.Map<String, String> __ctx,
                                             Functional_GenericCallback1<SortCustomEmojiResponse> __responseCb,
                                             Functional_GenericCallback1<UserException> __userExceptionCb,
                                             Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                             Functional_BoolCallback __sentCb)
    {
        return begin_sortCustomEmoji(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Adapter routing completion through __sortCustomEmoji_completed.
     */
    private AsyncResult begin_sortCustomEmoji(SortCustomEmojiRequest reqMsg,
                                              java.util.Map<String, String> __ctx,
                                              boolean __explicitCtx,
                                              boolean __synchronous,
                                              Functional_GenericCallback1<SortCustomEmojiResponse> __responseCb,
                                              Functional_GenericCallback1<UserException> __userExceptionCb,
                                              Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                              Functional_BoolCallback __sentCb)
    {
        return begin_sortCustomEmoji(reqMsg, __ctx, __explicitCtx, __synchronous,
                new Functional_TwowayCallbackArg1UE<SortCustomEmojiResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
                {
                    @Override
                    public final void __completed(AsyncResult __result)
                    {
                        MessageSessionPrxHelper.__sortCustomEmoji_completed(this, __result);
                    }
                });
    }

    /**
     * Core send path for sortCustomEmoji.
     */
    private AsyncResult begin_sortCustomEmoji(SortCustomEmojiRequest reqMsg,
                                              java.util.Map<String, String> __ctx,
                                              boolean __explicitCtx,
                                              boolean __synchronous,
                                              CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("sortCustomEmoji");
        OutgoingAsync __result = getOutgoingAsync("sortCustomEmoji", __cb);
        try
        {
            // Header from the name literal, Normal mode and context.
            __result.prepare("sortCustomEmoji", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Marshals SortCustomEmojiRequest.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Early failure stored in the result.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Blocks and decodes the sortCustomEmoji reply.
     */
    @Override
    public void end_sortCustomEmoji(SortCustomEmojiResponseHolder respMsg, AsyncResult __iresult)
        throws KKException
    {
        // Result validation.
        OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "sortCustomEmoji");
        try
        {
            // False: user exception reply.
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
                    // Undeclared user exceptions wrapped.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // New SortCustomEmojiResponse per call.
            respMsg.value = new KK.SortCustomEmojiResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Buffers returned on all paths.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion helper for sortCustomEmoji.
     */
    static public void __sortCustomEmoji_completed(TwowayCallbackArg1UE<SortCustomEmojiResponse> __cb, AsyncResult __result)
    {
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        SortCustomEmojiResponseHolder respMsg = new SortCustomEmojiResponseHolder();
        try
        {
            //throws KKException
            __proxy.end_sortCustomEmoji(respMsg, __result);
        }
        catch(Ice.UserException __ex)
        {
            // KKException ends here, sent to the exception callback.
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
        // Response callback after success.
        __cb.response(respMsg.value);
    }

    /**
     * Blocking switchMessageOff with the default context; a SwitchMessageOffResponse is decoded
     * into respMsg.value.
     */
    @Override
    public void switchMessageOff(SwitchMessageOffRequest reqMsg, SwitchMessageOffResponseHolder respMsg)
        throws KKException
    {
        switchMessageOff(reqMsg, respMsg, null, false);
    }

    /**
     * Blocking variant with explicit context.
     */
    @Override
    public void switchMessageOff(SwitchMessageOffRequest reqMsg, SwitchMessageOffResponseHolder respMsg,
                                 java.util.Map<String, String> __ctx)
        throws KKException
    {
        switchMessageOff(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Blocking path for switchMessageOff.
     */
    private void switchMessageOff(SwitchMessageOffRequest reqMsg, SwitchMessageOffResponseHolder respMsg,
                                  java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly("switchMessageOff");
        end_switchMessageOff(respMsg, begin_switchMessageOff(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Async start of switchMessageOff.
     */
    @Override
    public AsyncResult begin_switchMessageOff(SwitchMessageOffRequest reqMsg)
    {
        return begin_switchMessageOff(reqMsg, null, false, false, null);
    }

    @Override
    public AsyncResult begin_switchMessageOff(SwitchMessageOffRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_switchMessageOff(reqMsg, __ctx, true, false, null);
    }

    /**
     * Generic callback variant.
     */
    @Override
    public AsyncResult begin_switchMessageOff(SwitchMessageOffRequest reqMsg, Callback __cb)
    {
        return begin_switchMessageOff(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_switchMessageOff(SwitchMessageOffRequest reqMsg, java.util.Map<String, String> __ctx, Callback __cb)
    {
        return begin_switchMessageOff(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed callback variant.
     */
    @Override
    public AsyncResult begin_switchMessageOff(SwitchMessageOffRequest reqMsg, Callback_MessageSession_switchMessageOff __cb)
    {
        return begin_switchMessageOff(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_switchMessageOff(SwitchMessageOffRequest reqMsg, java.util.Map<String, String> __ctx, Callback_MessageSession_switchMessageOff __cb)
    {
        return begin_switchMessageOff(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Lambda variant without a sent callback.
     */
    @Override
    public AsyncResult begin_switchMessageOff(SwitchMessageOffRequest reqMsg,
                                              Functional_GenericCallback1<SwitchMessageOffResponse> __responseCb,
                                              Functional_GenericCallback1<UserException> __userExceptionCb,
                                              Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_switchMessageOff(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_switchMessageOff(SwitchMessageOffRequest reqMsg,
                                              Functional_GenericCallback1<SwitchMessageOffResponse> __responseCb,
                                              Functional_GenericCallback1<UserException> __userExceptionCb,
                                              Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                              Functional_BoolCallback __sentCb)
    {
        return begin_switchMessageOff(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public AsyncResult begin_switchMessageOff(SwitchMessageOffRequest reqMsg,
                                              java.util.Map<String, String> __ctx,
                                              Functional_GenericCallback1<SwitchMessageOffResponse> __responseCb,
                                              Functional_GenericCallback1<UserException> __userExceptionCb,
                                              Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_switchMessageOff(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_switchMessageOff(SwitchMessageOffRequest reqMsg,
                                              java.util.Map<String, String> __ctx,
                                              Functional_GenericCallback1<SwitchMessageOffResponse> __responseCb,
                                              Functional_GenericCallback1<UserException> __userExceptionCb,
                                              Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                              Functional_BoolCallback __sentCb)
    {
        return begin_switchMessageOff(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Adapter routing completion through __switchMessageOff_completed.
     */
    private AsyncResult begin_switchMessageOff(SwitchMessageOffRequest reqMsg,
                                               java.util.Map<String, String> __ctx,
                                               boolean __explicitCtx,
                                               boolean __synchronous,
                                               Functional_GenericCallback1<SwitchMessageOffResponse> __responseCb,
                                               Functional_GenericCallback1<UserException> __userExceptionCb,
                                               Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                               Functional_BoolCallback __sentCb)
    {
        return begin_switchMessageOff(reqMsg, __ctx, __explicitCtx, __synchronous,
                new Functional_TwowayCallbackArg1UE<SwitchMessageOffResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
                {
                    @Override
                    public final void __completed(AsyncResult __result)
                    {
                        MessageSessionPrxHelper.__switchMessageOff_completed(this, __result);
                    }
                });
    }

    /**
     * Core send path for switchMessageOff.
     */
    private AsyncResult begin_switchMessageOff(SwitchMessageOffRequest reqMsg,
                                               java.util.Map<String, String> __ctx,
                                               boolean __explicitCtx,
                                               boolean __synchronous,
                                               CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("switchMessageOff");
        OutgoingAsync __result = getOutgoingAsync("switchMessageOff", __cb);
        try
        {
            // Name literal must match end_switchMessageOff's check.
            __result.prepare("switchMessageOff", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Marshals SwitchMessageOffRequest.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Failure recorded in the result.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Blocks and decodes the switchMessageOff reply.
     */
    @Override
    public void end_switchMessageOff(SwitchMessageOffResponseHolder respMsg, AsyncResult __iresult)
        throws KKException
    {
        // Validates proxy and operation.
        OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "switchMessageOff");
        try
        {
            // False: user exception reply.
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
                    // Other user exceptions wrapped.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // Fresh SwitchMessageOffResponse per call.
            respMsg.value = new KK.SwitchMessageOffResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Buffers returned on every path.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion helper for switchMessageOff.
     */
    static public void
    __switchMessageOff_completed(TwowayCallbackArg1UE<SwitchMessageOffResponse> __cb, AsyncResult __result)
    {
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        SwitchMessageOffResponseHolder respMsg = new SwitchMessageOffResponseHolder();
        try
        {
            //throws KKException
            __proxy.end_switchMessageOff(respMsg, __result);
        }
        catch(Ice.UserException __ex)
        {
            // KKException is sent to the exception callback.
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
        // Success: response callback.
        __cb.response(respMsg.value);
    }

    /**
     * Blocking switchMessageOn with the default context; a SwitchMessageOnResponse is decoded into
     * respMsg.value.
     */
    @Override
    public void switchMessageOn(SwitchMessageOnRequest reqMsg, SwitchMessageOnResponseHolder respMsg)
        throws KKException
    {
        switchMessageOn(reqMsg, respMsg, null, false);
    }

    /**
     * Blocking variant with explicit context.
     */
    @Override
    public void switchMessageOn(SwitchMessageOnRequest reqMsg, SwitchMessageOnResponseHolder respMsg,
                                java.util.Map<String, String> __ctx)
        throws KKException
    {
        switchMessageOn(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Blocking path for switchMessageOn.
     */
    private void switchMessageOn(SwitchMessageOnRequest reqMsg, SwitchMessageOnResponseHolder respMsg,
                                 java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly("switchMessageOn");
        end_switchMessageOn(respMsg, begin_switchMessageOn(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Async start of switchMessageOn.
     */
    @Override
    public AsyncResult begin_switchMessageOn(SwitchMessageOnRequest reqMsg)
    {
        return begin_switchMessageOn(reqMsg, null, false, false, null);
    }

    @Override
    public AsyncResult begin_switchMessageOn(SwitchMessageOnRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_switchMessageOn(reqMsg, __ctx, true, false, null);
    }

    /**
     * Generic callback variant.
     */
    @Override
    public AsyncResult begin_switchMessageOn(SwitchMessageOnRequest reqMsg, Callback __cb)
    {
        return begin_switchMessageOn(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_switchMessageOn(SwitchMessageOnRequest reqMsg, java.util.Map<String, String> __ctx, Callback __cb)
    {
        return begin_switchMessageOn(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed callback variant.
     */
    @Override
    public AsyncResult begin_switchMessageOn(SwitchMessageOnRequest reqMsg, Callback_MessageSession_switchMessageOn __cb)
    {
        return begin_switchMessageOn(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_switchMessageOn(SwitchMessageOnRequest reqMsg, java.util.Map<String, String> __ctx, Callback_MessageSession_switchMessageOn __cb)
    {
        return begin_switchMessageOn(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Lambda variant without a sent callback.
     */
    @Override
    public AsyncResult begin_switchMessageOn(SwitchMessageOnRequest reqMsg,
                                             Functional_GenericCallback1<SwitchMessageOnResponse> __responseCb,
                                             Functional_GenericCallback1<UserException> __userExceptionCb,
                                             Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_switchMessageOn(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_switchMessageOn(SwitchMessageOnRequest reqMsg,
                                             Functional_GenericCallback1<SwitchMessageOnResponse> __responseCb,
                                             Functional_GenericCallback1<UserException> __userExceptionCb,
                                             Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                             Functional_BoolCallback __sentCb)
    {
        return begin_switchMessageOn(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public AsyncResult begin_switchMessageOn(SwitchMessageOnRequest reqMsg,
                                             java.util.Map<String, String> __ctx,
                                             Functional_GenericCallback1<SwitchMessageOnResponse> __responseCb,
                                             Functional_GenericCallback1<UserException> __userExceptionCb,
                                             Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_switchMessageOn(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_switchMessageOn(SwitchMessageOnRequest reqMsg,
                                             java.util.Map<String, String> __ctx,
                                             Functional_GenericCallback1<SwitchMessageOnResponse> __responseCb,
                                             Functional_GenericCallback1<UserException> __userExceptionCb,
                                             Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                             Functional_BoolCallback __sentCb)
    {
        return begin_switchMessageOn(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Adapter routing completion through __switchMessageOn_completed.
     */
    private AsyncResult begin_switchMessageOn(SwitchMessageOnRequest reqMsg,
                                              java.util.Map<String, String> __ctx,
                                              boolean __explicitCtx,
                                              boolean __synchronous,
                                              Functional_GenericCallback1<SwitchMessageOnResponse> __responseCb,
                                              Functional_GenericCallback1<UserException> __userExceptionCb,
                                              Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                              Functional_BoolCallback __sentCb)
    {
        return begin_switchMessageOn(reqMsg, __ctx, __explicitCtx, __synchronous,
                new Functional_TwowayCallbackArg1UE<SwitchMessageOnResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
                {
                    @Override
                    public final void __completed(AsyncResult __result)
                    {
                        MessageSessionPrxHelper.__switchMessageOn_completed(this, __result);
                    }
                });
    }

    /**
     * Core send path for switchMessageOn.
     */
    private AsyncResult begin_switchMessageOn(SwitchMessageOnRequest reqMsg,
                                              java.util.Map<String, String> __ctx,
                                              boolean __explicitCtx,
                                              boolean __synchronous,
                                              CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("switchMessageOn");
        OutgoingAsync __result = getOutgoingAsync("switchMessageOn", __cb);
        try
        {
            // Normal mode; not treated as idempotent.
            __result.prepare("switchMessageOn", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Marshals SwitchMessageOnRequest.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Early failure stored in the result.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Blocks and decodes the switchMessageOn reply.
     */
    @Override
    public void end_switchMessageOn(SwitchMessageOnResponseHolder respMsg, AsyncResult __iresult)
        throws KKException
    {
        // Result validation.
        OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "switchMessageOn");
        try
        {
            // False: user exception reply.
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
                    // Undeclared user exceptions wrapped.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // New SwitchMessageOnResponse per call.
            respMsg.value = new KK.SwitchMessageOnResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Buffers returned on all paths.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion helper for switchMessageOn.
     */
    static public void
    __switchMessageOn_completed(TwowayCallbackArg1UE<SwitchMessageOnResponse> __cb, AsyncResult __result)
    {
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        SwitchMessageOnResponseHolder respMsg = new SwitchMessageOnResponseHolder();
        try
        {
            //throws KKException
            __proxy.end_switchMessageOn(respMsg, __result);
        }
        catch(Ice.UserException __ex)
        {
            // KKException is sent to the exception callback.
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
        // Response callback after success.
        __cb.response(respMsg.value);
    }

    /**
     * Checked cast: asks the target over the network whether it implements "::KK::MessageSession"
     * and returns a typed proxy, or null when it does not; a null __obj gives null.
     */
    public static MessageSessionPrx checkedCast(Ice.ObjectPrx __obj)
    {
        // ice_staticId supplies the type id to check; the two class arguments tell the base which
        // interface to test for and which helper class to create.
        return checkedCastImpl(__obj, ice_staticId(), MessageSessionPrx.class, MessageSessionPrxHelper.class);
    }

    /**
     * Same remote type check, with the given context sent on that request.
     */
    public static MessageSessionPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        return checkedCastImpl(__obj, __ctx, ice_staticId(), MessageSessionPrx.class, MessageSessionPrxHelper.class);
    }

    /**
     * Checks the named facet of the target object instead of its default facet.
     */
    public static MessageSessionPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        return checkedCastImpl(__obj, __facet, ice_staticId(), MessageSessionPrx.class, MessageSessionPrxHelper.class);
    }

    /**
     * Facet check with an explicit context on the request.
     */
    public static MessageSessionPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        return checkedCastImpl(__obj, __facet, __ctx, ice_staticId(), MessageSessionPrx.class, MessageSessionPrxHelper.class);
    }

    /**
     * Unchecked cast: wraps __obj as a MessageSessionPrx with no remote call, so a wrong target
     * type only shows up when an operation fails.
     */
    public static MessageSessionPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        return uncheckedCastImpl(__obj, MessageSessionPrx.class, MessageSessionPrxHelper.class);
    }

    /**
     * Unchecked cast to the named facet of the target.
     */
    public static MessageSessionPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        return uncheckedCastImpl(__obj, __facet, MessageSessionPrx.class, MessageSessionPrxHelper.class);
    }

    /**
     * Returns "::KK::MessageSession", the second entry of __ids.
     */
    public static String ice_staticId()
    {
        return __ids[1];
    }

    /**
     * Marshals a proxy reference into the stream; v may be null.
     */
    public static void __write(IceInternal.BasicStream __os, MessageSessionPrx v)
    {
        __os.writeProxy(v);
    }

    /**
     * Unmarshals a proxy reference and wraps it in this helper class so the caller gets a typed
     * MessageSessionPrx.
     */
    public static MessageSessionPrx __read(IceInternal.BasicStream __is)
    {
        // readProxy returns null when the stream holds a null proxy.
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            MessageSessionPrxHelper result = new MessageSessionPrxHelper();
            // __copyFrom gives the new helper the decoded proxy's target and settings.
            result.__copyFrom(proxy);
            return result;
        }
        // A null proxy in the stream comes back as null, not as an empty helper.
        return null;
    }

}
