package KK;

import Ice.TwowayCallbackArg1UE;
import Ice.UserException;

import IceInternal.Functional_BoolCallback;
import IceInternal.Functional_GenericCallback1;
import IceInternal.Functional_TwowayCallbackArg1UE;

/*
 * Client-side proxy for the user manager service: synchronous, asynchronous and callback
 * invocation paths for its operations.
 */
public final class UserManagerPrxHelper extends Ice.ObjectPrxHelperBase implements UserManagerPrx
{
    /**
     * Completes a login started with begin_login and fills respMsg from the reply. It blocks until
     * the reply arrives. On any exception respMsg is left as it was.
     */
    @Override
    public void end_login(LoginResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Fails if __iresult came from a different proxy or a different operation, so a result
        // from begin_logout cannot be passed here.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, "login");
        try
        {
            // A false return means the reply carries a user exception instead of out-parameters,
            // so nothing may be read from the stream in that case.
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
                    // Any other user exception is not in the throws clause. It is wrapped with its
                    // Ice type name so the caller can still see what the server raised.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // A new response object is always created, so a value already in the holder is
            // replaced, not merged into.
            respMsg.value = new LoginResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            // Runs on success, on a thrown user exception and on a read failure alike, so the
            // reply buffers are released on every path.
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Static so a callback object can finish the call without holding a proxy. The proxy is taken
     * back from the result itself.
     */
    public static void __login_completed(TwowayCallbackArg1UE<LoginResponse> __cb, Ice.AsyncResult __result)
    {
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        LoginResponseHolder respMsg = new LoginResponseHolder();
        try
        {
            __proxy.end_login(respMsg, __result);
        }
        catch(Ice.UserException __ex)
        {
            // Each catch returns, so response is never called after exception. Exactly one of the
            // two reaches the callback.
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
        // Reached only when end_login returned normally, so respMsg.value is the freshly read
        // response here.
        __cb.response(respMsg.value);
    }

    @Override
    public void loginForMP(LoginForMPRequest loginReq, LoginForMPResponseHolder respMsg)
        throws KKException
    {
        loginForMP(loginReq, respMsg, null, false);
    }

    @Override
    public void loginForMP(LoginForMPRequest loginReq, LoginForMPResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        loginForMP(loginReq, respMsg, __ctx, true);
    }

    /**
     * Shared body of both synchronous overloads. __explicitCtx is true only when the caller passed
     * a context map, in which case that map is sent instead of the proxy's default context.
     */
    private void loginForMP(LoginForMPRequest loginReq, LoginForMPResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // The operation returns data, so a oneway or datagram proxy is rejected here before
        // anything is sent.
        __checkTwowayOnly("loginForMP");
        // Synchronous flag true and no callback. end_loginForMP then blocks this thread until the
        // reply or an exception arrives.
        end_loginForMP(respMsg, begin_loginForMP(loginReq, __ctx, __explicitCtx, true, null));
    }

    @Override
    public Ice.AsyncResult begin_loginForMP(LoginForMPRequest loginReq)
    {
        // Overloads without a context pass false for __explicitCtx and false for __synchronous.
        // The context overloads differ only in passing true for __explicitCtx.
        return begin_loginForMP(loginReq, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_loginForMP(LoginForMPRequest loginReq, java.util.Map<String, String> __ctx)
    {
        return begin_loginForMP(loginReq, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_loginForMP(LoginForMPRequest loginReq, Ice.Callback __cb)
    {
        return begin_loginForMP(loginReq, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_loginForMP(LoginForMPRequest loginReq, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_loginForMP(loginReq, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_loginForMP(LoginForMPRequest loginReq, Callback_UserManager_loginForMP __cb)
    {
        return begin_loginForMP(loginReq, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_loginForMP(LoginForMPRequest loginReq, java.util.Map<String, String> __ctx, Callback_UserManager_loginForMP __cb)
    {
        return begin_loginForMP(loginReq, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_loginForMP(LoginForMPRequest loginReq, Functional_GenericCallback1<LoginForMPResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        // Overloads without a sent callback pass null for it. Only the response, user-exception
        // and exception callbacks are then invoked.
        return begin_loginForMP(loginReq, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_loginForMP(LoginForMPRequest loginReq, Functional_GenericCallback1<LoginForMPResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_loginForMP(loginReq, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_loginForMP(LoginForMPRequest loginReq, java.util.Map<String, String> __ctx, Functional_GenericCallback1<LoginForMPResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_loginForMP(loginReq, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_loginForMP(LoginForMPRequest loginReq, java.util.Map<String, String> __ctx, Functional_GenericCallback1<LoginForMPResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_loginForMP(loginReq, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_loginForMP(LoginForMPRequest loginReq, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<LoginForMPResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        // Packs the separate callbacks into one callback object. Its completion is routed to the
        // static __loginForMP_completed, so callback and end_ paths share one decoding routine.
        return begin_loginForMP(loginReq, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<LoginForMPResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(Ice.AsyncResult __result)
            {
                UserManagerPrxHelper.__loginForMP_completed(this, __result);
            }
        });
    }

    private Ice.AsyncResult begin_loginForMP(LoginForMPRequest loginReq, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Checked before a request is built, so a proxy that is not twoway throws from begin_ and
        // never yields an AsyncResult.
        __checkAsyncTwowayOnly("loginForMP");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("loginForMP", __cb);
        try
        {
            // Must precede the parameter write. It fixes the operation name, mode and context that
            // head the request. Normal mode, unlike idempotent mode, gives the runtime no licence
            // to resend a request that may already have run.
            __result.prepare("loginForMP", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // A null loginReq fails here with a NullPointerException. That is not an
            // Ice.Exception, so it propagates out of begin_ and is not delivered through the
            // result.
            loginReq.__write(__os);
            __result.endWriteParams();
            // Sending starts only after endWriteParams has closed the encapsulation. Moving this
            // call earlier would send an incomplete request.
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Ice failures while preparing or sending are stored in the result instead of being
            // thrown. They surface later from end_loginForMP or through the callback.
            __result.abort(__ex);
        }
        // Returned even after abort, so callers always get a result to pass to end_loginForMP.
        return __result;
    }

    /**
     * Same reply handling as end_login, but it reads a LoginForMPResponse and accepts only results
     * of loginForMP.
     */
    @Override
    public void end_loginForMP(LoginForMPResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, "loginForMP");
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
            respMsg.value = new LoginForMPResponse();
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
     * Callback counterpart of end_loginForMP. Every Ice exception goes to __cb.exception, and
     * response is called only after a clean read.
     */
    public static void __loginForMP_completed(TwowayCallbackArg1UE<LoginForMPResponse> __cb, Ice.AsyncResult __result)
    {
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        LoginForMPResponseHolder respMsg = new LoginForMPResponseHolder();
        try
        {
            __proxy.end_loginForMP(respMsg, __result);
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
    public void logout(LogoutRequest logoutReq, LogoutResponseHolder respMsg)
        throws KKException
    {
        logout(logoutReq, respMsg, null, false);
    }

    @Override
    public void logout(LogoutRequest logoutReq, LogoutResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        logout(logoutReq, respMsg, __ctx, true);
    }

    /**
     * Synchronous logout. Twoway is required and the call blocks in end_logout. The context rules
     * are the same as for loginForMP.
     */
    private void logout(LogoutRequest logoutReq, LogoutResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly("logout");
        end_logout(respMsg, begin_logout(logoutReq, __ctx, __explicitCtx, true, null));
    }

    @Override
    public Ice.AsyncResult begin_logout(LogoutRequest logoutReq)
    {
        return begin_logout(logoutReq, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_logout(LogoutRequest logoutReq, java.util.Map<String, String> __ctx)
    {
        return begin_logout(logoutReq, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_logout(LogoutRequest logoutReq, Ice.Callback __cb)
    {
        return begin_logout(logoutReq, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_logout(LogoutRequest logoutReq, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_logout(logoutReq, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_logout(LogoutRequest logoutReq, Callback_UserManager_logout __cb)
    {
        return begin_logout(logoutReq, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_logout(LogoutRequest logoutReq, java.util.Map<String, String> __ctx, Callback_UserManager_logout __cb)
    {
        return begin_logout(logoutReq, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_logout(LogoutRequest logoutReq, Functional_GenericCallback1<LogoutResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_logout(logoutReq, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_logout(LogoutRequest logoutReq, Functional_GenericCallback1<LogoutResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_logout(logoutReq, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_logout(LogoutRequest logoutReq, java.util.Map<String, String> __ctx, Functional_GenericCallback1<LogoutResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_logout(logoutReq, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_logout(LogoutRequest logoutReq, java.util.Map<String, String> __ctx, Functional_GenericCallback1<LogoutResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_logout(logoutReq, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_logout(LogoutRequest logoutReq, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<LogoutResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_logout(logoutReq, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<LogoutResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(Ice.AsyncResult __result)
            {
                UserManagerPrxHelper.__logout_completed(this, __result);
            }
        });
    }

    /**
     * Build order as for loginForMP: twoway check, prepare, write logoutReq, close params, invoke.
     * Ice failures are kept in the result.
     */
    private Ice.AsyncResult begin_logout(LogoutRequest logoutReq, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("logout");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("logout", __cb);
        try
        {
            __result.prepare("logout", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            logoutReq.__write(__os);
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
     * Only KKException passes through unchanged. Other user exceptions become
     * UnknownUserException, and buffers are released on every path.
     */
    @Override
    public void end_logout(LogoutResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, "logout");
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
            respMsg.value = new LogoutResponse();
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
     * respMsg.value stays null unless end_logout returned normally, and in that case response
     * receives the new LogoutResponse.
     */
    public static void __logout_completed(TwowayCallbackArg1UE<LogoutResponse> __cb, Ice.AsyncResult __result)
    {
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        LogoutResponseHolder respMsg = new LogoutResponseHolder();
        try
        {
            __proxy.end_logout(respMsg, __result);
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
    public void modifyPassword(ModifyPwdRequest modifyReq, ModifyPwdResponseHolder respMsg)
        throws KKException
    {
        modifyPassword(modifyReq, respMsg, null, false);
    }

    @Override
    public void modifyPassword(ModifyPwdRequest modifyReq, ModifyPwdResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        modifyPassword(modifyReq, respMsg, __ctx, true);
    }

    /**
     * Synchronous password change. It blocks until the reply arrives, and oneway or datagram
     * proxies are refused before sending.
     */
    private void modifyPassword(ModifyPwdRequest modifyReq, ModifyPwdResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly("modifyPassword");
        end_modifyPassword(respMsg, begin_modifyPassword(modifyReq, __ctx, __explicitCtx, true, null));
    }

    @Override
    public Ice.AsyncResult begin_modifyPassword(ModifyPwdRequest modifyReq)
    {
        return begin_modifyPassword(modifyReq, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_modifyPassword(ModifyPwdRequest modifyReq, java.util.Map<String, String> __ctx)
    {
        return begin_modifyPassword(modifyReq, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_modifyPassword(ModifyPwdRequest modifyReq, Ice.Callback __cb)
    {
        return begin_modifyPassword(modifyReq, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_modifyPassword(ModifyPwdRequest modifyReq, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_modifyPassword(modifyReq, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_modifyPassword(ModifyPwdRequest modifyReq, Callback_UserManager_modifyPassword __cb)
    {
        return begin_modifyPassword(modifyReq, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_modifyPassword(ModifyPwdRequest modifyReq, java.util.Map<String, String> __ctx, Callback_UserManager_modifyPassword __cb)
    {
        return begin_modifyPassword(modifyReq, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_modifyPassword(ModifyPwdRequest modifyReq, Functional_GenericCallback1<ModifyPwdResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_modifyPassword(modifyReq, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_modifyPassword(ModifyPwdRequest modifyReq, Functional_GenericCallback1<ModifyPwdResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_modifyPassword(modifyReq, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_modifyPassword(ModifyPwdRequest modifyReq, java.util.Map<String, String> __ctx, Functional_GenericCallback1<ModifyPwdResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_modifyPassword(modifyReq, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_modifyPassword(ModifyPwdRequest modifyReq, java.util.Map<String, String> __ctx, Functional_GenericCallback1<ModifyPwdResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_modifyPassword(modifyReq, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_modifyPassword(ModifyPwdRequest modifyReq, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<ModifyPwdResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_modifyPassword(modifyReq, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<ModifyPwdResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(Ice.AsyncResult __result)
            {
                UserManagerPrxHelper.__modifyPassword_completed(this, __result);
            }
        });
    }

    /**
     * Request build for modifyPassword. A null modifyReq throws out of this method, while Ice
     * failures are routed through the returned result.
     */
    private Ice.AsyncResult begin_modifyPassword(ModifyPwdRequest modifyReq, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("modifyPassword");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("modifyPassword", __cb);
        try
        {
            __result.prepare("modifyPassword", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            modifyReq.__write(__os);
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
     * The holder is overwritten only after a normal reply. A KKException leaves it untouched.
     */
    @Override
    public void end_modifyPassword(ModifyPwdResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, "modifyPassword");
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
            respMsg.value = new ModifyPwdResponse();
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
     * Dispatches a finished modifyPassword to its callback. Exceptions and responses are mutually
     * exclusive.
     */
    public static void __modifyPassword_completed(TwowayCallbackArg1UE<ModifyPwdResponse> __cb, Ice.AsyncResult __result)
    {
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        ModifyPwdResponseHolder respMsg = new ModifyPwdResponseHolder();
        try
        {
            __proxy.end_modifyPassword(respMsg, __result);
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
     * Synchronous qrcodeBind with no context. The false flag keeps the proxy's default context.
     */
    @Override
    public void qrcodeBind(QRCodeBindRequest req, QRCodeBindResponseHolder respMsg)
        throws KKException
    {
        qrcodeBind(req, respMsg, null, false);
    }
}
