package KK;

import IceInternal.Functional_TwowayCallbackArg1UE;

/**
 * Client proxy for the UserManager interface. Each operation has a blocking form, begin_ forms
 * that differ only in context and callback style, an end_ form that collects the reply, and a
 * static completion router used by the lambda-style callbacks.
 */
public final class UserManagerPrxHelper extends Ice.ObjectPrxHelperBase implements UserManagerPrx
{
    private Ice.AsyncResult begin_getLicense(GetLicenseRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // A reply is required, so a oneway or datagram proxy is rejected here before anything is
        // written.
        __checkAsyncTwowayOnly("getLicense");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("getLicense", __cb);
        try
        {
            // __explicitCtx tells prepare whether __ctx came from the caller; when it is false the
            // proxy's own context applies. __synchronous is true only for calls the blocking
            // wrapper will wait on at once.
            __result.prepare("getLicense", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            reqMsg.__write(__os);
            __result.endWriteParams();
            // Sent only after endWriteParams has closed the parameter block.
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Failures while preparing, marshaling or sending are not thrown from begin_. abort
            // records them on the result, which is still returned, so the caller sees them from
            // end_getLicense or from the exception callback.
            __result.abort(__ex);
        }
        return __result;
    }

    @Override
    public void end_getLicense(GetLicenseResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        // check rejects an AsyncResult that was started by another proxy or for another operation,
        // so an end_ call cannot consume the wrong reply.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, "getLicense");
        try
        {
            // __wait blocks until the call completes. It returns false when the server answered
            // with a user exception instead of results. Local and transport failures surface from
            // here as Ice exceptions.
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
                }
                catch(KKException __ex)
                {
                    // KKException is the only user exception this operation declares, so it passes
                    // through unchanged.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Any other user exception is outside the operation's contract. It is wrapped
                    // as UnknownUserException, keeping its type name.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            // Results must be read with the same types and in the same order the server wrote
            // them; endReadParams closes the reply block.
            IceInternal.BasicStream __is = __result.startReadParams();
            // A fresh response object replaces whatever the holder held, so a reused holder keeps
            // no stale fields. If the wait or user-exception path throws, the holder keeps its old
            // value. If __read throws, the holder is left with a partly filled object.
            respMsg.value = new GetLicenseResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Runs on success and on every exception path, so message buffers are handed back
                // for reuse however the call ended.
                __result.cacheMessageBuffers();
            }
        }
    }

    public static void __getLicense_completed(Ice.TwowayCallbackArg1UE<GetLicenseResponse> __cb, Ice.AsyncResult __result)
    {
        // The cast holds because the result was started through a UserManagerPrx. The completion
        // has to call end_ on the proxy that began the call.
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        GetLicenseResponseHolder respMsg = new GetLicenseResponseHolder();
        try
        {
            // end_ replays the call's outcome. The three catches send every Ice failure to the
            // exception callback, and the early returns ensure response is never called after an
            // error.
            __proxy.end_getLicense(respMsg, __result);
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
        // Reached only when end_ returned normally, so the value is the fully read reply.
        __cb.response(respMsg.value);
    }

    @Override
    public void
    getSsoToken(GetSsoTokenRequest reqMsg, GetSsoTokenResponseHolder respMsg)
        throws KKException
    {
        // No context given: explicitCtx false, so the proxy's default context is used.
        getSsoToken(reqMsg, respMsg, null, false);
    }

    @Override
    public void
    getSsoToken(GetSsoTokenRequest reqMsg, GetSsoTokenResponseHolder respMsg, java.util.Map<java.lang.String, java.lang.String> __ctx)
        throws KKException
    {
        // A context was given, even if it is null. explicitCtx true makes it take the place of the
        // proxy's default context.
        getSsoToken(reqMsg, respMsg, __ctx, true);
    }

    private void
    getSsoToken(GetSsoTokenRequest reqMsg, GetSsoTokenResponseHolder respMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Blocking form. Rejects oneway proxies first, then begins with synchronous true and no
        // callback and waits right away in end_. KKException and Ice failures are therefore thrown
        // to the caller here.
        __checkTwowayOnly("getSsoToken");
        end_getSsoToken(respMsg, begin_getSsoToken(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Every begin_getSsoToken overload funnels into one private form. Overloads taking a context
     * pass explicitCtx true and the others false; all of them pass synchronous false.
     */
    @Override
    public Ice.AsyncResult begin_getSsoToken(GetSsoTokenRequest reqMsg)
    {
        return begin_getSsoToken(reqMsg, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_getSsoToken(GetSsoTokenRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx)
    {
        return begin_getSsoToken(reqMsg, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_getSsoToken(GetSsoTokenRequest reqMsg, Ice.Callback __cb)
    {
        return begin_getSsoToken(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getSsoToken(GetSsoTokenRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, Ice.Callback __cb)
    {
        return begin_getSsoToken(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getSsoToken(GetSsoTokenRequest reqMsg, Callback_UserManager_getSsoToken __cb)
    {
        return begin_getSsoToken(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getSsoToken(GetSsoTokenRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, Callback_UserManager_getSsoToken __cb)
    {
        return begin_getSsoToken(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getSsoToken(GetSsoTokenRequest reqMsg,
                                             IceInternal.Functional_GenericCallback1<GetSsoTokenResponse> __responseCb,
                                             IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                             IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        // Functional form without a sent callback. null is passed in its place, and the three
        // remaining callbacks are bundled below.
        return begin_getSsoToken(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_getSsoToken(GetSsoTokenRequest reqMsg,
                                             IceInternal.Functional_GenericCallback1<GetSsoTokenResponse> __responseCb,
                                             IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                             IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                             IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getSsoToken(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_getSsoToken(GetSsoTokenRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx,
                                             IceInternal.Functional_GenericCallback1<GetSsoTokenResponse> __responseCb,
                                             IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                             IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getSsoToken(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_getSsoToken(GetSsoTokenRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx,
                                             IceInternal.Functional_GenericCallback1<GetSsoTokenResponse> __responseCb,
                                             IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                             IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                             IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getSsoToken(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_getSsoToken(GetSsoTokenRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, boolean __explicitCtx, boolean __synchronous,
                                              IceInternal.Functional_GenericCallback1<GetSsoTokenResponse> __responseCb,
                                              IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                              IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                              IceInternal.Functional_BoolCallback __sentCb)
    {
        // The anonymous callback routes completion through the static __getSsoToken_completed.
        // That method calls end_getSsoToken and dispatches to the response callback or one of the
        // exception callbacks.
        return begin_getSsoToken(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<GetSsoTokenResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    UserManagerPrxHelper.__getSsoToken_completed(this, __result);
                }
            });
    }

    private Ice.AsyncResult begin_getSsoToken(GetSsoTokenRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Same steps as begin_getLicense: two-way check, prepare, write the request, invoke.
        // Errors are recorded on the result rather than thrown.
        __checkAsyncTwowayOnly("getSsoToken");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("getSsoToken", __cb);
        try
        {
            __result.prepare("getSsoToken", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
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
    public void end_getSsoToken(GetSsoTokenResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Same reply handling as end_getLicense. KKException passes through, other user exceptions
        // are wrapped, and buffers are released in finally.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, "getSsoToken");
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
            respMsg.value = new GetSsoTokenResponse();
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
     * Completion router for the functional callbacks. Exactly one of exception or response is
     * called per completed call.
     */
    public static void __getSsoToken_completed(Ice.TwowayCallbackArg1UE<GetSsoTokenResponse> __cb, Ice.AsyncResult __result)
    {
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        GetSsoTokenResponseHolder respMsg = new GetSsoTokenResponseHolder();
        try
        {
            __proxy.end_getSsoToken(respMsg, __result);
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
     * Takes the same GetSsoTokenRequest as getSsoToken but reads a GetSsoTokenNewResponse reply.
     * The two operations are separate on the wire, named getSsoToken and getSsoTokenNew.
     */
    @Override
    public void
    getSsoTokenNew(GetSsoTokenRequest reqMsg, GetSsoTokenNewResponseHolder respMsg)
        throws KKException
    {
        getSsoTokenNew(reqMsg, respMsg, null, false);
    }

    @Override
    public void
    getSsoTokenNew(GetSsoTokenRequest reqMsg, GetSsoTokenNewResponseHolder respMsg, java.util.Map<java.lang.String, java.lang.String> __ctx)
        throws KKException
    {
        getSsoTokenNew(reqMsg, respMsg, __ctx, true);
    }

    private void
    getSsoTokenNew(GetSsoTokenRequest reqMsg, GetSsoTokenNewResponseHolder respMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Blocking form. Rejects oneway proxies, begins synchronously with no callback, then waits
        // in end_getSsoTokenNew.
        __checkTwowayOnly("getSsoTokenNew");
        end_getSsoTokenNew(respMsg, begin_getSsoTokenNew(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * The begin_getSsoTokenNew overloads follow the same rule: explicitCtx true only when a
     * context parameter is present, synchronous always false.
     */
    @Override
    public Ice.AsyncResult begin_getSsoTokenNew(GetSsoTokenRequest reqMsg)
    {
        return begin_getSsoTokenNew(reqMsg, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_getSsoTokenNew(GetSsoTokenRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx)
    {
        return begin_getSsoTokenNew(reqMsg, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_getSsoTokenNew(GetSsoTokenRequest reqMsg, Ice.Callback __cb)
    {
        return begin_getSsoTokenNew(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getSsoTokenNew(GetSsoTokenRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, Ice.Callback __cb)
    {
        return begin_getSsoTokenNew(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getSsoTokenNew(GetSsoTokenRequest reqMsg, Callback_UserManager_getSsoTokenNew __cb)
    {
        return begin_getSsoTokenNew(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getSsoTokenNew(GetSsoTokenRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, Callback_UserManager_getSsoTokenNew __cb)
    {
        return begin_getSsoTokenNew(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getSsoTokenNew(GetSsoTokenRequest reqMsg,
                                                IceInternal.Functional_GenericCallback1<GetSsoTokenNewResponse> __responseCb,
                                                IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getSsoTokenNew(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_getSsoTokenNew(GetSsoTokenRequest reqMsg,
                                                IceInternal.Functional_GenericCallback1<GetSsoTokenNewResponse> __responseCb,
                                                IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getSsoTokenNew(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_getSsoTokenNew(GetSsoTokenRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx,
                                                IceInternal.Functional_GenericCallback1<GetSsoTokenNewResponse> __responseCb,
                                                IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getSsoTokenNew(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_getSsoTokenNew(GetSsoTokenRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx,
                                                IceInternal.Functional_GenericCallback1<GetSsoTokenNewResponse> __responseCb,
                                                IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getSsoTokenNew(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_getSsoTokenNew(GetSsoTokenRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, boolean __explicitCtx, boolean __synchronous,
                                                 IceInternal.Functional_GenericCallback1<GetSsoTokenNewResponse> __responseCb,
                                                 IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                 IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                 IceInternal.Functional_BoolCallback __sentCb)
    {
        // Routes completion to __getSsoTokenNew_completed, which turns the result into one
        // response or exception callback.
        return begin_getSsoTokenNew(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<GetSsoTokenNewResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    UserManagerPrxHelper.__getSsoTokenNew_completed(this, __result);
                }
            });
    }

    private Ice.AsyncResult begin_getSsoTokenNew(GetSsoTokenRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("getSsoTokenNew");
        // The operation name passed here, to prepare and to check in end_ must be the same string,
        // or check rejects the result.
        IceInternal.OutgoingAsync __result = getOutgoingAsync("getSsoTokenNew", __cb);
        try
        {
            __result.prepare("getSsoTokenNew", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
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
    public void end_getSsoTokenNew(GetSsoTokenNewResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Rejects a result begun for getSsoToken even though both operations share the request
        // type.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, "getSsoTokenNew");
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
            respMsg.value = new GetSsoTokenNewResponse();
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
     * Completion router. A KKException, any other user exception, or an Ice failure goes to
     * exception; only a clean reply reaches response.
     */
    public static void __getSsoTokenNew_completed(Ice.TwowayCallbackArg1UE<GetSsoTokenNewResponse> __cb, Ice.AsyncResult __result)
    {
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        GetSsoTokenNewResponseHolder respMsg = new GetSsoTokenNewResponseHolder();
        try
        {
            __proxy.end_getSsoTokenNew(respMsg, __result);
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
     * Blocking getUserBindDevices without a context. The proxy's default context applies.
     */
    @Override
    public void
    getUserBindDevices(GetUserBindDevicesRequest reqMsg, GetUserBindDevicesResponseHolder respMsg)
        throws KKException
    {
        getUserBindDevices(reqMsg, respMsg, null, false);
    }

    @Override
    public void
    getUserBindDevices(GetUserBindDevicesRequest reqMsg, GetUserBindDevicesResponseHolder respMsg, java.util.Map<java.lang.String, java.lang.String> __ctx)
        throws KKException
    {
        getUserBindDevices(reqMsg, respMsg, __ctx, true);
    }

    private void
    getUserBindDevices(GetUserBindDevicesRequest reqMsg, GetUserBindDevicesResponseHolder respMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // A reply is required, so oneway proxies are rejected before the request is built.
        __checkTwowayOnly("getUserBindDevices");
        end_getUserBindDevices(respMsg, begin_getUserBindDevices(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * begin_getUserBindDevices overloads pass explicitCtx true only when a context parameter is
     * present, and synchronous false throughout.
     */
    @Override
    public Ice.AsyncResult begin_getUserBindDevices(GetUserBindDevicesRequest reqMsg)
    {
        return begin_getUserBindDevices(reqMsg, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_getUserBindDevices(GetUserBindDevicesRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx)
    {
        return begin_getUserBindDevices(reqMsg, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_getUserBindDevices(GetUserBindDevicesRequest reqMsg, Ice.Callback __cb)
    {
        return begin_getUserBindDevices(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getUserBindDevices(GetUserBindDevicesRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, Ice.Callback __cb)
    {
        return begin_getUserBindDevices(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getUserBindDevices(GetUserBindDevicesRequest reqMsg, Callback_UserManager_getUserBindDevices __cb)
    {
        return begin_getUserBindDevices(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getUserBindDevices(GetUserBindDevicesRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, Callback_UserManager_getUserBindDevices __cb)
    {
        return begin_getUserBindDevices(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getUserBindDevices(GetUserBindDevicesRequest reqMsg,
                                                    IceInternal.Functional_GenericCallback1<GetUserBindDevicesResponse> __responseCb,
                                                    IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                    IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getUserBindDevices(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_getUserBindDevices(GetUserBindDevicesRequest reqMsg,
                                                    IceInternal.Functional_GenericCallback1<GetUserBindDevicesResponse> __responseCb,
                                                    IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                    IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                    IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getUserBindDevices(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_getUserBindDevices(GetUserBindDevicesRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx,
                                                    IceInternal.Functional_GenericCallback1<GetUserBindDevicesResponse> __responseCb,
                                                    IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                    IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getUserBindDevices(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_getUserBindDevices(GetUserBindDevicesRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx,
                                                    IceInternal.Functional_GenericCallback1<GetUserBindDevicesResponse> __responseCb,
                                                    IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                    IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                    IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getUserBindDevices(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_getUserBindDevices(GetUserBindDevicesRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, boolean __explicitCtx, boolean __synchronous,
                                                     IceInternal.Functional_GenericCallback1<GetUserBindDevicesResponse> __responseCb,
                                                     IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                                     IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                     IceInternal.Functional_BoolCallback __sentCb)
    {
        // Routes completion through __getUserBindDevices_completed, which calls
        // end_getUserBindDevices and then dispatches to one of the supplied callbacks.
        return begin_getUserBindDevices(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<GetUserBindDevicesResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    UserManagerPrxHelper.__getUserBindDevices_completed(this, __result);
                }
            });
    }

}
