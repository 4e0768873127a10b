package KK;

import Ice.AsyncResult;
import Ice.Callback;
import Ice.ObjectPrxHelperBase;
import Ice.OperationMode;
import Ice.TwowayCallbackArg1UE;

import IceInternal.CallbackBase;
import IceInternal.Functional_BoolCallback;
import IceInternal.Functional_GenericCallback1;
import IceInternal.Functional_TwowayCallbackArg1UE;
import IceInternal.OutgoingAsync;

/**
 * Client proxy for the GroupMessage operations. For each operation, every public begin_ overload
 * funnels into one private begin_ that marshals and sends the request. The matching end_ blocks
 * for and unmarshals the reply, and a static *_completed method delivers the outcome to callbacks.
 * The synchronous forms are simply begin_ followed immediately by end_.
 */
public final class GroupMessagePrxHelper extends ObjectPrxHelperBase implements GroupMessagePrx
{
    @Override
    public AsyncResult begin_createGroup(CreateGroupRequest reqMsg, java.util.Map<String, String> __ctx, Callback_GroupMessage_createGroup __cb)
    {
        // Passing a context map, even a null one, marks it as explicit. The overloads without a
        // map pass false, so prepare can tell "no context given" apart from "this context given".
        return begin_createGroup(reqMsg, __ctx, true, false, __cb);
    }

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

    private AsyncResult begin_createGroup(CreateGroupRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<CreateGroupResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        // Wraps the separate response, user-exception, exception and sent callbacks into one
        // callback object. Its completion hook goes through the static helper, so callback users
        // and end_ users share the same reply decoding.
        return begin_createGroup(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<CreateGroupResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(AsyncResult __result)
            {
                GroupMessagePrxHelper.__createGroup_completed(this, __result);
            }
        });
    }

    private AsyncResult begin_createGroup(CreateGroupRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb)
    {
        // Rejects proxies that cannot carry a reply before any request is built, because this
        // operation always returns a response.
        __checkAsyncTwowayOnly("createGroup");
        OutgoingAsync __result = getOutgoingAsync("createGroup", __cb);
        try
        {
            // Must run before startWriteParams. It records the operation name, mode and context
            // that head the request, and the parameters are written after them.
            __result.prepare("createGroup", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // The request body is exactly one CreateGroupRequest. Its write order must match what
            // the server reads.
            reqMsg.__write(__os);
            __result.endWriteParams();
            // Sending happens only after endWriteParams has closed the parameter block.
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Failures during marshalling or sending are not thrown to the caller. They are stored
            // in the result and surface later from end_createGroup or through the exception
            // callback.
            __result.abort(__ex);
        }
        return __result;
    }

    @Override
    public void end_createGroup(CreateGroupResponseHolder respMsg, AsyncResult __iresult)
        throws KKException
    {
        // Verifies that the result was produced by this proxy for "createGroup". Passing a result
        // from another operation fails here, before anything is read.
        OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "createGroup");
        try
        {
            // Blocks until the reply arrives. False means the reply carries a user exception
            // instead of a CreateGroupResponse.
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
                }
                catch(KKException __ex)
                {
                    // KKException is the only user exception this operation declares, so it
                    // reaches the caller unchanged.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Any other user exception is wrapped in UnknownUserException, keeping its
                    // name. This way the method never throws an undeclared checked exception.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // The holder always receives a fresh response object, replacing whatever value it held
            // before.
            respMsg.value = new CreateGroupResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            // Runs on success and on every exception path, so the message buffers are released
            // back even when the reply was an error.
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion handler for asynchronous createGroup calls. Exactly one of exception or response
     * is invoked on the callback. Runtime exceptions outside the Ice hierarchy are not caught
     * here.
     */
    public static void __createGroup_completed(TwowayCallbackArg1UE<CreateGroupResponse> __cb, AsyncResult __result)
    {
        // The cast holds because only a GroupMessagePrx starts this operation.
        GroupMessagePrx __proxy = (GroupMessagePrx)__result.getProxy();
        CreateGroupResponseHolder respMsg = new CreateGroupResponseHolder();
        try
        {
            __proxy.end_createGroup(respMsg, __result);
        }
        catch(Ice.UserException e)
        {
            // User, local and system exceptions are all reported through exception(). The return
            // keeps response() from also firing.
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
        // Reached only when end_createGroup returned normally, so respMsg.value has been read.
        __cb.response(respMsg.value);
    }

    @Override
    public void createGroup6(CreateGroup6Request reqMsg, CreateGroupResponseHolder respMsg)
        throws KKException
    {
        // Synchronous call without a context. It blocks until the reply or an exception arrives.
        createGroup6(reqMsg, respMsg, null, false);
    }

    @Override
    public void createGroup6(CreateGroup6Request reqMsg, CreateGroupResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        createGroup6(reqMsg, respMsg, __ctx, true);
    }

    private void createGroup6(CreateGroup6Request reqMsg, CreateGroupResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly("createGroup6");
        // Synchronous form: begin with the synchronous flag set and no callback, then wait in
        // end_. The result object never leaves this method.
        end_createGroup6(respMsg, begin_createGroup6(reqMsg, __ctx, __explicitCtx, true, null));
    }

    @Override
    public AsyncResult begin_createGroup6(CreateGroup6Request reqMsg)
    {
        // With a null callback nothing is notified. The caller must pass the returned result to
        // end_createGroup6.
        return begin_createGroup6(reqMsg, null, false, false, null);
    }

    @Override
    public AsyncResult begin_createGroup6(CreateGroup6Request reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_createGroup6(reqMsg, __ctx, true, false, null);
    }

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

    private AsyncResult begin_createGroup6(CreateGroup6Request reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<CreateGroupResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        // Same wrapping as createGroup. The reply type is also CreateGroupResponse, so both
        // operations share the response holder.
        return begin_createGroup6(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<CreateGroupResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(AsyncResult __result)
            {
                GroupMessagePrxHelper.__createGroup6_completed(this, __result);
            }
        });
    }

    private AsyncResult begin_createGroup6(CreateGroup6Request reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb)
    {
        // Fails early for proxies that cannot receive the reply.
        __checkAsyncTwowayOnly("createGroup6");
        OutgoingAsync __result = getOutgoingAsync("createGroup6", __cb);
        try
        {
            __result.prepare("createGroup6", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // The body is one CreateGroup6Request, written after prepare and closed by
            // endWriteParams before invoke.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Errors are kept in the result and reported from end_createGroup6 or the exception
            // callback, not thrown here.
            __result.abort(__ex);
        }
        return __result;
    }

    @Override
    public void end_createGroup6(CreateGroupResponseHolder respMsg, AsyncResult __iresult)
        throws KKException
    {
        // The result must come from this proxy's "createGroup6" call.
        OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "createGroup6");
        try
        {
            // False means a user exception came back instead of a response.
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
                    // Undeclared user exceptions are wrapped so only KKException escapes as a
                    // checked exception.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            respMsg.value = new CreateGroupResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Buffers are released whether reading succeeded or threw.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion handler for createGroup6. It delivers either one exception or one
     * CreateGroupResponse to the callback, never both.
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
        // Reached only after end_createGroup6 has filled respMsg.
        __cb.response(respMsg.value);
    }

    @Override
    public void createOrModifyGroupForConsole(CreateOrModifyGroupForConsoleRequest reqMsg, CreateOrModifyGroupForConsoleResponseHolder respMsg)
        throws KKException
    {
        createOrModifyGroupForConsole(reqMsg, respMsg, null, false);
    }

    @Override
    public void createOrModifyGroupForConsole(CreateOrModifyGroupForConsoleRequest reqMsg, CreateOrModifyGroupForConsoleResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        createOrModifyGroupForConsole(reqMsg, respMsg, __ctx, true);
    }

    private void createOrModifyGroupForConsole(CreateOrModifyGroupForConsoleRequest reqMsg, CreateOrModifyGroupForConsoleResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly("createOrModifyGroupForConsole");
        // Blocking form built on begin_ with the synchronous flag set and no callback.
        end_createOrModifyGroupForConsole(respMsg, begin_createOrModifyGroupForConsole(reqMsg, __ctx, __explicitCtx, true, null));
    }

    @Override
    public AsyncResult begin_createOrModifyGroupForConsole(CreateOrModifyGroupForConsoleRequest reqMsg)
    {
        // No callback is attached. The returned result must be passed to
        // end_createOrModifyGroupForConsole to get the response.
        return begin_createOrModifyGroupForConsole(reqMsg, null, false, false, null);
    }

    @Override
    public AsyncResult begin_createOrModifyGroupForConsole(CreateOrModifyGroupForConsoleRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_createOrModifyGroupForConsole(reqMsg, __ctx, true, false, null);
    }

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

    private AsyncResult begin_createOrModifyGroupForConsole(CreateOrModifyGroupForConsoleRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb)
    {
        // Fails early for proxies that cannot receive the reply.
        __checkAsyncTwowayOnly("createOrModifyGroupForConsole");
        OutgoingAsync __result = getOutgoingAsync("createOrModifyGroupForConsole", __cb);
        try
        {
            __result.prepare("createOrModifyGroupForConsole", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // The body is one CreateOrModifyGroupForConsoleRequest. Its field order must match the
            // server's reader.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // The exception is stored in the result and reported at completion rather than thrown
            // from begin_.
            __result.abort(__ex);
        }
        return __result;
    }

    @Override
    public void end_createOrModifyGroupForConsole(CreateOrModifyGroupForConsoleResponseHolder respMsg, AsyncResult __iresult)
        throws KKException
    {
        // The result must belong to this proxy's "createOrModifyGroupForConsole" call.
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
                    // Only KKException is declared. Other user exceptions are wrapped with their
                    // name preserved.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            respMsg.value = new CreateOrModifyGroupForConsoleResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Runs on both the normal and the exception paths.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion handler for createOrModifyGroupForConsole. It routes failures to exception() and
     * a decoded response to response(), exactly one of them.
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

}
