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

public final class GroupMessagePrxHelper extends ObjectPrxHelperBase implements GroupMessagePrx
{
    /**
     * Shared body behind the searchGroup entry points. __synchronous tells prepare whether the
     * caller will block on end_searchGroup at once. __cb may be null when the caller waits through
     * end_searchGroup instead.
     */
    private AsyncResult begin_searchGroup(SearchGroupRequest reqMsg, Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("searchGroup");
        OutgoingAsync __result = getOutgoingAsync("searchGroup", __cb);
        try
        {
            // Normal mode marks the call as not idempotent, so the runtime does not silently
            // repeat it once the request may have reached the server.
            __result.prepare("searchGroup", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            // startWriteParams, __write and endWriteParams must run in this order and all finish
            // before invoke, because endWriteParams closes the parameter encapsulation that invoke
            // sends.
            BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // A failure while marshalling or sending is not thrown here. abort records it in the
            // result, so begin_searchGroup returns normally and the error surfaces from
            // end_searchGroup or the callback.
            __result.abort(__ex);
        }
        return __result;
    }

    @Override
    public void end_searchGroup(SearchGroupResponseHolder respMsg, AsyncResult __iresult)
        throws KK.KKException
    {
        // check rejects a result that was not started by this proxy for "searchGroup", so a result
        // from another operation is never decoded as a SearchGroupResponse.
        OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "searchGroup");
        try
        {
            // __wait blocks until the reply is in and returns false only when the server answered
            // with a user exception. Local and transport failures are thrown from __wait itself
            // and never reach this branch.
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
                catch(UserException __ex)
                {
                    // Only KKException is declared for this operation, so any other user exception
                    // from the server is wrapped as UnknownUserException, with its Ice name and
                    // the original kept as the cause.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            BasicStream __is = __result.startReadParams();
            // A new response object replaces any earlier holder value before decoding. If __read
            // throws, the holder is left pointing at this partly filled object.
            respMsg.value = new SearchGroupResponse();
            respMsg.value.__read(__is);
            // Closes the encapsulation opened by startReadParams. It must follow __read, not
            // precede it.
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Hands the message buffers back for reuse. It sits in finally so it runs both
                // after a good decode and while an exception is propagating.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion bridge for searchGroup callbacks. It decodes through end_searchGroup and then
     * calls the callback's response or its exception handler, never both.
     */
    public static void __searchGroup_completed(TwowayCallbackArg1UE<SearchGroupResponse> __cb, AsyncResult __result)
    {
        // The cast holds for results started by this helper's begin_ methods, since those always
        // run on a GroupMessagePrx.
        GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
        SearchGroupResponseHolder respMsg = new SearchGroupResponseHolder();
        try
        {
            // The call has already completed here, so end_searchGroup does not wait long. User,
            // local and system exceptions it raises go to the callback's exception handler instead
            // of propagating.
            __proxy.end_searchGroup(respMsg, __result);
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
        // Reached only when end_searchGroup returned without throwing.
        __cb.response(respMsg.value);
    }

    @Override
    public void sendGroupMsg(SendGroupMsgRequest reqMsg, SendGroupMsgResponseHolder respMsg)
        throws KK.KKException
    {
        // The flag, not whether the map is null, tells prepare whether a context was supplied.
        // False lets the proxy's own context apply. True sends __ctx exactly as passed.
        sendGroupMsg(reqMsg, respMsg, null, false);
    }

    @Override
    public void sendGroupMsg(SendGroupMsgRequest reqMsg, SendGroupMsgResponseHolder respMsg, Map<String, String> __ctx)
        throws KK.KKException
    {
        sendGroupMsg(reqMsg, respMsg, __ctx, true);
    }

    private void sendGroupMsg(SendGroupMsgRequest reqMsg, SendGroupMsgResponseHolder respMsg, Map<String, String> __ctx, boolean __explicitCtx)
        throws KK.KKException
    {
        // Checked before anything is built, so a proxy that cannot carry replies fails on the
        // blocking path without sending a request.
        __checkTwowayOnly("sendGroupMsg");
        // The blocking form is begin_ with __synchronous true and no callback, followed at once by
        // end_, which waits for and decodes the reply.
        end_sendGroupMsg(respMsg, begin_sendGroupMsg(reqMsg, __ctx, __explicitCtx, true, null));
    }

    @Override
    public AsyncResult begin_sendGroupMsg(SendGroupMsgRequest reqMsg)
    {
        // Overloads without a map pass null with __explicitCtx false. Those taking a map pass true
        // even if the map itself is null.
        return begin_sendGroupMsg(reqMsg, null, false, false, null);
    }

    @Override
    public AsyncResult begin_sendGroupMsg(SendGroupMsgRequest reqMsg, Map<String, String> __ctx)
    {
        return begin_sendGroupMsg(reqMsg, __ctx, true, false, null);
    }

    @Override
    public AsyncResult begin_sendGroupMsg(SendGroupMsgRequest reqMsg, Callback __cb)
    {
        return begin_sendGroupMsg(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_sendGroupMsg(SendGroupMsgRequest reqMsg, Map<String, String> __ctx, Callback __cb)
    {
        return begin_sendGroupMsg(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_sendGroupMsg(SendGroupMsgRequest reqMsg, Callback_GroupMessage_sendGroupMsg __cb)
    {
        return begin_sendGroupMsg(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_sendGroupMsg(SendGroupMsgRequest reqMsg, Map<String, String> __ctx, Callback_GroupMessage_sendGroupMsg __cb)
    {
        return begin_sendGroupMsg(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_sendGroupMsg(SendGroupMsgRequest reqMsg,
                                          Functional_GenericCallback1<SendGroupMsgResponse> __responseCb,
                                          Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                          Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        // Overloads without a sent handler pass null, so nothing is notified when the request is
        // written out.
        return begin_sendGroupMsg(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_sendGroupMsg(SendGroupMsgRequest reqMsg,
                                          Functional_GenericCallback1<SendGroupMsgResponse> __responseCb,
                                          Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                          Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                          Functional_BoolCallback __sentCb)
    {
        return begin_sendGroupMsg(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public AsyncResult begin_sendGroupMsg(SendGroupMsgRequest reqMsg,
                                          Map<String, String> __ctx,
                                          Functional_GenericCallback1<SendGroupMsgResponse> __responseCb,
                                          Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                          Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_sendGroupMsg(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_sendGroupMsg(SendGroupMsgRequest reqMsg,
                                          Map<String, String> __ctx,
                                          Functional_GenericCallback1<SendGroupMsgResponse> __responseCb,
                                          Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                          Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                          Functional_BoolCallback __sentCb)
    {
        return begin_sendGroupMsg(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private AsyncResult begin_sendGroupMsg(SendGroupMsgRequest reqMsg,
                                           Map<String, String> __ctx,
                                           boolean __explicitCtx,
                                           boolean __synchronous,
                                           Functional_GenericCallback1<SendGroupMsgResponse> __responseCb,
                                           Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                           Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                           Functional_BoolCallback __sentCb)
    {
        // The anonymous wrapper bundles the response, user-exception, exception and optional sent
        // handlers. It forwards completion to __sendGroupMsg_completed, which decides which
        // handler runs.
        return begin_sendGroupMsg(reqMsg,
                                  __ctx,
                                  __explicitCtx,
                                  __synchronous,
                                  new Functional_TwowayCallbackArg1UE<SendGroupMsgResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb) { public final void __completed(AsyncResult __result){ GroupMessagePrxHelper.__sendGroupMsg_completed(this, __result); } });
    }

    /**
     * Same marshal-then-invoke sequence as searchGroup. Errors before or during invoke are stored
     * in the result through abort instead of being thrown.
     */
    private AsyncResult begin_sendGroupMsg(SendGroupMsgRequest reqMsg, Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("sendGroupMsg");
        OutgoingAsync __result = getOutgoingAsync("sendGroupMsg", __cb);
        try
        {
            __result.prepare("sendGroupMsg", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Keeps begin_sendGroupMsg from throwing Ice errors. They are reported through
            // end_sendGroupMsg or the callback.
            __result.abort(__ex);
        }
        return __result;
    }

    @Override
    public void end_sendGroupMsg(SendGroupMsgResponseHolder respMsg, AsyncResult __iresult)
        throws KK.KKException
    {
        // Fails fast if the result belongs to another proxy or operation, before any wait or
        // decode happens.
        OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "sendGroupMsg");
        try
        {
            // False means a user exception arrived. KKException is rethrown unchanged and anything
            // else becomes UnknownUserException.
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
                catch(UserException __ex)
                {
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            BasicStream __is = __result.startReadParams();
            respMsg.value = new SendGroupMsgResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Runs on both the success and the exception path.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Same dispatch rule as __searchGroup_completed: exactly one of response or exception is
     * called for each completion.
     */
    public static void __sendGroupMsg_completed(TwowayCallbackArg1UE<SendGroupMsgResponse> __cb, AsyncResult __result)
    {
        GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
        SendGroupMsgResponseHolder respMsg = new SendGroupMsgResponseHolder();
        try
        {
            __proxy.end_sendGroupMsg(respMsg, __result);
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
        // Reached only after a successful decode. respMsg.value is the object end_sendGroupMsg
        // just filled.
        __cb.response(respMsg.value);
    }

    @Override
    public void setGroupManager(SetGroupManagerRequest reqMsg, SetGroupManagerResponseHolder respMsg)
        throws KK.KKException
    {
        setGroupManager(reqMsg, respMsg, null, false);
    }

    @Override
    public void setGroupManager(SetGroupManagerRequest reqMsg, SetGroupManagerResponseHolder respMsg, Map<String, String> __ctx)
        throws KK.KKException
    {
        setGroupManager(reqMsg, respMsg, __ctx, true);
    }

    private void setGroupManager(SetGroupManagerRequest reqMsg, SetGroupManagerResponseHolder respMsg, Map<String, String> __ctx, boolean __explicitCtx)
        throws KK.KKException
    {
        // The blocking path checks twoway-only itself, before begin_setGroupManager repeats the
        // check for the asynchronous form.
        __checkTwowayOnly("setGroupManager");
        // __synchronous is true here and false in every public begin_setGroupManager overload.
        end_setGroupManager(respMsg, begin_setGroupManager(reqMsg, __ctx, __explicitCtx, true, null));
    }

    @Override
    public AsyncResult begin_setGroupManager(SetGroupManagerRequest reqMsg)
    {
        return begin_setGroupManager(reqMsg, null, false, false, null);
    }

    @Override
    public AsyncResult begin_setGroupManager(SetGroupManagerRequest reqMsg, Map<String, String> __ctx)
    {
        return begin_setGroupManager(reqMsg, __ctx, true, false, null);
    }

    @Override
    public AsyncResult begin_setGroupManager(SetGroupManagerRequest reqMsg, Callback __cb)
    {
        return begin_setGroupManager(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_setGroupManager(SetGroupManagerRequest reqMsg, Map<String, String> __ctx, Callback __cb)
    {
        return begin_setGroupManager(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_setGroupManager(SetGroupManagerRequest reqMsg, Callback_GroupMessage_setGroupManager __cb)
    {
        return begin_setGroupManager(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_setGroupManager(SetGroupManagerRequest reqMsg, Map<String, String> __ctx, Callback_GroupMessage_setGroupManager __cb)
    {
        return begin_setGroupManager(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_setGroupManager(SetGroupManagerRequest reqMsg,
                                             Functional_GenericCallback1<SetGroupManagerResponse> __responseCb,
                                             Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                             Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_setGroupManager(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_setGroupManager(SetGroupManagerRequest reqMsg,
                                             Functional_GenericCallback1<SetGroupManagerResponse> __responseCb,
                                             Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                             Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                             Functional_BoolCallback __sentCb)
    {
        return begin_setGroupManager(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public AsyncResult begin_setGroupManager(SetGroupManagerRequest reqMsg,
                                             Map<String, String> __ctx,
                                             Functional_GenericCallback1<SetGroupManagerResponse> __responseCb,
                                             Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                             Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_setGroupManager(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_setGroupManager(SetGroupManagerRequest reqMsg,
                                             Map<String, String> __ctx,
                                             Functional_GenericCallback1<SetGroupManagerResponse> __responseCb,
                                             Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                             Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                             Functional_BoolCallback __sentCb)
    {
        return begin_setGroupManager(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private AsyncResult begin_setGroupManager(SetGroupManagerRequest reqMsg,
                                              Map<String, String> __ctx,
                                              boolean __explicitCtx,
                                              boolean __synchronous,
                                              Functional_GenericCallback1<SetGroupManagerResponse> __responseCb,
                                              Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                              Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                              Functional_BoolCallback __sentCb)
    {
        // The sent handler passed in may be null. The wrapper still routes completion to
        // __setGroupManager_completed.
        return begin_setGroupManager(reqMsg,
                                     __ctx,
                                     __explicitCtx,
                                     __synchronous,
                                     new Functional_TwowayCallbackArg1UE<SetGroupManagerResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb) { public final void __completed(AsyncResult __result){ GroupMessagePrxHelper.__setGroupManager_completed(this, __result); } });
    }

    private AsyncResult begin_setGroupManager(SetGroupManagerRequest reqMsg, Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb)
    {
        // Rejects proxies that cannot return a reply before an outgoing request is allocated.
        __checkAsyncTwowayOnly("setGroupManager");
        OutgoingAsync __result = getOutgoingAsync("setGroupManager", __cb);
        try
        {
            __result.prepare("setGroupManager", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Errors are kept in the result, so the caller gets them from end_setGroupManager
            // rather than from this call.
            __result.abort(__ex);
        }
        return __result;
    }

    @Override
    public void end_setGroupManager(SetGroupManagerResponseHolder respMsg, AsyncResult __iresult)
        throws KK.KKException
    {
        OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "setGroupManager");
        try
        {
            // Only a user exception makes __wait return false. Local failures are thrown directly
            // from __wait.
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
                catch(UserException __ex)
                {
                    // Undeclared user exceptions are wrapped so that end_setGroupManager throws
                    // only KKException among user exceptions.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            BasicStream __is = __result.startReadParams();
            // The holder always receives a new object, so no earlier reply's data is reused.
            respMsg.value = new SetGroupManagerResponse();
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
     * Same completion rule as the other operations: decode through end_setGroupManager, then call
     * exactly one of the callback's methods.
     */
    public static void __setGroupManager_completed(TwowayCallbackArg1UE<SetGroupManagerResponse> __cb, AsyncResult __result)
    {
        GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
        SetGroupManagerResponseHolder respMsg = new SetGroupManagerResponseHolder();
        try
        {
            __proxy.end_setGroupManager(respMsg, __result);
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
        __cb.response(respMsg.value);
    }

    @Override
    public void updateGroupInfo(UpdateGroupInfoRequest reqMsg, UpdateGroupInfoResponseHolder respMsg)
        throws KK.KKException
    {
        // No context supplied, so __explicitCtx is false and the proxy's own context applies.
        updateGroupInfo(reqMsg, respMsg, null, false);
    }

    @Override
    public void updateGroupInfo(UpdateGroupInfoRequest reqMsg, UpdateGroupInfoResponseHolder respMsg, Map<String, String> __ctx)
        throws KK.KKException
    {
        // An explicit context, even an empty or null map, sets __explicitCtx true so the proxy's
        // own context is not used.
        updateGroupInfo(reqMsg, respMsg, __ctx, true);
    }

    private void updateGroupInfo(UpdateGroupInfoRequest reqMsg, UpdateGroupInfoResponseHolder respMsg, Map<String, String> __ctx, boolean __explicitCtx)
        throws KK.KKException
    {
        // Checked on the blocking path before any request is built.
        __checkTwowayOnly("updateGroupInfo");
        // Blocking call: begin_ with __synchronous true and no callback, then end_ to wait and
        // decode.
        end_updateGroupInfo(respMsg, begin_updateGroupInfo(reqMsg, __ctx, __explicitCtx, true, null));
    }

    @Override
    public AsyncResult begin_updateGroupInfo(UpdateGroupInfoRequest reqMsg)
    {
        // The asynchronous overloads all pass __synchronous false, whether or not a callback is
        // given.
        return begin_updateGroupInfo(reqMsg, null, false, false, null);
    }

    @Override
    public AsyncResult begin_updateGroupInfo(UpdateGroupInfoRequest reqMsg, Map<String, String> __ctx)
    {
        return begin_updateGroupInfo(reqMsg, __ctx, true, false, null);
    }

    @Override
    public AsyncResult begin_updateGroupInfo(UpdateGroupInfoRequest reqMsg, Callback __cb)
    {
        return begin_updateGroupInfo(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_updateGroupInfo(UpdateGroupInfoRequest reqMsg, Map<String, String> __ctx, Callback __cb)
    {
        return begin_updateGroupInfo(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_updateGroupInfo(UpdateGroupInfoRequest reqMsg, Callback_GroupMessage_updateGroupInfo __cb)
    {
        return begin_updateGroupInfo(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_updateGroupInfo(UpdateGroupInfoRequest reqMsg, Map<String, String> __ctx, Callback_GroupMessage_updateGroupInfo __cb)
    {
        return begin_updateGroupInfo(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_updateGroupInfo(UpdateGroupInfoRequest reqMsg,
                                             Functional_GenericCallback1<UpdateGroupInfoResponse> __responseCb,
                                             Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                             Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        // The functional form without a sent handler passes null for it, so only completion is
        // reported.
        return begin_updateGroupInfo(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_updateGroupInfo(UpdateGroupInfoRequest reqMsg,
                                             Functional_GenericCallback1<UpdateGroupInfoResponse> __responseCb,
                                             Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                             Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                             Functional_BoolCallback __sentCb)
    {
        return begin_updateGroupInfo(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public AsyncResult begin_updateGroupInfo(UpdateGroupInfoRequest reqMsg,
                                             Map<String, String> __ctx,
                                             Functional_GenericCallback1<UpdateGroupInfoResponse> __responseCb,
                                             Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                             Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_updateGroupInfo(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

}
