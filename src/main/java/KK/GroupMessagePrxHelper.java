/*
 * Client-side proxy for the remote GroupMessage interface, offering thirty operations that each
 * come as a blocking call, a family of begin_ overloads, an end_ method and a static completion
 * hook. Each path for an operation reaches one private begin_ that writes the request struct onto
 * an OutgoingAsync and invokes it. The blocking form calls that begin_ with the synchronous flag
 * set and passes its result straight to end_, which waits, rethrows KKException and decodes the
 * reply into the caller's holder. Callback forms get their result through the static __X_completed
 * method, which calls end_ on the proxy stored in the AsyncResult. Static cast and stream helpers
 * create and move proxies of this type.
 */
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
import Ice.ObjectPrx;
import java.util.Map;

/**
 * Final proxy class. The inherited ObjectPrxHelperBase supplies the reference to the remote
 * object, the twoway checks, getOutgoingAsync and the cast implementations that the methods below
 * depend on, so this class adds only per-operation marshalling.
 */
public final class GroupMessagePrxHelper extends ObjectPrxHelperBase implements GroupMessagePrx {
    /**
     * Operation names as they appear on the wire. The invocation methods pass the same text as
     * literals to prepare, getOutgoingAsync and OutgoingAsync.check, and those literals must match
     * the server's operation names exactly.
     */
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
    /**
     * Fixed serialization version for the proxy class, kept at zero.
     */
    public static final long serialVersionUID = 0L;
    /**
     * Type ids in a fixed order: index 0 is the base Object id and index 1 is this interface's id.
     * ice_staticId reads index 1, and checkedCast sends that id to the server, so the order must
     * not change.
     */
    public static final String[] __ids = {"::Ice::Object", "::KK::GroupMessage"};

    /**
     * Blocking form without a context. Passing false for __explicitCtx makes the proxy's own
     * default context travel with the request, and respMsg.value receives the decoded
     * AddGroupAdminResponse once the reply has been read.
     */
    @Override
    public void addGroupAdmin(AddGroupAdminRequest reqMsg, AddGroupAdminResponseHolder respMsg) throws KKException {
        addGroupAdmin(reqMsg, respMsg, null, false);
    }

    /**
     * Blocking form with a context. Passing true marks the given map as explicit, so it is sent
     * instead of the proxy's default context for this one invocation.
     */
    @Override
    public void addGroupAdmin(AddGroupAdminRequest reqMsg, AddGroupAdminResponseHolder respMsg,
            java.util.Map<String, String> __ctx) throws KKException {
        addGroupAdmin(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Shared blocking body. It calls begin_addGroupAdmin with synchronous set to true and no
     * callback, then hands the returned result straight to end_addGroupAdmin, which blocks; a
     * KKException from the server therefore surfaces from this method.
     */
    private void addGroupAdmin(AddGroupAdminRequest reqMsg, AddGroupAdminResponseHolder respMsg,
            java.util.Map<String, String> __ctx, boolean __explicitCtx) throws KKException {
        // A oneway or datagram proxy cannot carry a reply back, so this check raises an Ice
        // exception before anything is sent, instead of letting end_ wait for a response that
        // cannot arrive.
        __checkTwowayOnly("addGroupAdmin");
        end_addGroupAdmin(respMsg, begin_addGroupAdmin(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous start with no context and no callback. The caller keeps the returned
     * AsyncResult and later passes it to end_addGroupAdmin to get the response or the exception.
     */
    @Override
    public AsyncResult begin_addGroupAdmin(AddGroupAdminRequest reqMsg) {
        return begin_addGroupAdmin(reqMsg, null, false, false, null);
    }

    @Override
    public AsyncResult begin_addGroupAdmin(AddGroupAdminRequest reqMsg, java.util.Map<String, String> __ctx) {
        return begin_addGroupAdmin(reqMsg, __ctx, true, false, null);
    }

    /**
     * Generic Ice.Callback variant. The callback runs when the reply or a failure arrives, and it
     * is expected to call end_addGroupAdmin itself to read the result.
     */
    @Override
    public AsyncResult begin_addGroupAdmin(AddGroupAdminRequest reqMsg, Callback __cb) {
        return begin_addGroupAdmin(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_addGroupAdmin(AddGroupAdminRequest reqMsg, java.util.Map<String, String> __ctx,
            Callback __cb) {
        return begin_addGroupAdmin(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed callback variant. Callback_GroupMessage_addGroupAdmin reaches the core begin_ as a
     * CallbackBase, in the same way as the generic Ice.Callback.
     */
    @Override
    public AsyncResult begin_addGroupAdmin(AddGroupAdminRequest reqMsg, Callback_GroupMessage_addGroupAdmin __cb) {
        return begin_addGroupAdmin(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_addGroupAdmin(AddGroupAdminRequest reqMsg, java.util.Map<String, String> __ctx,
            Callback_GroupMessage_addGroupAdmin __cb) {
        return begin_addGroupAdmin(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Lambda-style variants take separate handlers for the response, for user exceptions and for
     * other Ice exceptions. The overloads without a sent handler pass null for it, and those
     * without a map pass a null context that is not explicit.
     */
    @Override
    public AsyncResult begin_addGroupAdmin(AddGroupAdminRequest reqMsg,
            Functional_GenericCallback1<AddGroupAdminResponse> __responseCb,
            Functional_GenericCallback1<UserException> __userExceptionCb,
            Functional_GenericCallback1<Ice.Exception> __exceptionCb) {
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

    /**
     * Wraps the functional handlers in one Functional_TwowayCallbackArg1UE. Its __completed hook
     * delegates to __addGroupAdmin_completed, so the end_ call and the routing of errors live in
     * one static place.
     */
    private AsyncResult begin_addGroupAdmin(AddGroupAdminRequest reqMsg, java.util.Map<String, String> __ctx,
            boolean __explicitCtx, boolean __synchronous,
            Functional_GenericCallback1<AddGroupAdminResponse> __responseCb,
            Functional_GenericCallback1<UserException> __userExceptionCb,
            Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb) {
        return begin_addGroupAdmin(reqMsg, __ctx, __explicitCtx, __synchronous,
                new Functional_TwowayCallbackArg1UE<AddGroupAdminResponse>(__responseCb, __userExceptionCb,
                        __exceptionCb, __sentCb) {
                    @Override
                    public final void __completed(AsyncResult __result) {
                        GroupMessagePrxHelper.__addGroupAdmin_completed(this, __result);
                    }
                });
    }

    /**
     * Core invocation that every addGroupAdmin path reaches. It takes an OutgoingAsync bound to
     * the callback (null on the blocking path), writes the request header and parameters, sends
     * the request and returns the same object as the AsyncResult.
     */
    private AsyncResult begin_addGroupAdmin(AddGroupAdminRequest reqMsg, java.util.Map<String, String> __ctx,
            boolean __explicitCtx, boolean __synchronous, CallbackBase __cb) {
        __checkAsyncTwowayOnly("addGroupAdmin");
        OutgoingAsync __result = getOutgoingAsync("addGroupAdmin", __cb);
        try {
            // Writes the request header: the operation name, Normal mode (the operation is not
            // declared idempotent), the context map with its explicit flag, and whether the caller
            // will block.
            __result.prepare("addGroupAdmin", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        } catch (Ice.Exception __ex) {
            // A failure while preparing, writing or sending is not thrown from begin_. abort
            // stores it on the result, so it is reported later through end_ or the callback, and
            // the result is returned either way.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Completes addGroupAdmin. check confirms that the AsyncResult was produced by this proxy for
     * this operation before anything else happens.
     */
    @Override
    public void end_addGroupAdmin(AddGroupAdminResponseHolder respMsg, AsyncResult __iresult) throws KKException {
        OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "addGroupAdmin");
        try {
            // Blocks until the invocation finishes. __wait rethrows local failures recorded by
            // abort or by the transport, and it returns false when the server answered with a user
            // exception instead of results.
            if (!__result.__wait()) {
                try {
                    // Rethrows the exception decoded from the reply. KKException, the only
                    // declared one, passes through unchanged; any other user exception is wrapped
                    // in UnknownUserException, which carries its Ice type name and keeps the
                    // original as the cause.
                    __result.throwUserException();
                } catch (KKException __ex) {
                    throw __ex;
                } catch (UserException __ex) {
                    throw new UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            // Reached only on a normal reply. A fresh AddGroupAdminResponse replaces whatever the
            // holder held and reads its fields from the stream; endReadParams then closes the
            // encapsulation that startReadParams opened.
            BasicStream __is = __result.startReadParams();
            respMsg.value = new AddGroupAdminResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        } finally {
            // Runs on both the success path and the exception path, so the message buffers are
            // handed back to the result for reuse whether decoding succeeded or not.
            if (__result != null) {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Static completion hook called from the functional callback's __completed. It takes the proxy
     * from the result, calls end_addGroupAdmin into a new holder, and passes any user, local or
     * system exception to __cb.exception.
     */
    public static void __addGroupAdmin_completed(TwowayCallbackArg1UE<AddGroupAdminResponse> __cb,
            AsyncResult __result) {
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
        // Reached only when end_addGroupAdmin returned normally; the decoded response goes to the
        // response handler.
        __cb.response(respMsg.value);
    }

    /**
     * Blocking addGroupMember that sends the proxy's default context; the AddGroupMemberResponse
     * decoded from the reply is left in respMsg.value.
     */
    @Override
    public void addGroupMember(AddGroupMemberRequest reqMsg, AddGroupMemberResponseHolder respMsg) throws KKException {
        addGroupMember(reqMsg, respMsg, null, false);
    }

    /**
     * Same blocking call, but the supplied map replaces the default context for this request.
     */
    @Override
    public void addGroupMember(AddGroupMemberRequest reqMsg, AddGroupMemberResponseHolder respMsg,
            java.util.Map<String, String> __ctx) throws KKException {
        addGroupMember(reqMsg, respMsg, __ctx, true);
    }

    /**
     * The twoway check comes first. begin_ and end_ then share one expression: the begin call with
     * synchronous true and a null callback runs first, and its AsyncResult is what
     * end_addGroupMember waits on.
     */
    private void addGroupMember(AddGroupMemberRequest reqMsg, AddGroupMemberResponseHolder respMsg,
            java.util.Map<String, String> __ctx, boolean __explicitCtx) throws KKException {
        __checkTwowayOnly("addGroupMember");
        end_addGroupMember(respMsg, begin_addGroupMember(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * The first two begin_ overloads differ only in the context. Without a map, __explicitCtx is
     * false and the proxy's default context is used; with a map, it is true.
     */
    @Override
    public AsyncResult begin_addGroupMember(AddGroupMemberRequest reqMsg) {
        return begin_addGroupMember(reqMsg, null, false, false, null);
    }

    @Override
    public AsyncResult begin_addGroupMember(AddGroupMemberRequest reqMsg, java.util.Map<String, String> __ctx) {
        return begin_addGroupMember(reqMsg, __ctx, true, false, null);
    }

    /**
     * Callback overloads forward the Ice.Callback unchanged. Completion is signalled through it,
     * and the callback must call end_addGroupMember to read the reply.
     */
    @Override
    public AsyncResult begin_addGroupMember(AddGroupMemberRequest reqMsg, Callback __cb) {
        return begin_addGroupMember(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_addGroupMember(AddGroupMemberRequest reqMsg, java.util.Map<String, String> __ctx,
            Callback __cb) {
        return begin_addGroupMember(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * A typed callback behaves like the Ice.Callback overloads; both arrive at the core begin_ as
     * a CallbackBase.
     */
    @Override
    public AsyncResult begin_addGroupMember(AddGroupMemberRequest reqMsg, Callback_GroupMessage_addGroupMember __cb) {
        return begin_addGroupMember(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_addGroupMember(AddGroupMemberRequest reqMsg, java.util.Map<String, String> __ctx,
            Callback_GroupMessage_addGroupMember __cb) {
        return begin_addGroupMember(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * The functional overloads fill in null for a missing context and null for a missing sent
     * handler, then reach the eight-parameter adapter below.
     */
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

    /**
     * The anonymous subclass exists only to bind __completed to __addGroupMember_completed; its
     * superclass stores the four handlers.
     */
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

    /**
     * Marshals AddGroupMemberRequest and sends it. prepare, startWriteParams, __write,
     * endWriteParams and invoke must stay in this order, because the parameters are written into
     * the encapsulation that startWriteParams opens and endWriteParams closes.
     */
    private AsyncResult begin_addGroupMember(AddGroupMemberRequest reqMsg, java.util.Map<String, String> __ctx,
            boolean __explicitCtx, boolean __synchronous, CallbackBase __cb) {
        __checkAsyncTwowayOnly("addGroupMember");
        OutgoingAsync __result = getOutgoingAsync("addGroupMember", __cb);
        try {
            __result.prepare("addGroupMember", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        } catch (Ice.Exception __ex) {
            // The Ice exception is kept on the result instead of escaping, so callers of
            // begin_addGroupMember see failures in the same place as remote errors.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Waits for the addGroupMember reply. When __wait returns true, the reply holds results and
     * the holder is filled; when it returns false, only the user exception branch runs, and it
     * throws before anything is read.
     */
    @Override
    public void end_addGroupMember(AddGroupMemberResponseHolder respMsg, AsyncResult __iresult) throws KKException {
        OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "addGroupMember");
        try {
            if (!__result.__wait()) {
                try {
                    __result.throwUserException();
                } catch (KKException __ex) {
                    throw __ex;
                } catch (UserException __ex) {
                    // The wrapper keeps the server's exception as its cause, so the original type
                    // and data stay available to the caller of addGroupMember.
                    throw new UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            BasicStream __is = __result.startReadParams();
            respMsg.value = new AddGroupMemberResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        } finally {
            // Buffer reuse happens here even when reading the reply threw.
            if (__result != null) {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * The cast to GroupMessagePrx holds because the result was created by getOutgoingAsync on a
     * GroupMessagePrxHelper. Each catch block returns after reporting, so response is not called
     * after an exception.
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

    /**
     * Blocking agreeApply that sends the proxy's default context; it throws KKException when the
     * server reports one, and otherwise fills respMsg.
     */
    @Override
    public void agreeApply(AgreeApplyRequest reqMsg, AgreeApplyResponseHolder respMsg) throws KKException {
        agreeApply(reqMsg, respMsg, null, false);
    }

    /**
     * Explicit-context blocking agreeApply; the map travels with this request only.
     */
    @Override
    public void agreeApply(AgreeApplyRequest reqMsg, AgreeApplyResponseHolder respMsg,
            java.util.Map<String, String> __ctx) throws KKException {
        agreeApply(reqMsg, respMsg, __ctx, true);
    }

    /**
     * The twoway check precedes the invocation: a proxy set up for oneway or datagram delivery
     * cannot return the reply that respMsg needs, so the call fails at once.
     */
    private void agreeApply(AgreeApplyRequest reqMsg, AgreeApplyResponseHolder respMsg,
            java.util.Map<String, String> __ctx, boolean __explicitCtx) throws KKException {
        __checkTwowayOnly("agreeApply");
        end_agreeApply(respMsg, begin_agreeApply(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Starts agreeApply and returns at once. end_agreeApply must later be called with this result
     * to read the response and to hand the message buffers back for reuse.
     */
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
        return begin_agreeApply(reqMsg, null, false, false, __cb);
    }

    /**
     * Context plus Ice.Callback. The map applies to this call only, and the callback is told when
     * agreeApply completes.
     */
    @Override
    public AsyncResult begin_agreeApply(AgreeApplyRequest reqMsg, java.util.Map<String, String> __ctx, Callback __cb) {
        return begin_agreeApply(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed-callback forms for agreeApply pass the callback through as a CallbackBase; no adapter
     * object is built for them.
     */
    @Override
    public AsyncResult begin_agreeApply(AgreeApplyRequest reqMsg, Callback_GroupMessage_agreeApply __cb) {
        return begin_agreeApply(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_agreeApply(AgreeApplyRequest reqMsg, java.util.Map<String, String> __ctx,
            Callback_GroupMessage_agreeApply __cb) {
        return begin_agreeApply(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Response, user exception and general exception handlers with no sent handler; null is passed
     * for the sent handler when the adapter is called.
     */
    @Override
    public AsyncResult begin_agreeApply(AgreeApplyRequest reqMsg,
            Functional_GenericCallback1<AgreeApplyResponse> __responseCb,
            Functional_GenericCallback1<UserException> __userExceptionCb,
            Functional_GenericCallback1<Ice.Exception> __exceptionCb) {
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
        return begin_agreeApply(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    /**
     * The full functional form with a context and a sent handler. __explicitCtx is true here even
     * if the map passed is null.
     */
    @Override
    public AsyncResult begin_agreeApply(AgreeApplyRequest reqMsg,
                                        java.util.Map<String, String> __ctx,
                                        Functional_GenericCallback1<AgreeApplyResponse> __responseCb,
                                        Functional_GenericCallback1<UserException> __userExceptionCb,
                                        Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                        Functional_BoolCallback __sentCb)
    {
        return begin_agreeApply(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Wraps the handlers. __agreeApply_completed is reached through the overridden __completed, so
     * user code does not call end_agreeApply on this path.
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
                                    @Override
                                    public final void __completed(AsyncResult __result)
                                    {
                                        GroupMessagePrxHelper.__agreeApply_completed(this, __result);
                                    }
                                });
    }

    /**
     * Sends agreeApply. getOutgoingAsync ties the outgoing request to __cb, which is null on the
     * blocking path, so completion is then observed only through end_agreeApply's wait.
     */
    private AsyncResult begin_agreeApply(AgreeApplyRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("agreeApply");
        OutgoingAsync __result = getOutgoingAsync("agreeApply", __cb);
        try
        {
            __result.prepare("agreeApply", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Because Ice.Exception is caught here, begin_agreeApply does not throw Ice runtime
            // failures to its caller; the failure comes back out of end_agreeApply instead.
            __result.abort(__ex);
        }
        return __result;
    }

    @Override
    public void end_agreeApply(AgreeApplyResponseHolder respMsg, AsyncResult __iresult) throws KKException
    {
        // Checks that the AsyncResult belongs to agreeApply on this proxy before waiting on it; a
        // result from another operation or proxy is rejected by check.
        OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "agreeApply");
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
                    // Undeclared user exceptions cannot propagate through a method that declares
                    // only KKException, so they are wrapped here with the original as the cause.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            BasicStream __is = __result.startReadParams();
            // The new AgreeApplyResponse is assigned to the holder and then reads its own fields
            // from the reply stream.
            respMsg.value = new AgreeApplyResponse();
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
     * Completion hook for agreeApply callbacks. end_agreeApply either fills the local holder or
     * throws, and the three catches cover user, local and system exceptions.
     */
    public static void __agreeApply_completed(
        Ice.TwowayCallbackArg1UE<AgreeApplyResponse> __cb, AsyncResult __result)
    {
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
        __cb.response(respMsg.value);
    }

    /**
     * Blocking applyJoinGroup; respMsg.value is replaced with the decoded ApplyJoinGroupResponse.
     */
    @Override
    public void applyJoinGroup(ApplyJoinGroupRequest reqMsg, ApplyJoinGroupResponseHolder respMsg) throws KKException
    {
        applyJoinGroup(reqMsg, respMsg, null, false);
    }

    /**
     * Context overload: the map is sent with this request only, and the context is marked as
     * explicit.
     */
    @Override
    public void applyJoinGroup(ApplyJoinGroupRequest reqMsg, ApplyJoinGroupResponseHolder respMsg,
                               java.util.Map<String, String> __ctx) throws KKException
    {
        applyJoinGroup(reqMsg, respMsg, __ctx, true);
    }

    /**
     * A synchronous call built on the asynchronous path: begin_applyJoinGroup starts the call with
     * synchronous true, and end_applyJoinGroup blocks the calling thread until the reply has been
     * read.
     */
    private void applyJoinGroup(ApplyJoinGroupRequest reqMsg, ApplyJoinGroupResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx) throws KKException
    {
        __checkTwowayOnly("applyJoinGroup");
        end_applyJoinGroup(respMsg, begin_applyJoinGroup(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Returns as soon as the request has been handed to the Ice runtime. No callback is attached,
     * so completion is collected by calling end_applyJoinGroup.
     */
    @Override
    public AsyncResult begin_applyJoinGroup(ApplyJoinGroupRequest reqMsg)
    {
        return begin_applyJoinGroup(reqMsg, null, false, false, null);
    }

    @Override
    public AsyncResult begin_applyJoinGroup(ApplyJoinGroupRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_applyJoinGroup(reqMsg, __ctx, true, false, null);
    }

    /**
     * The Ice.Callback and Callback_GroupMessage_applyJoinGroup overloads below forward the
     * callback unchanged, with a context that is null and not explicit unless a map is passed.
     */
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

    /**
     * Functional handlers: the response handler gets the ApplyJoinGroupResponse, the user
     * exception handler gets KKException or another UserException, and the exception handler gets
     * other Ice failures.
     */
    @Override
    public AsyncResult begin_applyJoinGroup(ApplyJoinGroupRequest reqMsg,
                                            Functional_GenericCallback1<ApplyJoinGroupResponse> __responseCb,
                                            Functional_GenericCallback1<UserException> __userExceptionCb,
                                            Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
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

    /**
     * Builds the callback object whose __completed runs __applyJoinGroup_completed; the other
     * arguments pass straight through to the invocation overload.
     */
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

    /**
     * Writes ApplyJoinGroupRequest in the default format and invokes it. The operation is sent
     * with Normal mode, so the runtime does not treat it as idempotent.
     */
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
            __result.abort(__ex);
        }
        return __result;
    }

    @Override
    public void end_applyJoinGroup(ApplyJoinGroupResponseHolder respMsg, AsyncResult __iresult) throws KKException
    {
        // Obtains the outgoing result for applyJoinGroup and then blocks in __wait; a false return
        // means the server replied with a user exception.
        OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "applyJoinGroup");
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
            // Reading happens only after a normal reply: the response object is created and
            // assigned first, then decoded from the stream.
            BasicStream __is = __result.startReadParams();
            respMsg.value = new ApplyJoinGroupResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            // cacheMessageBuffers runs whether reading succeeded or threw, so the result can reuse
            // its buffers.
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Delivers applyJoinGroup completion to functional handlers. respMsg is local to this call, so
     * each completion gets its own holder.
     */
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

    /**
     * Blocking cancelGroupAdmin with no explicit context; the server's CancelGroupAdminResponse
     * ends up in respMsg.value.
     */
    @Override
    public void cancelGroupAdmin(CancelGroupAdminRequest reqMsg, CancelGroupAdminResponseHolder respMsg) throws KKException
    {
        cancelGroupAdmin(reqMsg, respMsg, null, false);
    }

    /**
     * Explicit-context blocking form; the map overrides the proxy's default context for this
     * request.
     */
    @Override
    public void cancelGroupAdmin(CancelGroupAdminRequest reqMsg, CancelGroupAdminResponseHolder respMsg,
                                 java.util.Map<String, String> __ctx) throws KKException
    {
        cancelGroupAdmin(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Shared blocking path: twoway check, then begin with synchronous true and a null callback,
     * then end_cancelGroupAdmin on that result, which blocks until the reply is decoded.
     */
    private void cancelGroupAdmin(CancelGroupAdminRequest reqMsg, CancelGroupAdminResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx) throws KKException
    {
        __checkTwowayOnly("cancelGroupAdmin");
        end_cancelGroupAdmin(respMsg, begin_cancelGroupAdmin(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * The six non-functional begin overloads all call one private form with four arguments: the
     * context map or null, whether it is explicit, false for synchronous, and the callback or
     * null.
     */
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

    /**
     * Functional overloads for cancelGroupAdmin forward to the eight-parameter adapter; the
     * context is explicit only when a map is part of the signature.
     */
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

    /**
     * The adapter creates a Functional_TwowayCallbackArg1UE for CancelGroupAdminResponse and
     * points its completion at __cancelGroupAdmin_completed.
     */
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

    /**
     * Starts cancelGroupAdmin on the wire. Each step inside the try can raise Ice.Exception; abort
     * records it on __result, which is returned regardless.
     */
    private AsyncResult begin_cancelGroupAdmin(CancelGroupAdminRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("cancelGroupAdmin");
        OutgoingAsync __result = getOutgoingAsync("cancelGroupAdmin", __cb);
        try
        {
            __result.prepare("cancelGroupAdmin", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
            // The request struct writes itself; its __write must match the field layout the server
            // reads for cancelGroupAdmin.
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
    public void end_cancelGroupAdmin(CancelGroupAdminResponseHolder respMsg, AsyncResult __iresult) throws KKException
    {
        // end_ for cancelGroupAdmin: check validates the proxy and operation of the result, then
        // __wait blocks until the reply or a failure is in.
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
                    // A user exception other than KKException is reported as UnknownUserException
                    // named after the original's Ice type.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            BasicStream __is = __result.startReadParams();
            // Holder assignment and decoding of CancelGroupAdminResponse; endReadParams must
            // follow the read so the reply encapsulation is fully consumed.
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

    /**
     * Completion routing for cancelGroupAdmin: exceptions go to __cb.exception and stop there; a
     * normal end_ leads to __cb.response with the decoded value.
     */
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

    /**
     * Blocking createGroup using the proxy's default context; CreateGroupResponse arrives in the
     * holder.
     */
    @Override
    public void createGroup(CreateGroupRequest reqMsg, CreateGroupResponseHolder respMsg) throws KKException
    {
        createGroup(reqMsg, respMsg, null, false);
    }

    /**
     * Blocking createGroup with the caller's context map marked explicit.
     */
    @Override
    public void createGroup(CreateGroupRequest reqMsg, CreateGroupResponseHolder respMsg,
                            java.util.Map<String, String> __ctx) throws KKException
    {
        createGroup(reqMsg, respMsg, __ctx, true);
    }

    /**
     * The twoway check runs before begin_createGroup; the begin result is passed straight to
     * end_createGroup, so this call returns only after the reply is decoded or an exception is
     * thrown.
     */
    private void createGroup(CreateGroupRequest reqMsg, CreateGroupResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx) throws KKException
    {
        __checkTwowayOnly("createGroup");
        end_createGroup(respMsg, begin_createGroup(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous createGroup with no callback; the result must be passed to end_createGroup to
     * collect the CreateGroupResponse.
     */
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

    /**
     * Callback forms for createGroup: the Ice.Callback and the typed
     * Callback_GroupMessage_createGroup both become the CallbackBase of the outgoing request.
     */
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
        return begin_createGroup(reqMsg, null, false, false, __cb);
    }
    @Override
    public AsyncResult begin_createGroup(CreateGroupRequest reqMsg, java.util.Map<String, String> __ctx, Callback_GroupMessage_createGroup __cb)
    {
        return begin_createGroup(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Functional createGroup without a context or sent handler; both are passed on as null.
     */
    @Override
    public AsyncResult begin_createGroup(CreateGroupRequest reqMsg, Functional_GenericCallback1<CreateGroupResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_createGroup(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_createGroup(CreateGroupRequest reqMsg, Functional_GenericCallback1<CreateGroupResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_createGroup(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public AsyncResult begin_createGroup(CreateGroupRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<CreateGroupResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_createGroup(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_createGroup(CreateGroupRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<CreateGroupResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_createGroup(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Binds the three handlers and the optional sent handler into one callback whose __completed
     * calls __createGroup_completed.
     */
    private AsyncResult begin_createGroup(CreateGroupRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<CreateGroupResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_createGroup(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<CreateGroupResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(AsyncResult __result)
            {
                GroupMessagePrxHelper.__createGroup_completed(this, __result);
            }
        });
    }

    /**
     * Marshals CreateGroupRequest and invokes createGroup with Normal mode and the default format;
     * failures are stored on the result by abort rather than thrown.
     */
    private AsyncResult begin_createGroup(CreateGroupRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("createGroup");
        OutgoingAsync __result = getOutgoingAsync("createGroup", __cb);
        try
        {
            __result.prepare("createGroup", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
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
    public void end_createGroup(CreateGroupResponseHolder respMsg, AsyncResult __iresult)
        throws KKException
    {
        // Rejects a result that is not a createGroup call on this proxy, then waits for
        // completion.
        OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "createGroup");
        try
        {
            // A false return from __wait means a user exception came back instead of results; the
            // inner try turns it into KKException or UnknownUserException.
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
            // A normal reply is decoded into a newly created CreateGroupResponse held by respMsg.
            respMsg.value = new CreateGroupResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            // Runs after both normal and exceptional completion so the reply buffers are returned
            // for reuse.
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Static completion for createGroup: reads the reply through end_createGroup on the proxy
     * taken from the result and forwards the outcome to the callback.
     */
    public static void __createGroup_completed(TwowayCallbackArg1UE<CreateGroupResponse> __cb, AsyncResult __result)
    {
        GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
        CreateGroupResponseHolder respMsg = new CreateGroupResponseHolder();
        try
        {
            __proxy.end_createGroup(respMsg, __result);
        }
        catch(Ice.UserException e)
        {
            __cb.exception(e);
            return;
        }
        catch(Ice.LocalException e)
        {
            __cb.exception(e);
            return;
        }
        catch(Ice.SystemException e)
        {
            __cb.exception(e);
            return;
        }
        __cb.response(respMsg.value);
    }

    /**
     * createGroup6 sends a CreateGroup6Request but answers with the same CreateGroupResponse type
     * as createGroup, so both operations fill a CreateGroupResponseHolder.
     */
    @Override
    public void createGroup6(CreateGroup6Request reqMsg, CreateGroupResponseHolder respMsg)
        throws KKException
    {
        createGroup6(reqMsg, respMsg, null, false);
    }

    /**
     * Explicit-context blocking createGroup6; the map replaces the proxy's default context for
     * this request.
     */
    @Override
    public void createGroup6(CreateGroup6Request reqMsg, CreateGroupResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        createGroup6(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Blocking createGroup6: twoway check, a synchronous begin with no callback, then
     * end_createGroup6 blocking on that result.
     */
    private void createGroup6(CreateGroup6Request reqMsg, CreateGroupResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly("createGroup6");
        end_createGroup6(respMsg, begin_createGroup6(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Starts createGroup6 and returns the AsyncResult for a later end_createGroup6.
     */
    @Override
    public AsyncResult begin_createGroup6(CreateGroup6Request reqMsg)
    {
        return begin_createGroup6(reqMsg, null, false, false, null);
    }

    @Override
    public AsyncResult begin_createGroup6(CreateGroup6Request reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_createGroup6(reqMsg, __ctx, true, false, null);
    }

    /**
     * Ice.Callback and typed Callback_GroupMessage_createGroup6 forms; the callback is notified
     * when the reply or failure arrives.
     */
    @Override
    public AsyncResult begin_createGroup6(CreateGroup6Request reqMsg, Callback __cb)
    {
        return begin_createGroup6(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_createGroup6(CreateGroup6Request reqMsg, java.util.Map<String, String> __ctx, Callback __cb)
    {
        return begin_createGroup6(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_createGroup6(CreateGroup6Request reqMsg, Callback_GroupMessage_createGroup6 __cb)
    {
        return begin_createGroup6(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_createGroup6(CreateGroup6Request reqMsg, java.util.Map<String, String> __ctx, Callback_GroupMessage_createGroup6 __cb)
    {
        return begin_createGroup6(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Functional createGroup6: the response handler is typed on CreateGroupResponse, matching the
     * reply type this operation shares with createGroup.
     */
    @Override
    public AsyncResult begin_createGroup6(CreateGroup6Request reqMsg, Functional_GenericCallback1<CreateGroupResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_createGroup6(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_createGroup6(CreateGroup6Request reqMsg, Functional_GenericCallback1<CreateGroupResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_createGroup6(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public AsyncResult begin_createGroup6(CreateGroup6Request reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<CreateGroupResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_createGroup6(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_createGroup6(CreateGroup6Request reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<CreateGroupResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_createGroup6(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Adapter for createGroup6 handlers; its __completed calls __createGroup6_completed rather
     * than the createGroup hook, so end_createGroup6 checks the right operation name.
     */
    private AsyncResult begin_createGroup6(CreateGroup6Request reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<CreateGroupResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_createGroup6(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<CreateGroupResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(AsyncResult __result)
            {
                GroupMessagePrxHelper.__createGroup6_completed(this, __result);
            }
        });
    }

    /**
     * Sends createGroup6: the request header names createGroup6, and the CreateGroup6Request is
     * written in the default format.
     */
    private AsyncResult begin_createGroup6(CreateGroup6Request reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("createGroup6");
        OutgoingAsync __result = getOutgoingAsync("createGroup6", __cb);
        try
        {
            __result.prepare("createGroup6", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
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
    public void end_createGroup6(CreateGroupResponseHolder respMsg, AsyncResult __iresult)
        throws KKException
    {
        // check is given createGroup6, so a result from createGroup cannot be completed here even
        // though the reply types match.
        OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "createGroup6");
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
            // Decodes a CreateGroupResponse into the holder, the same reply type that
            // end_createGroup reads.
            respMsg.value = new CreateGroupResponse();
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
     * Completion hook for createGroup6; the holder type is CreateGroupResponseHolder because the
     * reply matches createGroup's.
     */
    public static void __createGroup6_completed(TwowayCallbackArg1UE<CreateGroupResponse> __cb, AsyncResult __result)
    {
        GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
        CreateGroupResponseHolder respMsg = new CreateGroupResponseHolder();
        try
        {
            __proxy.end_createGroup6(respMsg, __result);
        }
        catch(Ice.UserException e)
        {
            __cb.exception(e);
            return;
        }
        catch(Ice.LocalException e)
        {
            __cb.exception(e);
            return;
        }
        catch(Ice.SystemException e)
        {
            __cb.exception(e);
            return;
        }
        __cb.response(respMsg.value);
    }

    /**
     * Blocking createOrModifyGroupForConsole with the default context; the reply lands in a
     * CreateOrModifyGroupForConsoleResponse in respMsg.
     */
    @Override
    public void createOrModifyGroupForConsole(CreateOrModifyGroupForConsoleRequest reqMsg, CreateOrModifyGroupForConsoleResponseHolder respMsg)
        throws KKException
    {
        createOrModifyGroupForConsole(reqMsg, respMsg, null, false);
    }

    /**
     * Same call with a context map that is marked explicit.
     */
    @Override
    public void createOrModifyGroupForConsole(CreateOrModifyGroupForConsoleRequest reqMsg, CreateOrModifyGroupForConsoleResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        createOrModifyGroupForConsole(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Twoway check, synchronous begin without callback, then a blocking
     * end_createOrModifyGroupForConsole on the returned result.
     */
    private void createOrModifyGroupForConsole(CreateOrModifyGroupForConsoleRequest reqMsg, CreateOrModifyGroupForConsoleResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly("createOrModifyGroupForConsole");
        end_createOrModifyGroupForConsole(respMsg, begin_createOrModifyGroupForConsole(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Starts createOrModifyGroupForConsole and returns immediately with the AsyncResult.
     */
    @Override
    public AsyncResult begin_createOrModifyGroupForConsole(CreateOrModifyGroupForConsoleRequest reqMsg)
    {
        return begin_createOrModifyGroupForConsole(reqMsg, null, false, false, null);
    }

    @Override
    public AsyncResult begin_createOrModifyGroupForConsole(CreateOrModifyGroupForConsoleRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_createOrModifyGroupForConsole(reqMsg, __ctx, true, false, null);
    }

    /**
     * Callback forms for createOrModifyGroupForConsole; completion is signalled through the
     * callback, which must call end_ to read the reply.
     */
    @Override
    public AsyncResult begin_createOrModifyGroupForConsole(CreateOrModifyGroupForConsoleRequest reqMsg, Callback __cb)
    {
        return begin_createOrModifyGroupForConsole(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_createOrModifyGroupForConsole(CreateOrModifyGroupForConsoleRequest reqMsg, java.util.Map<String, String> __ctx, Callback __cb)
    {
        return begin_createOrModifyGroupForConsole(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_createOrModifyGroupForConsole(CreateOrModifyGroupForConsoleRequest reqMsg, Callback_GroupMessage_createOrModifyGroupForConsole __cb)
    {
        return begin_createOrModifyGroupForConsole(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_createOrModifyGroupForConsole(CreateOrModifyGroupForConsoleRequest reqMsg, java.util.Map<String, String> __ctx, Callback_GroupMessage_createOrModifyGroupForConsole __cb)
    {
        return begin_createOrModifyGroupForConsole(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Functional forms; a missing context or sent handler is passed on as null.
     */
    @Override
    public AsyncResult begin_createOrModifyGroupForConsole(CreateOrModifyGroupForConsoleRequest reqMsg, Functional_GenericCallback1<CreateOrModifyGroupForConsoleResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_createOrModifyGroupForConsole(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_createOrModifyGroupForConsole(CreateOrModifyGroupForConsoleRequest reqMsg, Functional_GenericCallback1<CreateOrModifyGroupForConsoleResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_createOrModifyGroupForConsole(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public AsyncResult begin_createOrModifyGroupForConsole(CreateOrModifyGroupForConsoleRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<CreateOrModifyGroupForConsoleResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_createOrModifyGroupForConsole(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_createOrModifyGroupForConsole(CreateOrModifyGroupForConsoleRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<CreateOrModifyGroupForConsoleResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_createOrModifyGroupForConsole(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Wraps the handlers so that completion reaches __createOrModifyGroupForConsole_completed.
     */
    private AsyncResult begin_createOrModifyGroupForConsole(CreateOrModifyGroupForConsoleRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<CreateOrModifyGroupForConsoleResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_createOrModifyGroupForConsole(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<CreateOrModifyGroupForConsoleResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(AsyncResult __result)
            {
                GroupMessagePrxHelper.__createOrModifyGroupForConsole_completed(this, __result);
            }
        });
    }

    /**
     * Invokes createOrModifyGroupForConsole: header with Normal mode, request written between
     * startWriteParams and endWriteParams, then invoke.
     */
    private AsyncResult begin_createOrModifyGroupForConsole(CreateOrModifyGroupForConsoleRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("createOrModifyGroupForConsole");
        OutgoingAsync __result = getOutgoingAsync("createOrModifyGroupForConsole", __cb);
        try
        {
            __result.prepare("createOrModifyGroupForConsole", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Errors raised before or during sending are parked on the result and come back out of
            // end_createOrModifyGroupForConsole.
            __result.abort(__ex);
        }
        return __result;
    }

    @Override
    public void end_createOrModifyGroupForConsole(CreateOrModifyGroupForConsoleResponseHolder respMsg, AsyncResult __iresult)
        throws KKException
    {
        // Matches the result to this proxy and operation, then blocks until the reply or a failure
        // is recorded.
        OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "createOrModifyGroupForConsole");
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
                    // Wraps user exceptions other than KKException, since the method signature
                    // declares only KKException.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // Builds the response object, assigns it to the holder and decodes it from the reply.
            respMsg.value = new CreateOrModifyGroupForConsoleResponse();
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
     * Static completion for createOrModifyGroupForConsole; exceptions from end_ go to the matching
     * exception handler, and a normal return sends the response.
     */
    public static void __createOrModifyGroupForConsole_completed(TwowayCallbackArg1UE<CreateOrModifyGroupForConsoleResponse> __cb, AsyncResult __result)
    {
        GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
        CreateOrModifyGroupForConsoleResponseHolder respMsg = new CreateOrModifyGroupForConsoleResponseHolder();
        try
        {
            __proxy.end_createOrModifyGroupForConsole(respMsg, __result);
        }
        catch(Ice.UserException e)
        {
            __cb.exception(e);
            return;
        }
        catch(Ice.LocalException e)
        {
            __cb.exception(e);
            return;
        }
        catch(Ice.SystemException e)
        {
            __cb.exception(e);
            return;
        }
        __cb.response(respMsg.value);
    }
    /**
     * Blocking deleteGroup with the proxy's default context; a DeleteGroupResponse is decoded into
     * respMsg.
     */
    @Override
    public void deleteGroup(DeleteGroupRequest reqMsg, DeleteGroupResponseHolder respMsg)
        throws KKException
    {
        deleteGroup(reqMsg, respMsg, null, false);
    }

    /**
     * deleteGroup with a context map that applies only to this request.
     */
    @Override
    public void deleteGroup(DeleteGroupRequest reqMsg, DeleteGroupResponseHolder respMsg,
                            java.util.Map<String, String> __ctx)
        throws KKException
    {
        deleteGroup(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Twoway check, then begin with synchronous true and a null callback, then end_deleteGroup
     * blocking on the result.
     */
    private void deleteGroup(DeleteGroupRequest reqMsg, DeleteGroupResponseHolder respMsg,
                             java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly("deleteGroup");
        end_deleteGroup(respMsg, begin_deleteGroup(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous deleteGroup returning the AsyncResult to be passed later to end_deleteGroup.
     */
    @Override
    public Ice.AsyncResult begin_deleteGroup(DeleteGroupRequest reqMsg)
    {
        return begin_deleteGroup(reqMsg, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_deleteGroup(DeleteGroupRequest reqMsg,
                                             java.util.Map<String, String> __ctx)
    {
        return begin_deleteGroup(reqMsg, __ctx, true, false, null);
    }

    /**
     * Ice.Callback forms; a null context is treated as not explicit and the map forms as explicit.
     */
    @Override
    public Ice.AsyncResult begin_deleteGroup(DeleteGroupRequest reqMsg, Ice.Callback __cb)
    {
        return begin_deleteGroup(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_deleteGroup(DeleteGroupRequest reqMsg,
                                             java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_deleteGroup(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed Callback_GroupMessage_deleteGroup forms behave like the Ice.Callback ones.
     */
    @Override
    public Ice.AsyncResult begin_deleteGroup(DeleteGroupRequest reqMsg, Callback_GroupMessage_deleteGroup __cb)
    {
        return begin_deleteGroup(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_deleteGroup(DeleteGroupRequest reqMsg,
                                             java.util.Map<String, String> __ctx, Callback_GroupMessage_deleteGroup __cb)
    {
        return begin_deleteGroup(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Functional deleteGroup overloads with final handler parameters; they differ only in whether
     * a context or a sent handler is supplied.
     */
    @Override
    public Ice.AsyncResult begin_deleteGroup(DeleteGroupRequest reqMsg,
                                             final IceInternal.Functional_GenericCallback1<DeleteGroupResponse> __responseCb,
                                             final IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                             final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_deleteGroup(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_deleteGroup(DeleteGroupRequest reqMsg,
                                             final IceInternal.Functional_GenericCallback1<DeleteGroupResponse> __responseCb,
                                             final IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                             final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                             final IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_deleteGroup(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_deleteGroup(DeleteGroupRequest reqMsg,
                                             java.util.Map<String, String> __ctx,
                                             final IceInternal.Functional_GenericCallback1<DeleteGroupResponse> __responseCb,
                                             final IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                             final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_deleteGroup(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_deleteGroup(DeleteGroupRequest reqMsg,
                                             java.util.Map<String, String> __ctx,
                                             final IceInternal.Functional_GenericCallback1<DeleteGroupResponse> __responseCb,
                                             final IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                             final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                             final IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_deleteGroup(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Adapter that packages the deleteGroup handlers and routes completion to
     * __deleteGroup_completed.
     */
    private Ice.AsyncResult begin_deleteGroup(DeleteGroupRequest reqMsg,
                                              java.util.Map<String, String> __ctx,
                                              boolean __explicitCtx,
                                              boolean __synchronous,
                                              final IceInternal.Functional_GenericCallback1<DeleteGroupResponse> __responseCb,
                                              final IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                              final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                              final IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_deleteGroup(reqMsg, __ctx, __explicitCtx, __synchronous,
                                 new IceInternal.Functional_TwowayCallbackArg1UE<DeleteGroupResponse>(__responseCb,
                                                                                                      __userExceptionCb,
                                                                                                      __exceptionCb,
                                                                                                      __sentCb)
                                     {
                                         @Override
                                         public final void __completed(Ice.AsyncResult __result)
                                         {
                                             GroupMessagePrxHelper.__deleteGroup_completed(this, __result);
                                         }
                                     });
    }

    /**
     * Core deleteGroup invocation; the request is marshalled with the default format and sent, and
     * Ice failures are recorded through abort.
     */
    private Ice.AsyncResult begin_deleteGroup(DeleteGroupRequest reqMsg,
                                              java.util.Map<String, String> __ctx,
                                              boolean __explicitCtx,
                                              boolean __synchronous,
                                              IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("deleteGroup");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("deleteGroup", __cb);
        try
        {
            __result.prepare("deleteGroup", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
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
    public void end_deleteGroup(DeleteGroupResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Validates the result against this proxy and deleteGroup before waiting on it.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, "deleteGroup");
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
                    // Building the wrapper in a local before throwing has the same effect as the
                    // one-line throw used in the other end_ methods.
                    Ice.UnknownUserException __uex = new Ice.UnknownUserException(__ex.ice_name(), __ex);
                    throw __uex;
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // A new DeleteGroupResponse is assigned to the holder and decoded from the reply
            // stream.
            respMsg.value = new DeleteGroupResponse();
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
     * Completion for deleteGroup callbacks: end_deleteGroup fills a local holder, and its value is
     * delivered only after a normal return.
     */
    public static void __deleteGroup_completed(Ice.TwowayCallbackArg1UE<DeleteGroupResponse> __cb, Ice.AsyncResult __result)
    {
        GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
        DeleteGroupResponseHolder respMsg = new DeleteGroupResponseHolder();
        try
        {
            __proxy.end_deleteGroup(respMsg, __result);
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
     * Blocking deleteGroupMember with the default context; fills respMsg with
     * DeleteGroupMemberResponse.
     */
    @Override
    public void deleteGroupMember(DeleteGroupMemberRequest reqMsg, DeleteGroupMemberResponseHolder respMsg)
        throws KKException
    {
        deleteGroupMember(reqMsg, respMsg, null, false);
    }

    /**
     * Blocking deleteGroupMember with an explicit context map.
     */
    @Override
    public void deleteGroupMember(DeleteGroupMemberRequest reqMsg, DeleteGroupMemberResponseHolder respMsg,
                                  java.util.Map<String, String> __ctx)
        throws KKException
    {
        deleteGroupMember(reqMsg, respMsg, __ctx, true);
    }

    /**
     * The blocking path checks for twoway, starts the call synchronously with no callback and
     * waits in end_deleteGroupMember.
     */
    private void deleteGroupMember(DeleteGroupMemberRequest reqMsg, DeleteGroupMemberResponseHolder respMsg,
                                   java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly("deleteGroupMember");
        end_deleteGroupMember(respMsg, begin_deleteGroupMember(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Starts deleteGroupMember without a callback; the caller finishes it with
     * end_deleteGroupMember.
     */
    @Override
    public Ice.AsyncResult begin_deleteGroupMember(DeleteGroupMemberRequest reqMsg)
    {
        return begin_deleteGroupMember(reqMsg, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_deleteGroupMember(DeleteGroupMemberRequest reqMsg,
                                                   java.util.Map<String, String> __ctx)
    {
        return begin_deleteGroupMember(reqMsg, __ctx, true, false, null);
    }

    /**
     * Callback forms; the callback object is stored on the outgoing request and told when it
     * completes.
     */
    @Override
    public Ice.AsyncResult begin_deleteGroupMember(DeleteGroupMemberRequest reqMsg, Ice.Callback __cb)
    {
        return begin_deleteGroupMember(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_deleteGroupMember(DeleteGroupMemberRequest reqMsg,
                                                   java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_deleteGroupMember(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_deleteGroupMember(DeleteGroupMemberRequest reqMsg,
                                                   Callback_GroupMessage_deleteGroupMember __cb)
    {
        return begin_deleteGroupMember(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_deleteGroupMember(DeleteGroupMemberRequest reqMsg,
                                                   java.util.Map<String, String> __ctx, Callback_GroupMessage_deleteGroupMember __cb)
    {
        return begin_deleteGroupMember(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Functional forms for deleteGroupMember; overloads without a sent handler pass null.
     */
    @Override
    public Ice.AsyncResult begin_deleteGroupMember(DeleteGroupMemberRequest reqMsg,
                                                   final IceInternal.Functional_GenericCallback1<DeleteGroupMemberResponse> __responseCb,
                                                   final IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                   final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_deleteGroupMember(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_deleteGroupMember(DeleteGroupMemberRequest reqMsg,
                                                   final IceInternal.Functional_GenericCallback1<DeleteGroupMemberResponse> __responseCb,
                                                   final IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                   final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                   final IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_deleteGroupMember(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_deleteGroupMember(DeleteGroupMemberRequest reqMsg,
                                                   java.util.Map<String, String> __ctx,
                                                   final IceInternal.Functional_GenericCallback1<DeleteGroupMemberResponse> __responseCb,
                                                   final IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                   final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_deleteGroupMember(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_deleteGroupMember(DeleteGroupMemberRequest reqMsg,
                                                   java.util.Map<String, String> __ctx,
                                                   final IceInternal.Functional_GenericCallback1<DeleteGroupMemberResponse> __responseCb,
                                                   final IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                   final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                   final IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_deleteGroupMember(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Creates the functional callback whose __completed calls __deleteGroupMember_completed.
     */
    private Ice.AsyncResult begin_deleteGroupMember(DeleteGroupMemberRequest reqMsg,
                                                    java.util.Map<String, String> __ctx,
                                                    boolean __explicitCtx,
                                                    boolean __synchronous,
                                                    final IceInternal.Functional_GenericCallback1<DeleteGroupMemberResponse> __responseCb,
                                                    final IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                    final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                    final IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_deleteGroupMember(reqMsg, __ctx, __explicitCtx, __synchronous,
                                       new IceInternal.Functional_TwowayCallbackArg1UE<DeleteGroupMemberResponse>(__responseCb,
                                                                                                                  __userExceptionCb,
                                                                                                                  __exceptionCb,
                                                                                                                  __sentCb)
                                           {
                                               @Override
                                               public final void __completed(Ice.AsyncResult __result)
                                               {
                                                   GroupMessagePrxHelper.__deleteGroupMember_completed(this, __result);
                                               }
                                           });
    }

    /**
     * Sends deleteGroupMember: prepare, write the DeleteGroupMemberRequest, close the parameters,
     * invoke; a failure is stored by abort.
     */
    private Ice.AsyncResult begin_deleteGroupMember(DeleteGroupMemberRequest reqMsg,
                                                    java.util.Map<String, String> __ctx,
                                                    boolean __explicitCtx,
                                                    boolean __synchronous,
                                                    IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("deleteGroupMember");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("deleteGroupMember", __cb);
        try
        {
            __result.prepare("deleteGroupMember", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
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
    public void end_deleteGroupMember(DeleteGroupMemberResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Confirms the result belongs to deleteGroupMember on this proxy, then blocks in __wait.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, "deleteGroupMember");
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
                    // Any user exception other than KKException is rethrown as
                    // UnknownUserException carrying the original.
                    Ice.UnknownUserException __uex = new Ice.UnknownUserException(__ex.ice_name(), __ex);
                    throw __uex;
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // Decoding of DeleteGroupMemberResponse into the caller's holder.
            respMsg.value = new DeleteGroupMemberResponse();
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
     * Static completion hook for deleteGroupMember, splitting the outcome into exception or
     * response delivery.
     */
    public static void __deleteGroupMember_completed(Ice.TwowayCallbackArg1UE<DeleteGroupMemberResponse> __cb, Ice.AsyncResult __result)
    {
        GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
        DeleteGroupMemberResponseHolder respMsg = new DeleteGroupMemberResponseHolder();
        try
        {
            __proxy.end_deleteGroupMember(respMsg, __result);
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
     * Blocking denyApply with the default context; respMsg gets the DenyApplyResponse.
     */
    @Override
    public void denyApply(DenyApplyRequest reqMsg, DenyApplyResponseHolder respMsg)
        throws KKException
    {
        denyApply(reqMsg, respMsg, null, false);
    }

    /**
     * denyApply with an explicit per-call context.
     */
    @Override
    public void denyApply(DenyApplyRequest reqMsg, DenyApplyResponseHolder respMsg,
                          java.util.Map<String, String> __ctx)
        throws KKException
    {
        denyApply(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Runs the twoway check, starts denyApply synchronously, and completes it with end_denyApply
     * on the same thread.
     */
    private void denyApply(DenyApplyRequest reqMsg, DenyApplyResponseHolder respMsg,
                           java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly("denyApply");
        end_denyApply(respMsg, begin_denyApply(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous denyApply; no callback is attached, so end_denyApply must be called to observe
     * the result.
     */
    @Override
    public Ice.AsyncResult begin_denyApply(DenyApplyRequest reqMsg)
    {
        return begin_denyApply(reqMsg, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_denyApply(DenyApplyRequest reqMsg,
                                           java.util.Map<String, String> __ctx)
    {
        return begin_denyApply(reqMsg, __ctx, true, false, null);
    }

    /**
     * Ice.Callback and typed callback forms for denyApply forward their callback to the core
     * begin_.
     */
    @Override
    public Ice.AsyncResult begin_denyApply(DenyApplyRequest reqMsg, Ice.Callback __cb)
    {
        return begin_denyApply(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_denyApply(DenyApplyRequest reqMsg,
                                           java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_denyApply(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_denyApply(DenyApplyRequest reqMsg, Callback_GroupMessage_denyApply __cb)
    {
        return begin_denyApply(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_denyApply(DenyApplyRequest reqMsg,
                                           java.util.Map<String, String> __ctx, Callback_GroupMessage_denyApply __cb)
    {
        return begin_denyApply(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Functional denyApply forms, from handlers only up to context plus sent handler.
     */
    @Override
    public Ice.AsyncResult begin_denyApply(DenyApplyRequest reqMsg,
                                           final IceInternal.Functional_GenericCallback1<DenyApplyResponse> __responseCb,
                                           final IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                           final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_denyApply(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_denyApply(DenyApplyRequest reqMsg,
                                           final IceInternal.Functional_GenericCallback1<DenyApplyResponse> __responseCb,
                                           final IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                           final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                           final IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_denyApply(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_denyApply(DenyApplyRequest reqMsg,
                                           java.util.Map<String, String> __ctx,
                                           final IceInternal.Functional_GenericCallback1<DenyApplyResponse> __responseCb,
                                           final IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                           final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_denyApply(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_denyApply(DenyApplyRequest reqMsg,
                                           java.util.Map<String, String> __ctx,
                                           final IceInternal.Functional_GenericCallback1<DenyApplyResponse> __responseCb,
                                           final IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                           final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                           final IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_denyApply(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Adapter whose __completed calls __denyApply_completed with itself and the result.
     */
    private Ice.AsyncResult begin_denyApply(DenyApplyRequest reqMsg,
                                            java.util.Map<String, String> __ctx,
                                            boolean __explicitCtx,
                                            boolean __synchronous,
                                            final IceInternal.Functional_GenericCallback1<DenyApplyResponse> __responseCb,
                                            final IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                            final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                            final IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_denyApply(reqMsg, __ctx, __explicitCtx, __synchronous,
                               new IceInternal.Functional_TwowayCallbackArg1UE<DenyApplyResponse>(__responseCb,
                                                                                                  __userExceptionCb,
                                                                                                  __exceptionCb,
                                                                                                  __sentCb)
                                   {
                                       @Override
                                       public final void __completed(Ice.AsyncResult __result)
                                       {
                                           GroupMessagePrxHelper.__denyApply_completed(this, __result);
                                       }
                                   });
    }

    /**
     * Core denyApply invocation; Normal mode, default format, and abort on an Ice failure.
     */
    private Ice.AsyncResult begin_denyApply(DenyApplyRequest reqMsg,
                                            java.util.Map<String, String> __ctx,
                                            boolean __explicitCtx,
                                            boolean __synchronous,
                                            IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("denyApply");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("denyApply", __cb);
        try
        {
            __result.prepare("denyApply", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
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
    public void end_denyApply(DenyApplyResponseHolder respMsg, AsyncResult __iresult)
        throws KKException
    {
        // Ties the result to denyApply on this proxy, then waits for the invocation to finish.
        OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "denyApply");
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
                    // Wraps an undeclared user exception so that end_denyApply throws only
                    // KKException or Ice runtime exceptions.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // Reply decoding: a new DenyApplyResponse in the holder, read between startReadParams
            // and endReadParams.
            respMsg.value = new DenyApplyResponse();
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
     * Completion for denyApply callbacks; the proxy is read from the result, not captured by the
     * callback.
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
        __cb.response(respMsg.value);
    }

    /**
     * Blocking getGroupInfo with the default context; the GetGroupInfoResponse is left in
     * respMsg.value.
     */
    @Override
    public void getGroupInfo(GetGroupInfoRequest reqMsg, GetGroupInfoResponseHolder respMsg)
        throws KKException
    {
        getGroupInfo(reqMsg, respMsg, null, false);
    }

    /**
     * getGroupInfo with a context that overrides the proxy default for this request.
     */
    @Override
    public void getGroupInfo(GetGroupInfoRequest reqMsg, GetGroupInfoResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        getGroupInfo(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Twoway check first, then a synchronous begin and a blocking end_getGroupInfo on that result.
     */
    private void getGroupInfo(GetGroupInfoRequest reqMsg, GetGroupInfoResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {        
        __checkTwowayOnly("getGroupInfo");
        end_getGroupInfo(respMsg, begin_getGroupInfo(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Starts getGroupInfo and returns the AsyncResult that end_getGroupInfo takes.
     */
    @Override
    public AsyncResult begin_getGroupInfo(GetGroupInfoRequest reqMsg)
    {
        return begin_getGroupInfo(reqMsg, null, false, false, null);
    }

    @Override
    public AsyncResult begin_getGroupInfo(GetGroupInfoRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_getGroupInfo(reqMsg, __ctx, true, false, null);
    }

    /**
     * Callback forms for getGroupInfo; the callback is notified on completion and must call
     * end_getGroupInfo.
     */
    @Override
    public AsyncResult begin_getGroupInfo(GetGroupInfoRequest reqMsg, Ice.Callback __cb)
    {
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

    /**
     * Functional getGroupInfo forms; the response handler receives GetGroupInfoResponse.
     */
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

    /**
     * Wraps the handlers into a callback that completes through __getGroupInfo_completed.
     */
    private AsyncResult begin_getGroupInfo(GetGroupInfoRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<GetGroupInfoResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getGroupInfo(reqMsg, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<GetGroupInfoResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    GroupMessagePrxHelper.__getGroupInfo_completed(this, __result);
                }
            });
    }

    /**
     * Marshals GetGroupInfoRequest and invokes getGroupInfo; Ice failures are recorded on the
     * result rather than thrown.
     */
    private AsyncResult begin_getGroupInfo(GetGroupInfoRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("getGroupInfo");
        OutgoingAsync __result = getOutgoingAsync("getGroupInfo", __cb);
        try
        {
            __result.prepare("getGroupInfo", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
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
    public void end_getGroupInfo(GetGroupInfoResponseHolder respMsg, AsyncResult __iresult)
        throws KKException
    {
        // Checks the result against getGroupInfo and this proxy, then blocks until the reply is
        // in.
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
                    // Wraps user exceptions other than KKException into UnknownUserException with
                    // the Ice type name.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // Creates and decodes the GetGroupInfoResponse held by respMsg.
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
     * Static completion for getGroupInfo: exception handlers on failure, response handler on
     * success.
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

    /**
     * Blocking getGroupInfo6 with the default context; it has its own request and response types,
     * GetGroupInfo6Request and GetGroupInfo6Response.
     */
    @Override
    public void getGroupInfo6(GetGroupInfo6Request reqMsg, GetGroupInfo6ResponseHolder respMsg)
        throws KKException
    {
        getGroupInfo6(reqMsg, respMsg, null, false);
    }

    /**
     * getGroupInfo6 with an explicit context map.
     */
    @Override
    public void getGroupInfo6(GetGroupInfo6Request reqMsg, GetGroupInfo6ResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        getGroupInfo6(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Blocking getGroupInfo6: twoway check, synchronous begin with no callback, then
     * end_getGroupInfo6.
     */
    private void getGroupInfo6(GetGroupInfo6Request reqMsg, GetGroupInfo6ResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {        
        __checkTwowayOnly("getGroupInfo6");
        end_getGroupInfo6(respMsg, begin_getGroupInfo6(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous getGroupInfo6 without a callback.
     */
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

    /**
     * Callback forms forward the callback unchanged to the core begin_.
     */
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

    /**
     * Functional getGroupInfo6 forms with handlers typed on GetGroupInfo6Response.
     */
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

    /**
     * Adapter object whose __completed calls __getGroupInfo6_completed.
     */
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

    /**
     * Sends getGroupInfo6 with Normal mode; the request struct writes itself onto the parameter
     * stream.
     */
    private AsyncResult begin_getGroupInfo6(GetGroupInfo6Request reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("getGroupInfo6");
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
            __result.abort(__ex);
        }
        return __result;
    }

    @Override
    public void end_getGroupInfo6(GetGroupInfo6ResponseHolder respMsg, AsyncResult __iresult)
        throws KKException
    {
        // Checks the result is for getGroupInfo6 on this proxy and waits on it.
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
                    // Undeclared user exceptions become UnknownUserException with the original as
                    // the cause.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // Decodes GetGroupInfo6Response into the holder after a normal reply.
            respMsg.value = new GetGroupInfo6Response();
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
     * Completion hook for getGroupInfo6 functional callbacks.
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

    /**
     * Blocking getGroupInfoByBiz with the default context; respMsg receives
     * GetGroupInfoByBizResponse.
     */
    @Override
    public void getGroupInfoByBiz(GetGroupInfoByBizRequest reqMsg, GetGroupInfoByBizResponseHolder respMsg)
        throws KKException
    {
        getGroupInfoByBiz(reqMsg, respMsg, null, false);
    }

    /**
     * getGroupInfoByBiz with a per-call explicit context.
     */
    @Override
    public void getGroupInfoByBiz(GetGroupInfoByBizRequest reqMsg, GetGroupInfoByBizResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        getGroupInfoByBiz(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Blocking body: twoway check, synchronous begin, then end_getGroupInfoByBiz waiting on the
     * result.
     */
    private void getGroupInfoByBiz(GetGroupInfoByBizRequest reqMsg, GetGroupInfoByBizResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {        
        __checkTwowayOnly("getGroupInfoByBiz");
        end_getGroupInfoByBiz(respMsg, begin_getGroupInfoByBiz(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Starts getGroupInfoByBiz and hands back the AsyncResult.
     */
    @Override
    public AsyncResult begin_getGroupInfoByBiz(GetGroupInfoByBizRequest reqMsg)
    {
        return begin_getGroupInfoByBiz(reqMsg, null, false, false, null);
    }

    @Override
    public AsyncResult begin_getGroupInfoByBiz(GetGroupInfoByBizRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_getGroupInfoByBiz(reqMsg, __ctx, true, false, null);
    }

    /**
     * Callback-based getGroupInfoByBiz forms; completion reaches the callback, which reads the
     * reply with end_getGroupInfoByBiz.
     */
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

    /**
     * Functional forms; handlers not supplied are passed on as null.
     */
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
    @Override
    public AsyncResult begin_getGroupInfoByBiz(GetGroupInfoByBizRequest reqMsg, java.util.Map<String, String> __ctx, final Functional_GenericCallback1<GetGroupInfoByBizResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb)
    {
        return begin_getGroupInfoByBiz(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Adapter that forwards the final handler parameters into a callback completed by
     * __getGroupInfoByBiz_completed.
     */
    private AsyncResult begin_getGroupInfoByBiz(GetGroupInfoByBizRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, final Functional_GenericCallback1<GetGroupInfoByBizResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb)
    {
        return begin_getGroupInfoByBiz(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<GetGroupInfoByBizResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                @Override
                public final void __completed(AsyncResult __result)
                {
                    GroupMessagePrxHelper.__getGroupInfoByBiz_completed(this, __result);
                }
            });
    }

    /**
     * Core getGroupInfoByBiz invocation; the annotation only silences deprecation warnings and
     * does not change behaviour.
     */
    @SuppressWarnings("deprecation")
    private AsyncResult begin_getGroupInfoByBiz(GetGroupInfoByBizRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("getGroupInfoByBiz");
        OutgoingAsync __result = getOutgoingAsync("getGroupInfoByBiz", __cb);
        try
        {
            __result.prepare("getGroupInfoByBiz", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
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
    public void end_getGroupInfoByBiz(GetGroupInfoByBizResponseHolder respMsg, AsyncResult __iresult) throws KKException
    {
        // Verifies the result belongs to getGroupInfoByBiz before waiting.
        OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "getGroupInfoByBiz");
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
                    // Other user exceptions are reported wrapped, as the method declares only
                    // KKException.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            BasicStream __is = __result.startReadParams();
            // A new GetGroupInfoByBizResponse is placed in the holder and decoded.
            respMsg.value = new GetGroupInfoByBizResponse();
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
     * Static completion for getGroupInfoByBiz, routing the end_ outcome to the callback.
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

    /**
     * Blocking getGroupMember with the default context; returns its result through respMsg as
     * GetGroupMemberResponse.
     */
    @Override
    public void getGroupMember(GetGroupMemberRequest reqMsg, GetGroupMemberResponseHolder respMsg) throws KKException
    {
        getGroupMember(reqMsg, respMsg, null, false);
    }

    /**
     * getGroupMember with a context map marked explicit.
     */
    @Override
    public void getGroupMember(GetGroupMemberRequest reqMsg, GetGroupMemberResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException
    {
        getGroupMember(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Blocking body with warnings suppressed: twoway check, synchronous begin, then
     * end_getGroupMember.
     */
    @SuppressWarnings("deprecation")
    private void getGroupMember(GetGroupMemberRequest reqMsg, GetGroupMemberResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx) throws KKException
    {
        __checkTwowayOnly("getGroupMember");
        end_getGroupMember(respMsg, begin_getGroupMember(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous getGroupMember with no callback attached.
     */
    @Override
    public AsyncResult begin_getGroupMember(GetGroupMemberRequest reqMsg)
    {
        return begin_getGroupMember(reqMsg, null, false, false, null);
    }

    @Override
    public AsyncResult begin_getGroupMember(GetGroupMemberRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_getGroupMember(reqMsg, __ctx, true, false, null);
    }

    /**
     * Callback-based getGroupMember forms.
     */
    @Override
    public AsyncResult begin_getGroupMember(GetGroupMemberRequest reqMsg, Callback __cb)
    {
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

    /**
     * Functional getGroupMember forms, from three handlers up to context plus sent handler.
     */
    @Override
    public AsyncResult begin_getGroupMember(GetGroupMemberRequest reqMsg, final Functional_GenericCallback1<GetGroupMemberResponse> __responseCb, final Functional_GenericCallback1<Ice.UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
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

    /**
     * Builds the callback whose completion runs __getGroupMember_completed.
     */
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
     * Marshals GetGroupMemberRequest and invokes getGroupMember; a failure goes through abort.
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
        // Checks that the result matches getGroupMember on this proxy, then waits.
        OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "getGroupMember");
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
                    // Wraps user exceptions that are not KKException.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            BasicStream __is = __result.startReadParams();
            // Decodes GetGroupMemberResponse into the caller's holder.
            respMsg.value = new GetGroupMemberResponse();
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
     * Static completion for getGroupMember callbacks.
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

    /**
     * Blocking getGroupMessagePage with the default context; GetGroupMessagePageResponse goes to
     * respMsg.
     */
    @Override
    public void getGroupMessagePage(GetGroupMessagePageRequest reqMsg, GetGroupMessagePageResponseHolder respMsg) throws KKException
    {
        getGroupMessagePage(reqMsg, respMsg, null, false);
    }

    /**
     * getGroupMessagePage with an explicit context.
     */
    @Override
    public void getGroupMessagePage(GetGroupMessagePageRequest reqMsg, GetGroupMessagePageResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException
    {
        getGroupMessagePage(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Twoway check, synchronous begin with no callback, then end_getGroupMessagePage blocks on the
     * result.
     */
    @SuppressWarnings("deprecation")
    private void getGroupMessagePage(GetGroupMessagePageRequest reqMsg, GetGroupMessagePageResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx) throws KKException
    {
        __checkTwowayOnly("getGroupMessagePage");
        end_getGroupMessagePage(respMsg, begin_getGroupMessagePage(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Starts getGroupMessagePage without a callback.
     */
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

    /**
     * Callback forms for getGroupMessagePage.
     */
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

    /**
     * Functional forms; the response handler is typed on GetGroupMessagePageResponse.
     */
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

    /**
     * Adapter whose __completed calls __getGroupMessagePage_completed.
     */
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

    /**
     * Sends getGroupMessagePage with Normal mode and the request struct written in the default
     * format.
     */
    @SuppressWarnings("deprecation")
    private AsyncResult begin_getGroupMessagePage(GetGroupMessagePageRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb)
    {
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
            __result.abort(__ex);
        }
        return __result;
    }

    @Override
    public void end_getGroupMessagePage(GetGroupMessagePageResponseHolder respMsg, AsyncResult __iresult) throws KKException
    {
        // Validates the result against getGroupMessagePage and this proxy, then waits.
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
                    // Wraps undeclared user exceptions from the server.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            BasicStream __is = __result.startReadParams();
            // A new GetGroupMessagePageResponse is assigned and decoded.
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
     * Completion routing for getGroupMessagePage.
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

    /**
     * Blocking getGroupPerson with the default context; respMsg receives GetGroupPersonResponse.
     */
    @Override
    public void getGroupPerson(GetGroupPersonRequest reqMsg, GetGroupPersonResponseHolder respMsg) throws KKException
    {
        getGroupPerson(reqMsg, respMsg, null, false);
    }

    /**
     * getGroupPerson with an explicit context.
     */
    @Override
    public void getGroupPerson(GetGroupPersonRequest reqMsg, GetGroupPersonResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException
    {
        getGroupPerson(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Twoway check, then begin_getGroupPerson with synchronous true, then end_getGroupPerson on
     * the same result.
     */
    @SuppressWarnings("deprecation")
    private void getGroupPerson(GetGroupPersonRequest reqMsg, GetGroupPersonResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx) throws KKException
    {
        __checkTwowayOnly("getGroupPerson");
        end_getGroupPerson(respMsg, begin_getGroupPerson(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous getGroupPerson without a callback.
     */
    @Override
    public AsyncResult begin_getGroupPerson(GetGroupPersonRequest reqMsg)
    {
        return begin_getGroupPerson(reqMsg, null, false, false, null);
    }

    @Override
    public AsyncResult begin_getGroupPerson(GetGroupPersonRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_getGroupPerson(reqMsg, __ctx, true, false, null);
    }

    /**
     * Ice.Callback forms for getGroupPerson.
     */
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

 /**
  * Typed callback with a context; like the other overloads, it marks the context explicit.
  */
 public AsyncResult begin_getGroupPerson(GetGroupPersonRequest reqMsg, java.util.Map<String, String> __ctx, Callback_GroupMessage_getGroupPerson __cb)
 {
 return begin_getGroupPerson(reqMsg, __ctx, true, false, __cb);
 }

 /**
  * Functional getGroupPerson without a context; __ueCb is the user exception handler and reaches
  * the adapter unchanged.
  */
 public AsyncResult begin_getGroupPerson(GetGroupPersonRequest reqMsg, Functional_GenericCallback1<GetGroupPersonResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
 {
 return begin_getGroupPerson(reqMsg, null, false, false, __responseCb, __ueCb, __exceptionCb, null);
 }

 public AsyncResult begin_getGroupPerson(GetGroupPersonRequest reqMsg, Functional_GenericCallback1<GetGroupPersonResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
 {
 return begin_getGroupPerson(reqMsg, null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
 }

 public AsyncResult begin_getGroupPerson(GetGroupPersonRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetGroupPersonResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
 {
 return begin_getGroupPerson(reqMsg, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, null);
 }

 public AsyncResult begin_getGroupPerson(GetGroupPersonRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetGroupPersonResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
 {
 return begin_getGroupPerson(reqMsg, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
 }

 /**
  * Adapter whose __completed calls __getGroupPerson_completed.
  */
 private AsyncResult begin_getGroupPerson(GetGroupPersonRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<GetGroupPersonResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
 {
 return begin_getGroupPerson(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<GetGroupPersonResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb)
 {
 public final void __completed(Ice.AsyncResult __result)
 {
 GroupMessagePrxHelper.__getGroupPerson_completed(this, __result);
 }
 });
 }

 /**
  * Core getGroupPerson invocation: header, parameters in the default format, invoke, and abort on
  * an Ice failure.
  */
 private AsyncResult begin_getGroupPerson(GetGroupPersonRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb)
 {
 __checkAsyncTwowayOnly("getGroupPerson");
 OutgoingAsync __result = getOutgoingAsync("getGroupPerson", __cb);
 try
 {
 __result.prepare("getGroupPerson", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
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

 public void end_getGroupPerson(GetGroupPersonResponseHolder respMsg, AsyncResult __iresult) throws KKException
 {
 // Ties the result to getGroupPerson on this proxy and waits.
 OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "getGroupPerson");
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
 // Wraps user exceptions other than KKException.
 throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
 }
 }
 IceInternal.BasicStream __is = __result.startReadParams();
 // Decodes GetGroupPersonResponse into the holder.
 respMsg.value = new GetGroupPersonResponse();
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
  * Static completion for getGroupPerson.
  */
 public static void __getGroupPerson_completed(Ice.TwowayCallbackArg1UE<GetGroupPersonResponse> __cb, Ice.AsyncResult __result)
 {
 GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
 GetGroupPersonResponseHolder respMsg = new GetGroupPersonResponseHolder();
 try
 {
 __proxy.end_getGroupPerson(respMsg, __result);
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
  * Blocking getGroupUser with the default context; fills respMsg with GetGroupUserResponse.
  */
 public void getGroupUser(GetGroupUserRequest reqMsg, GetGroupUserResponseHolder respMsg) throws KKException
 {getGroupUser(reqMsg, respMsg, null, false);
 }

 /**
  * getGroupUser with an explicit context map.
  */
 public void getGroupUser(GetGroupUserRequest reqMsg, GetGroupUserResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException
 {getGroupUser(reqMsg, respMsg, __ctx, true);
 }

 /**
  * Runs the twoway check before the synchronous begin; end_getGroupUser then blocks on the
  * returned result.
  */
 private void getGroupUser(GetGroupUserRequest reqMsg, GetGroupUserResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx) throws KKException
 {__checkTwowayOnly("getGroupUser");
 
 end_getGroupUser(respMsg, begin_getGroupUser(reqMsg, __ctx, __explicitCtx, true, null));
 }

 /**
  * Starts getGroupUser without a callback.
  */
 public AsyncResult begin_getGroupUser(GetGroupUserRequest reqMsg)
 {
 return begin_getGroupUser(reqMsg, null, false, false, null);
 }

 public AsyncResult begin_getGroupUser(GetGroupUserRequest reqMsg, java.util.Map<String, String> __ctx)
 {
 return begin_getGroupUser(reqMsg, __ctx, true, false, null);
 }

 /**
  * Typed callback forms for getGroupUser; they sit before the Ice.Callback forms here, but both
  * reach the same core begin_.
  */
 public AsyncResult begin_getGroupUser(GetGroupUserRequest reqMsg, Callback_GroupMessage_getGroupUser __cb)
 {
 return begin_getGroupUser(reqMsg, null, false, false, __cb);
 }

 public AsyncResult begin_getGroupUser(GetGroupUserRequest reqMsg, java.util.Map<String, String> __ctx, Callback_GroupMessage_getGroupUser __cb)
 {
 return begin_getGroupUser(reqMsg, __ctx, true, false, __cb);
 }

 /**
  * Ice.Callback forms, with the callback parameter named __del.
  */
 public AsyncResult begin_getGroupUser(GetGroupUserRequest reqMsg, Ice.Callback __del)
 {
 return begin_getGroupUser(reqMsg, null, false, false, __del);
 }

 public AsyncResult begin_getGroupUser(GetGroupUserRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __del)
 {
 return begin_getGroupUser(reqMsg, __ctx, true, false, __del);
 }

 /**
  * Functional getGroupUser forms; missing context and sent handler are passed as null.
  */
 public AsyncResult begin_getGroupUser(GetGroupUserRequest reqMsg, Functional_GenericCallback1<GetGroupUserResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
 {
 return begin_getGroupUser(reqMsg, null, false, false, __responseCb, __ueCb, __exceptionCb, null);
 }

 public AsyncResult begin_getGroupUser(GetGroupUserRequest reqMsg, Functional_GenericCallback1<GetGroupUserResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
 {
 return begin_getGroupUser(reqMsg, null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
 }

 public AsyncResult begin_getGroupUser(GetGroupUserRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetGroupUserResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
 {
 return begin_getGroupUser(reqMsg, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, null);
 }

 public AsyncResult begin_getGroupUser(GetGroupUserRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetGroupUserResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
 {
 return begin_getGroupUser(reqMsg, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
 }

 /**
  * Adapter whose __completed calls __getGroupUser_completed.
  */
 private AsyncResult begin_getGroupUser(GetGroupUserRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<GetGroupUserResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
 {
 return begin_getGroupUser(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<GetGroupUserResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb)
 {
 public final void __completed(Ice.AsyncResult __result)
 {
 GroupMessagePrxHelper.__getGroupUser_completed(this, __result);
 }
 });
 }

 /**
  * Sends getGroupUser: Normal mode, request struct in the default format, then invoke.
  */
 private AsyncResult begin_getGroupUser(GetGroupUserRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb)
 {
 __checkAsyncTwowayOnly("getGroupUser");
 OutgoingAsync __result = getOutgoingAsync("getGroupUser", __cb);
 try
 {
 __result.prepare("getGroupUser", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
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

 public void end_getGroupUser(GetGroupUserResponseHolder respMsg, AsyncResult __iresult) throws KKException
 {
 // Checks the result against getGroupUser on this proxy before waiting.
 OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "getGroupUser");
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
 // Wraps undeclared user exceptions as UnknownUserException.
 throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
 }
 }
 IceInternal.BasicStream __is = __result.startReadParams();
 // Decodes GetGroupUserResponse into the caller's holder.
 respMsg.value = new GetGroupUserResponse();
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
  * Static completion for getGroupUser callbacks.
  */
 public static void __getGroupUser_completed(Ice.TwowayCallbackArg1UE<GetGroupUserResponse> __cb, Ice.AsyncResult __result)
 {
 GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
 GetGroupUserResponseHolder respMsg = new GetGroupUserResponseHolder();
 try
 {
 __proxy.end_getGroupUser(respMsg, __result);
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

 //获取群聊天记录
 public void getHistoryMessage(GetGroupMessageRequest reqMsg, GetGroupMessageResponseHolder respMsg) throws KKException
 {getHistoryMessage(reqMsg, respMsg, null, false);
 }

 /**
  * getHistoryMessage with an explicit context. Its request and response types are
  * GetGroupMessageRequest and GetGroupMessageResponse, while the wire operation is named
  * getHistoryMessage.
  */
 public void getHistoryMessage(GetGroupMessageRequest reqMsg, GetGroupMessageResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException
 {getHistoryMessage(reqMsg, respMsg, __ctx, true);
 }

 /**
  * Blocking body: twoway check, synchronous begin, then end_getHistoryMessage filling respMsg.
  */
 private void getHistoryMessage(GetGroupMessageRequest reqMsg, GetGroupMessageResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx) throws KKException
 {__checkTwowayOnly("getHistoryMessage");
 
 end_getHistoryMessage(respMsg, begin_getHistoryMessage(reqMsg, __ctx, __explicitCtx, true, null));
 }

 /**
  * Asynchronous getHistoryMessage with no callback.
  */
 public AsyncResult begin_getHistoryMessage(GetGroupMessageRequest reqMsg)
 {
 return begin_getHistoryMessage(reqMsg, null, false, false, null);
 }

 public AsyncResult begin_getHistoryMessage(GetGroupMessageRequest reqMsg, java.util.Map<String, String> __ctx)
 {
 return begin_getHistoryMessage(reqMsg, __ctx, true, false, null);
 }

 /**
  * Typed callback forms, Callback_GroupMessage_getHistoryMessage, forwarded as CallbackBase.
  */
 public AsyncResult begin_getHistoryMessage(GetGroupMessageRequest reqMsg, Callback_GroupMessage_getHistoryMessage __cb)
 {
 return begin_getHistoryMessage(reqMsg, null, false, false, __cb);
 }

 public AsyncResult begin_getHistoryMessage(GetGroupMessageRequest reqMsg, java.util.Map<String, String> __ctx, Callback_GroupMessage_getHistoryMessage __cb)
 {
 return begin_getHistoryMessage(reqMsg, __ctx, true, false, __cb);
 }

 /**
  * Ice.Callback forms for getHistoryMessage.
  */
 public AsyncResult begin_getHistoryMessage(GetGroupMessageRequest reqMsg, Ice.Callback __del)
 {
 return begin_getHistoryMessage(reqMsg, null, false, false, __del);
 }

 public AsyncResult begin_getHistoryMessage(GetGroupMessageRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __del)
 {
 return begin_getHistoryMessage(reqMsg, __ctx, true, false, __del);
 }

 /**
  * Functional forms; the response handler receives GetGroupMessageResponse.
  */
 public AsyncResult begin_getHistoryMessage(GetGroupMessageRequest reqMsg, Functional_GenericCallback1<GetGroupMessageResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
 {
 return begin_getHistoryMessage(reqMsg, null, false, false, __responseCb, __ueCb, __exceptionCb, null);
 }

 public AsyncResult begin_getHistoryMessage(GetGroupMessageRequest reqMsg, Functional_GenericCallback1<GetGroupMessageResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
 {
 return begin_getHistoryMessage(reqMsg, null, false, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
 }

 public AsyncResult begin_getHistoryMessage(GetGroupMessageRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetGroupMessageResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
 {
 return begin_getHistoryMessage(reqMsg, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, null);
 }

 public AsyncResult begin_getHistoryMessage(GetGroupMessageRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<GetGroupMessageResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
 {
 return begin_getHistoryMessage(reqMsg, __ctx, true, false, __responseCb, __ueCb, __exceptionCb, __sentCb);
 }

 /**
  * Adapter whose __completed runs __getHistoryMessage_completed.
  */
 private AsyncResult begin_getHistoryMessage(GetGroupMessageRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<GetGroupMessageResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __ueCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
 {
 return begin_getHistoryMessage(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<GetGroupMessageResponse>(__responseCb, __ueCb, __exceptionCb, __sentCb)
 {
 public final void __completed(Ice.AsyncResult __result)
 {
 GroupMessagePrxHelper.__getHistoryMessage_completed(this, __result);
 }
 });
 }

 /**
  * Marshals GetGroupMessageRequest under the operation name getHistoryMessage and invokes it.
  */
 private AsyncResult begin_getHistoryMessage(GetGroupMessageRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb)
 {
 __checkAsyncTwowayOnly("getHistoryMessage");
 OutgoingAsync __result = getOutgoingAsync("getHistoryMessage", __cb);
 try
 {
 __result.prepare("getHistoryMessage", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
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

 public void end_getHistoryMessage(GetGroupMessageResponseHolder respMsg, AsyncResult __iresult) throws KKException
 {
 // Checks that the result is for getHistoryMessage on this proxy, then waits.
 OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "getHistoryMessage");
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
 // Wraps user exceptions other than KKException.
 throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
 }
 }
 IceInternal.BasicStream __is = __result.startReadParams();
 // Decodes GetGroupMessageResponse into the holder.
 respMsg.value = new GetGroupMessageResponse();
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
  * Static completion for getHistoryMessage callbacks.
  */
 public static void __getHistoryMessage_completed(Ice.TwowayCallbackArg1UE<GetGroupMessageResponse> __cb, Ice.AsyncResult __result)
 {
 GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
 GetGroupMessageResponseHolder respMsg = new GetGroupMessageResponseHolder();
 try
 {
 __proxy.end_getHistoryMessage(respMsg, __result);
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

 //获取用户的所有群
 public void getUserGroup(GetUserGroupRequest reqMsg, GetUserGroupResponseHolder respMsg) throws KKException
 {getUserGroup(reqMsg, respMsg, null, false);
 }

 /**
  * getUserGroup with an explicit context; GetUserGroupResponse is decoded into respMsg.
  */
 public void getUserGroup(GetUserGroupRequest reqMsg, GetUserGroupResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException
 {getUserGroup(reqMsg, respMsg, __ctx, true);
 }

 /**
  * Twoway check, synchronous begin with no callback, then end_getUserGroup blocks until the reply
  * is read.
  */
 private void getUserGroup(GetUserGroupRequest reqMsg, GetUserGroupResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx) throws KKException
 {__checkTwowayOnly("getUserGroup");
 
 end_getUserGroup(respMsg, begin_getUserGroup(reqMsg, __ctx, __explicitCtx, true, null));
 }

    /**
     * @see GroupMessagePrx#begin_getUserGroup
     **/
    @Override
    public Ice.AsyncResult begin_getUserGroup(GetUserGroupRequest reqMsg)
    {
        // No context and no callback: a null map that is not explicit, synchronous false.
        return begin_getUserGroup(reqMsg, null, false, false, null);
    }

    /**
     * @see GroupMessagePrx#begin_getUserGroup
     **/
    @Override
    public Ice.AsyncResult begin_getUserGroup(GetUserGroupRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        // With a map, the context is marked explicit for this request.
        return begin_getUserGroup(reqMsg, __ctx, true, false, null);
    }

    /**
     * @see GroupMessagePrx#begin_getUserGroup
     **/
    @Override
    public Ice.AsyncResult begin_getUserGroup(GetUserGroupRequest reqMsg, Ice.Callback __cb)
    {
        // Ice.Callback is passed as the CallbackBase of the outgoing request.
        return begin_getUserGroup(reqMsg, null, false, false, __cb);
    }

    /**
     * @see GroupMessagePrx#begin_getUserGroup
     **/
    @Override
    public Ice.AsyncResult begin_getUserGroup(GetUserGroupRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getUserGroup(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * @see GroupMessagePrx#begin_getUserGroup
     **/
    @Override
    public Ice.AsyncResult begin_getUserGroup(GetUserGroupRequest reqMsg, Callback_GroupMessage_getUserGroup __cb)
    {
        // The typed callback is forwarded in the same way as the generic one.
        return begin_getUserGroup(reqMsg, null, false, false, __cb);
    }

    /**
     * @see GroupMessagePrx#begin_getUserGroup
     **/
    @Override
    public Ice.AsyncResult begin_getUserGroup(GetUserGroupRequest reqMsg, java.util.Map<String, String> __ctx, Callback_GroupMessage_getUserGroup __cb)
    {
        return begin_getUserGroup(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * @see GroupMessagePrx#begin_getUserGroup
     **/
    @Override
    public Ice.AsyncResult begin_getUserGroup(GetUserGroupRequest reqMsg, Functional_GenericCallback1<GetUserGroupResponse> __responseCb,
                                                  Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        // Functional form with no context and no sent handler.
        return begin_getUserGroup(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    /**
     * @see GroupMessagePrx#begin_getUserGroup
     **/
    @Override
    public Ice.AsyncResult begin_getUserGroup(GetUserGroupRequest reqMsg, Functional_GenericCallback1<GetUserGroupResponse> __responseCb,
                                                  Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                  Functional_BoolCallback __sentCb)
    {
        return begin_getUserGroup(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * @see GroupMessagePrx#begin_getUserGroup
     **/
    @Override
    public Ice.AsyncResult begin_getUserGroup(GetUserGroupRequest reqMsg, java.util.Map<String, String> __ctx,
                                                  Functional_GenericCallback1<GetUserGroupResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                  Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getUserGroup(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    /**
     * @see GroupMessagePrx#begin_getUserGroup
     **/
    @Override
    public Ice.AsyncResult begin_getUserGroup(GetUserGroupRequest reqMsg, java.util.Map<String, String> __ctx,
                                                  Functional_GenericCallback1<GetUserGroupResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                  Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_getUserGroup(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Builds the callback whose __completed calls __getUserGroup_completed.
     */
    private Ice.AsyncResult begin_getUserGroup(GetUserGroupRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
                                                Functional_GenericCallback1<GetUserGroupResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_getUserGroup(reqMsg, __ctx, __explicitCtx, __synchronous,
                                  new Functional_TwowayCallbackArg1UE<GetUserGroupResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
                                  {
                                      @Override
                                      public final void __completed(Ice.AsyncResult __result)
                                      {
                                          GroupMessagePrxHelper.__getUserGroup_completed(this, __result);
                                      }
                                  });
    }

    /**
     * Core getUserGroup invocation with Normal mode and the default format; Ice failures are
     * stored on the result.
     */
    private Ice.AsyncResult begin_getUserGroup(GetUserGroupRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("getUserGroup");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("getUserGroup", __cb);
        try
        {
            __result.prepare("getUserGroup", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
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

    /**
     * @see GroupMessagePrx#end_getUserGroup
     **/
    @Override
    public void end_getUserGroup(GetUserGroupResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Checks the result matches getUserGroup on this proxy, then waits for completion.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, "getUserGroup");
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
                    // Undeclared user exceptions are wrapped with their Ice type name.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // Decodes GetUserGroupResponse into the holder.
            respMsg.value = new GetUserGroupResponse();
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
     * Static completion for getUserGroup callbacks.
     */
    public static void __getUserGroup_completed(Ice.TwowayCallbackArg1UE<GetUserGroupResponse> __cb, Ice.AsyncResult __result)
    {
        GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
        GetUserGroupResponseHolder respMsg = new GetUserGroupResponseHolder();
        try
        {
            __proxy.end_getUserGroup(respMsg, __result);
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
     * @param reqMsg 封装了请求包的结构体对象
     * @param respMsg 封装了回应包的结构体对象
     **/
    @Override
    public void
    getUserGroup6(GetUserGroupRequest reqMsg, GetUserGroup6ResponseHolder respMsg)
        throws KKException
    {
        // getUserGroup6 reuses GetUserGroupRequest as its argument but replies with
        // GetUserGroup6Response; this form sends the proxy's default context.
        getUserGroup6(reqMsg, respMsg, null, false);
    }

    /**
     * @param reqMsg 封装了请求包的结构体对象
     * @param respMsg 封装了回应包的结构体对象
     * @param __ctx The Context map to send with the invocation.
     **/
    @Override
    public void
    getUserGroup6(GetUserGroupRequest reqMsg, GetUserGroup6ResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        // Explicit-context form of getUserGroup6.
        getUserGroup6(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Blocking body: twoway check, synchronous begin, then end_getUserGroup6.
     */
    private void
    getUserGroup6(GetUserGroupRequest reqMsg, GetUserGroup6ResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly("getUserGroup6");
        end_getUserGroup6(respMsg, begin_getUserGroup6(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * @see GroupMessagePrx#begin_getUserGroup6
     **/
    @Override
    public Ice.AsyncResult begin_getUserGroup6(GetUserGroupRequest reqMsg)
    {
        // Starts getUserGroup6 with no callback.
        return begin_getUserGroup6(reqMsg, null, false, false, null);
    }

    /**
     * @see GroupMessagePrx#begin_getUserGroup6
     **/
    @Override
    public Ice.AsyncResult begin_getUserGroup6(GetUserGroupRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_getUserGroup6(reqMsg, __ctx, true, false, null);
    }

    /**
     * @see GroupMessagePrx#begin_getUserGroup6
     **/
    @Override
    public Ice.AsyncResult begin_getUserGroup6(GetUserGroupRequest reqMsg, Ice.Callback __cb)
    {
        // Ice.Callback form for getUserGroup6.
        return begin_getUserGroup6(reqMsg, null, false, false, __cb);
    }

    /**
     * @see GroupMessagePrx#begin_getUserGroup6
     **/
    @Override
    public Ice.AsyncResult begin_getUserGroup6(GetUserGroupRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getUserGroup6(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * @see GroupMessagePrx#begin_getUserGroup6
     **/
    @Override
    public Ice.AsyncResult begin_getUserGroup6(GetUserGroupRequest reqMsg, Callback_GroupMessage_getUserGroup6 __cb)
    {
        // Typed Callback_GroupMessage_getUserGroup6 form.
        return begin_getUserGroup6(reqMsg, null, false, false, __cb);
    }

    /**
     * @see GroupMessagePrx#begin_getUserGroup6
     **/
    @Override
    public Ice.AsyncResult begin_getUserGroup6(GetUserGroupRequest reqMsg, java.util.Map<String, String> __ctx, Callback_GroupMessage_getUserGroup6 __cb)
    {
        return begin_getUserGroup6(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * @see GroupMessagePrx#begin_getUserGroup6
     **/
    @Override
    public Ice.AsyncResult begin_getUserGroup6(GetUserGroupRequest reqMsg, Functional_GenericCallback1<GetUserGroup6Response> __responseCb,
                                                   Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        // Functional getUserGroup6 forms with handlers typed on GetUserGroup6Response.
        return begin_getUserGroup6(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    /**
     * @see GroupMessagePrx#begin_getUserGroup6
     **/
    @Override
    public Ice.AsyncResult begin_getUserGroup6(GetUserGroupRequest reqMsg, Functional_GenericCallback1<GetUserGroup6Response> __responseCb,
                                                   Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                   Functional_BoolCallback __sentCb)
    {
        return begin_getUserGroup6(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * @see GroupMessagePrx#begin_getUserGroup6
     **/
    @Override
    public Ice.AsyncResult begin_getUserGroup6(GetUserGroupRequest reqMsg, java.util.Map<String, String> __ctx,
                                                   Functional_GenericCallback1<GetUserGroup6Response> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                   Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getUserGroup6(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    /**
     * @see GroupMessagePrx#begin_getUserGroup6
     **/
    @Override
    public Ice.AsyncResult begin_getUserGroup6(GetUserGroupRequest reqMsg, java.util.Map<String, String> __ctx,
                                                   Functional_GenericCallback1<GetUserGroup6Response> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                   Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_getUserGroup6(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Adapter whose completion runs __getUserGroup6_completed.
     */
    private Ice.AsyncResult begin_getUserGroup6(GetUserGroupRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
                                                 Functional_GenericCallback1<GetUserGroup6Response> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                 Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_getUserGroup6(reqMsg, __ctx, __explicitCtx, __synchronous,
                                   new Functional_TwowayCallbackArg1UE<GetUserGroup6Response>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
                                   {
                                       @Override
                                       public final void __completed(Ice.AsyncResult __result)
                                       {
                                           GroupMessagePrxHelper.__getUserGroup6_completed(this, __result);
                                       }
                                   });
    }

    /**
     * Sends getUserGroup6; the GetUserGroupRequest is written exactly as for getUserGroup, under a
     * different operation name.
     */
    private Ice.AsyncResult begin_getUserGroup6(GetUserGroupRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("getUserGroup6");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("getUserGroup6", __cb);
        try
        {
            __result.prepare("getUserGroup6", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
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

    /**
     * @see GroupMessagePrx#end_getUserGroup6
     **/
    @Override
    public void end_getUserGroup6(GetUserGroup6ResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Validates the result against getUserGroup6 and waits.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, "getUserGroup6");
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
                    // Wraps user exceptions other than KKException.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // Decodes GetUserGroup6Response, not GetUserGroupResponse, into the holder.
            respMsg.value = new GetUserGroup6Response();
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
     * Static completion for getUserGroup6.
     */
    public static void __getUserGroup6_completed(Ice.TwowayCallbackArg1UE<GetUserGroup6Response> __cb, Ice.AsyncResult __result)
    {
        GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
        GetUserGroup6ResponseHolder respMsg = new GetUserGroup6ResponseHolder();
        try
        {
            __proxy.end_getUserGroup6(respMsg, __result);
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
     * @param reqMsg 封装了请求包的结构体对象
     * @param respMsg 封装了回应包的结构体对象
     **/
    @Override
    public void
    modifyGroupInfo(ModifyGroupInfoRequest reqMsg, ModifyGroupInfoResponseHolder respMsg)
        throws KKException
    {
        // Blocking modifyGroupInfo with the default context; ModifyGroupInfoResponse is decoded
        // into respMsg.
        modifyGroupInfo(reqMsg, respMsg, null, false);
    }

    /**
     * @param reqMsg 封装了请求包的结构体对象
     * @param respMsg 封装了回应包的结构体对象
     * @param __ctx The Context map to send with the invocation.
     **/
    @Override
    public void
    modifyGroupInfo(ModifyGroupInfoRequest reqMsg, ModifyGroupInfoResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        // Same call with an explicit context.
        modifyGroupInfo(reqMsg, respMsg, __ctx, true);
    }

    private void
    modifyGroupInfo(ModifyGroupInfoRequest reqMsg, ModifyGroupInfoResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Twoway check, then a synchronous begin whose result end_modifyGroupInfo blocks on.
        __checkTwowayOnly("modifyGroupInfo");
        end_modifyGroupInfo(respMsg, begin_modifyGroupInfo(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * @see GroupMessagePrx#begin_modifyGroupInfo
     **/
    @Override
    public Ice.AsyncResult begin_modifyGroupInfo(ModifyGroupInfoRequest reqMsg)
    {
        // Asynchronous modifyGroupInfo without a callback.
        return begin_modifyGroupInfo(reqMsg, null, false, false, null);
    }

    /**
     * @see GroupMessagePrx#begin_modifyGroupInfo
     **/
    @Override
    public Ice.AsyncResult begin_modifyGroupInfo(ModifyGroupInfoRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_modifyGroupInfo(reqMsg, __ctx, true, false, null);
    }

    /**
     * @see GroupMessagePrx#begin_modifyGroupInfo
     **/
    @Override
    public Ice.AsyncResult begin_modifyGroupInfo(ModifyGroupInfoRequest reqMsg, Ice.Callback __cb)
    {
        // Ice.Callback form for modifyGroupInfo.
        return begin_modifyGroupInfo(reqMsg, null, false, false, __cb);
    }

    /**
     * @see GroupMessagePrx#begin_modifyGroupInfo
     **/
    @Override
    public Ice.AsyncResult begin_modifyGroupInfo(ModifyGroupInfoRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_modifyGroupInfo(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * @see GroupMessagePrx#begin_modifyGroupInfo
     **/
    @Override
    public Ice.AsyncResult begin_modifyGroupInfo(ModifyGroupInfoRequest reqMsg, Callback_GroupMessage_modifyGroupInfo __cb)
    {
        // Typed callback form for modifyGroupInfo.
        return begin_modifyGroupInfo(reqMsg, null, false, false, __cb);
    }

    /**
     * @see GroupMessagePrx#begin_modifyGroupInfo
     **/
    @Override
    public Ice.AsyncResult begin_modifyGroupInfo(ModifyGroupInfoRequest reqMsg, java.util.Map<String, String> __ctx, Callback_GroupMessage_modifyGroupInfo __cb)
    {
        return begin_modifyGroupInfo(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * @see GroupMessagePrx#begin_modifyGroupInfo
     **/
    @Override
    public Ice.AsyncResult begin_modifyGroupInfo(ModifyGroupInfoRequest reqMsg, Functional_GenericCallback1<ModifyGroupInfoResponse> __responseCb,
                                                     Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        // Functional modifyGroupInfo forms; missing pieces are passed as null.
        return begin_modifyGroupInfo(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    /**
     * @see GroupMessagePrx#begin_modifyGroupInfo
     **/
    @Override
    public Ice.AsyncResult begin_modifyGroupInfo(ModifyGroupInfoRequest reqMsg, Functional_GenericCallback1<ModifyGroupInfoResponse> __responseCb,
                                                     Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                     Functional_BoolCallback __sentCb)
    {
        return begin_modifyGroupInfo(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * @see GroupMessagePrx#begin_modifyGroupInfo
     **/
    @Override
    public Ice.AsyncResult begin_modifyGroupInfo(ModifyGroupInfoRequest reqMsg, java.util.Map<String, String> __ctx,
                                                     Functional_GenericCallback1<ModifyGroupInfoResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                     Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_modifyGroupInfo(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    /**
     * @see GroupMessagePrx#begin_modifyGroupInfo
     **/
    @Override
    public Ice.AsyncResult begin_modifyGroupInfo(ModifyGroupInfoRequest reqMsg, java.util.Map<String, String> __ctx,
                                                     Functional_GenericCallback1<ModifyGroupInfoResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                     Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_modifyGroupInfo(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Adapter whose __completed calls __modifyGroupInfo_completed.
     */
    private Ice.AsyncResult begin_modifyGroupInfo(ModifyGroupInfoRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
                                                   Functional_GenericCallback1<ModifyGroupInfoResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                   Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_modifyGroupInfo(reqMsg, __ctx, __explicitCtx, __synchronous,
                                     new Functional_TwowayCallbackArg1UE<ModifyGroupInfoResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
                                     {
                                         @Override
                                         public final void __completed(Ice.AsyncResult __result)
                                         {
                                             GroupMessagePrxHelper.__modifyGroupInfo_completed(this, __result);
                                         }
                                     });
    }

    /**
     * Core modifyGroupInfo invocation: Normal mode, default format, invoke, abort on an Ice
     * failure.
     */
    private Ice.AsyncResult begin_modifyGroupInfo(ModifyGroupInfoRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("modifyGroupInfo");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("modifyGroupInfo", __cb);
        try
        {
            __result.prepare("modifyGroupInfo", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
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

    /**
     * @see GroupMessagePrx#end_modifyGroupInfo
     **/
    @Override
    public void end_modifyGroupInfo(ModifyGroupInfoResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Checks the result belongs to modifyGroupInfo on this proxy before waiting.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, "modifyGroupInfo");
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
                    // Wraps undeclared user exceptions.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // Decodes ModifyGroupInfoResponse into the holder.
            respMsg.value = new ModifyGroupInfoResponse();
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
     * Static completion for modifyGroupInfo callbacks.
     */
    public static void __modifyGroupInfo_completed(Ice.TwowayCallbackArg1UE<ModifyGroupInfoResponse> __cb,
            Ice.AsyncResult __result) {
        GroupMessagePrx __proxy = (GroupMessagePrx) __result.getProxy();
        ModifyGroupInfoResponseHolder respMsg = new ModifyGroupInfoResponseHolder();
        try {
            __proxy.end_modifyGroupInfo(respMsg, __result);
        } catch (Ice.UserException __ex) {
            __cb.exception(__ex);
            return;
        } catch (Ice.LocalException __ex) {
            __cb.exception(__ex);
            return;
        } catch (Ice.SystemException __ex) {
            __cb.exception(__ex);
            return;
        }
        __cb.response(respMsg.value);
    }

    /**
     * Blocking modifyGroupInfo6 with the default context; respMsg receives
     * ModifyGroupInfo6Response.
     */
    @Override
    public void modifyGroupInfo6(ModifyGroupInfo6Request reqMsg, ModifyGroupInfo6ResponseHolder respMsg)
            throws KKException {
        modifyGroupInfo6(reqMsg, respMsg, null, false);
    }

    /**
     * modifyGroupInfo6 with an explicit context.
     */
    @Override
    public void modifyGroupInfo6(ModifyGroupInfo6Request reqMsg, ModifyGroupInfo6ResponseHolder respMsg,
            java.util.Map<java.lang.String, java.lang.String> __ctx) throws KKException {
        modifyGroupInfo6(reqMsg, respMsg, __ctx, true);
    }

    private void modifyGroupInfo6(ModifyGroupInfo6Request reqMsg, ModifyGroupInfo6ResponseHolder respMsg,
            java.util.Map<java.lang.String, java.lang.String> __ctx, boolean __explicitCtx) throws KKException {
        __checkTwowayOnly("modifyGroupInfo6");
        // Keeping the AsyncResult in a local shows the two steps: the request is already sent when
        // end_modifyGroupInfo6 begins to wait on it.
        Ice.AsyncResult __result = begin_modifyGroupInfo6(reqMsg, __ctx, __explicitCtx, true, null);

        end_modifyGroupInfo6(respMsg, __result);
    }

    /**
     * Asynchronous modifyGroupInfo6 without a callback.
     */
    @Override
    public Ice.AsyncResult begin_modifyGroupInfo6(ModifyGroupInfo6Request reqMsg) {
        return begin_modifyGroupInfo6(reqMsg, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_modifyGroupInfo6(ModifyGroupInfo6Request reqMsg,
            java.util.Map<java.lang.String, java.lang.String> __ctx) {
        return begin_modifyGroupInfo6(reqMsg, __ctx, true, false, null);
    }

    /**
     * Ice.Callback form for modifyGroupInfo6.
     */
    @Override
    public Ice.AsyncResult begin_modifyGroupInfo6(ModifyGroupInfo6Request reqMsg, Ice.Callback __cb) {
        return begin_modifyGroupInfo6(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_modifyGroupInfo6(ModifyGroupInfo6Request reqMsg,
            java.util.Map<java.lang.String, java.lang.String> __ctx, Ice.Callback __cb) {
        return begin_modifyGroupInfo6(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed callback form for modifyGroupInfo6.
     */
    @Override
    public Ice.AsyncResult begin_modifyGroupInfo6(ModifyGroupInfo6Request reqMsg,
            Callback_GroupMessage_modifyGroupInfo6 __cb) {
        return begin_modifyGroupInfo6(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_modifyGroupInfo6(ModifyGroupInfo6Request reqMsg,
            java.util.Map<java.lang.String, java.lang.String> __ctx, Callback_GroupMessage_modifyGroupInfo6 __cb) {
        return begin_modifyGroupInfo6(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Functional modifyGroupInfo6 forms.
     */
    @Override
    public Ice.AsyncResult begin_modifyGroupInfo6(ModifyGroupInfo6Request reqMsg,
            IceInternal.Functional_GenericCallback1<ModifyGroupInfo6Response> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb) {
        return begin_modifyGroupInfo6(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_modifyGroupInfo6(ModifyGroupInfo6Request reqMsg,
            IceInternal.Functional_GenericCallback1<ModifyGroupInfo6Response> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
            IceInternal.Functional_BoolCallback __sentCb) {
        return begin_modifyGroupInfo6(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb,
                __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_modifyGroupInfo6(ModifyGroupInfo6Request reqMsg,
            java.util.Map<java.lang.String, java.lang.String> __ctx,
            IceInternal.Functional_GenericCallback1<ModifyGroupInfo6Response> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb) {
        return begin_modifyGroupInfo6(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_modifyGroupInfo6(ModifyGroupInfo6Request reqMsg,
            java.util.Map<java.lang.String, java.lang.String> __ctx,
            IceInternal.Functional_GenericCallback1<ModifyGroupInfo6Response> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
            IceInternal.Functional_BoolCallback __sentCb) {
        return begin_modifyGroupInfo6(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb,
                __sentCb);
    }

    /**
     * Adapter routing completion to __modifyGroupInfo6_completed.
     */
    private Ice.AsyncResult begin_modifyGroupInfo6(ModifyGroupInfo6Request reqMsg,
            java.util.Map<java.lang.String, java.lang.String> __ctx, boolean __explicitCtx, boolean __synchronous,
            IceInternal.Functional_GenericCallback1<ModifyGroupInfo6Response> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
            IceInternal.Functional_BoolCallback __sentCb) {
        return begin_modifyGroupInfo6(reqMsg, __ctx, __explicitCtx, __synchronous,
                new Functional_TwowayCallbackArg1UE<ModifyGroupInfo6Response>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb) {
                    @Override
                    public final void __completed(Ice.AsyncResult __result) {
                        GroupMessagePrxHelper.__modifyGroupInfo6_completed(this, __result);
                    }
                });
    }

    /**
     * Sends modifyGroupInfo6 with the request struct written in the default format.
     */
    private Ice.AsyncResult begin_modifyGroupInfo6(ModifyGroupInfo6Request reqMsg,
            java.util.Map<java.lang.String, java.lang.String> __ctx, boolean __explicitCtx, boolean __synchronous,
            IceInternal.CallbackBase __cb) {
        __checkAsyncTwowayOnly("modifyGroupInfo6");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("modifyGroupInfo6", __cb);
        try {
            __result.prepare("modifyGroupInfo6", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        } catch (Ice.Exception __ex) {
            __result.abort(__ex);
        }
        return __result;
    }

    @Override
    public void end_modifyGroupInfo6(ModifyGroupInfo6ResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException {
        // Validates the result for modifyGroupInfo6, then waits.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, "modifyGroupInfo6");
        try {
            if (!__result.__wait()) {
                try {
                    __result.throwUserException();
                } catch (KKException __ex) {
                    throw __ex;
                } catch (Ice.UserException __ex) {
                    // Wraps user exceptions other than KKException.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // Decodes ModifyGroupInfo6Response into the holder.
            respMsg.value = new ModifyGroupInfo6Response();
            respMsg.value.__read(__is);
            __result.endReadParams();
        } finally {
            if (__result != null) {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Static completion for modifyGroupInfo6.
     */
    public static void __modifyGroupInfo6_completed(Ice.TwowayCallbackArg1UE<ModifyGroupInfo6Response> __cb,
            Ice.AsyncResult __result) {
        GroupMessagePrx __proxy = (GroupMessagePrx) __result.getProxy();
        ModifyGroupInfo6ResponseHolder respMsg = new ModifyGroupInfo6ResponseHolder();
        try {
            __proxy.end_modifyGroupInfo6(respMsg, __result);
        } catch (Ice.UserException __ex) {
            __cb.exception(__ex);
            return;
        } catch (Ice.LocalException __ex) {
            __cb.exception(__ex);
            return;
        } catch (Ice.SystemException __ex) {
            __cb.exception(__ex);
            return;
        }
        __cb.response(respMsg.value);
    }

    /**
     * Blocking readGroupMessage with the default context; respMsg receives
     * ReadGroupMessageResponse.
     */
    @Override
    public void readGroupMessage(ReadGroupMessageRequest reqMsg, ReadGroupMessageResponseHolder respMsg)
            throws KKException {
        readGroupMessage(reqMsg, respMsg, null, false);
    }

    /**
     * readGroupMessage with an explicit context.
     */
    @Override
    public void readGroupMessage(ReadGroupMessageRequest reqMsg, ReadGroupMessageResponseHolder respMsg,
            java.util.Map<java.lang.String, java.lang.String> __ctx) throws KKException {
        readGroupMessage(reqMsg, respMsg, __ctx, true);
    }

    private void readGroupMessage(ReadGroupMessageRequest reqMsg, ReadGroupMessageResponseHolder respMsg,
            java.util.Map<java.lang.String, java.lang.String> __ctx, boolean __explicitCtx) throws KKException {
        __checkTwowayOnly("readGroupMessage");
        // Starts readGroupMessage synchronously and keeps the result for the blocking
        // end_readGroupMessage that follows.
        Ice.AsyncResult __result = begin_readGroupMessage(reqMsg, __ctx, __explicitCtx, true, null);

        end_readGroupMessage(respMsg, __result);
    }

    /**
     * Asynchronous readGroupMessage without a callback.
     */
    @Override
    public Ice.AsyncResult begin_readGroupMessage(ReadGroupMessageRequest reqMsg) {
        return begin_readGroupMessage(reqMsg, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_readGroupMessage(ReadGroupMessageRequest reqMsg,
            java.util.Map<java.lang.String, java.lang.String> __ctx) {
        return begin_readGroupMessage(reqMsg, __ctx, true, false, null);
    }

    /**
     * Ice.Callback form for readGroupMessage.
     */
    @Override
    public Ice.AsyncResult begin_readGroupMessage(ReadGroupMessageRequest reqMsg, Ice.Callback __cb) {
        return begin_readGroupMessage(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_readGroupMessage(ReadGroupMessageRequest reqMsg,
            java.util.Map<java.lang.String, java.lang.String> __ctx, Ice.Callback __cb) {
        return begin_readGroupMessage(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed callback form for readGroupMessage.
     */
    @Override
    public Ice.AsyncResult begin_readGroupMessage(ReadGroupMessageRequest reqMsg,
            Callback_GroupMessage_readGroupMessage __cb) {
        return begin_readGroupMessage(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_readGroupMessage(ReadGroupMessageRequest reqMsg,
            java.util.Map<java.lang.String, java.lang.String> __ctx, Callback_GroupMessage_readGroupMessage __cb) {
        return begin_readGroupMessage(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Functional readGroupMessage forms.
     */
    @Override
    public Ice.AsyncResult begin_readGroupMessage(ReadGroupMessageRequest reqMsg,
            IceInternal.Functional_GenericCallback1<ReadGroupMessageResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb) {
        return begin_readGroupMessage(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_readGroupMessage(ReadGroupMessageRequest reqMsg,
            IceInternal.Functional_GenericCallback1<ReadGroupMessageResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
            IceInternal.Functional_BoolCallback __sentCb) {
        return begin_readGroupMessage(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb,
                __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_readGroupMessage(ReadGroupMessageRequest reqMsg,
            java.util.Map<java.lang.String, java.lang.String> __ctx,
            IceInternal.Functional_GenericCallback1<ReadGroupMessageResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb) {
        return begin_readGroupMessage(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_readGroupMessage(ReadGroupMessageRequest reqMsg,
            java.util.Map<java.lang.String, java.lang.String> __ctx,
            IceInternal.Functional_GenericCallback1<ReadGroupMessageResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
            IceInternal.Functional_BoolCallback __sentCb) {
        return begin_readGroupMessage(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb,
                __sentCb);
    }

    /**
     * Adapter that completes through __readGroupMessage_completed.
     */
    private Ice.AsyncResult begin_readGroupMessage(ReadGroupMessageRequest reqMsg,
            java.util.Map<java.lang.String, java.lang.String> __ctx, boolean __explicitCtx, boolean __synchronous,
            IceInternal.Functional_GenericCallback1<ReadGroupMessageResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
            IceInternal.Functional_BoolCallback __sentCb) {
        return begin_readGroupMessage(reqMsg, __ctx, __explicitCtx, __synchronous,
                new Functional_TwowayCallbackArg1UE<ReadGroupMessageResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb) {
                    @Override
                    public final void __completed(Ice.AsyncResult __result) {
                        GroupMessagePrxHelper.__readGroupMessage_completed(this, __result);
                    }
                });
    }

    /**
     * Core readGroupMessage invocation with Normal mode.
     */
    private Ice.AsyncResult begin_readGroupMessage(ReadGroupMessageRequest reqMsg,
            java.util.Map<java.lang.String, java.lang.String> __ctx, boolean __explicitCtx, boolean __synchronous,
            IceInternal.CallbackBase __cb) {
        __checkAsyncTwowayOnly("readGroupMessage");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("readGroupMessage", __cb);
        try {
            __result.prepare("readGroupMessage", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        } catch (Ice.Exception __ex) {
            __result.abort(__ex);
        }
        return __result;
    }

    @Override
    public void end_readGroupMessage(ReadGroupMessageResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException {
        // Checks the result belongs to readGroupMessage on this proxy, then waits.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, "readGroupMessage");
        try {
            if (!__result.__wait()) {
                try {
                    __result.throwUserException();
                } catch (KKException __ex) {
                    throw __ex;
                } catch (Ice.UserException __ex) {
                    // Wraps undeclared user exceptions.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // Decodes ReadGroupMessageResponse into the holder.
            respMsg.value = new ReadGroupMessageResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        } finally {
            if (__result != null) {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Static completion for readGroupMessage.
     */
    public static void __readGroupMessage_completed(Ice.TwowayCallbackArg1UE<ReadGroupMessageResponse> __cb,
            Ice.AsyncResult __result) {
        GroupMessagePrx __proxy = (GroupMessagePrx) __result.getProxy();
        ReadGroupMessageResponseHolder respMsg = new ReadGroupMessageResponseHolder();
        try {
            __proxy.end_readGroupMessage(respMsg, __result);
        } catch (Ice.UserException __ex) {
            __cb.exception(__ex);
            return;
        } catch (Ice.LocalException __ex) {
            __cb.exception(__ex);
            return;
        } catch (Ice.SystemException __ex) {
            __cb.exception(__ex);
            return;
        }
        __cb.response(respMsg.value);
    }

    /**
     * Blocking searchGroup with the default context; respMsg receives SearchGroupResponse.
     */
    @Override
    public void searchGroup(SearchGroupRequest reqMsg, SearchGroupResponseHolder respMsg) throws KKException {
        searchGroup(reqMsg, respMsg, null, false);
    }

    /**
     * searchGroup with an explicit context.
     */
    @Override
    public void searchGroup(SearchGroupRequest reqMsg, SearchGroupResponseHolder respMsg,
            java.util.Map<java.lang.String, java.lang.String> __ctx) throws KKException {
        searchGroup(reqMsg, respMsg, __ctx, true);
    }

    private void searchGroup(SearchGroupRequest reqMsg, SearchGroupResponseHolder respMsg,
            java.util.Map<java.lang.String, java.lang.String> __ctx, boolean __explicitCtx) throws KKException {
        __checkTwowayOnly("searchGroup");
        // Starts searchGroup synchronously; the stored result is completed by end_searchGroup on
        // the next line.
        Ice.AsyncResult __result = begin_searchGroup(reqMsg, __ctx, __explicitCtx, true, null);

        end_searchGroup(respMsg, __result);
    }

    /**
     * Asynchronous searchGroup without a callback.
     */
    @Override
    public Ice.AsyncResult begin_searchGroup(SearchGroupRequest reqMsg) {
        return begin_searchGroup(reqMsg, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_searchGroup(SearchGroupRequest reqMsg,
            java.util.Map<java.lang.String, java.lang.String> __ctx) {
        return begin_searchGroup(reqMsg, __ctx, true, false, null);
    }

    /**
     * Ice.Callback form for searchGroup.
     */
    @Override
    public Ice.AsyncResult begin_searchGroup(SearchGroupRequest reqMsg, Ice.Callback __cb) {
        return begin_searchGroup(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_searchGroup(SearchGroupRequest reqMsg,
            java.util.Map<java.lang.String, java.lang.String> __ctx, Ice.Callback __cb) {
        return begin_searchGroup(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed callback form for searchGroup.
     */
    @Override
    public Ice.AsyncResult begin_searchGroup(SearchGroupRequest reqMsg,
            Callback_GroupMessage_searchGroup __cb) {
        return begin_searchGroup(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_searchGroup(SearchGroupRequest reqMsg,
            java.util.Map<java.lang.String, java.lang.String> __ctx, Callback_GroupMessage_searchGroup __cb) {
        return begin_searchGroup(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Functional searchGroup forms.
     */
    @Override
    public Ice.AsyncResult begin_searchGroup(SearchGroupRequest reqMsg,
            IceInternal.Functional_GenericCallback1<SearchGroupResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb) {
        return begin_searchGroup(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_searchGroup(SearchGroupRequest reqMsg,
            IceInternal.Functional_GenericCallback1<SearchGroupResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
            IceInternal.Functional_BoolCallback __sentCb) {
        return begin_searchGroup(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_searchGroup(SearchGroupRequest reqMsg,
            java.util.Map<java.lang.String, java.lang.String> __ctx,
            IceInternal.Functional_GenericCallback1<SearchGroupResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb) {
        return begin_searchGroup(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_searchGroup(SearchGroupRequest reqMsg,
            java.util.Map<java.lang.String, java.lang.String> __ctx,
            IceInternal.Functional_GenericCallback1<SearchGroupResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
            IceInternal.Functional_BoolCallback __sentCb) {
        return begin_searchGroup(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Adapter routing completion to __searchGroup_completed.
     */
    private Ice.AsyncResult begin_searchGroup(SearchGroupRequest reqMsg,
            java.util.Map<java.lang.String, java.lang.String> __ctx, boolean __explicitCtx, boolean __synchronous,
            IceInternal.Functional_GenericCallback1<SearchGroupResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
            IceInternal.Functional_BoolCallback __sentCb) {
        return begin_searchGroup(reqMsg, __ctx, __explicitCtx, __synchronous,
                new Functional_TwowayCallbackArg1UE<SearchGroupResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb) {
                    @Override
                    public final void __completed(Ice.AsyncResult __result) {
                        GroupMessagePrxHelper.__searchGroup_completed(this, __result);
                    }
                });
    }
    /**
     * Core searchGroup invocation, written with the imported short type names, with the same steps
     * as the other operations.
     */
    private AsyncResult begin_searchGroup(SearchGroupRequest reqMsg, Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("searchGroup");
        OutgoingAsync __result = getOutgoingAsync("searchGroup", __cb);
        try
        {
            __result.prepare("searchGroup", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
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
    public void end_searchGroup(SearchGroupResponseHolder respMsg, AsyncResult __iresult)
        throws KK.KKException
    {
        // Validates the result for searchGroup and waits.
        OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "searchGroup");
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
                catch(UserException __ex)
                {
                    // Wraps user exceptions other than KKException.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            BasicStream __is = __result.startReadParams();
            // Decodes SearchGroupResponse into the holder.
            respMsg.value = new SearchGroupResponse();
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
     * Static completion for searchGroup.
     */
    public static void __searchGroup_completed(TwowayCallbackArg1UE<SearchGroupResponse> __cb, AsyncResult __result)
    {
        GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
        SearchGroupResponseHolder respMsg = new SearchGroupResponseHolder();
        try
        {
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
        __cb.response(respMsg.value);
    }

    /**
     * Blocking sendGroupMsg with the default context; respMsg receives SendGroupMsgResponse.
     */
    @Override
    public void sendGroupMsg(SendGroupMsgRequest reqMsg, SendGroupMsgResponseHolder respMsg)
        throws KK.KKException
    {
        sendGroupMsg(reqMsg, respMsg, null, false);
    }

    /**
     * sendGroupMsg with an explicit context.
     */
    @Override
    public void sendGroupMsg(SendGroupMsgRequest reqMsg, SendGroupMsgResponseHolder respMsg, Map<String, String> __ctx)
        throws KK.KKException
    {
        sendGroupMsg(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Twoway check, a synchronous begin, then end_sendGroupMsg blocking on the result.
     */
    private void sendGroupMsg(SendGroupMsgRequest reqMsg, SendGroupMsgResponseHolder respMsg, Map<String, String> __ctx, boolean __explicitCtx)
        throws KK.KKException
    {
        __checkTwowayOnly("sendGroupMsg");
        end_sendGroupMsg(respMsg, begin_sendGroupMsg(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous sendGroupMsg without a callback.
     */
    @Override
    public AsyncResult begin_sendGroupMsg(SendGroupMsgRequest reqMsg)
    {
        return begin_sendGroupMsg(reqMsg, null, false, false, null);
    }

    @Override
    public AsyncResult begin_sendGroupMsg(SendGroupMsgRequest reqMsg, Map<String, String> __ctx)
    {
        return begin_sendGroupMsg(reqMsg, __ctx, true, false, null);
    }

    /**
     * Ice.Callback form for sendGroupMsg.
     */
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

    /**
     * Typed callback form for sendGroupMsg.
     */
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

    /**
     * Functional sendGroupMsg forms.
     */
    @Override
    public AsyncResult begin_sendGroupMsg(SendGroupMsgRequest reqMsg,
                                          Functional_GenericCallback1<SendGroupMsgResponse> __responseCb,
                                          Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                          Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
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

    /**
     * Adapter whose single-line anonymous class completes through __sendGroupMsg_completed.
     */
    private AsyncResult begin_sendGroupMsg(SendGroupMsgRequest reqMsg,
                                           Map<String, String> __ctx,
                                           boolean __explicitCtx,
                                           boolean __synchronous,
                                           Functional_GenericCallback1<SendGroupMsgResponse> __responseCb,
                                           Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                           Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                           Functional_BoolCallback __sentCb)
    {
        return begin_sendGroupMsg(reqMsg,
                                  __ctx,
                                  __explicitCtx,
                                  __synchronous,
                                  new Functional_TwowayCallbackArg1UE<SendGroupMsgResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb) { public final void __completed(AsyncResult __result){ GroupMessagePrxHelper.__sendGroupMsg_completed(this, __result); } });
    }

    /**
     * Sends sendGroupMsg with Normal mode, so the runtime does not treat it as idempotent.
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
            __result.abort(__ex);
        }
        return __result;
    }

    @Override
    public void end_sendGroupMsg(SendGroupMsgResponseHolder respMsg, AsyncResult __iresult)
        throws KK.KKException
    {
        // Validates the result for sendGroupMsg and waits.
        OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "sendGroupMsg");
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
                catch(UserException __ex)
                {
                    // Wraps user exceptions other than KKException.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            BasicStream __is = __result.startReadParams();
            // Decodes SendGroupMsgResponse into the holder.
            respMsg.value = new SendGroupMsgResponse();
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
     * Static completion for sendGroupMsg.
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
        __cb.response(respMsg.value);
    }

    /**
     * Blocking setGroupManager with the default context; respMsg receives SetGroupManagerResponse.
     */
    @Override
    public void setGroupManager(SetGroupManagerRequest reqMsg, SetGroupManagerResponseHolder respMsg)
        throws KK.KKException
    {
        setGroupManager(reqMsg, respMsg, null, false);
    }

    /**
     * setGroupManager with an explicit context.
     */
    @Override
    public void setGroupManager(SetGroupManagerRequest reqMsg, SetGroupManagerResponseHolder respMsg, Map<String, String> __ctx)
        throws KK.KKException
    {
        setGroupManager(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Twoway check, synchronous begin, then end_setGroupManager.
     */
    private void setGroupManager(SetGroupManagerRequest reqMsg, SetGroupManagerResponseHolder respMsg, Map<String, String> __ctx, boolean __explicitCtx)
        throws KK.KKException
    {
        __checkTwowayOnly("setGroupManager");
        end_setGroupManager(respMsg, begin_setGroupManager(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous setGroupManager without a callback.
     */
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

    /**
     * Ice.Callback form for setGroupManager.
     */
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

    /**
     * Typed callback form for setGroupManager.
     */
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

    /**
     * Functional setGroupManager forms.
     */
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

    /**
     * Adapter completing through __setGroupManager_completed.
     */
    private AsyncResult begin_setGroupManager(SetGroupManagerRequest reqMsg,
                                              Map<String, String> __ctx,
                                              boolean __explicitCtx,
                                              boolean __synchronous,
                                              Functional_GenericCallback1<SetGroupManagerResponse> __responseCb,
                                              Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                              Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                              Functional_BoolCallback __sentCb)
    {
        return begin_setGroupManager(reqMsg,
                                     __ctx,
                                     __explicitCtx,
                                     __synchronous,
                                     new Functional_TwowayCallbackArg1UE<SetGroupManagerResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb) { public final void __completed(AsyncResult __result){ GroupMessagePrxHelper.__setGroupManager_completed(this, __result); } });
    }

    /**
     * Core setGroupManager invocation.
     */
    private AsyncResult begin_setGroupManager(SetGroupManagerRequest reqMsg, Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb)
    {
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
            __result.abort(__ex);
        }
        return __result;
    }

    @Override
    public void end_setGroupManager(SetGroupManagerResponseHolder respMsg, AsyncResult __iresult)
        throws KK.KKException
    {
        // Validates the result for setGroupManager and waits.
        OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "setGroupManager");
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
                catch(UserException __ex)
                {
                    // Wraps undeclared user exceptions.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            BasicStream __is = __result.startReadParams();
            // Decodes SetGroupManagerResponse into the holder.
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
     * Static completion for setGroupManager.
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

    /**
     * Blocking updateGroupInfo with the default context; respMsg receives UpdateGroupInfoResponse.
     */
    @Override
    public void updateGroupInfo(UpdateGroupInfoRequest reqMsg, UpdateGroupInfoResponseHolder respMsg)
        throws KK.KKException
    {
        updateGroupInfo(reqMsg, respMsg, null, false);
    }

    /**
     * updateGroupInfo with an explicit context.
     */
    @Override
    public void updateGroupInfo(UpdateGroupInfoRequest reqMsg, UpdateGroupInfoResponseHolder respMsg, Map<String, String> __ctx)
        throws KK.KKException
    {
        updateGroupInfo(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Twoway check, synchronous begin, then end_updateGroupInfo.
     */
    private void updateGroupInfo(UpdateGroupInfoRequest reqMsg, UpdateGroupInfoResponseHolder respMsg, Map<String, String> __ctx, boolean __explicitCtx)
        throws KK.KKException
    {
        __checkTwowayOnly("updateGroupInfo");
        end_updateGroupInfo(respMsg, begin_updateGroupInfo(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous updateGroupInfo without a callback.
     */
    @Override
    public AsyncResult begin_updateGroupInfo(UpdateGroupInfoRequest reqMsg)
    {
        return begin_updateGroupInfo(reqMsg, null, false, false, null);
    }

    @Override
    public AsyncResult begin_updateGroupInfo(UpdateGroupInfoRequest reqMsg, Map<String, String> __ctx)
    {
        return begin_updateGroupInfo(reqMsg, __ctx, true, false, null);
    }

    /**
     * Ice.Callback form for updateGroupInfo.
     */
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

    /**
     * Typed callback form for updateGroupInfo.
     */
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

    /**
     * Functional updateGroupInfo forms.
     */
    @Override
    public AsyncResult begin_updateGroupInfo(UpdateGroupInfoRequest reqMsg,
                                             Functional_GenericCallback1<UpdateGroupInfoResponse> __responseCb,
                                             Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                             Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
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

    @Override
    public AsyncResult begin_updateGroupInfo(UpdateGroupInfoRequest reqMsg, Map<String, String> __ctx, Functional_GenericCallback1<UpdateGroupInfoResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_updateGroupInfo(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Adapter routing completion to __updateGroupInfo_completed.
     */
    private AsyncResult begin_updateGroupInfo(UpdateGroupInfoRequest reqMsg, Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<UpdateGroupInfoResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_updateGroupInfo(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<UpdateGroupInfoResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
                                                        {
                                                            @Override
                                                            public final void __completed(AsyncResult __result)
                                                            {
                                                                GroupMessagePrxHelper.__updateGroupInfo_completed(this, __result);
                                                            }
                                                        });
    }

    /**
     * Core updateGroupInfo invocation.
     */
    private AsyncResult begin_updateGroupInfo(UpdateGroupInfoRequest reqMsg, Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("updateGroupInfo");
        OutgoingAsync __result = getOutgoingAsync("updateGroupInfo", __cb);
        try
        {
            __result.prepare("updateGroupInfo", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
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
    public void end_updateGroupInfo(UpdateGroupInfoResponseHolder respMsg, AsyncResult __iresult) throws KKException
    {
        // Validates the result for updateGroupInfo and waits.
        OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "updateGroupInfo");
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
                catch(UserException __ex)
                {
                    // Wraps user exceptions other than KKException.
                    throw new UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            BasicStream __is = __result.startReadParams();
            // Decodes UpdateGroupInfoResponse into the holder.
            respMsg.value = new UpdateGroupInfoResponse();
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
     * Static completion for updateGroupInfo.
     */
    public static void __updateGroupInfo_completed(TwowayCallbackArg1UE<UpdateGroupInfoResponse> __cb, AsyncResult __result)
    {
        GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
        UpdateGroupInfoResponseHolder respMsg = new UpdateGroupInfoResponseHolder();
        try
        {
            __proxy.end_updateGroupInfo(respMsg, __result);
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

    /**
     * Blocking userJoinGroup with the default context; respMsg receives UserJoinGroupResponse.
     */
    @Override
    public void userJoinGroup(UserJoinGroupRequest reqMsg, UserJoinGroupResponseHolder respMsg) throws KKException
    {
        userJoinGroup(reqMsg, respMsg, null, false);
    }

    /**
     * userJoinGroup with an explicit context.
     */
    @Override
    public void userJoinGroup(UserJoinGroupRequest reqMsg, UserJoinGroupResponseHolder respMsg, Map<String, String> __ctx) throws KKException
    {
        userJoinGroup(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Twoway check, synchronous begin, then end_userJoinGroup.
     */
    private void userJoinGroup(UserJoinGroupRequest reqMsg, UserJoinGroupResponseHolder respMsg, Map<String, String> __ctx, boolean __explicitCtx) throws KKException
    {
        __checkTwowayOnly("userJoinGroup");
        end_userJoinGroup(respMsg, begin_userJoinGroup(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous userJoinGroup without a callback.
     */
    @Override
    public AsyncResult begin_userJoinGroup(UserJoinGroupRequest reqMsg)
    {
        return begin_userJoinGroup(reqMsg, null, false, false, null);
    }

    @Override
    public AsyncResult begin_userJoinGroup(UserJoinGroupRequest reqMsg, Map<String, String> __ctx)
    {
        return begin_userJoinGroup(reqMsg, __ctx, true, false, null);
    }

    /**
     * Ice.Callback form for userJoinGroup.
     */
    @Override
    public AsyncResult begin_userJoinGroup(UserJoinGroupRequest reqMsg, Callback __cb)
    {
        return begin_userJoinGroup(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_userJoinGroup(UserJoinGroupRequest reqMsg, Map<String, String> __ctx, Callback __cb)
    {
        return begin_userJoinGroup(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed callback form for userJoinGroup.
     */
    @Override
    public AsyncResult begin_userJoinGroup(UserJoinGroupRequest reqMsg, Callback_GroupMessage_userJoinGroup __cb)
    {
        return begin_userJoinGroup(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_userJoinGroup(UserJoinGroupRequest reqMsg, Map<String, String> __ctx, Callback_GroupMessage_userJoinGroup __cb)
    {
        return begin_userJoinGroup(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Functional userJoinGroup forms.
     */
    @Override
    public AsyncResult begin_userJoinGroup(UserJoinGroupRequest reqMsg, Functional_GenericCallback1<UserJoinGroupResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_userJoinGroup(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_userJoinGroup(UserJoinGroupRequest reqMsg, Functional_GenericCallback1<UserJoinGroupResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_userJoinGroup(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public AsyncResult begin_userJoinGroup(UserJoinGroupRequest reqMsg, Map<String, String> __ctx, Functional_GenericCallback1<UserJoinGroupResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_userJoinGroup(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_userJoinGroup(UserJoinGroupRequest reqMsg, Map<String, String> __ctx, Functional_GenericCallback1<UserJoinGroupResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_userJoinGroup(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Adapter completing through __userJoinGroup_completed.
     */
    private AsyncResult begin_userJoinGroup(UserJoinGroupRequest reqMsg, Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<UserJoinGroupResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_userJoinGroup(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<UserJoinGroupResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
                                                        {
                                                            @Override
                                                            public final void __completed(AsyncResult __result)
                                                            {
                                                                GroupMessagePrxHelper.__userJoinGroup_completed(this, __result);
                                                            }
                                                        });
    }

    /**
     * Core userJoinGroup invocation.
     */
    private AsyncResult begin_userJoinGroup(UserJoinGroupRequest reqMsg, Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("userJoinGroup");
        OutgoingAsync __result = getOutgoingAsync("userJoinGroup", __cb);
        try
        {
            __result.prepare("userJoinGroup", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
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
    public void end_userJoinGroup(UserJoinGroupResponseHolder respMsg, AsyncResult __iresult) throws KKException
    {
        // Validates the result for userJoinGroup and waits.
        OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "userJoinGroup");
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
                catch(UserException __ex)
                {
                    // Wraps undeclared user exceptions.
                    throw new UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            BasicStream __is = __result.startReadParams();
            // Decodes UserJoinGroupResponse into the holder.
            respMsg.value = new UserJoinGroupResponse();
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
     * Static completion for userJoinGroup.
     */
    public static void __userJoinGroup_completed(TwowayCallbackArg1UE<UserJoinGroupResponse> __cb, AsyncResult __result)
    {
        GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
        UserJoinGroupResponseHolder respMsg = new UserJoinGroupResponseHolder();
        try
        {
            __proxy.end_userJoinGroup(respMsg, __result);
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

    /**
     * Blocking userQuitGroup with the default context; respMsg receives UserQuitGroupResponse.
     */
    @Override
    public void userQuitGroup(UserQuitGroupRequest reqMsg, UserQuitGroupResponseHolder respMsg) throws KKException
    {
        userQuitGroup(reqMsg, respMsg, null, false);
    }

    /**
     * userQuitGroup with an explicit context.
     */
    @Override
    public void userQuitGroup(UserQuitGroupRequest reqMsg, UserQuitGroupResponseHolder respMsg, Map<String, String> __ctx) throws KKException
    {
        userQuitGroup(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Twoway check, synchronous begin, then end_userQuitGroup.
     */
    private void userQuitGroup(UserQuitGroupRequest reqMsg, UserQuitGroupResponseHolder respMsg, Map<String, String> __ctx, boolean __explicitCtx) throws KKException
    {
        __checkTwowayOnly("userQuitGroup");
        end_userQuitGroup(respMsg, begin_userQuitGroup(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous userQuitGroup without a callback.
     */
    @Override
    public AsyncResult begin_userQuitGroup(UserQuitGroupRequest reqMsg)
    {
        return begin_userQuitGroup(reqMsg, null, false, false, null);
    }

    @Override
    public AsyncResult begin_userQuitGroup(UserQuitGroupRequest reqMsg, Map<String, String> __ctx)
    {
        return begin_userQuitGroup(reqMsg, __ctx, true, false, null);
    }

    /**
     * Ice.Callback form for userQuitGroup.
     */
    @Override
    public AsyncResult begin_userQuitGroup(UserQuitGroupRequest reqMsg, Callback __cb)
    {
        return begin_userQuitGroup(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_userQuitGroup(UserQuitGroupRequest reqMsg, Map<String, String> __ctx, Callback __cb)
    {
        return begin_userQuitGroup(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed callback form for userQuitGroup.
     */
    @Override
    public AsyncResult begin_userQuitGroup(UserQuitGroupRequest reqMsg, Callback_GroupMessage_userQuitGroup __cb)
    {
        return begin_userQuitGroup(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_userQuitGroup(UserQuitGroupRequest reqMsg, Map<String, String> __ctx, Callback_GroupMessage_userQuitGroup __cb)
    {
        return begin_userQuitGroup(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Functional userQuitGroup forms.
     */
    @Override
    public AsyncResult begin_userQuitGroup(UserQuitGroupRequest reqMsg, Functional_GenericCallback1<UserQuitGroupResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_userQuitGroup(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_userQuitGroup(UserQuitGroupRequest reqMsg, Functional_GenericCallback1<UserQuitGroupResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_userQuitGroup(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public AsyncResult begin_userQuitGroup(UserQuitGroupRequest reqMsg, Map<String, String> __ctx, Functional_GenericCallback1<UserQuitGroupResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_userQuitGroup(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_userQuitGroup(UserQuitGroupRequest reqMsg, Map<String, String> __ctx, Functional_GenericCallback1<UserQuitGroupResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_userQuitGroup(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Adapter completing through __userQuitGroup_completed.
     */
    private AsyncResult begin_userQuitGroup(UserQuitGroupRequest reqMsg, Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<UserQuitGroupResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_userQuitGroup(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<UserQuitGroupResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
                                                        {
                                                            @Override
                                                            public final void __completed(AsyncResult __result)
                                                            {
                                                                GroupMessagePrxHelper.__userQuitGroup_completed(this, __result);
                                                            }
                                                        });
    }

    /**
     * Core userQuitGroup invocation.
     */
    private AsyncResult begin_userQuitGroup(UserQuitGroupRequest reqMsg, Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("userQuitGroup");
        OutgoingAsync __result = getOutgoingAsync("userQuitGroup", __cb);
        try
        {
            __result.prepare("userQuitGroup", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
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
    public void end_userQuitGroup(UserQuitGroupResponseHolder respMsg, AsyncResult __iresult) throws KKException
    {
        // Validates the result for userQuitGroup and waits.
        OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "userQuitGroup");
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
                catch(UserException __ex)
                {
                    // Wraps user exceptions other than KKException.
                    throw new UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            BasicStream __is = __result.startReadParams();
            // Decodes UserQuitGroupResponse into the holder.
            respMsg.value = new UserQuitGroupResponse();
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
     * Static completion for userQuitGroup.
     */
    public static void __userQuitGroup_completed(TwowayCallbackArg1UE<UserQuitGroupResponse> __cb, AsyncResult __result)
    {
        GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
        UserQuitGroupResponseHolder respMsg = new UserQuitGroupResponseHolder();
        try
        {
            __proxy.end_userQuitGroup(respMsg, __result);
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

    /**
     * Checked cast: checkedCastImpl asks the target object, with a remote call, whether it
     * supports the id from ice_staticId, and returns a GroupMessagePrx, or null when it does not
     * or when __obj is null.
     */
    public static GroupMessagePrx checkedCast(ObjectPrx __obj)
    {
        return checkedCastImpl(__obj, ice_staticId(), GroupMessagePrx.class, GroupMessagePrxHelper.class);
    }

    /**
     * Same remote type check, with a context map sent along with the query.
     */
    public static GroupMessagePrx checkedCast(ObjectPrx __obj, java.util.Map<java.lang.String, java.lang.String> __ctx)
    {
        return checkedCastImpl(__obj, __ctx, ice_staticId(), GroupMessagePrx.class, GroupMessagePrxHelper.class);
    }

    /**
     * Checks the named facet of the target instead of its default facet; the returned proxy
     * addresses that facet.
     */
    public static GroupMessagePrx checkedCast(ObjectPrx __obj, String __facet)
    {
        return checkedCastImpl(__obj, __facet, ice_staticId(), GroupMessagePrx.class, GroupMessagePrxHelper.class);
    }

    /**
     * Facet check with a context map sent along.
     */
    public static GroupMessagePrx checkedCast(ObjectPrx __obj, String __facet, java.util.Map<java.lang.String, java.lang.String> __ctx)
    {
        return checkedCastImpl(__obj, __facet, __ctx, ice_staticId(), GroupMessagePrx.class, GroupMessagePrxHelper.class);
    }

    /**
     * No remote call: the proxy is retyped as GroupMessagePrx without checking the server side, so
     * a type mismatch shows up only when an operation is invoked.
     */
    public static GroupMessagePrx uncheckedCast(ObjectPrx __obj)
    {
        return uncheckedCastImpl(__obj, GroupMessagePrx.class, GroupMessagePrxHelper.class);
    }

    /**
     * Unchecked retyping onto a named facet.
     */
    public static GroupMessagePrx uncheckedCast(ObjectPrx __obj, String __facet)
    {
        return uncheckedCastImpl(__obj, __facet, GroupMessagePrx.class, GroupMessagePrxHelper.class);
    }

    /**
     * Index 1 of __ids is this interface's own type id.
     */
    public static String ice_staticId()
    {
        return __ids[1];
    }

    /**
     * Writes the proxy reference onto the stream so that __read can rebuild it.
     */
    public static void __write(IceInternal.BasicStream __os, GroupMessagePrx v)
    {
        __os.writeProxy(v);
    }

    public static GroupMessagePrx __read(IceInternal.BasicStream __is)
    {
        // Reads a proxy reference from the stream.
        ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            // A new helper takes over the decoded reference through __copyFrom; this retypes it
            // without a remote check.
            GroupMessagePrxHelper result = new GroupMessagePrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        // A null reference on the stream decodes to null rather than to a helper instance.
        return null;
    }

}
