/*
 * Client proxy for the remote ::KK::UserManager object, built on Ice two-way invocations. Each
 * operation sends one request struct and reads one response struct back into a holder. Every
 * operation follows the same chain. Public synchronous overloads call a private method that runs
 * begin_ and then end_ at once. Public begin_ overloads funnel through an optional
 * functional-callback wrapper into a core begin_ that marshals and sends the request. end_ waits
 * for the reply, maps user exceptions and unmarshals the response, and a static __X_completed
 * method feeds completions to callback objects. Static helpers at the end cast and stream proxies.
 */
package KK;

import Ice.AsyncResult;
import Ice.Callback;
import Ice.FormatType;
import Ice.LocalException;
import Ice.ObjectPrxHelperBase;
import Ice.OperationMode;
import Ice.SystemException;
import Ice.TwowayCallbackArg1UE;
import Ice.UserException;
import IceInternal.BasicStream;
import IceInternal.CallbackBase;
import IceInternal.Functional_BoolCallback;
import IceInternal.Functional_GenericCallback1;
import IceInternal.Functional_TwowayCallbackArg1UE;
import IceInternal.OutgoingAsync;
import java.util.Map;

/**
 * The class holds only static constants, so all per-call state lives in the OutgoingAsync created
 * for each invocation. Connection handling, the two-way checks and the result factory come from
 * ObjectPrxHelperBase.
 */
public final class UserManagerPrxHelper extends Ice.ObjectPrxHelperBase implements UserManagerPrx
{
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
     * Type ids in a fixed order. Index 1 is the most derived id; ice_staticId returns it and
     * checkedCast tests the target against it.
     */
    public static final String[] __ids = {"::Ice::Object", "::KK::UserManager"};

    /**
     * Operation name for batchSetUserConfig. The same string is put on the wire by prepare and
     * checked again in end_, so a result from another operation is rejected.
     */
    private static final String __batchSetUserConfig_name = "batchSetUserConfig";

    public void batchSetUserConfig(BatchSetUserConfigRequest reqMsg, BatchSetUserConfigResponseHolder respMsg)
        throws KKException
    {
        // No-context form. It passes a null map with the explicit flag false, which tells prepare
        // that the caller supplied no context of its own.
        batchSetUserConfig(reqMsg, respMsg, null, false);
    }

    public void batchSetUserConfig(BatchSetUserConfigRequest reqMsg, BatchSetUserConfigResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        // Caller-supplied context. The true flag marks __ctx as explicit even when the map is
        // null, which is how prepare tells this overload apart from the one above.
        batchSetUserConfig(reqMsg, respMsg, __ctx, true);
    }

    private void batchSetUserConfig(BatchSetUserConfigRequest reqMsg, BatchSetUserConfigResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Throws before anything is marshalled when the proxy is not two-way, because respMsg can
        // only be filled from a reply.
        __checkTwowayOnly(__batchSetUserConfig_name);
        // The synchronous call is built from the asynchronous pieces. begin_ runs with
        // __synchronous true and no callback, then end_ blocks on that same result until the reply
        // arrives and either fills respMsg or throws.
        end_batchSetUserConfig(respMsg, begin_batchSetUserConfig(reqMsg, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult begin_batchSetUserConfig(BatchSetUserConfigRequest reqMsg)
    {
        // Plain asynchronous start with no context and no callback. The caller must later pass the
        // returned AsyncResult to end_batchSetUserConfig to obtain the response or the failure.
        return begin_batchSetUserConfig(reqMsg, null, false, false, null);
    }

    public Ice.AsyncResult begin_batchSetUserConfig(BatchSetUserConfigRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        // Same as the plain start, but the map is flagged as explicit for prepare.
        return begin_batchSetUserConfig(reqMsg, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_batchSetUserConfig(BatchSetUserConfigRequest reqMsg, Ice.Callback __cb)
    {
        // Ice.Callback is accepted where the core begin_ expects a CallbackBase, so it is passed
        // through unchanged with no wrapping.
        return begin_batchSetUserConfig(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_batchSetUserConfig(BatchSetUserConfigRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        // Context plus generic callback. Both the explicit flag and the callback reach the core
        // begin_ as given.
        return begin_batchSetUserConfig(reqMsg, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_batchSetUserConfig(BatchSetUserConfigRequest reqMsg, Callback_UserManager_batchSetUserConfig __cb)
    {
        // The operation-specific callback type also binds to the CallbackBase parameter of the
        // core begin_, so no adapter is created here.
        return begin_batchSetUserConfig(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_batchSetUserConfig(BatchSetUserConfigRequest reqMsg, java.util.Map<String, String> __ctx, Callback_UserManager_batchSetUserConfig __cb)
    {
        // Typed callback combined with an explicit context.
        return begin_batchSetUserConfig(reqMsg, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_batchSetUserConfig(BatchSetUserConfigRequest reqMsg, IceInternal.Functional_GenericCallback1<BatchSetUserConfigResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        // Functional form without a sent callback. null is forwarded as __sentCb, so only the
        // response, user-exception and Ice-exception outcomes are reported.
        return begin_batchSetUserConfig(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_batchSetUserConfig(BatchSetUserConfigRequest reqMsg, IceInternal.Functional_GenericCallback1<BatchSetUserConfigResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        // Adds __sentCb, a boolean callback that the functional wrapper invokes once the request
        // has been sent.
        return begin_batchSetUserConfig(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_batchSetUserConfig(BatchSetUserConfigRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<BatchSetUserConfigResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        // Explicit context with the three outcome callbacks and no sent callback.
        return begin_batchSetUserConfig(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_batchSetUserConfig(BatchSetUserConfigRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<BatchSetUserConfigResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        // Explicit context with all four functional callbacks.
        return begin_batchSetUserConfig(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_batchSetUserConfig(BatchSetUserConfigRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<BatchSetUserConfigResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        // Wraps the functional callbacks in one CallbackBase. The anonymous subclass overrides
        // only __completed, so how each lambda is invoked stays in
        // Functional_TwowayCallbackArg1UE.
        return begin_batchSetUserConfig(reqMsg, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<BatchSetUserConfigResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                public final void __completed(Ice.AsyncResult __result)
                {
                    // Passes the wrapper itself as the TwowayCallbackArg1UE, so the static
                    // helper's response or exception call lands back on these lambdas.
                    UserManagerPrxHelper.__batchSetUserConfig_completed(this, __result);
                }
            });
    }

    private Ice.AsyncResult begin_batchSetUserConfig(BatchSetUserConfigRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Called outside the try block. A proxy that is not two-way therefore makes begin_ throw
        // straight to the caller instead of returning a failed result.
        __checkAsyncTwowayOnly(__batchSetUserConfig_name);
        // Creates the outgoing request bound to this proxy, the operation name and the callback.
        // The callback is null on the plain and synchronous paths. The same object is the
        // AsyncResult returned below.
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__batchSetUserConfig_name, __cb);
        // Everything from prepare to invoke runs inside this try, so any Ice failure in these
        // steps ends up in the result.
        try
        {
            // Normal mode marks the operation as non-idempotent, so the runtime does not silently
            // retry it once the request may have reached the server. Context, explicit flag and
            // synchronous flag are fixed here, before any parameters are written.
            __result.prepare(__batchSetUserConfig_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            // Opens the parameter encapsulation. DefaultFormat leaves the class and exception
            // slicing format to the communicator's configuration.
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // The request struct writes its own fields. A null reqMsg throws NullPointerException
            // here, which is not an Ice.Exception, so it escapes begin_ instead of reaching abort.
            reqMsg.__write(__os);
            // Closes the encapsulation so its size is known before the message is sent.
            __result.endWriteParams();
            // Sends the request. On the asynchronous paths this returns while the reply is still
            // pending.
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Ice failures during prepare, marshalling or sending are stored in the result rather
            // than thrown. They surface later through end_ or the callback, the same way a failed
            // reply would.
            __result.abort(__ex);
        }
        // Returned whether or not abort ran, so callers always get a result to complete.
        return __result;
    }

    public void end_batchSetUserConfig(BatchSetUserConfigResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Checks that __iresult was produced by this proxy for batchSetUserConfig and casts it;
        // any other result is rejected before waiting.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __batchSetUserConfig_name);
        try
        {
            // Blocks until the call has finished. A false return means the server answered with a
            // user exception instead of a normal result.
            if(!__result.__wait())
            {
                try
                {
                    // Unmarshals the user exception carried in the reply and throws it, so the two
                    // catch clauses below can sort it.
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
                    // Any other user exception is outside the declared signature. It is wrapped in
                    // UnknownUserException along with its Slice type name, so the caller can still
                    // see what the server sent.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            // Reached only on a normal reply. Opens the encapsulation holding the response struct.
            IceInternal.BasicStream __is = __result.startReadParams();
            // A fresh response object replaces whatever the holder held before, so a reused holder
            // never mixes fields from two calls.
            respMsg.value = new BatchSetUserConfigResponse();
            // Reads the response fields in the order the server wrote them.
            respMsg.value.__read(__is);
            // Closes the reply encapsulation once the struct is fully read.
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Runs on success and on every exception path, letting the runtime keep the
                // message buffers of this call for reuse.
                __result.cacheMessageBuffers();
            }
        }
    }

    public static void __batchSetUserConfig_completed(Ice.TwowayCallbackArg1UE<BatchSetUserConfigResponse> __cb, Ice.AsyncResult __result)
    {
        // The proxy is taken from the result rather than captured, so this static helper serves
        // every UserManagerPrx instance.
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        // The holder is local to this completion; the callback receives only its value.
        BatchSetUserConfigResponseHolder respMsg = new BatchSetUserConfigResponseHolder();
        try
        {
            // Runs the same end_ as the synchronous path. The call has already completed here, so
            // the wait inside end_ returns at once.
            __proxy.end_batchSetUserConfig(respMsg, __result);
        }
        catch(Ice.UserException __ex)
        {
            // Each failure kind is passed to the callback and the method returns, so response is
            // not called after an exception.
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
        // Reached only when end_ returned normally, so this value is the response just read.
        __cb.response(respMsg.value);
    }

    /**
     * Operation name for fingerprintSign, used both when preparing the request and when end_
     * validates the result it is given.
     */
    private static final String __fingerprintSign_name = "fingerprintSign";

    public void fingerprintSign(FingerprintSignRequest reqMsg, FingerprintSignResponseHolder respMsg)
        throws KKException
    {
        // Default form. A null context with the flag false means prepare sees no caller-supplied
        // context.
        fingerprintSign(reqMsg, respMsg, null, false);
    }

    public void fingerprintSign(FingerprintSignRequest reqMsg, FingerprintSignResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        // With the explicit flag true, the supplied __ctx is what prepare uses for this request.
        fingerprintSign(reqMsg, respMsg, __ctx, true);
    }

    private void fingerprintSign(FingerprintSignRequest reqMsg, FingerprintSignResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Rejects oneway, datagram or batch proxies up front, because the
        // FingerprintSignResponseHolder needs a reply to fill.
        __checkTwowayOnly(__fingerprintSign_name);
        // Blocks until the fingerprintSign reply is read. Failures arrive here as KKException,
        // UnknownUserException or an Ice local exception thrown from end_.
        end_fingerprintSign(respMsg, begin_fingerprintSign(reqMsg, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult begin_fingerprintSign(FingerprintSignRequest reqMsg)
    {
        // Starts the call and returns immediately. The returned result must later be handed to
        // end_fingerprintSign on this same proxy.
        return begin_fingerprintSign(reqMsg, null, false, false, null);
    }

    public Ice.AsyncResult begin_fingerprintSign(FingerprintSignRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_fingerprintSign(reqMsg, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_fingerprintSign(FingerprintSignRequest reqMsg, Ice.Callback __cb)
    {
        // Generic Ice.Callback path. The callback object is expected to call end_fingerprintSign
        // when it is notified.
        return begin_fingerprintSign(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_fingerprintSign(FingerprintSignRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_fingerprintSign(reqMsg, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_fingerprintSign(FingerprintSignRequest reqMsg, Callback_UserManager_fingerprintSign __cb)
    {
        // Operation-typed callback, passed to the core begin_ as a CallbackBase.
        return begin_fingerprintSign(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_fingerprintSign(FingerprintSignRequest reqMsg, java.util.Map<String, String> __ctx, Callback_UserManager_fingerprintSign __cb)
    {
        return begin_fingerprintSign(reqMsg, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_fingerprintSign(FingerprintSignRequest reqMsg, IceInternal.Functional_GenericCallback1<FingerprintSignResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        // Lambda-style completion without a sent notification. __sentCb is passed as null.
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
        // Adapter that lets the shared static completion logic drive the FingerprintSignResponse
        // lambdas.
        return begin_fingerprintSign(reqMsg, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<FingerprintSignResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                public final void __completed(Ice.AsyncResult __result)
                {
                    UserManagerPrxHelper.__fingerprintSign_completed(this, __result);
                }
            });
    }

    private Ice.AsyncResult begin_fingerprintSign(FingerprintSignRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // The two-way check for asynchronous calls. It runs before the request object exists, so a
        // failure here leaves nothing to clean up.
        __checkAsyncTwowayOnly(__fingerprintSign_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__fingerprintSign_name, __cb);
        try
        {
            // Non-idempotent Normal mode, so after a possible delivery the runtime reports the
            // failure instead of resending.
            __result.prepare(__fingerprintSign_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Marshals the FingerprintSignRequest between startWriteParams and endWriteParams;
            // writing outside that pair would put the bytes outside the parameter encapsulation.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // The exception is recorded on the result. The caller learns of it at
            // end_fingerprintSign or through the callback, not from begin_.
            __result.abort(__ex);
        }
        return __result;
    }

    public void end_fingerprintSign(FingerprintSignResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Guards against mixing results. A result from a different proxy or from another operation
        // fails this check.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __fingerprintSign_name);
        try
        {
            // Waits for completion. The false branch handles a reply that carries a user
            // exception.
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
                }
                catch(KKException __ex)
                {
                    // Declared exception type, rethrown as is.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Undeclared user exception, reported as UnknownUserException that names the
                    // original type.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // New response instance per call, assigned before reading so the holder never points
            // at a half-filled object from an earlier call.
            respMsg.value = new FingerprintSignResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Buffer reuse happens whether the call succeeded or threw.
                __result.cacheMessageBuffers();
            }
        }
    }

    public static void __fingerprintSign_completed(Ice.TwowayCallbackArg1UE<FingerprintSignResponse> __cb, Ice.AsyncResult __result)
    {
        // Recovers the typed proxy from the completed result, because this static method has no
        // instance of its own.
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        FingerprintSignResponseHolder respMsg = new FingerprintSignResponseHolder();
        try
        {
            // Fills respMsg from the finished result or throws one of the three exception kinds
            // caught below.
            __proxy.end_fingerprintSign(respMsg, __result);
        }
        catch(Ice.UserException __ex)
        {
            // User exceptions, including KKException, go to the callback and stop further
            // processing.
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
        // Success path. The callback receives the unwrapped FingerprintSignResponse.
        __cb.response(respMsg.value);
    }

    /**
     * Operation name for getLicense. The methods below also spell the same name as a literal.
     */
    private static final String __getLicense_name = "getLicense";

    public void getLicense(GetLicenseRequest reqMsg, GetLicenseResponseHolder respMsg)
        throws KKException
    {
        // Calls without context: null map, explicit flag false.
        getLicense(reqMsg, respMsg, null, false);
    }

    public void getLicense(GetLicenseRequest reqMsg, GetLicenseResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        // Calls with the caller's context marked as explicit.
        getLicense(reqMsg, respMsg, __ctx, true);
    }

    private void getLicense(GetLicenseRequest reqMsg, GetLicenseResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__getLicense_name);
        // Synchronous getLicense: begin_ with __synchronous true and no callback, then an
        // immediate blocking end_getLicense on the same result.
        end_getLicense(respMsg, begin_getLicense(reqMsg, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult begin_getLicense(GetLicenseRequest reqMsg)
    {
        // Asynchronous start with no callback. Completion is observed only by calling
        // end_getLicense, or by waiting on the returned result.
        return begin_getLicense(reqMsg, null, false, false, null);
    }

    public Ice.AsyncResult begin_getLicense(GetLicenseRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_getLicense(reqMsg, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_getLicense(GetLicenseRequest reqMsg, Ice.Callback __cb)
    {
        // A generic Ice.Callback goes directly to the core begin_.
        return begin_getLicense(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getLicense(GetLicenseRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getLicense(reqMsg, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_getLicense(GetLicenseRequest reqMsg, Callback_UserManager_getLicense __cb)
    {
        // Typed callback for getLicense, also passed through without an adapter.
        return begin_getLicense(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_getLicense(GetLicenseRequest reqMsg, java.util.Map<String, String> __ctx, Callback_UserManager_getLicense __cb)
    {
        return begin_getLicense(reqMsg, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_getLicense(GetLicenseRequest reqMsg, IceInternal.Functional_GenericCallback1<GetLicenseResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        // Functional overload. The absent sent callback becomes null.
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
        // Builds the functional adapter whose only override forwards completion to
        // __getLicense_completed.
        return begin_getLicense(reqMsg, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<GetLicenseResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                public final void __completed(Ice.AsyncResult __result)
                {
                    UserManagerPrxHelper.__getLicense_completed(this, __result);
                }
            });
    }
    private Ice.AsyncResult begin_getLicense(GetLicenseRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Asynchronous two-way check for getLicense, made outside the try so its exception reaches
        // the caller directly.
        __checkAsyncTwowayOnly("getLicense");
        // The callback given here is the one the runtime notifies when the reply or a failure
        // arrives.
        IceInternal.OutgoingAsync __result = getOutgoingAsync("getLicense", __cb);
        try
        {
            // Request mode and context are fixed before any parameter bytes are written.
            __result.prepare("getLicense", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // GetLicenseRequest writes itself into the opened encapsulation.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Turns a local failure into a completed, failed result instead of an exception from
            // begin_.
            __result.abort(__ex);
        }
        return __result;
    }

    @Override
    public void end_getLicense(GetLicenseResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Ensures this result belongs to this proxy and to getLicense before anything is read from
        // it.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, "getLicense");
        try
        {
            // Blocks until done. false signals a user-exception reply.
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
                }
                catch(KKException __ex)
                {
                    // KKException is part of the getLicense signature and passes through.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Other user exceptions are wrapped, keeping the original as the cause.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // The response object is created here and then filled from the reply stream.
            respMsg.value = new GetLicenseResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Buffers are handed back on every exit path.
                __result.cacheMessageBuffers();
            }
        }
    }

    public static void __getLicense_completed(Ice.TwowayCallbackArg1UE<GetLicenseResponse> __cb, Ice.AsyncResult __result)
    {
        // Cast is to UserManagerPrx because only that interface declares end_getLicense.
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        GetLicenseResponseHolder respMsg = new GetLicenseResponseHolder();
        try
        {
            // Completes getLicense through the ordinary end_ logic, so synchronous and callback
            // paths map errors the same way.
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
        // Delivers the license response only after a normal return from end_.
        __cb.response(respMsg.value);
    }

    @Override
    public void
    getSsoToken(GetSsoTokenRequest reqMsg, GetSsoTokenResponseHolder respMsg)
        throws KKException
    {
        // getSsoToken without context. prepare receives null and the flag false.
        getSsoToken(reqMsg, respMsg, null, false);
    }

    @Override
    public void
    getSsoToken(GetSsoTokenRequest reqMsg, GetSsoTokenResponseHolder respMsg, java.util.Map<java.lang.String, java.lang.String> __ctx)
        throws KKException
    {
        // getSsoToken with an explicit context map.
        getSsoToken(reqMsg, respMsg, __ctx, true);
    }

    private void
    getSsoToken(GetSsoTokenRequest reqMsg, GetSsoTokenResponseHolder respMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Makes sure a reply can come back before getSsoToken is marshalled.
        __checkTwowayOnly("getSsoToken");
        // Chains begin_ and end_ on the calling thread. The __synchronous flag tells prepare that
        // the caller is waiting on this result at once.
        end_getSsoToken(respMsg, begin_getSsoToken(reqMsg, __ctx, __explicitCtx, true, null));
    }

    @Override
    public Ice.AsyncResult begin_getSsoToken(GetSsoTokenRequest reqMsg)
    {
        // Returns a pending result with no callback. end_getSsoToken retrieves the outcome.
        return begin_getSsoToken(reqMsg, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_getSsoToken(GetSsoTokenRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx)
    {
        // Pending result with an explicit context.
        return begin_getSsoToken(reqMsg, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_getSsoToken(GetSsoTokenRequest reqMsg, Ice.Callback __cb)
    {
        // Generic callback variant; completion handling is left to that callback.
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
        // Typed getSsoToken callback, given directly to the core begin_.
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
        // Three-lambda form; __sentCb defaults to null.
        return begin_getSsoToken(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_getSsoToken(GetSsoTokenRequest reqMsg,
                                             IceInternal.Functional_GenericCallback1<GetSsoTokenResponse> __responseCb,
                                             IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                             IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                             IceInternal.Functional_BoolCallback __sentCb)
    {
        // Four-lambda form including the sent notification.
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
        // Adapter for GetSsoTokenResponse. Its __completed hands itself and the result to the
        // static helper.
        return begin_getSsoToken(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<GetSsoTokenResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    // Routes completion through __getSsoToken_completed, which calls
                    // end_getSsoToken on the result's proxy.
                    UserManagerPrxHelper.__getSsoToken_completed(this, __result);
                }
            });
    }

    private Ice.AsyncResult begin_getSsoToken(GetSsoTokenRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Two-way requirement for getSsoToken, checked before the request object is made.
        __checkAsyncTwowayOnly("getSsoToken");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("getSsoToken", __cb);
        try
        {
            // Normal, non-idempotent invocation. This plus the context decides how the request is
            // framed and whether the runtime may retry it.
            __result.prepare("getSsoToken", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Serialises the GetSsoTokenRequest fields.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Failures before or during sending are stored on the result and rethrown later by
            // end_getSsoToken.
            __result.abort(__ex);
        }
        return __result;
    }

    @Override
    public void end_getSsoToken(GetSsoTokenResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Confirms the result came from this proxy's getSsoToken before using it.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, "getSsoToken");
        try
        {
            // Waits for the getSsoToken reply. The false branch is a user-exception reply.
            if(!__result.__wait())
            {
                try
                {
                    // Throws the user exception decoded from the reply.
                    __result.throwUserException();
                }
                catch(KKException __ex)
                {
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // User exceptions other than KKException are wrapped as UnknownUserException.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // The holder gets a new GetSsoTokenResponse, filled by the next line.
            respMsg.value = new GetSsoTokenResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Releases the call's message buffers for reuse, on success or failure.
                __result.cacheMessageBuffers();
            }
        }
    }

    public static void __getSsoToken_completed(Ice.TwowayCallbackArg1UE<GetSsoTokenResponse> __cb, Ice.AsyncResult __result)
    {
        // Gets the typed proxy back from the result for the static completion.
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        GetSsoTokenResponseHolder respMsg = new GetSsoTokenResponseHolder();
        try
        {
            // A completed result lets this end_ return without blocking.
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
        // Response delivery after a clean end_.
        __cb.response(respMsg.value);
    }

    @Override
    public void
    getSsoTokenNew(GetSsoTokenRequest reqMsg, GetSsoTokenNewResponseHolder respMsg)
        throws KKException
    {
        // getSsoTokenNew takes the same GetSsoTokenRequest as getSsoToken but returns
        // GetSsoTokenNewResponse. This overload sends no explicit context.
        getSsoTokenNew(reqMsg, respMsg, null, false);
    }

    @Override
    public void
    getSsoTokenNew(GetSsoTokenRequest reqMsg, GetSsoTokenNewResponseHolder respMsg, java.util.Map<java.lang.String, java.lang.String> __ctx)
        throws KKException
    {
        // Context supplied by the caller and flagged as explicit.
        getSsoTokenNew(reqMsg, respMsg, __ctx, true);
    }

    private void
    getSsoTokenNew(GetSsoTokenRequest reqMsg, GetSsoTokenNewResponseHolder respMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly("getSsoTokenNew");
        // Blocking getSsoTokenNew. end_ fills respMsg with a GetSsoTokenNewResponse or throws.
        end_getSsoTokenNew(respMsg, begin_getSsoTokenNew(reqMsg, __ctx, __explicitCtx, true, null));
    }

    @Override
    public Ice.AsyncResult begin_getSsoTokenNew(GetSsoTokenRequest reqMsg)
    {
        // Starts getSsoTokenNew asynchronously with no callback.
        return begin_getSsoTokenNew(reqMsg, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_getSsoTokenNew(GetSsoTokenRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx)
    {
        // Explicit context, no callback.
        return begin_getSsoTokenNew(reqMsg, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_getSsoTokenNew(GetSsoTokenRequest reqMsg, Ice.Callback __cb)
    {
        // Ice.Callback completion path.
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
        // Typed getSsoTokenNew callback path.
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
        // Functional completion with no sent callback.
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
        // Wraps the lambdas; the response lambda receives a GetSsoTokenNewResponse, not the older
        // GetSsoTokenResponse.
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
        // Checks that the proxy is two-way before building the getSsoTokenNew request.
        __checkAsyncTwowayOnly("getSsoTokenNew");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("getSsoTokenNew", __cb);
        try
        {
            // The operation name here must match the one end_ checks, or valid results would be
            // rejected.
            __result.prepare("getSsoTokenNew", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Writes the shared GetSsoTokenRequest. Only the operation name differs from
            // getSsoToken on the wire.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Keeps local errors on the result for later reporting.
            __result.abort(__ex);
        }
        return __result;
    }

    @Override
    public void end_getSsoTokenNew(GetSsoTokenNewResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Rejects results from any other operation, including getSsoToken, which uses the same
        // request type.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, "getSsoTokenNew");
        try
        {
            // Blocks until getSsoTokenNew finishes. A false return carries a user exception.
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
                    // Unexpected user exceptions become UnknownUserException.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // Decodes the reply as GetSsoTokenNewResponse. Decoding it as another response type
            // would misread the stream.
            respMsg.value = new GetSsoTokenNewResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Buffer reuse on every path.
                __result.cacheMessageBuffers();
            }
        }
    }

    public static void __getSsoTokenNew_completed(Ice.TwowayCallbackArg1UE<GetSsoTokenNewResponse> __cb, Ice.AsyncResult __result)
    {
        // Typed proxy from the completed result.
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        GetSsoTokenNewResponseHolder respMsg = new GetSsoTokenNewResponseHolder();
        try
        {
            // Reads the response or throws, without blocking.
            __proxy.end_getSsoTokenNew(respMsg, __result);
        }
        catch(Ice.UserException __ex)
        {
            // Failures are sent to the callback and processing stops.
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
        // The new-style token response goes to the callback.
        __cb.response(respMsg.value);
    }

    @Override
    public void
    getUserBindDevices(GetUserBindDevicesRequest reqMsg, GetUserBindDevicesResponseHolder respMsg)
        throws KKException
    {
        // getUserBindDevices without context.
        getUserBindDevices(reqMsg, respMsg, null, false);
    }

    @Override
    public void
    getUserBindDevices(GetUserBindDevicesRequest reqMsg, GetUserBindDevicesResponseHolder respMsg, java.util.Map<java.lang.String, java.lang.String> __ctx)
        throws KKException
    {
        // getUserBindDevices with an explicit context.
        getUserBindDevices(reqMsg, respMsg, __ctx, true);
    }

    private void
    getUserBindDevices(GetUserBindDevicesRequest reqMsg, GetUserBindDevicesResponseHolder respMsg, java.util.Map<java.lang.String, java.lang.String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly("getUserBindDevices");
        // Synchronous round trip. The response holder is filled only if end_ returns normally.
        end_getUserBindDevices(respMsg, begin_getUserBindDevices(reqMsg, __ctx, __explicitCtx, true, null));
    }

    @Override
    public Ice.AsyncResult begin_getUserBindDevices(GetUserBindDevicesRequest reqMsg)
    {
        // Non-blocking start. Pair it with end_getUserBindDevices.
        return begin_getUserBindDevices(reqMsg, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_getUserBindDevices(GetUserBindDevicesRequest reqMsg, java.util.Map<java.lang.String, java.lang.String> __ctx)
    {
        // Non-blocking start with an explicit context.
        return begin_getUserBindDevices(reqMsg, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_getUserBindDevices(GetUserBindDevicesRequest reqMsg, Ice.Callback __cb)
    {
        // Generic callback path.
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
        // Typed callback path.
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
        // Functional callbacks without a sent notification.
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
        // Adapter that ties the GetUserBindDevicesResponse lambdas to the static completion
        // helper.
        return begin_getUserBindDevices(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<GetUserBindDevicesResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    UserManagerPrxHelper.__getUserBindDevices_completed(this, __result);
                }
            });
    }
    private AsyncResult begin_getUserBindDevices(GetUserBindDevicesRequest reqMsg, java.util.Map<String, String> __ctx,
                                                 boolean __explicitCtx, boolean __synchronous, CallbackBase __cb)
    {
        // Asynchronous two-way check, outside the error-capturing try.
        __checkAsyncTwowayOnly("getUserBindDevices");
        // Creates the request and result object for this call.
        OutgoingAsync __result = getOutgoingAsync("getUserBindDevices", __cb);
        try
        {
            // Sets mode, context and synchronous flag before marshalling.
            __result.prepare("getUserBindDevices", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Marshals GetUserBindDevicesRequest inside the parameter encapsulation.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Stores the failure so the result completes with an exception.
            __result.abort(__ex);
        }
        return __result;
    }

    @Override
    public void end_getUserBindDevices(GetUserBindDevicesResponseHolder respMsg, AsyncResult __iresult)
        throws KKException
    {
        // Validates result ownership and operation name.
        OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "getUserBindDevices");
        try
        {
            // Waits. false means the reply holds a user exception.
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
                }
                catch(KKException __ex)
                {
                    // KKException is passed on as declared.
                    throw __ex;
                }
                catch(UserException __ex)
                {
                    // Wraps any other user exception, naming its type.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            BasicStream __is = __result.startReadParams();
            // Creates the response to be filled from the stream.
            respMsg.value = new GetUserBindDevicesResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Returns buffers whether the read succeeded or threw.
                __result.cacheMessageBuffers();
            }
        }
    }

    public static void __getUserBindDevices_completed(TwowayCallbackArg1UE<GetUserBindDevicesResponse> __cb,
                                                      AsyncResult __result)
    {
        // The proxy comes from the result.
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        GetUserBindDevicesResponseHolder respMsg = new GetUserBindDevicesResponseHolder();
        try
        {
            // Completes through end_, which never blocks here.
            __proxy.end_getUserBindDevices(respMsg, __result);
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
        // Response delivered after success only.
        __cb.response(respMsg.value);
    }

    @Override
    public void getUserBindDevices2(GetUserBindDevices2Request reqMsg, GetUserBindDevices2ResponseHolder respMsg)
        throws KKException
    {
        // getUserBindDevices2 uses its own request and response types. This overload sends no
        // context.
        getUserBindDevices2(reqMsg, respMsg, null, false);
    }

    @Override
    public void getUserBindDevices2(GetUserBindDevices2Request reqMsg, GetUserBindDevices2ResponseHolder respMsg,
                                    java.util.Map<String, String> __ctx)
        throws KKException
    {
        // Explicit context for getUserBindDevices2.
        getUserBindDevices2(reqMsg, respMsg, __ctx, true);
    }

    private void getUserBindDevices2(GetUserBindDevices2Request reqMsg, GetUserBindDevices2ResponseHolder respMsg,
                                     java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // The two-way check comes first, so a oneway proxy fails before any marshalling.
        __checkTwowayOnly("getUserBindDevices2");
        // Blocks until the GetUserBindDevices2Response is read into respMsg.
        end_getUserBindDevices2(respMsg, begin_getUserBindDevices2(reqMsg, __ctx, __explicitCtx, true, null));
    }

    @Override
    public AsyncResult begin_getUserBindDevices2(GetUserBindDevices2Request reqMsg)
    {
        // Asynchronous getUserBindDevices2 with no callback.
        return begin_getUserBindDevices2(reqMsg, null, false, false, null);
    }

    @Override
    public AsyncResult begin_getUserBindDevices2(GetUserBindDevices2Request reqMsg, java.util.Map<String, String> __ctx)
    {
        // Asynchronous, with an explicit context.
        return begin_getUserBindDevices2(reqMsg, __ctx, true, false, null);
    }

    @Override
    public AsyncResult begin_getUserBindDevices2(GetUserBindDevices2Request reqMsg, Callback __cb)
    {
        // Generic Ice.Callback; it should call end_getUserBindDevices2 when notified.
        return begin_getUserBindDevices2(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_getUserBindDevices2(GetUserBindDevices2Request reqMsg,
                                                 java.util.Map<String, String> __ctx, Callback __cb)
    {
        return begin_getUserBindDevices2(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_getUserBindDevices2(GetUserBindDevices2Request reqMsg,
                                                 Callback_UserManager_getUserBindDevices2 __cb)
    {
        // Typed callback for the second device query.
        return begin_getUserBindDevices2(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_getUserBindDevices2(GetUserBindDevices2Request reqMsg,
                                                 java.util.Map<String, String> __ctx,
                                                 Callback_UserManager_getUserBindDevices2 __cb)
    {
        return begin_getUserBindDevices2(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_getUserBindDevices2(GetUserBindDevices2Request reqMsg,
                                                 Functional_GenericCallback1<GetUserBindDevices2Response> __responseCb,
                                                 Functional_GenericCallback1<UserException> __userExceptionCb,
                                                 Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        // Functional form. The missing sent callback is filled in as null.
        return begin_getUserBindDevices2(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb,
                                         null);
    }

    @Override
    public AsyncResult begin_getUserBindDevices2(GetUserBindDevices2Request reqMsg,
                                                 Functional_GenericCallback1<GetUserBindDevices2Response> __responseCb,
                                                 Functional_GenericCallback1<UserException> __userExceptionCb,
                                                 Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                 Functional_BoolCallback __sentCb)
    {
        // Functional form with a sent callback.
        return begin_getUserBindDevices2(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb,
                                         __sentCb);
    }

    @Override
    public AsyncResult begin_getUserBindDevices2(GetUserBindDevices2Request reqMsg,
                                                 java.util.Map<String, String> __ctx,
                                                 Functional_GenericCallback1<GetUserBindDevices2Response> __responseCb,
                                                 Functional_GenericCallback1<UserException> __userExceptionCb,
                                                 Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getUserBindDevices2(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb,
                                         null);
    }

    @Override
    public AsyncResult begin_getUserBindDevices2(GetUserBindDevices2Request reqMsg,
                                                 java.util.Map<String, String> __ctx,
                                                 Functional_GenericCallback1<GetUserBindDevices2Response> __responseCb,
                                                 Functional_GenericCallback1<UserException> __userExceptionCb,
                                                 Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                 Functional_BoolCallback __sentCb)
    {
        return begin_getUserBindDevices2(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb,
                                         __sentCb);
    }

    private AsyncResult begin_getUserBindDevices2(GetUserBindDevices2Request reqMsg,
                                                  java.util.Map<String, String> __ctx, boolean __explicitCtx,
                                                  boolean __synchronous,
                                                  Functional_GenericCallback1<GetUserBindDevices2Response> __responseCb,
                                                  Functional_GenericCallback1<UserException> __userExceptionCb,
                                                  Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                  Functional_BoolCallback __sentCb)
    {
        // Adapter for GetUserBindDevices2Response lambdas.
        return begin_getUserBindDevices2(reqMsg, __ctx, __explicitCtx, __synchronous,
                                         new Functional_TwowayCallbackArg1UE<GetUserBindDevices2Response>(__responseCb,
                                                                                                          __userExceptionCb,
                                                                                                          __exceptionCb,
                                                                                                          __sentCb)
                                         {
                                             @Override
                                             public final void __completed(AsyncResult __result)
                                             {
                                                 // Forwards to the static completion so the exception
                                                 // mapping is shared with end_.
                                                 UserManagerPrxHelper.__getUserBindDevices2_completed(this, __result);
                                             }
                                         });
    }

    private AsyncResult begin_getUserBindDevices2(GetUserBindDevices2Request reqMsg,
                                                  java.util.Map<String, String> __ctx, boolean __explicitCtx,
                                                  boolean __synchronous, CallbackBase __cb)
    {
        // Async two-way check for getUserBindDevices2.
        __checkAsyncTwowayOnly("getUserBindDevices2");
        OutgoingAsync __result = getOutgoingAsync("getUserBindDevices2", __cb);
        try
        {
            // Prepared as a Normal operation under the name getUserBindDevices2.
            __result.prepare("getUserBindDevices2", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Writes the GetUserBindDevices2Request fields.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Any Ice failure in the steps above completes the result with that exception.
            __result.abort(__ex);
        }
        return __result;
    }

    @Override
    public void end_getUserBindDevices2(GetUserBindDevices2ResponseHolder respMsg, AsyncResult __iresult)
        throws KKException
    {
        // Only results of getUserBindDevices2 on this proxy are accepted.
        OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "getUserBindDevices2");
        try
        {
            // Waits for completion. A false return means a user exception.
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
                }
                catch(KKException __ex)
                {
                    // Declared KKException is rethrown unchanged.
                    throw __ex;
                }
                catch(UserException __ex)
                {
                    // Unknown user exceptions are wrapped.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            BasicStream __is = __result.startReadParams();
            // A new response object per call.
            respMsg.value = new GetUserBindDevices2Response();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Buffers are cached on both success and failure.
                __result.cacheMessageBuffers();
            }
        }
    }

    public static void __getUserBindDevices2_completed(TwowayCallbackArg1UE<GetUserBindDevices2Response> __cb,
                                                       AsyncResult __result)
    {
        // Typed proxy from the result.
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        GetUserBindDevices2ResponseHolder respMsg = new GetUserBindDevices2ResponseHolder();
        try
        {
            // Completes the call through end_getUserBindDevices2.
            __proxy.end_getUserBindDevices2(respMsg, __result);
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
        // Hands the device list response to the callback.
        __cb.response(respMsg.value);
    }

    @Override
    public void getUserConfig(GetUserConfigRequest reqMsg, GetUserConfigResponseHolder respMsg)
        throws KKException
    {
        // getUserConfig with no explicit context.
        getUserConfig(reqMsg, respMsg, null, false);
    }

    @Override
    public void getUserConfig(GetUserConfigRequest reqMsg, GetUserConfigResponseHolder respMsg,
                              java.util.Map<String, String> __ctx)
        throws KKException
    {
        // getUserConfig with the caller's context.
        getUserConfig(reqMsg, respMsg, __ctx, true);
    }

    private void getUserConfig(GetUserConfigRequest reqMsg, GetUserConfigResponseHolder respMsg,
                               java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly("getUserConfig");
        // Synchronous getUserConfig: begin_ then end_ on the same result with no callback.
        end_getUserConfig(respMsg, begin_getUserConfig(reqMsg, __ctx, __explicitCtx, true, null));
    }

    @Override
    public AsyncResult begin_getUserConfig(GetUserConfigRequest reqMsg)
    {
        // Asynchronous getUserConfig returning a pending result.
        return begin_getUserConfig(reqMsg, null, false, false, null);
    }

    @Override
    public AsyncResult begin_getUserConfig(GetUserConfigRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        // With an explicit context.
        return begin_getUserConfig(reqMsg, __ctx, true, false, null);
    }

    @Override
    public AsyncResult begin_getUserConfig(GetUserConfigRequest reqMsg, Callback __cb)
    {
        // Generic callback.
        return begin_getUserConfig(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_getUserConfig(GetUserConfigRequest reqMsg, java.util.Map<String, String> __ctx,
                                           Callback __cb)
    {
        return begin_getUserConfig(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_getUserConfig(GetUserConfigRequest reqMsg, Callback_UserManager_getUserConfig __cb)
    {
        // Typed getUserConfig callback.
        return begin_getUserConfig(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_getUserConfig(GetUserConfigRequest reqMsg, java.util.Map<String, String> __ctx,
                                           Callback_UserManager_getUserConfig __cb)
    {
        return begin_getUserConfig(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_getUserConfig(GetUserConfigRequest reqMsg,
                                           Functional_GenericCallback1<GetUserConfigResponse> __responseCb,
                                           Functional_GenericCallback1<UserException> __userExceptionCb,
                                           Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        // Three functional callbacks; no sent notification.
        return begin_getUserConfig(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_getUserConfig(GetUserConfigRequest reqMsg,
                                           Functional_GenericCallback1<GetUserConfigResponse> __responseCb,
                                           Functional_GenericCallback1<UserException> __userExceptionCb,
                                           Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                           Functional_BoolCallback __sentCb)
    {
        // Four functional callbacks.
        return begin_getUserConfig(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public AsyncResult begin_getUserConfig(GetUserConfigRequest reqMsg, java.util.Map<String, String> __ctx,
                                           Functional_GenericCallback1<GetUserConfigResponse> __responseCb,
                                           Functional_GenericCallback1<UserException> __userExceptionCb,
                                           Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getUserConfig(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_getUserConfig(GetUserConfigRequest reqMsg, java.util.Map<String, String> __ctx,
                                           Functional_GenericCallback1<GetUserConfigResponse> __responseCb,
                                           Functional_GenericCallback1<UserException> __userExceptionCb,
                                           Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                           Functional_BoolCallback __sentCb)
    {
        return begin_getUserConfig(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private AsyncResult begin_getUserConfig(GetUserConfigRequest reqMsg, java.util.Map<String, String> __ctx,
                                            boolean __explicitCtx, boolean __synchronous,
                                            Functional_GenericCallback1<GetUserConfigResponse> __responseCb,
                                            Functional_GenericCallback1<UserException> __userExceptionCb,
                                            Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                            Functional_BoolCallback __sentCb)
    {
        // Adapter for GetUserConfigResponse lambdas.
        return begin_getUserConfig(reqMsg, __ctx, __explicitCtx, __synchronous,
                                   new Functional_TwowayCallbackArg1UE<GetUserConfigResponse>(__responseCb,
                                                                                              __userExceptionCb,
                                                                                              __exceptionCb, __sentCb)
                                   {
                                       @Override
                                       public final void __completed(AsyncResult __result)
                                       {
                                           // Static completion keeps the exception handling
                                           // identical to the blocking path.
                                           UserManagerPrxHelper.__getUserConfig_completed(this, __result);
                                       }
                                   });
    }

    private AsyncResult begin_getUserConfig(GetUserConfigRequest reqMsg, java.util.Map<String, String> __ctx,
                                            boolean __explicitCtx, boolean __synchronous, CallbackBase __cb)
    {
        // Async two-way check for getUserConfig.
        __checkAsyncTwowayOnly("getUserConfig");
        OutgoingAsync __result = getOutgoingAsync("getUserConfig", __cb);
        try
        {
            // Fixes Normal mode, context and flags before writing parameters.
            __result.prepare("getUserConfig", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Marshals GetUserConfigRequest.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Records the failure on the result instead of throwing from begin_.
            __result.abort(__ex);
        }
        return __result;
    }

    @Override
    public void end_getUserConfig(GetUserConfigResponseHolder respMsg, AsyncResult __iresult)
        throws KKException
    {
        // Verifies the result belongs to getUserConfig on this proxy.
        OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "getUserConfig");
        try
        {
            // Waits for the reply or failure.
            if(!__result.__wait())
            {
                try
                {
                    // Throws the user exception from the reply so it can be classified.
                    __result.throwUserException();
                }
                catch(KKException __ex)
                {
                    throw __ex;
                }
                catch(UserException __ex)
                {
                    // User exceptions other than KKException are wrapped.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            BasicStream __is = __result.startReadParams();
            // A fresh GetUserConfigResponse for the holder.
            respMsg.value = new GetUserConfigResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Message buffers are released for reuse.
                __result.cacheMessageBuffers();
            }
        }
    }

    public static void __getUserConfig_completed(TwowayCallbackArg1UE<GetUserConfigResponse> __cb,
                                                 AsyncResult __result)
    {
        // Typed proxy from the completed result.
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        GetUserConfigResponseHolder respMsg = new GetUserConfigResponseHolder();
        try
        {
            // Retrieves the configuration response or an exception.
            __proxy.end_getUserConfig(respMsg, __result);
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
        // Success delivery to the callback.
        __cb.response(respMsg.value);
    }

    @Override
    public void getUserState(GetUserStateRequest reqMsg, GetUserStateResponseHolder respMsg)
        throws KKException
    {
        // getUserState with no explicit context; returns GetUserStateResponse.
        getUserState(reqMsg, respMsg, null, false);
    }

    @Override
    public void getUserState(GetUserStateRequest reqMsg, GetUserStateResponseHolder respMsg,
                             java.util.Map<String, String> __ctx)
        throws KKException
    {
        // getUserState with an explicit context.
        getUserState(reqMsg, respMsg, __ctx, true);
    }

    private void getUserState(GetUserStateRequest reqMsg, GetUserStateResponseHolder respMsg,
                              java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // getUserState needs a reply, so non-two-way proxies are refused first.
        __checkTwowayOnly("getUserState");
        // Runs the asynchronous pair synchronously and blocks inside end_getUserState.
        end_getUserState(respMsg, begin_getUserState(reqMsg, __ctx, __explicitCtx, true, null));
    }

    @Override
    public AsyncResult begin_getUserState(GetUserStateRequest reqMsg)
    {
        // Pending getUserState with no callback.
        return begin_getUserState(reqMsg, null, false, false, null);
    }

    @Override
    public AsyncResult begin_getUserState(GetUserStateRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        // Pending getUserState with a context.
        return begin_getUserState(reqMsg, __ctx, true, false, null);
    }

    @Override
    public AsyncResult begin_getUserState(GetUserStateRequest reqMsg, Callback __cb)
    {
        // Generic callback path.
        return begin_getUserState(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_getUserState(GetUserStateRequest reqMsg, java.util.Map<String, String> __ctx,
                                          Callback __cb)
    {
        return begin_getUserState(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_getUserState(GetUserStateRequest reqMsg, Callback_UserManager_getUserState __cb)
    {
        // Typed getUserState callback path.
        return begin_getUserState(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_getUserState(GetUserStateRequest reqMsg, java.util.Map<String, String> __ctx,
                                          Callback_UserManager_getUserState __cb)
    {
        return begin_getUserState(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_getUserState(GetUserStateRequest reqMsg,
                                          Functional_GenericCallback1<GetUserStateResponse> __responseCb,
                                          Functional_GenericCallback1<UserException> __userExceptionCb,
                                          Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        // Functional callbacks without a sent notification.
        return begin_getUserState(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_getUserState(GetUserStateRequest reqMsg,
                                          Functional_GenericCallback1<GetUserStateResponse> __responseCb,
                                          Functional_GenericCallback1<UserException> __userExceptionCb,
                                          Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                          Functional_BoolCallback __sentCb)
    {
        return begin_getUserState(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public AsyncResult begin_getUserState(GetUserStateRequest reqMsg, java.util.Map<String, String> __ctx,
                                          Functional_GenericCallback1<GetUserStateResponse> __responseCb,
                                          Functional_GenericCallback1<UserException> __userExceptionCb,
                                          Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getUserState(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_getUserState(GetUserStateRequest reqMsg, java.util.Map<String, String> __ctx,
                                          Functional_GenericCallback1<GetUserStateResponse> __responseCb,
                                          Functional_GenericCallback1<UserException> __userExceptionCb,
                                          Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                          Functional_BoolCallback __sentCb)
    {
        return begin_getUserState(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private AsyncResult begin_getUserState(GetUserStateRequest reqMsg, java.util.Map<String, String> __ctx,
                                           boolean __explicitCtx, boolean __synchronous,
                                           Functional_GenericCallback1<GetUserStateResponse> __responseCb,
                                           Functional_GenericCallback1<UserException> __userExceptionCb,
                                           Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                           Functional_BoolCallback __sentCb)
    {
        // Adapter for GetUserStateResponse lambdas.
        return begin_getUserState(reqMsg, __ctx, __explicitCtx, __synchronous,
                                  new Functional_TwowayCallbackArg1UE<GetUserStateResponse>(__responseCb,
                                                                                            __userExceptionCb,
                                                                                            __exceptionCb, __sentCb)
                                  {
                                      @Override
                                      public final void __completed(AsyncResult __result)
                                      {
                                          // Completion is forwarded to the static helper below.
                                          UserManagerPrxHelper.__getUserState_completed(this, __result);
                                      }
                                  });
    }

    private AsyncResult begin_getUserState(GetUserStateRequest reqMsg, java.util.Map<String, String> __ctx,
                                           boolean __explicitCtx, boolean __synchronous, CallbackBase __cb)
    {
        // Async two-way check, made before the outgoing request exists.
        __checkAsyncTwowayOnly("getUserState");
        // The outgoing request is also the returned AsyncResult.
        OutgoingAsync __result = getOutgoingAsync("getUserState", __cb);
        try
        {
            // Prepared as a Normal operation with the given context.
            __result.prepare("getUserState", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            // Opens the parameter encapsulation with the communicator's default format.
            BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
            // Writes the GetUserStateRequest.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Failures are stored and reported when the result is completed.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Completion method for getUserState
     * @param respMsg (return value and out parameters)
     * Input param: __iresult (returned by begin_ operation call)
     * @throws KKException KKException
     **/
    @Override
    public void end_getUserState(GetUserStateResponseHolder respMsg, AsyncResult __iresult)
        throws KKException
    {
        // Matches the result to this proxy and to getUserState.
        OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "getUserState");
        try
        {
            // Blocks until completion. false means a user exception came back.
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
                }
                catch(KKException __ex)
                {
                    // Rethrows the declared KKException.
                    throw __ex;
                }
                catch(UserException __ex)
                {
                    // Wraps other user exceptions.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            BasicStream __is = __result.startReadParams();
            // A new GetUserStateResponse is assigned before it is filled.
            respMsg.value = new GetUserStateResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Buffer reuse on every exit.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion callback: finishes getUserState and passes the response or exception to __cb
     * Input param: __cb (completion object)
     * Input param: __result (returned by begin_ operation call)
     **/
    public static void __getUserState_completed(TwowayCallbackArg1UE<GetUserStateResponse> __cb, AsyncResult __result)
    {
        // Typed proxy recovered from the result.
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        GetUserStateResponseHolder respMsg = new GetUserStateResponseHolder();
        try
        {
            // Completes getUserState and fills respMsg.
            __proxy.end_getUserState(respMsg, __result);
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
        // Only a successful completion reaches the response callback.
        __cb.response(respMsg.value);
    }

    /**
     * Synchronous method getUserStateAndSubscribe
     * @param reqMsg
     * Input param: reqMsg
     * @param respMsg (return value and out parameters)
     * @throws KKException KKException
     **/
    @Override
    public void getUserStateAndSubscribe(GetUserStateRequest reqMsg, GetUserStateCResponseHolder respMsg)
        throws KKException
    {
        // Sends a GetUserStateRequest to getUserStateAndSubscribe and expects a
        // GetUserStateCResponse, the same response type as getUserStateC. Here the flag marks the
        // context as not supplied.
        getUserStateAndSubscribe(reqMsg, respMsg, null, false);
    }

    /**
     * Synchronous method getUserStateAndSubscribe
     * @param reqMsg
     * Input param: reqMsg
     * Input param: __ctx (optional request context, use null if not desired)
     * @param respMsg (return value and out parameters)
     * @throws KKException KKException
     **/
    @Override
    public void getUserStateAndSubscribe(GetUserStateRequest reqMsg, GetUserStateCResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        // The supplied context is marked as explicit.
        getUserStateAndSubscribe(reqMsg, respMsg, __ctx, true);
    }

    private void getUserStateAndSubscribe(GetUserStateRequest reqMsg, GetUserStateCResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Refuses non-two-way proxies before marshalling.
        __checkTwowayOnly("getUserStateAndSubscribe");
        // Blocking round trip through begin_ and end_ on one result.
        end_getUserStateAndSubscribe(respMsg, begin_getUserStateAndSubscribe(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous method getUserStateAndSubscribe
     * @param reqMsg
     * Input param: reqMsg
     * @return AsyncResult object
     */
    @Override
    public AsyncResult begin_getUserStateAndSubscribe(GetUserStateRequest reqMsg)
    {
        // Asynchronous start with no callback and no context.
        return begin_getUserStateAndSubscribe(reqMsg, null, false, false, null);
    }

    /**
     * Asynchronous method getUserStateAndSubscribe
     * @param reqMsg
     * Input param: reqMsg
     * @param __ctx (optional request context, use null if not desired)
     * @return AsyncResult object
     */
    @Override
    public AsyncResult begin_getUserStateAndSubscribe(GetUserStateRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        // Asynchronous start with an explicit context.
        return begin_getUserStateAndSubscribe(reqMsg, __ctx, true, false, null);
    }

    /**
     * Asynchronous method getUserStateAndSubscribe
     * @param reqMsg
     * Input param: reqMsg
     * @param __cb (callback object)
     * @return AsyncResult object
     */
    @Override
    public AsyncResult begin_getUserStateAndSubscribe(GetUserStateRequest reqMsg, Callback __cb)
    {
        // Generic callback given to the core begin_.
        return begin_getUserStateAndSubscribe(reqMsg, null, false, false, __cb);
    }

    /**
     * Asynchronous method getUserStateAndSubscribe
     * @param reqMsg
     * Input param: reqMsg
     * @param __ctx (optional request context, use null if not desired)
     * @param __cb (callback object)
     * @return AsyncResult object
     */
    @Override
    public AsyncResult begin_getUserStateAndSubscribe(GetUserStateRequest reqMsg, java.util.Map<String, String> __ctx, Callback __cb)
    {
        return begin_getUserStateAndSubscribe(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Asynchronous method getUserStateAndSubscribe
     * @param reqMsg
     * Input param: reqMsg
     * @param __cb (callback object)
     * @return AsyncResult object
     */
    @Override
    public AsyncResult begin_getUserStateAndSubscribe(GetUserStateRequest reqMsg, Callback_UserManager_getUserStateAndSubscribe __cb)
    {
        // Typed getUserStateAndSubscribe callback.
        return begin_getUserStateAndSubscribe(reqMsg, null, false, false, __cb);
    }

    /**
     * Asynchronous method getUserStateAndSubscribe
     * @param reqMsg
     * Input param: reqMsg
     * @param __ctx (optional request context, use null if not desired)
     * @param __cb (callback object)
     * @return AsyncResult object
     */
    @Override
    public AsyncResult begin_getUserStateAndSubscribe(GetUserStateRequest reqMsg, java.util.Map<String, String> __ctx, Callback_UserManager_getUserStateAndSubscribe __cb)
    {
        return begin_getUserStateAndSubscribe(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Asynchronous method getUserStateAndSubscribe
     * @param reqMsg
     * Input param: reqMsg
     * @param __responseCb generic callback called upon successful completion of a remote operation
     * @param __userExceptionCb generic callback called in case of a user exception response
     * @param __exceptionCb generic callback called in case of an Ice exception
     * @return AsyncResult object
     */
    @Override
    public AsyncResult begin_getUserStateAndSubscribe(GetUserStateRequest reqMsg, final Functional_GenericCallback1<GetUserStateCResponse> __responseCb, final Functional_GenericCallback1<UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        // Functional callbacks; __sentCb becomes null.
        return begin_getUserStateAndSubscribe(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    /**
     * Asynchronous method getUserStateAndSubscribe
     * @param reqMsg
     * Input param: reqMsg
     * @param __responseCb generic callback called upon successful completion of a remote operation
     * @param __userExceptionCb generic callback called in case of a user exception response
     * @param __exceptionCb generic callback called in case of an Ice exception
     * @param __sentCb generic callback called when the request has been sent
     * @return AsyncResult object
     */
    @Override
    public AsyncResult begin_getUserStateAndSubscribe(GetUserStateRequest reqMsg, final Functional_GenericCallback1<GetUserStateCResponse> __responseCb, final Functional_GenericCallback1<UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb)
    {
        return begin_getUserStateAndSubscribe(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Asynchronous method getUserStateAndSubscribe
     * @param reqMsg
     * Input param: reqMsg
     * @param __ctx (optional request context, use null if not desired)
     * @param __responseCb generic callback called upon successful completion of a remote operation
     * @param __userExceptionCb generic callback called in case of a user exception response
     * @param __exceptionCb generic callback called in case of an Ice exception
     * @return AsyncResult object
     */
    @Override
    public AsyncResult begin_getUserStateAndSubscribe(GetUserStateRequest reqMsg, java.util.Map<String, String> __ctx, final Functional_GenericCallback1<GetUserStateCResponse> __responseCb, final Functional_GenericCallback1<UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getUserStateAndSubscribe(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    /**
     * Asynchronous method getUserStateAndSubscribe
     * @param reqMsg
     * Input param: reqMsg
     * @param __ctx (optional request context, use null if not desired)
     * @param __responseCb generic callback called upon successful completion of a remote operation
     * @param __userExceptionCb generic callback called in case of a user exception response
     * @param __exceptionCb generic callback called in case of an Ice exception
     * @param __sentCb generic callback called when the request has been sent
     * @return AsyncResult object
     */
    @Override
    public AsyncResult begin_getUserStateAndSubscribe(GetUserStateRequest reqMsg, java.util.Map<String, String> __ctx, final Functional_GenericCallback1<GetUserStateCResponse> __responseCb, final Functional_GenericCallback1<UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb)
    {
        return begin_getUserStateAndSubscribe(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private AsyncResult begin_getUserStateAndSubscribe(GetUserStateRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, final Functional_GenericCallback1<GetUserStateCResponse> __responseCb, final Functional_GenericCallback1<UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb)
    {
        // Adapter whose lambdas receive GetUserStateCResponse.
        return begin_getUserStateAndSubscribe(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<GetUserStateCResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
           {
               @Override
               public final void __completed(AsyncResult __result)
               {
                   // Routes completion to __getUserStateAndSubscribe_completed.
                   UserManagerPrxHelper.__getUserStateAndSubscribe_completed(this, __result);
               }
           });
    }

    private AsyncResult begin_getUserStateAndSubscribe(GetUserStateRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb)
    {
        // Async two-way check for getUserStateAndSubscribe.
        __checkAsyncTwowayOnly("getUserStateAndSubscribe");
        OutgoingAsync __result = getOutgoingAsync("getUserStateAndSubscribe", __cb);
        try
        {
            // The operation name distinguishes this request from getUserState and getUserStateC,
            // which share its request type.
            __result.prepare("getUserStateAndSubscribe", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
            // Writes the shared GetUserStateRequest.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Local failure stored on the result.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Completion method for getUserStateAndSubscribe
     * @param respMsg (return value and out parameters)
     * Input param: __iresult (returned by begin_ operation call)
     * @throws KKException KKException
     **/
    @Override
    public void end_getUserStateAndSubscribe(GetUserStateCResponseHolder respMsg, AsyncResult __iresult)
        throws KKException
    {
        // Accepts only results of getUserStateAndSubscribe from this proxy.
        OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "getUserStateAndSubscribe");
        try
        {
            // Waits for the reply.
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
                }
                catch(KKException __ex)
                {
                    // Declared KKException goes to the caller.
                    throw __ex;
                }
                catch(UserException __ex)
                {
                    // Other user exceptions are wrapped with their type name.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            BasicStream __is = __result.startReadParams();
            // Decodes into GetUserStateCResponse, matching what the server returns for this
            // operation.
            respMsg.value = new GetUserStateCResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Buffers are cached on every path.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion callback: finishes getUserStateAndSubscribe and passes the response or exception to __cb
     * Input param: __cb (completion object)
     * Input param: __result (returned by begin_ operation call)
     **/
    public static void __getUserStateAndSubscribe_completed(TwowayCallbackArg1UE<GetUserStateCResponse> __cb, AsyncResult __result)
    {
        // Typed proxy from the result.
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        GetUserStateCResponseHolder respMsg = new GetUserStateCResponseHolder();
        try
        {
            // Completes the call without blocking.
            __proxy.end_getUserStateAndSubscribe(respMsg, __result);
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
        // Passes the state response to the callback.
        __cb.response(respMsg.value);
    }

    /**
     * Synchronous method getUserStateC
     * @param reqMsg
     * Input param: reqMsg
     * @param respMsg (return value and out parameters)
     * @throws KKException KKException
     **/
    @Override
    public void getUserStateC(GetUserStateRequest reqMsg, GetUserStateCResponseHolder respMsg)
        throws KKException
    {
        // getUserStateC also takes GetUserStateRequest and returns GetUserStateCResponse. This
        // overload sends no context.
        getUserStateC(reqMsg, respMsg, null, false);
    }

    /**
     * Synchronous method getUserStateC
     * @param reqMsg
     * Input param: reqMsg
     * Input param: __ctx (optional request context, use null if not desired)
     * @param respMsg (return value and out parameters)
     * @throws KKException KKException
     **/
    @Override
    public void getUserStateC(GetUserStateRequest reqMsg, GetUserStateCResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        // getUserStateC with an explicit context.
        getUserStateC(reqMsg, respMsg, __ctx, true);
    }

    private void getUserStateC(GetUserStateRequest reqMsg, GetUserStateCResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly("getUserStateC");
        // Blocking getUserStateC: the two-way check above, then begin_ and end_ on the same
        // result.
        end_getUserStateC(respMsg, begin_getUserStateC(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous method getUserStateC
     * @param reqMsg
     * Input param: reqMsg
     * @return AsyncResult object
     */
    @Override
    public AsyncResult begin_getUserStateC(GetUserStateRequest reqMsg)
    {
        // Asynchronous getUserStateC with no callback.
        return begin_getUserStateC(reqMsg, null, false, false, null);
    }

    /**
     * Asynchronous method getUserStateC
     * @param reqMsg
     * Input param: reqMsg
     * @param __ctx (optional request context, use null if not desired)
     * @return AsyncResult object
     */
    @Override
    public AsyncResult begin_getUserStateC(GetUserStateRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_getUserStateC(reqMsg, __ctx, true, false, null);
    }

    /**
     * Asynchronous method getUserStateC
     * @param reqMsg
     * Input param: reqMsg
     * @param __cb (callback object)
     * @return AsyncResult object
     */
    @Override
    public AsyncResult begin_getUserStateC(GetUserStateRequest reqMsg, Callback __cb)
    {
        // Generic callback for getUserStateC.
        return begin_getUserStateC(reqMsg, null, false, false, __cb);
    }

    /**
     * Asynchronous method getUserStateC
     * @param reqMsg
     * Input param: reqMsg
     * @param __ctx (optional request context, use null if not desired)
     * @param __cb (callback object)
     * @return AsyncResult object
     */
    @Override
    public AsyncResult begin_getUserStateC(GetUserStateRequest reqMsg, java.util.Map<String, String> __ctx, Callback __cb)
    {
        return begin_getUserStateC(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Asynchronous method getUserStateC
     * @param reqMsg
     * Input param: reqMsg
     * @param __cb (callback object)
     * @return AsyncResult object
     */
    @Override
    public AsyncResult begin_getUserStateC(GetUserStateRequest reqMsg, Callback_UserManager_getUserStateC __cb)
    {
        // Typed getUserStateC callback.
        return begin_getUserStateC(reqMsg, null, false, false, __cb);
    }

    /**
     * Asynchronous method getUserStateC
     * @param reqMsg
     * Input param: reqMsg
     * @param __ctx (optional request context, use null if not desired)
     * @param __cb (callback object)
     * @return AsyncResult object
     */
    @Override
    public AsyncResult begin_getUserStateC(GetUserStateRequest reqMsg, java.util.Map<String, String> __ctx, Callback_UserManager_getUserStateC __cb)
    {
        return begin_getUserStateC(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Asynchronous method getUserStateC
     * @param reqMsg
     * Input param: reqMsg
     * @param __responseCb generic callback called upon successful completion of a remote operation
     * @param __userExceptionCb generic callback called in case of a user exception response
     * @param __exceptionCb generic callback called in case of an Ice exception
     * @return AsyncResult object
     */
    @Override
    public AsyncResult begin_getUserStateC(GetUserStateRequest reqMsg, final Functional_GenericCallback1<GetUserStateCResponse> __responseCb, final Functional_GenericCallback1<UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        // Functional form with no sent callback.
        return begin_getUserStateC(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    /**
     * Asynchronous method getUserStateC
     * @param reqMsg
     * Input param: reqMsg
     * @param __responseCb generic callback called upon successful completion of a remote operation
     * @param __userExceptionCb generic callback called in case of a user exception response
     * @param __exceptionCb generic callback called in case of an Ice exception
     * @param __sentCb generic callback called when the request has been sent
     * @return AsyncResult object
     */
    @Override
    public AsyncResult begin_getUserStateC(GetUserStateRequest reqMsg, final Functional_GenericCallback1<GetUserStateCResponse> __responseCb, final Functional_GenericCallback1<UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb)
    {
        return begin_getUserStateC(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Asynchronous method getUserStateC
     * @param reqMsg
     * Input param: reqMsg
     * @param __ctx (optional request context, use null if not desired)
     * @param __responseCb generic callback called upon successful completion of a remote operation
     * @param __userExceptionCb generic callback called in case of a user exception response
     * @param __exceptionCb generic callback called in case of an Ice exception
     * @return AsyncResult object
     */
    @Override
    public AsyncResult begin_getUserStateC(GetUserStateRequest reqMsg, java.util.Map<String, String> __ctx, final Functional_GenericCallback1<GetUserStateCResponse> __responseCb, final Functional_GenericCallback1<UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getUserStateC(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    /**
     * Asynchronous method getUserStateC
     * @param reqMsg
     * Input param: reqMsg
     * @param __ctx (optional request context, use null if not desired)
     * @param __responseCb generic callback called upon successful completion of a remote operation
     * @param __userExceptionCb generic callback called in case of a user exception response
     * @param __exceptionCb generic callback called in case of an Ice exception
     * @param __sentCb generic callback called when the request has been sent
     * @return AsyncResult object
     */
    @Override
    public AsyncResult begin_getUserStateC(GetUserStateRequest reqMsg, java.util.Map<String, String> __ctx, final Functional_GenericCallback1<GetUserStateCResponse> __responseCb, final Functional_GenericCallback1<UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb)
    {
        return begin_getUserStateC(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private AsyncResult begin_getUserStateC(GetUserStateRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, final Functional_GenericCallback1<GetUserStateCResponse> __responseCb, final Functional_GenericCallback1<UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb)
    {
        // Adapter for getUserStateC's functional callbacks.
        return begin_getUserStateC(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<GetUserStateCResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
           {
               @Override
               public final void __completed(AsyncResult __result)
               {
                   UserManagerPrxHelper.__getUserStateC_completed(this, __result);
               }
           });
    }

    private AsyncResult begin_getUserStateC(GetUserStateRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb)
    {
        // Async two-way check.
        __checkAsyncTwowayOnly("getUserStateC");
        OutgoingAsync __result = getOutgoingAsync("getUserStateC", __cb);
        try
        {
            // Normal-mode request named getUserStateC.
            __result.prepare("getUserStateC", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
            // Marshals the request struct.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Failure recorded on the result.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Completion method for getUserStateC
     * @param respMsg (return value and out parameters)
     * Input param: __iresult (returned by begin_ operation call)
     * @throws KKException KKException
     **/
    @Override
    public void end_getUserStateC(GetUserStateCResponseHolder respMsg, AsyncResult __iresult)
        throws KKException
    {
        // Result must come from getUserStateC on this proxy.
        OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "getUserStateC");
        try
        {
            // Waits. false means a user exception.
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
                }
                catch(KKException __ex)
                {
                    // Rethrows KKException.
                    throw __ex;
                }
                catch(UserException __ex)
                {
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            BasicStream __is = __result.startReadParams();
            // New response for the holder.
            respMsg.value = new GetUserStateCResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Buffers cached.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion callback: finishes getUserStateC and passes the response or exception to __cb
     * Input param: __cb (completion object)
     * Input param: __result (returned by begin_ operation call)
     **/
    public static void __getUserStateC_completed(TwowayCallbackArg1UE<GetUserStateCResponse> __cb, AsyncResult __result)
    {
        // Typed proxy from the result.
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        GetUserStateCResponseHolder respMsg = new GetUserStateCResponseHolder();
        try
        {
            // Completes getUserStateC.
            __proxy.end_getUserStateC(respMsg, __result);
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
        // Response to the callback.
        __cb.response(respMsg.value);
    }

    /**
     * Synchronous method login
     * @param reqMsg
     * Input param: reqMsg
     * @param respMsg (return value and out parameters)
     * @throws KKException KKException
     **/
    @Override
    public void login(LoginRequest reqMsg, LoginResponseHolder respMsg)
        throws KKException
    {
        // login without an explicit context.
        login(reqMsg, respMsg, null, false);
    }

    /**
     * Synchronous method login
     * @param reqMsg
     * Input param: reqMsg
     * Input param: __ctx (optional request context, use null if not desired)
     * @param respMsg (return value and out parameters)
     * @throws KKException KKException
     **/
    @Override
    public void login(LoginRequest reqMsg, LoginResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        // login with an explicit context.
        login(reqMsg, respMsg, __ctx, true);
    }

    private void login(LoginRequest reqMsg, LoginResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // login needs a LoginResponse back, so the proxy must be two-way.
        __checkTwowayOnly("login");
        // Blocks until the login reply is read or an exception is thrown.
        end_login(respMsg, begin_login(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous method login
     * @param reqMsg
     * Input param: reqMsg
     * @return AsyncResult object
     */
    @Override
    public AsyncResult begin_login(LoginRequest reqMsg)
    {
        // Asynchronous login; pair the result with end_login.
        return begin_login(reqMsg, null, false, false, null);
    }

    /**
     * Asynchronous method login
     * @param reqMsg
     * Input param: reqMsg
     * @param __ctx (optional request context, use null if not desired)
     * @return AsyncResult object
     */
    @Override
    public AsyncResult begin_login(LoginRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        // Asynchronous login with a context.
        return begin_login(reqMsg, __ctx, true, false, null);
    }

    /**
     * Asynchronous method login
     * @param reqMsg
     * Input param: reqMsg
     * @param __cb (callback object)
     * @return AsyncResult object
     */
    @Override
    public AsyncResult begin_login(LoginRequest reqMsg, Callback __cb)
    {
        // Generic callback path.
        return begin_login(reqMsg, null, false, false, __cb);
    }

    /**
     * Asynchronous method login
     * @param reqMsg
     * Input param: reqMsg
     * @param __ctx (optional request context, use null if not desired)
     * @param __cb (callback object)
     * @return AsyncResult object
     */
    @Override
    public AsyncResult begin_login(LoginRequest reqMsg, java.util.Map<String, String> __ctx, Callback __cb)
    {
        return begin_login(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Asynchronous method login
     * @param reqMsg
     * Input param: reqMsg
     * @param __cb (callback object)
     * @return AsyncResult object
     */
    @Override
    public AsyncResult begin_login(LoginRequest reqMsg, Callback_UserManager_login __cb)
    {
        // Typed login callback path.
        return begin_login(reqMsg, null, false, false, __cb);
    }

    /**
     * Asynchronous method login
     * @param reqMsg
     * Input param: reqMsg
     * @param __ctx (optional request context, use null if not desired)
     * @param __cb (callback object)
     * @return AsyncResult object
     */
    @Override
    public AsyncResult begin_login(LoginRequest reqMsg, java.util.Map<String, String> __ctx, Callback_UserManager_login __cb)
    {
        return begin_login(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Asynchronous method login
     * @param reqMsg
     * Input param: reqMsg
     * @param __responseCb generic callback called upon successful completion of a remote operation
     * @param __userExceptionCb generic callback called in case of a user exception response
     * @param __exceptionCb generic callback called in case of an Ice exception
     * @return AsyncResult object
     */
    @Override
    public AsyncResult begin_login(LoginRequest reqMsg, final Functional_GenericCallback1<LoginResponse> __responseCb, final Functional_GenericCallback1<UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        // Functional form without a sent callback.
        return begin_login(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    /**
     * Asynchronous method login
     * @param reqMsg
     * Input param: reqMsg
     * @param __responseCb generic callback called upon successful completion of a remote operation
     * @param __userExceptionCb generic callback called in case of a user exception response
     * @param __exceptionCb generic callback called in case of an Ice exception
     * @param __sentCb generic callback called when the request has been sent
     * @return AsyncResult object
     */
    @Override
    public AsyncResult begin_login(LoginRequest reqMsg, final Functional_GenericCallback1<LoginResponse> __responseCb, final Functional_GenericCallback1<UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb)
    {
        // Functional form with a sent callback.
        return begin_login(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Asynchronous method login
     * @param reqMsg
     * Input param: reqMsg
     * @param __ctx (optional request context, use null if not desired)
     * @param __responseCb generic callback called upon successful completion of a remote operation
     * @param __userExceptionCb generic callback called in case of a user exception response
     * @param __exceptionCb generic callback called in case of an Ice exception
     * @return AsyncResult object
     */
    @Override
    public AsyncResult begin_login(LoginRequest reqMsg, java.util.Map<String, String> __ctx, final Functional_GenericCallback1<LoginResponse> __responseCb, final Functional_GenericCallback1<UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_login(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    /**
     * Asynchronous method login
     * @param reqMsg
     * Input param: reqMsg
     * @param __ctx (optional request context, use null if not desired)
     * @param __responseCb generic callback called upon successful completion of a remote operation
     * @param __userExceptionCb generic callback called in case of a user exception response
     * @param __exceptionCb generic callback called in case of an Ice exception
     * @param __sentCb generic callback called when the request has been sent
     * @return AsyncResult object
     */
    @Override
    public AsyncResult begin_login(LoginRequest reqMsg, java.util.Map<String, String> __ctx, final Functional_GenericCallback1<LoginResponse> __responseCb, final Functional_GenericCallback1<UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb)
    {
        return begin_login(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private AsyncResult begin_login(LoginRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, final Functional_GenericCallback1<LoginResponse> __responseCb, final Functional_GenericCallback1<UserException> __userExceptionCb, final Functional_GenericCallback1<Ice.Exception> __exceptionCb, final Functional_BoolCallback __sentCb)
    {
        // Adapter for LoginResponse lambdas.
        return begin_login(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<LoginResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
           {
               @Override
               public final void __completed(AsyncResult __result)
               {
                   UserManagerPrxHelper.__login_completed(this, __result);
               }
           });
    }

    private AsyncResult begin_login(LoginRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb)
    {
        // Async two-way check for login.
        __checkAsyncTwowayOnly("login");
        OutgoingAsync __result = getOutgoingAsync("login", __cb);
        try
        {
            // Normal mode, so the runtime does not transparently resend a login that may already
            // have been delivered.
            __result.prepare("login", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
            // Marshals LoginRequest.
            reqMsg.__write(__os);
            __result.endWriteParams();
            // Sends the request.
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Local failures complete the result with the exception.
            __result.abort(__ex);
        }
        return __result;
    }
    @Override
    public void end_login(LoginResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Validates that the result is this proxy's login call.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, "login");
        try
        {
            // Waits for completion.
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
                }
                catch(KKException __ex)
                {
                    // Declared KKException rethrown.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Other user exceptions wrapped.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // Fresh LoginResponse per call.
            respMsg.value = new LoginResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Buffer reuse on all paths.
                __result.cacheMessageBuffers();
            }
        }
    }

    public static void __login_completed(TwowayCallbackArg1UE<LoginResponse> __cb, Ice.AsyncResult __result)
    {
        // Typed proxy from the result.
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        LoginResponseHolder respMsg = new LoginResponseHolder();
        try
        {
            // Completes login through end_login.
            __proxy.end_login(respMsg, __result);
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
        // Successful login response to the callback.
        __cb.response(respMsg.value);
    }

    @Override
    public void loginForMP(LoginForMPRequest loginReq, LoginForMPResponseHolder respMsg)
        throws KKException
    {
        // The loginForMP request parameter is named loginReq. This form passes no context.
        loginForMP(loginReq, respMsg, null, false);
    }

    @Override
    public void loginForMP(LoginForMPRequest loginReq, LoginForMPResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        // loginForMP with an explicit context.
        loginForMP(loginReq, respMsg, __ctx, true);
    }

    private void loginForMP(LoginForMPRequest loginReq, LoginForMPResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly("loginForMP");
        // Blocking loginForMP after the two-way check.
        end_loginForMP(respMsg, begin_loginForMP(loginReq, __ctx, __explicitCtx, true, null));
    }

    @Override
    public Ice.AsyncResult begin_loginForMP(LoginForMPRequest loginReq)
    {
        // Asynchronous loginForMP with no callback.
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
        // Generic callback.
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
        // Typed loginForMP callback.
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
        // Functional callbacks; no sent notification.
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
        // Adapter for LoginForMPResponse lambdas.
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
        // Async two-way check.
        __checkAsyncTwowayOnly("loginForMP");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("loginForMP", __cb);
        try
        {
            // Normal-mode request named loginForMP.
            __result.prepare("loginForMP", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Writes LoginForMPRequest.
            loginReq.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Failure stored on the result.
            __result.abort(__ex);
        }
        return __result;
    }

    @Override
    public void end_loginForMP(LoginForMPResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Checks the result's proxy and operation.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, "loginForMP");
        try
        {
            // Waits. false means a user exception.
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
                }
                catch(KKException __ex)
                {
                    // KKException passes through.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Others are wrapped.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // New LoginForMPResponse.
            respMsg.value = new LoginForMPResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Buffers cached.
                __result.cacheMessageBuffers();
            }
        }
    }

    public static void __loginForMP_completed(TwowayCallbackArg1UE<LoginForMPResponse> __cb, Ice.AsyncResult __result)
    {
        // Typed proxy from the result.
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        LoginForMPResponseHolder respMsg = new LoginForMPResponseHolder();
        try
        {
            // Completes loginForMP.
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
        // Response to the callback.
        __cb.response(respMsg.value);
    }

    @Override
    public void logout(LogoutRequest logoutReq, LogoutResponseHolder respMsg)
        throws KKException
    {
        // logout with the parameter logoutReq and no context.
        logout(logoutReq, respMsg, null, false);
    }

    @Override
    public void logout(LogoutRequest logoutReq, LogoutResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        // logout with an explicit context.
        logout(logoutReq, respMsg, __ctx, true);
    }

    private void logout(LogoutRequest logoutReq, LogoutResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly("logout");
        // Blocking logout. Even logout returns a LogoutResponse, so a reply is awaited.
        end_logout(respMsg, begin_logout(logoutReq, __ctx, __explicitCtx, true, null));
    }

    @Override
    public Ice.AsyncResult begin_logout(LogoutRequest logoutReq)
    {
        // Asynchronous logout.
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
        // Generic callback.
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
        // Typed logout callback.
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
        // Functional callbacks without a sent callback.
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
        // Adapter for LogoutResponse lambdas.
        return begin_logout(logoutReq, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<LogoutResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(Ice.AsyncResult __result)
            {
                UserManagerPrxHelper.__logout_completed(this, __result);
            }
        });
    }

    private Ice.AsyncResult begin_logout(LogoutRequest logoutReq, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Async two-way check; logout cannot be sent oneway through this proxy.
        __checkAsyncTwowayOnly("logout");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("logout", __cb);
        try
        {
            // Normal-mode logout request.
            __result.prepare("logout", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Writes LogoutRequest.
            logoutReq.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Failure stored on the result.
            __result.abort(__ex);
        }
        return __result;
    }

    @Override
    public void end_logout(LogoutResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Result validation for logout.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, "logout");
        try
        {
            // Waits for the reply.
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
                }
                catch(KKException __ex)
                {
                    // Rethrows KKException.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Wraps other user exceptions.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // New LogoutResponse.
            respMsg.value = new LogoutResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Buffers cached.
                __result.cacheMessageBuffers();
            }
        }
    }

    public static void __logout_completed(TwowayCallbackArg1UE<LogoutResponse> __cb, Ice.AsyncResult __result)
    {
        // Typed proxy from the result.
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        LogoutResponseHolder respMsg = new LogoutResponseHolder();
        try
        {
            // Completes logout.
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
        // Response to the callback.
        __cb.response(respMsg.value);
    }

    @Override
    public void modifyPassword(ModifyPwdRequest modifyReq, ModifyPwdResponseHolder respMsg)
        throws KKException
    {
        // modifyPassword sends a ModifyPwdRequest with no explicit context.
        modifyPassword(modifyReq, respMsg, null, false);
    }

    @Override
    public void modifyPassword(ModifyPwdRequest modifyReq, ModifyPwdResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        // With an explicit context.
        modifyPassword(modifyReq, respMsg, __ctx, true);
    }

    private void modifyPassword(ModifyPwdRequest modifyReq, ModifyPwdResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly("modifyPassword");
        // Blocking password change: begin_ then end_modifyPassword.
        end_modifyPassword(respMsg, begin_modifyPassword(modifyReq, __ctx, __explicitCtx, true, null));
    }

    @Override
    public Ice.AsyncResult begin_modifyPassword(ModifyPwdRequest modifyReq)
    {
        // Asynchronous modifyPassword.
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
        // Generic callback.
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
        // Typed callback.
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
        // Functional callbacks; null sent callback.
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
        // Adapter for ModifyPwdResponse lambdas.
        return begin_modifyPassword(modifyReq, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<ModifyPwdResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(Ice.AsyncResult __result)
            {
                UserManagerPrxHelper.__modifyPassword_completed(this, __result);
            }
        });
    }

    private Ice.AsyncResult begin_modifyPassword(ModifyPwdRequest modifyReq, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Async two-way check.
        __checkAsyncTwowayOnly("modifyPassword");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("modifyPassword", __cb);
        try
        {
            // Normal mode, so a change that may have reached the server is not silently resent.
            __result.prepare("modifyPassword", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Writes ModifyPwdRequest.
            modifyReq.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Failure stored on the result.
            __result.abort(__ex);
        }
        return __result;
    }

    @Override
    public void end_modifyPassword(ModifyPwdResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Result validation.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, "modifyPassword");
        try
        {
            // Waits.
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
                }
                catch(KKException __ex)
                {
                    // KKException rethrown.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Others wrapped.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // New ModifyPwdResponse.
            respMsg.value = new ModifyPwdResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Buffers cached.
                __result.cacheMessageBuffers();
            }
        }
    }

    public static void __modifyPassword_completed(TwowayCallbackArg1UE<ModifyPwdResponse> __cb, Ice.AsyncResult __result)
    {
        // Typed proxy from the result.
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        ModifyPwdResponseHolder respMsg = new ModifyPwdResponseHolder();
        try
        {
            // Completes modifyPassword.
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
        // Response to the callback.
        __cb.response(respMsg.value);
    }

    @Override
    public void qrcodeBind(QRCodeBindRequest req, QRCodeBindResponseHolder respMsg)
        throws KKException
    {
        // qrcodeBind without context; the request parameter here is named req.
        qrcodeBind(req, respMsg, null, false);
    }

    @Override
    public void qrcodeBind(QRCodeBindRequest reqMsg, QRCodeBindResponseHolder respMsg, Map<String, String> __ctx) throws KKException {
        // qrcodeBind with an explicit context.
        qrcodeBind(reqMsg, respMsg, __ctx, true);
    }

    private void qrcodeBind(QRCodeBindRequest reqMsg, QRCodeBindResponseHolder respMsg, Map<String, String> __ctx, boolean __explicitCtx) throws KKException {
        // Two-way check before binding.
        __checkTwowayOnly("qrcodeBind");
        // Blocks until QRCodeBindResponse is read.
        end_qrcodeBind(respMsg, begin_qrcodeBind(reqMsg, __ctx, __explicitCtx, true, null));
    }

    @Override
    public AsyncResult begin_qrcodeBind(QRCodeBindRequest reqMsg) {
        // Asynchronous qrcodeBind.
        return begin_qrcodeBind(reqMsg, null, false, false, null);
    }

    @Override
    public AsyncResult begin_qrcodeBind(QRCodeBindRequest reqMsg, java.util.Map<String, String> __ctx) {
        return begin_qrcodeBind(reqMsg, __ctx, true, false, null);
    }

    @Override
    public AsyncResult begin_qrcodeBind(QRCodeBindRequest reqMsg, Callback __cb) {
        // Generic callback.
        return begin_qrcodeBind(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_qrcodeBind(QRCodeBindRequest reqMsg, java.util.Map<String, String> __ctx, Callback __cb) {
        return begin_qrcodeBind(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_qrcodeBind(QRCodeBindRequest reqMsg, Callback_UserManager_qrcodeBind __cb) {
        // Typed qrcodeBind callback.
        return begin_qrcodeBind(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_qrcodeBind(QRCodeBindRequest reqMsg, java.util.Map<String, String> __ctx, Callback_UserManager_qrcodeBind __cb) {
        return begin_qrcodeBind(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_qrcodeBind(QRCodeBindRequest reqMsg,
            Functional_GenericCallback1<QRCodeBindResponse> __response,
            Functional_GenericCallback1<UserException> __exUE,
            Functional_GenericCallback1<Ice.Exception> __exIce) {
        // Functional callbacks named __response, __exUE and __exIce; no sent callback.
        return begin_qrcodeBind(reqMsg, null, false, false, __response, __exUE, __exIce, null);
    }

    @Override
    public AsyncResult begin_qrcodeBind(QRCodeBindRequest reqMsg,
            Functional_GenericCallback1<QRCodeBindResponse> __response,
            Functional_GenericCallback1<UserException> __exUE,
            Functional_GenericCallback1<Ice.Exception> __exIce,
            Functional_BoolCallback __sent) {
        // Adds __sent, the sent notification.
        return begin_qrcodeBind(reqMsg, null, false, false, __response, __exUE, __exIce, __sent);
    }

    @Override
    public AsyncResult begin_qrcodeBind(QRCodeBindRequest reqMsg,
            java.util.Map<String, String> __ctx,
            Functional_GenericCallback1<QRCodeBindResponse> __response,
            Functional_GenericCallback1<UserException> __exUE,
            Functional_GenericCallback1<Ice.Exception> __exIce) {
        return begin_qrcodeBind(reqMsg, __ctx, true, false, __response, __exUE, __exIce, null);
    }

    @Override
    public AsyncResult begin_qrcodeBind(QRCodeBindRequest reqMsg,
            java.util.Map<String, String> __ctx,
            Functional_GenericCallback1<QRCodeBindResponse> __response,
            Functional_GenericCallback1<UserException> __exUE,
            Functional_GenericCallback1<Ice.Exception> __exIce,
            Functional_BoolCallback __sent) {
        return begin_qrcodeBind(reqMsg, __ctx, true, false, __response, __exUE, __exIce, __sent);
    }

    private AsyncResult begin_qrcodeBind(QRCodeBindRequest reqMsg,
            java.util.Map<String, String> __ctx,
            boolean __explicitCtx,
            boolean __synchronous,
            Functional_GenericCallback1<QRCodeBindResponse> __response,
            Functional_GenericCallback1<UserException> __exUE,
            Functional_GenericCallback1<Ice.Exception> __exIce,
            Functional_BoolCallback __sent) {
        // Adapter for QRCodeBindResponse lambdas.
        return begin_qrcodeBind(reqMsg, __ctx, __explicitCtx, __synchronous,
            new Functional_TwowayCallbackArg1UE<QRCodeBindResponse>(__response, __exUE, __exIce, __sent) {
                @Override
                public final void __completed(AsyncResult __result) {
                    // Forwards completion to the static helper.
                    UserManagerPrxHelper.__qrcodeBind_completed(this, __result);
                }
            });
    }

    private AsyncResult begin_qrcodeBind(QRCodeBindRequest reqMsg,
            java.util.Map<String, String> __ctx,
            boolean __explicitCtx,
            boolean __synchronous,
            CallbackBase __cb) {
        // Async two-way check.
        __checkAsyncTwowayOnly("qrcodeBind");
        OutgoingAsync __result = getOutgoingAsync("qrcodeBind", __cb);
        try {
            // Normal-mode request named qrcodeBind.
            __result.prepare("qrcodeBind", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
            // Writes QRCodeBindRequest.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        } catch(Ice.Exception __ex) {
            // Failure stored on the result.
            __result.abort(__ex);
        }
        return __result;
    }

    @Override
    public void end_qrcodeBind(QRCodeBindResponseHolder respMsg, AsyncResult __iresult) throws KKException {
        // Result validation for qrcodeBind.
        OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "qrcodeBind");
        try {
            // Waits. false means a user exception.
            if(!__result.__wait()) {
                try {
                    __result.throwUserException();
                } catch(KKException __ex) {
                    // KKException rethrown.
                    throw __ex;
                } catch(UserException __ex) {
                    // Others wrapped.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            BasicStream __is = __result.startReadParams();
            // New QRCodeBindResponse.
            respMsg.value = new QRCodeBindResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        } finally {
            if(__result != null) {
                // Buffers cached.
                __result.cacheMessageBuffers();
            }
        }
    }

    public static void
    __qrcodeBind_completed(TwowayCallbackArg1UE<QRCodeBindResponse> __cb, AsyncResult __result) {
        // Typed proxy from the result.
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        QRCodeBindResponseHolder respMsg = new QRCodeBindResponseHolder();
        try {
            // Completes qrcodeBind.
            __proxy.end_qrcodeBind(respMsg, __result);
        } catch(UserException __ex) {
            __cb.exception(__ex);
            return;
        } catch(LocalException __ex) {
            __cb.exception(__ex);
            return;
        } catch(SystemException __ex) {
            __cb.exception(__ex);
            return;
        }
        // Response to the callback.
        __cb.response(respMsg.value);
    }

    @Override
    public void queryUserDepartments(QueryUserDepartmentsRequest reqMsg, QueryUserDepartmentsResponseHolder respMsg) throws KKException {
        // queryUserDepartments without context.
        queryUserDepartments(reqMsg, respMsg, null, false);
    }

    @Override
    public void queryUserDepartments(QueryUserDepartmentsRequest reqMsg, QueryUserDepartmentsResponseHolder respMsg, Map<String, String> __ctx) throws KKException {
        // With an explicit context.
        queryUserDepartments(reqMsg, respMsg, __ctx, true);
    }

    private void queryUserDepartments(QueryUserDepartmentsRequest reqMsg, QueryUserDepartmentsResponseHolder respMsg, Map<String, String> __ctx, boolean __explicitCtx) throws KKException {
        __checkTwowayOnly("queryUserDepartments");
        // Blocking department query.
        end_queryUserDepartments(respMsg, begin_queryUserDepartments(reqMsg, __ctx, __explicitCtx, true, null));
    }

    @Override
    public AsyncResult begin_queryUserDepartments(QueryUserDepartmentsRequest reqMsg) {
        // Asynchronous query.
        return begin_queryUserDepartments(reqMsg, null, false, false, null);
    }

    @Override
    public AsyncResult begin_queryUserDepartments(QueryUserDepartmentsRequest reqMsg, java.util.Map<String, String> __ctx) {
        return begin_queryUserDepartments(reqMsg, __ctx, true, false, null);
    }

    @Override
    public AsyncResult begin_queryUserDepartments(QueryUserDepartmentsRequest reqMsg, Callback __cb) {
        // Generic callback.
        return begin_queryUserDepartments(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_queryUserDepartments(QueryUserDepartmentsRequest reqMsg, java.util.Map<String, String> __ctx, Callback __cb) {
        return begin_queryUserDepartments(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_queryUserDepartments(QueryUserDepartmentsRequest reqMsg, Callback_UserManager_queryUserDepartments __cb) {
        // Typed callback.
        return begin_queryUserDepartments(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_queryUserDepartments(QueryUserDepartmentsRequest reqMsg, java.util.Map<String, String> __ctx, Callback_UserManager_queryUserDepartments __cb) {
        return begin_queryUserDepartments(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_queryUserDepartments(QueryUserDepartmentsRequest reqMsg,
            Functional_GenericCallback1<QueryUserDepartmentsResponse> __response,
            Functional_GenericCallback1<UserException> __exUE,
            Functional_GenericCallback1<Ice.Exception> __exIce) {
        // Functional callbacks; no sent callback.
        return begin_queryUserDepartments(reqMsg, null, false, false, __response, __exUE, __exIce, null);
    }

    @Override
    public AsyncResult begin_queryUserDepartments(QueryUserDepartmentsRequest reqMsg,
            Functional_GenericCallback1<QueryUserDepartmentsResponse> __response,
            Functional_GenericCallback1<UserException> __exUE,
            Functional_GenericCallback1<Ice.Exception> __exIce,
            Functional_BoolCallback __sent) {
        return begin_queryUserDepartments(reqMsg, null, false, false, __response, __exUE, __exIce, __sent);
    }

    @Override
    public AsyncResult begin_queryUserDepartments(QueryUserDepartmentsRequest reqMsg,
            java.util.Map<String, String> __ctx,
            Functional_GenericCallback1<QueryUserDepartmentsResponse> __response,
            Functional_GenericCallback1<UserException> __exUE,
            Functional_GenericCallback1<Ice.Exception> __exIce) {
        return begin_queryUserDepartments(reqMsg, __ctx, true, false, __response, __exUE, __exIce, null);
    }

    @Override
    public AsyncResult begin_queryUserDepartments(QueryUserDepartmentsRequest reqMsg,
            java.util.Map<String, String> __ctx,
            Functional_GenericCallback1<QueryUserDepartmentsResponse> __response,
            Functional_GenericCallback1<UserException> __exUE,
            Functional_GenericCallback1<Ice.Exception> __exIce,
            Functional_BoolCallback __sent) {
        return begin_queryUserDepartments(reqMsg, __ctx, true, false, __response, __exUE, __exIce, __sent);
    }

    private AsyncResult begin_queryUserDepartments(QueryUserDepartmentsRequest reqMsg,
            java.util.Map<String, String> __ctx,
            boolean __explicitCtx,
            boolean __synchronous,
            Functional_GenericCallback1<QueryUserDepartmentsResponse> __response,
            Functional_GenericCallback1<UserException> __exUE,
            Functional_GenericCallback1<Ice.Exception> __exIce,
            Functional_BoolCallback __sent) {
        // Adapter for QueryUserDepartmentsResponse lambdas.
        return begin_queryUserDepartments(reqMsg, __ctx, __explicitCtx, __synchronous,
            new Functional_TwowayCallbackArg1UE<QueryUserDepartmentsResponse>(__response, __exUE, __exIce, __sent) {
                @Override
                public final void __completed(AsyncResult __result) {
                    UserManagerPrxHelper.__queryUserDepartments_completed(this, __result);
                }
            });
    }

    private AsyncResult begin_queryUserDepartments(QueryUserDepartmentsRequest reqMsg,
            java.util.Map<String, String> __ctx,
            boolean __explicitCtx,
            boolean __synchronous,
            CallbackBase __cb) {
        // Async two-way check.
        __checkAsyncTwowayOnly("queryUserDepartments");
        OutgoingAsync __result = getOutgoingAsync("queryUserDepartments", __cb);
        try {
            // Normal-mode request named queryUserDepartments.
            __result.prepare("queryUserDepartments", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
            // Writes QueryUserDepartmentsRequest.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        } catch(Ice.Exception __ex) {
            // Failure stored on the result.
            __result.abort(__ex);
        }
        return __result;
    }

    @Override
    public void end_queryUserDepartments(QueryUserDepartmentsResponseHolder respMsg, AsyncResult __iresult) throws KKException {
        // Result validation.
        OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "queryUserDepartments");
        try {
            // Waits.
            if(!__result.__wait()) {
                try {
                    __result.throwUserException();
                } catch(KKException __ex) {
                    // KKException rethrown.
                    throw __ex;
                } catch(UserException __ex) {
                    // Others wrapped.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            BasicStream __is = __result.startReadParams();
            // New QueryUserDepartmentsResponse.
            respMsg.value = new QueryUserDepartmentsResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        } finally {
            if(__result != null) {
                // Buffers cached.
                __result.cacheMessageBuffers();
            }
        }
    }

    public static void
    __queryUserDepartments_completed(TwowayCallbackArg1UE<QueryUserDepartmentsResponse> __cb, AsyncResult __result) {
        // Typed proxy from the result.
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        QueryUserDepartmentsResponseHolder respMsg = new QueryUserDepartmentsResponseHolder();
        try {
            // Completes queryUserDepartments.
            __proxy.end_queryUserDepartments(respMsg, __result);
        } catch(UserException __ex) {
            __cb.exception(__ex);
            return;
        } catch(LocalException __ex) {
            __cb.exception(__ex);
            return;
        } catch(SystemException __ex) {
            __cb.exception(__ex);
            return;
        }
        // Response to the callback.
        __cb.response(respMsg.value);
    }

    @Override
    public void queryUserInfo(QueryUserInfoRequest reqMsg, QueryUserInfoResponseHolder respMsg) throws KKException {
        // queryUserInfo without context; its QueryUserInfoResponse holder is also used by
        // queryUserInfoByloginName.
        queryUserInfo(reqMsg, respMsg, null, false);
    }

    @Override
    public void queryUserInfo(QueryUserInfoRequest reqMsg, QueryUserInfoResponseHolder respMsg, Map<String, String> __ctx) throws KKException {
        // With an explicit context.
        queryUserInfo(reqMsg, respMsg, __ctx, true);
    }

    private void queryUserInfo(QueryUserInfoRequest reqMsg, QueryUserInfoResponseHolder respMsg, Map<String, String> __ctx, boolean __explicitCtx) throws KKException {
        __checkTwowayOnly("queryUserInfo");
        // Blocking queryUserInfo.
        end_queryUserInfo(respMsg, begin_queryUserInfo(reqMsg, __ctx, __explicitCtx, true, null));
    }

    @Override
    public AsyncResult begin_queryUserInfo(QueryUserInfoRequest reqMsg) {
        // Asynchronous queryUserInfo.
        return begin_queryUserInfo(reqMsg, null, false, false, null);
    }

    @Override
    public AsyncResult begin_queryUserInfo(QueryUserInfoRequest reqMsg, java.util.Map<String, String> __ctx) {
        return begin_queryUserInfo(reqMsg, __ctx, true, false, null);
    }

    @Override
    public AsyncResult begin_queryUserInfo(QueryUserInfoRequest reqMsg, Callback __cb) {
        // Generic callback.
        return begin_queryUserInfo(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_queryUserInfo(QueryUserInfoRequest reqMsg, java.util.Map<String, String> __ctx, Callback __cb) {
        return begin_queryUserInfo(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_queryUserInfo(QueryUserInfoRequest reqMsg, Callback_UserManager_queryUserInfo __cb) {
        // Typed callback.
        return begin_queryUserInfo(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_queryUserInfo(QueryUserInfoRequest reqMsg, java.util.Map<String, String> __ctx, Callback_UserManager_queryUserInfo __cb) {
        return begin_queryUserInfo(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_queryUserInfo(QueryUserInfoRequest reqMsg,
            Functional_GenericCallback1<QueryUserInfoResponse> __response,
            Functional_GenericCallback1<UserException> __exUE,
            Functional_GenericCallback1<Ice.Exception> __exIce) {
        // Functional callbacks.
        return begin_queryUserInfo(reqMsg, null, false, false, __response, __exUE, __exIce, null);
    }

    @Override
    public AsyncResult begin_queryUserInfo(QueryUserInfoRequest reqMsg,
            Functional_GenericCallback1<QueryUserInfoResponse> __response,
            Functional_GenericCallback1<UserException> __exUE,
            Functional_GenericCallback1<Ice.Exception> __exIce,
            Functional_BoolCallback __sent) {
        return begin_queryUserInfo(reqMsg, null, false, false, __response, __exUE, __exIce, __sent);
    }

    @Override
    public AsyncResult begin_queryUserInfo(QueryUserInfoRequest reqMsg,
            java.util.Map<String, String> __ctx,
            Functional_GenericCallback1<QueryUserInfoResponse> __response,
            Functional_GenericCallback1<UserException> __exUE,
            Functional_GenericCallback1<Ice.Exception> __exIce) {
        return begin_queryUserInfo(reqMsg, __ctx, true, false, __response, __exUE, __exIce, null);
    }

    @Override
    public AsyncResult begin_queryUserInfo(QueryUserInfoRequest reqMsg,
            java.util.Map<String, String> __ctx,
            Functional_GenericCallback1<QueryUserInfoResponse> __response,
            Functional_GenericCallback1<UserException> __exUE,
            Functional_GenericCallback1<Ice.Exception> __exIce,
            Functional_BoolCallback __sent) {
        return begin_queryUserInfo(reqMsg, __ctx, true, false, __response, __exUE, __exIce, __sent);
    }

    private AsyncResult begin_queryUserInfo(QueryUserInfoRequest reqMsg,
            java.util.Map<String, String> __ctx,
            boolean __explicitCtx,
            boolean __synchronous,
            Functional_GenericCallback1<QueryUserInfoResponse> __response,
            Functional_GenericCallback1<UserException> __exUE,
            Functional_GenericCallback1<Ice.Exception> __exIce,
            Functional_BoolCallback __sent) {
        // Adapter for QueryUserInfoResponse lambdas.
        return begin_queryUserInfo(reqMsg, __ctx, __explicitCtx, __synchronous,
            new Functional_TwowayCallbackArg1UE<QueryUserInfoResponse>(__response, __exUE, __exIce, __sent) {
                @Override
                public final void __completed(AsyncResult __result) {
                    UserManagerPrxHelper.__queryUserInfo_completed(this, __result);
                }
            });
    }

    private AsyncResult begin_queryUserInfo(QueryUserInfoRequest reqMsg,
            java.util.Map<String, String> __ctx,
            boolean __explicitCtx,
            boolean __synchronous,
            CallbackBase __cb) {
        // Async two-way check.
        __checkAsyncTwowayOnly("queryUserInfo");
        OutgoingAsync __result = getOutgoingAsync("queryUserInfo", __cb);
        try {
            // Normal-mode request named queryUserInfo.
            __result.prepare("queryUserInfo", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
            // Writes QueryUserInfoRequest.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        } catch(Ice.Exception __ex) {
            // Failure stored on the result.
            __result.abort(__ex);
        }
        return __result;
    }

    @Override
    public void end_queryUserInfo(QueryUserInfoResponseHolder respMsg, AsyncResult __iresult) throws KKException {
        // Result validation.
        OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "queryUserInfo");
        try {
            // Waits.
            if(!__result.__wait()) {
                try {
                    __result.throwUserException();
                } catch(KKException __ex) {
                    // KKException rethrown.
                    throw __ex;
                } catch(UserException __ex) {
                    // Others wrapped.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            BasicStream __is = __result.startReadParams();
            // New QueryUserInfoResponse.
            respMsg.value = new QueryUserInfoResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        } finally {
            if(__result != null) {
                // Buffers cached.
                __result.cacheMessageBuffers();
            }
        }
    }

    public static void
    __queryUserInfo_completed(TwowayCallbackArg1UE<QueryUserInfoResponse> __cb, AsyncResult __result) {
        // Typed proxy from the result.
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        QueryUserInfoResponseHolder respMsg = new QueryUserInfoResponseHolder();
        try {
            // Completes queryUserInfo.
            __proxy.end_queryUserInfo(respMsg, __result);
        } catch(UserException __ex) {
            __cb.exception(__ex);
            return;
        } catch(LocalException __ex) {
            __cb.exception(__ex);
            return;
        } catch(SystemException __ex) {
            __cb.exception(__ex);
            return;
        }
        // Response to the callback.
        __cb.response(respMsg.value);
    }

    @Override
    public void queryUserInfo6(QueryUserInfoRequest reqMsg, QueryUserInfoResponse6Holder respMsg) throws KKException {
        // queryUserInfo6 takes the same QueryUserInfoRequest as queryUserInfo but fills a
        // QueryUserInfoResponse6 holder.
        queryUserInfo6(reqMsg, respMsg, null, false);
    }

    public void
    queryUserInfo6(QueryUserInfoRequest reqMsg, QueryUserInfoResponse6Holder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        // With an explicit context.
        queryUserInfo6(reqMsg, respMsg, __ctx, true);
    }

    private void
    queryUserInfo6(QueryUserInfoRequest reqMsg, QueryUserInfoResponse6Holder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly("queryUserInfo6");
        // Blocking queryUserInfo6.
        end_queryUserInfo6(respMsg, begin_queryUserInfo6(reqMsg, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult begin_queryUserInfo6(QueryUserInfoRequest reqMsg)
    {
        // Asynchronous queryUserInfo6.
        return begin_queryUserInfo6(reqMsg, null, false, false, null);
    }

    public Ice.AsyncResult begin_queryUserInfo6(QueryUserInfoRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_queryUserInfo6(reqMsg, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_queryUserInfo6(QueryUserInfoRequest reqMsg, Ice.Callback __cb)
    {
        // Generic callback.
        return begin_queryUserInfo6(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_queryUserInfo6(QueryUserInfoRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_queryUserInfo6(reqMsg, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_queryUserInfo6(QueryUserInfoRequest reqMsg, Callback_UserManager_queryUserInfo6 __cb)
    {
        // Typed callback.
        return begin_queryUserInfo6(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_queryUserInfo6(QueryUserInfoRequest reqMsg, java.util.Map<String, String> __ctx, Callback_UserManager_queryUserInfo6 __cb)
    {
        return begin_queryUserInfo6(reqMsg, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_queryUserInfo6(QueryUserInfoRequest reqMsg, Functional_GenericCallback1<QueryUserInfoResponse6> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception>  __exceptionCb)
    {
        // Functional callbacks typed on QueryUserInfoResponse6.
        return begin_queryUserInfo6(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_queryUserInfo6(QueryUserInfoRequest reqMsg, Functional_GenericCallback1<QueryUserInfoResponse6> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception>  __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_queryUserInfo6(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_queryUserInfo6(QueryUserInfoRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<QueryUserInfoResponse6> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception>  __exceptionCb)
    {
        return begin_queryUserInfo6(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_queryUserInfo6(QueryUserInfoRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<QueryUserInfoResponse6> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception>  __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_queryUserInfo6(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_queryUserInfo6(QueryUserInfoRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<QueryUserInfoResponse6> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        // Adapter for the queryUserInfo6 lambdas.
        return begin_queryUserInfo6(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<QueryUserInfoResponse6>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
                {
                    public final void __completed(Ice.AsyncResult __result)
                    {
                        // Forwards completion to the static helper.
                        UserManagerPrxHelper.__queryUserInfo6_completed(this, __result);
                    }
                });
    }

    private Ice.AsyncResult begin_queryUserInfo6(QueryUserInfoRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Async two-way check.
        __checkAsyncTwowayOnly("queryUserInfo6");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("queryUserInfo6", __cb);
        try
        {
            // The operation name is what separates this from queryUserInfo on the wire.
            __result.prepare("queryUserInfo6", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Writes the shared QueryUserInfoRequest.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Failure stored on the result.
            __result.abort(__ex);
        }
        return __result;
    }

    public void end_queryUserInfo6(QueryUserInfoResponse6Holder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Rejects results of queryUserInfo, which uses the same request type.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, "queryUserInfo6");
        try
        {
            // Waits.
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
                }
                catch(KKException __ex)
                {
                    // KKException rethrown.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Others wrapped.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // Decodes the reply as QueryUserInfoResponse6.
            respMsg.value = new QueryUserInfoResponse6();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Buffers cached.
                __result.cacheMessageBuffers();
            }
        }
    }

    static public void __queryUserInfo6_completed(Ice.TwowayCallbackArg1UE<QueryUserInfoResponse6> __cb, Ice.AsyncResult __result)
    {
        // Typed proxy from the result.
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        QueryUserInfoResponse6Holder respMsg = new QueryUserInfoResponse6Holder();
        try
        {
            // Completes queryUserInfo6.
            __proxy.end_queryUserInfo6(respMsg, __result);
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
        // Response to the callback.
        __cb.response(respMsg.value);
    }

    public void
    queryUserInfoByloginName(QueryUserInfoByloginNameRequest reqMsg, QueryUserInfoResponseHolder respMsg)
        throws KKException
    {
        // queryUserInfoByloginName sends a login-name request but answers with the same
        // QueryUserInfoResponse as queryUserInfo.
        queryUserInfoByloginName(reqMsg, respMsg, null, false);
    }

    public void
    queryUserInfoByloginName(QueryUserInfoByloginNameRequest reqMsg, QueryUserInfoResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        // With an explicit context.
        queryUserInfoByloginName(reqMsg, respMsg, __ctx, true);
    }

    private void
    queryUserInfoByloginName(QueryUserInfoByloginNameRequest reqMsg, QueryUserInfoResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly("queryUserInfoByloginName");
        // Blocking lookup by login name.
        end_queryUserInfoByloginName(respMsg, begin_queryUserInfoByloginName(reqMsg, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult begin_queryUserInfoByloginName(QueryUserInfoByloginNameRequest reqMsg)
    {
        // Asynchronous lookup.
        return begin_queryUserInfoByloginName(reqMsg, null, false, false, null);
    }

    public Ice.AsyncResult begin_queryUserInfoByloginName(QueryUserInfoByloginNameRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_queryUserInfoByloginName(reqMsg, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_queryUserInfoByloginName(QueryUserInfoByloginNameRequest reqMsg, Ice.Callback __cb)
    {
        // Generic callback.
        return begin_queryUserInfoByloginName(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_queryUserInfoByloginName(QueryUserInfoByloginNameRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_queryUserInfoByloginName(reqMsg, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_queryUserInfoByloginName(QueryUserInfoByloginNameRequest reqMsg, Callback_UserManager_queryUserInfoByloginName __cb)
    {
        // Typed callback.
        return begin_queryUserInfoByloginName(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_queryUserInfoByloginName(QueryUserInfoByloginNameRequest reqMsg, java.util.Map<String, String> __ctx, Callback_UserManager_queryUserInfoByloginName __cb)
    {
        return begin_queryUserInfoByloginName(reqMsg, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_queryUserInfoByloginName(QueryUserInfoByloginNameRequest reqMsg, Functional_GenericCallback1<QueryUserInfoResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception>  __exceptionCb)
    {
        // Functional callbacks typed on QueryUserInfoResponse.
        return begin_queryUserInfoByloginName(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_queryUserInfoByloginName(QueryUserInfoByloginNameRequest reqMsg, Functional_GenericCallback1<QueryUserInfoResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception>  __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_queryUserInfoByloginName(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_queryUserInfoByloginName(QueryUserInfoByloginNameRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<QueryUserInfoResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception>  __exceptionCb)
    {
        return begin_queryUserInfoByloginName(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_queryUserInfoByloginName(QueryUserInfoByloginNameRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<QueryUserInfoResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception>  __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_queryUserInfoByloginName(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_queryUserInfoByloginName(QueryUserInfoByloginNameRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<QueryUserInfoResponse> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        // Adapter for the by-login-name lambdas.
        return begin_queryUserInfoByloginName(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<QueryUserInfoResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
                {
                    public final void __completed(Ice.AsyncResult __result)
                    {
                        UserManagerPrxHelper.__queryUserInfoByloginName_completed(this, __result);
                    }
                });
    }

    private Ice.AsyncResult begin_queryUserInfoByloginName(QueryUserInfoByloginNameRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Async two-way check.
        __checkAsyncTwowayOnly("queryUserInfoByloginName");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("queryUserInfoByloginName", __cb);
        try
        {
            // Normal-mode request named queryUserInfoByloginName.
            __result.prepare("queryUserInfoByloginName", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Writes QueryUserInfoByloginNameRequest.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Failure stored on the result.
            __result.abort(__ex);
        }
        return __result;
    }

    public void end_queryUserInfoByloginName(QueryUserInfoResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Result validation.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, "queryUserInfoByloginName");
        try
        {
            // Waits.
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
                }
                catch(KKException __ex)
                {
                    // KKException rethrown.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Others wrapped.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // New QueryUserInfoResponse.
            respMsg.value = new QueryUserInfoResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Buffers cached.
                __result.cacheMessageBuffers();
            }
        }
    }

    static public void __queryUserInfoByloginName_completed(Ice.TwowayCallbackArg1UE<QueryUserInfoResponse> __cb, Ice.AsyncResult __result)
    {
        // Typed proxy from the result.
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        QueryUserInfoResponseHolder respMsg = new QueryUserInfoResponseHolder();
        try
        {
            // Completes the lookup.
            __proxy.end_queryUserInfoByloginName(respMsg, __result);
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
        // Response to the callback.
        __cb.response(respMsg.value);
    }

    public void
    queryUserInfoByloginName6(QueryUserInfoByloginNameRequest reqMsg, QueryUserInfoResponse6Holder respMsg)
        throws KKException
    {
        // queryUserInfoByloginName6 takes the login-name request and fills a
        // QueryUserInfoResponse6 holder.
        queryUserInfoByloginName6(reqMsg, respMsg, null, false);
    }

    public void
    queryUserInfoByloginName6(QueryUserInfoByloginNameRequest reqMsg, QueryUserInfoResponse6Holder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        // With an explicit context.
        queryUserInfoByloginName6(reqMsg, respMsg, __ctx, true);
    }

    private void
    queryUserInfoByloginName6(QueryUserInfoByloginNameRequest reqMsg, QueryUserInfoResponse6Holder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly("queryUserInfoByloginName6");
        // Blocking call.
        end_queryUserInfoByloginName6(respMsg, begin_queryUserInfoByloginName6(reqMsg, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult begin_queryUserInfoByloginName6(QueryUserInfoByloginNameRequest reqMsg)
    {
        // Asynchronous call.
        return begin_queryUserInfoByloginName6(reqMsg, null, false, false, null);
    }

    public Ice.AsyncResult begin_queryUserInfoByloginName6(QueryUserInfoByloginNameRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_queryUserInfoByloginName6(reqMsg, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_queryUserInfoByloginName6(QueryUserInfoByloginNameRequest reqMsg, Ice.Callback __cb)
    {
        // Generic callback.
        return begin_queryUserInfoByloginName6(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_queryUserInfoByloginName6(QueryUserInfoByloginNameRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_queryUserInfoByloginName6(reqMsg, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_queryUserInfoByloginName6(QueryUserInfoByloginNameRequest reqMsg, Callback_UserManager_queryUserInfoByloginName6 __cb)
    {
        // Typed callback.
        return begin_queryUserInfoByloginName6(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_queryUserInfoByloginName6(QueryUserInfoByloginNameRequest reqMsg, java.util.Map<String, String> __ctx, Callback_UserManager_queryUserInfoByloginName6 __cb)
    {
        return begin_queryUserInfoByloginName6(reqMsg, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_queryUserInfoByloginName6(QueryUserInfoByloginNameRequest reqMsg, Functional_GenericCallback1<QueryUserInfoResponse6> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception>  __exceptionCb)
    {
        // Functional callbacks typed on QueryUserInfoResponse6.
        return begin_queryUserInfoByloginName6(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_queryUserInfoByloginName6(QueryUserInfoByloginNameRequest reqMsg, Functional_GenericCallback1<QueryUserInfoResponse6> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception>  __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_queryUserInfoByloginName6(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_queryUserInfoByloginName6(QueryUserInfoByloginNameRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<QueryUserInfoResponse6> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception>  __exceptionCb)
    {
        return begin_queryUserInfoByloginName6(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_queryUserInfoByloginName6(QueryUserInfoByloginNameRequest reqMsg, java.util.Map<String, String> __ctx, Functional_GenericCallback1<QueryUserInfoResponse6> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception>  __exceptionCb, Functional_BoolCallback __sentCb)
    {
        return begin_queryUserInfoByloginName6(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_queryUserInfoByloginName6(QueryUserInfoByloginNameRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<QueryUserInfoResponse6> __responseCb, Functional_GenericCallback1<Ice.UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb)
    {
        // Adapter for these lambdas.
        return begin_queryUserInfoByloginName6(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<QueryUserInfoResponse6>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
                {
                    public final void __completed(Ice.AsyncResult __result)
                    {
                        UserManagerPrxHelper.__queryUserInfoByloginName6_completed(this, __result);
                    }
                });
    }

    private Ice.AsyncResult begin_queryUserInfoByloginName6(QueryUserInfoByloginNameRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Async two-way check.
        __checkAsyncTwowayOnly("queryUserInfoByloginName6");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("queryUserInfoByloginName6", __cb);
        try
        {
            // Normal-mode request named queryUserInfoByloginName6.
            __result.prepare("queryUserInfoByloginName6", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Writes QueryUserInfoByloginNameRequest.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Failure stored on the result.
            __result.abort(__ex);
        }
        return __result;
    }

    @Override
    public void end_queryUserInfoByloginName6(QueryUserInfoResponse6Holder respMsg, AsyncResult __iresult) throws KKException {
        // Result validation.
        OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "queryUserInfoByloginName6");
        try {
            // Waits.
            if (!__result.__wait()) {
                try {
                    __result.throwUserException();
                } catch (KKException ex) {
                    // KKException rethrown.
                    throw ex;
                } catch (UserException ex) {
                    // Others wrapped.
                    throw new Ice.UnknownUserException(ex.ice_name(), ex);
                }
            }
            BasicStream __is = __result.startReadParams();
            // New QueryUserInfoResponse6.
            respMsg.value = new QueryUserInfoResponse6();
            respMsg.value.__read(__is);
            __result.endReadParams();
        } finally {
            if (__result != null) {
                // Buffers cached.
                __result.cacheMessageBuffers();
            }
        }
    }
	
    public static void __queryUserInfoByloginName6_completed(
        Ice.TwowayCallbackArg1UE<QueryUserInfoResponse6> __cb, AsyncResult __result) {
        // Typed proxy from the result.
        UserManagerPrx __proxy = (UserManagerPrx) __result.getProxy();
        QueryUserInfoResponse6Holder respMsg = new QueryUserInfoResponse6Holder();
        try {
            // Completes the call.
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
        // Response to the callback.
        __cb.response(respMsg.value);
    }
    
    @Override
    public void searchUser(SearchUserRequest reqMsg, SearchUserResponseHolder respMsg) throws KKException {
        // searchUser without context.
        searchUser(reqMsg, respMsg, null, false);
    }

    @Override
    public void searchUser(SearchUserRequest reqMsg, SearchUserResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException {
        // With an explicit context.
        searchUser(reqMsg, respMsg, __ctx, true);
    }
    
    private void searchUser(SearchUserRequest reqMsg, SearchUserResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx) throws KKException {
        __checkTwowayOnly("searchUser");
        // Blocking search.
        end_searchUser(respMsg, begin_searchUser(reqMsg, __ctx, __explicitCtx, true, null));
    }

    @Override
    public AsyncResult begin_searchUser(SearchUserRequest reqMsg) {
        // Asynchronous search.
        return begin_searchUser(reqMsg, null, false, false, null);
    }

    @Override
    public AsyncResult begin_searchUser(SearchUserRequest reqMsg, java.util.Map<String, String> __ctx) {
        return begin_searchUser(reqMsg, __ctx, true, false, null);
    }

    @Override
    public AsyncResult begin_searchUser(SearchUserRequest reqMsg, Callback __cb) {
        // Generic callback.
        return begin_searchUser(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_searchUser(SearchUserRequest reqMsg, java.util.Map<String, String> __ctx, Callback __cb) {
        return begin_searchUser(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_searchUser(SearchUserRequest reqMsg, Callback_UserManager_searchUser __cb) {
        // Typed callback.
        return begin_searchUser(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_searchUser(SearchUserRequest reqMsg, java.util.Map<String, String> __ctx, Callback_UserManager_searchUser __cb) {
        return begin_searchUser(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_searchUser(SearchUserRequest reqMsg, Functional_GenericCallback1<SearchUserResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb) {
        // Functional callbacks.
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
    
    private AsyncResult begin_searchUser(SearchUserRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<SearchUserResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb) {
        // Adapter for SearchUserResponse lambdas.
        return begin_searchUser(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<SearchUserResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb) {
				@Override
				public final void __completed(AsyncResult __result){
					// The unqualified call resolves to the enclosing class's static
					// __searchUser_completed.
					__searchUser_completed(this, __result);
				}
        });
    }
    
    private AsyncResult begin_searchUser(SearchUserRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb) {
        // Async two-way check.
        __checkAsyncTwowayOnly("searchUser");
        OutgoingAsync __result = getOutgoingAsync("searchUser", __cb);
        try {
            // Normal-mode request named searchUser.
            __result.prepare("searchUser", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
			// Writes SearchUserRequest.
			reqMsg.__write(__os);
			__result.endWriteParams();
            __result.invoke();
        } catch (Ice.Exception __ex) {
            // Failure stored on the result.
            __result.abort(__ex);
        }
        return __result;
    }

    @Override
    public void end_searchUser(SearchUserResponseHolder respMsg, AsyncResult __iresult) throws KKException {
        // Result validation.
        OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "searchUser");
        try {
            // Waits.
            if (!__result.__wait()) {
                try {
                    __result.throwUserException();
                } catch (KKException ex) {
                    // KKException rethrown.
                    throw ex;
                } catch (UserException ex) {
                    // Others wrapped.
                    throw new Ice.UnknownUserException(ex.ice_name(), ex);
                }
            }
            BasicStream __is = __result.startReadParams();
            // New SearchUserResponse.
            respMsg.value = new SearchUserResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        } finally {
            if (__result != null) {
                // Buffers cached.
                __result.cacheMessageBuffers();
            }
        }
    }
	
    public static void __searchUser_completed(
        Ice.TwowayCallbackArg1UE<SearchUserResponse> __cb, AsyncResult __result) {
        // Typed proxy from the result.
        UserManagerPrx __proxy = (UserManagerPrx) __result.getProxy();
        SearchUserResponseHolder respMsg = new SearchUserResponseHolder();
        try {
            // Completes searchUser.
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
        // Response to the callback.
        __cb.response(respMsg.value);
    }

    @Override
    public void searchUser6(SearchUserRequest reqMsg, SearchUserResponse6Holder respMsg) throws KKException {
        // searchUser6 reuses SearchUserRequest but fills a SearchUserResponse6 holder.
        searchUser6(reqMsg, respMsg, null, false);
    }

    @Override
    public void searchUser6(SearchUserRequest reqMsg, SearchUserResponse6Holder respMsg, java.util.Map<String, String> __ctx) throws KKException {
        // With an explicit context.
        searchUser6(reqMsg, respMsg, __ctx, true);
    }
    
    private void searchUser6(SearchUserRequest reqMsg, SearchUserResponse6Holder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx) throws KKException {
        __checkTwowayOnly("searchUser6");
        // Blocking searchUser6.
        end_searchUser6(respMsg, begin_searchUser6(reqMsg, __ctx, __explicitCtx, true, null));
    }

    @Override
    public AsyncResult begin_searchUser6(SearchUserRequest reqMsg) {
        // Asynchronous searchUser6.
        return begin_searchUser6(reqMsg, null, false, false, null);
    }

    @Override
    public AsyncResult begin_searchUser6(SearchUserRequest reqMsg, java.util.Map<String, String> __ctx) {
        return begin_searchUser6(reqMsg, __ctx, true, false, null);
    }

    @Override
    public AsyncResult begin_searchUser6(SearchUserRequest reqMsg, Callback __cb) {
        // Generic callback.
        return begin_searchUser6(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_searchUser6(SearchUserRequest reqMsg, java.util.Map<String, String> __ctx, Callback __cb) {
        return begin_searchUser6(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_searchUser6(SearchUserRequest reqMsg, Callback_UserManager_searchUser6 __cb) {
        // Typed callback.
        return begin_searchUser6(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_searchUser6(SearchUserRequest reqMsg, java.util.Map<String, String> __ctx, Callback_UserManager_searchUser6 __cb) {
        return begin_searchUser6(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_searchUser6(SearchUserRequest reqMsg, Functional_GenericCallback1<SearchUserResponse6> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb) {
        // Functional callbacks typed on SearchUserResponse6.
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
    
    private AsyncResult begin_searchUser6(SearchUserRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<SearchUserResponse6> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb) {
        // Adapter for the searchUser6 lambdas.
        return begin_searchUser6(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<SearchUserResponse6>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb) {
				@Override
				public final void __completed(AsyncResult __result){
					// Unqualified call to the enclosing class's static helper.
					__searchUser6_completed(this, __result);
				}
        });
    }
    
    private AsyncResult begin_searchUser6(SearchUserRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb) {
        // Async two-way check.
        __checkAsyncTwowayOnly("searchUser6");
        OutgoingAsync __result = getOutgoingAsync("searchUser6", __cb);
        try {
            // The operation name separates this from searchUser, which has the same request type.
            __result.prepare("searchUser6", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
			// Writes the shared SearchUserRequest.
			reqMsg.__write(__os);
			__result.endWriteParams();
            __result.invoke();
        } catch (Ice.Exception __ex) {
            // Failure stored on the result.
            __result.abort(__ex);
        }
        return __result;
    }

    @Override
    public void end_searchUser6(SearchUserResponse6Holder respMsg, AsyncResult __iresult) throws KKException {
        // Rejects results of searchUser.
        OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "searchUser6");
        try {
            // Waits.
            if (!__result.__wait()) {
                try {
                    __result.throwUserException();
                } catch (KKException ex) {
                    // KKException rethrown.
                    throw ex;
                } catch (UserException ex) {
                    // Others wrapped.
                    throw new Ice.UnknownUserException(ex.ice_name(), ex);
                }
            }
            BasicStream __is = __result.startReadParams();
            // Decodes as SearchUserResponse6.
            respMsg.value = new SearchUserResponse6();
            respMsg.value.__read(__is);
            __result.endReadParams();
        } finally {
            if (__result != null) {
                // Buffers cached.
                __result.cacheMessageBuffers();
            }
        }
    }
	
    public static void __searchUser6_completed(
        Ice.TwowayCallbackArg1UE<SearchUserResponse6> __cb, AsyncResult __result) {
        // Typed proxy from the result.
        UserManagerPrx __proxy = (UserManagerPrx) __result.getProxy();
        SearchUserResponse6Holder respMsg = new SearchUserResponse6Holder();
        try {
            // Completes searchUser6.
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
        // Response to the callback.
        __cb.response(respMsg.value);
    }

    @Override
    public void sendCommand(SendCommandRequest reqMsg, SendCommandResponseHolder respMsg) throws KKException {
        // sendCommand without context.
        sendCommand(reqMsg, respMsg, null, false);
    }

    @Override
    public void sendCommand(SendCommandRequest reqMsg, SendCommandResponseHolder respMsg, java.util.Map<String, String> __ctx) throws KKException {
        // With an explicit context.
        sendCommand(reqMsg, respMsg, __ctx, true);
    }
    
    private void sendCommand(SendCommandRequest reqMsg, SendCommandResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx) throws KKException {
        __checkTwowayOnly("sendCommand");
        // Blocking sendCommand. It waits for a SendCommandResponse, so it is not fire-and-forget.
        end_sendCommand(respMsg, begin_sendCommand(reqMsg, __ctx, __explicitCtx, true, null));
    }

    @Override
    public AsyncResult begin_sendCommand(SendCommandRequest reqMsg) {
        // Asynchronous sendCommand.
        return begin_sendCommand(reqMsg, null, false, false, null);
    }

    @Override
    public AsyncResult begin_sendCommand(SendCommandRequest reqMsg, java.util.Map<String, String> __ctx) {
        return begin_sendCommand(reqMsg, __ctx, true, false, null);
    }

    @Override
    public AsyncResult begin_sendCommand(SendCommandRequest reqMsg, Callback __cb) {
        // Generic callback.
        return begin_sendCommand(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_sendCommand(SendCommandRequest reqMsg, java.util.Map<String, String> __ctx, Callback __cb) {
        return begin_sendCommand(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_sendCommand(SendCommandRequest reqMsg, Callback_UserManager_sendCommand __cb) {
        // Typed callback.
        return begin_sendCommand(reqMsg, null, false, false, __cb);
    }

    @Override
    public AsyncResult begin_sendCommand(SendCommandRequest reqMsg, java.util.Map<String, String> __ctx, Callback_UserManager_sendCommand __cb) {
        return begin_sendCommand(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public AsyncResult begin_sendCommand(SendCommandRequest reqMsg, Functional_GenericCallback1<SendCommandResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb) {
        // Functional callbacks.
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

    private AsyncResult begin_sendCommand(SendCommandRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, Functional_GenericCallback1<SendCommandResponse> __responseCb, Functional_GenericCallback1<UserException> __userExceptionCb, Functional_GenericCallback1<Ice.Exception> __exceptionCb, Functional_BoolCallback __sentCb) {
        // Adapter for SendCommandResponse lambdas.
        return begin_sendCommand(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<SendCommandResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb) {
			@Override
			public final void __completed(AsyncResult __result) {
				// Static helper call.
				__sendCommand_completed(this, __result);
			}
        });
    }
    
    private AsyncResult begin_sendCommand(SendCommandRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, CallbackBase __cb) {
        // Async two-way check.
        __checkAsyncTwowayOnly("sendCommand");
        OutgoingAsync __result = getOutgoingAsync("sendCommand", __cb);
        try {
            // Normal mode, so a command that may have been delivered is not resent automatically.
            __result.prepare("sendCommand", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(FormatType.DefaultFormat);
			// Writes SendCommandRequest.
			reqMsg.__write(__os);
			__result.endWriteParams();
            __result.invoke();
        } catch (Ice.Exception __ex) {
            // Failure stored on the result.
            __result.abort(__ex);
        }
        return __result;
    }

    @Override
    public void end_sendCommand(SendCommandResponseHolder respMsg, AsyncResult __iresult) throws KKException {
        // Result validation.
        OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "sendCommand");
        try {
            // Waits.
            if (!__result.__wait()) {
                try {
                    __result.throwUserException();
                } catch (KKException ex) {
                    // KKException rethrown.
                    throw ex;
                } catch (UserException ex) {
                    // Others wrapped.
                    throw new Ice.UnknownUserException(ex.ice_name(), ex);
                }
            }
            BasicStream __is = __result.startReadParams();
            // New SendCommandResponse.
            respMsg.value = new SendCommandResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        } finally {
            if (__result != null) {
                // Buffers cached.
                __result.cacheMessageBuffers();
            }
        }
    }

    public static void __sendCommand_completed(
        Ice.TwowayCallbackArg1UE<SendCommandResponse> __cb,	AsyncResult __result) {
        // Typed proxy from the result.
        UserManagerPrx __proxy = (UserManagerPrx) __result.getProxy();
        SendCommandResponseHolder respMsg = new SendCommandResponseHolder();
        try {
            // Completes sendCommand.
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
        // Response to the callback.
        __cb.response(respMsg.value);
    }
    
    public void sendCommandForServer(SendCommandForServerRequest reqMsg, SendCommandForServerResponseHolder respMsg)
        throws KKException
    {
        // sendCommandForServer without context.
        sendCommandForServer(reqMsg, respMsg, null, false);
    }

    public void sendCommandForServer(SendCommandForServerRequest reqMsg, SendCommandForServerResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        // With an explicit context.
        sendCommandForServer(reqMsg, respMsg, __ctx, true);
    }

    private void sendCommandForServer(SendCommandForServerRequest reqMsg, SendCommandForServerResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly("sendCommandForServer");
        // Blocking call.
        end_sendCommandForServer(respMsg, begin_sendCommandForServer(reqMsg, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult begin_sendCommandForServer(SendCommandForServerRequest reqMsg)
    {
        // Asynchronous call.
        return begin_sendCommandForServer(reqMsg, null, false, false, null);
    }

    public Ice.AsyncResult begin_sendCommandForServer(SendCommandForServerRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_sendCommandForServer(reqMsg, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_sendCommandForServer(SendCommandForServerRequest reqMsg, Ice.Callback __cb)
    {
        // Generic callback.
        return begin_sendCommandForServer(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_sendCommandForServer(SendCommandForServerRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_sendCommandForServer(reqMsg, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_sendCommandForServer(SendCommandForServerRequest reqMsg, Callback_UserManager_sendCommandForServer __cb)
    {
        // Typed callback.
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
        // Functional callbacks.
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
        // Adapter for SendCommandForServerResponse lambdas.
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
        // Async two-way check.
        __checkAsyncTwowayOnly("sendCommandForServer");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("sendCommandForServer", __cb);
        try
        {
            // Normal-mode request named sendCommandForServer.
            __result.prepare("sendCommandForServer", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Writes SendCommandForServerRequest.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Failure stored on the result.
            __result.abort(__ex);
        }
        return __result;
    }

    public void end_sendCommandForServer(SendCommandForServerResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Result validation.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, "sendCommandForServer");
        try
        {
            // Waits.
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
                }
                catch(KKException __ex)
                {
                    // KKException rethrown.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Others wrapped.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // New SendCommandForServerResponse.
            respMsg.value = new SendCommandForServerResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Buffers cached.
                __result.cacheMessageBuffers();
            }
        }
    }

    public static void __sendCommandForServer_completed(Ice.TwowayCallbackArg1UE<SendCommandForServerResponse> __cb, Ice.AsyncResult __result)
    {
        // Typed proxy from the result.
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        SendCommandForServerResponseHolder respMsg = new SendCommandForServerResponseHolder();
        try
        {
            // Completes the call.
            __proxy.end_sendCommandForServer(respMsg, __result);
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
        // Response to the callback.
        __cb.response(respMsg.value);
    }
    
    public void setUserConfig(SetUserConfigRequest reqMsg, SetUserConfigResponseHolder respMsg)
        throws KKException
    {
        // setUserConfig without context.
        setUserConfig(reqMsg, respMsg, null, false);
    }

    public void setUserConfig(SetUserConfigRequest reqMsg, SetUserConfigResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        // With an explicit context.
        setUserConfig(reqMsg, respMsg, __ctx, true);
    }

    private void setUserConfig(SetUserConfigRequest reqMsg, SetUserConfigResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly("setUserConfig");
        // Blocking setUserConfig.
        end_setUserConfig(respMsg, begin_setUserConfig(reqMsg, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult begin_setUserConfig(SetUserConfigRequest reqMsg)
    {
        // Asynchronous setUserConfig.
        return begin_setUserConfig(reqMsg, null, false, false, null);
    }

    public Ice.AsyncResult begin_setUserConfig(SetUserConfigRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_setUserConfig(reqMsg, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_setUserConfig(SetUserConfigRequest reqMsg, Ice.Callback __cb)
    {
        // Generic callback.
        return begin_setUserConfig(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_setUserConfig(SetUserConfigRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_setUserConfig(reqMsg, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_setUserConfig(SetUserConfigRequest reqMsg, Callback_UserManager_setUserConfig __cb)
    {
        // Typed callback.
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
        // Functional callbacks.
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
        // Adapter for SetUserConfigResponse lambdas.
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
        // Async two-way check.
        __checkAsyncTwowayOnly("setUserConfig");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("setUserConfig", __cb);
        try
        {
            // Normal mode: the update is not treated as idempotent.
            __result.prepare("setUserConfig", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Writes SetUserConfigRequest.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Failure stored on the result.
            __result.abort(__ex);
        }
        return __result;
    }

    public void end_setUserConfig(SetUserConfigResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Result validation.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, "setUserConfig");
        try
        {
            // Waits.
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
                }
                catch(KKException __ex)
                {
                    // KKException rethrown.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Others wrapped.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // New SetUserConfigResponse.
            respMsg.value = new SetUserConfigResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Buffers cached.
                __result.cacheMessageBuffers();
            }
        }
    }

    public static void __setUserConfig_completed(Ice.TwowayCallbackArg1UE<SetUserConfigResponse> __cb, Ice.AsyncResult __result)
    {
        // Typed proxy from the result.
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        SetUserConfigResponseHolder respMsg = new SetUserConfigResponseHolder();
        try
        {
            // Completes setUserConfig.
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
        // Response to the callback.
        __cb.response(respMsg.value);
    }
    
    public void setUserState(SetUserStateRequest reqMsg, SetUserStateResponseHolder respMsg)
        throws KKException
    {
        // setUserState without context.
        setUserState(reqMsg, respMsg, null, false);
    }

    public void setUserState(SetUserStateRequest reqMsg, SetUserStateResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        // With an explicit context.
        setUserState(reqMsg, respMsg, __ctx, true);
    }

    private void setUserState(SetUserStateRequest reqMsg, SetUserStateResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly("setUserState");
        // Blocking setUserState.
        end_setUserState(respMsg, begin_setUserState(reqMsg, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult begin_setUserState(SetUserStateRequest reqMsg)
    {
        // Asynchronous setUserState.
        return begin_setUserState(reqMsg, null, false, false, null);
    }

    public Ice.AsyncResult begin_setUserState(SetUserStateRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_setUserState(reqMsg, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_setUserState(SetUserStateRequest reqMsg, Ice.Callback __cb)
    {
        // Generic callback.
        return begin_setUserState(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_setUserState(SetUserStateRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_setUserState(reqMsg, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_setUserState(SetUserStateRequest reqMsg, Callback_UserManager_setUserState __cb)
    {
        // Typed callback.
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
        // Functional callbacks.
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
        // Adapter for SetUserStateResponse lambdas.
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
        // Async two-way check.
        __checkAsyncTwowayOnly("setUserState");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("setUserState", __cb);
        try
        {
            // Normal-mode request named setUserState.
            __result.prepare("setUserState", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Writes SetUserStateRequest.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Failure stored on the result.
            __result.abort(__ex);
        }
        return __result;
    }

    public void end_setUserState(SetUserStateResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Result validation.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, "setUserState");
        try
        {
            // Waits.
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
                }
                catch(KKException __ex)
                {
                    // KKException rethrown.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Others wrapped.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // New SetUserStateResponse.
            respMsg.value = new SetUserStateResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Buffers cached.
                __result.cacheMessageBuffers();
            }
        }
    }

    public static void __setUserState_completed(Ice.TwowayCallbackArg1UE<SetUserStateResponse> __cb, Ice.AsyncResult __result)
    {
        // Typed proxy from the result.
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        SetUserStateResponseHolder respMsg = new SetUserStateResponseHolder();
        try
        {
            // Completes setUserState.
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
        // Response to the callback.
        __cb.response(respMsg.value);
    }
    
    public void ssoLogin(SsoLoginRequest reqMsg, SsoLoginResponseHolder respMsg)
        throws KKException
    {
        // ssoLogin without context.
        ssoLogin(reqMsg, respMsg, null, false);
    }

    public void ssoLogin(SsoLoginRequest reqMsg, SsoLoginResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        // With an explicit context.
        ssoLogin(reqMsg, respMsg, __ctx, true);
    }

    private void ssoLogin(SsoLoginRequest reqMsg, SsoLoginResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Two-way check before the single sign-on request.
        __checkTwowayOnly("ssoLogin");
        // Blocks until SsoLoginResponse is read.
        end_ssoLogin(respMsg, begin_ssoLogin(reqMsg, __ctx, __explicitCtx, true, null));
    }
    @Override
    public AsyncResult begin_ssoLogin(SsoLoginRequest reqMsg)
    {
        // Asynchronous ssoLogin.
        return begin_ssoLogin(reqMsg, null, false, false, null);
    }

    @Override
    public AsyncResult begin_ssoLogin(SsoLoginRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_ssoLogin(reqMsg, __ctx, true, false, null);
    }

    @Override
    public AsyncResult begin_ssoLogin(SsoLoginRequest reqMsg, Ice.Callback __cb)
    {
        // Generic callback.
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
        // Typed callback.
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
        // Functional callbacks.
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

    private AsyncResult begin_ssoLogin(SsoLoginRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous,
                                       IceInternal.Functional_GenericCallback1<SsoLoginResponse> __responseCb,
                                       IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb,
                                       IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                       IceInternal.Functional_BoolCallback __sentCb)
    {
        // Adapter for SsoLoginResponse lambdas.
        return begin_ssoLogin(reqMsg, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<SsoLoginResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    // The fully qualified name points to the same static helper in this class.
                    KK.UserManagerPrxHelper.__ssoLogin_completed(this, __result);
                }
            });
    }

    private AsyncResult begin_ssoLogin(SsoLoginRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Async two-way check.
        __checkAsyncTwowayOnly("ssoLogin");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("ssoLogin", __cb);
        try
        {
            // Normal-mode request named ssoLogin.
            __result.prepare("ssoLogin", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Writes SsoLoginRequest.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Failure stored on the result.
            __result.abort(__ex);
        }
        return __result;
    }

    @Override
    public void end_ssoLogin(SsoLoginResponseHolder respMsg, AsyncResult __iresult) throws KKException
    {
        // Result validation.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, "ssoLogin");
        try
        {
            // Waits.
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
                }
                catch(KKException __ex)
                {
                    // KKException rethrown.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Others wrapped.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // New SsoLoginResponse.
            respMsg.value = new KK.SsoLoginResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Buffers cached.
                __result.cacheMessageBuffers();
            }
        }
    }

    public static void __ssoLogin_completed(Ice.TwowayCallbackArg1UE<SsoLoginResponse> __cb, Ice.AsyncResult __result)
    {
        // Typed proxy from the result.
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        SsoLoginResponseHolder respMsg = new SsoLoginResponseHolder();
        try
        {
            // Completes ssoLogin.
            __proxy.end_ssoLogin(respMsg, __result);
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
        // Response to the callback.
        __cb.response(respMsg.value);
    }

    @Override
    public void unSubscribe(UnSubscribeRequest req, UnSubscribeResponseHolder resp) throws KKException
    {
        // unSubscribe with parameters req and resp and no context.
        unSubscribe(req, resp, null, false);
    }

    @Override
    public void unSubscribe(UnSubscribeRequest req, UnSubscribeResponseHolder resp, final java.util.Map<String, String> __ctx) throws KKException
    {
        // With an explicit context.
        unSubscribe(req, resp, __ctx, true);
    }

    private void unSubscribe(UnSubscribeRequest req, UnSubscribeResponseHolder resp, final java.util.Map<String, String> __ctx, final boolean __explicitCtx) throws KKException
    {
        __checkTwowayOnly("unSubscribe");
        // Blocking unSubscribe.
        end_unSubscribe(resp, begin_unSubscribe(req, __ctx, __explicitCtx, true, null));
    }

    @Override
    public AsyncResult begin_unSubscribe(UnSubscribeRequest req)
    {
        // Asynchronous unSubscribe.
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
        // Generic callback.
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
        // Typed callback.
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
        // Functional callbacks.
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
        // Adapter for UnSubscribeResponse lambdas.
        return begin_unSubscribe(req, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<UnSubscribeResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    // Fully qualified call to this class's static helper.
                    KK.UserManagerPrxHelper.__unSubscribe_completed(this, __result);
                }
            });
    }

    private AsyncResult begin_unSubscribe(UnSubscribeRequest req, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Async two-way check.
        __checkAsyncTwowayOnly("unSubscribe");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("unSubscribe", __cb);
        try
        {
            // Normal-mode request named unSubscribe.
            __result.prepare("unSubscribe", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Writes UnSubscribeRequest.
            req.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Failure stored on the result.
            __result.abort(__ex);
        }
        return __result;
    }

    @Override
    public void end_unSubscribe(UnSubscribeResponseHolder resp, AsyncResult __iresult) throws KKException
    {
        // Result validation.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, "unSubscribe");
        try
        {
            // Waits.
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
                }
                catch(KKException __ex)
                {
                    // KKException rethrown.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Others wrapped.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // New UnSubscribeResponse in resp.
            resp.value = new KK.UnSubscribeResponse();
            resp.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Buffers cached.
                __result.cacheMessageBuffers();
            }
        }
    }

    public static void __unSubscribe_completed(Ice.TwowayCallbackArg1UE<UnSubscribeResponse> __cb, Ice.AsyncResult __result)
    {
        // Typed proxy from the result.
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        UnSubscribeResponseHolder resp = new UnSubscribeResponseHolder();
        try
        {
            // Completes unSubscribe.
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
        // Response to the callback.
        __cb.response(resp.value);
    }

    @Override
    public void unbindDevice(UnbindDeviceRequest reqMsg, UnbindDeviceResponseHolder respMsg) throws KKException
    {
        // unbindDevice without context.
        unbindDevice(reqMsg, respMsg, null, false);
    }

    @Override
    public void unbindDevice(UnbindDeviceRequest reqMsg, UnbindDeviceResponseHolder respMsg, final java.util.Map<String, String> __ctx) throws KKException
    {
        // With an explicit context.
        unbindDevice(reqMsg, respMsg, __ctx, true);
    }

    private void unbindDevice(UnbindDeviceRequest reqMsg, UnbindDeviceResponseHolder respMsg, final java.util.Map<String, String> __ctx, final boolean __explicitCtx) throws KKException
    {
        __checkTwowayOnly("unbindDevice");
        // Blocking unbindDevice.
        end_unbindDevice(respMsg, begin_unbindDevice(reqMsg, __ctx, __explicitCtx, true, null));
    }

    @Override
    public AsyncResult begin_unbindDevice(UnbindDeviceRequest reqMsg)
    {
        // Asynchronous unbindDevice.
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
        // Generic callback.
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
        // Typed callback.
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
        // Functional callbacks.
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
        // Adapter for UnbindDeviceResponse lambdas.
        return begin_unbindDevice(reqMsg, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackArg1UE<UnbindDeviceResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    KK.UserManagerPrxHelper.__unbindDevice_completed(this, __result);
                }
            });
    }

    private AsyncResult begin_unbindDevice(UnbindDeviceRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Async two-way check.
        __checkAsyncTwowayOnly("unbindDevice");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("unbindDevice", __cb);
        try
        {
            // Normal-mode request named unbindDevice.
            __result.prepare("unbindDevice", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Writes UnbindDeviceRequest.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Failure stored on the result.
            __result.abort(__ex);
        }
        return __result;
    }

    @Override
    public void end_unbindDevice(UnbindDeviceResponseHolder respMsg, AsyncResult __iresult) throws KKException
    {
        // Result validation.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, "unbindDevice");
        try
        {
            // Waits.
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
                }
                catch(KKException __ex)
                {
                    // KKException rethrown.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Others wrapped.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // New UnbindDeviceResponse.
            respMsg.value = new KK.UnbindDeviceResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Buffers cached.
                __result.cacheMessageBuffers();
            }
        }
    }

    public static void __unbindDevice_completed(Ice.TwowayCallbackArg1UE<UnbindDeviceResponse> __cb, Ice.AsyncResult __result)
    {
        // Typed proxy from the result.
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        UnbindDeviceResponseHolder respMsg = new UnbindDeviceResponseHolder();
        try
        {
            // Completes unbindDevice.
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
        // Response to the callback.
        __cb.response(respMsg.value);
    }

    @Override
    public void updateLicense(UpdateLicenseRequest reqMsg, UpdateLicenseResponseHolder respMsg) throws KKException
    {
        // updateLicense without context.
        updateLicense(reqMsg, respMsg, null, false);
    }

    @Override
    public void updateLicense(UpdateLicenseRequest reqMsg, UpdateLicenseResponseHolder respMsg, final java.util.Map<String, String> __ctx) throws KKException
    {
        // With an explicit context.
        updateLicense(reqMsg, respMsg, __ctx, true);
    }

    private void updateLicense(UpdateLicenseRequest reqMsg, UpdateLicenseResponseHolder respMsg, final java.util.Map<String, String> __ctx, final boolean __explicitCtx) throws KKException
    {
        __checkTwowayOnly("updateLicense");
        // Blocking updateLicense.
        end_updateLicense(respMsg, begin_updateLicense(reqMsg, __ctx, __explicitCtx, true, null));
    }

    @Override
    public AsyncResult begin_updateLicense(UpdateLicenseRequest reqMsg)
    {
        // Asynchronous updateLicense.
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
        // Generic callback.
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
        // Typed callback.
        return begin_updateLicense(reqMsg, null, false, false, __cb);
    }
    @Override
    public Ice.AsyncResult
    begin_updateLicense(UpdateLicenseRequest reqMsg, java.util.Map<String, String> __ctx, Callback_UserManager_updateLicense __cb)
    {
        // Typed callback with an explicit context.
        return begin_updateLicense(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_updateLicense(UpdateLicenseRequest reqMsg,
                                               Functional_GenericCallback1<UpdateLicenseResponse> __responseCb,
                                               Functional_GenericCallback1<UserException> __userExceptionCb,
                                               Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        // Functional callbacks.
        return begin_updateLicense(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_updateLicense(UpdateLicenseRequest reqMsg,
                                               Functional_GenericCallback1<UpdateLicenseResponse> __responseCb,
                                               Functional_GenericCallback1<UserException> __userExceptionCb,
                                               Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                               Functional_BoolCallback __sentCb)
    {
        return begin_updateLicense(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_updateLicense(UpdateLicenseRequest reqMsg,
                                               java.util.Map<String, String> __ctx,
                                               Functional_GenericCallback1<UpdateLicenseResponse> __responseCb,
                                               Functional_GenericCallback1<UserException> __userExceptionCb,
                                               Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_updateLicense(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_updateLicense(UpdateLicenseRequest reqMsg,
                                               java.util.Map<String, String> __ctx,
                                               Functional_GenericCallback1<UpdateLicenseResponse> __responseCb,
                                               Functional_GenericCallback1<UserException> __userExceptionCb,
                                               Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                               Functional_BoolCallback __sentCb)
    {
        return begin_updateLicense(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_updateLicense(UpdateLicenseRequest reqMsg,
                                                java.util.Map<String, String> __ctx,
                                                boolean __explicitCtx,
                                                boolean __synchronous,
                                                Functional_GenericCallback1<UpdateLicenseResponse> __responseCb,
                                                Functional_GenericCallback1<UserException> __userExceptionCb,
                                                Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                Functional_BoolCallback __sentCb)
    {
        // Adapter for UpdateLicenseResponse lambdas.
        return begin_updateLicense(reqMsg, __ctx, __explicitCtx, __synchronous,
        new Functional_TwowayCallbackArg1UE<UpdateLicenseResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(Ice.AsyncResult __result)
            {
                UserManagerPrxHelper.__updateLicense_completed(this, __result);
            }
        });
    }

    private Ice.AsyncResult begin_updateLicense(UpdateLicenseRequest reqMsg,
                                                java.util.Map<String, String> __ctx,
                                                boolean __explicitCtx,
                                                boolean __synchronous,
                                                IceInternal.CallbackBase __cb)
    {
        // Async two-way check.
        __checkAsyncTwowayOnly("updateLicense");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("updateLicense", __cb);
        try
        {
            // Normal-mode request named updateLicense.
            __result.prepare("updateLicense", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Writes UpdateLicenseRequest.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Failure stored on the result.
            __result.abort(__ex);
        }
        return __result;
    }

    @Override
    public void end_updateLicense(UpdateLicenseResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Result validation.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, "updateLicense");
        try
        {
            // Waits.
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
                }
                catch(KKException __ex)
                {
                    // KKException rethrown.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Others wrapped.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // New UpdateLicenseResponse.
            respMsg.value = new UpdateLicenseResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Buffers cached.
                __result.cacheMessageBuffers();
            }
        }
    }

    public static void __updateLicense_completed(Ice.TwowayCallbackArg1UE<UpdateLicenseResponse> __cb, Ice.AsyncResult __result)
    {
        // Typed proxy from the result.
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        UpdateLicenseResponseHolder respMsg = new UpdateLicenseResponseHolder();
        try
        {
            // Completes updateLicense.
            __proxy.end_updateLicense(respMsg, __result);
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
        // Response to the callback.
        __cb.response(respMsg.value);
    }


    @Override
    public void updateUserInfo(UpdateUserInfoRequest reqMsg, UpdateUserInfoResponseHolder respMsg)
        throws KKException
    {
        // updateUserInfo without context; its response holder type is shared with updateUserInfo6.
        updateUserInfo(reqMsg, respMsg, null, false);
    }

    @Override
    public void updateUserInfo(UpdateUserInfoRequest reqMsg, UpdateUserInfoResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        // With an explicit context.
        updateUserInfo(reqMsg, respMsg, __ctx, true);
    }

    private void updateUserInfo(UpdateUserInfoRequest reqMsg, UpdateUserInfoResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly("updateUserInfo");
        // Blocking updateUserInfo.
        end_updateUserInfo(respMsg, begin_updateUserInfo(reqMsg, __ctx, __explicitCtx, true, null));
    }

    @Override
    public Ice.AsyncResult begin_updateUserInfo(UpdateUserInfoRequest reqMsg)
    {
        // Asynchronous updateUserInfo.
        return begin_updateUserInfo(reqMsg, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_updateUserInfo(UpdateUserInfoRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_updateUserInfo(reqMsg, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_updateUserInfo(UpdateUserInfoRequest reqMsg, Ice.Callback __cb)
    {
        // Generic callback.
        return begin_updateUserInfo(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_updateUserInfo(UpdateUserInfoRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_updateUserInfo(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult
    begin_updateUserInfo(UpdateUserInfoRequest reqMsg, Callback_UserManager_updateUserInfo __cb)
    {
        // Typed callback.
        return begin_updateUserInfo(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult
    begin_updateUserInfo(UpdateUserInfoRequest reqMsg, java.util.Map<String, String> __ctx, Callback_UserManager_updateUserInfo __cb)
    {
        return begin_updateUserInfo(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_updateUserInfo(UpdateUserInfoRequest reqMsg,
                                               Functional_GenericCallback1<UpdateUserInfoResponse> __responseCb,
                                               Functional_GenericCallback1<UserException> __userExceptionCb,
                                               Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        // Functional callbacks.
        return begin_updateUserInfo(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_updateUserInfo(UpdateUserInfoRequest reqMsg,
                                               Functional_GenericCallback1<UpdateUserInfoResponse> __responseCb,
                                               Functional_GenericCallback1<UserException> __userExceptionCb,
                                               Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                               Functional_BoolCallback __sentCb)
    {
        return begin_updateUserInfo(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_updateUserInfo(UpdateUserInfoRequest reqMsg,
                                               java.util.Map<String, String> __ctx,
                                               Functional_GenericCallback1<UpdateUserInfoResponse> __responseCb,
                                               Functional_GenericCallback1<UserException> __userExceptionCb,
                                               Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_updateUserInfo(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_updateUserInfo(UpdateUserInfoRequest reqMsg,
                                               java.util.Map<String, String> __ctx,
                                               Functional_GenericCallback1<UpdateUserInfoResponse> __responseCb,
                                               Functional_GenericCallback1<UserException> __userExceptionCb,
                                               Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                               Functional_BoolCallback __sentCb)
    {
        return begin_updateUserInfo(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_updateUserInfo(UpdateUserInfoRequest reqMsg,
                                                java.util.Map<String, String> __ctx,
                                                boolean __explicitCtx,
                                                boolean __synchronous,
                                                Functional_GenericCallback1<UpdateUserInfoResponse> __responseCb,
                                                Functional_GenericCallback1<UserException> __userExceptionCb,
                                                Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                Functional_BoolCallback __sentCb)
    {
        // Adapter for UpdateUserInfoResponse lambdas.
        return begin_updateUserInfo(reqMsg, __ctx, __explicitCtx, __synchronous,
        new Functional_TwowayCallbackArg1UE<UpdateUserInfoResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(Ice.AsyncResult __result)
            {
                UserManagerPrxHelper.__updateUserInfo_completed(this, __result);
            }
        });
    }

    private Ice.AsyncResult begin_updateUserInfo(UpdateUserInfoRequest reqMsg,
                                                java.util.Map<String, String> __ctx,
                                                boolean __explicitCtx,
                                                boolean __synchronous,
                                                IceInternal.CallbackBase __cb)
    {
        // Async two-way check.
        __checkAsyncTwowayOnly("updateUserInfo");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("updateUserInfo", __cb);
        try
        {
            // Normal-mode request named updateUserInfo.
            __result.prepare("updateUserInfo", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Writes UpdateUserInfoRequest.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Failure stored on the result.
            __result.abort(__ex);
        }
        return __result;
    }

    @Override
    public void end_updateUserInfo(UpdateUserInfoResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Result validation.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, "updateUserInfo");
        try
        {
            // Waits.
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
                }
                catch(KKException __ex)
                {
                    // KKException rethrown.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Others wrapped.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // New UpdateUserInfoResponse.
            respMsg.value = new UpdateUserInfoResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Buffers cached.
                __result.cacheMessageBuffers();
            }
        }
    }

    public static void __updateUserInfo_completed(Ice.TwowayCallbackArg1UE<UpdateUserInfoResponse> __cb, Ice.AsyncResult __result)
    {
        // Typed proxy from the result.
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        UpdateUserInfoResponseHolder respMsg = new UpdateUserInfoResponseHolder();
        try
        {
            // Completes updateUserInfo.
            __proxy.end_updateUserInfo(respMsg, __result);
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
        // Response to the callback.
        __cb.response(respMsg.value);
    }


    @Override
    public void updateUserInfo6(UpdateUserInfoRequest6 reqMsg, UpdateUserInfoResponseHolder respMsg)
        throws KKException
    {
        // updateUserInfo6 sends an UpdateUserInfoRequest6 but reads back the same
        // UpdateUserInfoResponse as updateUserInfo.
        updateUserInfo6(reqMsg, respMsg, null, false);
    }

    @Override
    public void updateUserInfo6(UpdateUserInfoRequest6 reqMsg, UpdateUserInfoResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        // With an explicit context.
        updateUserInfo6(reqMsg, respMsg, __ctx, true);
    }

    private void updateUserInfo6(UpdateUserInfoRequest6 reqMsg, UpdateUserInfoResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly("updateUserInfo6");
        // Blocking updateUserInfo6.
        end_updateUserInfo6(respMsg, begin_updateUserInfo6(reqMsg, __ctx, __explicitCtx, true, null));
    }

    @Override
    public Ice.AsyncResult begin_updateUserInfo6(UpdateUserInfoRequest6 reqMsg)
    {
        // Asynchronous updateUserInfo6.
        return begin_updateUserInfo6(reqMsg, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_updateUserInfo6(UpdateUserInfoRequest6 reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_updateUserInfo6(reqMsg, __ctx, true, false, null);
    }

    @Override
    public Ice.AsyncResult begin_updateUserInfo6(UpdateUserInfoRequest6 reqMsg, Ice.Callback __cb)
    {
        // Generic callback.
        return begin_updateUserInfo6(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_updateUserInfo6(UpdateUserInfoRequest6 reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_updateUserInfo6(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult
    begin_updateUserInfo6(UpdateUserInfoRequest6 reqMsg, Callback_UserManager_updateUserInfo6 __cb)
    {
        // Typed callback.
        return begin_updateUserInfo6(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult
    begin_updateUserInfo6(UpdateUserInfoRequest6 reqMsg, java.util.Map<String, String> __ctx, Callback_UserManager_updateUserInfo6 __cb)
    {
        return begin_updateUserInfo6(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_updateUserInfo6(UpdateUserInfoRequest6 reqMsg,
                                               Functional_GenericCallback1<UpdateUserInfoResponse> __responseCb,
                                               Functional_GenericCallback1<UserException> __userExceptionCb,
                                               Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        // Functional callbacks typed on UpdateUserInfoResponse.
        return begin_updateUserInfo6(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_updateUserInfo6(UpdateUserInfoRequest6 reqMsg,
                                               Functional_GenericCallback1<UpdateUserInfoResponse> __responseCb,
                                               Functional_GenericCallback1<UserException> __userExceptionCb,
                                               Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                               Functional_BoolCallback __sentCb)
    {
        return begin_updateUserInfo6(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_updateUserInfo6(UpdateUserInfoRequest6 reqMsg,
                                               java.util.Map<String, String> __ctx,
                                               Functional_GenericCallback1<UpdateUserInfoResponse> __responseCb,
                                               Functional_GenericCallback1<UserException> __userExceptionCb,
                                               Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_updateUserInfo6(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_updateUserInfo6(UpdateUserInfoRequest6 reqMsg,
                                               java.util.Map<String, String> __ctx,
                                               Functional_GenericCallback1<UpdateUserInfoResponse> __responseCb,
                                               Functional_GenericCallback1<UserException> __userExceptionCb,
                                               Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                               Functional_BoolCallback __sentCb)
    {
        return begin_updateUserInfo6(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_updateUserInfo6(UpdateUserInfoRequest6 reqMsg,
                                                java.util.Map<String, String> __ctx,
                                                boolean __explicitCtx,
                                                boolean __synchronous,
                                                Functional_GenericCallback1<UpdateUserInfoResponse> __responseCb,
                                                Functional_GenericCallback1<UserException> __userExceptionCb,
                                                Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                Functional_BoolCallback __sentCb)
    {
        // Adapter for the updateUserInfo6 lambdas.
        return begin_updateUserInfo6(reqMsg, __ctx, __explicitCtx, __synchronous,
        new Functional_TwowayCallbackArg1UE<UpdateUserInfoResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            @Override
            public final void __completed(Ice.AsyncResult __result)
            {
                UserManagerPrxHelper.__updateUserInfo6_completed(this, __result);
            }
        });
    }

    private Ice.AsyncResult begin_updateUserInfo6(UpdateUserInfoRequest6 reqMsg,
                                                java.util.Map<String, String> __ctx,
                                                boolean __explicitCtx,
                                                boolean __synchronous,
                                                IceInternal.CallbackBase __cb)
    {
        // Async two-way check.
        __checkAsyncTwowayOnly("updateUserInfo6");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("updateUserInfo6", __cb);
        try
        {
            // Normal-mode request named updateUserInfo6.
            __result.prepare("updateUserInfo6", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Writes the newer UpdateUserInfoRequest6.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Failure stored on the result.
            __result.abort(__ex);
        }
        return __result;
    }

    @Override
    public void end_updateUserInfo6(UpdateUserInfoResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Rejects results of updateUserInfo even though the response type is shared.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, "updateUserInfo6");
        try
        {
            // Waits.
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
                }
                catch(KKException __ex)
                {
                    // KKException rethrown.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Others wrapped.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // Decodes the shared UpdateUserInfoResponse.
            respMsg.value = new UpdateUserInfoResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Buffers cached.
                __result.cacheMessageBuffers();
            }
        }
    }

    public static void __updateUserInfo6_completed(Ice.TwowayCallbackArg1UE<UpdateUserInfoResponse> __cb, Ice.AsyncResult __result)
    {
        // Typed proxy from the result.
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        UpdateUserInfoResponseHolder respMsg = new UpdateUserInfoResponseHolder();
        try
        {
            // Completes updateUserInfo6.
            __proxy.end_updateUserInfo6(respMsg, __result);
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
        // Response to the callback.
        __cb.response(respMsg.value);
    }


    /**
     * checkedCast asks the remote object whether it supports ::KK::UserManager before returning a
     * typed proxy. That is a network round trip, and the result is null when the type does not
     * match.
     */
    public static UserManagerPrx checkedCast(Ice.ObjectPrx __obj)
    {
        // Passes this class so that, when the check succeeds, the returned proxy is a
        // UserManagerPrxHelper copied from __obj.
        return checkedCastImpl(__obj, ice_staticId(), UserManagerPrx.class, UserManagerPrxHelper.class);
    }

    public static UserManagerPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        // Same check, with __ctx sent on the type query.
        return checkedCastImpl(__obj, __ctx, ice_staticId(), UserManagerPrx.class, UserManagerPrxHelper.class);
    }

    public static UserManagerPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        // Targets the named facet of __obj and checks that facet's type.
        return checkedCastImpl(__obj, __facet, ice_staticId(), UserManagerPrx.class, UserManagerPrxHelper.class);
    }

    public static UserManagerPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        // Facet plus context for the remote type query.
        return checkedCastImpl(__obj, __facet, __ctx, ice_staticId(), UserManagerPrx.class, UserManagerPrxHelper.class);
    }

    public static UserManagerPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        // No remote check. The typed proxy is built on trust, and a wrong type only shows up when
        // an operation fails.
        return uncheckedCastImpl(__obj, UserManagerPrx.class, UserManagerPrxHelper.class);
    }

    public static UserManagerPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        // Unchecked cast to a facet.
        return uncheckedCastImpl(__obj, __facet, UserManagerPrx.class, UserManagerPrxHelper.class);
    }

    public static String ice_staticId()
    {
        // Index 1 of __ids, the UserManager type id; index 0 is the base Ice::Object id.
        return __ids[1];
    }

    public static void __write(IceInternal.BasicStream __os, UserManagerPrx v)
    {
        // Marshals the proxy reference; a null proxy is written as null.
        __os.writeProxy(v);
    }

    public static UserManagerPrx __read(IceInternal.BasicStream __is)
    {
        // Reads a proxy reference from the stream; a null reference yields null.
        Ice.ObjectPrx proxy = __is.readProxy();
        // Only a non-null reference is turned into a typed proxy.
        if(proxy != null)
        {
            // Wraps the untyped proxy in this helper type without any remote check, much like
            // uncheckedCast.
            UserManagerPrxHelper result = new UserManagerPrxHelper();
            // Copies the reference and settings from the read proxy into the new helper.
            result.__copyFrom(proxy);
            return result;
        }
        // A null proxy on the wire becomes null here.
        return null;
    }

}
