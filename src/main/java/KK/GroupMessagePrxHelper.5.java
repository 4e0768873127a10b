package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;
import Ice.UserException;

import IceInternal.OutgoingAsync;

/**
 * Client proxy helper for GroupMessage. For each operation, the blocking overloads and all begin_
 * overloads funnel into one private begin per callback style. An end_ method decodes the reply,
 * and a static completion helper serves the callback forms.
 */
public final class GroupMessagePrxHelper extends Ice.ObjectPrxHelperBase implements GroupMessagePrx
{
    @Override
    public void end_denyApply(DenyApplyResponseHolder respMsg, AsyncResult __iresult)
        throws KKException
    {
        // check rejects an AsyncResult that was not produced by this proxy for "denyApply", so a
        // result cannot be finished by the wrong end_ method.
        OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "denyApply");
        try
        {
            // __wait blocks until the reply is in and returns false when the reply carries a user
            // exception instead of results, so only then is throwUserException called.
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
                    // end_denyApply declares only KKException, so any other user exception from
                    // the server is rewrapped as Ice.UnknownUserException, which is unchecked and
                    // keeps the original as its cause.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // The holder receives the new object before __read runs, so if decoding throws,
            // respMsg.value is left holding a partly filled response.
            respMsg.value = new DenyApplyResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            // Runs on every exit, including the exception paths above, so message buffers are
            // handed back whether or not the reply was read.
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion path for callback calls. It finishes the call through the proxy stored in the
     * result, and every failure goes to __cb.exception followed by an early return. As a result,
     * exactly one of exception or response is called.
     */
    public static void __denyApply_completed(TwowayCallbackArg1UE<DenyApplyResponse> __cb, AsyncResult __result)
    {
        final GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
        DenyApplyResponseHolder respMsg = new DenyApplyResponseHolder();
        try
        {
            __proxy.end_denyApply(respMsg, __result);
        }
        catch(UserException __ex)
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
        // Reached only when end_denyApply returned without throwing, so respMsg.value holds a
        // fully decoded response.
        __cb.response(respMsg.value);
    }

    @Override
    public void getGroupInfo(GetGroupInfoRequest reqMsg, GetGroupInfoResponseHolder respMsg)
        throws KKException
    {
        // No context argument, so the explicit flag is false and the proxy's own context applies.
        getGroupInfo(reqMsg, respMsg, null, false);
    }

    @Override
    public void getGroupInfo(GetGroupInfoRequest reqMsg, GetGroupInfoResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        // A context passed by the caller is marked explicit even when the map is null. Only the
        // overload without a map passes false.
        getGroupInfo(reqMsg, respMsg, __ctx, true);
    }

    private void getGroupInfo(GetGroupInfoRequest reqMsg, GetGroupInfoResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {        
        // Fails before any request is created when this proxy is not twoway, since the reply is
        // needed to fill respMsg.
        __checkTwowayOnly("getGroupInfo");
        // Blocking form: begin is told the call is synchronous and gets no callback, then end
        // waits at once. Server user exceptions therefore surface here as KKException or as
        // Ice.UnknownUserException.
        end_getGroupInfo(respMsg, begin_getGroupInfo(reqMsg, __ctx, __explicitCtx, true, null));
    }

    @Override
    public AsyncResult begin_getGroupInfo(GetGroupInfoRequest reqMsg)
    {
        return begin_getGroupInfo(reqMsg, null, false, false, null);
    }

    @Override
    public AsyncResult begin_getGroupInfo(GetGroupInfoRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        // Explicit flag is true because the caller supplied a context argument, whatever its
        // value.
        return begin_getGroupInfo(reqMsg, __ctx, true, false, null);
    }

    @Override
    public AsyncResult begin_getGroupInfo(GetGroupInfoRequest reqMsg, Ice.Callback __cb)
    {
        // Ice.Callback and the typed Callback_GroupMessage_getGroupInfo both reach the same
        // private begin as CallbackBase, so they share its encoding and error handling.
        return begin_getGroupInfo(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_getGroupInfo(GetGroupInfoRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getGroupInfo(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_getGroupInfo(GetGroupInfoRequest reqMsg, Callback_GroupMessage_getGroupInfo __cb)
    {
        return begin_getGroupInfo(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_getGroupInfo(GetGroupInfoRequest reqMsg, java.util.Map<String, String> __ctx, Callback_GroupMessage_getGroupInfo __cb)
    {
        return begin_getGroupInfo(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_getGroupInfo(GetGroupInfoRequest reqMsg, IceInternal.Functional_GenericCallback1<GetGroupInfoResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getGroupInfo(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_getGroupInfo(GetGroupInfoRequest reqMsg, IceInternal.Functional_GenericCallback1<GetGroupInfoResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getGroupInfo(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public AsyncResult begin_getGroupInfo(GetGroupInfoRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetGroupInfoResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getGroupInfo(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_getGroupInfo(GetGroupInfoRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetGroupInfoResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getGroupInfo(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private AsyncResult begin_getGroupInfo(GetGroupInfoRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<GetGroupInfoResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        // Bundles the response, user-exception, exception and optional sent callbacks into one
        // callback object, so the functional forms share the typed-callback completion path.
        return begin_getGroupInfo(reqMsg, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<GetGroupInfoResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    // Routes completion to the shared static helper, which calls end_getGroupInfo
                    // on the result's proxy and dispatches to the wrapped callbacks.
                    GroupMessagePrxHelper.__getGroupInfo_completed(this, __result);
                }
            });
    }

    private AsyncResult begin_getGroupInfo(GetGroupInfoRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Checked before anything is built, because a call that expects a reply cannot go through
        // a oneway or datagram proxy.
        __checkAsyncTwowayOnly("getGroupInfo");
        // The sync path and the plain begin forms pass a null __cb; those calls are finished only
        // through end_getGroupInfo.
        OutgoingAsync __result = getOutgoingAsync("getGroupInfo", __cb);
        try
        {
            // The request is built in a fixed order: prepare sets the operation name, mode and
            // context, then parameters go between startWriteParams and endWriteParams, and only
            // then does invoke send it.
            __result.prepare("getGroupInfo", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // A null reqMsg throws NullPointerException here, and that exception is not an
            // Ice.Exception, so it escapes begin_getGroupInfo rather than being recorded by abort.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Ice failures during encoding or sending are stored in __result instead of being
            // thrown, so they come out later from end_getGroupInfo or the callback. The twoway
            // check above sits outside the try and still throws from begin.
            __result.abort(__ex);
        }
        // The same __result is returned whether invoke ran or abort recorded a failure; callers
        // check the outcome through end_getGroupInfo or the callback.
        return __result;
    }

    @Override
    public void end_getGroupInfo(GetGroupInfoResponseHolder respMsg, AsyncResult __iresult)
        throws KKException
    {
        // Rejects a result not created by this proxy for "getGroupInfo".
        OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "getGroupInfo");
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
                catch(UserException __ex)
                {
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // Assigned before decoding, so a failed __read leaves a partly filled
            // GetGroupInfoResponse in the holder.
            respMsg.value = new GetGroupInfoResponse();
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
     * Exactly one of __cb.exception or __cb.response runs; response only after end_getGroupInfo
     * returns normally.
     */
    public static void __getGroupInfo_completed(TwowayCallbackArg1UE<GetGroupInfoResponse> __cb, AsyncResult __result)
    {
        final GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
        GetGroupInfoResponseHolder respMsg = new GetGroupInfoResponseHolder();
        try
        {
            __proxy.end_getGroupInfo(respMsg, __result);
        }
        catch(UserException __ex)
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
    public void getGroupInfo6(GetGroupInfo6Request reqMsg, GetGroupInfo6ResponseHolder respMsg)
        throws KKException
    {
        getGroupInfo6(reqMsg, respMsg, null, false);
    }

    @Override
    public void getGroupInfo6(GetGroupInfo6Request reqMsg, GetGroupInfo6ResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        getGroupInfo6(reqMsg, respMsg, __ctx, true);
    }

    private void getGroupInfo6(GetGroupInfo6Request reqMsg, GetGroupInfo6ResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {        
        __checkTwowayOnly("getGroupInfo6");
        // Same blocking pattern as getGroupInfo: synchronous begin with no callback, then end at
        // once.
        end_getGroupInfo6(respMsg, begin_getGroupInfo6(reqMsg, __ctx, __explicitCtx, true, null));
    }

    @Override
    public AsyncResult begin_getGroupInfo6(GetGroupInfo6Request reqMsg)
    {
        return begin_getGroupInfo6(reqMsg, null, false, false, null);
    }

    @Override
    public AsyncResult begin_getGroupInfo6(GetGroupInfo6Request reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_getGroupInfo6(reqMsg, __ctx, true, false, null);
    }

    @Override
    public AsyncResult begin_getGroupInfo6(GetGroupInfo6Request reqMsg, Ice.Callback __cb)
    {
        return begin_getGroupInfo6(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_getGroupInfo6(GetGroupInfo6Request reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getGroupInfo6(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_getGroupInfo6(GetGroupInfo6Request reqMsg, Callback_GroupMessage_getGroupInfo6 __cb)
    {
        return begin_getGroupInfo6(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_getGroupInfo6(GetGroupInfo6Request reqMsg, java.util.Map<String, String> __ctx, Callback_GroupMessage_getGroupInfo6 __cb)
    {
        return begin_getGroupInfo6(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_getGroupInfo6(GetGroupInfo6Request reqMsg, IceInternal.Functional_GenericCallback1<GetGroupInfo6Response> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getGroupInfo6(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_getGroupInfo6(GetGroupInfo6Request reqMsg, IceInternal.Functional_GenericCallback1<GetGroupInfo6Response> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getGroupInfo6(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public AsyncResult begin_getGroupInfo6(GetGroupInfo6Request reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetGroupInfo6Response> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getGroupInfo6(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_getGroupInfo6(GetGroupInfo6Request reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetGroupInfo6Response> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getGroupInfo6(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private AsyncResult begin_getGroupInfo6(GetGroupInfo6Request reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<GetGroupInfo6Response> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getGroupInfo6(reqMsg, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<GetGroupInfo6Response>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    GroupMessagePrxHelper.__getGroupInfo6_completed(this, __result);
                }
            });
    }

    private AsyncResult begin_getGroupInfo6(GetGroupInfo6Request reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("getGroupInfo6");
        // Null __cb on the blocking and plain begin forms; the result is then collected only via
        // end_getGroupInfo6.
        OutgoingAsync __result = getOutgoingAsync("getGroupInfo6", __cb);
        try
        {
            __result.prepare("getGroupInfo6", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Failures while encoding or sending getGroupInfo6 are stored in the result and
            // rethrown from end_getGroupInfo6 or passed to the callback.
            __result.abort(__ex);
        }
        return __result;
    }

    @Override
    public void end_getGroupInfo6(GetGroupInfo6ResponseHolder respMsg, AsyncResult __iresult)
        throws KKException
    {
        OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "getGroupInfo6");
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
                catch(UserException __ex)
                {
                    // Any user exception other than KKException is wrapped, matching the single
                    // checked exception declared here.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            respMsg.value = new GetGroupInfo6Response();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Always runs, so buffers are handed back on both the success and exception paths.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Callback completion for getGroupInfo6; an early return after each exception branch keeps
     * response from being called.
     */
    public static void __getGroupInfo6_completed(TwowayCallbackArg1UE<GetGroupInfo6Response> __cb, AsyncResult __result)
    {
        final GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
        GetGroupInfo6ResponseHolder respMsg = new GetGroupInfo6ResponseHolder();
        try
        {
            __proxy.end_getGroupInfo6(respMsg, __result);
        }
        catch(UserException __ex)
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
    public void getGroupInfoByBiz(GetGroupInfoByBizRequest reqMsg, GetGroupInfoByBizResponseHolder respMsg)
        throws KKException
    {
        getGroupInfoByBiz(reqMsg, respMsg, null, false);
    }

    @Override
    public void getGroupInfoByBiz(GetGroupInfoByBizRequest reqMsg, GetGroupInfoByBizResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        getGroupInfoByBiz(reqMsg, respMsg, __ctx, true);
    }

    private void getGroupInfoByBiz(GetGroupInfoByBizRequest reqMsg, GetGroupInfoByBizResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {        
        __checkTwowayOnly("getGroupInfoByBiz");
        // Blocking getGroupInfoByBiz: fails before sending if the proxy is not twoway, then waits
        // in end for the decoded response.
        end_getGroupInfoByBiz(respMsg, begin_getGroupInfoByBiz(reqMsg, __ctx, __explicitCtx, true, null));
    }

    @Override
    public AsyncResult begin_getGroupInfoByBiz(GetGroupInfoByBizRequest reqMsg)
    {
        return begin_getGroupInfoByBiz(reqMsg, null, false, false, null);
    }

    @Override
    public AsyncResult begin_getGroupInfoByBiz(GetGroupInfoByBizRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        // Explicit flag is true because a context argument was given, even if the map is null.
        return begin_getGroupInfoByBiz(reqMsg, __ctx, true, false, null);
    }

    @Override
    public AsyncResult begin_getGroupInfoByBiz(GetGroupInfoByBizRequest reqMsg, Ice.Callback __cb)
    {
        return begin_getGroupInfoByBiz(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_getGroupInfoByBiz(GetGroupInfoByBizRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getGroupInfoByBiz(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_getGroupInfoByBiz(GetGroupInfoByBizRequest reqMsg, Callback_GroupMessage_getGroupInfoByBiz __cb)
    {
        return begin_getGroupInfoByBiz(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_getGroupInfoByBiz(GetGroupInfoByBizRequest reqMsg, java.util.Map<String, String> __ctx, Callback_GroupMessage_getGroupInfoByBiz __cb)
    {
        return begin_getGroupInfoByBiz(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_getGroupInfoByBiz(GetGroupInfoByBizRequest reqMsg, IceInternal.Functional_GenericCallback1<GetGroupInfoByBizResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getGroupInfoByBiz(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_getGroupInfoByBiz(GetGroupInfoByBizRequest reqMsg, IceInternal.Functional_GenericCallback1<GetGroupInfoByBizResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getGroupInfoByBiz(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public AsyncResult begin_getGroupInfoByBiz(GetGroupInfoByBizRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetGroupInfoByBizResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getGroupInfoByBiz(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

}
