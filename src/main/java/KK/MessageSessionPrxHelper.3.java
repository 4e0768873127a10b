package KK;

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
import IceInternal.Functional_BoolCallback;
import IceInternal.Functional_GenericCallback1;
import IceInternal.Functional_TwowayCallbackArg1UE;
import IceInternal.OutgoingAsync;

import java.util.Map;

/**
 * Proxy helper class for MessageSession: synchronous and asynchronous call
 * paths for getMessage, getMessageReport, getMessageReport6 and
 * getMsgReportUnReadCount.
 */
public final class MessageSessionPrxHelper extends ObjectPrxHelperBase implements MessageSessionPrx
{
    private AsyncResult begin_getMessage(GetMessageRequest reqMsg, Map<String, String> ctx,
                                         boolean __explicitCtx,
                                         boolean __synchronous,
                                         Functional_GenericCallback1<GetMessageResponse> resCb,
                                         Functional_GenericCallback1<UserException> recvCb,
                                         Functional_GenericCallback1<Ice.Exception> exCb,
                                         Functional_BoolCallback sentCb)
    {
        Functional_TwowayCallbackArg1UE<GetMessageResponse> callbackAdapter
                = new Functional_TwowayCallbackArg1UE<GetMessageResponse>(resCb, recvCb, exCb, sentCb)
        {
            @Override
            public final void __completed(AsyncResult __result)
            {
                MessageSessionPrxHelper.__getMessage_completed(this, __result);
            }
        };
        return begin_getMessage(reqMsg, ctx, __explicitCtx, __synchronous, callbackAdapter);
    }

    private AsyncResult begin_getMessage(GetMessageRequest reqMsg,
                                         Map<String, String> ctx,
                                         boolean __explicitCtx,
                                         boolean __synchronous,
                                         CallbackBase cb)
    {
        __checkAsyncTwowayOnly("getMessage");
        final OutgoingAsync __result = getOutgoingAsync("getMessage", cb);
        try
        {
            __result.prepare("getMessage", OperationMode.Normal, ctx, __explicitCtx, __synchronous);
            final BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch (Ice.Exception __ex)
        {
            __result.abort(__ex);
        }
        return __result;
    }

    @Override
    public void end_getMessage(final GetMessageResponseHolder respMsg, AsyncResult __iresult)
            throws KKException
    {
        final OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "getMessage");
        try
        {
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
                    throw new UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            final BasicStream __is = __result.startReadParams();
            respMsg.value = new GetMessageResponse();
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

    public static void __getMessage_completed(TwowayCallbackArg1UE<GetMessageResponse> __cb, AsyncResult __result)
    {
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        GetMessageResponseHolder respMsg = new GetMessageResponseHolder();
        try
        {
            __proxy.end_getMessage(respMsg, __result);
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
        __cb.response(respMsg.value);
    }


    @Override
    public void getMessageReport(GetMessageReportRequest reqMsg, GetMessageReportResponseHolder respMsg)
            throws KKException
    {
        getMessageReport(reqMsg, respMsg, null, false);
    }

    @Override
    public void getMessageReport(GetMessageReportRequest reqMsg,
                                          GetMessageReportResponseHolder respMsg,
                                          final java.util.Map<String, String> __ctx)
            throws KKException
    {
        getMessageReport(reqMsg, respMsg, __ctx, true);
    }


    private void getMessageReport(GetMessageReportRequest reqMsg,
                                          GetMessageReportResponseHolder respMsg,
                                          final java.util.Map<String, String> __ctx,
                                          boolean __explicitCtx)
            throws KKException
    {
        __checkTwowayOnly("getMessageReport");
        AsyncResult future = begin_getMessageReport(reqMsg, __ctx, __explicitCtx, true, null);
        end_getMessageReport(respMsg, future);
    }


    @Override
    public AsyncResult begin_getMessageReport(GetMessageReportRequest reqMsg)
    {
        return begin_getMessageReport(reqMsg, null, false, false, null);
    }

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

    private AsyncResult begin_getMessageReport(GetMessageReportRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<GetMessageReportResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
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

    private AsyncResult begin_getMessageReport(GetMessageReportRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("getMessageReport");
        final OutgoingAsync __result = getOutgoingAsync("getMessageReport", __cb);
        try
        {
            __result.prepare("getMessageReport", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            final BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch (Ice.Exception __ex)
        {
            __result.abort(__ex);
        }
        return __result;
    }
    @Override
    public void end_getMessageReport(final GetMessageReportResponseHolder respMsg, AsyncResult __iresult)
            throws KKException
    {
        final OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "getMessageReport");
        try
        {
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
                    throw new UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            final BasicStream __is = __result.startReadParams();
            respMsg.value = new GetMessageReportResponse();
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

    public static void __getMessageReport_completed(TwowayCallbackArg1UE<GetMessageReportResponse> __cb, AsyncResult __result)
    {
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        GetMessageReportResponseHolder respMsg = new GetMessageReportResponseHolder();
        try
        {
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
        __cb.response(respMsg.value);
    }


    @Override
    public void getMessageReport6(GetMessageReportRequest6 reqMsg, GetMessageReportResponse6Holder respMsg)
            throws KKException
    {
        getMessageReport6(reqMsg, respMsg, null, false);
    }

    @Override
    public void getMessageReport6(GetMessageReportRequest6 reqMsg,
                                          GetMessageReportResponse6Holder respMsg,
                                          final java.util.Map<String, String> __ctx)
            throws KKException
    {
        getMessageReport6(reqMsg, respMsg, __ctx, true);
    }


    private void getMessageReport6(GetMessageReportRequest6 reqMsg,
                                          GetMessageReportResponse6Holder respMsg,
                                          final java.util.Map<String, String> __ctx,
                                          boolean __explicitCtx)
            throws KKException
    {
        __checkTwowayOnly("getMessageReport6");
        AsyncResult future = begin_getMessageReport6(reqMsg, __ctx, __explicitCtx, true, null);
        end_getMessageReport6(respMsg, future);
    }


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

    private AsyncResult begin_getMessageReport6(GetMessageReportRequest6 reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("getMessageReport6");
        final OutgoingAsync __result = getOutgoingAsync("getMessageReport6", __cb);
        try
        {
            __result.prepare("getMessageReport6", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            final BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch (Ice.Exception __ex)
        {
            __result.abort(__ex);
        }
        return __result;
    }
    @Override
    public void end_getMessageReport6(final GetMessageReportResponse6Holder respMsg, AsyncResult __iresult)
            throws KKException
    {
        final OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "getMessageReport6");
        try
        {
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
                    throw new UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            final BasicStream __is = __result.startReadParams();
            respMsg.value = new GetMessageReportResponse6();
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

    public static void __getMessageReport6_completed(TwowayCallbackArg1UE<GetMessageReportResponse6> __cb, AsyncResult __result)
    {
        MessageSessionPrx __proxy = (MessageSessionPrx)__result.getProxy();
        GetMessageReportResponse6Holder respMsg = new GetMessageReportResponse6Holder();
        try
        {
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
        __cb.response(respMsg.value);
    }


    @Override
    public void getMsgReportUnReadCount(GetMsgReportUnReadCountRequest reqMsg, GetMsgReportUnReadCountResponseHolder respMsg)
            throws KKException
    {
        getMsgReportUnReadCount(reqMsg, respMsg, null, false);
    }

    @Override
    public void getMsgReportUnReadCount(GetMsgReportUnReadCountRequest reqMsg,
                                          GetMsgReportUnReadCountResponseHolder respMsg,
                                          final java.util.Map<String, String> __ctx)
            throws KKException
    {
        getMsgReportUnReadCount(reqMsg, respMsg, __ctx, true);
    }


    private void getMsgReportUnReadCount(GetMsgReportUnReadCountRequest reqMsg,
                                          GetMsgReportUnReadCountResponseHolder respMsg,
                                          final java.util.Map<String, String> __ctx,
                                          boolean __explicitCtx)
            throws KKException
    {
        __checkTwowayOnly("getMsgReportUnReadCount");
        AsyncResult future = begin_getMsgReportUnReadCount(reqMsg, __ctx, __explicitCtx, true, null);
        end_getMsgReportUnReadCount(respMsg, future);
    }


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

}
