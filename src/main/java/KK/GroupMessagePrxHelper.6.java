package KK;

import Ice.AsyncResult;
import Ice.Callback;
import Ice.ObjectPrxHelperBase;
import Ice.OperationMode;
import Ice.TwowayCallbackArg1UE;

import IceInternal.BasicStream;
import IceInternal.CallbackBase;
import IceInternal.Functional_BoolCallback;
import IceInternal.Functional_GenericCallback1;
import IceInternal.Functional_TwowayCallbackArg1UE;
import IceInternal.OutgoingAsync;

/**
 * Client proxy for GroupMessage. Each operation follows one path: the synchronous form and every
 * begin_ overload funnel into a private begin_ that marshals the request, and end_ decodes the
 * reply into a holder.
 */
public final class GroupMessagePrxHelper extends ObjectPrxHelperBase implements GroupMessagePrx
{
    @Override
    public AsyncResult begin_getGroupInfoByBiz(GetGroupInfoByBizRequest reqMsg, java.util.Map<String, String> __ctx, final Functional_GenericCallback1<GetGroupInfoByBizResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb)
    {
        // Passing true for __explicitCtx makes the given map the request context in place of the
        // proxy's own, even when the map is empty.
        return begin_getGroupInfoByBiz(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private AsyncResult begin_getGroupInfoByBiz(GetGroupInfoByBizRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, final Functional_GenericCallback1<GetGroupInfoByBizResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb)
    {
        // The anonymous subclass routes completion to the static handler, which decodes the reply
        // and chooses which supplied callback to invoke.
        return begin_getGroupInfoByBiz(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<GetGroupInfoByBizResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                @Override
                public final void __completed(AsyncResult __result)
                {
                    GroupMessagePrxHelper.__getGroupInfoByBiz_completed(this, __result);
                }
            });
    }

    @SuppressWarnings("deprecation")
    private AsyncResult begin_getGroupInfoByBiz(GetGroupInfoByBizRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb)
    {
        // The operation returns a response, so a proxy that cannot receive a reply is rejected
        // here, before a request object is created.
        __checkAsyncTwowayOnly("getGroupInfoByBiz");
        OutgoingAsync __result = getOutgoingAsync("getGroupInfoByBiz", __cb);
        try
        {
            // Normal mode marks the call as not idempotent, so the runtime will not transparently
            // retry it once the request may have reached the server.
            __result.prepare("getGroupInfoByBiz", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // A null reqMsg fails here with a NullPointerException. That is not an Ice.Exception,
            // so it escapes begin_ directly instead of being stored by abort.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Ice failures while preparing, marshaling or sending are not thrown from begin_.
            // abort stores them in the result, so they surface from end_getGroupInfoByBiz or
            // through the callback, like failures that arrive later.
            __result.abort(__ex);
        }
        return __result;
    }

    @Override
    public void end_getGroupInfoByBiz(GetGroupInfoByBizResponseHolder respMsg, AsyncResult __iresult) throws KKException
    {
        // check ties the result to this proxy and this operation name. A result from another
        // begin_ call is rejected instead of having its reply decoded as this response type.
        OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "getGroupInfoByBiz");
        try
        {
            // __wait blocks until the reply arrives. It returns false when the reply carries a
            // user exception instead of results; only then is throwUserException called, and the
            // response stream is never read.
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
                    // This operation declares only KKException, so any other user exception from
                    // the server is wrapped in UnknownUserException, keeping its Ice type name,
                    // rather than escaping as an undeclared checked type.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            BasicStream __is = __result.startReadParams();
            // A new response object goes into the holder before decoding. If __read throws, the
            // holder is left with this partly filled object, not the caller's earlier value.
            respMsg.value = new GetGroupInfoByBizResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            // Runs whether decoding finished or threw, so the reply buffers are handed back for
            // reuse on every path out of this method.
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Static completion hook for the functional callbacks. It recovers the proxy from the result
     * because it holds no reference to a helper instance. Exactly one of exception or response is
     * delivered: each catch returns early, and response runs only after end_ succeeded.
     */
    public static void __getGroupInfoByBiz_completed(TwowayCallbackArg1UE<GetGroupInfoByBizResponse> __cb, AsyncResult __result)
    {
        GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
        GetGroupInfoByBizResponseHolder respMsg = new GetGroupInfoByBizResponseHolder();
        try
        {
            __proxy.end_getGroupInfoByBiz(respMsg, __result);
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
    public void getGroupMember(GetGroupMemberRequest reqMsg, GetGroupMemberResponseHolder respMsg) throws KKException
    {
        // With no map given, null and false are passed so the proxy's default context is sent.
        getGroupMember(reqMsg, respMsg, null, false);
    }

    @Override
    public void getGroupMember(GetGroupMemberRequest reqMsg, GetGroupMemberResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException
    {
        getGroupMember(reqMsg, respMsg, __ctx, true);
    }

    @SuppressWarnings("deprecation")
    private void getGroupMember(GetGroupMemberRequest reqMsg, GetGroupMemberResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx) throws KKException
    {
        // Synchronous calls need a two-way proxy. The call then runs as a synchronous begin_ with
        // no callback, and end_ blocks until the reply or an exception arrives.
        __checkTwowayOnly("getGroupMember");
        // On success respMsg.value holds the decoded response. On failure KKException or a runtime
        // exception propagates, and the holder may already hold a partly read object.
        end_getGroupMember(respMsg, begin_getGroupMember(reqMsg, __ctx, __explicitCtx, true, null));
    }

    @Override
    public AsyncResult begin_getGroupMember(GetGroupMemberRequest reqMsg)
    {
        // Overloads without a callback return a result that must be passed to end_getGroupMember
        // to obtain the response or the failure.
        return begin_getGroupMember(reqMsg, null, false, false, null);
    }

    @Override
    public AsyncResult begin_getGroupMember(GetGroupMemberRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_getGroupMember(reqMsg, __ctx, true, false, null);
    }

    @Override
    public AsyncResult begin_getGroupMember(GetGroupMemberRequest reqMsg, Callback __cb)
    {
        // A plain Callback is invoked on completion and is expected to call end_getGroupMember
        // itself to read the outcome.
        return begin_getGroupMember(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_getGroupMember(GetGroupMemberRequest reqMsg, java.util.Map<String, String> __ctx, Callback __cb)
    {
        return begin_getGroupMember(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_getGroupMember(GetGroupMemberRequest reqMsg, Callback_GroupMessage_getGroupMember __cb)
    {
        return begin_getGroupMember(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_getGroupMember(GetGroupMemberRequest reqMsg, java.util.Map<String, String> __ctx, Callback_GroupMessage_getGroupMember __cb)
    {
        return begin_getGroupMember(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_getGroupMember(GetGroupMemberRequest reqMsg, final Functional_GenericCallback1<GetGroupMemberResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        // No sent callback is supplied here, so only completion is reported.
        return begin_getGroupMember(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_getGroupMember(GetGroupMemberRequest reqMsg, final Functional_GenericCallback1<GetGroupMemberResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb)
    {
        return begin_getGroupMember(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public AsyncResult begin_getGroupMember(GetGroupMemberRequest reqMsg, java.util.Map<String, String> __ctx, final Functional_GenericCallback1<GetGroupMemberResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getGroupMember(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_getGroupMember(GetGroupMemberRequest reqMsg, java.util.Map<String, String> __ctx, final Functional_GenericCallback1<GetGroupMemberResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb)
    {
        return begin_getGroupMember(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private AsyncResult begin_getGroupMember(GetGroupMemberRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, final Functional_GenericCallback1<GetGroupMemberResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb)
    {
        return begin_getGroupMember(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<GetGroupMemberResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                @Override
                public final void __completed(AsyncResult __result)
                {
                    GroupMessagePrxHelper.__getGroupMember_completed(this, __result);
                }
            });
    }

    /**
     * Same sequence as the getGroupInfoByBiz request: reply check, non-idempotent prepare,
     * marshal, invoke, with Ice failures stored through abort.
     */
    @SuppressWarnings("deprecation")
    private AsyncResult begin_getGroupMember(GetGroupMemberRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("getGroupMember");
        OutgoingAsync __result = getOutgoingAsync("getGroupMember", __cb);
        try
        {
            __result.prepare("getGroupMember", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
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
    public void end_getGroupMember(GetGroupMemberResponseHolder respMsg, AsyncResult __iresult) throws KKException
    {
        OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "getGroupMember");
        try
        {
            // A false return means a user exception came back; the response parameters are then
            // not decoded.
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
                    // Undeclared user exceptions are wrapped as for getGroupInfoByBiz, so callers
                    // only need to handle KKException.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            BasicStream __is = __result.startReadParams();
            respMsg.value = new GetGroupMemberResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            // Buffers are released after reading or on failure, matching the other end_ methods.
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Delivers either the exception or the decoded response to the functional callback, never
     * both.
     */
    public static void __getGroupMember_completed(TwowayCallbackArg1UE<GetGroupMemberResponse> __cb, AsyncResult __result)
    {
        GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
        GetGroupMemberResponseHolder respMsg = new GetGroupMemberResponseHolder();
        try
        {
            __proxy.end_getGroupMember(respMsg, __result);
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
    public void getGroupMessagePage(GetGroupMessagePageRequest reqMsg, GetGroupMessagePageResponseHolder respMsg) throws KKException
    {
        getGroupMessagePage(reqMsg, respMsg, null, false);
    }

    @Override
    public void getGroupMessagePage(GetGroupMessagePageRequest reqMsg, GetGroupMessagePageResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException
    {
        getGroupMessagePage(reqMsg, respMsg, __ctx, true);
    }

    @SuppressWarnings("deprecation")
    private void getGroupMessagePage(GetGroupMessagePageRequest reqMsg, GetGroupMessagePageResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx) throws KKException
    {
        // Same synchronous path as getGroupMember: a two-way check, then begin_ and a blocking
        // end_.
        __checkTwowayOnly("getGroupMessagePage");
        end_getGroupMessagePage(respMsg, begin_getGroupMessagePage(reqMsg, __ctx, __explicitCtx, true, null));
    }

    @Override
    public AsyncResult begin_getGroupMessagePage(GetGroupMessagePageRequest reqMsg)
    {
        return begin_getGroupMessagePage(reqMsg, null, false, false, null);
    }

    @Override
    public AsyncResult begin_getGroupMessagePage(GetGroupMessagePageRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_getGroupMessagePage(reqMsg, __ctx, true, false, null);
    }

    @Override
    public AsyncResult begin_getGroupMessagePage(GetGroupMessagePageRequest reqMsg, Callback __cb)
    {
        return begin_getGroupMessagePage(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_getGroupMessagePage(GetGroupMessagePageRequest reqMsg, java.util.Map<String, String> __ctx, Callback __cb)
    {
        return begin_getGroupMessagePage(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_getGroupMessagePage(GetGroupMessagePageRequest reqMsg, Callback_GroupMessage_getGroupMessagePage __cb)
    {
        return begin_getGroupMessagePage(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_getGroupMessagePage(GetGroupMessagePageRequest reqMsg, java.util.Map<String, String> __ctx, Callback_GroupMessage_getGroupMessagePage __cb)
    {
        return begin_getGroupMessagePage(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_getGroupMessagePage(GetGroupMessagePageRequest reqMsg, final Functional_GenericCallback1<GetGroupMessagePageResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getGroupMessagePage(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_getGroupMessagePage(GetGroupMessagePageRequest reqMsg, final Functional_GenericCallback1<GetGroupMessagePageResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb)
    {
        return begin_getGroupMessagePage(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public AsyncResult begin_getGroupMessagePage(GetGroupMessagePageRequest reqMsg, java.util.Map<String, String> __ctx, final Functional_GenericCallback1<GetGroupMessagePageResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getGroupMessagePage(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_getGroupMessagePage(GetGroupMessagePageRequest reqMsg, java.util.Map<String, String> __ctx, final Functional_GenericCallback1<GetGroupMessagePageResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb)
    {
        return begin_getGroupMessagePage(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private AsyncResult begin_getGroupMessagePage(GetGroupMessagePageRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, final Functional_GenericCallback1<GetGroupMessagePageResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb)
    {
        return begin_getGroupMessagePage(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<GetGroupMessagePageResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                @Override
                public final void __completed(AsyncResult __result)
                {
                    GroupMessagePrxHelper.__getGroupMessagePage_completed(this, __result);
                }
            });
    }

    @SuppressWarnings("deprecation")
    private AsyncResult begin_getGroupMessagePage(GetGroupMessagePageRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb)
    {
        // Rejects proxies that cannot receive the page response before any request is built.
        __checkAsyncTwowayOnly("getGroupMessagePage");
        OutgoingAsync __result = getOutgoingAsync("getGroupMessagePage", __cb);
        try
        {
            __result.prepare("getGroupMessagePage", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Stores the failure in the returned result, so begin_getGroupMessagePage does not
            // throw Ice exceptions.
            __result.abort(__ex);
        }
        return __result;
    }

    @Override
    public void end_getGroupMessagePage(GetGroupMessagePageResponseHolder respMsg, AsyncResult __iresult) throws KKException
    {
        // A result from a different operation or proxy is rejected here.
        OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "getGroupMessagePage");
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
                    // Keeps the declared exception set to KKException for page requests as well.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            BasicStream __is = __result.startReadParams();
            respMsg.value = new GetGroupMessagePageResponse();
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
     * The proxy comes from the result, so the completion handler works without an instance of this
     * helper.
     */
    public static void __getGroupMessagePage_completed(TwowayCallbackArg1UE<GetGroupMessagePageResponse> __cb, AsyncResult __result)
    {
        GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
        GetGroupMessagePageResponseHolder respMsg = new GetGroupMessagePageResponseHolder();
        try
        {
            __proxy.end_getGroupMessagePage(respMsg, __result);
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
    public void getGroupPerson(GetGroupPersonRequest reqMsg, GetGroupPersonResponseHolder respMsg) throws KKException
    {
        getGroupPerson(reqMsg, respMsg, null, false);
    }

    @Override
    public void getGroupPerson(GetGroupPersonRequest reqMsg, GetGroupPersonResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException
    {
        getGroupPerson(reqMsg, respMsg, __ctx, true);
    }

    @SuppressWarnings("deprecation")
    private void getGroupPerson(GetGroupPersonRequest reqMsg, GetGroupPersonResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx) throws KKException
    {
        // getGroupPerson follows the same two-way check and blocking begin_/end_ pairing as the
        // other operations.
        __checkTwowayOnly("getGroupPerson");
        end_getGroupPerson(respMsg, begin_getGroupPerson(reqMsg, __ctx, __explicitCtx, true, null));
    }

    @Override
    public AsyncResult begin_getGroupPerson(GetGroupPersonRequest reqMsg)
    {
        // The default context is used because no map is passed.
        return begin_getGroupPerson(reqMsg, null, false, false, null);
    }

    @Override
    public AsyncResult begin_getGroupPerson(GetGroupPersonRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_getGroupPerson(reqMsg, __ctx, true, false, null);
    }

    @Override
    public AsyncResult begin_getGroupPerson(GetGroupPersonRequest reqMsg, Callback __cb)
    {
        return begin_getGroupPerson(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_getGroupPerson(GetGroupPersonRequest reqMsg, java.util.Map<String, String> __ctx, Callback __cb)
    {
        return begin_getGroupPerson(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_getGroupPerson(GetGroupPersonRequest reqMsg, Callback_GroupMessage_getGroupPerson __cb)
    {
        return begin_getGroupPerson(reqMsg, null, false, false, __cb);
    }

}
