package KK;

import Ice.AsyncResult;
import Ice.Callback;
import Ice.ObjectPrxHelperBase;
import Ice.OperationMode;
import Ice.TwowayCallbackArg1UE;
import Ice.UserException;

import IceInternal.BasicStream;
import IceInternal.CallbackBase;
import IceInternal.Functional_BoolCallback;
import IceInternal.Functional_GenericCallback1;
import IceInternal.Functional_TwowayCallbackArg1UE;
import IceInternal.OutgoingAsync;

/**
 * Client-side proxy for the UserManager interface. Every operation follows one pattern: overloads
 * collapse into a shared begin_ body, end_ waits for and decodes the reply, and a static helper
 * adapts completion to typed callbacks.
 */
public final class UserManagerPrxHelper extends ObjectPrxHelperBase implements UserManagerPrx
{
    /**
     * Shared body for every asynchronous overload of getUserBindDevices and for the blocking form.
     * A null callback means the caller collects the outcome with end_getUserBindDevices.
     */
    private AsyncResult begin_getUserBindDevices(GetUserBindDevicesRequest reqMsg, java.util.Map<String, String> __ctx,
                                                 boolean __explicitCtx, boolean __synchronous, CallbackBase __cb)
    {
        // Runs before any message is built, so a oneway or datagram proxy fails at once instead of
        // sending a request whose reply could never arrive.
        __checkAsyncTwowayOnly("getUserBindDevices");
        OutgoingAsync __result = getOutgoingAsync("getUserBindDevices", __cb);
        try
        {
            // The explicit-context flag tells prepare whether the map came from the caller. The
            // overloads without a map pass null with false.
            __result.prepare("getUserBindDevices", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            // Parameters must be written between startWriteParams and endWriteParams, and invoke
            // must come last so the request is complete when it is sent.
            BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Failures while preparing, marshalling or sending are not thrown from begin_. They
            // are stored in the result, so the caller sees them from end_getUserBindDevices or
            // through the callback.
            __result.abort(__ex);
        }
        return __result;
    }

    @Override
    public void end_getUserBindDevices(GetUserBindDevicesResponseHolder respMsg, AsyncResult __iresult)
        throws KKException
    {
        // Rejects an AsyncResult that came from another proxy or another operation before any
        // waiting or decoding happens.
        OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "getUserBindDevices");
        try
        {
            // A false result from __wait() means the reply carries a user exception instead of
            // return values, so nothing may be read from the stream on this path.
            if(!__result.__wait())
            {
                try
                {
                    // The KKException clause must stay above the general UserException clause:
                    // KKException is the only user exception this operation declares and it
                    // reaches the caller unchanged. Any other user exception is wrapped below.
                    __result.throwUserException();
                }
                catch(KKException __ex)
                {
                    throw __ex;
                }
                catch(UserException __ex)
                {
                    // The wrapper is a local exception, so callers that only handle KKException
                    // still get a failure that the signature allows. The original type name and
                    // cause are kept for diagnosis.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            // Reads must stay between startReadParams and endReadParams, in the same order the
            // response type writes its fields.
            BasicStream __is = __result.startReadParams();
            // A new response object is created for every call. Whatever the holder held before is
            // replaced, never merged.
            respMsg.value = new GetUserBindDevicesResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            // This runs whether decoding succeeds or throws, so the message buffers go back for
            // reuse even after a KKException or a malformed reply.
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

    public static void __getUserBindDevices_completed(TwowayCallbackArg1UE<GetUserBindDevicesResponse> __cb,
                                                      AsyncResult __result)
    {
        // The cast holds because the result was created by a UserManagerPrx proxy through
        // begin_getUserBindDevices.
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        GetUserBindDevicesResponseHolder respMsg = new GetUserBindDevicesResponseHolder();
        // Each failure is passed to the callback and the method returns, so response is never
        // called after an exception. Exceptions that are not Ice exceptions still propagate.
        try
        {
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
        // Reached only when end_getUserBindDevices returned normally, so respMsg.value has been
        // decoded.
        __cb.response(respMsg.value);
    }

    @Override
    public void getUserBindDevices2(GetUserBindDevices2Request reqMsg, GetUserBindDevices2ResponseHolder respMsg)
        throws KKException
    {
        // Without a caller map the flag is false, so the proxy's own context applies.
        getUserBindDevices2(reqMsg, respMsg, null, false);
    }

    @Override
    public void getUserBindDevices2(GetUserBindDevices2Request reqMsg, GetUserBindDevices2ResponseHolder respMsg,
                                    java.util.Map<String, String> __ctx)
        throws KKException
    {
        // Marks the map as caller-supplied, even when it is null.
        getUserBindDevices2(reqMsg, respMsg, __ctx, true);
    }

    private void getUserBindDevices2(GetUserBindDevices2Request reqMsg, GetUserBindDevices2ResponseHolder respMsg,
                                     java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Blocking calls also need a twoway proxy because they wait for a reply.
        __checkTwowayOnly("getUserBindDevices2");
        // Passing true for the synchronous flag and no callback, then calling end_ at once, makes
        // the caller's thread block until the reply or an exception arrives. KKException from end_
        // reaches the caller directly.
        end_getUserBindDevices2(respMsg, begin_getUserBindDevices2(reqMsg, __ctx, __explicitCtx, true, null));
    }

    @Override
    public AsyncResult begin_getUserBindDevices2(GetUserBindDevices2Request reqMsg)
    {
        // Asynchronous overloads differ only in the context flag and callback. None of them sets
        // the synchronous flag.
        return begin_getUserBindDevices2(reqMsg, null, false, false, null);
    }

    @Override
    public AsyncResult begin_getUserBindDevices2(GetUserBindDevices2Request reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_getUserBindDevices2(reqMsg, __ctx, true, false, null);
    }

    @Override
    public AsyncResult begin_getUserBindDevices2(GetUserBindDevices2Request reqMsg, Callback __cb)
    {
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
        // A null sent callback means the caller is not told when the request leaves the local
        // side.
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
        // Wraps the three functional callbacks in one callback object so the shared begin_ body
        // can handle it like any other CallbackBase.
        return begin_getUserBindDevices2(reqMsg, __ctx, __explicitCtx, __synchronous,
                                         new Functional_TwowayCallbackArg1UE<GetUserBindDevices2Response>(__responseCb,
                                                                                                          __userExceptionCb,
                                                                                                          __exceptionCb,
                                                                                                          __sentCb)
                                         {
                                             @Override
                                             public final void __completed(AsyncResult __result)
                                             {
                                                 // Completion goes through the static helper so
                                                 // decoding and exception routing match the other
                                                 // callback styles.
                                                 UserManagerPrxHelper.__getUserBindDevices2_completed(this, __result);
                                             }
                                         });
    }

    private AsyncResult begin_getUserBindDevices2(GetUserBindDevices2Request reqMsg,
                                                  java.util.Map<String, String> __ctx, boolean __explicitCtx,
                                                  boolean __synchronous, CallbackBase __cb)
    {
        // Same check as the blocking path, applied again because begin_ can be called directly.
        __checkAsyncTwowayOnly("getUserBindDevices2");
        OutgoingAsync __result = getOutgoingAsync("getUserBindDevices2", __cb);
        try
        {
            __result.prepare("getUserBindDevices2", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // As with getUserBindDevices, local failures travel inside the returned result instead
            // of being thrown here.
            __result.abort(__ex);
        }
        return __result;
    }

    @Override
    public void end_getUserBindDevices2(GetUserBindDevices2ResponseHolder respMsg, AsyncResult __iresult)
        throws KKException
    {
        OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "getUserBindDevices2");
        try
        {
            // False means a user exception was received, so the reply body holds no
            // GetUserBindDevices2Response.
            if(!__result.__wait())
            {
                try
                {
                    // Keep KKException first so it is rethrown as declared. All other user
                    // exceptions become UnknownUserException.
                    __result.throwUserException();
                }
                catch(KKException __ex)
                {
                    throw __ex;
                }
                catch(UserException __ex)
                {
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            BasicStream __is = __result.startReadParams();
            // Each call replaces the holder's value with a freshly decoded object.
            respMsg.value = new GetUserBindDevices2Response();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            // Buffers are returned for reuse on both the success path and the exception path.
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

    public static void __getUserBindDevices2_completed(TwowayCallbackArg1UE<GetUserBindDevices2Response> __cb,
                                                       AsyncResult __result)
    {
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        GetUserBindDevices2ResponseHolder respMsg = new GetUserBindDevices2ResponseHolder();
        try
        {
            // end_ decodes into respMsg. Any exception is sent to the callback and response is
            // skipped.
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
        // Only reached after a normal return, so the value is fully decoded.
        __cb.response(respMsg.value);
    }

    @Override
    public void getUserConfig(GetUserConfigRequest reqMsg, GetUserConfigResponseHolder respMsg)
        throws KKException
    {
        getUserConfig(reqMsg, respMsg, null, false);
    }

    @Override
    public void getUserConfig(GetUserConfigRequest reqMsg, GetUserConfigResponseHolder respMsg,
                              java.util.Map<String, String> __ctx)
        throws KKException
    {
        getUserConfig(reqMsg, respMsg, __ctx, true);
    }

    private void getUserConfig(GetUserConfigRequest reqMsg, GetUserConfigResponseHolder respMsg,
                               java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly("getUserConfig");
        // Blocks on the reply. KKException from end_getUserConfig reaches the caller unchanged.
        end_getUserConfig(respMsg, begin_getUserConfig(reqMsg, __ctx, __explicitCtx, true, null));
    }

    @Override
    public AsyncResult begin_getUserConfig(GetUserConfigRequest reqMsg)
    {
        return begin_getUserConfig(reqMsg, null, false, false, null);
    }

    @Override
    public AsyncResult begin_getUserConfig(GetUserConfigRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_getUserConfig(reqMsg, __ctx, true, false, null);
    }

    @Override
    public AsyncResult begin_getUserConfig(GetUserConfigRequest reqMsg, Callback __cb)
    {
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
        return begin_getUserConfig(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public AsyncResult begin_getUserConfig(GetUserConfigRequest reqMsg,
                                           Functional_GenericCallback1<GetUserConfigResponse> __responseCb,
                                           Functional_GenericCallback1<UserException> __userExceptionCb,
                                           Functional_GenericCallback1<Ice.Exception> __exceptionCb,
                                           Functional_BoolCallback __sentCb)
    {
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
        return begin_getUserConfig(reqMsg, __ctx, __explicitCtx, __synchronous,
                                   new Functional_TwowayCallbackArg1UE<GetUserConfigResponse>(__responseCb,
                                                                                              __userExceptionCb,
                                                                                              __exceptionCb, __sentCb)
                                   {
                                       @Override
                                       public final void __completed(AsyncResult __result)
                                       {
                                           // Routes completion through the static helper so every
                                           // callback style shares one decoding path.
                                           UserManagerPrxHelper.__getUserConfig_completed(this, __result);
                                       }
                                   });
    }

    private AsyncResult begin_getUserConfig(GetUserConfigRequest reqMsg, java.util.Map<String, String> __ctx,
                                            boolean __explicitCtx, boolean __synchronous, CallbackBase __cb)
    {
        __checkAsyncTwowayOnly("getUserConfig");
        OutgoingAsync __result = getOutgoingAsync("getUserConfig", __cb);
        try
        {
            __result.prepare("getUserConfig", OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            reqMsg.__write(__os);
            __result.endWriteParams();
            // Sending is the last step, after all parameters are written.
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Errors are stored in the result and surface from end_getUserConfig or the callback.
            __result.abort(__ex);
        }
        return __result;
    }

    @Override
    public void end_getUserConfig(GetUserConfigResponseHolder respMsg, AsyncResult __iresult)
        throws KKException
    {
        OutgoingAsync __result = OutgoingAsync.check(__iresult, this, "getUserConfig");
        try
        {
            // False means the reply carries a user exception and no return values.
            if(!__result.__wait())
            {
                try
                {
                    // KKException must be caught before the general UserException clause. Other
                    // user exceptions are wrapped as UnknownUserException.
                    __result.throwUserException();
                }
                catch(KKException __ex)
                {
                    throw __ex;
                }
                catch(UserException __ex)
                {
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            BasicStream __is = __result.startReadParams();
            respMsg.value = new GetUserConfigResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            if(__result != null)
            {
                // Runs even when decoding throws, so the buffers are always released for reuse.
                __result.cacheMessageBuffers();
            }
        }
    }

    public static void __getUserConfig_completed(TwowayCallbackArg1UE<GetUserConfigResponse> __cb,
                                                 AsyncResult __result)
    {
        UserManagerPrx __proxy = (UserManagerPrx)__result.getProxy();
        GetUserConfigResponseHolder respMsg = new GetUserConfigResponseHolder();
        try
        {
            __proxy.end_getUserConfig(respMsg, __result);
        }
        catch(Ice.UserException __ex)
        {
            // After an exception the callback gets exception only. response below is never
            // reached.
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
    public void getUserState(GetUserStateRequest reqMsg, GetUserStateResponseHolder respMsg)
        throws KKException
    {
        getUserState(reqMsg, respMsg, null, false);
    }

    @Override
    public void getUserState(GetUserStateRequest reqMsg, GetUserStateResponseHolder respMsg,
                             java.util.Map<String, String> __ctx)
        throws KKException
    {
        getUserState(reqMsg, respMsg, __ctx, true);
    }

    private void getUserState(GetUserStateRequest reqMsg, GetUserStateResponseHolder respMsg,
                              java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly("getUserState");
        // Blocks on the reply. Asynchronous overloads call the same begin_ with the synchronous
        // flag false.
        end_getUserState(respMsg, begin_getUserState(reqMsg, __ctx, __explicitCtx, true, null));
    }

    @Override
    public AsyncResult begin_getUserState(GetUserStateRequest reqMsg)
    {
        return begin_getUserState(reqMsg, null, false, false, null);
    }

    @Override
    public AsyncResult begin_getUserState(GetUserStateRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_getUserState(reqMsg, __ctx, true, false, null);
    }

    @Override
    public AsyncResult begin_getUserState(GetUserStateRequest reqMsg, Callback __cb)
    {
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
        return begin_getUserState(reqMsg, __ctx, __explicitCtx, __synchronous,
                                  new Functional_TwowayCallbackArg1UE<GetUserStateResponse>(__responseCb,
                                                                                            __userExceptionCb,
                                                                                            __exceptionCb, __sentCb)
                                  {
                                      @Override
                                      public final void __completed(AsyncResult __result)
                                      {
                                          // Completion decoding and exception routing happen in
                                          // the static helper so every callback style behaves the
                                          // same.
                                          UserManagerPrxHelper.__getUserState_completed(this, __result);
                                      }
                                  });
    }

}
