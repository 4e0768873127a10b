package KK;

import Ice.AsyncResult;

import IceInternal.Functional_BoolCallback;
import IceInternal.Functional_GenericCallback1;
import IceInternal.Functional_TwowayCallbackArg1UE;

/**
 * Client proxy for MessageSession. Each operation has blocking wrappers, begin_ overloads, an end_
 * method that decodes the reply, and a static _completed helper for callbacks. Every begin_
 * overload funnels into one private begin_ that does the encoding.
 */
public final class MessageSessionPrxHelper extends Ice.ObjectPrxHelperBase implements MessageSessionPrx
{
    private AsyncResult begin_cancelTopSession(CancelTopSessionRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<CancelTopSessionResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        // Bundles the three functional callbacks and the optional sent callback into one object.
        // Its __completed routes through the static helper below, so completion is decoded the
        // same way for every callback style.
        return begin_cancelTopSession(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<CancelTopSessionResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
                                                                    {
                                                                        public final void __completed(Ice.AsyncResult __result)
                                                                        {
                                                                            MessageSessionPrxHelper.__cancelTopSession_completed(this, __result);
                                                                        }
                                                                    }
                                                                    );
    }

    private AsyncResult begin_cancelTopSession(CancelTopSessionRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // cancelTopSession returns a response, so a oneway or datagram proxy could never deliver
        // it. The proxy mode is checked before any request is built.
        __checkAsyncTwowayOnly("cancelTopSession");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("cancelTopSession", __cb);
        try
        {
            // prepare must run before the parameters are written. __synchronous is true only when
            // the blocking wrapper drives the call.
            __result.prepare("cancelTopSession", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // The write order must match the server's decoding of CancelTopSessionRequest, and it
            // must sit between startWriteParams and endWriteParams.
            reqMsg.__write(__os);
            __result.endWriteParams();
            // Sending happens only after the parameter encapsulation is closed. Failures after
            // this point are reported through the returned result.
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Only Ice.Exception is caught. The failure is stored in the result instead of thrown,
            // so it surfaces later from end_cancelTopSession or the callback. A null reqMsg fails
            // at __write with a NullPointerException, which is not an Ice.Exception and escapes
            // this method directly.
            __result.abort(__ex);
        }
        // The result is returned even after abort, so end_ or the callback still sees the stored
        // failure.
        return __result;
    }

    /**
     * Blocking half of cancelTopSession. check ties the AsyncResult to this proxy and this
     * operation name, so a result from another call is not decoded as a CancelTopSessionResponse.
     */
    public void end_cancelTopSession(CancelTopSessionResponseHolder respMsg, AsyncResult __iresult)
        throws KK.KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, "cancelTopSession");
        try
        {
            // __wait blocks until the invocation completes. It returns false when the reply
            // carries a user exception instead of out parameters; only then is the exception
            // rethrown.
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
                    // Any user exception other than KKException is not declared by this method, so
                    // it is wrapped in UnknownUserException with its type id. Callers then see
                    // only KKException or a runtime Ice exception.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // A new response object is put into the holder before decoding. If __read throws
            // partway, the holder keeps that partly filled object. If the reply carried an
            // exception, the holder is left unchanged.
            respMsg.value = new CancelTopSessionResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            // The finally block runs on both success and exception, so the stream buffers are
            // handed back for reuse either way.
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Shared completion path for the callback styles. It decodes the reply by calling end_ on the
     * proxy held by the result, so decoding and exception sorting stay in one place. Each catch
     * returns, so response is never called after exception, and exception is called at most once.
     * A runtime exception that is not an Ice exception is not caught here.
     */
    static public void __cancelTopSession_completed(Ice.TwowayCallbackArg1UE<CancelTopSessionResponse> __cb, Ice.AsyncResult __result)
    {
        // The cast holds because the result was created by this helper's begin_cancelTopSession on
        // a MessageSessionPrx.
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        CancelTopSessionResponseHolder respMsg = new CancelTopSessionResponseHolder();
        try
        {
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
        // Reached only when end_cancelTopSession returned normally, so the holder has a decoded
        // value.
        __cb.response(respMsg.value);
    }

    public void getCustomEmojiList(GetCustomEmojiListRequest reqMsg, GetCustomEmojiListResponseHolder respMsg)
        throws KK.KKException
    {
        // A null context with __explicitCtx false means the proxy's default context is used.
        getCustomEmojiList(reqMsg, respMsg, null, false);
    }

    public void getCustomEmojiList(GetCustomEmojiListRequest reqMsg, GetCustomEmojiListResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KK.KKException
    {
        // __explicitCtx true means the caller's map is sent instead of the proxy's default
        // context.
        getCustomEmojiList(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Blocking call built on the async path. It starts the call with __synchronous true and no
     * callback, then immediately waits in end_getCustomEmojiList.
     */
    private void getCustomEmojiList(GetCustomEmojiListRequest reqMsg, GetCustomEmojiListResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KK.KKException
    {
        // The twoway check runs here as well as in begin_, so a oneway proxy fails before any
        // request is sent.
        __checkTwowayOnly("getCustomEmojiList");
        end_getCustomEmojiList(respMsg, begin_getCustomEmojiList(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * The public begin_ overloads differ only in whether a context map is given, which sets
     * __explicitCtx, and which callback form is passed. None of them are synchronous.
     */
    public AsyncResult begin_getCustomEmojiList(GetCustomEmojiListRequest reqMsg)
    {
        return begin_getCustomEmojiList(reqMsg, null, false, false, null);
    }

    public AsyncResult begin_getCustomEmojiList(GetCustomEmojiListRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_getCustomEmojiList(reqMsg, __ctx, true, false, null);
    }

    public AsyncResult begin_getCustomEmojiList(GetCustomEmojiListRequest reqMsg, Ice.Callback __cb)
    {
        return begin_getCustomEmojiList(reqMsg, null, false, false, __cb);
    }

    public AsyncResult begin_getCustomEmojiList(GetCustomEmojiListRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getCustomEmojiList(reqMsg, __ctx, true, false, __cb);
    }

    public AsyncResult begin_getCustomEmojiList(GetCustomEmojiListRequest reqMsg, Callback_MessageSession_getCustomEmojiList __cb)
    {
        return begin_getCustomEmojiList(reqMsg, null, false, false, __cb);
    }

    public AsyncResult begin_getCustomEmojiList(GetCustomEmojiListRequest reqMsg, java.util.Map<String, String> __ctx, Callback_MessageSession_getCustomEmojiList __cb)
    {
        return begin_getCustomEmojiList(reqMsg, __ctx, true, false, __cb);
    }

    public AsyncResult begin_getCustomEmojiList(GetCustomEmojiListRequest reqMsg, Functional_GenericCallback1<GetCustomEmojiListResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        // A null sent callback means no notification when the request leaves the client.
        return begin_getCustomEmojiList(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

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

    private AsyncResult begin_getCustomEmojiList(GetCustomEmojiListRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<GetCustomEmojiListResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_getCustomEmojiList(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<GetCustomEmojiListResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
                                                                    {
                                                                        public final void __completed(Ice.AsyncResult __result)
                                                                        {
                                                                            MessageSessionPrxHelper.__getCustomEmojiList_completed(this, __result);
                                                                        }
                                                                    }
                                                                    );
    }

    private AsyncResult begin_getCustomEmojiList(GetCustomEmojiListRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Same request sequence as cancelTopSession: twoway check, prepare, write reqMsg, close
        // params, invoke. Ice failures go into the result through abort.
        __checkAsyncTwowayOnly("getCustomEmojiList");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("getCustomEmojiList", __cb);
        try
        {
            __result.prepare("getCustomEmojiList", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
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
     * Same decoding rules as end_cancelTopSession. KKException is rethrown as is, and other user
     * exceptions become UnknownUserException.
     */
    public void end_getCustomEmojiList(GetCustomEmojiListResponseHolder respMsg, AsyncResult __iresult)
        throws KK.KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, "getCustomEmojiList");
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
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // On a failed decode, the holder keeps the partly filled response.
            respMsg.value = new GetCustomEmojiListResponse();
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
     * Reports each failure through exception and returns. response is called only after a
     * successful decode.
     */
    static public void __getCustomEmojiList_completed(Ice.TwowayCallbackArg1UE<GetCustomEmojiListResponse> __cb, Ice.AsyncResult __result)
    {
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        GetCustomEmojiListResponseHolder respMsg = new GetCustomEmojiListResponseHolder();
        try
        {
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
        __cb.response(respMsg.value);
    }

    public void getHistoryMessage(GetHistoryMessageRequest reqMsg, GetHistoryMessageResponseHolder respMsg)
        throws KK.KKException
    {
        getHistoryMessage(reqMsg, respMsg, null, false);
    }

    public void getHistoryMessage(GetHistoryMessageRequest reqMsg, GetHistoryMessageResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KK.KKException
    {
        getHistoryMessage(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Blocks the calling thread until the reply or failure arrives; the __synchronous flag is true
     * only on this path.
     */
    private void getHistoryMessage(GetHistoryMessageRequest reqMsg, GetHistoryMessageResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KK.KKException
    {
        __checkTwowayOnly("getHistoryMessage");
        end_getHistoryMessage(respMsg, begin_getHistoryMessage(reqMsg, __ctx, __explicitCtx, true, null));
    }

    public AsyncResult begin_getHistoryMessage(GetHistoryMessageRequest reqMsg)
    {
        return begin_getHistoryMessage(reqMsg, null, false, false, null);
    }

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

    public AsyncResult begin_getHistoryMessage(GetHistoryMessageRequest reqMsg, Callback_MessageSession_getHistoryMessage __cb)
    {
        return begin_getHistoryMessage(reqMsg, null, false, false, __cb);
    }

    public AsyncResult begin_getHistoryMessage(GetHistoryMessageRequest reqMsg, java.util.Map<String, String> __ctx, Callback_MessageSession_getHistoryMessage __cb)
    {
        return begin_getHistoryMessage(reqMsg, __ctx, true, false, __cb);
    }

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

    public AsyncResult begin_getHistoryMessage(GetHistoryMessageRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetHistoryMessageResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_getHistoryMessage(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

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
     * Same encoding order as the other operations. GetHistoryMessageRequest is written between
     * startWriteParams and endWriteParams, before invoke.
     */
    private AsyncResult begin_getHistoryMessage(GetHistoryMessageRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("getHistoryMessage");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("getHistoryMessage", __cb);
        try
        {
            __result.prepare("getHistoryMessage", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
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
     * Decodes into the holder only when __wait succeeds. Otherwise the reply's user exception is
     * rethrown or wrapped.
     */
    public void end_getHistoryMessage(GetHistoryMessageResponseHolder respMsg, AsyncResult __iresult)
        throws KK.KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, "getHistoryMessage");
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
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            respMsg.value = new GetHistoryMessageResponse();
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
     * The proxy is taken from the result, and decoding goes through end_getHistoryMessage so the
     * callback path and the blocking path share one decoder.
     */
    static public void __getHistoryMessage_completed(Ice.TwowayCallbackArg1UE<GetHistoryMessageResponse> __cb, Ice.AsyncResult __result)
    {
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        GetHistoryMessageResponseHolder respMsg = new GetHistoryMessageResponseHolder();
        try
        {
            __proxy.end_getHistoryMessage(respMsg, __result);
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

    public void getMessage(GetMessageRequest reqMsg, GetMessageResponseHolder respMsg)
        throws KK.KKException
    {
        getMessage(reqMsg, respMsg, null, false);
    }

    public void getMessage(GetMessageRequest reqMsg, GetMessageResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KK.KKException
    {
        getMessage(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Twoway check first, then a blocking begin/end pair with no callback.
     */
    private void getMessage(GetMessageRequest reqMsg, GetMessageResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KK.KKException
    {
        __checkTwowayOnly("getMessage");
        end_getMessage(respMsg, begin_getMessage(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Uses the proxy's default context with no callback. The returned AsyncResult must be passed
     * to the matching end_ call to get the response.
     */
    public AsyncResult begin_getMessage(GetMessageRequest reqMsg)
    {
        return begin_getMessage(reqMsg, null, false, false, null);
    }

    public AsyncResult begin_getMessage(GetMessageRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_getMessage(reqMsg, __ctx, true, false, null);
    }

    public AsyncResult begin_getMessage(GetMessageRequest reqMsg, Ice.Callback __cb)
    {
        return begin_getMessage(reqMsg, null, false, false, __cb);
    }

    public AsyncResult begin_getMessage(GetMessageRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getMessage(reqMsg, __ctx, true, false, __cb);
    }

    public AsyncResult begin_getMessage(GetMessageRequest reqMsg, Callback_MessageSession_getMessage __cb)
    {
        return begin_getMessage(reqMsg, null, false, false, __cb);
    }

    public AsyncResult begin_getMessage(GetMessageRequest reqMsg, java.util.Map<String, String> __ctx, Callback_MessageSession_getMessage __cb)
    {
        return begin_getMessage(reqMsg, __ctx, true, false, __cb);
    }

    public AsyncResult begin_getMessage(GetMessageRequest reqMsg, Functional_GenericCallback1<GetMessageResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getMessage(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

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

}
