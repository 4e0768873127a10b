package KK;

import Ice.AsyncResult;

/**
 * Client proxy for UserManagerPrx. Each operation has overloads that all end in one private begin_
 * method, which writes the request, and one end_ method, which reads the reply or throws. The only
 * user exception passed through unchanged is KKException.
 */
public final class UserManagerPrxHelper extends Ice.ObjectPrxHelperBase implements UserManagerPrx
{
    @Override
    public AsyncResult begin_ssoLogin(SsoLoginRequest reqMsg)
    {
        // Overloads without a map pass null with explicitCtx false. Overloads with a map pass
        // explicitCtx true, even if the map passed is itself null. None of the public overloads
        // sets __synchronous.
        return begin_ssoLogin(reqMsg, null, false, false, null);
    }

    @Override
    public AsyncResult begin_ssoLogin(SsoLoginRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        // explicitCtx is true because the caller supplied a context map.
        return begin_ssoLogin(reqMsg, __ctx, true, false, null);
    }

    @Override
    public AsyncResult begin_ssoLogin(SsoLoginRequest reqMsg, Ice.Callback __cb)
    {
        return begin_ssoLogin(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_ssoLogin(SsoLoginRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_ssoLogin(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_ssoLogin(SsoLoginRequest reqMsg, Callback_UserManager_ssoLogin __cb)
    {
        return begin_ssoLogin(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_ssoLogin(SsoLoginRequest reqMsg, java.util.Map<String, String> __ctx, Callback_UserManager_ssoLogin __cb)
    {
        return begin_ssoLogin(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_ssoLogin(SsoLoginRequest reqMsg,
                                      IceInternal.Functional_GenericCallback1<SsoLoginResponse> __responseCb,
                                      IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                      IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        // With no sent callback, null is passed for it.
        return begin_ssoLogin(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_ssoLogin(SsoLoginRequest reqMsg,
                                      IceInternal.Functional_GenericCallback1<SsoLoginResponse> __responseCb,
                                      IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                      IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                      IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_ssoLogin(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public AsyncResult begin_ssoLogin(SsoLoginRequest reqMsg,
                                      java.util.Map<String, String> __ctx,
                                      IceInternal.Functional_GenericCallback1<SsoLoginResponse> __responseCb,
                                      IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                      IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_ssoLogin(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_ssoLogin(SsoLoginRequest reqMsg,
                                      java.util.Map<String, String> __ctx,
                                      IceInternal.Functional_GenericCallback1<SsoLoginResponse> __responseCb,
                                      IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                      IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                      IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_ssoLogin(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Wraps the three lambdas and the optional sent callback into one callback object. Any of them
     * may be null here.
     */
    private AsyncResult begin_ssoLogin(SsoLoginRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
                                       IceInternal.Functional_GenericCallback1<SsoLoginResponse> __responseCb,
                                       IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                       IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                       IceInternal.Functional_BoolCallback __sentCb)
    {
        // When the call finishes, Ice calls __completed, which passes the result to the static
        // __ssoLogin_completed. That method turns it into exactly one response or exception call.
        return begin_ssoLogin(reqMsg, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<SsoLoginResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    KK.UserManagerPrxHelper.__ssoLogin_completed(this, __result);
                }
            });
    }

    /**
     * Every public begin_ssoLogin overload ends here. The order is fixed: prepare the request,
     * write the parameters, close the parameters, then invoke. Writing before prepare, or invoking
     * before endWriteParams, would send an incomplete request.
     */
    private AsyncResult begin_ssoLogin(SsoLoginRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // The reply has to be read, so a proxy that is not twoway is rejected before any request
        // is built.
        __checkAsyncTwowayOnly("ssoLogin");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("ssoLogin", __cb);
        // An Ice.Exception thrown while preparing, writing or sending is not thrown out of begin_.
        // It is stored on the result and comes back later from end_ssoLogin or the callback. Other
        // exceptions are not caught: a null reqMsg throws NullPointerException directly from this
        // method.
        try
        {
            __result.prepare("ssoLogin", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // After abort the result counts as completed with this exception, so the caller still
            // gets a usable AsyncResult.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Blocks until the call started by begin_ssoLogin finishes. On success it stores the reply in
     * respMsg. The result must come from this proxy and this operation, or check rejects it.
     */
    @Override
    public void end_ssoLogin(SsoLoginResponseHolder respMsg, AsyncResult __iresult) throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, "ssoLogin");
        try
        {
            // __wait returns false when the server answered with a user exception rather than a
            // normal reply.
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
                }
                catch(KKException __ex)
                {
                    // KKException is the only user exception this operation declares, so it is
                    // passed on unchanged.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Any other user exception is not declared here. It is wrapped in
                    // Ice.UnknownUserException, which is a local exception, so it does not break
                    // the throws clause.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // A new response object always replaces whatever respMsg held before. The holder is
            // never merged into.
            respMsg.value = new KK.SsoLoginResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            // Runs on success and on every exception, so the message buffers are cached even when
            // end_ssoLogin throws.
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * The result's proxy must be a UserManagerPrx, otherwise the cast throws ClassCastException.
     * Exactly one of __cb.exception or __cb.response is called.
     */
    public static void __ssoLogin_completed(Ice.TwowayCallbackArg1UE<SsoLoginResponse> __cb, Ice.AsyncResult __result)
    {
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        SsoLoginResponseHolder respMsg = new SsoLoginResponseHolder();
        try
        {
            __proxy.end_ssoLogin(respMsg, __result);
        }
        catch(Ice.UserException __ex)
        {
            // Each catch returns right away, so response is never called after an exception.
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
        // Reached only when end_ssoLogin returned normally, so respMsg.value has been filled.
        __cb.response(respMsg.value);
    }

    @Override
    public void unSubscribe(UnSubscribeRequest req, UnSubscribeResponseHolder resp) throws KKException
    {
        unSubscribe(req, resp, null, false);
    }

    @Override
    public void unSubscribe(UnSubscribeRequest req, UnSubscribeResponseHolder resp, final java.util.Map<String, String> __ctx) throws KKException
    {
        unSubscribe(req, resp, __ctx, true);
    }

    /**
     * The blocking form uses the same asynchronous path. It starts the call with __synchronous
     * true and no callback, then waits in end_unSubscribe on the same thread.
     */
    private void unSubscribe(UnSubscribeRequest req, UnSubscribeResponseHolder resp, final java.util.Map<String, String> __ctx, final boolean __explicitCtx) throws KKException
    {
        // Checks for a twoway proxy before starting, so a proxy that is not twoway fails here
        // rather than inside begin_unSubscribe.
        __checkTwowayOnly("unSubscribe");
        // The KKException declared by end_unSubscribe passes straight through to the caller.
        end_unSubscribe(resp, begin_unSubscribe(req, __ctx, __explicitCtx, true, null));
    }

    @Override
    public AsyncResult begin_unSubscribe(UnSubscribeRequest req)
    {
        return begin_unSubscribe(req, null, false, false, null);
    }

    @Override
    public AsyncResult begin_unSubscribe(UnSubscribeRequest req, java.util.Map<String, String> __ctx)
    {
        return begin_unSubscribe(req, __ctx, true, false, null);
    }

    @Override
    public AsyncResult begin_unSubscribe(UnSubscribeRequest req, Ice.Callback __cb)
    {
        return begin_unSubscribe(req, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_unSubscribe(UnSubscribeRequest req, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_unSubscribe(req, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_unSubscribe(UnSubscribeRequest req, Callback_UserManager_unSubscribe __cb)
    {
        return begin_unSubscribe(req, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_unSubscribe(UnSubscribeRequest req, java.util.Map<String, String> __ctx, Callback_UserManager_unSubscribe __cb)
    {
        return begin_unSubscribe(req, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_unSubscribe(UnSubscribeRequest req,
                                      IceInternal.Functional_GenericCallback1<UnSubscribeResponse> __responseCb,
                                      IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                      IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_unSubscribe(req, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_unSubscribe(UnSubscribeRequest req,
                                      IceInternal.Functional_GenericCallback1<UnSubscribeResponse> __responseCb,
                                      IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                      IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                      IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_unSubscribe(req, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public AsyncResult begin_unSubscribe(UnSubscribeRequest req,
                                      java.util.Map<String, String> __ctx,
                                      IceInternal.Functional_GenericCallback1<UnSubscribeResponse> __responseCb,
                                      IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                      IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_unSubscribe(req, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_unSubscribe(UnSubscribeRequest req,
                                      java.util.Map<String, String> __ctx,
                                      IceInternal.Functional_GenericCallback1<UnSubscribeResponse> __responseCb,
                                      IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                      IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                      IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_unSubscribe(req, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private AsyncResult begin_unSubscribe(UnSubscribeRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
                                       IceInternal.Functional_GenericCallback1<UnSubscribeResponse> __responseCb,
                                       IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                       IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                       IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_unSubscribe(req, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<UnSubscribeResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    KK.UserManagerPrxHelper.__unSubscribe_completed(this, __result);
                }
            });
    }

    /**
     * Same order and exception handling as the private begin_ssoLogin: Ice.Exception goes onto the
     * result, anything else is thrown directly.
     */
    private AsyncResult begin_unSubscribe(UnSubscribeRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("unSubscribe");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("unSubscribe", __cb);
        try
        {
            __result.prepare("unSubscribe", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            req.__write(__os);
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
     * Same behaviour as end_ssoLogin. KKException is rethrown, other user exceptions are wrapped,
     * and resp.value is replaced on success.
     */
    @Override
    public void end_unSubscribe(UnSubscribeResponseHolder resp, AsyncResult __iresult) throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, "unSubscribe");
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
            resp.value = new KK.UnSubscribeResponse();
            resp.value.__read(__is);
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
     * Same contract as __ssoLogin_completed: exactly one callback call per result.
     */
    public static void __unSubscribe_completed(Ice.TwowayCallbackArg1UE<UnSubscribeResponse> __cb, Ice.AsyncResult __result)
    {
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        UnSubscribeResponseHolder resp = new UnSubscribeResponseHolder();
        try
        {
            __proxy.end_unSubscribe(resp, __result);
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
        __cb.response(resp.value);
    }

    @Override
    public void unbindDevice(UnbindDeviceRequest reqMsg, UnbindDeviceResponseHolder respMsg) throws KKException
    {
        unbindDevice(reqMsg, respMsg, null, false);
    }

    @Override
    public void unbindDevice(UnbindDeviceRequest reqMsg, UnbindDeviceResponseHolder respMsg, final java.util.Map<String, String> __ctx) throws KKException
    {
        unbindDevice(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Blocking form. It starts with __synchronous true and no callback, then waits in
     * end_unbindDevice.
     */
    private void unbindDevice(UnbindDeviceRequest reqMsg, UnbindDeviceResponseHolder respMsg, final java.util.Map<String, String> __ctx, final boolean __explicitCtx) throws KKException
    {
        __checkTwowayOnly("unbindDevice");
        end_unbindDevice(respMsg, begin_unbindDevice(reqMsg, __ctx, __explicitCtx, true, null));
    }

    @Override
    public AsyncResult begin_unbindDevice(UnbindDeviceRequest reqMsg)
    {
        return begin_unbindDevice(reqMsg, null, false, false, null);
    }

    @Override
    public AsyncResult begin_unbindDevice(UnbindDeviceRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_unbindDevice(reqMsg, __ctx, true, false, null);
    }

    @Override
    public AsyncResult begin_unbindDevice(UnbindDeviceRequest reqMsg, Ice.Callback __cb)
    {
        return begin_unbindDevice(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_unbindDevice(UnbindDeviceRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_unbindDevice(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_unbindDevice(UnbindDeviceRequest reqMsg, Callback_UserManager_unbindDevice __cb)
    {
        return begin_unbindDevice(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_unbindDevice(UnbindDeviceRequest reqMsg, java.util.Map<String, String> __ctx, Callback_UserManager_unbindDevice __cb)
    {
        return begin_unbindDevice(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_unbindDevice(UnbindDeviceRequest reqMsg,
                                      IceInternal.Functional_GenericCallback1<UnbindDeviceResponse> __responseCb,
                                      IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                      IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_unbindDevice(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_unbindDevice(UnbindDeviceRequest reqMsg,
                                      IceInternal.Functional_GenericCallback1<UnbindDeviceResponse> __responseCb,
                                      IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                      IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                      IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_unbindDevice(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public AsyncResult begin_unbindDevice(UnbindDeviceRequest reqMsg,
                                      java.util.Map<String, String> __ctx,
                                      IceInternal.Functional_GenericCallback1<UnbindDeviceResponse> __responseCb,
                                      IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                      IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_unbindDevice(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_unbindDevice(UnbindDeviceRequest reqMsg,
                                      java.util.Map<String, String> __ctx,
                                      IceInternal.Functional_GenericCallback1<UnbindDeviceResponse> __responseCb,
                                      IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                      IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                      IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_unbindDevice(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private AsyncResult begin_unbindDevice(UnbindDeviceRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
                                       IceInternal.Functional_GenericCallback1<UnbindDeviceResponse> __responseCb,
                                       IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                       IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                       IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_unbindDevice(reqMsg, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<UnbindDeviceResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    KK.UserManagerPrxHelper.__unbindDevice_completed(this, __result);
                }
            });
    }

    /**
     * Same order and exception handling as the private begin_ssoLogin.
     */
    private AsyncResult begin_unbindDevice(UnbindDeviceRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("unbindDevice");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("unbindDevice", __cb);
        try
        {
            __result.prepare("unbindDevice", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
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
     * Same behaviour as end_ssoLogin. KKException is rethrown, other user exceptions are wrapped,
     * and respMsg.value is replaced on success.
     */
    @Override
    public void end_unbindDevice(UnbindDeviceResponseHolder respMsg, AsyncResult __iresult) throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, "unbindDevice");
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
            respMsg.value = new KK.UnbindDeviceResponse();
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
     * Same contract as __ssoLogin_completed: exactly one callback call per result.
     */
    public static void __unbindDevice_completed(Ice.TwowayCallbackArg1UE<UnbindDeviceResponse> __cb, Ice.AsyncResult __result)
    {
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        UnbindDeviceResponseHolder respMsg = new UnbindDeviceResponseHolder();
        try
        {
            __proxy.end_unbindDevice(respMsg, __result);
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

    @Override
    public void updateLicense(UpdateLicenseRequest reqMsg, UpdateLicenseResponseHolder respMsg) throws KKException
    {
        updateLicense(reqMsg, respMsg, null, false);
    }

    @Override
    public void updateLicense(UpdateLicenseRequest reqMsg, UpdateLicenseResponseHolder respMsg, final java.util.Map<String, String> __ctx) throws KKException
    {
        updateLicense(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Blocking form. It starts with __synchronous true and no callback, then waits in
     * end_updateLicense, so the calling thread is held until the reply or an exception arrives.
     */
    private void updateLicense(UpdateLicenseRequest reqMsg, UpdateLicenseResponseHolder respMsg, final java.util.Map<String, String> __ctx, final boolean __explicitCtx) throws KKException
    {
        __checkTwowayOnly("updateLicense");
        end_updateLicense(respMsg, begin_updateLicense(reqMsg, __ctx, __explicitCtx, true, null));
    }

    @Override
    public AsyncResult begin_updateLicense(UpdateLicenseRequest reqMsg)
    {
        return begin_updateLicense(reqMsg, null, false, false, null);
    }

    @Override
    public AsyncResult begin_updateLicense(UpdateLicenseRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_updateLicense(reqMsg, __ctx, true, false, null);
    }

    @Override
    public AsyncResult begin_updateLicense(UpdateLicenseRequest reqMsg, Ice.Callback __cb)
    {
        return begin_updateLicense(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_updateLicense(UpdateLicenseRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_updateLicense(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_updateLicense(UpdateLicenseRequest reqMsg, Callback_UserManager_updateLicense __cb)
    {
        return begin_updateLicense(reqMsg, null, false, false, __cb);
    }
}
