package KK;

/**
 * Client-side proxy for MessageSession. Each operation comes as a blocking call, a begin_/end_
 * pair, and several callback overloads. Every overload funnels into one private begin_ per
 * operation, which marshals the request and starts it.
 */
public final class MessageSessionPrxHelper extends Ice.ObjectPrxHelperBase implements MessageSessionPrx
{
    public Ice.AsyncResult
    begin_saveCustomEmoji(SaveCustomEmojiRequest reqMsg,
                          final IceInternal.Functional_GenericCallback1<SaveCustomEmojiResponse> __responseCb,
                          final IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                          final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                          final IceInternal.Functional_BoolCallback __sentCb)
    {
        // No context given: the flag stays false and a null map is passed, so prepare uses the
        // proxy's own context. The last false means the call is not synchronous.
        return begin_saveCustomEmoji(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult
    begin_saveCustomEmoji(SaveCustomEmojiRequest reqMsg,
                          java.util.Map<String, String> __ctx,
                          final IceInternal.Functional_GenericCallback1<SaveCustomEmojiResponse> __responseCb,
                          final IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                          final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        // The caller supplied the context, so the flag is true. This overload takes no sent
        // callback and passes null.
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
        // Same as the overload above, but also forwards a sent callback.
        return begin_saveCustomEmoji(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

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
        // Wraps the response, user-exception, exception and sent callbacks in one object. Its
        // __completed routes to the static helper, so lambda callers share the completion path of
        // interface callbacks.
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

    private Ice.AsyncResult
    begin_saveCustomEmoji(SaveCustomEmojiRequest reqMsg,
                          java.util.Map<String, String> __ctx,
                          boolean __explicitCtx,
                          boolean __synchronous,
                          IceInternal.CallbackBase __cb)
    {
        // This operation returns a response, so a proxy that cannot carry one is rejected before
        // any request object is built.
        __checkAsyncTwowayOnly("saveCustomEmoji");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("saveCustomEmoji", __cb);
        try
        {
            // Order matters: prepare sets the operation, mode and context before any parameter is
            // written, and invoke must come only after endWriteParams has closed the parameter
            // block.
            __result.prepare("saveCustomEmoji", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // A null reqMsg throws NullPointerException here, which the catch below does not
            // handle because it is not an Ice.Exception, so it reaches the caller of begin_.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Local failures while preparing, marshalling or invoking are recorded on the result
            // instead of thrown. The caller still gets an AsyncResult and sees the error from
            // end_saveCustomEmoji or the exception callback.
            __result.abort(__ex);
        }
        return __result;
    }

    public void end_saveCustomEmoji(SaveCustomEmojiResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException
    {
        // Rejects an AsyncResult that did not come from this proxy for this operation, so results
        // of two operations cannot be swapped.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, "saveCustomEmoji");
        try
        {
            // __wait blocks until the reply arrives. A false result means the server answered with
            // a user exception instead of a normal reply, so the out-parameters are never read on
            // that path.
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
                }
                catch(KKException __ex)
                {
                    // KKException is the only declared user exception, so it reaches the caller
                    // unchanged.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Any user exception other than KKException is not in this method's throws
                    // clause. It is wrapped in UnknownUserException, which keeps the original type
                    // name via ice_name and the exception itself as the cause.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // A fresh response object replaces whatever the holder held before, and the stream
            // fills it field by field. It is only set once no user exception was raised.
            respMsg.value = new SaveCustomEmojiResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Runs in finally so the message buffers go back to the cache whether the reply
                // was read or an exception was thrown.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion path shared by every callback style. It runs end_saveCustomEmoji and then calls
     * exactly one of exception or response on __cb. Each catch returns, so response never follows
     * an exception.
     */
    public static void __saveCustomEmoji_completed(Ice.TwowayCallbackArg1UE<SaveCustomEmojiResponse> __cb, Ice.AsyncResult __result)
    {
        // The cast holds because the result was created by a MessageSessionPrx in
        // begin_saveCustomEmoji.
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        SaveCustomEmojiResponseHolder respMsg = new SaveCustomEmojiResponseHolder();
        try
        {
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
        // Reached only when end_saveCustomEmoji returned normally, so respMsg.value has been
        // filled from the reply.
        __cb.response(respMsg.value);
    }

    public void searchMessageReport(SearchMessageReportRequest reqMsg, SearchMessageReportResponseHolder respMsg) throws KKException
    {
        // Blocking call without a context; equivalent to passing the proxy's own context.
        searchMessageReport(reqMsg, respMsg, null, false);
    }

    public void searchMessageReport(SearchMessageReportRequest reqMsg, SearchMessageReportResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException
    {
        searchMessageReport(reqMsg, respMsg, __ctx, true);
    }

    private void searchMessageReport(SearchMessageReportRequest reqMsg, SearchMessageReportResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx) throws KKException
    {
        // Checked here as well as in begin_, so a blocking call on an unsuitable proxy fails
        // before anything is started.
        __checkTwowayOnly("searchMessageReport");
        // Synchronous form: begin_ is called with the synchronous flag true and no callback, and
        // end_ then blocks this thread until the reply or an exception.
        end_searchMessageReport(respMsg, begin_searchMessageReport(reqMsg, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult begin_searchMessageReport(SearchMessageReportRequest reqMsg)
    {
        // No callback: the caller must pass the returned result to end_searchMessageReport to get
        // the response or the exception.
        return begin_searchMessageReport(reqMsg, null, false, false, null);
    }

    public Ice.AsyncResult begin_searchMessageReport(SearchMessageReportRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_searchMessageReport(reqMsg, __ctx, true, false, null);
    }

    /**
     * The generic Ice.Callback form; the callback receives the AsyncResult and is expected to call
     * end_searchMessageReport itself.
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
     * Typed callback form for this operation, with the same no-context default as the overloads
     * above.
     */
    public Ice.AsyncResult begin_searchMessageReport(SearchMessageReportRequest reqMsg, Callback_MessageSession_searchMessageReport __cb)
    {
        return begin_searchMessageReport(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_searchMessageReport(SearchMessageReportRequest reqMsg, java.util.Map<String, String> __ctx, Callback_MessageSession_searchMessageReport __cb)
    {
        return begin_searchMessageReport(reqMsg, __ctx, true, false, __cb);
    }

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
        // Same wrapping as in begin_saveCustomEmoji, with the completion routed to
        // __searchMessageReport_completed.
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

    private Ice.AsyncResult
    begin_searchMessageReport(SearchMessageReportRequest reqMsg,
                              java.util.Map<String, String> __ctx,
                              boolean __explicitCtx,
                              boolean __synchronous,
                              IceInternal.CallbackBase __cb)
    {
        // Same checks, marshalling order and abort handling as in begin_saveCustomEmoji, under the
        // operation name searchMessageReport.
        __checkAsyncTwowayOnly("searchMessageReport");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("searchMessageReport", __cb);
        try
        {
            __result.prepare("searchMessageReport", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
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

    public void end_searchMessageReport(SearchMessageReportResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, "searchMessageReport");
        try
        {
            // As in end_saveCustomEmoji: false means a user exception, and only KKException is
            // rethrown as-is.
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
            respMsg.value = new SearchMessageReportResponse();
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
     * Calls exactly one of exception or response on __cb, as in __saveCustomEmoji_completed.
     */
    public static void __searchMessageReport_completed(Ice.TwowayCallbackArg1UE<SearchMessageReportResponse> __cb, Ice.AsyncResult __result)
    {
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        SearchMessageReportResponseHolder respMsg = new SearchMessageReportResponseHolder();
        try
        {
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
        __cb.response(respMsg.value);
    }

    public void sendMessageReport(SendMessageReportRequest reqMsg, SendMessageReportResponseHolder respMsg) throws KKException
    {
        sendMessageReport(reqMsg, respMsg, null, false);
    }

    public void sendMessageReport(SendMessageReportRequest reqMsg, SendMessageReportResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException
    {
        sendMessageReport(reqMsg, respMsg, __ctx, true);
    }

    private void sendMessageReport(SendMessageReportRequest reqMsg, SendMessageReportResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx) throws KKException
    {
        // Blocking form of sendMessageReport; the twoway check runs before the request is built.
        __checkTwowayOnly("sendMessageReport");
        end_sendMessageReport(respMsg, begin_sendMessageReport(reqMsg, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult begin_sendMessageReport(SendMessageReportRequest reqMsg)
    {
        return begin_sendMessageReport(reqMsg, null, false, false, null);
    }

    public Ice.AsyncResult begin_sendMessageReport(SendMessageReportRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_sendMessageReport(reqMsg, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_sendMessageReport(SendMessageReportRequest reqMsg, Ice.Callback __cb)
    {
        return begin_sendMessageReport(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_sendMessageReport(SendMessageReportRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_sendMessageReport(reqMsg, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_sendMessageReport(SendMessageReportRequest reqMsg, Callback_MessageSession_sendMessageReport __cb)
    {
        return begin_sendMessageReport(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_sendMessageReport(SendMessageReportRequest reqMsg, java.util.Map<String, String> __ctx, Callback_MessageSession_sendMessageReport __cb)
    {
        return begin_sendMessageReport(reqMsg, __ctx, true, false, __cb);
    }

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

    private Ice.AsyncResult
    begin_sendMessageReport(SendMessageReportRequest reqMsg,
                            java.util.Map<String, String> __ctx,
                            boolean __explicitCtx,
                            boolean __synchronous,
                            IceInternal.CallbackBase __cb)
    {
        // The operation name passed to prepare is the name sent to the server, so it must match
        // the server-side operation.
        __checkAsyncTwowayOnly("sendMessageReport");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("sendMessageReport", __cb);
        try
        {
            __result.prepare("sendMessageReport", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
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

    public void end_sendMessageReport(SendMessageReportResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException
    {
        // Rejects a result from any other operation, including sendMessageReport6, which shares
        // the request type.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, "sendMessageReport");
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
            respMsg.value = new SendMessageReportResponse();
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
     * Completion helper for sendMessageReport, with the same single-callback rule as the others.
     */
    public static void __sendMessageReport_completed(Ice.TwowayCallbackArg1UE<SendMessageReportResponse> __cb, Ice.AsyncResult __result)
    {
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        SendMessageReportResponseHolder respMsg = new SendMessageReportResponseHolder();
        try
        {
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
        __cb.response(respMsg.value);
    }

    /**
     * Takes the same request type as sendMessageReport but is a separate operation,
     * sendMessageReport6, and fills a SendMessageReportResponse6 instead.
     */
    public void sendMessageReport6(SendMessageReportRequest reqMsg, SendMessageReportResponse6Holder respMsg) throws KKException
    {
        sendMessageReport6(reqMsg, respMsg, null, false);
    }

    public void sendMessageReport6(SendMessageReportRequest reqMsg, SendMessageReportResponse6Holder respMsg, java.util.Map<String, String> __ctx) throws KKException
    {
        sendMessageReport6(reqMsg, respMsg, __ctx, true);
    }

    private void sendMessageReport6(SendMessageReportRequest reqMsg, SendMessageReportResponse6Holder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx) throws KKException
    {
        __checkTwowayOnly("sendMessageReport6");
        // Synchronous flag true and no callback; end_sendMessageReport6 blocks until the reply.
        end_sendMessageReport6(respMsg, begin_sendMessageReport6(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Without a callback the returned result must be handed to end_sendMessageReport6 to read the
     * reply.
     */
    public Ice.AsyncResult begin_sendMessageReport6(SendMessageReportRequest reqMsg)
    {
        return begin_sendMessageReport6(reqMsg, null, false, false, null);
    }

    public Ice.AsyncResult begin_sendMessageReport6(SendMessageReportRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_sendMessageReport6(reqMsg, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_sendMessageReport6(SendMessageReportRequest reqMsg, Ice.Callback __cb)
    {
        return begin_sendMessageReport6(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_sendMessageReport6(SendMessageReportRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_sendMessageReport6(reqMsg, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_sendMessageReport6(SendMessageReportRequest reqMsg, Callback_MessageSession_sendMessageReport6 __cb)
    {
        return begin_sendMessageReport6(reqMsg, null, false, false, __cb);
    }

    /**
     * Typed callback form that also takes a context, so the explicit-context flag is true even if
     * the map is null.
     */
    public Ice.AsyncResult begin_sendMessageReport6(SendMessageReportRequest reqMsg, java.util.Map<String, String> __ctx, Callback_MessageSession_sendMessageReport6 __cb)
    {
        return begin_sendMessageReport6(reqMsg, __ctx, true, false, __cb);
    }

}
