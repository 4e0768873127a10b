package KK;

import IceInternal.Functional_BoolCallback;
import IceInternal.Functional_GenericCallback1;
import IceInternal.Functional_TwowayCallbackArg1UE;

/**
 * Client-side proxy for GroupMessage. Every overload of an operation funnels into one private
 * begin_ method that marshals the request. The matching end_ method waits for the reply and
 * unmarshals it. The blocking forms call begin_ with synchronous set and then end_ at once.
 */
public final class GroupMessagePrxHelper extends Ice.ObjectPrxHelperBase implements GroupMessagePrx
{

    /**
     * @see GroupMessagePrx#begin_getUserGroup
     **/
    @Override
    public Ice.AsyncResult begin_getUserGroup(GetUserGroupRequest reqMsg)
    {
        // Overloads without a context pass null with explicitCtx false, which leaves the choice of
        // context to the proxy. Overloads taking a map pass true. No public begin_ overload runs
        // synchronously. For example, begin_getUserGroup(req, ctx, cb) becomes
        // begin_getUserGroup(req, ctx, true, false, cb).
        return begin_getUserGroup(reqMsg, null, false, false, null);
    }

    /**
     * @see GroupMessagePrx#begin_getUserGroup
     **/
    @Override
    public Ice.AsyncResult begin_getUserGroup(GetUserGroupRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        // true marks the map as supplied by the caller.
        return begin_getUserGroup(reqMsg, __ctx, true, false, null);
    }

    /**
     * @see GroupMessagePrx#begin_getUserGroup
     **/
    @Override
    public Ice.AsyncResult begin_getUserGroup(GetUserGroupRequest reqMsg, Ice.Callback __cb)
    {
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
     * Bundles the response, user-exception, exception and optional sent callbacks into one two-way
     * callback. Completion is routed to __getUserGroup_completed, which decides which of them
     * runs. Overloads without a sent callback pass null.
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

    private Ice.AsyncResult begin_getUserGroup(GetUserGroupRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Fails before any request is built when this proxy cannot receive replies, because the
        // operation returns a response.
        __checkAsyncTwowayOnly("getUserGroup");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("getUserGroup", __cb);
        try
        {
            // Order matters. prepare sets up the request, parameters may be written only between
            // startWriteParams and endWriteParams, and invoke must come after the stream is
            // closed.
            __result.prepare("getUserGroup", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Ice exceptions raised while preparing, marshaling or sending are stored in the
            // result instead of thrown. The caller therefore sees them only from end_getUserGroup
            // or the exception callback. Other runtime exceptions, such as a NullPointerException
            // from a null reqMsg, still propagate from this method.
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
        // Rejects an AsyncResult that this proxy did not start for getUserGroup. A result from
        // another operation or proxy cannot be ended here.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, "getUserGroup");
        try
        {
            // __wait blocks until the reply arrives. False means the server answered with a user
            // exception instead of results, so nothing is read from the stream.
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
                    // KKException is the only user exception in the throws clause. Any other user
                    // exception is wrapped in UnknownUserException with its Ice type name, and the
                    // original is kept as the cause.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // A new response replaces whatever the holder held. This happens only after a
            // successful reply, so on any exception the holder keeps its previous value.
            respMsg.value = new GetUserGroupResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            // Runs whether reading succeeded or threw, so the message buffers go back to the cache
            // on every path.
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

    public static void __getUserGroup_completed(Ice.TwowayCallbackArg1UE<GetUserGroupResponse> __cb, Ice.AsyncResult __result)
    {
        // The proxy is taken from the result, so one static completion serves whichever
        // GroupMessagePrx started the call.
        GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
        GetUserGroupResponseHolder respMsg = new GetUserGroupResponseHolder();
        try
        {
            __proxy.end_getUserGroup(respMsg, __result);
        }
        catch(Ice.UserException __ex)
        {
            // Each failure goes to the callback once and the method returns, so response is never
            // called as well. Exceptions outside these three types propagate to whoever invoked
            // the completion.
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
        // Reached only when end_getUserGroup returned normally, so respMsg.value holds a freshly
        // read response.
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
        // No context map, so explicitCtx is false and the proxy chooses the context.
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
        // The caller's map is sent, marked explicit.
        getUserGroup6(reqMsg, respMsg, __ctx, true);
    }

    private void
    getUserGroup6(GetUserGroupRequest reqMsg, GetUserGroup6ResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Rejects a proxy that cannot receive replies before any request is started.
        __checkTwowayOnly("getUserGroup6");
        // Blocking call: begin runs with synchronous true and no callback, then end_getUserGroup6
        // waits and either fills respMsg or throws.
        end_getUserGroup6(respMsg, begin_getUserGroup6(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * @see GroupMessagePrx#begin_getUserGroup6
     **/
    @Override
    public Ice.AsyncResult begin_getUserGroup6(GetUserGroupRequest reqMsg)
    {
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

    private Ice.AsyncResult begin_getUserGroup6(GetUserGroupRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
                                                 Functional_GenericCallback1<GetUserGroup6Response> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                 Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        // Same bundling as for getUserGroup; completion goes to __getUserGroup6_completed.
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
     * Same sequence as begin_getUserGroup: the two-way check, prepare, write the parameters
     * between start and end, then invoke.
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
            // Ice failures are kept in the result for end_getUserGroup6 or the exception callback.
            // Non-Ice runtime exceptions still escape.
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
        // Only a result started by this proxy for getUserGroup6 is accepted.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, "getUserGroup6");
        try
        {
            // False means a user exception came back and no response is read.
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
                    // Non-KKException user exceptions are wrapped with their type name and cause.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // The holder is replaced only after a successful reply.
            respMsg.value = new GetUserGroup6Response();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            // Buffers are cached on success and on failure alike.
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Same routing as __getUserGroup_completed: every failure goes to exception and returns, and
     * response runs only on success.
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
        // Reached only when end_getUserGroup6 returned normally.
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
        // No context map, so explicitCtx is false.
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
        // The caller's map is sent, marked explicit.
        modifyGroupInfo(reqMsg, respMsg, __ctx, true);
    }

    private void
    modifyGroupInfo(ModifyGroupInfoRequest reqMsg, ModifyGroupInfoResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Rejects a proxy that cannot receive replies before the request starts.
        __checkTwowayOnly("modifyGroupInfo");
        // Blocks in end_modifyGroupInfo until the reply fills respMsg or an exception is thrown.
        end_modifyGroupInfo(respMsg, begin_modifyGroupInfo(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * @see GroupMessagePrx#begin_modifyGroupInfo
     **/
    @Override
    public Ice.AsyncResult begin_modifyGroupInfo(ModifyGroupInfoRequest reqMsg)
    {
        // Same overload mapping as getUserGroup: null context with false, or the caller's map with
        // true, and never synchronous.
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

    private Ice.AsyncResult begin_modifyGroupInfo(ModifyGroupInfoRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
                                                   Functional_GenericCallback1<ModifyGroupInfoResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                   Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        // Completion is routed to __modifyGroupInfo_completed, which picks the response or
        // exception callback.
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

    private Ice.AsyncResult begin_modifyGroupInfo(ModifyGroupInfoRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Same two-way check and write order as the other operations.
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
            // Ice failures surface later from end_modifyGroupInfo or the exception callback, not
            // from here.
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
        // Only a result started by this proxy for modifyGroupInfo is accepted.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, "modifyGroupInfo");
        try
        {
            // False means a user exception came back; it is rethrown before anything is read.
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
                    // Non-KKException user exceptions are wrapped with their type name and the
                    // original as cause.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // The holder changes only after a successful reply.
            respMsg.value = new ModifyGroupInfoResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            // Buffers return to the cache on every path out of the try.
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

}
