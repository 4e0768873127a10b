package KK;

import Ice.AsyncResult;
import Ice.Callback;
import Ice.FormatType;
import Ice.ObjectPrxHelperBase;
import Ice.OperationMode;
import Ice.UserException;

import IceInternal.BasicStream;
import IceInternal.CallbackBase;
import IceInternal.Functional_BoolCallback;
import IceInternal.Functional_GenericCallback1;
import IceInternal.Functional_TwowayCallbackArg1UE;
import IceInternal.OutgoingAsync;

/**
 * Client proxy for GroupMessage. Every operation comes in a blocking form, which marshals through
 * the same begin_ path and then waits in end_, and asynchronous begin_ forms that differ only in
 * context and callback style.
 */
public final class GroupMessagePrxHelper extends ObjectPrxHelperBase implements GroupMessagePrx
{

    @Override
    public AsyncResult begin_agreeApply(AgreeApplyRequest reqMsg,
                                        java.util.Map<String, String> __ctx,
                                        Functional_GenericCallback1<AgreeApplyResponse> __responseCb,
                                        Functional_GenericCallback1<UserException> __userExceptionCb,
                                        Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                        Functional_BoolCallback __sentCb)
    {
        // A caller that passes a context map gets it used as the request context, hence the
        // explicit flag is true; the call is asynchronous, hence false.
        return begin_agreeApply(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Bundles the response, user-exception, exception and sent callbacks into one twoway callback
     * object.
     */
    private AsyncResult begin_agreeApply(
        AgreeApplyRequest reqMsg,
        java.util.Map<String, String> __ctx,
        boolean __explicitCtx,
        boolean __synchronous,
        Functional_GenericCallback1<AgreeApplyResponse> __responseCb,
        Functional_GenericCallback1<UserException> __userExceptionCb,
        Functional_GenericCallback1<Ice.Exception> __exceptionCb,
        Functional_BoolCallback __sentCb)
    {
        return begin_agreeApply(reqMsg, __ctx, __explicitCtx, __synchronous,
                                new Functional_TwowayCallbackArg1UE<AgreeApplyResponse>(__responseCb,
                                                                                        __userExceptionCb,
                                                                                        __exceptionCb,
                                                                                        __sentCb)
                                {
                                    // Completion goes through the static helper, which calls
                                    // end_agreeApply and sorts the outcome into the response or
                                    // exception callbacks.
                                    @Override
                                    public final void __completed(AsyncResult __result)
                                    {
                                        GroupMessagePrxHelper.__agreeApply_completed(this, __result);
                                    }
                                });
    }

    private AsyncResult begin_agreeApply(AgreeApplyRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb)
    {
        // The reply carries the response, so a oneway or datagram proxy is rejected before any
        // request is built.
        __checkAsyncTwowayOnly("agreeApply");
        OutgoingAsync __result = getOutgoingAsync("agreeApply", __cb);
        try
        {
            // Normal mode marks the call as not idempotent, so the runtime does not retry it
            // automatically once the request may have reached the server.
            __result.prepare("agreeApply", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
            reqMsg.__write(__os);
            // The parameter block is closed here, so it must come after reqMsg is written and
            // before invoke sends it.
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // A failure while marshalling or sending is stored in the result instead of thrown, so
            // the caller sees it from end_agreeApply or through the callback. A null reqMsg fails
            // at __write with a NullPointerException, which is not an Ice.Exception and leaves
            // this method directly.
            __result.abort(__ex);
        }
        return __result;
    }

    @Override
    public void end_agreeApply(AgreeApplyResponseHolder respMsg, AsyncResult __iresult) throws KKException
    {
        // Fails if the AsyncResult was not started by this proxy for agreeApply, so a result
        // cannot be ended through the wrong operation.
        OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "agreeApply");
        try
        {
            // __wait returns false only when the reply carries a user exception;
            // throwUserException then rethrows it here, so the read below runs only for a normal
            // reply.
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
                    // Only KKException is declared by this operation, so any other user exception
                    // is wrapped in UnknownUserException, keeping its type name, to stay within
                    // the throws clause.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            BasicStream __is = __result.startReadParams();
            // A fresh response object is assigned only on success; when an exception is thrown
            // above, the caller's holder keeps whatever value it had.
            respMsg.value = new AgreeApplyResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            // Runs on every exit, including a thrown user exception, so the message buffers are
            // handed back for reuse whether or not the reply was read.
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Callback path for the functional overloads: it always calls end_agreeApply once, then
     * reports either the response or exactly one exception, never both.
     */
    public static void __agreeApply_completed(
        Ice.TwowayCallbackArg1UE<AgreeApplyResponse> __cb, AsyncResult __result)
    {
        // The cast holds because the result was started on a GroupMessagePrx.
        GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
        AgreeApplyResponseHolder respMsg = new AgreeApplyResponseHolder();
        try
        {
            __proxy.end_agreeApply(respMsg, __result);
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
        // Reached only when end_agreeApply returned normally, so respMsg.value holds a freshly
        // read response.
        __cb.response(respMsg.value);
    }

    @Override
    public void applyJoinGroup(ApplyJoinGroupRequest reqMsg, ApplyJoinGroupResponseHolder respMsg) throws KKException
    {
        // A null map with the flag false means the proxy's own context is used, not an empty one.
        applyJoinGroup(reqMsg, respMsg, null, false);
    }

    @Override
    public void applyJoinGroup(ApplyJoinGroupRequest reqMsg, ApplyJoinGroupResponseHolder respMsg,
                               java.util.Map<String, String> __ctx) throws KKException
    {
        // The flag is true because this map was given by the caller, even when it is null.
        applyJoinGroup(reqMsg, respMsg, __ctx, true);
    }

    private void applyJoinGroup(ApplyJoinGroupRequest reqMsg, ApplyJoinGroupResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx) throws KKException
    {
        // Rejected up front on a oneway or datagram proxy, because the blocking call must wait for
        // a reply.
        __checkTwowayOnly("applyJoinGroup");
        // The blocking call is the asynchronous path with the synchronous flag set and no
        // callback, followed at once by end_applyJoinGroup, which waits for the reply.
        end_applyJoinGroup(respMsg, begin_applyJoinGroup(reqMsg, __ctx, __explicitCtx, true, null));
    }

    @Override
    public AsyncResult begin_applyJoinGroup(ApplyJoinGroupRequest reqMsg)
    {
        // No context and no callback: the caller must collect the result with end_applyJoinGroup.
        return begin_applyJoinGroup(reqMsg, null, false, false, null);
    }

    @Override
    public AsyncResult begin_applyJoinGroup(ApplyJoinGroupRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_applyJoinGroup(reqMsg, __ctx, true, false, null);
    }

    @Override
    public AsyncResult begin_applyJoinGroup(ApplyJoinGroupRequest reqMsg, Callback __cb)
    {
        return begin_applyJoinGroup(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_applyJoinGroup(ApplyJoinGroupRequest reqMsg, java.util.Map<String, String> __ctx, Callback __cb)
    {
        return begin_applyJoinGroup(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_applyJoinGroup(ApplyJoinGroupRequest reqMsg, Callback_GroupMessage_applyJoinGroup __cb)
    {
        return begin_applyJoinGroup(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_applyJoinGroup(ApplyJoinGroupRequest reqMsg, java.util.Map<String, String> __ctx, Callback_GroupMessage_applyJoinGroup __cb)
    {
        return begin_applyJoinGroup(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_applyJoinGroup(ApplyJoinGroupRequest reqMsg,
                                            Functional_GenericCallback1<ApplyJoinGroupResponse> __responseCb,
                                            Functional_GenericCallback1<UserException> __userExceptionCb,
                                            Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        // Overloads without a sent callback pass null for it.
        return begin_applyJoinGroup(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_applyJoinGroup(ApplyJoinGroupRequest reqMsg,
                                            Functional_GenericCallback1<ApplyJoinGroupResponse> __responseCb,
                                            Functional_GenericCallback1<UserException> __userExceptionCb,
                                            Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                            Functional_BoolCallback __sentCb)
    {
        return begin_applyJoinGroup(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public AsyncResult begin_applyJoinGroup(ApplyJoinGroupRequest reqMsg,
                                            java.util.Map<String, String> __ctx,
                                            Functional_GenericCallback1<ApplyJoinGroupResponse> __responseCb,
                                            Functional_GenericCallback1<UserException> __userExceptionCb,
                                            Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_applyJoinGroup(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_applyJoinGroup(ApplyJoinGroupRequest reqMsg,
                                            java.util.Map<String, String> __ctx,
                                            Functional_GenericCallback1<ApplyJoinGroupResponse> __responseCb,
                                            Functional_GenericCallback1<UserException> __userExceptionCb,
                                            Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                            Functional_BoolCallback __sentCb)
    {
        return begin_applyJoinGroup(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private AsyncResult begin_applyJoinGroup(
        ApplyJoinGroupRequest reqMsg,
        java.util.Map<String, String> __ctx,
        boolean __explicitCtx,
        boolean __synchronous,
        Functional_GenericCallback1<ApplyJoinGroupResponse> __responseCb,
        Functional_GenericCallback1<UserException> __userExceptionCb,
        Functional_GenericCallback1<Ice.Exception> __exceptionCb,
        Functional_BoolCallback __sentCb)
    {
        return begin_applyJoinGroup(reqMsg, __ctx, __explicitCtx, __synchronous,
                                    new Functional_TwowayCallbackArg1UE<ApplyJoinGroupResponse>(__responseCb,
                                                                                                __userExceptionCb,
                                                                                                __exceptionCb,
                                                                                                __sentCb)
                                    {
                                        @Override
                                        public final void __completed(AsyncResult __result)
                                        {
                                            GroupMessagePrxHelper.__applyJoinGroup_completed(this, __result);
                                        }
                                    });
    }

    private AsyncResult begin_applyJoinGroup(ApplyJoinGroupRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("applyJoinGroup");
        OutgoingAsync __result = getOutgoingAsync("applyJoinGroup", __cb);
        try
        {
            __result.prepare("applyJoinGroup", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Marshalling or send failures are stored in the result and surface from
            // end_applyJoinGroup or the callback.
            __result.abort(__ex);
        }
        return __result;
    }

    @Override
    public void end_applyJoinGroup(ApplyJoinGroupResponseHolder respMsg, AsyncResult __iresult) throws KKException
    {
        OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "applyJoinGroup");
        try
        {
            // Same reply handling as end_agreeApply: false here means a user exception came back
            // instead of a response.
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
                    // Any user exception other than KKException is wrapped so it fits the declared
                    // throws clause.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            BasicStream __is = __result.startReadParams();
            respMsg.value = new ApplyJoinGroupResponse();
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

    public static void __applyJoinGroup_completed(
        Ice.TwowayCallbackArg1UE<ApplyJoinGroupResponse> __cb, AsyncResult __result)
    {
        GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
        ApplyJoinGroupResponseHolder respMsg = new ApplyJoinGroupResponseHolder();
        try
        {
            __proxy.end_applyJoinGroup(respMsg, __result);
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
    public void cancelGroupAdmin(CancelGroupAdminRequest reqMsg, CancelGroupAdminResponseHolder respMsg) throws KKException
    {
        cancelGroupAdmin(reqMsg, respMsg, null, false);
    }

    @Override
    public void cancelGroupAdmin(CancelGroupAdminRequest reqMsg, CancelGroupAdminResponseHolder respMsg,
                                 java.util.Map<String, String> __ctx) throws KKException
    {
        cancelGroupAdmin(reqMsg, respMsg, __ctx, true);
    }

    private void cancelGroupAdmin(CancelGroupAdminRequest reqMsg, CancelGroupAdminResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx) throws KKException
    {
        __checkTwowayOnly("cancelGroupAdmin");
        // Blocking form: the same begin_ path with synchronous set and no callback, then
        // end_cancelGroupAdmin waits for the reply.
        end_cancelGroupAdmin(respMsg, begin_cancelGroupAdmin(reqMsg, __ctx, __explicitCtx, true, null));
    }

    @Override
    public AsyncResult begin_cancelGroupAdmin(CancelGroupAdminRequest reqMsg)
    {
        return begin_cancelGroupAdmin(reqMsg, null, false, false, null);
    }

    @Override
    public AsyncResult begin_cancelGroupAdmin(CancelGroupAdminRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_cancelGroupAdmin(reqMsg, __ctx, true, false, null);
    }

    @Override
    public AsyncResult begin_cancelGroupAdmin(CancelGroupAdminRequest reqMsg, Callback __cb)
    {
        return begin_cancelGroupAdmin(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_cancelGroupAdmin(CancelGroupAdminRequest reqMsg, java.util.Map<String, String> __ctx, Callback __cb)
    {
        return begin_cancelGroupAdmin(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_cancelGroupAdmin(CancelGroupAdminRequest reqMsg, Callback_GroupMessage_cancelGroupAdmin __cb)
    {
        return begin_cancelGroupAdmin(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_cancelGroupAdmin(CancelGroupAdminRequest reqMsg, java.util.Map<String, String> __ctx, Callback_GroupMessage_cancelGroupAdmin __cb)
    {
        return begin_cancelGroupAdmin(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_cancelGroupAdmin(CancelGroupAdminRequest reqMsg,
                                              Functional_GenericCallback1<CancelGroupAdminResponse> __responseCb,
                                              Functional_GenericCallback1<UserException> __userExceptionCb,
                                              Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_cancelGroupAdmin(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_cancelGroupAdmin(CancelGroupAdminRequest reqMsg,
                                              Functional_GenericCallback1<CancelGroupAdminResponse> __responseCb,
                                              Functional_GenericCallback1<UserException> __userExceptionCb,
                                              Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                              Functional_BoolCallback __sentCb)
    {
        return begin_cancelGroupAdmin(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public AsyncResult begin_cancelGroupAdmin(CancelGroupAdminRequest reqMsg,
                                              java.util.Map<String, String> __ctx,
                                              Functional_GenericCallback1<CancelGroupAdminResponse> __responseCb,
                                              Functional_GenericCallback1<UserException> __userExceptionCb,
                                              Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_cancelGroupAdmin(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_cancelGroupAdmin(CancelGroupAdminRequest reqMsg,
                                              java.util.Map<String, String> __ctx,
                                              Functional_GenericCallback1<CancelGroupAdminResponse> __responseCb,
                                              Functional_GenericCallback1<UserException> __userExceptionCb,
                                              Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                              Functional_BoolCallback __sentCb)
    {
        return begin_cancelGroupAdmin(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private AsyncResult begin_cancelGroupAdmin(
        CancelGroupAdminRequest reqMsg,
        java.util.Map<String, String> __ctx,
        boolean __explicitCtx,
        boolean __synchronous,
        Functional_GenericCallback1<CancelGroupAdminResponse> __responseCb,
        Functional_GenericCallback1<UserException> __userExceptionCb,
        Functional_GenericCallback1<Ice.Exception> __exceptionCb,
        Functional_BoolCallback __sentCb)
    {
        return begin_cancelGroupAdmin(reqMsg, __ctx, __explicitCtx, __synchronous,
                                      new Functional_TwowayCallbackArg1UE<CancelGroupAdminResponse>(__responseCb,
                                                                                                    __userExceptionCb,
                                                                                                    __exceptionCb,
                                                                                                    __sentCb)
                                      {
                                          @Override
                                          public final void __completed(AsyncResult __result)
                                          {
                                              GroupMessagePrxHelper.__cancelGroupAdmin_completed(this, __result);
                                          }
                                      });
    }

    private AsyncResult begin_cancelGroupAdmin(CancelGroupAdminRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("cancelGroupAdmin");
        OutgoingAsync __result = getOutgoingAsync("cancelGroupAdmin", __cb);
        try
        {
            __result.prepare("cancelGroupAdmin", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Failures are kept in the result and rethrown by end_cancelGroupAdmin or handed to
            // the callback.
            __result.abort(__ex);
        }
        return __result;
    }

    @Override
    public void end_cancelGroupAdmin(CancelGroupAdminResponseHolder respMsg, AsyncResult __iresult) throws KKException
    {
        OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "cancelGroupAdmin");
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
                    // Undeclared user exceptions are wrapped so only KKException escapes as a
                    // checked exception.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            BasicStream __is = __result.startReadParams();
            respMsg.value = new CancelGroupAdminResponse();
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

    public static void __cancelGroupAdmin_completed(
        Ice.TwowayCallbackArg1UE<CancelGroupAdminResponse> __cb, AsyncResult __result)
    {
        GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
        CancelGroupAdminResponseHolder respMsg = new CancelGroupAdminResponseHolder();
        try
        {
            __proxy.end_cancelGroupAdmin(respMsg, __result);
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
    public void createGroup(CreateGroupRequest reqMsg, CreateGroupResponseHolder respMsg) throws KKException
    {
        createGroup(reqMsg, respMsg, null, false);
    }

    @Override
    public void createGroup(CreateGroupRequest reqMsg, CreateGroupResponseHolder respMsg,
                            java.util.Map<String, String> __ctx) throws KKException
    {
        createGroup(reqMsg, respMsg, __ctx, true);
    }

    private void createGroup(CreateGroupRequest reqMsg, CreateGroupResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx) throws KKException
    {
        __checkTwowayOnly("createGroup");
        // Blocking form: begin_createGroup with synchronous set and no callback, then
        // end_createGroup waits for the reply.
        end_createGroup(respMsg, begin_createGroup(reqMsg, __ctx, __explicitCtx, true, null));
    }

    @Override
    public AsyncResult begin_createGroup(CreateGroupRequest reqMsg)
    {
        return begin_createGroup(reqMsg, null, false, false, null);
    }

    @Override
    public AsyncResult begin_createGroup(CreateGroupRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_createGroup(reqMsg, __ctx, true, false, null);
    }

    @Override
    public AsyncResult begin_createGroup(CreateGroupRequest reqMsg, Callback __cb)
    {
        return begin_createGroup(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_createGroup(CreateGroupRequest reqMsg, java.util.Map<String, String> __ctx, Callback __cb)
    {
        return begin_createGroup(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_createGroup(CreateGroupRequest reqMsg, Callback_GroupMessage_createGroup __cb)
    {
        // The typed callback receives the CreateGroupResponse directly; no context is sent beyond
        // the proxy's own.
        return begin_createGroup(reqMsg, null, false, false, __cb);
    }

}
