/*
 * Client-side proxy for a remote DeviceSession, offering two operations. destroy takes and returns
 * nothing, and setCallback sends a DeviceCallbackPrx and may fail with KKException. Each public
 * overload funnels into one private begin_ method that prepares an OutgoingAsync, writes the
 * parameters, invokes it and returns the result. Synchronous overloads set the synchronous flag
 * and pass the result straight to the matching end_ method, which blocks and surfaces errors.
 * Static helpers cast generic proxies to this type and read or write DeviceSession proxies on an
 * Ice stream.
 */
package KK;

import Glacier2.Callback_Session_destroy;

import Ice.UserException;

public final class DeviceSessionPrxHelper extends Ice.ObjectPrxHelperBase implements DeviceSessionPrx
{
    /**
     * Blocking call with no per-call context, so the explicit-context flag passed on is false.
     */
    public void destroy()
    {
        destroy(null, false);
    }

    /**
     * Marks the context as explicitly supplied, even if the given map is null, unlike the
     * no-argument overload.
     */
    public void destroy(java.util.Map<String, String> __ctx)
    {
        destroy(__ctx, true);
    }

    /**
     * Starts the call with synchronous set to true and no callback, then blocks in end_destroy
     * until the reply or an error arrives.
     */
    private void destroy(java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        end_destroy(begin_destroy(__ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult begin_destroy()
    {
        return begin_destroy(null, false, false, null);
    }

    public Ice.AsyncResult begin_destroy(java.util.Map<String, String> __ctx)
    {
        return begin_destroy(__ctx, true, false, null);
    }

    public Ice.AsyncResult begin_destroy(Ice.Callback __cb)
    {
        return begin_destroy(null, false, false, __cb);
    }

    public Ice.AsyncResult begin_destroy(java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_destroy(__ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_destroy(Callback_Session_destroy __cb)
    {
        return begin_destroy(null, false, false, __cb);
    }

    public Ice.AsyncResult begin_destroy(java.util.Map<String, String> __ctx, Callback_Session_destroy __cb)
    {
        return begin_destroy(__ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_destroy(IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_destroy(null, false, false, __responseCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_destroy(IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_destroy(null, false, false, __responseCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_destroy(java.util.Map<String, String> __ctx, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_destroy(__ctx, true, false, __responseCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_destroy(java.util.Map<String, String> __ctx, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_destroy(__ctx, true, false, __responseCb, __exceptionCb, __sentCb);
    }

    /**
     * Wraps the three handlers in a Functional_OnewayCallback, since the destroy reply carries no
     * value and declares no user exception to route.
     */
    private Ice.AsyncResult begin_destroy(java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_destroy(__ctx, __explicitCtx, __synchronous, new IceInternal.Functional_OnewayCallback(__responseCb, __exceptionCb, __sentCb));
    }

    /**
     * Core of every destroy call. It obtains an OutgoingAsync bound to the operation name and
     * callback, prepares it with Normal mode and the context, writes an empty parameter list, then
     * sends it.
     */
    private Ice.AsyncResult begin_destroy(java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__destroy_name, __cb);
        try
        {
            __result.prepare(__destroy_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            __result.writeEmptyParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // An Ice.Exception from preparing or sending is handed to the result instead of
            // escaping. The caller still gets an AsyncResult back and learns of the failure from
            // end_destroy or its callback.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Completes a destroy call through the base class's __end, passing the operation name so the
     * result can be checked against it.
     */
    public void end_destroy(Ice.AsyncResult __iresult)
    {
        __end(__iresult, __destroy_name);
    }

    /**
     * Blocking setCallback with no per-call context. A KKException from the server propagates out
     * of end_setCallback.
     */
    public void setCallback(DeviceCallbackPrx callback)
        throws KKException
    {
        setCallback(callback, null, false);
    }

    public void setCallback(DeviceCallbackPrx callback, java.util.Map<String, String> __ctx)
        throws KKException
    {
        setCallback(callback, __ctx, true);
    }

    /**
     * First checks that this proxy can receive replies, because a KKException can only come back
     * in a reply. It then runs begin with synchronous set to true and blocks in end_setCallback.
     */
    private void setCallback(DeviceCallbackPrx callback, java.util.Map<String, String> __ctx, boolean __explicitCtx)
        throws KKException
    {
        __checkTwowayOnly(__setCallback_name);
        end_setCallback(begin_setCallback(callback, __ctx, __explicitCtx, true, null));
    }

    /**
     * The asynchronous overloads differ only in whether a context map is given and which kind of
     * callback is used. All of them reach the private overload that takes an
     * IceInternal.CallbackBase.
     */
    public Ice.AsyncResult begin_setCallback(DeviceCallbackPrx callback)
    {
        return begin_setCallback(callback, null, false, false, null);
    }

    public Ice.AsyncResult begin_setCallback(DeviceCallbackPrx callback, java.util.Map<String, String> __ctx)
    {
        return begin_setCallback(callback, __ctx, true, false, null);
    }

    public Ice.AsyncResult begin_setCallback(DeviceCallbackPrx callback, Ice.Callback __cb)
    {
        return begin_setCallback(callback, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_setCallback(DeviceCallbackPrx callback, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_setCallback(callback, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult begin_setCallback(DeviceCallbackPrx callback, Callback_DeviceSession_setCallback __cb)
    {
        return begin_setCallback(callback, null, false, false, __cb);
    }

    public Ice.AsyncResult begin_setCallback(DeviceCallbackPrx callback, java.util.Map<String, String> __ctx, Callback_DeviceSession_setCallback __cb)
    {
        return begin_setCallback(callback, __ctx, true, false, __cb);
    }

    /**
     * The functional overloads take separate handlers for success, user exceptions and Ice
     * run-time exceptions, with an optional sent callback.
     */
    public Ice.AsyncResult begin_setCallback(DeviceCallbackPrx callback, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_setCallback(callback, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_setCallback(DeviceCallbackPrx callback, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_setCallback(callback, null, false, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult begin_setCallback(DeviceCallbackPrx callback, java.util.Map<String, String> __ctx, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_setCallback(callback, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, null);
    }

    public Ice.AsyncResult begin_setCallback(DeviceCallbackPrx callback, java.util.Map<String, String> __ctx, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_setCallback(callback, __ctx, true, false, __responseCb, __userExceptionCb, __exceptionCb, __sentCb);
    }

    /**
     * Bundles the handlers into an anonymous Functional_TwowayCallbackVoidUE whose __completed
     * runs __setCallback_completed. This gives the handlers the same exception mapping as
     * end_setCallback.
     */
    private Ice.AsyncResult begin_setCallback(DeviceCallbackPrx callback, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_setCallback(callback, __ctx, __explicitCtx, __synchronous, new IceInternal.Functional_TwowayCallbackVoidUE(__responseCb, __userExceptionCb, __exceptionCb, __sentCb)
        {
            public final void __completed(Ice.AsyncResult __result)
            {
                DeviceSessionPrxHelper.__setCallback_completed(this, __result);
            }
        });
    }

    private Ice.AsyncResult begin_setCallback(DeviceCallbackPrx callback, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Rejects a proxy that cannot carry a reply before any request is built, since the outcome
        // of setCallback, including KKException, needs one.
        __checkAsyncTwowayOnly(__setCallback_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__setCallback_name, __cb);
        try
        {
            __result.prepare(__setCallback_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            // Opens the parameter block with the default format. The callback proxy is the only
            // in-parameter, and endWriteParams must close the block before invoke.
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            DeviceCallbackPrxHelper.__write(__os, callback);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // As in begin_destroy, failures are stored in the result rather than thrown from here.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Blocks until the reply is in, then either returns, rethrows KKException, or reports another
     * error.
     */
    public void end_setCallback(Ice.AsyncResult __iresult)
        throws KKException
    {
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __setCallback_name);
        try
        {
            // __wait returns false when the reply holds a user exception rather than a normal
            // result.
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
                    // KKException is declared by setCallback and is rethrown unchanged. Any other
                    // user exception is undeclared, so it is wrapped in UnknownUserException
                    // carrying its name.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            // On success the reply carries no return value, only an empty parameter block that
            // must still be consumed.
            __result.readEmptyParams();
        }
        finally
        {
            // Runs whether reading succeeded or threw, so buffer caching happens on every exit
            // path of the try block.
            if(__result != null)
            {
                __result.cacheMessageBuffers();
            }
        }
    }

    /**
     * Completion hook for callback-style calls. It recovers the proxy from the result, runs
     * end_setCallback, and passes any user, local or system exception to the callback's exception
     * method. response is called only when end_setCallback returned normally, because each catch
     * returns first.
     */
    public static void __setCallback_completed(Ice.TwowayCallbackVoidUE __cb, Ice.AsyncResult __result)
    {
        DeviceSessionPrx __proxy = (DeviceSessionPrx)__result.getProxy();
        try
        {
            __proxy.end_setCallback(__result);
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
        __cb.response();
    }

    /**
     * checkedCast asks the remote object whether it supports the DeviceSession type id and yields
     * null when it does not. The overloads add a per-call context, a facet, or both.
     */
    public static DeviceSessionPrx checkedCast(Ice.ObjectPrx __obj)
    {
        return checkedCastImpl(__obj, ice_staticId(), DeviceSessionPrx.class, DeviceSessionPrxHelper.class);
    }

    public static DeviceSessionPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        return checkedCastImpl(__obj, __ctx, ice_staticId(), DeviceSessionPrx.class, DeviceSessionPrxHelper.class);
    }

    public static DeviceSessionPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        return checkedCastImpl(__obj, __facet, ice_staticId(), DeviceSessionPrx.class, DeviceSessionPrxHelper.class);
    }

    public static DeviceSessionPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        return checkedCastImpl(__obj, __facet, __ctx, ice_staticId(), DeviceSessionPrx.class, DeviceSessionPrxHelper.class);
    }

    /**
     * uncheckedCast wraps the proxy as a DeviceSessionPrx without contacting the server, so a
     * wrong type shows up only when an operation is invoked.
     */
    public static DeviceSessionPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        return uncheckedCastImpl(__obj, DeviceSessionPrx.class, DeviceSessionPrxHelper.class);
    }

    public static DeviceSessionPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        return uncheckedCastImpl(__obj, __facet, DeviceSessionPrx.class, DeviceSessionPrxHelper.class);
    }

    /**
     * Type ids of this interface and its bases, in sorted order. ice_staticId depends on the
     * DeviceSession id staying at index 2.
     */
    public static final String[] __ids =
    {
        "::Glacier2::Session",
        "::Ice::Object",
        "::KK::DeviceSession"
    };

    public static String ice_staticId()
    {
        return __ids[2];
    }

    public static void __write(IceInternal.BasicStream __os, DeviceSessionPrx v)
    {
        __os.writeProxy(v);
    }

    /**
     * Reads a generic proxy and, if one was present, copies it into a new DeviceSessionPrxHelper
     * without a remote check. A null proxy on the stream yields null.
     */
    public static DeviceSessionPrx __read(IceInternal.BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            DeviceSessionPrxHelper result = new DeviceSessionPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    public static final long serialVersionUID = 0L;
    /**
     * These are the operation names sent in each request, and they must match the names the server
     * dispatches on.
     */
    private static final String __destroy_name = "destroy";

    private static final String __setCallback_name = "setCallback";

}
