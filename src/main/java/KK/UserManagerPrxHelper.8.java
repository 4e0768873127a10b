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
 * Client proxy for the UserManager operations. Every operation has the same shape. Public
 * overloads funnel into one private begin_ that marshals and sends. An end_ method waits and
 * unmarshals, and a static completion helper feeds the results to callbacks.
 */
public final class UserManagerPrxHelper extends ObjectPrxHelperBase implements UserManagerPrx {

    @Override
    public void end_queryUserInfoByloginName6(QueryUserInfoResponse6Holder respMsg, AsyncResult __iresult) throws KKException {
        // check rejects an AsyncResult that was not started on this proxy for this operation name,
        // so results cannot be mixed across operations.
        OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "queryUserInfoByloginName6");
        try {
            // __wait blocks until the reply arrives. It returns false when the reply carries a
            // user exception instead of results.
            if (!__result.__wait()) {
                try {
                    __result.throwUserException();
                } catch (KKException ex) {
                    throw ex;
                } catch (UserException ex) {
                    throw new Ice.UnknownUserException(ex.ice_name(), ex);
                }
            }
            // The results must be read between startReadParams and endReadParams, and in the order
            // the reply wrote them.
            BasicStream __is = __result.startReadParams();
            // The holder gets a fresh object before reading. If __read throws, respMsg.value keeps
            // the partly filled object, not its previous value.
            respMsg.value = new QueryUserInfoResponse6();
            respMsg.value.__read(__is);
            __result.endReadParams();
        } finally {
            // The buffers are handed back after success and failure alike, and only after the
            // reads above are done with them.
            if (__result != null) {
                __result.cacheMessageBuffers();
            }
        }
    }
	
    /**
     * Completion hook for callback-style calls. It runs end_ on the proxy stored in the result and
     * reports exactly one outcome to __cb: an exception or the response value.
     */
    public static void __queryUserInfoByloginName6_completed(
        Ice.TwowayCallbackArg1UE<QueryUserInfoResponse6> __cb, AsyncResult __result) {
        // The cast holds because only UserManagerPrx proxies start this operation.
        UserManagerPrx __proxy = (UserManagerPrx) __result.getProxy();
        QueryUserInfoResponse6Holder respMsg = new QueryUserInfoResponse6Holder();
        try {
            // Each failure branch returns at once, so response is never called after exception.
            // Exceptions outside these three types are not caught and propagate to whoever invoked
            // the hook.
            __proxy.end_queryUserInfoByloginName6(respMsg, __result);
        } catch (UserException __ex) {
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
    
    @Override
    public void searchUser(SearchUserRequest reqMsg, SearchUserResponseHolder respMsg) throws KKException {
        // No context is given, so explicitCtx is false and the proxy's own default context
        // applies.
        searchUser(reqMsg, respMsg, null, false);
    }

    @Override
    public void searchUser(SearchUserRequest reqMsg, SearchUserResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException {
        // explicitCtx is true, so the given map replaces the proxy's default context for this
        // call.
        searchUser(reqMsg, respMsg, __ctx, true);
    }
    
    /**
     * The synchronous call is built on the async path. It begins with __synchronous true and no
     * callback, then end_searchUser blocks for the reply and unmarshals it.
     */
    private void searchUser(SearchUserRequest reqMsg, SearchUserResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx) throws KKException {
        // A reply is required, so this throws at once for a oneway or datagram proxy instead of
        // waiting forever.
        __checkTwowayOnly("searchUser");
        end_searchUser(respMsg, begin_searchUser(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Overloads without a context pass explicitCtx false, and those with a context pass true. None
     * of them is synchronous, and a null callback means the caller collects the result with
     * end_searchUser.
     */
    @Override
    public AsyncResult begin_searchUser(SearchUserRequest reqMsg) {
        return begin_searchUser(reqMsg, null, false, false, null);
    }

    @Override
    public AsyncResult begin_searchUser(SearchUserRequest reqMsg, java.util.Map<String, String> __ctx) {
        return begin_searchUser(reqMsg, __ctx, true, false, null);
    }

    @Override
    public AsyncResult begin_searchUser(SearchUserRequest reqMsg, Callback __cb) {
        return begin_searchUser(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_searchUser(SearchUserRequest reqMsg, java.util.Map<String, String> __ctx, Callback __cb) {
        return begin_searchUser(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_searchUser(SearchUserRequest reqMsg, Callback_UserManager_searchUser __cb) {
        return begin_searchUser(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_searchUser(SearchUserRequest reqMsg, java.util.Map<String, String> __ctx, Callback_UserManager_searchUser __cb) {
        return begin_searchUser(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_searchUser(SearchUserRequest reqMsg, Functional_GenericCallback1<SearchUserResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb) {
        return begin_searchUser(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_searchUser(SearchUserRequest reqMsg, Functional_GenericCallback1<SearchUserResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb) {
        return begin_searchUser(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public AsyncResult begin_searchUser(SearchUserRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<SearchUserResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb) {
        return begin_searchUser(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_searchUser(SearchUserRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<SearchUserResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb) {
        return begin_searchUser(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }
    
    /**
     * Bundles the response, user-exception, local-exception and optional sent callbacks into one
     * object. Its completion is routed through __searchUser_completed, so the functional style
     * shares the generic decoding.
     */
    private AsyncResult begin_searchUser(SearchUserRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<SearchUserResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb) {
        return begin_searchUser(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<SearchUserResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb) {
				@Override
				public final void __completed(AsyncResult __result){
					__searchUser_completed(this, __result);
				}
        });
    }
    
    /**
     * Core send path shared by every searchUser overload.
     */
    private AsyncResult begin_searchUser(SearchUserRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb) {
        // Twoway is required here as well, because a response must come back.
        __checkAsyncTwowayOnly("searchUser");
        OutgoingAsync __result = getOutgoingAsync("searchUser", __cb);
        try {
            // The order matters. prepare fixes the operation, mode and context before any
            // parameters are written, and invoke runs only after endWriteParams has closed the
            // parameter block.
            __result.prepare("searchUser", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
			reqMsg.__write(__os);
			__result.endWriteParams();
            __result.invoke();
        } catch (Ice.Exception __ex) {
            __result.abort(__ex);
        }
        // A result is returned even when the call was aborted, so every begin_ call can be paired
        // with an end_ call.
        return __result;
    }

    @Override
    public void end_searchUser(SearchUserResponseHolder respMsg, AsyncResult __iresult) throws KKException {
        OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "searchUser");
        try {
            if (!__result.__wait()) {
                try {
                    __result.throwUserException();
                } catch (KKException ex) {
                    throw ex;
                } catch (UserException ex) {
                    throw new Ice.UnknownUserException(ex.ice_name(), ex);
                }
            }
            BasicStream __is = __result.startReadParams();
            respMsg.value = new SearchUserResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        } finally {
            if (__result != null) {
                __result.cacheMessageBuffers();
            }
        }
    }
	
    /**
     * Same single-outcome rule as the queryUserInfoByloginName6 hook, typed for
     * SearchUserResponse.
     */
    public static void __searchUser_completed(
        Ice.TwowayCallbackArg1UE<SearchUserResponse> __cb, AsyncResult __result) {
        UserManagerPrx __proxy = (UserManagerPrx) __result.getProxy();
        SearchUserResponseHolder respMsg = new SearchUserResponseHolder();
        try {
            __proxy.end_searchUser(respMsg, __result);
        } catch (UserException __ex) {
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

    @Override
    public void searchUser6(SearchUserRequest reqMsg, SearchUserResponse6Holder respMsg) throws KKException {
        searchUser6(reqMsg, respMsg, null, false);
    }

    @Override
    public void searchUser6(SearchUserRequest reqMsg, SearchUserResponse6Holder respMsg, java.util.Map<String, String> __ctx) throws KKException {
        searchUser6(reqMsg, respMsg, __ctx, true);
    }
    
    private void searchUser6(SearchUserRequest reqMsg, SearchUserResponse6Holder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx) throws KKException {
        // Rejects non-twoway proxies before anything is sent.
        __checkTwowayOnly("searchUser6");
        end_searchUser6(respMsg, begin_searchUser6(reqMsg, __ctx, __explicitCtx, true, null));
    }

    @Override
    public AsyncResult begin_searchUser6(SearchUserRequest reqMsg) {
        return begin_searchUser6(reqMsg, null, false, false, null);
    }

    @Override
    public AsyncResult begin_searchUser6(SearchUserRequest reqMsg, java.util.Map<String, String> __ctx) {
        return begin_searchUser6(reqMsg, __ctx, true, false, null);
    }

    @Override
    public AsyncResult begin_searchUser6(SearchUserRequest reqMsg, Callback __cb) {
        return begin_searchUser6(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_searchUser6(SearchUserRequest reqMsg, java.util.Map<String, String> __ctx, Callback __cb) {
        return begin_searchUser6(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_searchUser6(SearchUserRequest reqMsg, Callback_UserManager_searchUser6 __cb) {
        return begin_searchUser6(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_searchUser6(SearchUserRequest reqMsg, java.util.Map<String, String> __ctx, Callback_UserManager_searchUser6 __cb) {
        return begin_searchUser6(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_searchUser6(SearchUserRequest reqMsg, Functional_GenericCallback1<SearchUserResponse6> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb) {
        return begin_searchUser6(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_searchUser6(SearchUserRequest reqMsg, Functional_GenericCallback1<SearchUserResponse6> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb) {
        return begin_searchUser6(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public AsyncResult begin_searchUser6(SearchUserRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<SearchUserResponse6> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb) {
        return begin_searchUser6(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_searchUser6(SearchUserRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<SearchUserResponse6> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb) {
        return begin_searchUser6(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }
    
    /**
     * Routes the functional callbacks through __searchUser6_completed.
     */
    private AsyncResult begin_searchUser6(SearchUserRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<SearchUserResponse6> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb) {
        return begin_searchUser6(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<SearchUserResponse6>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb) {
				@Override
				public final void __completed(AsyncResult __result){
					__searchUser6_completed(this, __result);
				}
        });
    }
    
    private AsyncResult begin_searchUser6(SearchUserRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb) {
        __checkAsyncTwowayOnly("searchUser6");
        OutgoingAsync __result = getOutgoingAsync("searchUser6", __cb);
        try {
            // Same order as searchUser: prepare, write parameters, close the block, then invoke.
            __result.prepare("searchUser6", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
			reqMsg.__write(__os);
			__result.endWriteParams();
            __result.invoke();
        } catch (Ice.Exception __ex) {
            __result.abort(__ex);
        }
        return __result;
    }

    @Override
    public void end_searchUser6(SearchUserResponse6Holder respMsg, AsyncResult __iresult) throws KKException {
        OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "searchUser6");
        try {
            if (!__result.__wait()) {
                try {
                    __result.throwUserException();
                } catch (KKException ex) {
                    throw ex;
                } catch (UserException ex) {
                    throw new Ice.UnknownUserException(ex.ice_name(), ex);
                }
            }
            BasicStream __is = __result.startReadParams();
            // As in the other end_ methods, a failed read leaves a partly filled object in the
            // holder.
            respMsg.value = new SearchUserResponse6();
            respMsg.value.__read(__is);
            __result.endReadParams();
        } finally {
            if (__result != null) {
                __result.cacheMessageBuffers();
            }
        }
    }
	
    /**
     * Delivers either an exception or the decoded SearchUserResponse6 to __cb, never both.
     */
    public static void __searchUser6_completed(
        Ice.TwowayCallbackArg1UE<SearchUserResponse6> __cb, AsyncResult __result) {
        UserManagerPrx __proxy = (UserManagerPrx) __result.getProxy();
        SearchUserResponse6Holder respMsg = new SearchUserResponse6Holder();
        try {
            __proxy.end_searchUser6(respMsg, __result);
        } catch (UserException __ex) {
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

    @Override
    public void sendCommand(SendCommandRequest reqMsg, SendCommandResponseHolder respMsg) throws KKException {
        sendCommand(reqMsg, respMsg, null, false);
    }

    @Override
    public void sendCommand(SendCommandRequest reqMsg, SendCommandResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException {
        sendCommand(reqMsg, respMsg, __ctx, true);
    }
    
    private void sendCommand(SendCommandRequest reqMsg, SendCommandResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx) throws KKException {
        // Twoway only, because the command's response is read back.
        __checkTwowayOnly("sendCommand");
        end_sendCommand(respMsg, begin_sendCommand(reqMsg, __ctx, __explicitCtx, true, null));
    }

    @Override
    public AsyncResult begin_sendCommand(SendCommandRequest reqMsg) {
        return begin_sendCommand(reqMsg, null, false, false, null);
    }

    @Override
    public AsyncResult begin_sendCommand(SendCommandRequest reqMsg, java.util.Map<String, String> __ctx) {
        return begin_sendCommand(reqMsg, __ctx, true, false, null);
    }

    @Override
    public AsyncResult begin_sendCommand(SendCommandRequest reqMsg, Callback __cb) {
        return begin_sendCommand(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_sendCommand(SendCommandRequest reqMsg, java.util.Map<String, String> __ctx, Callback __cb) {
        return begin_sendCommand(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_sendCommand(SendCommandRequest reqMsg, Callback_UserManager_sendCommand __cb) {
        return begin_sendCommand(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_sendCommand(SendCommandRequest reqMsg, java.util.Map<String, String> __ctx, Callback_UserManager_sendCommand __cb) {
        return begin_sendCommand(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_sendCommand(SendCommandRequest reqMsg, Functional_GenericCallback1<SendCommandResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb) {
        return begin_sendCommand(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_sendCommand(SendCommandRequest reqMsg, Functional_GenericCallback1<SendCommandResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb) {
        return begin_sendCommand(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public AsyncResult begin_sendCommand(SendCommandRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<SendCommandResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb) {
        return begin_sendCommand(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_sendCommand(SendCommandRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<SendCommandResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb) {
        return begin_sendCommand(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Functional callbacks complete through __sendCommand_completed.
     */
    private AsyncResult begin_sendCommand(SendCommandRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<SendCommandResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb) {
        return begin_sendCommand(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<SendCommandResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb) {
			@Override
			public final void __completed(AsyncResult __result) {
				__sendCommand_completed(this, __result);
			}
        });
    }
    
    private AsyncResult begin_sendCommand(SendCommandRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb) {
        __checkAsyncTwowayOnly("sendCommand");
        OutgoingAsync __result = getOutgoingAsync("sendCommand", __cb);
        try {
            // The order is the same here: prepare before writing parameters, and invoke only after
            // endWriteParams.
            __result.prepare("sendCommand", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
			reqMsg.__write(__os);
			__result.endWriteParams();
            __result.invoke();
        } catch (Ice.Exception __ex) {
            __result.abort(__ex);
        }
        return __result;
    }

    @Override
    public void end_sendCommand(SendCommandResponseHolder respMsg, AsyncResult __iresult) throws KKException {
        OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "sendCommand");
        try {
            if (!__result.__wait()) {
                try {
                    __result.throwUserException();
                } catch (KKException ex) {
                    throw ex;
                } catch (UserException ex) {
                    throw new Ice.UnknownUserException(ex.ice_name(), ex);
                }
            }
            BasicStream __is = __result.startReadParams();
            respMsg.value = new SendCommandResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        } finally {
            if (__result != null) {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Reports one outcome per call to __cb. The response value is passed only when end_sendCommand
     * returned normally.
     */
    public static void __sendCommand_completed(
        Ice.TwowayCallbackArg1UE<SendCommandResponse> __cb,	AsyncResult __result) {
        UserManagerPrx __proxy = (UserManagerPrx) __result.getProxy();
        SendCommandResponseHolder respMsg = new SendCommandResponseHolder();
        try {
            __proxy.end_sendCommand(respMsg, __result);
        } catch (UserException __ex) {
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

}
