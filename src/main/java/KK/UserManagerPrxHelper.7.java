package KK;

import Ice.ObjectPrxHelperBase;

import IceInternal.Functional_BoolCallback;
import IceInternal.Functional_GenericCallback1;
import IceInternal.Functional_TwowayCallbackArg1UE;

/**
 * Client proxy for the UserManager interface. Each operation has a blocking form, several begin_
 * overloads that differ only in context and callback style, and an end_ form that collects the
 * result. Every overload funnels into one private begin_ method per operation.
 */
public final class UserManagerPrxHelper extends ObjectPrxHelperBase implements UserManagerPrx
{

    public void
    queryUserInfo6(QueryUserInfoRequest reqMsg, QueryUserInfoResponse6Holder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        // Passing a context map marks it explicit, so the proxy's default context is not used for
        // this call.
        queryUserInfo6(reqMsg, respMsg, __ctx, true);
    }

    private void
    queryUserInfo6(QueryUserInfoRequest reqMsg, QueryUserInfoResponse6Holder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // A reply is needed to fill respMsg, so only twoway proxies are allowed.
        __checkTwowayOnly("queryUserInfo6");
        // A synchronous call is a begin_ with the synchronous flag set and no callback, followed
        // straight away by end_. The end_ call blocks until the reply arrives and fills respMsg.
        end_queryUserInfo6(respMsg, begin_queryUserInfo6(reqMsg, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult begin_queryUserInfo6(QueryUserInfoRequest reqMsg)
    {
        // Overloads without a context map pass explicitCtx=false, so the proxy's default context
        // is sent. Overloads that take a map pass true, so the given map is used instead.
        return begin_queryUserInfo6(reqMsg, null, false, false, null);
    }

    public Ice.AsyncResult begin_queryUserInfo6(QueryUserInfoRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_queryUserInfo6(reqMsg, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_queryUserInfo6(QueryUserInfoRequest reqMsg, Ice.Callback __cb)
    {
        return begin_queryUserInfo6(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_queryUserInfo6(QueryUserInfoRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_queryUserInfo6(reqMsg, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_queryUserInfo6(QueryUserInfoRequest reqMsg, Callback_UserManager_queryUserInfo6 __cb)
    {
        return begin_queryUserInfo6(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_queryUserInfo6(QueryUserInfoRequest reqMsg, java.util.Map<String, String> __ctx, Callback_UserManager_queryUserInfo6 __cb)
    {
        return begin_queryUserInfo6(reqMsg, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_queryUserInfo6(QueryUserInfoRequest reqMsg, Functional_GenericCallback1<QueryUserInfoResponse6> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception>  __exceptionCb)
    {
        return begin_queryUserInfo6(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_queryUserInfo6(QueryUserInfoRequest reqMsg, Functional_GenericCallback1<QueryUserInfoResponse6> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception>  __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_queryUserInfo6(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_queryUserInfo6(QueryUserInfoRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<QueryUserInfoResponse6> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception>  __exceptionCb)
    {
        return begin_queryUserInfo6(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_queryUserInfo6(QueryUserInfoRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<QueryUserInfoResponse6> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception>  __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_queryUserInfo6(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_queryUserInfo6(QueryUserInfoRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<QueryUserInfoResponse6> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        // The three functional callbacks and the optional sent callback are bundled into one
        // callback object. Its completion is routed to the static __queryUserInfo6_completed,
        // which unmarshals the reply.
        return begin_queryUserInfo6(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<QueryUserInfoResponse6>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
                {
                    public final void __completed(Ice.AsyncResult __result)
                    {
                        UserManagerPrxHelper.__queryUserInfo6_completed(this, __result);
                    }
                });
    }

    private Ice.AsyncResult begin_queryUserInfo6(QueryUserInfoRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // The operation returns data, so a oneway or datagram proxy is rejected before anything is
        // marshaled or sent.
        __checkAsyncTwowayOnly("queryUserInfo6");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("queryUserInfo6", __cb);
        try
        {
            // The order matters. The request is prepared with the operation name, mode and
            // context, then the parameters are written between startWriteParams and
            // endWriteParams, and only then is it invoked. Writing before prepare or invoking
            // before endWriteParams would send an incomplete request.
            __result.prepare("queryUserInfo6", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // The request struct writes itself into the outgoing stream. Its field order must
            // match what the server reads.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // A failure while preparing, marshaling or sending is stored in the result rather than
            // thrown here. The begin_ call still returns normally, and the error surfaces later
            // from end_ or through the callback.
            __result.abort(__ex);
        }
        return __result;
    }

    public void end_queryUserInfo6(QueryUserInfoResponse6Holder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Only a result returned by begin_queryUserInfo6 on this proxy is accepted. A result from
        // another operation or proxy is rejected before any waiting.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, "queryUserInfo6");
        try
        {
            // __wait() returns false when the server replied with a user exception instead of
            // results. Only KKException is declared, so it passes through unchanged. Any other
            // user exception is wrapped in Ice.UnknownUserException, so callers never see an
            // undeclared checked exception.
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
            // The holder gets a new object only after a successful reply. If an exception is
            // thrown, the holder keeps whatever value it had before.
            respMsg.value = new QueryUserInfoResponse6();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            // This runs on success and on every exception path, so the stream buffers go back to
            // the cache even when unmarshaling fails.
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * This runs on completion for the functional and typed callbacks. Each exception branch
     * returns early, so response() is called only once end_ has succeeded. The user, local and
     * system exceptions are all handed to the callback's exception().
     */
    static public void __queryUserInfo6_completed(Ice.TwowayCallbackArg1UE<QueryUserInfoResponse6> __cb, Ice.AsyncResult __result)
    {
        // The cast holds because the result was created by this helper's begin_ method.
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        QueryUserInfoResponse6Holder respMsg = new QueryUserInfoResponse6Holder();
        try
        {
            // end_ does not block here because the call has already completed.
            __proxy.end_queryUserInfo6(respMsg, __result);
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
        // Success path: the value unmarshaled by end_ goes to the response callback.
        __cb.response(respMsg.value);
    }

    public void
    queryUserInfoByloginName(QueryUserInfoByloginNameRequest reqMsg, QueryUserInfoResponseHolder respMsg)
        throws KKException
    {
        // With no context given, the proxy's default context is used.
        queryUserInfoByloginName(reqMsg, respMsg, null, false);
    }

    public void
    queryUserInfoByloginName(QueryUserInfoByloginNameRequest reqMsg, QueryUserInfoResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        queryUserInfoByloginName(reqMsg, respMsg, __ctx, true);
    }

    private void
    queryUserInfoByloginName(QueryUserInfoByloginNameRequest reqMsg, QueryUserInfoResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly("queryUserInfoByloginName");
        // Same synchronous pattern as queryUserInfo6: the begin_ call is synchronous with no
        // callback, and end_ fills respMsg.
        end_queryUserInfoByloginName(respMsg, begin_queryUserInfoByloginName(reqMsg, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult begin_queryUserInfoByloginName(QueryUserInfoByloginNameRequest reqMsg)
    {
        return begin_queryUserInfoByloginName(reqMsg, null, false, false, null);
    }

    public Ice.AsyncResult begin_queryUserInfoByloginName(QueryUserInfoByloginNameRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_queryUserInfoByloginName(reqMsg, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_queryUserInfoByloginName(QueryUserInfoByloginNameRequest reqMsg, Ice.Callback __cb)
    {
        return begin_queryUserInfoByloginName(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_queryUserInfoByloginName(QueryUserInfoByloginNameRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_queryUserInfoByloginName(reqMsg, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_queryUserInfoByloginName(QueryUserInfoByloginNameRequest reqMsg, Callback_UserManager_queryUserInfoByloginName __cb)
    {
        return begin_queryUserInfoByloginName(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_queryUserInfoByloginName(QueryUserInfoByloginNameRequest reqMsg, java.util.Map<String, String> __ctx, Callback_UserManager_queryUserInfoByloginName __cb)
    {
        return begin_queryUserInfoByloginName(reqMsg, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_queryUserInfoByloginName(QueryUserInfoByloginNameRequest reqMsg, Functional_GenericCallback1<QueryUserInfoResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception>  __exceptionCb)
    {
        return begin_queryUserInfoByloginName(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_queryUserInfoByloginName(QueryUserInfoByloginNameRequest reqMsg, Functional_GenericCallback1<QueryUserInfoResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception>  __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_queryUserInfoByloginName(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_queryUserInfoByloginName(QueryUserInfoByloginNameRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<QueryUserInfoResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception>  __exceptionCb)
    {
        return begin_queryUserInfoByloginName(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_queryUserInfoByloginName(QueryUserInfoByloginNameRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<QueryUserInfoResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception>  __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_queryUserInfoByloginName(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_queryUserInfoByloginName(QueryUserInfoByloginNameRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<QueryUserInfoResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        // The completion callback is routed to __queryUserInfoByloginName_completed.
        return begin_queryUserInfoByloginName(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<QueryUserInfoResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
                {
                    public final void __completed(Ice.AsyncResult __result)
                    {
                        UserManagerPrxHelper.__queryUserInfoByloginName_completed(this, __result);
                    }
                });
    }

    private Ice.AsyncResult begin_queryUserInfoByloginName(QueryUserInfoByloginNameRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("queryUserInfoByloginName");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("queryUserInfoByloginName", __cb);
        try
        {
            __result.prepare("queryUserInfoByloginName", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Send or marshal failures are kept in the result and reported from end_ or the
            // callback, not thrown here.
            __result.abort(__ex);
        }
        return __result;
    }

    public void end_queryUserInfoByloginName(QueryUserInfoResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, "queryUserInfoByloginName");
        try
        {
            // A false return means a user exception reply. KKException is rethrown and any other
            // user exception is wrapped in Ice.UnknownUserException.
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
            // The holder is replaced only after a successful reply. On any exception it is left
            // untouched.
            respMsg.value = new QueryUserInfoResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            // Message buffers are cached on both the success path and the failure path.
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * response() runs only when end_ throws nothing. Every exception kind goes to exception(),
     * followed by a return.
     */
    static public void __queryUserInfoByloginName_completed(Ice.TwowayCallbackArg1UE<QueryUserInfoResponse> __cb, Ice.AsyncResult __result)
    {
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        QueryUserInfoResponseHolder respMsg = new QueryUserInfoResponseHolder();
        try
        {
            __proxy.end_queryUserInfoByloginName(respMsg, __result);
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
     * This takes the same request type as queryUserInfoByloginName but fills a
     * QueryUserInfoResponse6Holder. It is a separate operation on the wire.
     */
    public void
    queryUserInfoByloginName6(QueryUserInfoByloginNameRequest reqMsg, QueryUserInfoResponse6Holder respMsg)
        throws KKException
    {
        queryUserInfoByloginName6(reqMsg, respMsg, null, false);
    }

    public void
    queryUserInfoByloginName6(QueryUserInfoByloginNameRequest reqMsg, QueryUserInfoResponse6Holder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        queryUserInfoByloginName6(reqMsg, respMsg, __ctx, true);
    }

    private void
    queryUserInfoByloginName6(QueryUserInfoByloginNameRequest reqMsg, QueryUserInfoResponse6Holder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly("queryUserInfoByloginName6");
        // This is a blocking call built from a synchronous begin_ and its matching end_.
        end_queryUserInfoByloginName6(respMsg, begin_queryUserInfoByloginName6(reqMsg, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult begin_queryUserInfoByloginName6(QueryUserInfoByloginNameRequest reqMsg)
    {
        return begin_queryUserInfoByloginName6(reqMsg, null, false, false, null);
    }

    public Ice.AsyncResult begin_queryUserInfoByloginName6(QueryUserInfoByloginNameRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_queryUserInfoByloginName6(reqMsg, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_queryUserInfoByloginName6(QueryUserInfoByloginNameRequest reqMsg, Ice.Callback __cb)
    {
        return begin_queryUserInfoByloginName6(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_queryUserInfoByloginName6(QueryUserInfoByloginNameRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_queryUserInfoByloginName6(reqMsg, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_queryUserInfoByloginName6(QueryUserInfoByloginNameRequest reqMsg, Callback_UserManager_queryUserInfoByloginName6 __cb)
    {
        return begin_queryUserInfoByloginName6(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_queryUserInfoByloginName6(QueryUserInfoByloginNameRequest reqMsg, java.util.Map<String, String> __ctx, Callback_UserManager_queryUserInfoByloginName6 __cb)
    {
        return begin_queryUserInfoByloginName6(reqMsg, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_queryUserInfoByloginName6(QueryUserInfoByloginNameRequest reqMsg, Functional_GenericCallback1<QueryUserInfoResponse6> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception>  __exceptionCb)
    {
        return begin_queryUserInfoByloginName6(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_queryUserInfoByloginName6(QueryUserInfoByloginNameRequest reqMsg, Functional_GenericCallback1<QueryUserInfoResponse6> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception>  __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_queryUserInfoByloginName6(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_queryUserInfoByloginName6(QueryUserInfoByloginNameRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<QueryUserInfoResponse6> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception>  __exceptionCb)
    {
        return begin_queryUserInfoByloginName6(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_queryUserInfoByloginName6(QueryUserInfoByloginNameRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<QueryUserInfoResponse6> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception>  __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_queryUserInfoByloginName6(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_queryUserInfoByloginName6(QueryUserInfoByloginNameRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<QueryUserInfoResponse6> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        // The completion callback is routed to __queryUserInfoByloginName6_completed.
        return begin_queryUserInfoByloginName6(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<QueryUserInfoResponse6>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
                {
                    public final void __completed(Ice.AsyncResult __result)
                    {
                        UserManagerPrxHelper.__queryUserInfoByloginName6_completed(this, __result);
                    }
                });
    }

    private Ice.AsyncResult begin_queryUserInfoByloginName6(QueryUserInfoByloginNameRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("queryUserInfoByloginName6");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("queryUserInfoByloginName6", __cb);
        try
        {
            // The operation name given here must match the one checked by __checkAsyncTwowayOnly
            // and getOutgoingAsync, or the request goes to a different server operation.
            __result.prepare("queryUserInfoByloginName6", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Failures are kept in the result and reported when the call is completed, not from
            // this method.
            __result.abort(__ex);
        }
        return __result;
    }

}
