package KK;

/**
 * Client proxy for the GroupMessage operations. Each operation comes in a blocking form,
 * begin_/end_ asynchronous forms, and callback forms. All of them funnel into one private begin_
 * per operation that marshals and sends the request.
 */
public final class GroupMessagePrxHelper extends Ice.ObjectPrxHelperBase implements GroupMessagePrx
{
    @Override
    public void deleteGroup(DeleteGroupRequest reqMsg, DeleteGroupResponseHolder respMsg)
        throws KKException
    {
        // The false flag marks that no context was given, so prepare leaves the context choice to
        // the proxy. The overload taking a map passes true, and the map given is used even when it
        // is null.
        deleteGroup(reqMsg, respMsg, null, false);
    }

    @Override
    public void deleteGroup(DeleteGroupRequest reqMsg, DeleteGroupResponseHolder respMsg,
                            java.util.Map<String, String> __ctx)
        throws KKException
    {
        deleteGroup(reqMsg, respMsg, __ctx, true);
    }

    private void deleteGroup(DeleteGroupRequest reqMsg, DeleteGroupResponseHolder respMsg,
                             java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // A blocking call needs a reply, so a proxy that cannot carry one is rejected here, before
        // any request is built.
        __checkTwowayOnly("deleteGroup");
        // The blocking call is begin_ followed at once by end_. Passing true for the synchronous
        // flag and no callback lets end_ wait for the reply on this thread. KKException reaches
        // the caller unchanged.
        end_deleteGroup(respMsg, begin_deleteGroup(reqMsg, __ctx, __explicitCtx, true, null));
    }

    @Override
    public Ice.AsyncResult begin_deleteGroup(DeleteGroupRequest reqMsg)
    {
        // Every public begin_ passes false for the synchronous flag. Only the private blocking
        // wrapper passes true.
        return begin_deleteGroup(reqMsg, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_deleteGroup(DeleteGroupRequest reqMsg,
                                             java.util.Map<String, String> __ctx)
    {
        return begin_deleteGroup(reqMsg, __ctx, true, false, null);
    }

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

    @Override
    public Ice.AsyncResult begin_deleteGroup(DeleteGroupRequest reqMsg,
                                             final IceInternal.Functional_GenericCallback1<DeleteGroupResponse> __responseCb,
                                             final IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                             final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        // No sent callback was supplied, so null is passed and no notification is given when the
        // request is written.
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

    private Ice.AsyncResult begin_deleteGroup(DeleteGroupRequest reqMsg,
                                              java.util.Map<String, String> __ctx,
                                              boolean __explicitCtx,
                                              boolean __synchronous,
                                              final IceInternal.Functional_GenericCallback1<DeleteGroupResponse> __responseCb,
                                              final IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                              final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                              final IceInternal.Functional_BoolCallback __sentCb)
    {
        // Wraps the separate lambdas in one callback object. When the call completes, its
        // __completed goes to the static helper, which calls end_ and then picks which lambda to
        // run.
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
     * Common path for every deleteGroup form. It checks the proxy, builds and sends the request,
     * and returns the AsyncResult that end_deleteGroup later consumes.
     */
    private Ice.AsyncResult begin_deleteGroup(DeleteGroupRequest reqMsg,
                                              java.util.Map<String, String> __ctx,
                                              boolean __explicitCtx,
                                              boolean __synchronous,
                                              IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("deleteGroup");
        // The operation name must match the one used in prepare and in OutgoingAsync.check in
        // end_deleteGroup, or end_ rejects the result.
        IceInternal.OutgoingAsync __result = getOutgoingAsync("deleteGroup", __cb);
        try
        {
            // prepare must come before startWriteParams, because it sets the operation name, mode
            // and context that precede the parameters in the request.
            __result.prepare("deleteGroup", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // A null reqMsg throws NullPointerException here. That is not an Ice.Exception, so it
            // escapes the catch and is thrown from begin_ instead of being recorded in the result.
            reqMsg.__write(__os);
            // endWriteParams must close the encapsulation before invoke. Otherwise the request is
            // sent with an unfinished parameter size.
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Ice failures raised while preparing or sending are stored in the result rather than
            // thrown. The caller then sees them from end_ or through the exception callback, and
            // begin_ still returns normally.
            __result.abort(__ex);
        }
        // The result is returned on both success and abort, so the caller always has something to
        // pass to end_.
        return __result;
    }

    @Override
    public void end_deleteGroup(DeleteGroupResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        // check rejects an AsyncResult that was not started by this proxy for "deleteGroup". A
        // result from another operation or proxy cannot be ended here.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, "deleteGroup");
        try
        {
            // __wait blocks until the invocation completes. It returns false when the reply holds
            // a user exception instead of the response.
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
                }
                catch(KKException __ex)
                {
                    // KKException is the only user exception the operation declares, so it is
                    // rethrown as is.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Any other user exception is not declared by the signature. It is wrapped in
                    // UnknownUserException, keeping its Ice name and the original as the cause.
                    Ice.UnknownUserException __uex = new Ice.UnknownUserException(__ex.ice_name(), __ex);
                    throw __uex;
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // The holder always gets a fresh response object, so nothing from an earlier call
            // survives. If __read fails partway, the holder keeps the partly read value.
            respMsg.value = new DeleteGroupResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Runs on success and on every exception path, so the message buffers are handed
                // back for reuse whatever end_ throws.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion handler shared by the callback forms. It turns the finished result into exactly
     * one call on the callback: response on success, exception otherwise.
     */
    public static void __deleteGroup_completed(Ice.TwowayCallbackArg1UE<DeleteGroupResponse> __cb, Ice.AsyncResult __result)
    {
        // The result's proxy is the one that started the call. For calls begun through this class
        // it is a GroupMessagePrx, so the cast holds.
        GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
        DeleteGroupResponseHolder respMsg = new DeleteGroupResponseHolder();
        try
        {
            // end_ is called with a new local holder. The response reaches the callback only
            // through response, never through a caller's holder.
            __proxy.end_deleteGroup(respMsg, __result);
        }
        catch(Ice.UserException __ex)
        {
            // User exceptions, including the UnknownUserException wrapper from end_, go to the
            // exception callback. The return keeps response from also being called.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.LocalException __ex)
        {
            // Ice local exceptions, such as connection or timeout failures stored by abort, take
            // the same exception path.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            // Ice system exceptions also go to the exception callback. Exceptions outside these
            // three types propagate out of the completion handler.
            __cb.exception(__ex);
            return;
        }
        // Reached only when end_ returned normally, so respMsg.value holds a fully read response.
        __cb.response(respMsg.value);
    }

    @Override
    public void deleteGroupMember(DeleteGroupMemberRequest reqMsg, DeleteGroupMemberResponseHolder respMsg)
        throws KKException
    {
        deleteGroupMember(reqMsg, respMsg, null, false);
    }

    @Override
    public void deleteGroupMember(DeleteGroupMemberRequest reqMsg, DeleteGroupMemberResponseHolder respMsg,
                                  java.util.Map<String, String> __ctx)
        throws KKException
    {
        deleteGroupMember(reqMsg, respMsg, __ctx, true);
    }

    private void deleteGroupMember(DeleteGroupMemberRequest reqMsg, DeleteGroupMemberResponseHolder respMsg,
                                   java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly("deleteGroupMember");
        // Same blocking pattern as deleteGroup: begin_ with the synchronous flag set and no
        // callback, then end_ waits for the reply.
        end_deleteGroupMember(respMsg, begin_deleteGroupMember(reqMsg, __ctx, __explicitCtx, true, null));
    }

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
     * Common path for every deleteGroupMember form. The order of prepare, write, endWriteParams
     * and invoke follows the same rules as for deleteGroup.
     */
    private Ice.AsyncResult begin_deleteGroupMember(DeleteGroupMemberRequest reqMsg,
                                                    java.util.Map<String, String> __ctx,
                                                    boolean __explicitCtx,
                                                    boolean __synchronous,
                                                    IceInternal.CallbackBase __cb)
    {
        // Rejects a proxy that cannot carry a reply before any request is built.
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
            // Ice failures are stored in the result and surface from end_deleteGroupMember or the
            // exception callback, not from begin_.
            __result.abort(__ex);
        }
        return __result;
    }

    @Override
    public void end_deleteGroupMember(DeleteGroupMemberResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Accepts only a result begun by this proxy for "deleteGroupMember".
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
                    // Undeclared user exceptions are wrapped so that only KKException leaves this
                    // method as a checked exception.
                    Ice.UnknownUserException __uex = new Ice.UnknownUserException(__ex.ice_name(), __ex);
                    throw __uex;
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // A fresh response object replaces whatever the holder held before.
            respMsg.value = new DeleteGroupMemberResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Buffers are returned for reuse on every exit path.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Reports each deleteGroupMember completion as exactly one response or exception call on the
     * callback.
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
        // Only reached when end_ returned normally.
        __cb.response(respMsg.value);
    }

    @Override
    public void denyApply(DenyApplyRequest reqMsg, DenyApplyResponseHolder respMsg)
        throws KKException
    {
        denyApply(reqMsg, respMsg, null, false);
    }

    @Override
    public void denyApply(DenyApplyRequest reqMsg, DenyApplyResponseHolder respMsg,
                          java.util.Map<String, String> __ctx)
        throws KKException
    {
        denyApply(reqMsg, respMsg, __ctx, true);
    }

    private void denyApply(DenyApplyRequest reqMsg, DenyApplyResponseHolder respMsg,
                           java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly("denyApply");
        // Same blocking pattern: begin_ with the synchronous flag set, then end_denyApply waits
        // for the reply and fills respMsg.
        end_denyApply(respMsg, begin_denyApply(reqMsg, __ctx, __explicitCtx, true, null));
    }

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

    private Ice.AsyncResult begin_denyApply(DenyApplyRequest reqMsg,
                                            java.util.Map<String, String> __ctx,
                                            boolean __explicitCtx,
                                            boolean __synchronous,
                                            final IceInternal.Functional_GenericCallback1<DenyApplyResponse> __responseCb,
                                            final IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                            final IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                            final IceInternal.Functional_BoolCallback __sentCb)
    {
        // The anonymous callback sends completion to __denyApply_completed, which runs the
        // matching response or exception lambda.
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
     * Common path for every denyApply form. The marshalling order and the way failures are stored
     * in the result match deleteGroup.
     */
    private Ice.AsyncResult begin_denyApply(DenyApplyRequest reqMsg,
                                            java.util.Map<String, String> __ctx,
                                            boolean __explicitCtx,
                                            boolean __synchronous,
                                            IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("denyApply");
        // The operation name here must match the one in prepare and the one end_denyApply checks
        // the result against.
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
            // Failures end up in the returned result, so callers see them through end_denyApply or
            // the exception callback.
            __result.abort(__ex);
        }
        return __result;
    }

}
