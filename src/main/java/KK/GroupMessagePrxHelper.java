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

/**
 * Client proxy for the GroupMessage interface. Every operation has a blocking form, begin_ forms
 * for async use with or without a context and callbacks, and an end_ form that collects the reply.
 */
public final class GroupMessagePrxHelper extends ObjectPrxHelperBase implements GroupMessagePrx {
    private static final String __addGroupAdmin_name = "addGroupAdmin";
    private static final String __addGroupMember_name = "addGroupMember";
    private static final String __agreeApply_name = "agreeApply";
    private static final String __applyJoinGroup_name = "applyJoinGroup";
    private static final String __cancelGroupAdmin_name = "cancelGroupAdmin";
    private static final String __createGroup6_name = "createGroup6";
    private static final String __createGroup_name = "createGroup";
    private static final String __createOrModifyGroupForConsole_name = "createOrModifyGroupForConsole";
    private static final String __deleteGroupMember_name = "deleteGroupMember";
    private static final String __deleteGroup_name = "deleteGroup";
    private static final String __denyApply_name = "denyApply";
    private static final String __getGroupInfo6_name = "getGroupInfo6";
    private static final String __getGroupInfoByBiz_name = "getGroupInfoByBiz";
    private static final String __getGroupInfo_name = "getGroupInfo";
    private static final String __getGroupMember_name = "getGroupMember";
    private static final String __getGroupMessagePage_name = "getGroupMessagePage";
    private static final String __getGroupPerson_name = "getGroupPerson";
    private static final String __getGroupUser_name = "getGroupUser";
    private static final String __getHistoryMessage_name = "getHistoryMessage";
    private static final String __getUserGroup6_name = "getUserGroup6";
    private static final String __getUserGroup_name = "getUserGroup";
    private static final String __modifyGroupInfo6_name = "modifyGroupInfo6";
    private static final String __modifyGroupInfo_name = "modifyGroupInfo";
    private static final String __readGroupMessage_name = "readGroupMessage";
    private static final String __searchGroup_name = "searchGroup";
    private static final String __sendGroupMsg_name = "sendGroupMsg";
    private static final String __setGroupManager_name = "setGroupManager";
    private static final String __updateGroupInfo_name = "updateGroupInfo";
    private static final String __userJoinGroup_name = "userJoinGroup";
    private static final String __userQuitGroup_name = "userQuitGroup";
    public static final long serialVersionUID = 0L;
    /**
     * Type ids of the remote interface and its Ice::Object base, in the order the runtime expects
     * for this interface.
     */
    public static final String[] __ids = {"::Ice::Object", "::KK::GroupMessage"};

    @Override
    public void addGroupAdmin(AddGroupAdminRequest reqMsg, AddGroupAdminResponseHolder respMsg) throws KKException {
        // Passing false for the explicit-context flag lets the proxy's default context apply. The
        // overload below passes true, so the caller's map is used instead.
        addGroupAdmin(reqMsg, respMsg, null, false);
    }

    @Override
    public void addGroupAdmin(AddGroupAdminRequest reqMsg, AddGroupAdminResponseHolder respMsg,
            java.util.Map<String, String> __ctx) throws KKException {
        addGroupAdmin(reqMsg, respMsg, __ctx, true);
    }

    private void addGroupAdmin(AddGroupAdminRequest reqMsg, AddGroupAdminResponseHolder respMsg,
            java.util.Map<String, String> __ctx, boolean __explicitCtx) throws KKException {
        // The synchronous form fails right away on a proxy that cannot receive replies, instead of
        // waiting for a response that never comes.
        __checkTwowayOnly("addGroupAdmin");
        // The blocking call is the async call started with the synchronous flag and no callback,
        // followed at once by end_addGroupAdmin, which waits for the result.
        end_addGroupAdmin(respMsg, begin_addGroupAdmin(reqMsg, __ctx, __explicitCtx, true, null));
    }

    @Override
    public AsyncResult begin_addGroupAdmin(AddGroupAdminRequest reqMsg) {
        // Without a callback, the caller must pass the returned result to end_addGroupAdmin to get
        // the response or the exception.
        return begin_addGroupAdmin(reqMsg, null, false, false, null);
    }

    @Override
    public AsyncResult begin_addGroupAdmin(AddGroupAdminRequest reqMsg, java.util.Map<String, String> __ctx) {
        return begin_addGroupAdmin(reqMsg, __ctx, true, false, null);
    }

    @Override
    public AsyncResult begin_addGroupAdmin(AddGroupAdminRequest reqMsg, Callback __cb) {
        return begin_addGroupAdmin(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_addGroupAdmin(AddGroupAdminRequest reqMsg, java.util.Map<String, String> __ctx,
            Callback __cb) {
        return begin_addGroupAdmin(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_addGroupAdmin(AddGroupAdminRequest reqMsg, Callback_GroupMessage_addGroupAdmin __cb) {
        return begin_addGroupAdmin(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_addGroupAdmin(AddGroupAdminRequest reqMsg, java.util.Map<String, String> __ctx,
            Callback_GroupMessage_addGroupAdmin __cb) {
        return begin_addGroupAdmin(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_addGroupAdmin(AddGroupAdminRequest reqMsg,
            Functional_GenericCallback1<AddGroupAdminResponse> __responseCb,
            Functional_GenericCallback1<UserException> __userExceptionCb,
            Functional_GenericCallback1<Ice.Exception> __exceptionCb) {
        // A null sent callback means no notification is given when the request is handed to the
        // transport.
        return begin_addGroupAdmin(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_addGroupAdmin(AddGroupAdminRequest reqMsg,
            Functional_GenericCallback1<AddGroupAdminResponse> __responseCb,
            Functional_GenericCallback1<UserException> __userExceptionCb,
            Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb) {
        return begin_addGroupAdmin(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb,
                __sentCb);
    }

    @Override
    public AsyncResult begin_addGroupAdmin(AddGroupAdminRequest reqMsg, java.util.Map<String, String> __ctx,
            Functional_GenericCallback1<AddGroupAdminResponse> __responseCb,
            Functional_GenericCallback1<UserException> __userExceptionCb,
            Functional_GenericCallback1<Ice.Exception> __exceptionCb) {
        return begin_addGroupAdmin(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_addGroupAdmin(AddGroupAdminRequest reqMsg, java.util.Map<String, String> __ctx,
            Functional_GenericCallback1<AddGroupAdminResponse> __responseCb,
            Functional_GenericCallback1<UserException> __userExceptionCb,
            Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb) {
        return begin_addGroupAdmin(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private AsyncResult begin_addGroupAdmin(AddGroupAdminRequest reqMsg, java.util.Map<String, String> __ctx,
            boolean __explicitCtx, boolean __synchronous,
            Functional_GenericCallback1<AddGroupAdminResponse> __responseCb,
            Functional_GenericCallback1<UserException> __userExceptionCb,
            Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb) {
        // Wraps the separate response, user-exception, exception and sent lambdas in one callback
        // object. Its completion is routed to __addGroupAdmin_completed, which decodes the reply.
        return begin_addGroupAdmin(reqMsg, __ctx, __explicitCtx, __synchronous,
                new Functional_TwowayCallbackArg1UE<AddGroupAdminResponse>(__responseCb, __userExceptionCb,
                        __exceptionCb, __sentCb) {
                    @Override
                    public final void __completed(AsyncResult __result) {
                        GroupMessagePrxHelper.__addGroupAdmin_completed(this, __result);
                    }
                });
    }

    private AsyncResult begin_addGroupAdmin(AddGroupAdminRequest reqMsg, java.util.Map<String, String> __ctx,
            boolean __explicitCtx, boolean __synchronous, CallbackBase __cb) {
        // Rejects oneway and datagram proxies before any request is built, because this operation
        // needs a reply to fill in the response.
        __checkAsyncTwowayOnly("addGroupAdmin");
        OutgoingAsync __result = getOutgoingAsync("addGroupAdmin", __cb);
        try {
            // OperationMode.Normal marks the call as not idempotent, so the Ice runtime will not
            // transparently resend it once the request may have reached the server. Changing this
            // to Idempotent would allow a group admin to be added twice on retry.
            __result.prepare("addGroupAdmin", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
            // The request must be written between startWriteParams and endWriteParams, in the
            // layout the server expects to read.
            reqMsg.__write(__os);
            __result.endWriteParams();
            // Any Ice exception raised while marshalling or sending is stored in the result by
            // abort instead of being thrown. The caller sees it from end_addGroupAdmin or through
            // the exception callback, and a result is always returned.
            __result.invoke();
        } catch (Ice.Exception __ex) {
            __result.abort(__ex);
        }
        return __result;
    }

    @Override
    public void end_addGroupAdmin(AddGroupAdminResponseHolder respMsg, AsyncResult __iresult) throws KKException {
        // Rejects an AsyncResult that was not produced by begin_addGroupAdmin on this proxy, so
        // results from different operations cannot be mixed up.
        OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "addGroupAdmin");
        try {
            // Blocks until the call completes. A false return means the server replied with a user
            // exception; local and transport failures are thrown from here instead.
            if (!__result.__wait()) {
                try {
                    // KKException is the only user exception this operation declares. Any other
                    // user exception is wrapped in UnknownUserException so the throws clause still
                    // holds.
                    __result.throwUserException();
                } catch (KKException __ex) {
                    throw __ex;
                } catch (UserException __ex) {
                    throw new UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            BasicStream __is = __result.startReadParams();
            // A new response object is read into the holder only after a successful reply. On any
            // exception the holder keeps its previous value.
            respMsg.value = new AddGroupAdminResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        } finally {
            // This runs in finally so the message buffers are released for reuse even when reading
            // or waiting throws.
            if (__result != null) {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion hook for the callback forms. Failures go to exception() and return early, so
     * response() runs only once and only with a successfully read value.
     */
    public static void __addGroupAdmin_completed(TwowayCallbackArg1UE<AddGroupAdminResponse> __cb,
            AsyncResult __result) {
        // The cast holds because the result was created by a GroupMessagePrx through
        // begin_addGroupAdmin.
        GroupMessagePrx __proxy = (GroupMessagePrx) __result.getProxy();
        AddGroupAdminResponseHolder respMsg = new AddGroupAdminResponseHolder();
        try {
            __proxy.end_addGroupAdmin(respMsg, __result);
        } catch (UserException __ex) {
            __cb.exception(__ex);
            return;
        } catch (LocalException __ex) {
            __cb.exception(__ex);
            return;
        } catch (SystemException __ex) {
            __cb.exception(__ex);
            return;
        }
        __cb.response(respMsg.value);
    }

    @Override
    public void addGroupMember(AddGroupMemberRequest reqMsg, AddGroupMemberResponseHolder respMsg) throws KKException {
        addGroupMember(reqMsg, respMsg, null, false);
    }

    @Override
    public void addGroupMember(AddGroupMemberRequest reqMsg, AddGroupMemberResponseHolder respMsg,
            java.util.Map<String, String> __ctx) throws KKException {
        addGroupMember(reqMsg, respMsg, __ctx, true);
    }

    private void addGroupMember(AddGroupMemberRequest reqMsg, AddGroupMemberResponseHolder respMsg,
            java.util.Map<String, String> __ctx, boolean __explicitCtx) throws KKException {
        __checkTwowayOnly("addGroupMember");
        // Same blocking sequence as addGroupAdmin: the async start in synchronous mode, then an
        // immediate wait in end_addGroupMember.
        end_addGroupMember(respMsg, begin_addGroupMember(reqMsg, __ctx, __explicitCtx, true, null));
    }

    @Override
    public AsyncResult begin_addGroupMember(AddGroupMemberRequest reqMsg) {
        return begin_addGroupMember(reqMsg, null, false, false, null);
    }

    @Override
    public AsyncResult begin_addGroupMember(AddGroupMemberRequest reqMsg, java.util.Map<String, String> __ctx) {
        return begin_addGroupMember(reqMsg, __ctx, true, false, null);
    }

    @Override
    public AsyncResult begin_addGroupMember(AddGroupMemberRequest reqMsg, Callback __cb) {
        return begin_addGroupMember(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_addGroupMember(AddGroupMemberRequest reqMsg, java.util.Map<String, String> __ctx,
            Callback __cb) {
        return begin_addGroupMember(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_addGroupMember(AddGroupMemberRequest reqMsg, Callback_GroupMessage_addGroupMember __cb) {
        return begin_addGroupMember(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_addGroupMember(AddGroupMemberRequest reqMsg, java.util.Map<String, String> __ctx,
            Callback_GroupMessage_addGroupMember __cb) {
        return begin_addGroupMember(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_addGroupMember(AddGroupMemberRequest reqMsg,
            Functional_GenericCallback1<AddGroupMemberResponse> __responseCb,
            Functional_GenericCallback1<UserException> __userExceptionCb,
            Functional_GenericCallback1<Ice.Exception> __exceptionCb) {
        return begin_addGroupMember(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_addGroupMember(AddGroupMemberRequest reqMsg,
            Functional_GenericCallback1<AddGroupMemberResponse> __responseCb,
            Functional_GenericCallback1<UserException> __userExceptionCb,
            Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb) {
        return begin_addGroupMember(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb,
                __sentCb);
    }

    @Override
    public AsyncResult begin_addGroupMember(AddGroupMemberRequest reqMsg, java.util.Map<String, String> __ctx,
            Functional_GenericCallback1<AddGroupMemberResponse> __responseCb,
            Functional_GenericCallback1<UserException> __userExceptionCb,
            Functional_GenericCallback1<Ice.Exception> __exceptionCb) {
        return begin_addGroupMember(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_addGroupMember(AddGroupMemberRequest reqMsg, java.util.Map<String, String> __ctx,
            Functional_GenericCallback1<AddGroupMemberResponse> __responseCb,
            Functional_GenericCallback1<UserException> __userExceptionCb,
            Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb) {
        return begin_addGroupMember(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb,
                __sentCb);
    }

    private AsyncResult begin_addGroupMember(AddGroupMemberRequest reqMsg, java.util.Map<String, String> __ctx,
            boolean __explicitCtx, boolean __synchronous,
            Functional_GenericCallback1<AddGroupMemberResponse> __responseCb,
            Functional_GenericCallback1<UserException> __userExceptionCb,
            Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb) {
        return begin_addGroupMember(reqMsg, __ctx, __explicitCtx, __synchronous,
                new Functional_TwowayCallbackArg1UE<AddGroupMemberResponse>(__responseCb, __userExceptionCb,
                        __exceptionCb, __sentCb) {
                    @Override
                    public final void __completed(AsyncResult __result) {
                        GroupMessagePrxHelper.__addGroupMember_completed(this, __result);
                    }
                });
    }

    private AsyncResult begin_addGroupMember(AddGroupMemberRequest reqMsg, java.util.Map<String, String> __ctx,
            boolean __explicitCtx, boolean __synchronous, CallbackBase __cb) {
        __checkAsyncTwowayOnly("addGroupMember");
        OutgoingAsync __result = getOutgoingAsync("addGroupMember", __cb);
        try {
            // Not idempotent, so the runtime does not resend the request after it may have been
            // delivered, which avoids adding a member twice.
            __result.prepare("addGroupMember", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
            reqMsg.__write(__os);
            __result.endWriteParams();
            // Failures while marshalling or sending are stored in the result rather than thrown.
            __result.invoke();
        } catch (Ice.Exception __ex) {
            __result.abort(__ex);
        }
        return __result;
    }

    @Override
    public void end_addGroupMember(AddGroupMemberResponseHolder respMsg, AsyncResult __iresult) throws KKException {
        OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "addGroupMember");
        try {
            // A false return means a user exception arrived. Only KKException passes through
            // unchanged; others are wrapped in UnknownUserException.
            if (!__result.__wait()) {
                try {
                    __result.throwUserException();
                } catch (KKException __ex) {
                    throw __ex;
                } catch (UserException __ex) {
                    throw new UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            BasicStream __is = __result.startReadParams();
            // The holder is replaced only when a reply decodes successfully.
            respMsg.value = new AddGroupMemberResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        } finally {
            // Buffers are returned in finally so a failed call still releases them.
            if (__result != null) {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Calls response() only after end_addGroupMember succeeds; every failure path ends at
     * exception().
     */
    public static void __addGroupMember_completed(TwowayCallbackArg1UE<AddGroupMemberResponse> __cb,
            AsyncResult __result) {
        GroupMessagePrx __proxy = (GroupMessagePrx) __result.getProxy();
        AddGroupMemberResponseHolder respMsg = new AddGroupMemberResponseHolder();
        try {
            __proxy.end_addGroupMember(respMsg, __result);
        } catch (UserException __ex) {
            __cb.exception(__ex);
            return;
        } catch (LocalException __ex) {
            __cb.exception(__ex);
            return;
        } catch (SystemException __ex) {
            __cb.exception(__ex);
            return;
        }
        __cb.response(respMsg.value);
    }

    @Override
    public void agreeApply(AgreeApplyRequest reqMsg, AgreeApplyResponseHolder respMsg) throws KKException {
        agreeApply(reqMsg, respMsg, null, false);
    }

    @Override
    public void agreeApply(AgreeApplyRequest reqMsg, AgreeApplyResponseHolder respMsg,
            java.util.Map<String, String> __ctx) throws KKException {
        agreeApply(reqMsg, respMsg, __ctx, true);
    }

    private void agreeApply(AgreeApplyRequest reqMsg, AgreeApplyResponseHolder respMsg,
            java.util.Map<String, String> __ctx, boolean __explicitCtx) throws KKException {
        __checkTwowayOnly("agreeApply");
        // Blocks until the reply for agreeApply arrives, using the synchronous flag on the shared
        // async path.
        end_agreeApply(respMsg, begin_agreeApply(reqMsg, __ctx, __explicitCtx, true, null));
    }

    @Override
    public AsyncResult begin_agreeApply(AgreeApplyRequest reqMsg) {
        return begin_agreeApply(reqMsg, null, false, false, null);
    }

    @Override
    public AsyncResult begin_agreeApply(AgreeApplyRequest reqMsg, java.util.Map<String, String> __ctx) {
        return begin_agreeApply(reqMsg, __ctx, true, false, null);
    }

    @Override
    public AsyncResult begin_agreeApply(AgreeApplyRequest reqMsg, Callback __cb) {
        // The context stays at the proxy default here because the explicit-context flag is false.
        return begin_agreeApply(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_agreeApply(AgreeApplyRequest reqMsg, java.util.Map<String, String> __ctx, Callback __cb) {
        return begin_agreeApply(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_agreeApply(AgreeApplyRequest reqMsg, Callback_GroupMessage_agreeApply __cb) {
        return begin_agreeApply(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_agreeApply(AgreeApplyRequest reqMsg, java.util.Map<String, String> __ctx,
            Callback_GroupMessage_agreeApply __cb) {
        return begin_agreeApply(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_agreeApply(AgreeApplyRequest reqMsg,
            Functional_GenericCallback1<AgreeApplyResponse> __responseCb,
            Functional_GenericCallback1<UserException> __userExceptionCb,
            Functional_GenericCallback1<Ice.Exception> __exceptionCb) {
        // No sent callback is registered, so the only notifications are response, user exception
        // and local exception.
        return begin_agreeApply(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_agreeApply(AgreeApplyRequest reqMsg,
            Functional_GenericCallback1<AgreeApplyResponse> __responseCb,
            Functional_GenericCallback1<UserException> __userExceptionCb,
            Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb) {
        return begin_agreeApply(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb,
                __sentCb);
    }

    @Override
    public AsyncResult begin_agreeApply(AgreeApplyRequest reqMsg, java.util.Map<String, String> __ctx,
            Functional_GenericCallback1<AgreeApplyResponse> __responseCb,
            Functional_GenericCallback1<UserException> __userExceptionCb,
            Functional_GenericCallback1<Ice.Exception> __exceptionCb) {
        // The caller's context map replaces the proxy default because the explicit-context flag is
        // true.
        return begin_agreeApply(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

}
