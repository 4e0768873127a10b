package KK;

import Ice.AsyncResult;
import Ice.Callback;
import Ice.FormatType;
import Ice.LocalException;
import Ice.ObjectPrx;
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
     * Order matters: index 0 is the base type and index 1 is this interface's own type ID, which
     * ice_staticId returns and the casts check against.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::KK::GroupMessage"
    };

    @Override
    public AsyncResult begin_updateGroupInfo(UpdateGroupInfoRequest reqMsg, Map<String, String> __ctx, Functional_GenericCallback1<UpdateGroupInfoResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_updateGroupInfo(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private AsyncResult begin_updateGroupInfo(UpdateGroupInfoRequest reqMsg, Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<UpdateGroupInfoResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        // The separate response, user-exception, exception and sent callbacks are wrapped into one
        // callback. Its completion routes through the static helper below, so functional and
        // classic callbacks unmarshal the reply the same way.
        return begin_updateGroupInfo(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<UpdateGroupInfoResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
                                                        {
                                                            @Override
                                                            public final void __completed(AsyncResult __result)
                                                            {
                                                                GroupMessagePrxHelper.__updateGroupInfo_completed(this, __result);
                                                            }
                                                        });
    }

    private AsyncResult begin_updateGroupInfo(UpdateGroupInfoRequest reqMsg, Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb)
    {
        // The operation returns a value, so it needs a reply. A oneway or datagram proxy is
        // rejected here, before any request is built.
        __checkAsyncTwowayOnly("updateGroupInfo");
        OutgoingAsync __result = getOutgoingAsync("updateGroupInfo", __cb);
        try
        {
            // The request must be prepared before parameters are written. endWriteParams must
            // close the encapsulation before invoke sends it.
            __result.prepare("updateGroupInfo", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Failures from marshalling or sending are stored in the AsyncResult instead of
            // thrown. The caller sees them from end_ or the callback, never from begin_.
            __result.abort(__ex);
        }
        return __result;
    }

    @Override
    public void end_updateGroupInfo(UpdateGroupInfoResponseHolder respMsg, AsyncResult __iresult) throws KKException
    {
        // check fails unless the AsyncResult came from this proxy and this operation. A result
        // from a different call cannot be ended here.
        OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "updateGroupInfo");
        try
        {
            // A false result means the reply holds a user exception rather than results. Only
            // KKException is declared by this operation, so any other user exception is wrapped in
            // UnknownUserException, keeping the throws clause true.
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
                    throw new UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            BasicStream __is = __result.startReadParams();
            // A new response object is made on each call, so a holder reused across calls never
            // shows fields from an earlier reply.
            respMsg.value = new UpdateGroupInfoResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            // Buffers are handed back on both the success path and the exception path.
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * This bridges the completion to the callback. Every failure kind goes to exception(), and
     * response() runs only when end_ returned normally. The early returns keep a failed call from
     * also reporting a response.
     */
    public static void __updateGroupInfo_completed(TwowayCallbackArg1UE<UpdateGroupInfoResponse> __cb, AsyncResult __result)
    {
        // getProxy returns the proxy that began the call, which is a GroupMessagePrx, so the cast
        // holds for results this helper created.
        GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
        UpdateGroupInfoResponseHolder respMsg = new UpdateGroupInfoResponseHolder();
        try
        {
            __proxy.end_updateGroupInfo(respMsg, __result);
        }
        catch(UserException __ex)
        {
            // Declared and undeclared user exceptions both arrive here as UserException.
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
    public void userJoinGroup(UserJoinGroupRequest reqMsg, UserJoinGroupResponseHolder respMsg) throws KKException
    {
        // Without an explicit context, explicitCtx is false, so the proxy's own default context is
        // used.
        userJoinGroup(reqMsg, respMsg, null, false);
    }

    @Override
    public void userJoinGroup(UserJoinGroupRequest reqMsg, UserJoinGroupResponseHolder respMsg, Map<String, String> __ctx) throws KKException
    {
        // The caller's map is marked explicit and replaces the proxy's default context for this
        // call only.
        userJoinGroup(reqMsg, respMsg, __ctx, true);
    }

    private void userJoinGroup(UserJoinGroupRequest reqMsg, UserJoinGroupResponseHolder respMsg, Map<String, String> __ctx, boolean __explicitCtx) throws KKException
    {
        __checkTwowayOnly("userJoinGroup");
        // The synchronous call reuses the async path with __synchronous true and no callback. end_
        // then blocks until the reply arrives, so both paths share one marshalling routine.
        end_userJoinGroup(respMsg, begin_userJoinGroup(reqMsg, __ctx, __explicitCtx, true, null));
    }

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

    private AsyncResult begin_userJoinGroup(UserJoinGroupRequest reqMsg, Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb)
    {
        // Same two-way rule as updateGroupInfo: the reply carries a UserJoinGroupResponse.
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
        OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "userJoinGroup");
        try
        {
            // Same user-exception handling as updateGroupInfo: only KKException passes through
            // unchanged.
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
                    throw new UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            BasicStream __is = __result.startReadParams();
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

    @Override
    public void userQuitGroup(UserQuitGroupRequest reqMsg, UserQuitGroupResponseHolder respMsg) throws KKException
    {
        userQuitGroup(reqMsg, respMsg, null, false);
    }

    @Override
    public void userQuitGroup(UserQuitGroupRequest reqMsg, UserQuitGroupResponseHolder respMsg, Map<String, String> __ctx) throws KKException
    {
        userQuitGroup(reqMsg, respMsg, __ctx, true);
    }

    private void userQuitGroup(UserQuitGroupRequest reqMsg, UserQuitGroupResponseHolder respMsg, Map<String, String> __ctx, boolean __explicitCtx) throws KKException
    {
        // Blocking wrapper around the async path, as for userJoinGroup.
        __checkTwowayOnly("userQuitGroup");
        end_userQuitGroup(respMsg, begin_userQuitGroup(reqMsg, __ctx, __explicitCtx, true, null));
    }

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

    private AsyncResult begin_userQuitGroup(UserQuitGroupRequest reqMsg, Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb)
    {
        // Two-way is required because the reply carries a UserQuitGroupResponse.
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
        OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "userQuitGroup");
        try
        {
            // Only KKException passes through. Other user exceptions become UnknownUserException.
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
                    throw new UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            BasicStream __is = __result.startReadParams();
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
     * The checked casts ask the target object whether it implements this type, which is a remote
     * call. They return null when it does not.
     */
    public static GroupMessagePrx checkedCast(ObjectPrx __obj)
    {
        return checkedCastImpl(__obj, ice_staticId(), GroupMessagePrx.class, GroupMessagePrxHelper.class);
    }

    public static GroupMessagePrx checkedCast(ObjectPrx __obj, java.util.Map<java.lang.String, java.lang.String> __ctx)
    {
        return checkedCastImpl(__obj, __ctx, ice_staticId(), GroupMessagePrx.class, GroupMessagePrxHelper.class);
    }

    public static GroupMessagePrx checkedCast(ObjectPrx __obj, String __facet)
    {
        return checkedCastImpl(__obj, __facet, ice_staticId(), GroupMessagePrx.class, GroupMessagePrxHelper.class);
    }

    public static GroupMessagePrx checkedCast(ObjectPrx __obj, String __facet, java.util.Map<java.lang.String, java.lang.String> __ctx)
    {
        return checkedCastImpl(__obj, __facet, __ctx, ice_staticId(), GroupMessagePrx.class, GroupMessagePrxHelper.class);
    }

    /**
     * No remote call and no type check is made. A wrong target only shows up when an operation is
     * invoked.
     */
    public static GroupMessagePrx uncheckedCast(ObjectPrx __obj)
    {
        return uncheckedCastImpl(__obj, GroupMessagePrx.class, GroupMessagePrxHelper.class);
    }

    /**
     * The result addresses the named facet of the same object.
     */
    public static GroupMessagePrx uncheckedCast(ObjectPrx __obj, String __facet)
    {
        return uncheckedCastImpl(__obj, __facet, GroupMessagePrx.class, GroupMessagePrxHelper.class);
    }

    public static String ice_staticId()
    {
        return __ids[1];
    }

    public static void __write(IceInternal.BasicStream __os, GroupMessagePrx v)
    {
        // A null v is written as a null proxy, which __read turns back into null.
        __os.writeProxy(v);
    }

    public static GroupMessagePrx __read(IceInternal.BasicStream __is)
    {
        // A null proxy on the wire decodes to null rather than to an empty helper.
        ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            GroupMessagePrxHelper result = new GroupMessagePrxHelper();
            // The decoded proxy's settings are copied into a new helper, so the result exposes
            // this interface's operations.
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }
}
