package KK;

/**
 * Client-side proxy for the UserManager interface. Each operation has blocking overloads, begin_
 * overloads that start the call, an end_ method that collects the outcome, and a static completion
 * helper for callbacks.
 */
public final class UserManagerPrxHelper extends Ice.ObjectPrxHelperBase implements UserManagerPrx
{
    /**
     * These strings are passed to prepare as the operation name sent to the server, so the
     * spelling must match the server's operation exactly, including case.
     */
    private static final String __getSsoTokenNew_name = "getSsoTokenNew";
    private static final String __getSsoToken_name = "getSsoToken";
    private static final String __getUserBindDevices2_name = "getUserBindDevices2";
    private static final String __getUserBindDevices_name = "getUserBindDevices";
    private static final String __getUserConfig_name = "getUserConfig";
    private static final String __getUserStateAndSubscribe_name = "getUserStateAndSubscribe";
    private static final String __getUserStateC_name = "getUserStateC";
    private static final String __getUserState_name = "getUserState";
    private static final String __loginForMP_name = "loginForMP";
    private static final String __login_name = "login";
    private static final String __logout_name = "logout";
    private static final String __modifyPassword_name = "modifyPassword";
    private static final String __qrcodeBind_name = "qrcodeBind";
    private static final String __queryUserDepartments_name = "queryUserDepartments";
    private static final String __queryUserInfo6_name = "queryUserInfo6";
    private static final String __queryUserInfoByloginName6_name = "queryUserInfoByloginName6";
    private static final String __queryUserInfoByloginName_name = "queryUserInfoByloginName";
    private static final String __queryUserInfo_name = "queryUserInfo";
    private static final String __searchUser6_name = "searchUser6";
    private static final String __searchUser_name = "searchUser";
    private static final String __sendCommandForServer_name = "sendCommandForServer";
    private static final String __sendCommand_name = "sendCommand";
    private static final String __setUserConfig_name = "setUserConfig";
    private static final String __setUserState_name = "setUserState";
    private static final String __ssoLogin_name = "ssoLogin";
    private static final String __unSubscribe_name = "unSubscribe";
    private static final String __unbindDevice_name = "unbindDevice";
    private static final String __updateLicense_name = "updateLicense";
    private static final String __updateUserInfo6_name = "updateUserInfo6";
    private static final String __updateUserInfo_name = "updateUserInfo";
    public static final long serialVersionUID = 0L;
    /**
     * Type ids for this interface: the Ice root object id followed by the UserManager id.
     */
    public static final String[] __ids = {"::Ice::Object", "::KK::UserManager"};

    private static final String __batchSetUserConfig_name = "batchSetUserConfig";

    /**
     * Blocking call; the response is returned through respMsg.value, and KKException is raised for
     * a server-side error.
     */
    public void batchSetUserConfig(BatchSetUserConfigRequest reqMsg, BatchSetUserConfigResponseHolder respMsg)
        throws KKException
    {
        // Passing false marks that no context was supplied. The overload below passes true even
        // when its map is null, so an explicit null context is handled differently from an omitted
        // one.
        batchSetUserConfig(reqMsg, respMsg, null, false);
    }

    public void batchSetUserConfig(BatchSetUserConfigRequest reqMsg, BatchSetUserConfigResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        batchSetUserConfig(reqMsg, respMsg, __ctx, true);
    }

    private void batchSetUserConfig(BatchSetUserConfigRequest reqMsg, BatchSetUserConfigResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Fails before anything is sent if this proxy is not twoway, because a response has to be
        // read back.
        __checkTwowayOnly(__batchSetUserConfig_name);
        // The blocking call is built from the async path: __synchronous is true and there is no
        // callback, and end_ waits for the reply.
        end_batchSetUserConfig(respMsg, begin_batchSetUserConfig(reqMsg, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult begin_batchSetUserConfig(BatchSetUserConfigRequest reqMsg)
    {
        // The async overloads always pass __synchronous as false. The context flag is true only in
        // the overloads that take a context map.
        return begin_batchSetUserConfig(reqMsg, null, false, false, null);
    }

    public Ice.AsyncResult begin_batchSetUserConfig(BatchSetUserConfigRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_batchSetUserConfig(reqMsg, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_batchSetUserConfig(BatchSetUserConfigRequest reqMsg, Ice.Callback __cb)
    {
        return begin_batchSetUserConfig(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_batchSetUserConfig(BatchSetUserConfigRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_batchSetUserConfig(reqMsg, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_batchSetUserConfig(BatchSetUserConfigRequest reqMsg, Callback_UserManager_batchSetUserConfig __cb)
    {
        return begin_batchSetUserConfig(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_batchSetUserConfig(BatchSetUserConfigRequest reqMsg, java.util.Map<String, String> __ctx, Callback_UserManager_batchSetUserConfig __cb)
    {
        return begin_batchSetUserConfig(reqMsg, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_batchSetUserConfig(BatchSetUserConfigRequest reqMsg, IceInternal.Functional_GenericCallback1<BatchSetUserConfigResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        // A null sent-callback means the caller is not notified when the request is handed to the
        // transport.
        return begin_batchSetUserConfig(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_batchSetUserConfig(BatchSetUserConfigRequest reqMsg, IceInternal.Functional_GenericCallback1<BatchSetUserConfigResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_batchSetUserConfig(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_batchSetUserConfig(BatchSetUserConfigRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<BatchSetUserConfigResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_batchSetUserConfig(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_batchSetUserConfig(BatchSetUserConfigRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<BatchSetUserConfigResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_batchSetUserConfig(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_batchSetUserConfig(BatchSetUserConfigRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<BatchSetUserConfigResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        // Wraps the separate response, user-exception, exception and sent lambdas into one
        // callback. Its __completed routes to the shared static completion method below.
        return begin_batchSetUserConfig(reqMsg, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<BatchSetUserConfigResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                public final void __completed(Ice.AsyncResult __result)
                {
                    UserManagerPrxHelper.__batchSetUserConfig_completed(this, __result);
                }
            });
    }

    private Ice.AsyncResult begin_batchSetUserConfig(BatchSetUserConfigRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Same twoway requirement as the blocking path; a oneway or datagram proxy cannot deliver
        // the response this operation returns.
        __checkAsyncTwowayOnly(__batchSetUserConfig_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__batchSetUserConfig_name, __cb);
        // Any Ice.Exception raised while marshalling or sending is stored in the result by abort
        // instead of being thrown. The caller then sees it from end_batchSetUserConfig or in its
        // callback, and begin_ still returns normally. Other exceptions propagate directly, such
        // as the NullPointerException from a null reqMsg at __write.
        try
        {
            __result.prepare(__batchSetUserConfig_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            // The request is the operation's only in-parameter. It must be written between
            // startWriteParams and endWriteParams in the order the server reads it.
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            reqMsg.__write(__os);
            __result.endWriteParams();
            // Sends the request. The result is returned to the caller for waiting in end_ or for
            // callback notification.
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Collects the outcome of begin_batchSetUserConfig and blocks if it has not finished. On
     * success, respMsg.value holds the decoded response.
     */
    public void end_batchSetUserConfig(BatchSetUserConfigResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Rejects an AsyncResult that was not produced by this proxy for this operation. Results
        // from different operations cannot be mixed.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __batchSetUserConfig_name);
        try
        {
            // __wait blocks until the invocation finishes. A false result means the server replied
            // with a user exception instead of a normal response.
            if(!__result.__wait())
            {
                try
                {
                    // KKException is the only user exception this operation declares, so it is
                    // rethrown as is. Any other user exception from the server is wrapped in
                    // UnknownUserException, keeping its Ice name for diagnosis.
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
            // A new response object is created on every successful call, so the holder never
            // carries fields over from a previous call.
            respMsg.value = new BatchSetUserConfigResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            // Runs on both the normal and the exception paths so the message buffers always go
            // back for reuse. No stream obtained from __result may be read after this point.
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion hook for callback-style begin_ calls. It finishes the call through end_ and
     * reports exactly one outcome: either one exception callback or the response, never both.
     */
    public static void __batchSetUserConfig_completed(Ice.TwowayCallbackArg1UE<BatchSetUserConfigResponse> __cb, Ice.AsyncResult __result)
    {
        // The proxy recorded in the result is the one begin_ was called on, which implements
        // UserManagerPrx, so the cast holds.
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        // A fresh holder for each completion, so concurrent completions do not share response
        // state.
        BatchSetUserConfigResponseHolder respMsg = new BatchSetUserConfigResponseHolder();
        try
        {
            __proxy.end_batchSetUserConfig(respMsg, __result);
        }
        catch(Ice.UserException __ex)
        {
            // Each catch returns early so that response is not also invoked after an exception has
            // been reported.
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

    private static final String __fingerprintSign_name = "fingerprintSign";

    /**
     * Same blocking, async and completion pattern as batchSetUserConfig, for the fingerprintSign
     * operation.
     */
    public void fingerprintSign(FingerprintSignRequest reqMsg, FingerprintSignResponseHolder respMsg)
        throws KKException
    {
        fingerprintSign(reqMsg, respMsg, null, false);
    }

    public void fingerprintSign(FingerprintSignRequest reqMsg, FingerprintSignResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        fingerprintSign(reqMsg, respMsg, __ctx, true);
    }

    private void fingerprintSign(FingerprintSignRequest reqMsg, FingerprintSignResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__fingerprintSign_name);
        // Blocking form built on begin_ and end_, with __synchronous set to true.
        end_fingerprintSign(respMsg, begin_fingerprintSign(reqMsg, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult begin_fingerprintSign(FingerprintSignRequest reqMsg)
    {
        return begin_fingerprintSign(reqMsg, null, false, false, null);
    }

    public Ice.AsyncResult begin_fingerprintSign(FingerprintSignRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_fingerprintSign(reqMsg, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_fingerprintSign(FingerprintSignRequest reqMsg, Ice.Callback __cb)
    {
        return begin_fingerprintSign(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_fingerprintSign(FingerprintSignRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_fingerprintSign(reqMsg, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_fingerprintSign(FingerprintSignRequest reqMsg, Callback_UserManager_fingerprintSign __cb)
    {
        return begin_fingerprintSign(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_fingerprintSign(FingerprintSignRequest reqMsg, java.util.Map<String, String> __ctx, Callback_UserManager_fingerprintSign __cb)
    {
        return begin_fingerprintSign(reqMsg, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_fingerprintSign(FingerprintSignRequest reqMsg, IceInternal.Functional_GenericCallback1<FingerprintSignResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_fingerprintSign(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_fingerprintSign(FingerprintSignRequest reqMsg, IceInternal.Functional_GenericCallback1<FingerprintSignResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_fingerprintSign(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_fingerprintSign(FingerprintSignRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<FingerprintSignResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_fingerprintSign(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_fingerprintSign(FingerprintSignRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<FingerprintSignResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_fingerprintSign(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_fingerprintSign(FingerprintSignRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<FingerprintSignResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_fingerprintSign(reqMsg, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<FingerprintSignResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                public final void __completed(Ice.AsyncResult __result)
                {
                    UserManagerPrxHelper.__fingerprintSign_completed(this, __result);
                }
            });
    }

    /**
     * Marshalling or sending failures of type Ice.Exception are stored in the result by abort, not
     * thrown from begin_.
     */
    private Ice.AsyncResult begin_fingerprintSign(FingerprintSignRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__fingerprintSign_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__fingerprintSign_name, __cb);
        try
        {
            __result.prepare(__fingerprintSign_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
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

    public void end_fingerprintSign(FingerprintSignResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __fingerprintSign_name);
        try
        {
            // A false result means the server answered with a user exception; only KKException
            // passes through unwrapped.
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
            respMsg.value = new FingerprintSignResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            // The message buffers are released on every path, and no reads follow this.
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Reports either the response or the exception to the callback, never both.
     */
    public static void __fingerprintSign_completed(Ice.TwowayCallbackArg1UE<FingerprintSignResponse> __cb, Ice.AsyncResult __result)
    {
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        FingerprintSignResponseHolder respMsg = new FingerprintSignResponseHolder();
        try
        {
            __proxy.end_fingerprintSign(respMsg, __result);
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

    private static final String __getLicense_name = "getLicense";

    /**
     * Same pattern as batchSetUserConfig, for the getLicense operation.
     */
    public void getLicense(GetLicenseRequest reqMsg, GetLicenseResponseHolder respMsg)
        throws KKException
    {
        getLicense(reqMsg, respMsg, null, false);
    }

    public void getLicense(GetLicenseRequest reqMsg, GetLicenseResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        getLicense(reqMsg, respMsg, __ctx, true);
    }

    private void getLicense(GetLicenseRequest reqMsg, GetLicenseResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__getLicense_name);
        // Blocking form built on begin_ and end_, with __synchronous set to true.
        end_getLicense(respMsg, begin_getLicense(reqMsg, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult begin_getLicense(GetLicenseRequest reqMsg)
    {
        return begin_getLicense(reqMsg, null, false, false, null);
    }

    public Ice.AsyncResult begin_getLicense(GetLicenseRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_getLicense(reqMsg, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_getLicense(GetLicenseRequest reqMsg, Ice.Callback __cb)
    {
        return begin_getLicense(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getLicense(GetLicenseRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getLicense(reqMsg, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_getLicense(GetLicenseRequest reqMsg, Callback_UserManager_getLicense __cb)
    {
        return begin_getLicense(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getLicense(GetLicenseRequest reqMsg, java.util.Map<String, String> __ctx, Callback_UserManager_getLicense __cb)
    {
        return begin_getLicense(reqMsg, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_getLicense(GetLicenseRequest reqMsg, IceInternal.Functional_GenericCallback1<GetLicenseResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getLicense(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getLicense(GetLicenseRequest reqMsg, IceInternal.Functional_GenericCallback1<GetLicenseResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getLicense(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_getLicense(GetLicenseRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetLicenseResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getLicense(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_getLicense(GetLicenseRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetLicenseResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getLicense(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_getLicense(GetLicenseRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<GetLicenseResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        // Routes completion to the static getLicense completion method, which calls end_getLicense
        // and then reports either the response or the exception.
        return begin_getLicense(reqMsg, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<GetLicenseResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                public final void __completed(Ice.AsyncResult __result)
                {
                    UserManagerPrxHelper.__getLicense_completed(this, __result);
                }
            });
    }

}
