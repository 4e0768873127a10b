package KK;

import Ice.AsyncResult;
import Ice.FormatType;
import Ice.OperationMode;
import Ice.TwowayCallbackArg1UE;

import IceInternal.BasicStream;
import IceInternal.CallbackBase;
import IceInternal.Functional_BoolCallback;
import IceInternal.Functional_GenericCallback1;
import IceInternal.Functional_TwowayCallbackArg1UE;
import IceInternal.OutgoingAsync;

import java.util.Map;

/**
 * Client-side proxy for MessageSession. Each operation offers a blocking form and several begin_
 * forms, and all of them funnel into one private begin_ that marshals the request. The matching
 * end_ waits for and decodes the reply.
 */
public final class MessageSessionPrxHelper extends Ice.ObjectPrxHelperBase implements MessageSessionPrx
{

    @Override
    public AsyncResult begin_queryCustomEmoji(QueryCustomEmojiRequest reqMsg, Map<String, String> __ctx,
                                      final Functional_GenericCallback1<QueryCustomEmojiResponse> __responseCb,
                                      final Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                      final Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                      final Functional_BoolCallback __sentCb)
    {
        // The flag true marks the context as explicit, so the given map is sent even when it is
        // null or empty. The overloads without a context pass false and rely on the proxy's own
        // context.
        return begin_queryCustomEmoji(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private AsyncResult begin_queryCustomEmoji(QueryCustomEmojiRequest reqMsg,
                                      Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
                                      final Functional_GenericCallback1<QueryCustomEmojiResponse> __responseCb,
                                      final Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                      final Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                      final Functional_BoolCallback __sentCb)
    {
        // The lambda callbacks are wrapped so that, on completion, the shared static decoder
        // splits the outcome into a response or an exception.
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

    private AsyncResult begin_queryCustomEmoji(QueryCustomEmojiRequest reqMsg,
                                      Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
                                      CallbackBase __cb)
    {
        // An asynchronous call still expects a response, so a oneway proxy is refused here.
        __checkAsyncTwowayOnly("queryCustomEmoji");
        OutgoingAsync __result = getOutgoingAsync("queryCustomEmoji", __cb);
        try
        {
            __result.prepare("queryCustomEmoji", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            // The order is fixed. The parameter encapsulation must be opened before reqMsg is
            // written and closed before invoke, because the request is sent only once it is
            // complete.
            BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Any Ice failure while preparing, marshalling or sending is stored in the result
            // instead of thrown. The caller then sees it from end_queryCustomEmoji or through the
            // exception callback. A NullPointerException from a null reqMsg is not an
            // Ice.Exception, so it still escapes from this call.
            __result.abort(__ex);
        }
        return __result;
    }

    @Override
    public void end_queryCustomEmoji(QueryCustomEmojiResponseHolder respMsg, AsyncResult __iresult)
        throws KKException
    {
        // check throws if __iresult did not come from this proxy's queryCustomEmoji call. Because
        // it runs before the try, the finally block only ever sees a non-null __result.
        OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "queryCustomEmoji");
        try
        {
            // __wait blocks until the reply arrives and returns false only when the server
            // answered with a user exception. Any local or transport failure is thrown from here
            // instead, so the code below runs only on a normal reply.
            if(!__result.__wait())
            {
                try
                {
                    // This rethrows the user exception carried by the reply. KKException is the
                    // only user exception this operation declares, so it passes through unchanged.
                    // Any other user exception is wrapped in UnknownUserException, which is
                    // unchecked, so the throws clause stays correct.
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
            BasicStream __is = __result.startReadParams();
            // The holder gets a new object before decoding. If __read fails partway, respMsg.value
            // is left holding a partly filled response.
            respMsg.value = new QueryCustomEmojiResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // The finally block returns the reply buffers to the result on every exit,
                // including the exception paths. Nothing may read from __is after this point.
                __result.cacheMessageBuffers();
            }
        }
    }

    public static void __queryCustomEmoji_completed(TwowayCallbackArg1UE<QueryCustomEmojiResponse> __cb, AsyncResult __result)
    {
        // The proxy is taken from the result, not from this helper, so the same static method
        // serves every proxy instance. It must call end_ to decode the reply or to raise the
        // failure.
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        QueryCustomEmojiResponseHolder respMsg = new QueryCustomEmojiResponseHolder();
        try
        {
            __proxy.end_queryCustomEmoji(respMsg, __result);
        }
        catch(Ice.UserException __ex)
        {
            // User, local and system failures all go to the exception callback and return early.
            // This way response is called only after end_queryCustomEmoji succeeded.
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
        // This is reached only on success, with respMsg.value fully decoded.
        __cb.response(respMsg.value);
    }

    @Override
    public void readSessionMessage(ReadSessionMessageRequest reqMsg, ReadSessionMessageResponseHolder respMsg)
        throws KKException
    {
        // False means no context was supplied, so the proxy's default context applies.
        readSessionMessage(reqMsg, respMsg, null, false);
    }

    @Override
    public void readSessionMessage(ReadSessionMessageRequest reqMsg, ReadSessionMessageResponseHolder respMsg, Map<String, String> __ctx)
        throws KKException
    {
        // True means the caller chose this context, and it replaces the proxy's default even if it
        // is empty.
        readSessionMessage(reqMsg, respMsg, __ctx, true);
    }

    private void readSessionMessage(ReadSessionMessageRequest reqMsg, ReadSessionMessageResponseHolder respMsg, Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // A blocking call needs a reply, so a oneway or datagram proxy is rejected before anything
        // is sent.
        __checkTwowayOnly("readSessionMessage");
        Ice.AsyncResult __result = null;
        // Synchronous mode is set and no callback is given. end_readSessionMessage then blocks in
        // __wait until the reply or the failure arrives.
        __result = begin_readSessionMessage(reqMsg, __ctx, __explicitCtx, true, null);
        end_readSessionMessage(respMsg, __result);
    }

    @Override
    public Ice.AsyncResult begin_readSessionMessage(ReadSessionMessageRequest reqMsg)
    {
        // None of the begin_ overloads are synchronous. They return as soon as the request is
        // handed off, and only the ones taking a map mark the context as explicit.
        return begin_readSessionMessage(reqMsg, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_readSessionMessage(ReadSessionMessageRequest reqMsg, Map<String, String> __ctx)
    {
        return begin_readSessionMessage(reqMsg, __ctx, true, false, null);
    }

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

    @Override
    public AsyncResult begin_readSessionMessage(ReadSessionMessageRequest reqMsg,
                                      final Functional_GenericCallback1<ReadSessionMessageResponse> __responseCb,
                                      final Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                      final Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        // A null sent callback means no notification when the request leaves the client.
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

    private AsyncResult begin_readSessionMessage(ReadSessionMessageRequest reqMsg,
                                      Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
                                      final Functional_GenericCallback1<ReadSessionMessageResponse> __responseCb,
                                      final Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                      final Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                      final Functional_BoolCallback __sentCb)
    {
        // The lambda callbacks are wrapped so that, on completion, __readSessionMessage_completed
        // splits the outcome into a response or an exception.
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

    private AsyncResult begin_readSessionMessage(ReadSessionMessageRequest reqMsg,
                                      Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
                                      CallbackBase __cb)
    {
        // A oneway proxy cannot deliver the response this call waits for, so it is refused.
        __checkAsyncTwowayOnly("readSessionMessage");
        OutgoingAsync __result = getOutgoingAsync("readSessionMessage", __cb);
        try
        {
            __result.prepare("readSessionMessage", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Ice failures are stored in the result and surface from end_readSessionMessage or the
            // exception callback. A null reqMsg still throws NullPointerException from here.
            __result.abort(__ex);
        }
        return __result;
    }

    @Override
    public void end_readSessionMessage(ReadSessionMessageResponseHolder respMsg, AsyncResult __iresult)
        throws KKException
    {
        OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "readSessionMessage");
        try
        {
            // As in end_queryCustomEmoji, false means the reply holds a user exception. Only
            // KKException leaves as a checked exception.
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
            BasicStream __is = __result.startReadParams();
            respMsg.value = new ReadSessionMessageResponse();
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

    public static void __readSessionMessage_completed(TwowayCallbackArg1UE<ReadSessionMessageResponse> __cb, AsyncResult __result)
    {
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        ReadSessionMessageResponseHolder respMsg = new ReadSessionMessageResponseHolder();
        try
        {
            // The failure branches below return early, so response at the end runs only after a
            // successful decode.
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
        __cb.response(respMsg.value);
    }

    @Override
    public void removeCustomEmoji(RemoveCustomEmojiRequest reqMsg, RemoveCustomEmojiResponseHolder respMsg)
        throws KKException
    {
        // False means no context was supplied, so the proxy's default context applies.
        removeCustomEmoji(reqMsg, respMsg, null, false);
    }

    @Override
    public void removeCustomEmoji(RemoveCustomEmojiRequest reqMsg, RemoveCustomEmojiResponseHolder respMsg, Map<String, String> __ctx)
        throws KKException
    {
        // True means the caller chose this context, and it replaces the proxy's default even if it
        // is empty.
        removeCustomEmoji(reqMsg, respMsg, __ctx, true);
    }

    private void removeCustomEmoji(RemoveCustomEmojiRequest reqMsg, RemoveCustomEmojiResponseHolder respMsg, Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // A blocking call needs a reply, so a oneway or datagram proxy is rejected before anything
        // is sent.
        __checkTwowayOnly("removeCustomEmoji");
        Ice.AsyncResult __result = null;
        // Synchronous mode is set and no callback is given. end_removeCustomEmoji then blocks in
        // __wait until the reply or the failure arrives.
        __result = begin_removeCustomEmoji(reqMsg, __ctx, __explicitCtx, true, null);
        end_removeCustomEmoji(respMsg, __result);
    }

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

    private AsyncResult begin_removeCustomEmoji(RemoveCustomEmojiRequest reqMsg,
                                      Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
                                      final Functional_GenericCallback1<RemoveCustomEmojiResponse> __responseCb,
                                      final Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                      final Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                      final Functional_BoolCallback __sentCb)
    {
        // The lambda callbacks are wrapped so that, on completion, __removeCustomEmoji_completed
        // splits the outcome into a response or an exception.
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

    private AsyncResult begin_removeCustomEmoji(RemoveCustomEmojiRequest reqMsg,
                                      Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
                                      CallbackBase __cb)
    {
        // A oneway proxy cannot deliver the response this call waits for, so it is refused.
        __checkAsyncTwowayOnly("removeCustomEmoji");
        OutgoingAsync __result = getOutgoingAsync("removeCustomEmoji", __cb);
        try
        {
            __result.prepare("removeCustomEmoji", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Ice failures are stored in the result and surface from end_removeCustomEmoji or the
            // exception callback. A null reqMsg still throws NullPointerException from here.
            __result.abort(__ex);
        }
        return __result;
    }

    @Override
    public void end_removeCustomEmoji(RemoveCustomEmojiResponseHolder respMsg, AsyncResult __iresult)
        throws KKException
    {
        OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "removeCustomEmoji");
        try
        {
            // As in end_queryCustomEmoji, false means the reply holds a user exception. Only
            // KKException leaves as a checked exception.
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
            BasicStream __is = __result.startReadParams();
            respMsg.value = new RemoveCustomEmojiResponse();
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

    public static void __removeCustomEmoji_completed(TwowayCallbackArg1UE<RemoveCustomEmojiResponse> __cb, AsyncResult __result)
    {
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        RemoveCustomEmojiResponseHolder respMsg = new RemoveCustomEmojiResponseHolder();
        try
        {
            // The failure branches below return early, so response at the end runs only after a
            // successful decode.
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
        __cb.response(respMsg.value);
    }

    @Override
    public void saveCustomEmoji(SaveCustomEmojiRequest reqMsg, SaveCustomEmojiResponseHolder respMsg)
        throws KKException
    {
        // False means no context was supplied, so the proxy's default context applies.
        saveCustomEmoji(reqMsg, respMsg, null, false);
    }

    @Override
    public void saveCustomEmoji(SaveCustomEmojiRequest reqMsg, SaveCustomEmojiResponseHolder respMsg, Map<String, String> __ctx)
        throws KKException
    {
        // True means the caller chose this context, and it replaces the proxy's default even if it
        // is empty.
        saveCustomEmoji(reqMsg, respMsg, __ctx, true);
    }

    private void saveCustomEmoji(SaveCustomEmojiRequest reqMsg, SaveCustomEmojiResponseHolder respMsg, Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // A blocking call needs a reply, so a oneway or datagram proxy is rejected before anything
        // is sent.
        __checkTwowayOnly("saveCustomEmoji");
        Ice.AsyncResult __result = null;
        // Synchronous mode is set and no callback is given. end_saveCustomEmoji then blocks in
        // __wait until the reply or the failure arrives.
        __result = begin_saveCustomEmoji(reqMsg, __ctx, __explicitCtx, true, null);
        end_saveCustomEmoji(respMsg, __result);
    }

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

    @Override
    public AsyncResult begin_saveCustomEmoji(SaveCustomEmojiRequest reqMsg,
                                      final Functional_GenericCallback1<SaveCustomEmojiResponse> __responseCb,
                                      final Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                      final Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        // A null sent callback means no notification when the request leaves the client. A null
        // context with false keeps the proxy's default context.
        return begin_saveCustomEmoji(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

}
