/*
 * Client-side proxy for the remote SMSMessage interface, which offers three two-way operations:
 * readSmsMessage, reciveSms and sendSms. Every blocking call and every begin_ overload funnels
 * into one private begin_ method per operation. That method marshals the request into an Ice
 * OutgoingAsync and invokes it. The matching end_ method waits for the reply, turns user
 * exceptions into KKException or UnknownUserException, and unmarshals the response into the
 * caller's holder. Callback-style calls reach the same end_ method through a static completion
 * method, so results and errors are decoded in one place per operation. The static cast, read and
 * write helpers convert generic Ice proxies and stream data to this proxy type.
 */
package KK;

/**
 * Proxy helper for the SMSMessage interface.
 **/
public final class SMSMessagePrxHelper extends Ice.ObjectPrxHelperBase implements SMSMessagePrx
{
    /**
     * Blocking call that uses the proxy's own default context, signalled by a null map and an
     * explicit-context flag of false.
     */
    public void readSmsMessage(ReadSmsMessageRequest reqMsg, ReadSmsMessageResponseHolder respMsg)
        throws KKException
    {
        readSmsMessage(reqMsg, respMsg, null, false);
    }

    /**
     * Blocking call that passes the caller's context map with the explicit-context flag set to
     * true, so prepare is told to use this map rather than the proxy's default.
     */
    public void readSmsMessage(ReadSmsMessageRequest reqMsg, ReadSmsMessageResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        readSmsMessage(reqMsg, respMsg, __ctx, true);
    }

    private void
    readSmsMessage(ReadSmsMessageRequest reqMsg, ReadSmsMessageResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Throws before anything is sent if the proxy cannot carry a reply, because this operation
        // needs a response to fill respMsg.
        __checkTwowayOnly(__readSmsMessage_name);
        // Begins with synchronous set to true and no callback, then ends on the same result at
        // once, so the calling thread blocks inside end_readSmsMessage until the reply arrives or
        // the invocation fails. Any KKException from the server comes out of this line.
        end_readSmsMessage(respMsg, begin_readSmsMessage(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous start with no callback: the caller must later pass the returned result to
     * end_readSmsMessage to collect the response or the error.
     */
    public Ice.AsyncResult begin_readSmsMessage(ReadSmsMessageRequest reqMsg)
    {
        return begin_readSmsMessage(reqMsg, null, false, false, null);
    }

    public Ice.AsyncResult begin_readSmsMessage(ReadSmsMessageRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_readSmsMessage(reqMsg, __ctx, true, false, null);
    }

    /**
     * Callback variants differ only in the callback type; all of them start the call with
     * synchronous set to false.
     */
    public Ice.AsyncResult begin_readSmsMessage(ReadSmsMessageRequest reqMsg, Ice.Callback __cb)
    {
        return begin_readSmsMessage(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_readSmsMessage(ReadSmsMessageRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_readSmsMessage(reqMsg, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_readSmsMessage(ReadSmsMessageRequest reqMsg, Callback_SMSMessage_readSmsMessage __cb)
    {
        return begin_readSmsMessage(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_readSmsMessage(ReadSmsMessageRequest reqMsg, java.util.Map<String, String> __ctx, Callback_SMSMessage_readSmsMessage __cb)
    {
        return begin_readSmsMessage(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Lambda-style variant: the response, user-exception and general-exception handlers are
     * bundled by the private overload below, and no sent callback is given here.
     */
    public Ice.AsyncResult begin_readSmsMessage(ReadSmsMessageRequest reqMsg, IceInternal.Functional_GenericCallback1<ReadSmsMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_readSmsMessage(reqMsg, null, false, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    /**
     * Same as the previous variant, but also passes a handler that is told when the request has
     * been sent.
     */
    public Ice.AsyncResult begin_readSmsMessage(ReadSmsMessageRequest reqMsg, IceInternal.Functional_GenericCallback1<ReadSmsMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_readSmsMessage(reqMsg, null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_readSmsMessage(ReadSmsMessageRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<ReadSmsMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_readSmsMessage(reqMsg, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_readSmsMessage(ReadSmsMessageRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<ReadSmsMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_readSmsMessage(reqMsg, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    /**
     * Wraps the separate functional handlers in one anonymous two-way callback. When the
     * invocation completes, the runtime calls its __completed, which hands control to the static
     * __readSmsMessage_completed for decoding and dispatch.
     */
    private Ice.AsyncResult begin_readSmsMessage(ReadSmsMessageRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<ReadSmsMessageResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_readSmsMessage(reqMsg, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<ReadSmsMessageResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    SMSMessagePrxHelper.__readSmsMessage_completed(this, __result);
                }
            });
    }

    private Ice.AsyncResult begin_readSmsMessage(ReadSmsMessageRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Runs the two-way check again here because asynchronous callers enter this method without
        // going through the blocking path.
        __checkAsyncTwowayOnly(__readSmsMessage_name);
        // The callback, which may be null, is attached to the outgoing invocation at creation, so
        // completion notifications go to it.
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__readSmsMessage_name, __cb);
        try
        {
            // Normal mode marks the operation as neither idempotent nor read-only; the context map
            // and both flags decide which context is sent and whether the caller blocks.
            __result.prepare(__readSmsMessage_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // reqMsg must not be null, since its __write is called directly to marshal the request
            // fields between startWriteParams and endWriteParams.
            reqMsg.__write(__os);
            __result.endWriteParams();
            // Sends the request; from here the reply is delivered through the result object.
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Local Ice failures during preparation, marshalling or sending are stored in the
            // result instead of being thrown. They surface later from end_readSmsMessage or
            // through the callback's exception handler.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Must be given a result that came from begin_readSmsMessage on this proxy: check validates
     * the result against this proxy and the operation name before it is used. respMsg must not be
     * null, because its value field is assigned.
     */
    public void end_readSmsMessage(ReadSmsMessageResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __readSmsMessage_name);
        try
        {
            // __wait blocks until the invocation finishes and returns false when the server
            // replied with a user exception rather than a normal result.
            if(!__result.__wait())
            {
                try
                {
                    // Rethrows the user exception decoded from the reply, so the catch blocks
                    // below can sort it by type.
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
                    // Any other user exception is wrapped in UnknownUserException, keeping its
                    // type id from ice_name, so callers only need to handle the declared type.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // A fresh response object replaces whatever the holder held before, and it is filled
            // from the reply stream between startReadParams and endReadParams.
            respMsg.value = new ReadSmsMessageResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Runs on both success and failure, so the invocation's message buffers are handed
                // back for reuse even when decoding throws.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion step for callback-style calls. It recovers the proxy from the result, runs
     * end_readSmsMessage to decode the reply, and reports exactly one outcome to the callback.
     * User exceptions, local exceptions and system exceptions each go to the exception handler and
     * return early, so response is called only when decoding succeeded.
     */
    static public void __readSmsMessage_completed(Ice.TwowayCallbackArg1UE<ReadSmsMessageResponse> __cb, Ice.AsyncResult __result)
    {
        // The cast holds because the result was created by one of this class's begin_ methods,
        // whose proxy implements SMSMessagePrx.
        SMSMessagePrx __proxy = (SMSMessagePrx)__result.getProxy();
        ReadSmsMessageResponseHolder respMsg = new ReadSmsMessageResponseHolder();
        try
        {
            __proxy.end_readSmsMessage(respMsg, __result);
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
        // Reached only when end_readSmsMessage threw nothing, so the holder's value is the decoded
        // response.
        __cb.response(respMsg.value);
    }

    /**
     * Blocking reciveSms with the proxy's default context; it follows the same begin-then-end path
     * as readSmsMessage, using ReciveSmsRequest and its holder.
     */
    public void reciveSms(ReciveSmsRequest reqMsg, ReciveSmsResponseHolder respMsg)
        throws KKException
    {
        reciveSms(reqMsg, respMsg, null, false);
    }

    public void reciveSms(ReciveSmsRequest reqMsg, ReciveSmsResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        reciveSms(reqMsg, respMsg, __ctx, true);
    }

    private void
    reciveSms(ReciveSmsRequest reqMsg, ReciveSmsResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // A proxy that cannot receive replies is rejected here, before the request is marshalled.
        __checkTwowayOnly(__reciveSms_name);
        // Synchronous flag true and no callback: the thread waits in end_reciveSms, which returns
        // the decoded reply or throws KKException.
        end_reciveSms(respMsg, begin_reciveSms(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * No callback: completion is observed only by passing the returned result to end_reciveSms.
     */
    public Ice.AsyncResult begin_reciveSms(ReciveSmsRequest reqMsg)
    {
        return begin_reciveSms(reqMsg, null, false, false, null);
    }

    public Ice.AsyncResult begin_reciveSms(ReciveSmsRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_reciveSms(reqMsg, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_reciveSms(ReciveSmsRequest reqMsg, Ice.Callback __cb)
    {
        return begin_reciveSms(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_reciveSms(ReciveSmsRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_reciveSms(reqMsg, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_reciveSms(ReciveSmsRequest reqMsg, Callback_SMSMessage_reciveSms __cb)
    {
        return begin_reciveSms(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_reciveSms(ReciveSmsRequest reqMsg, java.util.Map<String, String> __ctx, Callback_SMSMessage_reciveSms __cb)
    {
        return begin_reciveSms(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * The three handlers are combined into a single two-way callback by the private overload
     * below; no sent handler is set.
     */
    public Ice.AsyncResult begin_reciveSms(ReciveSmsRequest reqMsg, IceInternal.Functional_GenericCallback1<ReciveSmsResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_reciveSms(reqMsg, null, false, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_reciveSms(ReciveSmsRequest reqMsg, IceInternal.Functional_GenericCallback1<ReciveSmsResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_reciveSms(reqMsg, null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_reciveSms(ReciveSmsRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<ReciveSmsResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_reciveSms(reqMsg, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_reciveSms(ReciveSmsRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<ReciveSmsResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_reciveSms(reqMsg, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_reciveSms(ReciveSmsRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<ReciveSmsResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        // The anonymous callback's __completed forwards to the static __reciveSms_completed, which
        // performs the decoding on completion.
        return begin_reciveSms(reqMsg, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<ReciveSmsResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    SMSMessagePrxHelper.__reciveSms_completed(this, __result);
                }
            });
    }

    private Ice.AsyncResult begin_reciveSms(ReciveSmsRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Checked again here because asynchronous callers do not pass through the blocking
        // wrapper.
        __checkAsyncTwowayOnly(__reciveSms_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__reciveSms_name, __cb);
        try
        {
            // The invocation is prepared under the reciveSms name with Normal mode before any
            // parameters are written.
            __result.prepare(__reciveSms_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // reqMsg must not be null, since marshalling calls its __write directly.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Preparation or send failures are recorded in the result rather than thrown, and
            // reappear at end_reciveSms or in the callback.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Validates that the result belongs to this proxy and to reciveSms, waits for completion, then
     * either throws or fills respMsg with a newly read ReciveSmsResponse.
     */
    public void end_reciveSms(ReciveSmsResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __reciveSms_name);
        try
        {
            // A false return means the reply carries a user exception instead of out-parameters.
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
                    // Undeclared user exceptions become UnknownUserException carrying the original
                    // type id.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            respMsg.value = new ReciveSmsResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Buffers are cached for reuse whether decoding succeeded or threw.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Decodes a completed reciveSms for callback users. Each exception kind goes to the exception
     * handler followed by an early return, so the response handler runs only on success.
     */
    static public void __reciveSms_completed(Ice.TwowayCallbackArg1UE<ReciveSmsResponse> __cb, Ice.AsyncResult __result)
    {
        SMSMessagePrx __proxy = (SMSMessagePrx)__result.getProxy();
        ReciveSmsResponseHolder respMsg = new ReciveSmsResponseHolder();
        try
        {
            __proxy.end_reciveSms(respMsg, __result);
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
        // Only reached after a successful end_reciveSms, so the holder is filled.
        __cb.response(respMsg.value);
    }

    /**
     * Blocking sendSms using the default context, by way of the private overload with
     * explicit-context set to false.
     */
    public void sendSms(SendSmsRequest reqMsg, SendSmsResponseHolder respMsg)
        throws KKException
    {
        sendSms(reqMsg, respMsg, null, false);
    }

    public void sendSms(SendSmsRequest reqMsg, SendSmsResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        sendSms(reqMsg, respMsg, __ctx, true);
    }

    private void
    sendSms(SendSmsRequest reqMsg, SendSmsResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Rejects proxies that cannot carry a reply before any request is built.
        __checkTwowayOnly(__sendSms_name);
        // Starts synchronously without a callback and immediately waits in end_sendSms for the
        // SendSmsResponse or a KKException.
        end_sendSms(respMsg, begin_sendSms(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Returns at once; end_sendSms must be called with this result to obtain the outcome.
     */
    public Ice.AsyncResult begin_sendSms(SendSmsRequest reqMsg)
    {
        return begin_sendSms(reqMsg, null, false, false, null);
    }

    public Ice.AsyncResult begin_sendSms(SendSmsRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_sendSms(reqMsg, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_sendSms(SendSmsRequest reqMsg, Ice.Callback __cb)
    {
        return begin_sendSms(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_sendSms(SendSmsRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_sendSms(reqMsg, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_sendSms(SendSmsRequest reqMsg, Callback_SMSMessage_sendSms __cb)
    {
        return begin_sendSms(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_sendSms(SendSmsRequest reqMsg, java.util.Map<String, String> __ctx, Callback_SMSMessage_sendSms __cb)
    {
        return begin_sendSms(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Functional handlers for response, user exception and other exceptions are merged into one
     * callback by the private overload below.
     */
    public Ice.AsyncResult begin_sendSms(SendSmsRequest reqMsg, IceInternal.Functional_GenericCallback1<SendSmsResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_sendSms(reqMsg, null, false, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_sendSms(SendSmsRequest reqMsg, IceInternal.Functional_GenericCallback1<SendSmsResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_sendSms(reqMsg, null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_sendSms(SendSmsRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SendSmsResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_sendSms(reqMsg, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_sendSms(SendSmsRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SendSmsResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_sendSms(reqMsg, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_sendSms(SendSmsRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<SendSmsResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __ueCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        // Completion of the wrapped callback is routed to __sendSms_completed, which decodes the
        // reply.
        return begin_sendSms(reqMsg, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<SendSmsResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    SMSMessagePrxHelper.__sendSms_completed(this, __result);
                }
            });
    }

    private Ice.AsyncResult begin_sendSms(SendSmsRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Repeated here so that asynchronous entry points are checked as well.
        __checkAsyncTwowayOnly(__sendSms_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__sendSms_name, __cb);
        try
        {
            __result.prepare(__sendSms_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Marshals the request; a null reqMsg would fail at this call.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Failures are stored in the result and reported later, not thrown from begin_sendSms.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Same decoding rules as the other end_ methods: check ties the result to this proxy and
     * sendSms, user exceptions are sorted, and on success respMsg receives a new SendSmsResponse.
     */
    public void end_sendSms(SendSmsResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __sendSms_name);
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
                    // Non-KKException user exceptions are wrapped so only the declared exception
                    // type escapes.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            respMsg.value = new SendSmsResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Buffers are returned for reuse on every exit path.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Callback completion for sendSms: each exception kind is reported through the exception
     * handler and returns, otherwise the decoded response goes to the response handler.
     */
    static public void __sendSms_completed(Ice.TwowayCallbackArg1UE<SendSmsResponse> __cb, Ice.AsyncResult __result)
    {
        SMSMessagePrx __proxy = (SMSMessagePrx)__result.getProxy();
        SendSmsResponseHolder respMsg = new SendSmsResponseHolder();
        try
        {
            __proxy.end_sendSms(respMsg, __result);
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
     * Checked cast: it asks the target object whether it supports this interface's type id, which
     * needs a remote call. It yields an SMSMessagePrx only if the answer is yes.
     */
    public static SMSMessagePrx checkedCast(Ice.ObjectPrx __obj)
    {
        return checkedCastImpl(__obj, ice_staticId(), SMSMessagePrx.class, SMSMessagePrxHelper.class);
    }

    /**
     * Same as the plain checked cast, but the supplied context is sent with the type check.
     */
    public static SMSMessagePrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        return checkedCastImpl(__obj, __ctx, ice_staticId(), SMSMessagePrx.class, SMSMessagePrxHelper.class);
    }

    /**
     * Checked cast against the named facet of the target object instead of its default facet.
     */
    public static SMSMessagePrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        return checkedCastImpl(__obj, __facet, ice_staticId(), SMSMessagePrx.class, SMSMessagePrxHelper.class);
    }

    public static SMSMessagePrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        return checkedCastImpl(__obj, __facet, __ctx, ice_staticId(), SMSMessagePrx.class, SMSMessagePrxHelper.class);
    }

    /**
     * Unchecked cast: it builds an SMSMessagePrx without contacting the server, so a wrong type
     * shows up only when an operation is invoked.
     */
    public static SMSMessagePrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        return uncheckedCastImpl(__obj, SMSMessagePrx.class, SMSMessagePrxHelper.class);
    }

    /**
     * Unchecked cast to the named facet, again without any remote type check.
     */
    public static SMSMessagePrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        return uncheckedCastImpl(__obj, __facet, SMSMessagePrx.class, SMSMessagePrxHelper.class);
    }

    /**
     * Type ids this interface supports. Index 1 is this interface's own id, which ice_staticId
     * returns, so the order of entries must be kept.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::KK::SMSMessage"
    };

    /**
     * Provides the type id that the checked casts verify against the remote object.
     */
    public static String ice_staticId()
    {
        return __ids[1];
    }

    public static void
    __write(IceInternal.BasicStream __os, SMSMessagePrx v)
    {
        // Marshals the proxy itself onto the stream, so the receiver gets a reference to the
        // remote object.
        __os.writeProxy(v);
    }

    public static SMSMessagePrx
    __read(IceInternal.BasicStream __is)
    {
        // readProxy yields null when the stream encoded a null proxy, and that case makes this
        // method return null.
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            // The stream is not asked about the remote type: a new helper copies the decoded
            // proxy's state and is returned as an SMSMessagePrx without any check.
            SMSMessagePrxHelper result = new SMSMessagePrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    public static final long serialVersionUID = 0L;
    /**
     * Operation names sent on the wire and used by the two-way checks and result validation; each
     * must match the server's operation name exactly, including the reciveSms spelling.
     */
    private static final String __readSmsMessage_name = "readSmsMessage";

    private static final String __reciveSms_name = "reciveSms";

    private static final String __sendSms_name = "sendSms";
}
