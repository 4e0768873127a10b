/*
 * Turns calls on the remote DeviceManager interface into Ice requests, and turns their replies
 * back into response objects, for fifteen operations that all share one shape. For each operation,
 * the blocking methods and every begin_ overload funnel into one private begin_. That method
 * checks that the proxy is twoway, writes the request struct into an OutgoingAsync and invokes it.
 * The matching end_ waits on that result, turns a failed reply into KKException or
 * Ice.UnknownUserException, and reads the reply into a holder. The lambda-style overloads wrap
 * their callbacks in an object whose completion hook calls the static _completed method, which
 * calls end_ again through the proxy and routes the outcome to the lambdas. The static casts, type
 * ids and proxy read/write methods at the end let other code obtain, check or marshal proxies of
 * this type.
 */
package KK;

import IceInternal.Functional_TwowayCallbackArg1UE;

/**
 * Holds no instance fields of its own, only static constants. All per-call state lives in the
 * OutgoingAsync each begin_ creates, and the remote reference is inherited from
 * Ice.ObjectPrxHelperBase, which also provides the twoway checks, getOutgoingAsync and the cast
 * implementations used below.
 */
public final class DeviceManagerPrxHelper extends Ice.ObjectPrxHelperBase implements DeviceManagerPrx
{
    /**
     * Operation name used for the twoway checks, the request header and OutgoingAsync.check.
     * begin_ and end_ must pass this same string, or end_ rejects the AsyncResult that begin_
     * produced.
     */
    private static final String __applyActiveCode_name = "applyActiveCode";

    /**
     * Blocking call with no context. The null map and explicitCtx false leave the proxy's own
     * context in force. On return, respMsg.value holds a newly read ApplyActiveCodeResponse.
     */
    @Override
    public void applyActiveCode(ApplyActiveCodeRequest reqMsg, ApplyActiveCodeResponseHolder respMsg)
        throws KKException
    {
        applyActiveCode(reqMsg, respMsg, null, false);
    }

    /**
     * Blocking call with a caller-supplied context. explicitCtx true tells prepare to send this
     * map instead of the proxy's context, for this one request only.
     */
    @Override
    public void applyActiveCode(ApplyActiveCodeRequest reqMsg, ApplyActiveCodeResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        applyActiveCode(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Shared body of both blocking overloads. The twoway check comes first, so a oneway, datagram
     * or batch proxy fails before any request object is made. begin_ then runs with synchronous
     * true and no callback, and its result goes straight into end_. end_ blocks until the reply
     * arrives and throws KKException or any local failure from here.
     */
    private void applyActiveCode(ApplyActiveCodeRequest reqMsg, ApplyActiveCodeResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__applyActiveCode_name);
        // Nesting begin_ inside end_ keeps the AsyncResult private to this call. Nothing else can
        // wait on it or call end_ for it a second time.
        end_applyActiveCode(respMsg, begin_applyActiveCode(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Non-blocking start with neither context nor callback. The caller must keep the returned
     * AsyncResult and pass it to end_applyActiveCode later, which is the only way to read the
     * response or learn that the call failed.
     */
    @Override
    public Ice.AsyncResult begin_applyActiveCode(ApplyActiveCodeRequest reqMsg)
    {
        return begin_applyActiveCode(reqMsg, null, false, false, null);
    }

    /**
     * Same as the plain begin_ but with an explicit context. The forwarded flags are (ctx, true,
     * false, null): explicit context, not synchronous, no callback.
     */
    @Override
    public Ice.AsyncResult begin_applyActiveCode(ApplyActiveCodeRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_applyActiveCode(reqMsg, __ctx, true, false, null);
    }

    /**
     * Generic-callback form. The Ice.Callback is passed down as the CallbackBase, and its
     * completion hook receives the AsyncResult, from which it can call end_applyActiveCode itself.
     */
    @Override
    public Ice.AsyncResult begin_applyActiveCode(ApplyActiveCodeRequest reqMsg, Ice.Callback __cb)
    {
        return begin_applyActiveCode(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_applyActiveCode(ApplyActiveCodeRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_applyActiveCode(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed-callback form. The Callback_DeviceManager_applyActiveCode object is handed through
     * unchanged as the CallbackBase, so its own completion handling runs when the reply is in.
     */
    @Override
    public Ice.AsyncResult begin_applyActiveCode(ApplyActiveCodeRequest reqMsg, Callback_DeviceManager_applyActiveCode __cb)
    {
        return begin_applyActiveCode(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_applyActiveCode(ApplyActiveCodeRequest reqMsg, java.util.Map<String, String> __ctx, Callback_DeviceManager_applyActiveCode __cb)
    {
        return begin_applyActiveCode(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Lambda form without a sent callback. It forwards null for __sentCb, so nothing is notified
     * when the request leaves the client, only when it completes.
     */
    @Override
    public Ice.AsyncResult begin_applyActiveCode(ApplyActiveCodeRequest reqMsg, IceInternal.Functional_GenericCallback1<ApplyActiveCodeResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_applyActiveCode(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    /**
     * Lambda form that also takes a sent callback, which is passed down to the wrapper together
     * with the other three.
     */
    @Override
    public Ice.AsyncResult begin_applyActiveCode(ApplyActiveCodeRequest reqMsg, IceInternal.Functional_GenericCallback1<ApplyActiveCodeResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_applyActiveCode(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Lambda form with an explicit context. For the call (req, ctx, r, u, e), the forwarded flags
     * become ctx with explicitCtx true, synchronous false and a null sent callback.
     */
    @Override
    public Ice.AsyncResult begin_applyActiveCode(ApplyActiveCodeRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<ApplyActiveCodeResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_applyActiveCode(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_applyActiveCode(ApplyActiveCodeRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<ApplyActiveCodeResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_applyActiveCode(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Adapts up to four lambdas to the CallbackBase the core begin_ expects. The anonymous
     * Functional_TwowayCallbackArg1UE stores the lambdas, and its __completed passes itself to
     * __applyActiveCode_completed. The lambdas never see the AsyncResult; that static method calls
     * end_ for them and picks which lambda to call.
     */
    private Ice.AsyncResult begin_applyActiveCode(ApplyActiveCodeRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<ApplyActiveCodeResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_applyActiveCode(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<ApplyActiveCodeResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    // The explicit class qualifier reaches the static method from inside the
                    // anonymous subclass. The wrapper passes itself as the callback target, so the
                    // response or exception reaches the lambdas it holds.
                    DeviceManagerPrxHelper.__applyActiveCode_completed(this, __result);
                }
            });
    }

    /**
     * Core request path shared by every overload of this operation. The steps must run in this
     * order: check the proxy, obtain an OutgoingAsync bound to this proxy and callback, prepare
     * the header, write the parameters inside an encapsulation, close it, then invoke. Writing
     * before prepare or invoking before endWriteParams would send a malformed message.
     */
    private Ice.AsyncResult begin_applyActiveCode(ApplyActiveCodeRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // The asynchronous twoway check rejects a proxy that cannot carry a reply. Without a reply
        // there would be no ApplyActiveCodeResponse for end_ to read.
        __checkAsyncTwowayOnly(__applyActiveCode_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__applyActiveCode_name, __cb);
        try
        {
            // OperationMode.Normal means the operation is not declared idempotent. __synchronous
            // records whether the caller is about to block in end_ straight away.
            __result.prepare(__applyActiveCode_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // reqMsg must be non-null, because __write is called on it. A NullPointerException
            // here is not an Ice.Exception, so it escapes begin_ instead of being stored in the
            // result.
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
     * Finishes an applyActiveCode call and fills respMsg. It must get an AsyncResult made by
     * begin_applyActiveCode on this same proxy.
     */
    @Override
    public void end_applyActiveCode(ApplyActiveCodeResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        // check casts the AsyncResult back to OutgoingAsync and rejects one that belongs to a
        // different proxy or operation name. This prevents reading another call's reply as an
        // ApplyActiveCodeResponse.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __applyActiveCode_name);
        try
        {
            // __wait blocks until the call is done. It returns false only when the server answered
            // with a user exception; local failures such as timeouts or lost connections are
            // thrown from __wait itself.
            if(!__result.__wait())
            {
                try
                {
                    // Rethrows the user exception carried in the reply, so the catches below can
                    // sort it by type.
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
            // Reached only on a successful reply. A new response object replaces whatever the
            // holder held, and endReadParams closes the encapsulation that startReadParams opened.
            // If __read throws partway, respMsg.value is left pointing at a partly filled object.
            IceInternal.BasicStream __is = __result.startReadParams();
            respMsg.value = new ApplyActiveCodeResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            // Runs whether reading succeeded or threw. It hands the message buffers back so later
            // calls on this proxy can reuse them.
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Bridges a finished asynchronous call to a two-way callback. It calls end_ through the proxy
     * stored in the result, then sends either the response or the exception to __cb, and exactly
     * one of the two is called.
     */
    public static void __applyActiveCode_completed(Ice.TwowayCallbackArg1UE<ApplyActiveCodeResponse> __cb, Ice.AsyncResult __result)
    {
        // The result's proxy is the one begin_ ran on, which is a DeviceManagerPrx, so this cast
        // holds for results made by this class.
        DeviceManagerPrx __proxy = (DeviceManagerPrx)__result.getProxy();
        // A fresh holder for each completion, so concurrent completions never share a response
        // slot.
        ApplyActiveCodeResponseHolder respMsg = new ApplyActiveCodeResponseHolder();
        try
        {
            __proxy.end_applyActiveCode(respMsg, __result);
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
        // Reached only when end_ returned normally. __cb receives the ApplyActiveCodeResponse that
        // end_ read into the holder.
        __cb.response(respMsg.value);
    }

    /**
     * Wire name for bindDevice2User. It is shared by the twoway checks, prepare and the check in
     * end_bindDevice2User, so all three must agree.
     */
    private static final String __bindDevice2User_name = "bindDevice2User";

    /**
     * Blocking bindDevice2User with the proxy's default context (null map, explicitCtx false). The
     * reply is read into respMsg.value as a BindDevice2UserResponse.
     */
    @Override
    public void bindDevice2User(BindDevice2UserRequest reqMsg, BindDevice2UserResponseHolder respMsg)
        throws KKException
    {
        bindDevice2User(reqMsg, respMsg, null, false);
    }

    /**
     * Blocking bindDevice2User whose context map replaces the proxy's context for this request
     * alone.
     */
    @Override
    public void bindDevice2User(BindDevice2UserRequest reqMsg, BindDevice2UserResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        bindDevice2User(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Blocking path: the twoway test, then begin_ with synchronous true and no callback, then end_
     * on the same result. The calling thread stays here until the reply or a failure arrives.
     */
    private void bindDevice2User(BindDevice2UserRequest reqMsg, BindDevice2UserResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__bindDevice2User_name);
        end_bindDevice2User(respMsg, begin_bindDevice2User(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Starts bindDevice2User without waiting and without a callback. The returned AsyncResult must
     * later go to end_bindDevice2User to obtain the response.
     */
    @Override
    public Ice.AsyncResult begin_bindDevice2User(BindDevice2UserRequest reqMsg)
    {
        return begin_bindDevice2User(reqMsg, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_bindDevice2User(BindDevice2UserRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_bindDevice2User(reqMsg, __ctx, true, false, null);
    }

    /**
     * Generic Ice.Callback form. The callback's completed hook gets the AsyncResult and is where
     * end_bindDevice2User would be called.
     */
    @Override
    public Ice.AsyncResult begin_bindDevice2User(BindDevice2UserRequest reqMsg, Ice.Callback __cb)
    {
        return begin_bindDevice2User(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_bindDevice2User(BindDevice2UserRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_bindDevice2User(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed-callback form, passed through as the CallbackBase without wrapping.
     */
    @Override
    public Ice.AsyncResult begin_bindDevice2User(BindDevice2UserRequest reqMsg, Callback_DeviceManager_bindDevice2User __cb)
    {
        return begin_bindDevice2User(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_bindDevice2User(BindDevice2UserRequest reqMsg, java.util.Map<String, String> __ctx, Callback_DeviceManager_bindDevice2User __cb)
    {
        return begin_bindDevice2User(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Lambda form: response, user-exception and general-exception handlers, with null for the sent
     * notification.
     */
    @Override
    public Ice.AsyncResult begin_bindDevice2User(BindDevice2UserRequest reqMsg, IceInternal.Functional_GenericCallback1<BindDevice2UserResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_bindDevice2User(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_bindDevice2User(BindDevice2UserRequest reqMsg, IceInternal.Functional_GenericCallback1<BindDevice2UserResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_bindDevice2User(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Lambda form with an explicit context and no sent handler. It forwards (ctx, true, false,
     * ..., null).
     */
    @Override
    public Ice.AsyncResult begin_bindDevice2User(BindDevice2UserRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<BindDevice2UserResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_bindDevice2User(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_bindDevice2User(BindDevice2UserRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<BindDevice2UserResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_bindDevice2User(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Packs the bindDevice2User lambdas into a Functional_TwowayCallbackArg1UE. Its __completed
     * routes the finished call through __bindDevice2User_completed, which performs the end_ call
     * the lambdas cannot make.
     */
    private Ice.AsyncResult begin_bindDevice2User(BindDevice2UserRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<BindDevice2UserResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_bindDevice2User(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<BindDevice2UserResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    DeviceManagerPrxHelper.__bindDevice2User_completed(this, __result);
                }
            });
    }

    /**
     * Core of every bindDevice2User start: check twoway, create the OutgoingAsync, write the
     * header and the BindDevice2UserRequest fields between startWriteParams and endWriteParams,
     * then invoke. An Ice failure in any step is stored in the result instead of being thrown.
     */
    private Ice.AsyncResult begin_bindDevice2User(BindDevice2UserRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__bindDevice2User_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__bindDevice2User_name, __cb);
        try
        {
            __result.prepare(__bindDevice2User_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // The request struct writes its own fields into the stream. A null reqMsg fails here
            // with a NullPointerException that the Ice.Exception catch does not cover.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // abort marks the result as failed with this exception. end_bindDevice2User will
            // rethrow it, and a callback will receive it.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Waits for a bindDevice2User reply and fills the holder, or throws KKException,
     * UnknownUserException or the local failure.
     */
    @Override
    public void end_bindDevice2User(BindDevice2UserResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Rejects an AsyncResult that was not produced by begin_bindDevice2User on this proxy, so
        // replies of other operations are never read as BindDevice2UserResponse.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __bindDevice2User_name);
        try
        {
            // A false return from __wait means a user exception came back. Successful replies skip
            // this block entirely.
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
                    // Undeclared user exceptions are reported as UnknownUserException, named by
                    // ice_name, with the original kept as the cause.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            // Opens the reply encapsulation, reads a new BindDevice2UserResponse into the holder
            // and closes it. The order must match the server's write order.
            IceInternal.BasicStream __is = __result.startReadParams();
            respMsg.value = new BindDevice2UserResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            // The finally block returns buffers to the proxy on both the normal and the throwing
            // paths.
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion bridge for the lambda form of bindDevice2User. It calls end_ through the result's
     * proxy and delivers exactly one outcome to __cb.
     */
    public static void __bindDevice2User_completed(Ice.TwowayCallbackArg1UE<BindDevice2UserResponse> __cb, Ice.AsyncResult __result)
    {
        DeviceManagerPrx __proxy = (DeviceManagerPrx)__result.getProxy();
        BindDevice2UserResponseHolder respMsg = new BindDevice2UserResponseHolder();
        try
        {
            // Calls end_ through the interface, so all the reply checks and exception mapping of
            // end_bindDevice2User apply here too.
            __proxy.end_bindDevice2User(respMsg, __result);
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
        // Only a normal return from end_ gets here. The holder's value is the response passed on.
        __cb.response(respMsg.value);
    }

    /**
     * Wire name of controlDevice, used both to build the request and to check the AsyncResult in
     * end_controlDevice.
     */
    private static final String __controlDevice_name = "controlDevice";

    /**
     * Blocking controlDevice without a context of its own. The proxy's context is sent, and the
     * reply lands in respMsg.value.
     */
    @Override
    public void controlDevice(ControlDeviceRequest reqMsg, ControlDeviceResponseHolder respMsg)
        throws KKException
    {
        controlDevice(reqMsg, respMsg, null, false);
    }

    /**
     * Blocking controlDevice with an explicit context that replaces the proxy's context for this
     * single call.
     */
    @Override
    public void controlDevice(ControlDeviceRequest reqMsg, ControlDeviceResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        controlDevice(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Runs begin_ with synchronous true and feeds the result directly to end_. No callback is
     * made, and the caller blocks until the ControlDeviceResponse or an exception arrives.
     */
    private void controlDevice(ControlDeviceRequest reqMsg, ControlDeviceResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        // Fails fast on a proxy that is not twoway, since a reply is needed to fill respMsg.
        __checkTwowayOnly(__controlDevice_name);
        end_controlDevice(respMsg, begin_controlDevice(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Non-blocking controlDevice. Keep the AsyncResult, because end_controlDevice is the only way
     * to collect the response or the failure.
     */
    @Override
    public Ice.AsyncResult begin_controlDevice(ControlDeviceRequest reqMsg)
    {
        return begin_controlDevice(reqMsg, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_controlDevice(ControlDeviceRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_controlDevice(reqMsg, __ctx, true, false, null);
    }

    /**
     * Ice.Callback form of controlDevice. The completed hook receives the AsyncResult, and
     * end_controlDevice must be called from it to read the reply.
     */
    @Override
    public Ice.AsyncResult begin_controlDevice(ControlDeviceRequest reqMsg, Ice.Callback __cb)
    {
        return begin_controlDevice(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_controlDevice(ControlDeviceRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_controlDevice(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed callback form. Callback_DeviceManager_controlDevice is used as the CallbackBase as-is.
     */
    @Override
    public Ice.AsyncResult begin_controlDevice(ControlDeviceRequest reqMsg, Callback_DeviceManager_controlDevice __cb)
    {
        return begin_controlDevice(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_controlDevice(ControlDeviceRequest reqMsg, java.util.Map<String, String> __ctx, Callback_DeviceManager_controlDevice __cb)
    {
        return begin_controlDevice(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Lambda form with three handlers. The sent handler is forwarded as null.
     */
    @Override
    public Ice.AsyncResult begin_controlDevice(ControlDeviceRequest reqMsg, IceInternal.Functional_GenericCallback1<ControlDeviceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_controlDevice(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    /**
     * Lambda form that also reports when the request has been sent, through __sentCb.
     */
    @Override
    public Ice.AsyncResult begin_controlDevice(ControlDeviceRequest reqMsg, IceInternal.Functional_GenericCallback1<ControlDeviceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_controlDevice(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_controlDevice(ControlDeviceRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<ControlDeviceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_controlDevice(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_controlDevice(ControlDeviceRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<ControlDeviceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_controlDevice(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Wraps the controlDevice lambdas. When the call finishes, __completed hands the wrapper and
     * the result to __controlDevice_completed, which decides which lambda runs.
     */
    private Ice.AsyncResult begin_controlDevice(ControlDeviceRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<ControlDeviceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_controlDevice(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<ControlDeviceResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    DeviceManagerPrxHelper.__controlDevice_completed(this, __result);
                }
            });
    }

    /**
     * Core start for controlDevice: validate the proxy, get the OutgoingAsync, prepare with Normal
     * mode, marshal the ControlDeviceRequest inside an encapsulation and invoke. The result is
     * returned even if one of these steps failed.
     */
    private Ice.AsyncResult begin_controlDevice(ControlDeviceRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__controlDevice_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__controlDevice_name, __cb);
        try
        {
            // The context flags chosen by the public overloads take effect here. For example,
            // begin_controlDevice(req) arrives with ctx null, explicitCtx false and synchronous
            // false.
            __result.prepare(__controlDevice_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            reqMsg.__write(__os);
            __result.endWriteParams();
            // invoke sends the request. Whether it completes immediately or later, the reply is
            // collected through the same result object.
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Storing the exception keeps begin_ from throwing Ice exceptions, so asynchronous
            // callers see every Ice failure in one place.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Collects the controlDevice reply into respMsg. It throws KKException for a declared user
     * exception, UnknownUserException for an undeclared one, and local exceptions as they are.
     */
    @Override
    public void end_controlDevice(ControlDeviceResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Ties the AsyncResult to this proxy and this operation name before anything is read.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __controlDevice_name);
        try
        {
            // Blocks until completion. False selects the user-exception path below.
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
                    // Wraps a user exception that controlDevice does not declare, keeping its type
                    // name from ice_name.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            // Decodes the reply into a new ControlDeviceResponse stored in the holder, between
            // opening and closing the reply encapsulation.
            IceInternal.BasicStream __is = __result.startReadParams();
            respMsg.value = new ControlDeviceResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            // Recycles the message buffers whether or not decoding succeeded.
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion bridge for controlDevice: gets the proxy from the result, calls end_ into a new
     * holder, and sends either the exception or the response to __cb.
     */
    public static void __controlDevice_completed(Ice.TwowayCallbackArg1UE<ControlDeviceResponse> __cb, Ice.AsyncResult __result)
    {
        // Safe because only a DeviceManagerPrx can have started a controlDevice call through this
        // class.
        DeviceManagerPrx __proxy = (DeviceManagerPrx)__result.getProxy();
        ControlDeviceResponseHolder respMsg = new ControlDeviceResponseHolder();
        try
        {
            __proxy.end_controlDevice(respMsg, __result);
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
        // Delivers the ControlDeviceResponse only after end_ completed without throwing.
        __cb.response(respMsg.value);
    }

    /**
     * Wire name for deviceLocate. Changing it would change which remote operation is invoked and
     * which results end_deviceLocate accepts.
     */
    private static final String __deviceLocate_name = "deviceLocate";

    /**
     * Blocking deviceLocate using the proxy's own context. respMsg.value is replaced by the
     * decoded DeviceLocateResponse.
     */
    @Override
    public void deviceLocate(DeviceLocateRequest reqMsg, DeviceLocateResponseHolder respMsg)
        throws KKException
    {
        deviceLocate(reqMsg, respMsg, null, false);
    }

    /**
     * Blocking deviceLocate with a per-call context map sent instead of the proxy's context.
     */
    @Override
    public void deviceLocate(DeviceLocateRequest reqMsg, DeviceLocateResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        deviceLocate(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Runs the synchronous round trip: twoway check, begin_ with synchronous true, then end_ on
     * the same AsyncResult, which blocks until done.
     */
    private void deviceLocate(DeviceLocateRequest reqMsg, DeviceLocateResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__deviceLocate_name);
        end_deviceLocate(respMsg, begin_deviceLocate(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Starts deviceLocate and returns at once. The response is available only by calling
     * end_deviceLocate with the returned result.
     */
    @Override
    public Ice.AsyncResult begin_deviceLocate(DeviceLocateRequest reqMsg)
    {
        return begin_deviceLocate(reqMsg, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_deviceLocate(DeviceLocateRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_deviceLocate(reqMsg, __ctx, true, false, null);
    }

    /**
     * Generic callback form. The callback must call end_deviceLocate in its completed hook to
     * obtain the reply or the error.
     */
    @Override
    public Ice.AsyncResult begin_deviceLocate(DeviceLocateRequest reqMsg, Ice.Callback __cb)
    {
        return begin_deviceLocate(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_deviceLocate(DeviceLocateRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_deviceLocate(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed callback form, forwarded unchanged as the CallbackBase.
     */
    @Override
    public Ice.AsyncResult begin_deviceLocate(DeviceLocateRequest reqMsg, Callback_DeviceManager_deviceLocate __cb)
    {
        return begin_deviceLocate(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_deviceLocate(DeviceLocateRequest reqMsg, java.util.Map<String, String> __ctx, Callback_DeviceManager_deviceLocate __cb)
    {
        return begin_deviceLocate(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Lambda form with no sent notification. The null sent callback is passed on to the wrapper.
     */
    @Override
    public Ice.AsyncResult begin_deviceLocate(DeviceLocateRequest reqMsg, IceInternal.Functional_GenericCallback1<DeviceLocateResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_deviceLocate(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_deviceLocate(DeviceLocateRequest reqMsg, IceInternal.Functional_GenericCallback1<DeviceLocateResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_deviceLocate(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Lambda form with an explicit context but no sent callback, forwarding (ctx, true, false)
     * plus the three handlers and null.
     */
    @Override
    public Ice.AsyncResult begin_deviceLocate(DeviceLocateRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<DeviceLocateResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_deviceLocate(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_deviceLocate(DeviceLocateRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<DeviceLocateResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_deviceLocate(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Puts the deviceLocate handlers into an anonymous Functional_TwowayCallbackArg1UE whose
     * completion step calls __deviceLocate_completed with itself as the target.
     */
    private Ice.AsyncResult begin_deviceLocate(DeviceLocateRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<DeviceLocateResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_deviceLocate(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<DeviceLocateResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    DeviceManagerPrxHelper.__deviceLocate_completed(this, __result);
                }
            });
    }

    /**
     * Core deviceLocate start. It checks twoway, allocates the OutgoingAsync, prepares the header,
     * writes the DeviceLocateRequest between startWriteParams and endWriteParams, and invokes. Ice
     * errors are captured in the result.
     */
    private Ice.AsyncResult begin_deviceLocate(DeviceLocateRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__deviceLocate_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__deviceLocate_name, __cb);
        try
        {
            __result.prepare(__deviceLocate_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Parameters must be written after startWriteParams and before endWriteParams, so they
            // end up inside the request's encapsulation.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Captures the failure in the result. The caller learns of it from end_deviceLocate or
            // the callback.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Waits for and decodes a deviceLocate reply, or throws the failure that completed the call.
     */
    @Override
    public void end_deviceLocate(DeviceLocateResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Guards against passing in a result from another operation or another proxy.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __deviceLocate_name);
        try
        {
            // __wait returns true on success. Local failures are thrown from it directly; a user
            // exception gives false.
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
                    // Any other user exception is reported as UnknownUserException carrying its
                    // type name from ice_name.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            // Reads the DeviceLocateResponse into a fresh object held by respMsg.
            IceInternal.BasicStream __is = __result.startReadParams();
            respMsg.value = new DeviceLocateResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            // Returns the buffers for reuse on every exit path.
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion bridge for the lambda form of deviceLocate. It runs end_ and translates the
     * result into exactly one response or exception call on __cb.
     */
    public static void __deviceLocate_completed(Ice.TwowayCallbackArg1UE<DeviceLocateResponse> __cb, Ice.AsyncResult __result)
    {
        DeviceManagerPrx __proxy = (DeviceManagerPrx)__result.getProxy();
        // A local holder receives the response, which is then unwrapped for the lambda.
        DeviceLocateResponseHolder respMsg = new DeviceLocateResponseHolder();
        try
        {
            __proxy.end_deviceLocate(respMsg, __result);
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
        // The decoded DeviceLocateResponse goes to the response handler only after a clean end_.
        __cb.response(respMsg.value);
    }

    /**
     * Wire name for exRegisterDevice. This operation reuses RegisterDeviceResponse and its holder,
     * the same reply types that registerDevice uses.
     */
    private static final String __exRegisterDevice_name = "exRegisterDevice";

    /**
     * Blocking exRegisterDevice with the proxy's default context. The reply is decoded as a
     * RegisterDeviceResponse into respMsg.
     */
    @Override
    public void exRegisterDevice(ExRegisterDeviceRequest reqMsg, RegisterDeviceResponseHolder respMsg)
        throws KKException
    {
        exRegisterDevice(reqMsg, respMsg, null, false);
    }

    /**
     * Blocking exRegisterDevice with an explicit context for this call only.
     */
    @Override
    public void exRegisterDevice(ExRegisterDeviceRequest reqMsg, RegisterDeviceResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        exRegisterDevice(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Synchronous path: twoway check, begin_ with synchronous true and no callback, end_ on the
     * same result.
     */
    private void exRegisterDevice(ExRegisterDeviceRequest reqMsg, RegisterDeviceResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__exRegisterDevice_name);
        end_exRegisterDevice(respMsg, begin_exRegisterDevice(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Non-blocking exRegisterDevice. end_exRegisterDevice with the returned result yields the
     * RegisterDeviceResponse.
     */
    @Override
    public Ice.AsyncResult begin_exRegisterDevice(ExRegisterDeviceRequest reqMsg)
    {
        return begin_exRegisterDevice(reqMsg, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_exRegisterDevice(ExRegisterDeviceRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_exRegisterDevice(reqMsg, __ctx, true, false, null);
    }

    /**
     * Generic callback form. end_exRegisterDevice is called from the callback's completed hook.
     */
    @Override
    public Ice.AsyncResult begin_exRegisterDevice(ExRegisterDeviceRequest reqMsg, Ice.Callback __cb)
    {
        return begin_exRegisterDevice(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_exRegisterDevice(ExRegisterDeviceRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_exRegisterDevice(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed callback form using Callback_DeviceManager_exRegisterDevice as the CallbackBase.
     */
    @Override
    public Ice.AsyncResult begin_exRegisterDevice(ExRegisterDeviceRequest reqMsg, Callback_DeviceManager_exRegisterDevice __cb)
    {
        return begin_exRegisterDevice(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_exRegisterDevice(ExRegisterDeviceRequest reqMsg, java.util.Map<String, String> __ctx, Callback_DeviceManager_exRegisterDevice __cb)
    {
        return begin_exRegisterDevice(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Lambda form. The response lambda receives a RegisterDeviceResponse, and the sent handler is
     * null.
     */
    @Override
    public Ice.AsyncResult begin_exRegisterDevice(ExRegisterDeviceRequest reqMsg, IceInternal.Functional_GenericCallback1<RegisterDeviceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_exRegisterDevice(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_exRegisterDevice(ExRegisterDeviceRequest reqMsg, IceInternal.Functional_GenericCallback1<RegisterDeviceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_exRegisterDevice(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Lambda form with an explicit context. The flags forwarded are explicitCtx true and
     * synchronous false.
     */
    @Override
    public Ice.AsyncResult begin_exRegisterDevice(ExRegisterDeviceRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<RegisterDeviceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_exRegisterDevice(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_exRegisterDevice(ExRegisterDeviceRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<RegisterDeviceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_exRegisterDevice(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Wraps the exRegisterDevice lambdas. Completion goes through __exRegisterDevice_completed,
     * which calls end_ and then the matching lambda.
     */
    private Ice.AsyncResult begin_exRegisterDevice(ExRegisterDeviceRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<RegisterDeviceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_exRegisterDevice(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<RegisterDeviceResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    DeviceManagerPrxHelper.__exRegisterDevice_completed(this, __result);
                }
            });
    }

    /**
     * Core exRegisterDevice start: validate, allocate, prepare the header with this operation's
     * name, write the ExRegisterDeviceRequest, invoke. Ice errors end up in the returned result.
     */
    private Ice.AsyncResult begin_exRegisterDevice(ExRegisterDeviceRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__exRegisterDevice_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__exRegisterDevice_name, __cb);
        try
        {
            __result.prepare(__exRegisterDevice_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // The request type is ExRegisterDeviceRequest, unlike registerDevice, even though both
            // operations read the same response type.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Aborting rather than rethrowing means begin_exRegisterDevice does not throw Ice
            // exceptions to its caller.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Completes exRegisterDevice. On success, respMsg.value becomes a newly read
     * RegisterDeviceResponse.
     */
    @Override
    public void end_exRegisterDevice(RegisterDeviceResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Checks that the result belongs to exRegisterDevice on this proxy. A result from
        // registerDevice would be rejected even though the response types match.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __exRegisterDevice_name);
        try
        {
            // False from __wait sends control into the user-exception mapping below.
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
                    // Undeclared user exceptions become UnknownUserException, carrying the
                    // original's type name.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            // Decodes the reply payload inside its encapsulation into a new
            // RegisterDeviceResponse.
            IceInternal.BasicStream __is = __result.startReadParams();
            respMsg.value = new RegisterDeviceResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            // Buffer reuse happens whether decoding succeeded or not.
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion bridge for exRegisterDevice. It reads the response through end_ and delivers a
     * RegisterDeviceResponse or an exception to __cb.
     */
    public static void __exRegisterDevice_completed(Ice.TwowayCallbackArg1UE<RegisterDeviceResponse> __cb, Ice.AsyncResult __result)
    {
        DeviceManagerPrx __proxy = (DeviceManagerPrx)__result.getProxy();
        RegisterDeviceResponseHolder respMsg = new RegisterDeviceResponseHolder();
        try
        {
            // Calling end_ through the interface applies the same operation-name check and
            // exception mapping as a direct caller would get.
            __proxy.end_exRegisterDevice(respMsg, __result);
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
        // Only reached when end_ succeeded.
        __cb.response(respMsg.value);
    }

    /**
     * Wire name for expRegisterDevice. It has its own request, response and holder types, separate
     * from exRegisterDevice.
     */
    private static final String __expRegisterDevice_name = "expRegisterDevice";

    /**
     * Blocking expRegisterDevice with the proxy's context. The ExpRegisterDeviceResponse ends up
     * in respMsg.value.
     */
    @Override
    public void expRegisterDevice(ExpRegisterDeviceRequest reqMsg, ExpRegisterDeviceResponseHolder respMsg)
        throws KKException
    {
        expRegisterDevice(reqMsg, respMsg, null, false);
    }

    /**
     * Blocking expRegisterDevice with a context that overrides the proxy's for this request.
     */
    @Override
    public void expRegisterDevice(ExpRegisterDeviceRequest reqMsg, ExpRegisterDeviceResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        expRegisterDevice(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Blocks in end_ on a result begun with synchronous true. The twoway check ensures a reply can
     * come back to fill the holder.
     */
    private void expRegisterDevice(ExpRegisterDeviceRequest reqMsg, ExpRegisterDeviceResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__expRegisterDevice_name);
        end_expRegisterDevice(respMsg, begin_expRegisterDevice(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Starts expRegisterDevice asynchronously. The result must be handed to end_expRegisterDevice
     * to get the outcome.
     */
    @Override
    public Ice.AsyncResult begin_expRegisterDevice(ExpRegisterDeviceRequest reqMsg)
    {
        return begin_expRegisterDevice(reqMsg, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_expRegisterDevice(ExpRegisterDeviceRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_expRegisterDevice(reqMsg, __ctx, true, false, null);
    }

    /**
     * Generic callback form. end_expRegisterDevice belongs inside the callback's completed hook.
     */
    @Override
    public Ice.AsyncResult begin_expRegisterDevice(ExpRegisterDeviceRequest reqMsg, Ice.Callback __cb)
    {
        return begin_expRegisterDevice(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_expRegisterDevice(ExpRegisterDeviceRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_expRegisterDevice(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed callback form, passed straight through.
     */
    @Override
    public Ice.AsyncResult begin_expRegisterDevice(ExpRegisterDeviceRequest reqMsg, Callback_DeviceManager_expRegisterDevice __cb)
    {
        return begin_expRegisterDevice(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_expRegisterDevice(ExpRegisterDeviceRequest reqMsg, java.util.Map<String, String> __ctx, Callback_DeviceManager_expRegisterDevice __cb)
    {
        return begin_expRegisterDevice(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Lambda form without a sent handler. Null is forwarded in its place.
     */
    @Override
    public Ice.AsyncResult begin_expRegisterDevice(ExpRegisterDeviceRequest reqMsg, IceInternal.Functional_GenericCallback1<ExpRegisterDeviceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_expRegisterDevice(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_expRegisterDevice(ExpRegisterDeviceRequest reqMsg, IceInternal.Functional_GenericCallback1<ExpRegisterDeviceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_expRegisterDevice(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Lambda form with an explicit context. explicitCtx becomes true and the sent handler null.
     */
    @Override
    public Ice.AsyncResult begin_expRegisterDevice(ExpRegisterDeviceRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<ExpRegisterDeviceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_expRegisterDevice(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_expRegisterDevice(ExpRegisterDeviceRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<ExpRegisterDeviceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_expRegisterDevice(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Adapts the expRegisterDevice lambdas to CallbackBase. The wrapper's __completed hands off to
     * __expRegisterDevice_completed.
     */
    private Ice.AsyncResult begin_expRegisterDevice(ExpRegisterDeviceRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<ExpRegisterDeviceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_expRegisterDevice(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<ExpRegisterDeviceResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    DeviceManagerPrxHelper.__expRegisterDevice_completed(this, __result);
                }
            });
    }

    /**
     * Core expRegisterDevice start. The steps follow the fixed order check, allocate, prepare,
     * write, close, invoke, and any Ice exception is stored with abort.
     */
    private Ice.AsyncResult begin_expRegisterDevice(ExpRegisterDeviceRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__expRegisterDevice_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__expRegisterDevice_name, __cb);
        try
        {
            __result.prepare(__expRegisterDevice_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Writes the ExpRegisterDeviceRequest fields. A null request throws before invoke and
            // is not caught by the Ice.Exception handler.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // The stored exception is rethrown later by end_expRegisterDevice, or delivered to the
            // callback.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Completes expRegisterDevice by waiting on the result, mapping user exceptions and reading an
     * ExpRegisterDeviceResponse.
     */
    @Override
    public void end_expRegisterDevice(ExpRegisterDeviceResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Refuses results that do not belong to this proxy and operation.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __expRegisterDevice_name);
        try
        {
            // Any outcome other than success with a reply body takes either the throw from __wait
            // or this false branch.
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
                    // UnknownUserException reports an undeclared user exception by its type name
                    // from ice_name.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            // Success path: read a new ExpRegisterDeviceResponse between startReadParams and
            // endReadParams.
            IceInternal.BasicStream __is = __result.startReadParams();
            respMsg.value = new ExpRegisterDeviceResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            // Recycles buffers on every exit path.
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion bridge for expRegisterDevice. It calls end_ and routes the single outcome to the
     * matching method of __cb.
     */
    public static void __expRegisterDevice_completed(Ice.TwowayCallbackArg1UE<ExpRegisterDeviceResponse> __cb, Ice.AsyncResult __result)
    {
        DeviceManagerPrx __proxy = (DeviceManagerPrx)__result.getProxy();
        // A per-call holder keeps separate completions independent.
        ExpRegisterDeviceResponseHolder respMsg = new ExpRegisterDeviceResponseHolder();
        try
        {
            __proxy.end_expRegisterDevice(respMsg, __result);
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
        // Hands the decoded response to __cb after a successful end_.
        __cb.response(respMsg.value);
    }

    /**
     * Wire name for getDeviceBindUsers, used in the header and in the result check.
     */
    private static final String __getDeviceBindUsers_name = "getDeviceBindUsers";

    /**
     * Blocking getDeviceBindUsers with the proxy's context. respMsg.value receives a
     * GetDeviceBindUsersResponse.
     */
    @Override
    public void getDeviceBindUsers(GetDeviceBindUsersRequest reqMsg, GetDeviceBindUsersResponseHolder respMsg)
        throws KKException
    {
        getDeviceBindUsers(reqMsg, respMsg, null, false);
    }

    /**
     * Blocking getDeviceBindUsers with a caller context that replaces the proxy's for this call.
     */
    @Override
    public void getDeviceBindUsers(GetDeviceBindUsersRequest reqMsg, GetDeviceBindUsersResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        getDeviceBindUsers(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Synchronous round trip: check twoway, begin_ with synchronous true, then wait and decode in
     * end_.
     */
    private void getDeviceBindUsers(GetDeviceBindUsersRequest reqMsg, GetDeviceBindUsersResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__getDeviceBindUsers_name);
        end_getDeviceBindUsers(respMsg, begin_getDeviceBindUsers(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous start. The response is only obtainable through end_getDeviceBindUsers with this
     * result.
     */
    @Override
    public Ice.AsyncResult begin_getDeviceBindUsers(GetDeviceBindUsersRequest reqMsg)
    {
        return begin_getDeviceBindUsers(reqMsg, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_getDeviceBindUsers(GetDeviceBindUsersRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_getDeviceBindUsers(reqMsg, __ctx, true, false, null);
    }

    /**
     * Generic callback form. The callback calls end_getDeviceBindUsers when it is notified.
     */
    @Override
    public Ice.AsyncResult begin_getDeviceBindUsers(GetDeviceBindUsersRequest reqMsg, Ice.Callback __cb)
    {
        return begin_getDeviceBindUsers(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getDeviceBindUsers(GetDeviceBindUsersRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getDeviceBindUsers(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed callback form, used directly as the CallbackBase.
     */
    @Override
    public Ice.AsyncResult begin_getDeviceBindUsers(GetDeviceBindUsersRequest reqMsg, Callback_DeviceManager_getDeviceBindUsers __cb)
    {
        return begin_getDeviceBindUsers(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getDeviceBindUsers(GetDeviceBindUsersRequest reqMsg, java.util.Map<String, String> __ctx, Callback_DeviceManager_getDeviceBindUsers __cb)
    {
        return begin_getDeviceBindUsers(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Lambda form. The response lambda receives a GetDeviceBindUsersResponse, and there is no sent
     * notification.
     */
    @Override
    public Ice.AsyncResult begin_getDeviceBindUsers(GetDeviceBindUsersRequest reqMsg, IceInternal.Functional_GenericCallback1<GetDeviceBindUsersResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getDeviceBindUsers(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_getDeviceBindUsers(GetDeviceBindUsersRequest reqMsg, IceInternal.Functional_GenericCallback1<GetDeviceBindUsersResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getDeviceBindUsers(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Lambda form with an explicit context, forwarding explicitCtx true and a null sent handler.
     */
    @Override
    public Ice.AsyncResult begin_getDeviceBindUsers(GetDeviceBindUsersRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetDeviceBindUsersResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getDeviceBindUsers(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_getDeviceBindUsers(GetDeviceBindUsersRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetDeviceBindUsersResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getDeviceBindUsers(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Wraps the getDeviceBindUsers lambdas. The wrapper calls __getDeviceBindUsers_completed once
     * the call finishes.
     */
    private Ice.AsyncResult begin_getDeviceBindUsers(GetDeviceBindUsersRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<GetDeviceBindUsersResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getDeviceBindUsers(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<GetDeviceBindUsersResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    DeviceManagerPrxHelper.__getDeviceBindUsers_completed(this, __result);
                }
            });
    }

    /**
     * Core getDeviceBindUsers start. It performs the twoway check, allocates and prepares the
     * OutgoingAsync, writes the request, invokes, and records Ice failures in the result.
     */
    private Ice.AsyncResult begin_getDeviceBindUsers(GetDeviceBindUsersRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__getDeviceBindUsers_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getDeviceBindUsers_name, __cb);
        try
        {
            __result.prepare(__getDeviceBindUsers_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // The GetDeviceBindUsersRequest marshals itself into the open encapsulation.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // abort records the failure. It is raised later from end_ instead of from this method.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Completes getDeviceBindUsers by filling respMsg or throwing the recorded failure.
     */
    @Override
    public void end_getDeviceBindUsers(GetDeviceBindUsersResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Verifies that the result came from begin_getDeviceBindUsers on this proxy.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __getDeviceBindUsers_name);
        try
        {
            // Waits for completion. A false return signals a user exception in the reply.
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
                    // An undeclared user exception becomes UnknownUserException, with the original
                    // as its cause.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            // Reads a new GetDeviceBindUsersResponse from the reply encapsulation into the holder.
            IceInternal.BasicStream __is = __result.startReadParams();
            respMsg.value = new GetDeviceBindUsersResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            // Buffers are returned whether or not reading succeeded.
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion bridge for getDeviceBindUsers: end_ through the result's proxy, then exception or
     * response on __cb, never both.
     */
    public static void __getDeviceBindUsers_completed(Ice.TwowayCallbackArg1UE<GetDeviceBindUsersResponse> __cb, Ice.AsyncResult __result)
    {
        // The proxy stored in the result is the DeviceManagerPrx that started the call.
        DeviceManagerPrx __proxy = (DeviceManagerPrx)__result.getProxy();
        GetDeviceBindUsersResponseHolder respMsg = new GetDeviceBindUsersResponseHolder();
        try
        {
            __proxy.end_getDeviceBindUsers(respMsg, __result);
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

    /**
     * Wire name for getDeviceState. It is a distinct operation from getDeviceState6, with its own
     * request and response types.
     */
    private static final String __getDeviceState_name = "getDeviceState";

    /**
     * Blocking getDeviceState with the proxy's context. The reply becomes a GetDeviceStateResponse
     * in respMsg.value.
     */
    @Override
    public void getDeviceState(GetDeviceStateRequest reqMsg, GetDeviceStateResponseHolder respMsg)
        throws KKException
    {
        getDeviceState(reqMsg, respMsg, null, false);
    }

    /**
     * Blocking getDeviceState with an explicit per-call context.
     */
    @Override
    public void getDeviceState(GetDeviceStateRequest reqMsg, GetDeviceStateResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        getDeviceState(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Runs begin_ with synchronous true and immediately blocks in end_ on its result. The twoway
     * check comes first.
     */
    private void getDeviceState(GetDeviceStateRequest reqMsg, GetDeviceStateResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__getDeviceState_name);
        end_getDeviceState(respMsg, begin_getDeviceState(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Non-blocking getDeviceState. end_getDeviceState must be called with this result to read the
     * state.
     */
    @Override
    public Ice.AsyncResult begin_getDeviceState(GetDeviceStateRequest reqMsg)
    {
        return begin_getDeviceState(reqMsg, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_getDeviceState(GetDeviceStateRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_getDeviceState(reqMsg, __ctx, true, false, null);
    }

    /**
     * Generic callback form. end_getDeviceState is called from the callback once completion is
     * signalled.
     */
    @Override
    public Ice.AsyncResult begin_getDeviceState(GetDeviceStateRequest reqMsg, Ice.Callback __cb)
    {
        return begin_getDeviceState(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getDeviceState(GetDeviceStateRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getDeviceState(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed callback form, forwarded unchanged.
     */
    @Override
    public Ice.AsyncResult begin_getDeviceState(GetDeviceStateRequest reqMsg, Callback_DeviceManager_getDeviceState __cb)
    {
        return begin_getDeviceState(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getDeviceState(GetDeviceStateRequest reqMsg, java.util.Map<String, String> __ctx, Callback_DeviceManager_getDeviceState __cb)
    {
        return begin_getDeviceState(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Lambda form with the sent handler left null.
     */
    @Override
    public Ice.AsyncResult begin_getDeviceState(GetDeviceStateRequest reqMsg, IceInternal.Functional_GenericCallback1<GetDeviceStateResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getDeviceState(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_getDeviceState(GetDeviceStateRequest reqMsg, IceInternal.Functional_GenericCallback1<GetDeviceStateResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getDeviceState(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Lambda form with an explicit context: explicitCtx true, synchronous false, sent handler
     * null.
     */
    @Override
    public Ice.AsyncResult begin_getDeviceState(GetDeviceStateRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetDeviceStateResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getDeviceState(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_getDeviceState(GetDeviceStateRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetDeviceStateResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getDeviceState(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Wraps the getDeviceState lambdas. On completion, __getDeviceState_completed performs end_
     * and calls the right lambda.
     */
    private Ice.AsyncResult begin_getDeviceState(GetDeviceStateRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<GetDeviceStateResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getDeviceState(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<GetDeviceStateResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    DeviceManagerPrxHelper.__getDeviceState_completed(this, __result);
                }
            });
    }

    /**
     * Core getDeviceState start: twoway check, OutgoingAsync allocation, header,
     * GetDeviceStateRequest marshalling, invoke. Ice failures go into the result.
     */
    private Ice.AsyncResult begin_getDeviceState(GetDeviceStateRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__getDeviceState_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getDeviceState_name, __cb);
        try
        {
            // Sets the operation name, Normal mode, context choice and the synchronous flag before
            // any parameter is written.
            __result.prepare(__getDeviceState_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Failure is stored so that begin_ returns normally.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Completes getDeviceState. It reads a GetDeviceStateResponse on success, or throws.
     */
    @Override
    public void end_getDeviceState(GetDeviceStateResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Guards against a result from a different proxy or operation.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __getDeviceState_name);
        try
        {
            // Blocks until the reply arrives. False means the server raised a user exception.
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
                    // Non-KKException user exceptions are reported as UnknownUserException under
                    // their type name.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            // Decodes the reply body into a new GetDeviceStateResponse.
            IceInternal.BasicStream __is = __result.startReadParams();
            respMsg.value = new GetDeviceStateResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            // Message buffers are returned on success and failure alike.
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion bridge for getDeviceState. It calls end_ into a local holder and passes the
     * single outcome to __cb.
     */
    public static void __getDeviceState_completed(Ice.TwowayCallbackArg1UE<GetDeviceStateResponse> __cb, Ice.AsyncResult __result)
    {
        DeviceManagerPrx __proxy = (DeviceManagerPrx)__result.getProxy();
        GetDeviceStateResponseHolder respMsg = new GetDeviceStateResponseHolder();
        try
        {
            // end_ is called through the interface, so its result check and exception mapping
            // apply unchanged.
            __proxy.end_getDeviceState(respMsg, __result);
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
        // Only a successful end_ reaches the response call.
        __cb.response(respMsg.value);
    }

    /**
     * Wire name for getDeviceState6, separate from getDeviceState.
     */
    private static final String __getDeviceState6_name = "getDeviceState6";

    /**
     * Blocking getDeviceState6 with the proxy's context. The decoded GetDeviceState6Response is
     * stored in respMsg.value.
     */
    @Override
    public void getDeviceState6(GetDeviceState6Request reqMsg, GetDeviceState6ResponseHolder respMsg)
        throws KKException
    {
        getDeviceState6(reqMsg, respMsg, null, false);
    }

    /**
     * Blocking getDeviceState6 with a per-call context map.
     */
    @Override
    public void getDeviceState6(GetDeviceState6Request reqMsg, GetDeviceState6ResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        getDeviceState6(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Synchronous path for getDeviceState6: twoway check, begin_ with synchronous true, end_ on
     * the same result.
     */
    private void getDeviceState6(GetDeviceState6Request reqMsg, GetDeviceState6ResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__getDeviceState6_name);
        end_getDeviceState6(respMsg, begin_getDeviceState6(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous getDeviceState6. Pass the result to end_getDeviceState6 to get the response.
     */
    @Override
    public Ice.AsyncResult begin_getDeviceState6(GetDeviceState6Request reqMsg)
    {
        return begin_getDeviceState6(reqMsg, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_getDeviceState6(GetDeviceState6Request reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_getDeviceState6(reqMsg, __ctx, true, false, null);
    }

    /**
     * Generic callback form. The completed hook calls end_getDeviceState6.
     */
    @Override
    public Ice.AsyncResult begin_getDeviceState6(GetDeviceState6Request reqMsg, Ice.Callback __cb)
    {
        return begin_getDeviceState6(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getDeviceState6(GetDeviceState6Request reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_getDeviceState6(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed callback form with Callback_DeviceManager_getDeviceState6, used unchanged.
     */
    @Override
    public Ice.AsyncResult begin_getDeviceState6(GetDeviceState6Request reqMsg, Callback_DeviceManager_getDeviceState6 __cb)
    {
        return begin_getDeviceState6(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_getDeviceState6(GetDeviceState6Request reqMsg, java.util.Map<String, String> __ctx, Callback_DeviceManager_getDeviceState6 __cb)
    {
        return begin_getDeviceState6(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Lambda form. No sent handler, so null is forwarded.
     */
    @Override
    public Ice.AsyncResult begin_getDeviceState6(GetDeviceState6Request reqMsg, IceInternal.Functional_GenericCallback1<GetDeviceState6Response> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getDeviceState6(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_getDeviceState6(GetDeviceState6Request reqMsg, IceInternal.Functional_GenericCallback1<GetDeviceState6Response> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getDeviceState6(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Lambda form with an explicit context and no sent handler.
     */
    @Override
    public Ice.AsyncResult begin_getDeviceState6(GetDeviceState6Request reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetDeviceState6Response> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_getDeviceState6(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_getDeviceState6(GetDeviceState6Request reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<GetDeviceState6Response> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getDeviceState6(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Wraps the getDeviceState6 lambdas. __completed delegates to __getDeviceState6_completed with
     * the wrapper as target.
     */
    private Ice.AsyncResult begin_getDeviceState6(GetDeviceState6Request reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<GetDeviceState6Response> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_getDeviceState6(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<GetDeviceState6Response>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    DeviceManagerPrxHelper.__getDeviceState6_completed(this, __result);
                }
            });
    }

    /**
     * Core getDeviceState6 start, with the same check, prepare, write, invoke sequence. It is
     * header-tagged with this operation's name so the server dispatches it there.
     */
    private Ice.AsyncResult begin_getDeviceState6(GetDeviceState6Request reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__getDeviceState6_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__getDeviceState6_name, __cb);
        try
        {
            __result.prepare(__getDeviceState6_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Writes the GetDeviceState6Request fields into the encapsulation opened just above.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Records the exception in the result instead of throwing it.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Completes getDeviceState6, filling respMsg with a GetDeviceState6Response or throwing.
     */
    @Override
    public void end_getDeviceState6(GetDeviceState6ResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Accepts only results from begin_getDeviceState6 on this proxy.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __getDeviceState6_name);
        try
        {
            // False from __wait selects the user-exception branch.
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
                    // An undeclared user exception is wrapped in UnknownUserException with its
                    // type name.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            // Reads the GetDeviceState6Response from the reply encapsulation.
            IceInternal.BasicStream __is = __result.startReadParams();
            respMsg.value = new GetDeviceState6Response();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            // Returns the buffers on all exit paths.
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion bridge for getDeviceState6: call end_, then exactly one of exception or response
     * on __cb.
     */
    public static void __getDeviceState6_completed(Ice.TwowayCallbackArg1UE<GetDeviceState6Response> __cb, Ice.AsyncResult __result)
    {
        DeviceManagerPrx __proxy = (DeviceManagerPrx)__result.getProxy();
        // A fresh holder for this completion only.
        GetDeviceState6ResponseHolder respMsg = new GetDeviceState6ResponseHolder();
        try
        {
            __proxy.end_getDeviceState6(respMsg, __result);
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
        // Delivers the response after a successful end_.
        __cb.response(respMsg.value);
    }

    /**
     * Wire name for keepAlive. Like every other operation here it is sent as a twoway Normal-mode
     * request that carries a reply.
     */
    private static final String __keepAlive_name = "keepAlive";

    /**
     * Blocking keepAlive with the proxy's context. Even this call waits for and decodes a
     * KeepAliveResponse into respMsg.value.
     */
    @Override
    public void keepAlive(KeepAliveRequest reqMsg, KeepAliveResponseHolder respMsg)
        throws KKException
    {
        keepAlive(reqMsg, respMsg, null, false);
    }

    /**
     * Blocking keepAlive with an explicit per-call context.
     */
    @Override
    public void keepAlive(KeepAliveRequest reqMsg, KeepAliveResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        keepAlive(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Because keepAlive goes through the twoway check and then blocks in end_, it cannot be sent
     * through a oneway proxy to avoid waiting.
     */
    private void keepAlive(KeepAliveRequest reqMsg, KeepAliveResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__keepAlive_name);
        end_keepAlive(respMsg, begin_keepAlive(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous keepAlive. The caller still needs end_keepAlive on the result to learn whether
     * it succeeded.
     */
    @Override
    public Ice.AsyncResult begin_keepAlive(KeepAliveRequest reqMsg)
    {
        return begin_keepAlive(reqMsg, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_keepAlive(KeepAliveRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_keepAlive(reqMsg, __ctx, true, false, null);
    }

    /**
     * Generic callback form. The completed hook calls end_keepAlive.
     */
    @Override
    public Ice.AsyncResult begin_keepAlive(KeepAliveRequest reqMsg, Ice.Callback __cb)
    {
        return begin_keepAlive(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_keepAlive(KeepAliveRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_keepAlive(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed callback form, passed through unchanged.
     */
    @Override
    public Ice.AsyncResult begin_keepAlive(KeepAliveRequest reqMsg, Callback_DeviceManager_keepAlive __cb)
    {
        return begin_keepAlive(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_keepAlive(KeepAliveRequest reqMsg, java.util.Map<String, String> __ctx, Callback_DeviceManager_keepAlive __cb)
    {
        return begin_keepAlive(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Lambda form with the sent handler set to null.
     */
    @Override
    public Ice.AsyncResult begin_keepAlive(KeepAliveRequest reqMsg, IceInternal.Functional_GenericCallback1<KeepAliveResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_keepAlive(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    /**
     * Lambda form with a sent handler, which is called once the request has been sent.
     */
    @Override
    public Ice.AsyncResult begin_keepAlive(KeepAliveRequest reqMsg, IceInternal.Functional_GenericCallback1<KeepAliveResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_keepAlive(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    @Override
    public Ice.AsyncResult begin_keepAlive(KeepAliveRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<KeepAliveResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_keepAlive(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_keepAlive(KeepAliveRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<KeepAliveResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_keepAlive(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Wraps the keepAlive lambdas so that completion runs __keepAlive_completed with the wrapper
     * as target.
     */
    private Ice.AsyncResult begin_keepAlive(KeepAliveRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<KeepAliveResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_keepAlive(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<KeepAliveResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    DeviceManagerPrxHelper.__keepAlive_completed(this, __result);
                }
            });
    }

    /**
     * Core keepAlive start: check twoway, allocate, prepare, write the KeepAliveRequest, invoke.
     * Ice exceptions are recorded in the result.
     */
    private Ice.AsyncResult begin_keepAlive(KeepAliveRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__keepAlive_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__keepAlive_name, __cb);
        try
        {
            // Normal mode is used here too, so keepAlive is not marked idempotent.
            __result.prepare(__keepAlive_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // The failure is delivered later through end_keepAlive or the callback, not thrown
            // here.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Completes keepAlive. It reads a KeepAliveResponse or throws the failure.
     */
    @Override
    public void end_keepAlive(KeepAliveResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Checks that the result belongs to keepAlive on this proxy.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __keepAlive_name);
        try
        {
            // Waits for the reply. False means a user exception came back.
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
                    // Wraps user exceptions other than KKException in UnknownUserException.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            // Decodes a new KeepAliveResponse into the holder.
            IceInternal.BasicStream __is = __result.startReadParams();
            respMsg.value = new KeepAliveResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            // Buffers are returned on every path.
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion bridge for keepAlive: end_ through the result's proxy, then response or exception
     * on __cb.
     */
    public static void __keepAlive_completed(Ice.TwowayCallbackArg1UE<KeepAliveResponse> __cb, Ice.AsyncResult __result)
    {
        DeviceManagerPrx __proxy = (DeviceManagerPrx)__result.getProxy();
        KeepAliveResponseHolder respMsg = new KeepAliveResponseHolder();
        try
        {
            // Any exception thrown by end_ is caught below, so it never escapes the completion
            // bridge.
            __proxy.end_keepAlive(respMsg, __result);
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
        // The response handler runs only after end_ returned normally.
        __cb.response(respMsg.value);
    }

    /**
     * Wire name for registerDevice. Its response type, RegisterDeviceResponse, is shared with
     * exRegisterDevice.
     */
    private static final String __registerDevice_name = "registerDevice";

    /**
     * Blocking registerDevice using the proxy's context. The RegisterDeviceResponse is placed in
     * respMsg.value.
     */
    @Override
    public void registerDevice(RegisterDeviceRequest reqMsg, RegisterDeviceResponseHolder respMsg)
        throws KKException
    {
        registerDevice(reqMsg, respMsg, null, false);
    }

    /**
     * Blocking registerDevice with an explicit context for this request.
     */
    @Override
    public void registerDevice(RegisterDeviceRequest reqMsg, RegisterDeviceResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        registerDevice(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Twoway check, then begin_ with synchronous true and end_ on the result. The caller blocks
     * until the reply.
     */
    private void registerDevice(RegisterDeviceRequest reqMsg, RegisterDeviceResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__registerDevice_name);
        end_registerDevice(respMsg, begin_registerDevice(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous registerDevice. end_registerDevice with this result yields the response.
     */
    @Override
    public Ice.AsyncResult begin_registerDevice(RegisterDeviceRequest reqMsg)
    {
        return begin_registerDevice(reqMsg, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_registerDevice(RegisterDeviceRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_registerDevice(reqMsg, __ctx, true, false, null);
    }

    /**
     * Generic callback form. Call end_registerDevice from the completed hook.
     */
    @Override
    public Ice.AsyncResult begin_registerDevice(RegisterDeviceRequest reqMsg, Ice.Callback __cb)
    {
        return begin_registerDevice(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_registerDevice(RegisterDeviceRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_registerDevice(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed callback form, used as the CallbackBase as-is.
     */
    @Override
    public Ice.AsyncResult begin_registerDevice(RegisterDeviceRequest reqMsg, Callback_DeviceManager_registerDevice __cb)
    {
        return begin_registerDevice(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_registerDevice(RegisterDeviceRequest reqMsg, java.util.Map<String, String> __ctx, Callback_DeviceManager_registerDevice __cb)
    {
        return begin_registerDevice(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Lambda form with a null sent handler.
     */
    @Override
    public Ice.AsyncResult begin_registerDevice(RegisterDeviceRequest reqMsg, IceInternal.Functional_GenericCallback1<RegisterDeviceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_registerDevice(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_registerDevice(RegisterDeviceRequest reqMsg, IceInternal.Functional_GenericCallback1<RegisterDeviceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_registerDevice(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Lambda form with an explicit context: explicitCtx true and no sent handler.
     */
    @Override
    public Ice.AsyncResult begin_registerDevice(RegisterDeviceRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<RegisterDeviceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_registerDevice(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_registerDevice(RegisterDeviceRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<RegisterDeviceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_registerDevice(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Wraps the registerDevice lambdas. __completed forwards to __registerDevice_completed.
     */
    private Ice.AsyncResult begin_registerDevice(RegisterDeviceRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<RegisterDeviceResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_registerDevice(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<RegisterDeviceResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    DeviceManagerPrxHelper.__registerDevice_completed(this, __result);
                }
            });
    }

    /**
     * Core registerDevice start with the fixed sequence check, allocate, prepare, write
     * RegisterDeviceRequest, invoke. Ice errors are stored.
     */
    private Ice.AsyncResult begin_registerDevice(RegisterDeviceRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__registerDevice_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__registerDevice_name, __cb);
        try
        {
            __result.prepare(__registerDevice_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // RegisterDeviceRequest, not ExRegisterDeviceRequest, is marshalled here. That request
            // type is what separates this operation from exRegisterDevice.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // abort keeps begin_registerDevice from throwing Ice exceptions.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Completes registerDevice by reading a RegisterDeviceResponse or throwing.
     */
    @Override
    public void end_registerDevice(RegisterDeviceResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        // The name check rejects a result from exRegisterDevice even though its holder type is the
        // same.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __registerDevice_name);
        try
        {
            // False from __wait leads to the user-exception handling.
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
                    // Undeclared user exceptions are reported as UnknownUserException.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            // Reads the RegisterDeviceResponse from the reply.
            IceInternal.BasicStream __is = __result.startReadParams();
            respMsg.value = new RegisterDeviceResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            // Buffer reuse on every exit path.
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion bridge for registerDevice: end_, then exactly one of exception or response.
     */
    public static void __registerDevice_completed(Ice.TwowayCallbackArg1UE<RegisterDeviceResponse> __cb, Ice.AsyncResult __result)
    {
        // The cast is valid because the call was started on a DeviceManagerPrx.
        DeviceManagerPrx __proxy = (DeviceManagerPrx)__result.getProxy();
        RegisterDeviceResponseHolder respMsg = new RegisterDeviceResponseHolder();
        try
        {
            __proxy.end_registerDevice(respMsg, __result);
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
        // Response delivery after a successful end_.
        __cb.response(respMsg.value);
    }

    /**
     * Wire name for registerDeviceAndBind.
     */
    private static final String __registerDeviceAndBind_name = "registerDeviceAndBind";

    /**
     * Blocking registerDeviceAndBind with the proxy's context. The RegisterDeviceAndBindResponse
     * goes into respMsg.value.
     */
    @Override
    public void registerDeviceAndBind(RegisterDeviceAndBindRequest reqMsg, RegisterDeviceAndBindResponseHolder respMsg)
        throws KKException
    {
        registerDeviceAndBind(reqMsg, respMsg, null, false);
    }

    /**
     * Blocking registerDeviceAndBind with a per-call context.
     */
    @Override
    public void registerDeviceAndBind(RegisterDeviceAndBindRequest reqMsg, RegisterDeviceAndBindResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        registerDeviceAndBind(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Synchronous path: twoway check, begin_ with synchronous true, end_ blocking on the same
     * result.
     */
    private void registerDeviceAndBind(RegisterDeviceAndBindRequest reqMsg, RegisterDeviceAndBindResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__registerDeviceAndBind_name);
        end_registerDeviceAndBind(respMsg, begin_registerDeviceAndBind(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous registerDeviceAndBind. Pass the result to end_registerDeviceAndBind.
     */
    @Override
    public Ice.AsyncResult begin_registerDeviceAndBind(RegisterDeviceAndBindRequest reqMsg)
    {
        return begin_registerDeviceAndBind(reqMsg, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_registerDeviceAndBind(RegisterDeviceAndBindRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_registerDeviceAndBind(reqMsg, __ctx, true, false, null);
    }

    /**
     * Generic callback form. end_registerDeviceAndBind is called in the completed hook.
     */
    @Override
    public Ice.AsyncResult begin_registerDeviceAndBind(RegisterDeviceAndBindRequest reqMsg, Ice.Callback __cb)
    {
        return begin_registerDeviceAndBind(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_registerDeviceAndBind(RegisterDeviceAndBindRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_registerDeviceAndBind(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed callback form, passed down unchanged.
     */
    @Override
    public Ice.AsyncResult begin_registerDeviceAndBind(RegisterDeviceAndBindRequest reqMsg, Callback_DeviceManager_registerDeviceAndBind __cb)
    {
        return begin_registerDeviceAndBind(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_registerDeviceAndBind(RegisterDeviceAndBindRequest reqMsg, java.util.Map<String, String> __ctx, Callback_DeviceManager_registerDeviceAndBind __cb)
    {
        return begin_registerDeviceAndBind(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Lambda form without a sent handler.
     */
    @Override
    public Ice.AsyncResult begin_registerDeviceAndBind(RegisterDeviceAndBindRequest reqMsg, IceInternal.Functional_GenericCallback1<RegisterDeviceAndBindResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_registerDeviceAndBind(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_registerDeviceAndBind(RegisterDeviceAndBindRequest reqMsg, IceInternal.Functional_GenericCallback1<RegisterDeviceAndBindResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_registerDeviceAndBind(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Lambda form with an explicit context and a null sent handler.
     */
    @Override
    public Ice.AsyncResult begin_registerDeviceAndBind(RegisterDeviceAndBindRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<RegisterDeviceAndBindResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_registerDeviceAndBind(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_registerDeviceAndBind(RegisterDeviceAndBindRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<RegisterDeviceAndBindResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_registerDeviceAndBind(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Wraps the registerDeviceAndBind lambdas. Completion runs through
     * __registerDeviceAndBind_completed.
     */
    private Ice.AsyncResult begin_registerDeviceAndBind(RegisterDeviceAndBindRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<RegisterDeviceAndBindResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_registerDeviceAndBind(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<RegisterDeviceAndBindResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    DeviceManagerPrxHelper.__registerDeviceAndBind_completed(this, __result);
                }
            });
    }

    /**
     * Core registerDeviceAndBind start: check, allocate, prepare, write the request, invoke. Ice
     * failures are recorded in the result.
     */
    private Ice.AsyncResult begin_registerDeviceAndBind(RegisterDeviceAndBindRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__registerDeviceAndBind_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__registerDeviceAndBind_name, __cb);
        try
        {
            __result.prepare(__registerDeviceAndBind_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Writes the RegisterDeviceAndBindRequest inside the parameter encapsulation.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Stores the exception so end_ or the callback reports it.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Completes registerDeviceAndBind by reading its response or throwing.
     */
    @Override
    public void end_registerDeviceAndBind(RegisterDeviceAndBindResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Confirms that the result came from this operation on this proxy.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __registerDeviceAndBind_name);
        try
        {
            // False from __wait indicates a user exception in the reply.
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
                    // Non-KKException user exceptions are wrapped in UnknownUserException.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            // Decodes a new RegisterDeviceAndBindResponse into the holder.
            IceInternal.BasicStream __is = __result.startReadParams();
            respMsg.value = new RegisterDeviceAndBindResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            // Returns the buffers on success and on failure.
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion bridge for registerDeviceAndBind: end_ into a fresh holder, then one call on
     * __cb.
     */
    public static void __registerDeviceAndBind_completed(Ice.TwowayCallbackArg1UE<RegisterDeviceAndBindResponse> __cb, Ice.AsyncResult __result)
    {
        DeviceManagerPrx __proxy = (DeviceManagerPrx)__result.getProxy();
        RegisterDeviceAndBindResponseHolder respMsg = new RegisterDeviceAndBindResponseHolder();
        try
        {
            // end_ is called through the interface, so the same reply handling applies as for
            // direct callers.
            __proxy.end_registerDeviceAndBind(respMsg, __result);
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
        // The response is passed on only after a clean end_.
        __cb.response(respMsg.value);
    }

    /**
     * Wire name for setApnsToken.
     */
    private static final String __setApnsToken_name = "setApnsToken";

    /**
     * Blocking setApnsToken with the proxy's context. respMsg.value receives a
     * SetApnsTokenResponse.
     */
    @Override
    public void setApnsToken(SetApnsTokenRequest reqMsg, SetApnsTokenResponseHolder respMsg)
        throws KKException
    {
        setApnsToken(reqMsg, respMsg, null, false);
    }

    /**
     * Blocking setApnsToken with a context map that overrides the proxy's.
     */
    @Override
    public void setApnsToken(SetApnsTokenRequest reqMsg, SetApnsTokenResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        setApnsToken(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Synchronous path: twoway check, begin_ with synchronous true, then end_ blocks until the
     * reply.
     */
    private void setApnsToken(SetApnsTokenRequest reqMsg, SetApnsTokenResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__setApnsToken_name);
        end_setApnsToken(respMsg, begin_setApnsToken(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous setApnsToken. end_setApnsToken must be called with this result.
     */
    @Override
    public Ice.AsyncResult begin_setApnsToken(SetApnsTokenRequest reqMsg)
    {
        return begin_setApnsToken(reqMsg, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_setApnsToken(SetApnsTokenRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_setApnsToken(reqMsg, __ctx, true, false, null);
    }

    /**
     * Generic callback form, expected to call end_setApnsToken when completed.
     */
    @Override
    public Ice.AsyncResult begin_setApnsToken(SetApnsTokenRequest reqMsg, Ice.Callback __cb)
    {
        return begin_setApnsToken(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_setApnsToken(SetApnsTokenRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_setApnsToken(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed callback form, used as-is.
     */
    @Override
    public Ice.AsyncResult begin_setApnsToken(SetApnsTokenRequest reqMsg, Callback_DeviceManager_setApnsToken __cb)
    {
        return begin_setApnsToken(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_setApnsToken(SetApnsTokenRequest reqMsg, java.util.Map<String, String> __ctx, Callback_DeviceManager_setApnsToken __cb)
    {
        return begin_setApnsToken(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Lambda form with a null sent handler.
     */
    @Override
    public Ice.AsyncResult begin_setApnsToken(SetApnsTokenRequest reqMsg, IceInternal.Functional_GenericCallback1<SetApnsTokenResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_setApnsToken(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_setApnsToken(SetApnsTokenRequest reqMsg, IceInternal.Functional_GenericCallback1<SetApnsTokenResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_setApnsToken(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Lambda form with an explicit context: explicitCtx true, synchronous false.
     */
    @Override
    public Ice.AsyncResult begin_setApnsToken(SetApnsTokenRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SetApnsTokenResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_setApnsToken(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_setApnsToken(SetApnsTokenRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SetApnsTokenResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_setApnsToken(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Wraps the setApnsToken lambdas. __completed delegates to __setApnsToken_completed.
     */
    private Ice.AsyncResult begin_setApnsToken(SetApnsTokenRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<SetApnsTokenResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_setApnsToken(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<SetApnsTokenResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    DeviceManagerPrxHelper.__setApnsToken_completed(this, __result);
                }
            });
    }

    /**
     * Core setApnsToken start: twoway check, allocation, prepare, write the SetApnsTokenRequest,
     * invoke. Ice errors are recorded.
     */
    private Ice.AsyncResult begin_setApnsToken(SetApnsTokenRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__setApnsToken_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__setApnsToken_name, __cb);
        try
        {
            __result.prepare(__setApnsToken_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // A null reqMsg throws NullPointerException here, outside the Ice.Exception handling.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // The recorded failure surfaces through end_setApnsToken or the callback.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Completes setApnsToken by reading a SetApnsTokenResponse or throwing.
     */
    @Override
    public void end_setApnsToken(SetApnsTokenResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Rejects results from other proxies or operations.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __setApnsToken_name);
        try
        {
            // False from __wait starts the user-exception handling.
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
                    // An undeclared user exception is wrapped, keeping its type name.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            // Reads the SetApnsTokenResponse inside the reply encapsulation.
            IceInternal.BasicStream __is = __result.startReadParams();
            respMsg.value = new SetApnsTokenResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            // Buffers are recycled on every path.
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion bridge for setApnsToken: end_, then exception or response on __cb.
     */
    public static void __setApnsToken_completed(Ice.TwowayCallbackArg1UE<SetApnsTokenResponse> __cb, Ice.AsyncResult __result)
    {
        DeviceManagerPrx __proxy = (DeviceManagerPrx)__result.getProxy();
        SetApnsTokenResponseHolder respMsg = new SetApnsTokenResponseHolder();
        try
        {
            // Any failure from end_ is caught below and turned into a callback, so it does not
            // escape.
            __proxy.end_setApnsToken(respMsg, __result);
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
        // Only a normal return from end_ leads here.
        __cb.response(respMsg.value);
    }

    /**
     * Wire name setDeviceState6. Its methods take SetDeviceEraseBitRequest and
     * SetDeviceEraseBitResponse types, so the wire name and the type names differ; keep this
     * string in step with the server's operation name, not with the types.
     */
    private static final String __setDeviceState6_name = "setDeviceState6";

    /**
     * Blocking setDeviceState6 with the proxy's context. It decodes a SetDeviceEraseBitResponse
     * into respMsg.value.
     */
    @Override
    public void setDeviceState6(SetDeviceEraseBitRequest reqMsg, SetDeviceEraseBitResponseHolder respMsg)
        throws KKException
    {
        setDeviceState6(reqMsg, respMsg, null, false);
    }

    /**
     * Blocking setDeviceState6 with an explicit per-call context.
     */
    @Override
    public void setDeviceState6(SetDeviceEraseBitRequest reqMsg, SetDeviceEraseBitResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        setDeviceState6(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Synchronous path: twoway check, begin_ with synchronous true, end_ on the same result.
     */
    private void setDeviceState6(SetDeviceEraseBitRequest reqMsg, SetDeviceEraseBitResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__setDeviceState6_name);
        end_setDeviceState6(respMsg, begin_setDeviceState6(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous setDeviceState6. end_setDeviceState6 with the result gives the
     * SetDeviceEraseBitResponse.
     */
    @Override
    public Ice.AsyncResult begin_setDeviceState6(SetDeviceEraseBitRequest reqMsg)
    {
        return begin_setDeviceState6(reqMsg, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_setDeviceState6(SetDeviceEraseBitRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_setDeviceState6(reqMsg, __ctx, true, false, null);
    }

    /**
     * Generic callback form. The completed hook calls end_setDeviceState6.
     */
    @Override
    public Ice.AsyncResult begin_setDeviceState6(SetDeviceEraseBitRequest reqMsg, Ice.Callback __cb)
    {
        return begin_setDeviceState6(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_setDeviceState6(SetDeviceEraseBitRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_setDeviceState6(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed callback form with Callback_DeviceManager_setDeviceState6, passed through unchanged.
     */
    @Override
    public Ice.AsyncResult begin_setDeviceState6(SetDeviceEraseBitRequest reqMsg, Callback_DeviceManager_setDeviceState6 __cb)
    {
        return begin_setDeviceState6(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_setDeviceState6(SetDeviceEraseBitRequest reqMsg, java.util.Map<String, String> __ctx, Callback_DeviceManager_setDeviceState6 __cb)
    {
        return begin_setDeviceState6(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Lambda form. The response lambda receives a SetDeviceEraseBitResponse, and the sent handler
     * is null.
     */
    @Override
    public Ice.AsyncResult begin_setDeviceState6(SetDeviceEraseBitRequest reqMsg, IceInternal.Functional_GenericCallback1<SetDeviceEraseBitResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_setDeviceState6(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_setDeviceState6(SetDeviceEraseBitRequest reqMsg, IceInternal.Functional_GenericCallback1<SetDeviceEraseBitResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_setDeviceState6(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Lambda form with an explicit context and no sent handler.
     */
    @Override
    public Ice.AsyncResult begin_setDeviceState6(SetDeviceEraseBitRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SetDeviceEraseBitResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_setDeviceState6(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_setDeviceState6(SetDeviceEraseBitRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<SetDeviceEraseBitResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_setDeviceState6(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Wraps the lambdas for setDeviceState6. Completion goes to __setDeviceState6_completed.
     */
    private Ice.AsyncResult begin_setDeviceState6(SetDeviceEraseBitRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<SetDeviceEraseBitResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_setDeviceState6(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<SetDeviceEraseBitResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    DeviceManagerPrxHelper.__setDeviceState6_completed(this, __result);
                }
            });
    }

    /**
     * Core setDeviceState6 start: check, allocate, prepare with the name setDeviceState6, write
     * the SetDeviceEraseBitRequest, invoke. Ice errors are stored in the result.
     */
    private Ice.AsyncResult begin_setDeviceState6(SetDeviceEraseBitRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__setDeviceState6_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__setDeviceState6_name, __cb);
        try
        {
            __result.prepare(__setDeviceState6_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // The SetDeviceEraseBitRequest marshals its own fields into the request.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // The failure is kept in the result for end_ or the callback.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Completes setDeviceState6, filling the holder with a SetDeviceEraseBitResponse or throwing.
     */
    @Override
    public void end_setDeviceState6(SetDeviceEraseBitResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Checks the result against this proxy and the name setDeviceState6.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __setDeviceState6_name);
        try
        {
            // False from __wait means a user exception arrived.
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
                    // Undeclared user exceptions are reported as UnknownUserException.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            // Decodes the SetDeviceEraseBitResponse from the reply.
            IceInternal.BasicStream __is = __result.startReadParams();
            respMsg.value = new SetDeviceEraseBitResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            // Returns the buffers regardless of outcome.
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion bridge for setDeviceState6: end_ into a new holder, then one call on __cb.
     */
    public static void __setDeviceState6_completed(Ice.TwowayCallbackArg1UE<SetDeviceEraseBitResponse> __cb, Ice.AsyncResult __result)
    {
        DeviceManagerPrx __proxy = (DeviceManagerPrx)__result.getProxy();
        SetDeviceEraseBitResponseHolder respMsg = new SetDeviceEraseBitResponseHolder();
        try
        {
            // end_ is called through the interface, so name checking and exception mapping still
            // apply.
            __proxy.end_setDeviceState6(respMsg, __result);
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
        // Response delivery after a successful end_.
        __cb.response(respMsg.value);
    }

    /**
     * Wire name for updateCert, the last operation in this class.
     */
    private static final String __updateCert_name = "updateCert";

    /**
     * Blocking updateCert with the proxy's context. The UpdateCertResponse is placed in
     * respMsg.value.
     */
    @Override
    public void updateCert(UpdateCertRequest reqMsg, UpdateCertResponseHolder respMsg)
        throws KKException
    {
        updateCert(reqMsg, respMsg, null, false);
    }

    /**
     * Blocking updateCert with a per-call context.
     */
    @Override
    public void updateCert(UpdateCertRequest reqMsg, UpdateCertResponseHolder respMsg, java.util.Map<String, String> __ctx)
        throws KKException
    {
        updateCert(reqMsg, respMsg, __ctx, true);
    }

    /**
     * Synchronous path: twoway check, begin_ with synchronous true, end_ blocks on the same
     * result.
     */
    private void updateCert(UpdateCertRequest reqMsg, UpdateCertResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__updateCert_name);
        end_updateCert(respMsg, begin_updateCert(reqMsg, __ctx, __explicitCtx, true, null));
    }

    /**
     * Asynchronous updateCert. Call end_updateCert with this result to read the response.
     */
    @Override
    public Ice.AsyncResult begin_updateCert(UpdateCertRequest reqMsg)
    {
        return begin_updateCert(reqMsg, null, false, false, null);
    }

    @Override
    public Ice.AsyncResult begin_updateCert(UpdateCertRequest reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_updateCert(reqMsg, __ctx, true, false, null);
    }

    /**
     * Generic callback form. The completed hook calls end_updateCert.
     */
    @Override
    public Ice.AsyncResult begin_updateCert(UpdateCertRequest reqMsg, Ice.Callback __cb)
    {
        return begin_updateCert(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_updateCert(UpdateCertRequest reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_updateCert(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Typed callback form, passed through unchanged.
     */
    @Override
    public Ice.AsyncResult begin_updateCert(UpdateCertRequest reqMsg, Callback_DeviceManager_updateCert __cb)
    {
        return begin_updateCert(reqMsg, null, false, false, __cb);
    }

    @Override
    public Ice.AsyncResult begin_updateCert(UpdateCertRequest reqMsg, java.util.Map<String, String> __ctx, Callback_DeviceManager_updateCert __cb)
    {
        return begin_updateCert(reqMsg, __ctx, true, false, __cb);
    }

    /**
     * Lambda form with a null sent handler.
     */
    @Override
    public Ice.AsyncResult begin_updateCert(UpdateCertRequest reqMsg, IceInternal.Functional_GenericCallback1<UpdateCertResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_updateCert(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_updateCert(UpdateCertRequest reqMsg, IceInternal.Functional_GenericCallback1<UpdateCertResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_updateCert(reqMsg, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Lambda form with an explicit context: explicitCtx true and a null sent handler.
     */
    @Override
    public Ice.AsyncResult begin_updateCert(UpdateCertRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<UpdateCertResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_updateCert(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    @Override
    public Ice.AsyncResult begin_updateCert(UpdateCertRequest reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<UpdateCertResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_updateCert(reqMsg, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Wraps the updateCert lambdas. __completed forwards to __updateCert_completed.
     */
    private Ice.AsyncResult begin_updateCert(UpdateCertRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<UpdateCertResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_updateCert(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1UE<UpdateCertResponse>(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
            {
                @Override
                public final void __completed(Ice.AsyncResult __result)
                {
                    DeviceManagerPrxHelper.__updateCert_completed(this, __result);
                }
            });
    }

    /**
     * Core updateCert start: check twoway, allocate, prepare, write the UpdateCertRequest, invoke.
     * Ice failures are recorded in the result.
     */
    private Ice.AsyncResult begin_updateCert(UpdateCertRequest reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        __checkAsyncTwowayOnly(__updateCert_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__updateCert_name, __cb);
        try
        {
            __result.prepare(__updateCert_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Parameters go between startWriteParams and endWriteParams so they form one
            // encapsulation.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // The exception is stored and returned through end_updateCert or the callback.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Completes updateCert by reading an UpdateCertResponse or throwing the failure.
     */
    @Override
    public void end_updateCert(UpdateCertResponseHolder respMsg, Ice.AsyncResult __iresult)
        throws KKException
    {
        // Accepts only a result started by begin_updateCert on this proxy.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __updateCert_name);
        try
        {
            // False from __wait triggers the user-exception handling.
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
                    // Non-KKException user exceptions are wrapped in UnknownUserException.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            // Reads the UpdateCertResponse from the reply encapsulation.
            IceInternal.BasicStream __is = __result.startReadParams();
            respMsg.value = new UpdateCertResponse();
            respMsg.value.__read(__is);
            __result.endReadParams();
        }
        finally
        {
            // Buffers are returned on every path.
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion bridge for updateCert: end_, then exactly one of exception or response on __cb.
     */
    public static void __updateCert_completed(Ice.TwowayCallbackArg1UE<UpdateCertResponse> __cb, Ice.AsyncResult __result)
    {
        DeviceManagerPrx __proxy = (DeviceManagerPrx)__result.getProxy();
        UpdateCertResponseHolder respMsg = new UpdateCertResponseHolder();
        try
        {
            // Failures from end_ are caught below and become callbacks instead of escaping.
            __proxy.end_updateCert(respMsg, __result);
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
        // The final response is delivered only after end_ succeeds.
        __cb.response(respMsg.value);
    }

    /**
     * Remote-checked narrowing. It asks the target object whether it supports the type id from
     * ice_staticId and returns a DeviceManagerPrx only if so, otherwise null. This is a blocking
     * network call.
     */
    public static DeviceManagerPrx checkedCast(Ice.ObjectPrx __obj)
    {
        return checkedCastImpl(__obj, ice_staticId(), DeviceManagerPrx.class, DeviceManagerPrxHelper.class);
    }

    /**
     * Same remote type check, with a context map sent along with the check request.
     */
    public static DeviceManagerPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        return checkedCastImpl(__obj, __ctx, ice_staticId(), DeviceManagerPrx.class, DeviceManagerPrxHelper.class);
    }

    /**
     * Narrows to the named facet of the target object first, then performs the remote type check
     * against it.
     */
    public static DeviceManagerPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        return checkedCastImpl(__obj, __facet, ice_staticId(), DeviceManagerPrx.class, DeviceManagerPrxHelper.class);
    }

    /**
     * Facet and context together: the check goes to the facet and carries the given context.
     */
    public static DeviceManagerPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        return checkedCastImpl(__obj, __facet, __ctx, ice_staticId(), DeviceManagerPrx.class, DeviceManagerPrxHelper.class);
    }

    /**
     * Narrowing without contacting the server. No type check is made, so a proxy to an object of
     * another type fails only when an operation is actually invoked.
     */
    public static DeviceManagerPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        return uncheckedCastImpl(__obj, DeviceManagerPrx.class, DeviceManagerPrxHelper.class);
    }

    /**
     * Unchecked narrowing to a facet. It only rewrites the reference locally and sends nothing.
     */
    public static DeviceManagerPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        return uncheckedCastImpl(__obj, __facet, DeviceManagerPrx.class, DeviceManagerPrxHelper.class);
    }

    /**
     * Type ids for this interface. Index 1 is read by ice_staticId, so the order of entries
     * matters.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::KK::DeviceManager"
    };

    /**
     * Returns __ids[1], "::KK::DeviceManager". The checkedCast overloads send this id for the
     * remote type test.
     */
    public static String ice_staticId()
    {
        return __ids[1];
    }

    /**
     * Marshals a DeviceManagerPrx reference into a stream. A null v is written as a nil proxy.
     */
    public static void __write(IceInternal.BasicStream __os, DeviceManagerPrx v)
    {
        __os.writeProxy(v);
    }

    /**
     * Unmarshals a proxy reference and gives it the typed DeviceManagerPrx methods. A nil proxy on
     * the wire comes back as null.
     */
    public static DeviceManagerPrx __read(IceInternal.BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            // A new helper copies the reference read from the stream, so the returned object
            // shares the target but has this class's operation methods.
            DeviceManagerPrxHelper result = new DeviceManagerPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    /**
     * Fixes the serialization version id at 0 for the Serializable proxy base class.
     */
    public static final long serialVersionUID = 0L;
}
