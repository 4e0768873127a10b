package KK;

import Ice.UserException;

import IceInternal.Functional_BoolCallback;
import IceInternal.Functional_GenericCallback1;
import IceInternal.Functional_TwowayCallbackArg1UE;

/**
 * Client-side proxy for the ::KK::UserManager interface. Every operation has a blocking form,
 * several begin_ forms and an end_ form. They all funnel into one private begin_ per operation, so
 * request building and reply decoding exist once per operation.
 */
public final class UserManagerPrxHelper extends Ice.ObjectPrxHelperBase implements UserManagerPrx
{
    @Override
    public Ice.AsyncResult
    begin_updateLicense(UpdateLicenseRequest reqMsg, java.util.Map<String, String> __ctx, Callback_UserManager_updateLicense __cb)
    {
        // Passing a context map sets the explicit flag to true even when the map is null.
        // Overloads without a map pass null and false, so prepare can tell a caller-supplied
        // context from the proxy's own default.
        return begin_updateLicense(reqMsg, __ctx, true, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_updateLicense(UpdateLicenseRequest reqMsg,
                                               Functional_GenericCallback1<UpdateLicenseResponse> __responseCb,
                                               Functional_GenericCallback1<UserException> __userExceptionCb,
                                               Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        // The functional-callback overloads wrap the lambdas into one TwowayCallbackArg1UE. The
        // sent callback is optional and passed as null here.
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

    /**
     * Adapts the separate response, user-exception, exception and sent lambdas into a single
     * callback object. Its __completed hook decodes the reply through the shared static completion
     * method.
     */
    private Ice.AsyncResult begin_updateLicense(UpdateLicenseRequest reqMsg,
                                                java.util.Map<String, String> __ctx,
                                                boolean __explicitCtx,
                                                boolean __synchronous,
                                                Functional_GenericCallback1<UpdateLicenseResponse> __responseCb,
                                                Functional_GenericCallback1<UserException> __userExceptionCb,
                                                Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                                Functional_BoolCallback __sentCb)
    {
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

    /**
     * Core of every updateLicense call, blocking or not. It builds, marshals and sends the request
     * and returns the pending result at once.
     */
    private Ice.AsyncResult begin_updateLicense(UpdateLicenseRequest reqMsg,
                                                java.util.Map<String, String> __ctx,
                                                boolean __explicitCtx,
                                                boolean __synchronous,
                                                IceInternal.CallbackBase __cb)
    {
        // The operation returns a response, so a proxy that is not twoway is rejected here. This
        // happens before any request state is created.
        __checkAsyncTwowayOnly("updateLicense");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("updateLicense", __cb);
        try
        {
            // prepare must run before startWriteParams, because it records the operation name,
            // mode, context and blocking flag in the outgoing message.
            __result.prepare("updateLicense", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // A null reqMsg fails here with a NullPointerException. The catch below handles only
            // Ice.Exception, so that error reaches the caller directly instead of the result.
            reqMsg.__write(__os);
            // endWriteParams closes the encapsulation, so the parameter size is fixed before
            // invoke sends the message.
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Ice failures during marshalling or sending are stored in the result rather than
            // thrown. The caller sees them from end_ or through the callback, the same as failures
            // after sending.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Blocks until the reply arrives, then fills respMsg.value. It may be called only once per
     * result, with a result that came from begin_updateLicense on this proxy.
     */
    @Override
    public void end_updateLicense(UpdateLicenseResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Rejects a result that came from another proxy or another operation. This guards against
        // mixing up end_ calls.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, "updateLicense");
        try
        {
            // __wait returns false when the reply carries a user exception instead of a normal
            // result.
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
                }
                catch(KKException __ex)
                {
                    // KKException is the only user exception declared for this operation, so it is
                    // rethrown unchanged.
                    throw __ex;
                }
                catch(Ice.UserException __ex)
                {
                    // Any other user exception is wrapped in UnknownUserException, so the method
                    // never throws a checked exception outside its signature.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            // A fresh response object is created on every call, so a value left in the holder from
            // an earlier call is always replaced.
            respMsg.value = new UpdateLicenseResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Runs on success and on every exception path, so the message buffers are handed
                // back for reuse either way.
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion step for asynchronous calls. It decodes through end_updateLicense and delivers
     * either the exception or the response to the callback. response is reached only when end_
     * returned normally.
     */
    public static void __updateLicense_completed(Ice.TwowayCallbackArg1UE<UpdateLicenseResponse> __cb, Ice.AsyncResult __result)
    {
        // The cast holds because the result was created by a UserManagerPrx proxy in
        // begin_updateLicense.
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        // A local holder is used because end_ reports the response through an out-parameter.
        UpdateLicenseResponseHolder respMsg = new UpdateLicenseResponseHolder();
        try
        {
            __proxy.end_updateLicense(respMsg, __result);
        }
        catch(Ice.UserException __ex)
        {
            __cb.exception(__ex);
            // The returns keep response from ever running after an exception has been delivered.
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
    public void updateUserInfo(UpdateUserInfoRequest reqMsg, UpdateUserInfoResponseHolder respMsg)
        throws KKException
    {
        updateUserInfo(reqMsg, respMsg, null, false);
    }

    @Override
    public void updateUserInfo(UpdateUserInfoRequest reqMsg, UpdateUserInfoResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        updateUserInfo(reqMsg, respMsg, __ctx, true);
    }

    /**
     * The blocking call is begin followed immediately by end, with the synchronous flag true and
     * no callback. The caller's thread waits inside end_updateUserInfo.
     */
    private void updateUserInfo(UpdateUserInfoRequest reqMsg, UpdateUserInfoResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // The twoway check runs before begin, so a oneway proxy fails without starting any
        // invocation.
        __checkTwowayOnly("updateUserInfo");
        end_updateUserInfo(respMsg, begin_updateUserInfo(reqMsg, __ctx, __explicitCtx, true, null));
    }

    @Override
    public Ice.AsyncResult begin_updateUserInfo(UpdateUserInfoRequest reqMsg)
    {
        // Without a callback, the caller must call end_updateUserInfo on the returned result to
        // get the response or the error.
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

    /**
     * Same sequence as for updateLicense: check twoway, prepare, marshal the request, invoke. Ice
     * exceptions are stored in the result.
     */
    private Ice.AsyncResult begin_updateUserInfo(UpdateUserInfoRequest reqMsg,
                                                java.util.Map<String, String> __ctx,
                                                boolean __explicitCtx,
                                                boolean __synchronous,
                                                IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("updateUserInfo");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("updateUserInfo", __cb);
        try
        {
            __result.prepare("updateUserInfo", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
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
     * Same decoding rules as end_updateLicense. KKException passes through, other user exceptions
     * are wrapped, and buffers are always released.
     */
    @Override
    public void end_updateUserInfo(UpdateUserInfoResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, "updateUserInfo");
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
            respMsg.value = new UpdateUserInfoResponse();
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
     * Delivers exactly one of exception or response for each completed updateUserInfo call.
     */
    public static void __updateUserInfo_completed(Ice.TwowayCallbackArg1UE<UpdateUserInfoResponse> __cb, Ice.AsyncResult __result)
    {
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        UpdateUserInfoResponseHolder respMsg = new UpdateUserInfoResponseHolder();
        try
        {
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
        __cb.response(respMsg.value);
    }


    @Override
    public void updateUserInfo6(UpdateUserInfoRequest6 reqMsg, UpdateUserInfoResponseHolder respMsg)
        throws KKException
    {
        updateUserInfo6(reqMsg, respMsg, null, false);
    }

    @Override
    public void updateUserInfo6(UpdateUserInfoRequest6 reqMsg, UpdateUserInfoResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        updateUserInfo6(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Blocking form of updateUserInfo6. It shares the response type and holder with updateUserInfo
     * but sends a different request type under its own operation name.
     */
    private void updateUserInfo6(UpdateUserInfoRequest6 reqMsg, UpdateUserInfoResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly("updateUserInfo6");
        end_updateUserInfo6(respMsg, begin_updateUserInfo6(reqMsg, __ctx, __explicitCtx, true, null));
    }

    @Override
    public Ice.AsyncResult begin_updateUserInfo6(UpdateUserInfoRequest6 reqMsg)
    {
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

    /**
     * The operation name string must match in getOutgoingAsync, prepare and the check in
     * end_updateUserInfo6. A mismatch makes check reject the result.
     */
    private Ice.AsyncResult begin_updateUserInfo6(UpdateUserInfoRequest6 reqMsg,
                                                java.util.Map<String, String> __ctx,
                                                boolean __explicitCtx,
                                                boolean __synchronous,
                                                IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("updateUserInfo6");
        IceInternal.OutgoingAsync __result = getOutgoingAsync("updateUserInfo6", __cb);
        try
        {
            __result.prepare("updateUserInfo6", Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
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
     * The reply decodes into UpdateUserInfoResponse, the same type updateUserInfo returns.
     */
    @Override
    public void end_updateUserInfo6(UpdateUserInfoResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, "updateUserInfo6");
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
            respMsg.value = new UpdateUserInfoResponse();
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
     * Casts the result's proxy and calls end_updateUserInfo6, so it is valid only for results of
     * begin_updateUserInfo6.
     */
    public static void __updateUserInfo6_completed(Ice.TwowayCallbackArg1UE<UpdateUserInfoResponse> __cb, Ice.AsyncResult __result)
    {
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        UpdateUserInfoResponseHolder respMsg = new UpdateUserInfoResponseHolder();
        try
        {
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
        __cb.response(respMsg.value);
    }


    /**
     * Asks the remote object whether it implements ::KK::UserManager. It returns null if it does
     * not, and it costs a round trip.
     */
    public static UserManagerPrx checkedCast(Ice.ObjectPrx __obj)
    {
        return checkedCastImpl(__obj, ice_staticId(), UserManagerPrx.class, UserManagerPrxHelper.class);
    }

    /**
     * The context map is sent with the type-check request.
     */
    public static UserManagerPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        return checkedCastImpl(__obj, __ctx, ice_staticId(), UserManagerPrx.class, UserManagerPrxHelper.class);
    }

    /**
     * Checks the named facet of the object instead of the default one.
     */
    public static UserManagerPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        return checkedCastImpl(__obj, __facet, ice_staticId(), UserManagerPrx.class, UserManagerPrxHelper.class);
    }

    public static UserManagerPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        return checkedCastImpl(__obj, __facet, __ctx, ice_staticId(), UserManagerPrx.class, UserManagerPrxHelper.class);
    }

    /**
     * Makes no remote call and does no type check. A wrong type shows up only when an operation is
     * invoked.
     */
    public static UserManagerPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        return uncheckedCastImpl(__obj, UserManagerPrx.class, UserManagerPrxHelper.class);
    }

    public static UserManagerPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        return uncheckedCastImpl(__obj, __facet, UserManagerPrx.class, UserManagerPrxHelper.class);
    }

    public static String ice_staticId()
    {
        // Index 1 must stay this interface's own id. Index 0 is the base ::Ice::Object id.
        return __ids[1];
    }

    public static void __write(IceInternal.BasicStream __os, UserManagerPrx v)
    {
        // A null proxy is written as a null proxy on the wire.
        __os.writeProxy(v);
    }

    public static UserManagerPrx __read(IceInternal.BasicStream __is)
    {
        // A null proxy read from the stream yields null rather than an empty helper.
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            UserManagerPrxHelper result = new UserManagerPrxHelper();
            // The new helper takes over the decoded proxy's reference, so it addresses the same
            // object.
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    /**
     * ice_staticId reads this array by position, so reordering it changes the id used in
     * checkedCast.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::KK::UserManager"
    };

}
