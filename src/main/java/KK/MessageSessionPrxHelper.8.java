package KK;

import Ice.AsyncResult;
import Ice.Callback;
import Ice.OperationMode;
import Ice.TwowayCallbackArg1UE;
import Ice.UserException;

import IceInternal.CallbackBase;
import IceInternal.Functional_BoolCallback;
import IceInternal.Functional_GenericCallback1;
import IceInternal.Functional_TwowayCallbackArg1UE;
import IceInternal.OutgoingAsync;

/**
 * Client-side proxy for the ::KK::MessageSession interface. Each of its three operations
 * (sortCustomEmoji, switchMessageOff, switchMessageOn) comes in blocking, begin/end and
 * functional-callback forms. All of them funnel into one private begin_ method per operation, so
 * marshalling and error handling live in a single place each.
 */
public final class MessageSessionPrxHelper extends Ice.ObjectPrxHelperBase implements MessageSessionPrx
{

    @Override
    public AsyncResult begin_sortCustomEmoji(SortCustomEmojiRequest reqMsg,
                                             Functional_GenericCallback1<SortCustomEmojiResponse> __responseCb,
                                             Functional_GenericCallback1<UserException> __userExceptionCb,
                                             Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        // Overloads without a context map pass explicitCtx=false, which tells the request to use
        // the proxy's default context. Overloads that take a map pass true even when the map is
        // null.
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
        // explicitCtx is true here because the caller supplied a context, so it replaces the
        // proxy's default context for this call.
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

    private AsyncResult begin_sortCustomEmoji(SortCustomEmojiRequest reqMsg,
                                              java.util.Map<String, String> __ctx,
                                              boolean __explicitCtx,
                                              boolean __synchronous,
                                              Functional_GenericCallback1<SortCustomEmojiResponse> __responseCb,
                                              Functional_GenericCallback1<UserException> __userExceptionCb,
                                              Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                              Functional_BoolCallback __sentCb)
    {
        // Wraps the three functional callbacks and the optional sent callback in one callback
        // object. On completion it decodes the reply through the static
        // __sortCustomEmoji_completed, so callback-style and end_-style calls share the same
        // unmarshalling path.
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

    private AsyncResult begin_sortCustomEmoji(SortCustomEmojiRequest reqMsg,
                                              java.util.Map<String, String> __ctx,
                                              boolean __explicitCtx,
                                              boolean __synchronous,
                                              CallbackBase __cb)
    {
        // The operation returns a response, so a oneway or datagram proxy is rejected here before
        // any request is built.
        __checkAsyncTwowayOnly("sortCustomEmoji");
        OutgoingAsync __result = getOutgoingAsync("sortCustomEmoji", __cb);
        try
        {
            // Normal mode marks the operation as not idempotent, so the runtime will not
            // transparently resend it once it may already have reached the server.
            __result.prepare("sortCustomEmoji", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // A null reqMsg fails here with a NullPointerException. That is not an Ice.Exception,
            // so it escapes begin_ instead of being folded into the result.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Ice errors raised while preparing, marshalling or sending are stored in the result
            // rather than thrown. The caller still gets an AsyncResult and sees the failure from
            // end_ or the exception callback.
            __result.abort(__ex);
        }
        return __result;
    }

    @Override
    public void end_sortCustomEmoji(SortCustomEmojiResponseHolder respMsg, AsyncResult __iresult)
        throws KKException
    {
        // Rejects an AsyncResult that was not started by this proxy for "sortCustomEmoji". Results
        // cannot be passed to the end_ method of a different operation.
        OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "sortCustomEmoji");
        try
        {
            // A false wait result means the reply holds a user exception instead of output data.
            // It is rethrown before any attempt to read a response.
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
                }
                catch(KK.KKException __ex)
                {
                    // KKException is the only user exception this operation declares, so it passes
                    // through unchanged.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Any other user exception cannot be thrown from this signature. It is wrapped
                    // with its type name so the caller can still tell what the server raised.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // The holder always receives a new object, replacing whatever it held before. If
            // __read fails partway, the holder is left with a partly filled response.
            respMsg.value = new KK.SortCustomEmojiResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            // Runs on success and on every exception path, so the message buffers go back to the
            // cache however the call ended.
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

    static public void __sortCustomEmoji_completed(TwowayCallbackArg1UE<SortCustomEmojiResponse> __cb, AsyncResult __result)
    {
        // The proxy that began the call is a MessageSessionPrx, so the cast holds for results
        // created by this helper.
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        SortCustomEmojiResponseHolder respMsg = new SortCustomEmojiResponseHolder();
        try
        {
            //throws KKException
            __proxy.end_sortCustomEmoji(respMsg, __result);
        }
        catch(Ice.UserException __ex)
        {
            // Each failure goes to the exception callback and returns early, so response is never
            // called for a failed invocation. UserException is caught first, which also covers
            // KKException.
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
        // Reached only when end_ returned normally, so respMsg.value is a fully read response.
        __cb.response(respMsg.value);
    }

    @Override
    public void switchMessageOff(SwitchMessageOffRequest reqMsg, SwitchMessageOffResponseHolder respMsg)
        throws KKException
    {
        switchMessageOff(reqMsg, respMsg, null, false);
    }

    @Override
    public void switchMessageOff(SwitchMessageOffRequest reqMsg, SwitchMessageOffResponseHolder respMsg,
                                 java.util.Map<String, String> __ctx)
        throws KKException
    {
        switchMessageOff(reqMsg, respMsg, __ctx, true);
    }

    private void switchMessageOff(SwitchMessageOffRequest reqMsg, SwitchMessageOffResponseHolder respMsg,
                                  java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Fails fast on a oneway proxy. The blocking form then starts the call with
        // synchronous=true and no callback, and end_ blocks until the reply arrives or an
        // exception is raised.
        __checkTwowayOnly("switchMessageOff");
        end_switchMessageOff(respMsg, begin_switchMessageOff(reqMsg, __ctx, __explicitCtx, true, null));
    }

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

    private AsyncResult begin_switchMessageOff(SwitchMessageOffRequest reqMsg,
                                               java.util.Map<String, String> __ctx,
                                               boolean __explicitCtx,
                                               boolean __synchronous,
                                               Functional_GenericCallback1<SwitchMessageOffResponse> __responseCb,
                                               Functional_GenericCallback1<UserException> __userExceptionCb,
                                               Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                               Functional_BoolCallback __sentCb)
    {
        // Same callback wrapping as sortCustomEmoji. Completion is routed to
        // __switchMessageOff_completed so the decoding in end_switchMessageOff is shared.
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

    private AsyncResult begin_switchMessageOff(SwitchMessageOffRequest reqMsg,
                                               java.util.Map<String, String> __ctx,
                                               boolean __explicitCtx,
                                               boolean __synchronous,
                                               CallbackBase __cb)
    {
        // Same twoway requirement, marshalling and error folding as begin_sortCustomEmoji. Only
        // the operation name and the request type differ.
        __checkAsyncTwowayOnly("switchMessageOff");
        OutgoingAsync __result = getOutgoingAsync("switchMessageOff", __cb);
        try
        {
            __result.prepare("switchMessageOff", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Ice errors go into the returned result. A non-Ice exception, such as a null reqMsg,
            // propagates to the caller.
            __result.abort(__ex);
        }
        return __result;
    }

    @Override
    public void end_switchMessageOff(SwitchMessageOffResponseHolder respMsg, AsyncResult __iresult)
        throws KKException
    {
        // The operation name must match the one used in begin_switchMessageOff, or check rejects
        // the result.
        OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "switchMessageOff");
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
                    // Undeclared user exceptions are wrapped, keeping end_switchMessageOff within
                    // its declared KKException.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            respMsg.value = new KK.SwitchMessageOffResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Buffers are returned to the cache on every exit path, including decode failures.
                __result.cacheMessageBuffers();
            }
        }
    }

    static public void
    __switchMessageOff_completed(TwowayCallbackArg1UE<SwitchMessageOffResponse> __cb, AsyncResult __result)
    {
        // Decoding goes through end_switchMessageOff so exception mapping matches the blocking and
        // end_ paths.
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        SwitchMessageOffResponseHolder respMsg = new SwitchMessageOffResponseHolder();
        try
        {
            //throws KKException
            __proxy.end_switchMessageOff(respMsg, __result);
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
        // Only called after end_ succeeded, never after an exception callback.
        __cb.response(respMsg.value);
    }

    @Override
    public void switchMessageOn(SwitchMessageOnRequest reqMsg, SwitchMessageOnResponseHolder respMsg)
        throws KKException
    {
        switchMessageOn(reqMsg, respMsg, null, false);
    }

    @Override
    public void switchMessageOn(SwitchMessageOnRequest reqMsg, SwitchMessageOnResponseHolder respMsg,
                                java.util.Map<String, String> __ctx)
        throws KKException
    {
        switchMessageOn(reqMsg, respMsg, __ctx, true);
    }

    private void switchMessageOn(SwitchMessageOnRequest reqMsg, SwitchMessageOnResponseHolder respMsg,
                                 java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Blocking form: twoway check, then a synchronous begin with no callback, then end_ waits
        // for the reply.
        __checkTwowayOnly("switchMessageOn");
        end_switchMessageOn(respMsg, begin_switchMessageOn(reqMsg, __ctx, __explicitCtx, true, null));
    }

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

    private AsyncResult begin_switchMessageOn(SwitchMessageOnRequest reqMsg,
                                              java.util.Map<String, String> __ctx,
                                              boolean __explicitCtx,
                                              boolean __synchronous,
                                              Functional_GenericCallback1<SwitchMessageOnResponse> __responseCb,
                                              Functional_GenericCallback1<UserException> __userExceptionCb,
                                              Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                              Functional_BoolCallback __sentCb)
    {
        // Completion is routed to __switchMessageOn_completed, which reuses end_switchMessageOn
        // for decoding.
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

    private AsyncResult begin_switchMessageOn(SwitchMessageOnRequest reqMsg,
                                              java.util.Map<String, String> __ctx,
                                              boolean __explicitCtx,
                                              boolean __synchronous,
                                              CallbackBase __cb)
    {
        // Same request construction as the other two operations. The mode is Normal, so there is
        // no automatic resend after the request may have been delivered.
        __checkAsyncTwowayOnly("switchMessageOn");
        OutgoingAsync __result = getOutgoingAsync("switchMessageOn", __cb);
        try
        {
            __result.prepare("switchMessageOn", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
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

    @Override
    public void end_switchMessageOn(SwitchMessageOnResponseHolder respMsg, AsyncResult __iresult)
        throws KKException
    {
        // The AsyncResult must come from begin_switchMessageOn on this proxy.
        OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "switchMessageOn");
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
                    // User exceptions other than KKException are wrapped by type name.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            respMsg.value = new KK.SwitchMessageOnResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Buffer caching happens whether end_ returned or threw.
                __result.cacheMessageBuffers();
            }
        }
    }

    static public void
    __switchMessageOn_completed(TwowayCallbackArg1UE<SwitchMessageOnResponse> __cb, AsyncResult __result)
    {
        // Reply decoding and exception mapping stay in end_switchMessageOn.
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        SwitchMessageOnResponseHolder respMsg = new SwitchMessageOnResponseHolder();
        try
        {
            //throws KKException
            __proxy.end_switchMessageOn(respMsg, __result);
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
        // Reached only on success, so exactly one of response or exception is delivered per call.
        __cb.response(respMsg.value);
    }

    public static MessageSessionPrx checkedCast(Ice.ObjectPrx __obj)
    {
        // A checked cast asks the target object whether it supports ice_staticId(), so it costs a
        // remote call and can fail with a network error.
        return checkedCastImpl(__obj, ice_staticId(), MessageSessionPrx.class, MessageSessionPrxHelper.class);
    }

    public static MessageSessionPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        return checkedCastImpl(__obj, __ctx, ice_staticId(), MessageSessionPrx.class, MessageSessionPrxHelper.class);
    }

    public static MessageSessionPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        return checkedCastImpl(__obj, __facet, ice_staticId(), MessageSessionPrx.class, MessageSessionPrxHelper.class);
    }

    public static MessageSessionPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        return checkedCastImpl(__obj, __facet, __ctx, ice_staticId(), MessageSessionPrx.class, MessageSessionPrxHelper.class);
    }

    /**
     * An unchecked cast does no remote call. A wrong type only shows up when an operation is
     * invoked.
     */
    public static MessageSessionPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        return uncheckedCastImpl(__obj, MessageSessionPrx.class, MessageSessionPrxHelper.class);
    }

    public static MessageSessionPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        return uncheckedCastImpl(__obj, __facet, MessageSessionPrx.class, MessageSessionPrxHelper.class);
    }

    /**
     * ice_staticId() reads index 1, so inserting an entry before "::KK::MessageSession" would
     * change the reported type id.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::KK::MessageSession"
    };

    public static String ice_staticId()
    {
        return __ids[1];
    }

    /**
     * Only the proxy reference is marshalled, not any object state.
     */
    public static void __write(IceInternal.BasicStream __os, MessageSessionPrx v)
    {
        __os.writeProxy(v);
    }

    public static MessageSessionPrx __read(IceInternal.BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        // A null proxy on the wire decodes to null instead of an empty helper.
        if(proxy != null)
        {
            // The decoded reference is copied into a new helper without contacting the server.
            // This is equivalent to an unchecked cast.
            MessageSessionPrxHelper result = new MessageSessionPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }
}
