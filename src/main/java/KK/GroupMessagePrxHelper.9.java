package KK;

import Ice.ObjectPrxHelperBase;

import IceInternal.Functional_TwowayCallbackArg1UE;

/**
 * Client-side proxy for GroupMessage. Each operation comes as several pieces: blocking calls,
 * begin_ overloads that differ only in context and callback style, an end_ that collects the
 * reply, and a static completion handler used by asynchronous callbacks.
 */
public final class GroupMessagePrxHelper extends ObjectPrxHelperBase implements GroupMessagePrx {

    /**
     * Completion handler for modifyGroupInfo. It ends the call and gives the callback exactly one
     * exception or exactly one response, never both.
     */
    public static void __modifyGroupInfo_completed(Ice.TwowayCallbackArg1UE<ModifyGroupInfoResponse> __cb,
            Ice.AsyncResult __result) {
        // The cast assumes the result came from a GroupMessagePrx; a result from any other proxy
        // type throws ClassCastException here.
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
        // Reached only when end_modifyGroupInfo returned normally, so respMsg.value holds the
        // decoded reply.
        __cb.response(respMsg.value);
    }

    @Override
    public void modifyGroupInfo6(ModifyGroupInfo6Request reqMsg, ModifyGroupInfo6ResponseHolder respMsg)
            throws KKException {
        // With __explicitCtx false the null map is not used, and the proxy's own default context
        // is sent. The overload below passes true, so the given map replaces that default.
        modifyGroupInfo6(reqMsg, respMsg, null, false);
    }

    @Override
    public void modifyGroupInfo6(ModifyGroupInfo6Request reqMsg, ModifyGroupInfo6ResponseHolder respMsg,
            java.util.Map<java.lang.String, java.lang.String> __ctx) throws KKException {
        modifyGroupInfo6(reqMsg, respMsg, __ctx, true);
    }

    private void modifyGroupInfo6(ModifyGroupInfo6Request reqMsg, ModifyGroupInfo6ResponseHolder respMsg,
            java.util.Map<java.lang.String, java.lang.String> __ctx, boolean __explicitCtx) throws KKException {
        // A synchronous call must wait for a reply, so a proxy that cannot return one, such as
        // oneway or datagram, is rejected before anything is sent.
        __checkTwowayOnly("modifyGroupInfo6");
        // synchronous is true and no callback is passed. The calling thread then blocks in
        // end_modifyGroupInfo6 until the reply or an exception arrives.
        Ice.AsyncResult __result = begin_modifyGroupInfo6(reqMsg, __ctx, __explicitCtx, true, null);

        end_modifyGroupInfo6(respMsg, __result);
    }

    @Override
    public Ice.AsyncResult begin_modifyGroupInfo6(ModifyGroupInfo6Request reqMsg) {
        return begin_modifyGroupInfo6(reqMsg, null, false, false, null);
    }

    /**
     * Passing a context map sets __explicitCtx to true, so that map is sent instead of the proxy's
     * default context.
     */
    @Override
    public Ice.AsyncResult begin_modifyGroupInfo6(ModifyGroupInfo6Request reqMsg,
            java.util.Map<java.lang.String, java.lang.String> __ctx) {
        return begin_modifyGroupInfo6(reqMsg, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_modifyGroupInfo6(ModifyGroupInfo6Request reqMsg, Ice.Callback __cb) {
        return begin_modifyGroupInfo6(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_modifyGroupInfo6(ModifyGroupInfo6Request reqMsg,
            java.util.Map<java.lang.String, java.lang.String> __ctx, Ice.Callback __cb) {
        return begin_modifyGroupInfo6(reqMsg, __ctx, true, false, __cb);
    }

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

    private Ice.AsyncResult begin_modifyGroupInfo6(ModifyGroupInfo6Request reqMsg,
            java.util.Map<java.lang.String, java.lang.String> __ctx, boolean __explicitCtx, boolean __synchronous,
            IceInternal.Functional_GenericCallback1<ModifyGroupInfo6Response> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
            IceInternal.Functional_BoolCallback __sentCb) {
        // Bundles the response, user-exception, general-exception and sent callbacks into one
        // callback object. Its completion goes through __modifyGroupInfo6_completed, so the
        // functional overloads share the same unmarshal path as the other callback forms.
        return begin_modifyGroupInfo6(reqMsg, __ctx, __explicitCtx, __synchronous,
                new Functional_TwowayCallbackArg1UE<ModifyGroupInfo6Response>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb) {
                    @Override
                    public final void __completed(Ice.AsyncResult __result) {
                        GroupMessagePrxHelper.__modifyGroupInfo6_completed(this, __result);
                    }
                });
    }

    private Ice.AsyncResult begin_modifyGroupInfo6(ModifyGroupInfo6Request reqMsg,
            java.util.Map<java.lang.String, java.lang.String> __ctx, boolean __explicitCtx, boolean __synchronous,
            IceInternal.CallbackBase __cb) {
        // The asynchronous form enforces the same two-way requirement as the blocking one, since
        // completing the result needs a reply.
        __checkAsyncTwowayOnly("modifyGroupInfo6");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("modifyGroupInfo6", __cb);
        // Any Ice.Exception raised while preparing, marshaling or sending is stored in the result
        // through abort instead of being thrown. The begin_ calls therefore never throw Ice
        // exceptions from here, and the failure comes out when end_modifyGroupInfo6 runs or the
        // callback fires. Exceptions outside Ice.Exception still propagate.
        try {
            __result.prepare("modifyGroupInfo6", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            // The request struct is the only in-parameter. It is marshaled between
            // startWriteParams and endWriteParams, and nothing may be written to __os after
            // endWriteParams.
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        } catch (Ice.Exception __ex) {
            __result.abort(__ex);
        }
        // The result is returned even after abort, so a caller must always pass it to
        // end_modifyGroupInfo6 to learn whether the call failed.
        return __result;
    }

    @Override
    public void end_modifyGroupInfo6(ModifyGroupInfo6ResponseHolder respMsg, Ice.AsyncResult __iresult) throws KKException {
        // check rejects a result that was not created by this proxy for "modifyGroupInfo6". A
        // result from another operation or proxy cannot be ended here.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, "modifyGroupInfo6");
        try {
            // __wait blocks until the call completes. False means the server answered with a user
            // exception, which is rethrown before any reply parameters are read.
            if (!__result.__wait()) {
                try {
                    __result.throwUserException();
                } catch (KKException __ex) {
                    throw __ex;
                } catch (Ice.UserException __ex) {
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // A new response object is created on every call, replacing any earlier value the
            // caller left in the holder.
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
     * Completion handler for modifyGroupInfo6, invoked from the wrapper built in
     * begin_modifyGroupInfo6. Exceptions from end_modifyGroupInfo6 go to the callback, and the
     * response goes only on success.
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

    @Override
    public void readGroupMessage(ReadGroupMessageRequest reqMsg, ReadGroupMessageResponseHolder respMsg)
            throws KKException {
        // Same delegation as modifyGroupInfo6: the proxy's default context is sent and the thread
        // blocks in end_readGroupMessage.
        readGroupMessage(reqMsg, respMsg, null, false);
    }

    @Override
    public void readGroupMessage(ReadGroupMessageRequest reqMsg, ReadGroupMessageResponseHolder respMsg,
            java.util.Map<java.lang.String, java.lang.String> __ctx) throws KKException {
        readGroupMessage(reqMsg, respMsg, __ctx, true);
    }

    private void readGroupMessage(ReadGroupMessageRequest reqMsg, ReadGroupMessageResponseHolder respMsg,
            java.util.Map<java.lang.String, java.lang.String> __ctx, boolean __explicitCtx) throws KKException {
        // Rejects a proxy that cannot return a reply, before the request is built.
        __checkTwowayOnly("readGroupMessage");
        Ice.AsyncResult __result = begin_readGroupMessage(reqMsg, __ctx, __explicitCtx, true, null);

        end_readGroupMessage(respMsg, __result);
    }

    @Override
    public Ice.AsyncResult begin_readGroupMessage(ReadGroupMessageRequest reqMsg) {
        return begin_readGroupMessage(reqMsg, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_readGroupMessage(ReadGroupMessageRequest reqMsg,
            java.util.Map<java.lang.String, java.lang.String> __ctx) {
        return begin_readGroupMessage(reqMsg, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_readGroupMessage(ReadGroupMessageRequest reqMsg, Ice.Callback __cb) {
        return begin_readGroupMessage(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_readGroupMessage(ReadGroupMessageRequest reqMsg,
            java.util.Map<java.lang.String, java.lang.String> __ctx, Ice.Callback __cb) {
        return begin_readGroupMessage(reqMsg, __ctx, true, false, __cb);
    }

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
     * Same send path as modifyGroupInfo6. A failure while marshaling or sending is kept in the
     * returned result and reported from end_readGroupMessage.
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
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, "readGroupMessage");
        try {
            // False from __wait means a user exception reply; KKException passes through unchanged
            // and any other becomes Ice.UnknownUserException.
            if (!__result.__wait()) {
                try {
                    __result.throwUserException();
                } catch (KKException __ex) {
                    throw __ex;
                } catch (Ice.UserException __ex) {
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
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
     * Completion handler for readGroupMessage. It calls exactly one of exception or response on
     * the callback.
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

    @Override
    public void searchGroup(SearchGroupRequest reqMsg, SearchGroupResponseHolder respMsg) throws KKException {
        searchGroup(reqMsg, respMsg, null, false);
    }

    @Override
    public void searchGroup(SearchGroupRequest reqMsg, SearchGroupResponseHolder respMsg,
            java.util.Map<java.lang.String, java.lang.String> __ctx) throws KKException {
        searchGroup(reqMsg, respMsg, __ctx, true);
    }

    private void searchGroup(SearchGroupRequest reqMsg, SearchGroupResponseHolder respMsg,
            java.util.Map<java.lang.String, java.lang.String> __ctx, boolean __explicitCtx) throws KKException {
        // A blocking search needs a reply, so a proxy that cannot return one is refused before
        // anything is sent.
        __checkTwowayOnly("searchGroup");
        // synchronous is true with no callback; end_searchGroup below blocks until the reply is
        // read.
        Ice.AsyncResult __result = begin_searchGroup(reqMsg, __ctx, __explicitCtx, true, null);

        end_searchGroup(respMsg, __result);
    }

    @Override
    public Ice.AsyncResult begin_searchGroup(SearchGroupRequest reqMsg) {
        return begin_searchGroup(reqMsg, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_searchGroup(SearchGroupRequest reqMsg,
            java.util.Map<java.lang.String, java.lang.String> __ctx) {
        return begin_searchGroup(reqMsg, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_searchGroup(SearchGroupRequest reqMsg, Ice.Callback __cb) {
        return begin_searchGroup(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_searchGroup(SearchGroupRequest reqMsg,
            java.util.Map<java.lang.String, java.lang.String> __ctx, Ice.Callback __cb) {
        return begin_searchGroup(reqMsg, __ctx, true, false, __cb);
    }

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

    private Ice.AsyncResult begin_searchGroup(SearchGroupRequest reqMsg,
            java.util.Map<java.lang.String, java.lang.String> __ctx, boolean __explicitCtx, boolean __synchronous,
            IceInternal.Functional_GenericCallback1<SearchGroupResponse> __responseCb,
            IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
            IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
            IceInternal.Functional_BoolCallback __sentCb) {
        // Wraps the functional callbacks so that completion runs __searchGroup_completed, which
        // ends the call and dispatches either the response or the exception.
        return begin_searchGroup(reqMsg, __ctx, __explicitCtx, __synchronous,
                new Functional_TwowayCallbackArg1UE<SearchGroupResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb) {
                    @Override
                    public final void __completed(Ice.AsyncResult __result) {
                        GroupMessagePrxHelper.__searchGroup_completed(this, __result);
                    }
                });
    }

}
