package KK;

/**
 * Client proxy for UserManager. Every operation has a blocking form and several begin_ overloads,
 * and all of them funnel into one private begin_ that writes and sends the request. The blocking
 * form then waits in the matching end_ method.
 */
public final class UserManagerPrxHelper extends Ice.ObjectPrxHelperBase implements UserManagerPrx
{
    
    public void sendCommandForServer(SendCommandForServerRequest reqMsg, SendCommandForServerResponseHolder respMsg)
        throws KKException
    {
        // Passing false tells prepare to ignore the null map and use the proxy's own context.
        sendCommandForServer(reqMsg, respMsg, null, false);
    }

    public void sendCommandForServer(SendCommandForServerRequest reqMsg, SendCommandForServerResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        // Passing true makes the caller's map the request context, even when it is empty.
        sendCommandForServer(reqMsg, respMsg, __ctx, true);
    }

    private void sendCommandForServer(SendCommandForServerRequest reqMsg, SendCommandForServerResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // This operation returns a response, so the proxy must be twoway. The check fails before
        // any request is built.
        __checkTwowayOnly("sendCommandForServer");
        // The blocking call is the asynchronous path with __synchronous set to true and no
        // callback. end_ then waits until the reply arrives, and either fills respMsg or throws.
        end_sendCommandForServer(respMsg, begin_sendCommandForServer(reqMsg, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult begin_sendCommandForServer(SendCommandForServerRequest reqMsg)
    {
        // No context and no callback. The caller keeps the returned AsyncResult and must pass it
        // to end_sendCommandForServer to get the response or exception.
        return begin_sendCommandForServer(reqMsg, null, false, false, null);
    }

    public Ice.AsyncResult begin_sendCommandForServer(SendCommandForServerRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        // Supplying a map marks the context as explicit, so it is used instead of the proxy's
        // context.
        return begin_sendCommandForServer(reqMsg, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_sendCommandForServer(SendCommandForServerRequest reqMsg, Ice.Callback __cb)
    {
        // With a generic Ice.Callback, the result must still be passed to end_sendCommandForServer
        // inside the callback to read the response.
        return begin_sendCommandForServer(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_sendCommandForServer(SendCommandForServerRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_sendCommandForServer(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * The typed callback receives the decoded response or exception directly.
     */
    public Ice.AsyncResult begin_sendCommandForServer(SendCommandForServerRequest reqMsg, Callback_UserManager_sendCommandForServer __cb)
    {
        return begin_sendCommandForServer(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_sendCommandForServer(SendCommandForServerRequest reqMsg, java.util.Map<String, String> __ctx, Callback_UserManager_sendCommandForServer __cb)
    {
        return begin_sendCommandForServer(reqMsg, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_sendCommandForServer(SendCommandForServerRequest reqMsg,
                                                      IceInternal.Functional_GenericCallback1<SendCommandForServerResponse> __responseCb,
                                                      IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                      IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        // No sent callback is registered here. The overload below accepts one.
        return begin_sendCommandForServer(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_sendCommandForServer(SendCommandForServerRequest reqMsg,
                                                      IceInternal.Functional_GenericCallback1<SendCommandForServerResponse> __responseCb,
                                                      IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                      IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                      IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_sendCommandForServer(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_sendCommandForServer(SendCommandForServerRequest reqMsg, java.util.Map<String, String> __ctx,
                                                      IceInternal.Functional_GenericCallback1<SendCommandForServerResponse> __responseCb,
                                                      IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                      IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_sendCommandForServer(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_sendCommandForServer(SendCommandForServerRequest reqMsg, java.util.Map<String, String> __ctx,
                                                      IceInternal.Functional_GenericCallback1<SendCommandForServerResponse> __responseCb,
                                                      IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                      IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                      IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_sendCommandForServer(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_sendCommandForServer(SendCommandForServerRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
                                                       IceInternal.Functional_GenericCallback1<SendCommandForServerResponse> __responseCb,
                                                       IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                       IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                       IceInternal.Functional_BoolCallback __sentCb)
    {
        // Bundles the response, user-exception, exception and sent callbacks into one twoway
        // callback object. Its __completed hands the finished result to the static handler, which
        // decides which callback runs.
        return begin_sendCommandForServer(reqMsg, __ctx, __explicitCtx, __synchronous,
            new IceInternal.Functional_TwowayCallbackArg1UE<SendCommandForServerResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                public final void __completed(Ice.AsyncResult __result)
                {
                    UserManagerPrxHelper.__sendCommandForServer_completed(this, __result);
                }
            });
    }

    private Ice.AsyncResult begin_sendCommandForServer(SendCommandForServerRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("sendCommandForServer");
        // The outgoing call object carries the callback. A null callback leaves the caller to call
        // end_ itself.
        IceInternal.OutgoingAsync __result = getOutgoingAsync("sendCommandForServer", __cb);
        try
        {
            // prepare must run before any parameter is written, because it fixes the operation
            // name, Normal mode, the context and whether the call is synchronous. The request body
            // is written only between startWriteParams and endWriteParams, and invoke sends it
            // only after the stream is closed. Moving any of these calls breaks the request.
            __result.prepare("sendCommandForServer", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // An Ice exception from preparing, writing or sending is stored in the result instead
            // of being thrown. So begin_ does not throw it, and the failure surfaces later from
            // end_ or through the callback.
            __result.abort(__ex);
        }
        // The result is returned even after abort. The outcome is only known after calling end_ or
        // when the callback fires.
        return __result;
    }

    public void end_sendCommandForServer(SendCommandForServerResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        // check makes sure the result belongs to this proxy and to this same operation before
        // waiting on it. Passing the result of a different call is rejected.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, "sendCommandForServer");
        try
        {
            // __wait returns false when the reply holds a user exception instead of results.
            // throwUserException rethrows it so the catches below can sort it. KKException passes
            // through because the method declares it. Any other user exception is not part of this
            // operation's contract, so it is wrapped in UnknownUserException, keeping its Ice type
            // name and the original as cause.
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
            // The holder gets a new response object read from the reply, replacing whatever the
            // caller left there. If an exception is thrown above, the holder keeps its old value.
            respMsg.value = new SendCommandForServerResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Runs on success and on every exception path, so the message buffers are always
                // handed back for reuse.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion handler for the callback-based begin_ forms. It finishes the call through the
     * proxy stored in the result, so exactly one of exception or response reaches the callback.
     * Only Ice user, local and system exceptions are routed to the callback. Any other runtime
     * exception from end_ propagates out of this method.
     */
    public static void __sendCommandForServer_completed(Ice.TwowayCallbackArg1UE<SendCommandForServerResponse> __cb, Ice.AsyncResult __result)
    {
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        // A new holder is made for each completion, so concurrent calls never share a response
        // object.
        SendCommandForServerResponseHolder respMsg = new SendCommandForServerResponseHolder();
        try
        {
            __proxy.end_sendCommandForServer(respMsg, __result);
        }
        catch(Ice.UserException __ex)
        {
            __cb.exception(__ex);
            // Returning here keeps response from also being called after an exception was
            // reported.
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
     * Same pattern as sendCommandForServer, but it sends SetUserConfigRequest and reads
     * SetUserConfigResponse.
     */
    public void setUserConfig(SetUserConfigRequest reqMsg, SetUserConfigResponseHolder respMsg)
        throws KKException
    {
        setUserConfig(reqMsg, respMsg, null, false);
    }

    public void setUserConfig(SetUserConfigRequest reqMsg, SetUserConfigResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        setUserConfig(reqMsg, respMsg, __ctx, true);
    }

    private void setUserConfig(SetUserConfigRequest reqMsg, SetUserConfigResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // The proxy must be twoway, because a response is expected.
        __checkTwowayOnly("setUserConfig");
        // Blocks until the reply arrives. It either fills respMsg or throws KKException or an Ice
        // exception.
        end_setUserConfig(respMsg, begin_setUserConfig(reqMsg, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult begin_setUserConfig(SetUserConfigRequest reqMsg)
    {
        return begin_setUserConfig(reqMsg, null, false, false, null);
    }

    public Ice.AsyncResult begin_setUserConfig(SetUserConfigRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_setUserConfig(reqMsg, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_setUserConfig(SetUserConfigRequest reqMsg, Ice.Callback __cb)
    {
        return begin_setUserConfig(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_setUserConfig(SetUserConfigRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_setUserConfig(reqMsg, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_setUserConfig(SetUserConfigRequest reqMsg, Callback_UserManager_setUserConfig __cb)
    {
        return begin_setUserConfig(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_setUserConfig(SetUserConfigRequest reqMsg, java.util.Map<String, String> __ctx, Callback_UserManager_setUserConfig __cb)
    {
        return begin_setUserConfig(reqMsg, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_setUserConfig(SetUserConfigRequest reqMsg,
                                               IceInternal.Functional_GenericCallback1<SetUserConfigResponse> __responseCb,
                                               IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                               IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_setUserConfig(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_setUserConfig(SetUserConfigRequest reqMsg,
                                               IceInternal.Functional_GenericCallback1<SetUserConfigResponse> __responseCb,
                                               IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                               IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                               IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_setUserConfig(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_setUserConfig(SetUserConfigRequest reqMsg, java.util.Map<String, String> __ctx,
                                               IceInternal.Functional_GenericCallback1<SetUserConfigResponse> __responseCb,
                                               IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                               IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_setUserConfig(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_setUserConfig(SetUserConfigRequest reqMsg, java.util.Map<String, String> __ctx,
                                               IceInternal.Functional_GenericCallback1<SetUserConfigResponse> __responseCb,
                                               IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                               IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                               IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_setUserConfig(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_setUserConfig(SetUserConfigRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
                                                IceInternal.Functional_GenericCallback1<SetUserConfigResponse> __responseCb,
                                                IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_setUserConfig(reqMsg, __ctx, __explicitCtx, __synchronous,
            new IceInternal.Functional_TwowayCallbackArg1UE<SetUserConfigResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                public final void __completed(Ice.AsyncResult __result)
                {
                    UserManagerPrxHelper.__setUserConfig_completed(this, __result);
                }
            });
    }

    private Ice.AsyncResult begin_setUserConfig(SetUserConfigRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("setUserConfig");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("setUserConfig", __cb);
        try
        {
            // Order matters as in sendCommandForServer: prepare, then write parameters between
            // start and end, then invoke.
            __result.prepare("setUserConfig", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // The failure is stored in the result and reported by end_setUserConfig or the
            // callback, not thrown here.
            __result.abort(__ex);
        }
        return __result;
    }

    public void end_setUserConfig(SetUserConfigResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, "setUserConfig");
        try
        {
            // false means the reply holds a user exception. Only KKException is thrown as is, and
            // others become UnknownUserException.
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
            // Replaces the holder's value. If an exception was thrown above, it stays untouched.
            respMsg.value = new SetUserConfigResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Runs on every path, so buffers are returned even when reading fails.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Exactly one of exception or response reaches the callback. Other runtime exceptions
     * propagate.
     */
    public static void __setUserConfig_completed(Ice.TwowayCallbackArg1UE<SetUserConfigResponse> __cb, Ice.AsyncResult __result)
    {
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        SetUserConfigResponseHolder respMsg = new SetUserConfigResponseHolder();
        try
        {
            __proxy.end_setUserConfig(respMsg, __result);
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
     * Same pattern as sendCommandForServer, but it sends SetUserStateRequest and reads
     * SetUserStateResponse.
     */
    public void setUserState(SetUserStateRequest reqMsg, SetUserStateResponseHolder respMsg)
        throws KKException
    {
        setUserState(reqMsg, respMsg, null, false);
    }

    public void setUserState(SetUserStateRequest reqMsg, SetUserStateResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        setUserState(reqMsg, respMsg, __ctx, true);
    }

    private void setUserState(SetUserStateRequest reqMsg, SetUserStateResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // The proxy must be twoway, because a response is expected.
        __checkTwowayOnly("setUserState");
        // Blocks until the reply arrives. It either fills respMsg or throws.
        end_setUserState(respMsg, begin_setUserState(reqMsg, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult begin_setUserState(SetUserStateRequest reqMsg)
    {
        return begin_setUserState(reqMsg, null, false, false, null);
    }

    public Ice.AsyncResult begin_setUserState(SetUserStateRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_setUserState(reqMsg, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_setUserState(SetUserStateRequest reqMsg, Ice.Callback __cb)
    {
        return begin_setUserState(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_setUserState(SetUserStateRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_setUserState(reqMsg, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_setUserState(SetUserStateRequest reqMsg, Callback_UserManager_setUserState __cb)
    {
        return begin_setUserState(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_setUserState(SetUserStateRequest reqMsg, java.util.Map<String, String> __ctx, Callback_UserManager_setUserState __cb)
    {
        return begin_setUserState(reqMsg, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_setUserState(SetUserStateRequest reqMsg,
                                              IceInternal.Functional_GenericCallback1<SetUserStateResponse> __responseCb,
                                              IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                              IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_setUserState(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_setUserState(SetUserStateRequest reqMsg,
                                              IceInternal.Functional_GenericCallback1<SetUserStateResponse> __responseCb,
                                              IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                              IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                              IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_setUserState(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_setUserState(SetUserStateRequest reqMsg, java.util.Map<String, String> __ctx,
                                              IceInternal.Functional_GenericCallback1<SetUserStateResponse> __responseCb,
                                              IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                              IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_setUserState(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_setUserState(SetUserStateRequest reqMsg, java.util.Map<String, String> __ctx,
                                              IceInternal.Functional_GenericCallback1<SetUserStateResponse> __responseCb,
                                              IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                              IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                              IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_setUserState(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_setUserState(SetUserStateRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
                                               IceInternal.Functional_GenericCallback1<SetUserStateResponse> __responseCb,
                                               IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                               IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                               IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_setUserState(reqMsg, __ctx, __explicitCtx, __synchronous,
            new IceInternal.Functional_TwowayCallbackArg1UE<SetUserStateResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                public final void __completed(Ice.AsyncResult __result)
                {
                    UserManagerPrxHelper.__setUserState_completed(this, __result);
                }
            });
    }

    private Ice.AsyncResult begin_setUserState(SetUserStateRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("setUserState");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("setUserState", __cb);
        try
        {
            // Order matters: prepare, then write parameters between start and end, then invoke.
            __result.prepare("setUserState", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // The failure is reported later by end_setUserState or the callback, not thrown from
            // begin_.
            __result.abort(__ex);
        }
        return __result;
    }

    public void end_setUserState(SetUserStateResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, "setUserState");
        try
        {
            // false means the reply holds a user exception. KKException passes through, and others
            // become UnknownUserException.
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
            // Replaces the holder's value only once no exception was thrown.
            respMsg.value = new SetUserStateResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Runs on every path, so buffers are returned even when reading fails.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Exactly one of exception or response reaches the callback. Other runtime exceptions
     * propagate.
     */
    public static void __setUserState_completed(Ice.TwowayCallbackArg1UE<SetUserStateResponse> __cb, Ice.AsyncResult __result)
    {
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        SetUserStateResponseHolder respMsg = new SetUserStateResponseHolder();
        try
        {
            __proxy.end_setUserState(respMsg, __result);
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
     * Blocking login call without an explicit context. The proxy's own context is used.
     */
    public void ssoLogin(SsoLoginRequest reqMsg, SsoLoginResponseHolder respMsg)
        throws KKException
    {
        ssoLogin(reqMsg, respMsg, null, false);
    }

    public void ssoLogin(SsoLoginRequest reqMsg, SsoLoginResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        // The caller's map becomes the request context, even when it is empty.
        ssoLogin(reqMsg, respMsg, __ctx, true);
    }

    private void ssoLogin(SsoLoginRequest reqMsg, SsoLoginResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Login returns a response, so a oneway or datagram proxy is rejected before anything is
        // sent.
        __checkTwowayOnly("ssoLogin");
        // Waits for the reply. respMsg is filled only on success, and KKException or an Ice
        // exception is thrown otherwise.
        end_ssoLogin(respMsg, begin_ssoLogin(reqMsg, __ctx, __explicitCtx, true, null));
    }

}
