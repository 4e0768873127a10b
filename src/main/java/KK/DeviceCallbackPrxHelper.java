/*
 * Client-side Ice proxy for the remote KK::DeviceCallback object: each remote operation gets
 * blocking methods, begin_ methods that start the call and return an Ice.AsyncResult, and an end_
 * method that waits for and unpacks the outcome. Every public overload funnels into one private
 * begin_ method per operation. That method takes an OutgoingAsync from the base class, prepares it
 * with the operation name and context, writes the arguments in a fixed order and invokes it.
 * Blocking methods are just that begin_ with the synchronous flag set, followed at once by end_,
 * so both styles share the same marshaling code. Only deviceLocate and notifyCommand return data,
 * so only they require a two-way proxy and decode a reply, while the void operations finish
 * through the base class __end. Static helpers cast generic proxies to this type and read or write
 * proxies on an Ice stream; the only shared state is the constant type ids and operation names.
 */
package KK;

import IceInternal.Functional_OnewayCallback;
import IceInternal.Functional_TwowayCallbackArg1;

/**
 * Final proxy class whose own fields are all static constants, so all per-call state lives in the
 * OutgoingAsync created for that call and one instance can serve calls from several threads.
 */
public final class DeviceCallbackPrxHelper  extends Ice.ObjectPrxHelperBase implements DeviceCallbackPrx
{
    /**
     * Blocking form that sends the proxy's default context: null with explicitCtx false leaves the
     * context choice to the proxy itself.
     */
    public void
    changeUserState(int userID, EPresence userPresence, boolean bUserSet)
    {
        changeUserState(userID, userPresence, bUserSet, null, false);
    }

    /**
     * Supplying a map sets explicitCtx to true, so prepare sends this map in place of the proxy's
     * default context.
     */
    public void
    changeUserState(int userID, EPresence userPresence, boolean bUserSet, java.util.Map<String, String> __ctx)
    {
        changeUserState(userID, userPresence, bUserSet, __ctx, true);
    }

    private void
    changeUserState(int userID, EPresence userPresence, boolean bUserSet, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        // Blocking call built from the async pair: begin_ runs with synchronous true and no
        // callback, then end_ waits for completion and rethrows any failure recorded on the
        // result.
        end_changeUserState(begin_changeUserState(userID, userPresence, bUserSet, __ctx, __explicitCtx, true, null));
    }

    /**
     * Each asynchronous overload here passes synchronous false and differs from its neighbours
     * only in context and callback type, so all of them reach the same marshaling method and
     * behave the same on the wire.
     */
    public Ice.AsyncResult
    begin_changeUserState(int userID, EPresence userPresence, boolean bUserSet)
    {
        return begin_changeUserState(userID, userPresence, bUserSet, null, false, false, null);
    }

    public Ice.AsyncResult
    begin_changeUserState(int userID, EPresence userPresence, boolean bUserSet, java.util.Map<String, String> __ctx)
    {
        return begin_changeUserState(userID, userPresence, bUserSet, __ctx, true, false, null);
    }

    /**
     * Ice.Callback is the untyped callback; it is already a CallbackBase and goes through without
     * any wrapping.
     */
    public Ice.AsyncResult
    begin_changeUserState(int userID, EPresence userPresence, boolean bUserSet, Ice.Callback __cb)
    {
        return begin_changeUserState(userID, userPresence, bUserSet, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_changeUserState(int userID, EPresence userPresence, boolean bUserSet, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_changeUserState(userID, userPresence, bUserSet, __ctx, true, false, __cb);
    }

    /**
     * The typed Callback_DeviceCallback_changeUserState is likewise handed straight to the
     * marshaling method as a CallbackBase.
     */
    public Ice.AsyncResult
    begin_changeUserState(int userID, EPresence userPresence, boolean bUserSet, Callback_DeviceCallback_changeUserState __cb)
    {
        return begin_changeUserState(userID, userPresence, bUserSet, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_changeUserState(int userID, EPresence userPresence, boolean bUserSet, java.util.Map<String, String> __ctx, Callback_DeviceCallback_changeUserState __cb)
    {
        return begin_changeUserState(userID, userPresence, bUserSet, __ctx, true, false, __cb);
    }

    /**
     * Lambda-style overloads need the response and exception handlers, while the sent handler is
     * optional and becomes null when this shorter form is used.
     */
    public Ice.AsyncResult
    begin_changeUserState(int userID, EPresence userPresence, boolean bUserSet, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_changeUserState(userID, userPresence, bUserSet, null, false, false, __responseCb, __exceptionCb, null);
    }

    public Ice.AsyncResult
    begin_changeUserState(int userID, EPresence userPresence, boolean bUserSet, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_changeUserState(userID, userPresence, bUserSet, null, false, false, __responseCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult
    begin_changeUserState(int userID, EPresence userPresence, boolean bUserSet, java.util.Map<String, String> __ctx, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_changeUserState(userID, userPresence, bUserSet, __ctx, true, false, __responseCb, __exceptionCb, null);
    }

    public Ice.AsyncResult
    begin_changeUserState(int userID, EPresence userPresence, boolean bUserSet, java.util.Map<String, String> __ctx, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_changeUserState(userID, userPresence, bUserSet, __ctx, true, false, __responseCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_changeUserState(int userID, EPresence userPresence, boolean bUserSet, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        // The three functional handlers are bundled into a Functional_OnewayCallback, which fits a
        // void operation because no return value has to be decoded before the response handler
        // runs.
        return begin_changeUserState(userID, userPresence, bUserSet, __ctx, __explicitCtx, __synchronous, new Functional_OnewayCallback(__responseCb, __exceptionCb, __sentCb));
    }

    private Ice.AsyncResult begin_changeUserState(int userID, EPresence userPresence, boolean bUserSet, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // The OutgoingAsync is created before the try block so that any Ice.Exception thrown while
        // preparing, writing or sending can be routed to it through abort instead of escaping to
        // the caller.
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__changeUserState_name, __cb);
        try
        {
            // Normal mode declares the operation non-idempotent to the runtime. The context map
            // and the explicitCtx flag decide which context is attached to the request.
            __result.prepare(__changeUserState_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            // Arguments go between startWriteParams and endWriteParams, which frame the parameter
            // encapsulation. The server reads them back as int, enum, bool, so reordering these
            // writes breaks the wire contract.
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            __os.writeInt(userID);
            // userPresence must not be null: calling __write on null raises NullPointerException,
            // which the Ice.Exception handler below does not catch, so it escapes straight out of
            // begin_.
            userPresence.__write(__os);
            __os.writeBool(bUserSet);
            __result.endWriteParams();
            // invoke hands the request to the connection; in the asynchronous case it returns
            // without waiting, and the outcome arrives later through the callback or end_.
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // abort stores the failure in the result and notifies any callback, so the caller
            // still receives an AsyncResult and sees the exception from end_ or the exception
            // handler rather than from begin_.
            __result.abort(__ex);
        }
        // Returned on both the success and the aborted path; end_changeUserState must be called
        // with it to observe a failure when no callback was given.
        return __result;
    }

    public void
    end_changeUserState(Ice.AsyncResult __iresult)
    {
        // The base class __end checks that the result belongs to this proxy and to
        // changeUserState, waits for completion and rethrows any recorded exception, with nothing
        // to decode for a void reply.
        __end(__iresult, __changeUserState_name);
    }

    /**
     * Same wrapper chain as changeUserState, carrying a single int argument and the proxy's
     * default context.
     */
    public void
    checkState(int checkCode)
    {
        checkState(checkCode, null, false);
    }

    public void
    checkState(int checkCode, java.util.Map<String, String> __ctx)
    {
        // Explicit-context variant; the supplied map replaces the proxy's default context for this
        // one request.
        checkState(checkCode, __ctx, true);
    }

    private void
    checkState(int checkCode, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        // Blocking call: begin_ with synchronous true and a null callback, then end_checkState
        // blocks and surfaces any failure.
        end_checkState(begin_checkState(checkCode, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult
    begin_checkState(int checkCode)
    {
        // Starts checkState with no callback; only a later end_checkState on the returned result
        // reveals whether it failed.
        return begin_checkState(checkCode, null, false, false, null);
    }

    public Ice.AsyncResult
    begin_checkState(int checkCode, java.util.Map<String, String> __ctx)
    {
        return begin_checkState(checkCode, __ctx, true, false, null);
    }

    public Ice.AsyncResult
    begin_checkState(int checkCode, Ice.Callback __cb)
    {
        // Untyped Ice.Callback overload; the callback is forwarded as is.
        return begin_checkState(checkCode, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_checkState(int checkCode, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_checkState(checkCode, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult
    begin_checkState(int checkCode, Callback_DeviceCallback_checkState __cb)
    {
        // Typed callback overload; Callback_DeviceCallback_checkState is passed unchanged as the
        // CallbackBase.
        return begin_checkState(checkCode, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_checkState(int checkCode, java.util.Map<String, String> __ctx, Callback_DeviceCallback_checkState __cb)
    {
        return begin_checkState(checkCode, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult
    begin_checkState(int checkCode, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        // Functional form with response and exception handlers only; the sent handler is filled in
        // as null.
        return begin_checkState(checkCode, null, false, false, __responseCb, __exceptionCb, null);
    }

    public Ice.AsyncResult
    begin_checkState(int checkCode, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_checkState(checkCode, null, false, false, __responseCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult
    begin_checkState(int checkCode, java.util.Map<String, String> __ctx, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_checkState(checkCode, __ctx, true, false, __responseCb, __exceptionCb, null);
    }

    public Ice.AsyncResult
    begin_checkState(int checkCode, java.util.Map<String, String> __ctx, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_checkState(checkCode, __ctx, true, false, __responseCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_checkState(int checkCode, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        // Wraps the handlers as a one-way style callback since checkState returns nothing to
        // decode.
        return begin_checkState(checkCode, __ctx, __explicitCtx, __synchronous, new Functional_OnewayCallback(__responseCb, __exceptionCb, __sentCb));
    }

    private Ice.AsyncResult begin_checkState(int checkCode, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Created first so that a failure in prepare, writing or invoke can be delivered through
        // abort on this same object.
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__checkState_name, __cb);
        try
        {
            __result.prepare(__checkState_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // The single int is written as is; no range check happens on this side, so any int
            // value, negative or zero, reaches the server.
            __os.writeInt(checkCode);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Failures during send are stored on the result, not thrown, so begin_checkState
            // always returns normally for Ice exceptions.
            __result.abort(__ex);
        }
        return __result;
    }

    public void
    end_checkState(Ice.AsyncResult __iresult)
    {
        // Validates the result against the checkState name, waits, and rethrows any failure.
        __end(__iresult, __checkState_name);
    }

    /**
     * Sends one EControlType value; the blocking form waits for the call to finish before
     * returning.
     */
    public void
    deviceControl(EControlType action)
    {
        deviceControl(action, null, false);
    }

    public void
    deviceControl(EControlType action, java.util.Map<String, String> __ctx)
    {
        deviceControl(action, __ctx, true);
    }

    private void
    deviceControl(EControlType action, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        // Blocking form: asynchronous start with synchronous true, then end_deviceControl waits.
        end_deviceControl(begin_deviceControl(action, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult
    begin_deviceControl(EControlType action)
    {
        // Fire-and-collect start with the default context; the outcome is read later through
        // end_deviceControl.
        return begin_deviceControl(action, null, false, false, null);
    }

    public Ice.AsyncResult
    begin_deviceControl(EControlType action, java.util.Map<String, String> __ctx)
    {
        return begin_deviceControl(action, __ctx, true, false, null);
    }

    public Ice.AsyncResult
    begin_deviceControl(EControlType action, Ice.Callback __cb)
    {
        return begin_deviceControl(action, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_deviceControl(EControlType action, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_deviceControl(action, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult
    begin_deviceControl(EControlType action, Callback_DeviceCallback_deviceControl __cb)
    {
        // Typed callback for deviceControl reaches the marshaling method unchanged.
        return begin_deviceControl(action, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_deviceControl(EControlType action, java.util.Map<String, String> __ctx, Callback_DeviceCallback_deviceControl __cb)
    {
        return begin_deviceControl(action, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult
    begin_deviceControl(EControlType action, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        // Functional form; exception handler receives any Ice.Exception recorded on the call.
        return begin_deviceControl(action, null, false, false, __responseCb, __exceptionCb, null);
    }

    public Ice.AsyncResult
    begin_deviceControl(EControlType action, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_deviceControl(action, null, false, false, __responseCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult
    begin_deviceControl(EControlType action, java.util.Map<String, String> __ctx, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_deviceControl(action, __ctx, true, false, __responseCb, __exceptionCb, null);
    }

    public Ice.AsyncResult
    begin_deviceControl(EControlType action, java.util.Map<String, String> __ctx, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_deviceControl(action, __ctx, true, false, __responseCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_deviceControl(EControlType action, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        // Void operation, so the handlers are wrapped in a Functional_OnewayCallback.
        return begin_deviceControl(action, __ctx, __explicitCtx, __synchronous, new Functional_OnewayCallback(__responseCb, __exceptionCb, __sentCb));
    }

    private Ice.AsyncResult begin_deviceControl(EControlType action, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Result object is obtained before the try so abort can report failures on it.
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__deviceControl_name, __cb);
        try
        {
            __result.prepare(__deviceControl_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // The enum writes its own encoding onto the stream, which EControlType decides; a null
            // action throws NullPointerException here, outside the Ice.Exception handling.
            action.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Ice failures are kept on the result and reported via callback or end_deviceControl.
            __result.abort(__ex);
        }
        return __result;
    }

    public void
    end_deviceControl(Ice.AsyncResult __iresult)
    {
        // Waits for the deviceControl call and rethrows any failure; a result from another
        // operation is rejected by the name check.
        __end(__iresult, __deviceControl_name);
    }

    /**
     * Like deviceControl but sends a whole ControlDevice6Request structure instead of a single
     * enum value.
     */
    public void
    deviceControl6(ControlDevice6Request reqMsg)
    {
        deviceControl6(reqMsg, null, false);
    }

    public void
    deviceControl6(ControlDevice6Request reqMsg, java.util.Map<String, String> __ctx)
    {
        deviceControl6(reqMsg, __ctx, true);
    }

    private void
    deviceControl6(ControlDevice6Request reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        // Blocking form: begin_ with synchronous true, then end_deviceControl6 blocks until
        // completion.
        end_deviceControl6(begin_deviceControl6(reqMsg, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult
    begin_deviceControl6(ControlDevice6Request reqMsg)
    {
        // Starts the call with the default context and no callback.
        return begin_deviceControl6(reqMsg, null, false, false, null);
    }

    public Ice.AsyncResult
    begin_deviceControl6(ControlDevice6Request reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_deviceControl6(reqMsg, __ctx, true, false, null);
    }

    public Ice.AsyncResult
    begin_deviceControl6(ControlDevice6Request reqMsg, Ice.Callback __cb)
    {
        return begin_deviceControl6(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_deviceControl6(ControlDevice6Request reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_deviceControl6(reqMsg, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult
    begin_deviceControl6(ControlDevice6Request reqMsg, Callback_DeviceCallback_deviceControl6 __cb)
    {
        // Typed callback overload for deviceControl6.
        return begin_deviceControl6(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_deviceControl6(ControlDevice6Request reqMsg, java.util.Map<String, String> __ctx, Callback_DeviceCallback_deviceControl6 __cb)
    {
        return begin_deviceControl6(reqMsg, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult
    begin_deviceControl6(ControlDevice6Request reqMsg, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        // Functional form without a sent handler.
        return begin_deviceControl6(reqMsg, null, false, false, __responseCb, __exceptionCb, null);
    }

    public Ice.AsyncResult
    begin_deviceControl6(ControlDevice6Request reqMsg, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_deviceControl6(reqMsg, null, false, false, __responseCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult
    begin_deviceControl6(ControlDevice6Request reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_deviceControl6(reqMsg, __ctx, true, false, __responseCb, __exceptionCb, null);
    }

    public Ice.AsyncResult
    begin_deviceControl6(ControlDevice6Request reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_deviceControl6(reqMsg, __ctx, true, false, __responseCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_deviceControl6(ControlDevice6Request reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        // Void operation, so the functional handlers go into a Functional_OnewayCallback.
        return begin_deviceControl6(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_OnewayCallback(__responseCb, __exceptionCb, __sentCb));
    }

    private Ice.AsyncResult begin_deviceControl6(ControlDevice6Request reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Obtained before the try block so every Ice failure below lands on this result.
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__deviceControl6_name, __cb);
        try
        {
            __result.prepare(__deviceControl6_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // The request struct writes its own fields in its declared order; a null reqMsg throws
            // NullPointerException before invoke, outside the Ice.Exception handling.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Stores the Ice failure on the result for the callback or end_deviceControl6.
            __result.abort(__ex);
        }
        return __result;
    }

    public void
    end_deviceControl6(Ice.AsyncResult __iresult)
    {
        // Waits for deviceControl6 and rethrows any failure.
        __end(__iresult, __deviceControl6_name);
    }

    /**
     * Result comes back through the holder: on success respMsg.value is replaced with a freshly
     * decoded DeviceLocateResponse, and on failure it is left untouched.
     */
    public void
    deviceLocate(DeviceLocateResponseHolder respMsg)
    {
        deviceLocate(respMsg, null, false);
    }

    public void
    deviceLocate(DeviceLocateResponseHolder respMsg, java.util.Map<String, String> __ctx)
    {
        // Explicit-context variant of the holder-based blocking call.
        deviceLocate(respMsg, __ctx, true);
    }

    private void
    deviceLocate(DeviceLocateResponseHolder respMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        // Rejects oneway and datagram proxies by throwing before anything is sent, because this
        // operation must receive a reply to fill respMsg.
        __checkTwowayOnly(__deviceLocate_name);
        // end_deviceLocate takes the holder first and the AsyncResult second, the reverse argument
        // shape of the void end_ methods.
        end_deviceLocate(respMsg, begin_deviceLocate(__ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult
    begin_deviceLocate()
    {
        // Starts the call with no arguments; the response is available only by calling
        // end_deviceLocate with a holder, or through a callback.
        return begin_deviceLocate(null, false, false, null);
    }

    public Ice.AsyncResult
    begin_deviceLocate(java.util.Map<String, String> __ctx)
    {
        return begin_deviceLocate(__ctx, true, false, null);
    }

    public Ice.AsyncResult
    begin_deviceLocate(Ice.Callback __cb)
    {
        // Untyped callback overload; inside the callback the caller must still call
        // end_deviceLocate with a holder to get the data.
        return begin_deviceLocate(null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_deviceLocate(java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_deviceLocate(__ctx, true, false, __cb);
    }

    public Ice.AsyncResult
    begin_deviceLocate(Callback_DeviceCallback_deviceLocate __cb)
    {
        // Typed callback overload for deviceLocate.
        return begin_deviceLocate(null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_deviceLocate(java.util.Map<String, String> __ctx, Callback_DeviceCallback_deviceLocate __cb)
    {
        return begin_deviceLocate(__ctx, true, false, __cb);
    }

    public Ice.AsyncResult
    begin_deviceLocate(IceInternal.Functional_GenericCallback1<DeviceLocateResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        // Functional form: the response handler receives the decoded DeviceLocateResponse
        // directly, with no holder to manage.
        return begin_deviceLocate(null, false, false, __responseCb, __exceptionCb, null);
    }

    public Ice.AsyncResult
    begin_deviceLocate(IceInternal.Functional_GenericCallback1<DeviceLocateResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_deviceLocate(null, false, false, __responseCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult
    begin_deviceLocate(java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<DeviceLocateResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_deviceLocate(__ctx, true, false, __responseCb, __exceptionCb, null);
    }

    public Ice.AsyncResult
    begin_deviceLocate(java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<DeviceLocateResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_deviceLocate(__ctx, true, false, __responseCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_deviceLocate(java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<DeviceLocateResponse> __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        // Wraps the handlers in a two-way callback whose completion hook decodes the reply before
        // the response handler runs, unlike the void operations that need no decoding step.
        return begin_deviceLocate(__ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1<DeviceLocateResponse>(__responseCb, __exceptionCb, __sentCb)
            {
                public final void __completed(Ice.AsyncResult __result)
                {
                    // Runs when the call finishes and delegates the decode-and-dispatch work to
                    // the static __deviceLocate_completed.
                    DeviceCallbackPrxHelper.__deviceLocate_completed(this, __result);
                }
            });
    }

    private Ice.AsyncResult begin_deviceLocate(java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // The asynchronous path also refuses non-two-way proxies; the check runs before any
        // OutgoingAsync exists, so this failure is thrown from begin_ instead of being reported
        // through a result.
        __checkAsyncTwowayOnly(__deviceLocate_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__deviceLocate_name, __cb);
        try
        {
            __result.prepare(__deviceLocate_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            // No in-parameters, so an empty encapsulation is written in place of a
            // startWriteParams and endWriteParams pair.
            __result.writeEmptyParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Failures after the two-way check are stored on the result like in every other
            // operation.
            __result.abort(__ex);
        }
        return __result;
    }

    public void
    end_deviceLocate(DeviceLocateResponseHolder respMsg, Ice.AsyncResult __iresult)
    {
        // check confirms that the result belongs to this proxy and to deviceLocate, so a result
        // from a different call is rejected before anything is read.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __deviceLocate_name);
        try
        {
            // __wait blocks until the reply arrives, throws local failures itself, and returns
            // false only when the server answered with a user exception.
            if(!__result.__wait())
            {
                try
                {
                    // Rethrows the user exception carried in the reply so it can be caught and
                    // converted just below.
                    __result.throwUserException();
                }
                catch(Ice.UserException __ex)
                {
                    // deviceLocate declares no user exceptions, so any that arrives is reported as
                    // UnknownUserException, keeping its type id and the original as the cause.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            // Reading starts only on the success path, after the user-exception branch has been
            // ruled out.
            IceInternal.BasicStream __is = __result.startReadParams();
            // A new object is assigned before decoding so the holder never ends up with a mix of
            // old and newly read fields from an earlier value.
            respMsg.value = new DeviceLocateResponse();
            respMsg.value.__read(__is);
            // endReadParams checks that the encapsulation was read to its end, so a reply whose
            // layout differs from DeviceLocateResponse fails here.
            __result.endReadParams();
        }
        finally
        {
            // Runs on every exit path, exceptions included, so the message buffers are handed back
            // to the result for reuse.
            if(__result != null) { __result.cacheMessageBuffers(); }
        }
    }

    /**
     * Completion bridge for the functional callback: it turns the finished AsyncResult into
     * exactly one response call or exactly one exception call on __cb.
     */
    public static void
    __deviceLocate_completed(Ice.TwowayCallbackArg1<DeviceLocateResponse> __cb, Ice.AsyncResult __result)
    {
        // The cast holds because the result was created by begin_deviceLocate on a
        // DeviceCallbackPrx.
        DeviceCallbackPrx __proxy = (DeviceCallbackPrx)__result.getProxy();
        // A fresh holder for each completion, so concurrent completions never share a decoded
        // value.
        DeviceLocateResponseHolder respMsg = new DeviceLocateResponseHolder();
        try
        {
            __proxy.end_deviceLocate(respMsg, __result);
        }
        catch(Ice.LocalException __ex)
        {
            // Local failures land here, including the UnknownUserException that end_deviceLocate
            // builds from a user exception, since Ice defines that type as a local exception.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            // Other system exceptions are reported the same way, and returning afterwards keeps
            // the response handler from running without a decoded value.
            __cb.exception(__ex);
            return;
        }
        // Reached only when end_deviceLocate returned normally, so respMsg.value holds the decoded
        // response.
        __cb.response(respMsg.value);
    }

    /**
     * Sends an application id together with an AppMessage payload; void, so it completes through
     * __end like the other notifications.
     */
    public void
    notifyAppMsg(int appID, AppMessage msg)
    {
        notifyAppMsg(appID, msg, null, false);
    }

    public void
    notifyAppMsg(int appID, AppMessage msg, java.util.Map<String, String> __ctx)
    {
        notifyAppMsg(appID, msg, __ctx, true);
    }

    private void
    notifyAppMsg(int appID, AppMessage msg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        // Blocking form: begin_ with synchronous true and no callback, then end_notifyAppMsg
        // waits.
        end_notifyAppMsg(begin_notifyAppMsg(appID, msg, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult
    begin_notifyAppMsg(int appID, AppMessage msg)
    {
        // Asynchronous start with the default context; the returned result must go to
        // end_notifyAppMsg to see failures.
        return begin_notifyAppMsg(appID, msg, null, false, false, null);
    }

    public Ice.AsyncResult
    begin_notifyAppMsg(int appID, AppMessage msg, java.util.Map<String, String> __ctx)
    {
        return begin_notifyAppMsg(appID, msg, __ctx, true, false, null);
    }

    public Ice.AsyncResult
    begin_notifyAppMsg(int appID, AppMessage msg, Ice.Callback __cb)
    {
        return begin_notifyAppMsg(appID, msg, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_notifyAppMsg(int appID, AppMessage msg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_notifyAppMsg(appID, msg, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult
    begin_notifyAppMsg(int appID, AppMessage msg, Callback_DeviceCallback_notifyAppMsg __cb)
    {
        // Typed callback overload for notifyAppMsg.
        return begin_notifyAppMsg(appID, msg, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_notifyAppMsg(int appID, AppMessage msg, java.util.Map<String, String> __ctx, Callback_DeviceCallback_notifyAppMsg __cb)
    {
        return begin_notifyAppMsg(appID, msg, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult
    begin_notifyAppMsg(int appID, AppMessage msg, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        // Functional form with response and exception handlers; the sent handler is null.
        return begin_notifyAppMsg(appID, msg, null, false, false, __responseCb, __exceptionCb, null);
    }

    public Ice.AsyncResult
    begin_notifyAppMsg(int appID, AppMessage msg, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_notifyAppMsg(appID, msg, null, false, false, __responseCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult
    begin_notifyAppMsg(int appID, AppMessage msg, java.util.Map<String, String> __ctx, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_notifyAppMsg(appID, msg, __ctx, true, false, __responseCb, __exceptionCb, null);
    }

    public Ice.AsyncResult
    begin_notifyAppMsg(int appID, AppMessage msg, java.util.Map<String, String> __ctx, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_notifyAppMsg(appID, msg, __ctx, true, false, __responseCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_notifyAppMsg(int appID, AppMessage msg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        // One-way style wrapper since notifyAppMsg returns nothing.
        return begin_notifyAppMsg(appID, msg, __ctx, __explicitCtx, __synchronous, new Functional_OnewayCallback(__responseCb, __exceptionCb, __sentCb));
    }

    private Ice.AsyncResult begin_notifyAppMsg(int appID, AppMessage msg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Result created first so abort can report any Ice failure in the steps below.
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__notifyAppMsg_name, __cb);
        try
        {
            __result.prepare(__notifyAppMsg_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // appID is written first, then the message struct writes its own fields; the server's
            // reader expects this order.
            __os.writeInt(appID);
            // A null msg throws NullPointerException here, which is not caught as an Ice.Exception
            // and leaves begin_ directly.
            msg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Ice failures are stored on the result for later delivery.
            __result.abort(__ex);
        }
        return __result;
    }

    public void
    end_notifyAppMsg(Ice.AsyncResult __iresult)
    {
        // Waits for notifyAppMsg and rethrows any failure.
        __end(__iresult, __notifyAppMsg_name);
    }

    /**
     * Blocking command call that returns the byte sequence decoded from the reply.
     */
    public byte[]
    notifyCommand(String command, byte[] data)
    {
        return notifyCommand(command, data, null, false);
    }

    public byte[]
    notifyCommand(String command, byte[] data, java.util.Map<String, String> __ctx)
    {
        return notifyCommand(command, data, __ctx, true);
    }

    private byte[]
    notifyCommand(String command, byte[] data, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        // A reply is needed to produce the return array, so non-two-way proxies are refused before
        // sending.
        __checkTwowayOnly(__notifyCommand_name);
        // Returns whatever end_notifyCommand decoded once the blocking wait finishes.
        return end_notifyCommand(begin_notifyCommand(command, data, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult
    begin_notifyCommand(String command, byte[] data)
    {
        // Starts the command with the default context; the array is obtained later from
        // end_notifyCommand.
        return begin_notifyCommand(command, data, null, false, false, null);
    }

    public Ice.AsyncResult
    begin_notifyCommand(String command, byte[] data, java.util.Map<String, String> __ctx)
    {
        return begin_notifyCommand(command, data, __ctx, true, false, null);
    }

    public Ice.AsyncResult
    begin_notifyCommand(String command, byte[] data, Ice.Callback __cb)
    {
        return begin_notifyCommand(command, data, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_notifyCommand(String command, byte[] data, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_notifyCommand(command, data, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult
    begin_notifyCommand(String command, byte[] data, Callback_DeviceCallback_notifyCommand __cb)
    {
        // Typed callback overload for notifyCommand.
        return begin_notifyCommand(command, data, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_notifyCommand(String command, byte[] data, java.util.Map<String, String> __ctx, Callback_DeviceCallback_notifyCommand __cb)
    {
        return begin_notifyCommand(command, data, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult
    begin_notifyCommand(String command, byte[] data, IceInternal.Functional_GenericCallback1<byte[]> __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        // Functional form: the response handler receives the decoded byte array as its single
        // argument.
        return begin_notifyCommand(command, data, null, false, false, __responseCb, __exceptionCb, null);
    }

    public Ice.AsyncResult
    begin_notifyCommand(String command, byte[] data, IceInternal.Functional_GenericCallback1<byte[]> __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_notifyCommand(command, data, null, false, false, __responseCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult
    begin_notifyCommand(String command, byte[] data, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<byte[]> __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_notifyCommand(command, data, __ctx, true, false, __responseCb, __exceptionCb, null);
    }

    public Ice.AsyncResult
    begin_notifyCommand(String command, byte[] data, java.util.Map<String, String> __ctx, IceInternal.Functional_GenericCallback1<byte[]> __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_notifyCommand(command, data, __ctx, true, false, __responseCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_notifyCommand(String command, byte[] data, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_GenericCallback1<byte[]> __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        // Two-way callback wrapper whose completion hook decodes the returned bytes through
        // __notifyCommand_completed before calling the response handler.
        return begin_notifyCommand(command, data, __ctx, __explicitCtx, __synchronous, new Functional_TwowayCallbackArg1<byte[]>(__responseCb, __exceptionCb, __sentCb)
            {
                public final void __completed(Ice.AsyncResult __result)
                {
                    // Completion is delegated to the static helper, which calls end_notifyCommand
                    // and dispatches the outcome.
                    DeviceCallbackPrxHelper.__notifyCommand_completed(this, __result);
                }
            });
    }

    private Ice.AsyncResult begin_notifyCommand(String command, byte[] data, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Two-way check runs before the result object exists, so a oneway proxy makes begin_ throw
        // rather than return an aborted result.
        __checkAsyncTwowayOnly(__notifyCommand_name);
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__notifyCommand_name, __cb);
        try
        {
            __result.prepare(__notifyCommand_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // The string goes first and the byte sequence second; ByteSeqHelper writes a size
            // followed by the raw bytes.
            __os.writeString(command);
            Ice.ByteSeqHelper.write(__os, data);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Send failures are stored on the result and come back from end_notifyCommand or the
            // exception handler.
            __result.abort(__ex);
        }
        return __result;
    }

    /**
     * Mirrors end_deviceLocate but returns the decoded array instead of filling a holder.
     */
    public byte[]
    end_notifyCommand(Ice.AsyncResult __iresult)
    {
        // Rejects a result that came from another proxy or another operation before waiting on it.
        IceInternal.OutgoingAsync __result = IceInternal.OutgoingAsync.check(__iresult, this, __notifyCommand_name);
        try
        {
            // A false return means the reply holds a user exception, handled by the conversion
            // below.
            if(!__result.__wait())
            {
                try
                {
                    __result.throwUserException();
                }
                catch(Ice.UserException __ex)
                {
                    // notifyCommand declares no user exceptions, so any that arrives is rethrown
                    // as UnknownUserException with the original as cause.
                    throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                }
            }
            IceInternal.BasicStream __is = __result.startReadParams();
            byte[] __ret;
            // Reads a size-prefixed byte sequence; it is read before endReadParams so the
            // end-of-encapsulation check sees every byte consumed.
            __ret = Ice.ByteSeqHelper.read(__is);
            __result.endReadParams();
            return __ret;
        }
        finally
        {
            // Buffers are cached on every exit path, whether the array was returned or an
            // exception propagated.
            if(__result != null) { __result.cacheMessageBuffers(); }
        }
    }

    /**
     * Same delivery rule as __deviceLocate_completed: exactly one of exception or response is
     * called on __cb, and the response only after end_notifyCommand has returned the array.
     */
    public static void
    __notifyCommand_completed(Ice.TwowayCallbackArg1<byte[]> __cb, Ice.AsyncResult __result)
    {
        DeviceCallbackPrx proxy = (DeviceCallbackPrx)__result.getProxy();
        byte[] __ret;
        try
        {
            // Any failure recorded on the call, including a wrapped user exception, surfaces from
            // this end_ call and is caught below.
            __ret = proxy.end_notifyCommand(__result);
        }
        catch(Ice.LocalException __ex)
        {
            // Local exceptions, UnknownUserException among them, go to the exception handler and
            // stop further processing.
            __cb.exception(__ex);
            return;
        }
        catch(Ice.SystemException __ex)
        {
            __cb.exception(__ex);
            return;
        }
        // Reached only on success, so the handler always gets the array read from the reply.
        __cb.response(__ret);
    }

    /**
     * Sends an event name and a data string, both written as Ice strings.
     */
    public void
    notifyEvent(String event, String data)
    {
        notifyEvent(event, data, null, false);
    }

    public void
    notifyEvent(String event, String data, java.util.Map<String, String> __ctx)
    {
        notifyEvent(event, data, __ctx, true);
    }

    private void
    notifyEvent(String event, String data, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        // Blocking form: begin_ with synchronous true, then end_notifyEvent waits and rethrows
        // failures.
        end_notifyEvent(begin_notifyEvent(event, data, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult
    begin_notifyEvent(String event, String data)
    {
        // Asynchronous start with the default context.
        return begin_notifyEvent(event, data, null, false, false, null);
    }

    public Ice.AsyncResult
    begin_notifyEvent(String event, String data, java.util.Map<String, String> __ctx)
    {
        return begin_notifyEvent(event, data, __ctx, true, false, null);
    }

    public Ice.AsyncResult
    begin_notifyEvent(String event, String data, Ice.Callback __cb)
    {
        return begin_notifyEvent(event, data, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_notifyEvent(String event, String data, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_notifyEvent(event, data, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult
    begin_notifyEvent(String event, String data, Callback_DeviceCallback_notifyEvent __cb)
    {
        // Typed callback overload for notifyEvent.
        return begin_notifyEvent(event, data, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_notifyEvent(String event, String data, java.util.Map<String, String> __ctx, Callback_DeviceCallback_notifyEvent __cb)
    {
        return begin_notifyEvent(event, data, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult
    begin_notifyEvent(String event, String data, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        // Functional form without a sent handler.
        return begin_notifyEvent(event, data, null, false, false, __responseCb, __exceptionCb, null);
    }

    public Ice.AsyncResult
    begin_notifyEvent(String event, String data, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_notifyEvent(event, data, null, false, false, __responseCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult
    begin_notifyEvent(String event, String data, java.util.Map<String, String> __ctx, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_notifyEvent(event, data, __ctx, true, false, __responseCb, __exceptionCb, null);
    }

    public Ice.AsyncResult
    begin_notifyEvent(String event, String data, java.util.Map<String, String> __ctx, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_notifyEvent(event, data, __ctx, true, false, __responseCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_notifyEvent(String event, String data, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        // One-way style wrapper for this void notification.
        return begin_notifyEvent(event, data, __ctx, __explicitCtx, __synchronous, new Functional_OnewayCallback(__responseCb, __exceptionCb, __sentCb));
    }

    private Ice.AsyncResult begin_notifyEvent(String event, String data, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Created before the try so abort can report failures.
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__notifyEvent_name, __cb);
        try
        {
            __result.prepare(__notifyEvent_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // event is written before data; the server reads two strings in the same order, so
            // swapping them would silently swap their meaning without a decode error.
            __os.writeString(event);
            __os.writeString(data);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Ice failures are kept on the result.
            __result.abort(__ex);
        }
        return __result;
    }

    public void
    end_notifyEvent(Ice.AsyncResult __iresult)
    {
        // Waits for notifyEvent and rethrows any failure.
        __end(__iresult, __notifyEvent_name);
    }

    /**
     * Reports a message state along with three ints; void, completed through __end.
     */
    public void
    notifyMsgState(int msgID, EMsgState msgState, int userNum, int sessionID)
    {
        notifyMsgState(msgID, msgState, userNum, sessionID, null, false);
    }

    public void
    notifyMsgState(int msgID, EMsgState msgState, int userNum, int sessionID, java.util.Map<String, String> __ctx)
    {
        notifyMsgState(msgID, msgState, userNum, sessionID, __ctx, true);
    }

    private void
    notifyMsgState(int msgID, EMsgState msgState, int userNum, int sessionID, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        // Blocking form: begin_ with synchronous true followed by end_notifyMsgState.
        end_notifyMsgState(begin_notifyMsgState(msgID, msgState, userNum, sessionID, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult
    begin_notifyMsgState(int msgID, EMsgState msgState, int userNum, int sessionID)
    {
        // Asynchronous start with the default context.
        return begin_notifyMsgState(msgID, msgState, userNum, sessionID, null, false, false, null);
    }

    public Ice.AsyncResult
    begin_notifyMsgState(int msgID, EMsgState msgState, int userNum, int sessionID, java.util.Map<String, String> __ctx)
    {
        return begin_notifyMsgState(msgID, msgState, userNum, sessionID, __ctx, true, false, null);
    }

    public Ice.AsyncResult
    begin_notifyMsgState(int msgID, EMsgState msgState, int userNum, int sessionID, Ice.Callback __cb)
    {
        return begin_notifyMsgState(msgID, msgState, userNum, sessionID, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_notifyMsgState(int msgID, EMsgState msgState, int userNum, int sessionID, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_notifyMsgState(msgID, msgState, userNum, sessionID, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult
    begin_notifyMsgState(int msgID, EMsgState msgState, int userNum, int sessionID, Callback_DeviceCallback_notifyMsgState __cb)
    {
        // Typed callback overload for notifyMsgState.
        return begin_notifyMsgState(msgID, msgState, userNum, sessionID, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_notifyMsgState(int msgID, EMsgState msgState, int userNum, int sessionID, java.util.Map<String, String> __ctx, Callback_DeviceCallback_notifyMsgState __cb)
    {
        return begin_notifyMsgState(msgID, msgState, userNum, sessionID, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult
    begin_notifyMsgState(int msgID, EMsgState msgState, int userNum, int sessionID, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        // Functional form without a sent handler.
        return begin_notifyMsgState(msgID, msgState, userNum, sessionID, null, false, false, __responseCb, __exceptionCb, null);
    }

    public Ice.AsyncResult
    begin_notifyMsgState(int msgID, EMsgState msgState, int userNum, int sessionID, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_notifyMsgState(msgID, msgState, userNum, sessionID, null, false, false, __responseCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult
    begin_notifyMsgState(int msgID, EMsgState msgState, int userNum, int sessionID, java.util.Map<String, String> __ctx, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_notifyMsgState(msgID, msgState, userNum, sessionID, __ctx, true, false, __responseCb, __exceptionCb, null);
    }

    public Ice.AsyncResult
    begin_notifyMsgState(int msgID, EMsgState msgState, int userNum, int sessionID, java.util.Map<String, String> __ctx, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_notifyMsgState(msgID, msgState, userNum, sessionID, __ctx, true, false, __responseCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_notifyMsgState(int msgID, EMsgState msgState, int userNum, int sessionID, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        // One-way style wrapper for this void operation.
        return begin_notifyMsgState(msgID, msgState, userNum, sessionID, __ctx, __explicitCtx, __synchronous, new Functional_OnewayCallback(__responseCb, __exceptionCb, __sentCb));
    }

    private Ice.AsyncResult begin_notifyMsgState(int msgID, EMsgState msgState, int userNum, int sessionID, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Obtained first so every Ice failure below can be stored on it.
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__notifyMsgState_name, __cb);
        try
        {
            __result.prepare(__notifyMsgState_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Wire order is msgID, msgState, userNum, sessionID. The last two are both plain ints,
            // so swapping them would not fail to decode and would only give the server wrong
            // values.
            __os.writeInt(msgID);
            // A null msgState throws NullPointerException here, outside the Ice.Exception
            // handling.
            msgState.__write(__os);
            __os.writeInt(userNum);
            __os.writeInt(sessionID);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Ice failures are stored for the callback or end_notifyMsgState.
            __result.abort(__ex);
        }
        return __result;
    }

    public void
    end_notifyMsgState(Ice.AsyncResult __iresult)
    {
        // Waits for notifyMsgState and rethrows any failure.
        __end(__iresult, __notifyMsgState_name);
    }

    /**
     * Three int arguments only, so no argument can be null on this path.
     */
    public void
    notifyReadMsg(int userID, int sessionID, int msgIdx)
    {
        notifyReadMsg(userID, sessionID, msgIdx, null, false);
    }

    public void
    notifyReadMsg(int userID, int sessionID, int msgIdx, java.util.Map<String, String> __ctx)
    {
        notifyReadMsg(userID, sessionID, msgIdx, __ctx, true);
    }

    private void
    notifyReadMsg(int userID, int sessionID, int msgIdx, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        // Blocking form: begin_ with synchronous true and then end_notifyReadMsg.
        end_notifyReadMsg(begin_notifyReadMsg(userID, sessionID, msgIdx, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult
    begin_notifyReadMsg(int userID, int sessionID, int msgIdx)
    {
        // Asynchronous start with the default context.
        return begin_notifyReadMsg(userID, sessionID, msgIdx, null, false, false, null);
    }

    public Ice.AsyncResult
    begin_notifyReadMsg(int userID, int sessionID, int msgIdx, java.util.Map<String, String> __ctx)
    {
        return begin_notifyReadMsg(userID, sessionID, msgIdx, __ctx, true, false, null);
    }

    public Ice.AsyncResult
    begin_notifyReadMsg(int userID, int sessionID, int msgIdx, Ice.Callback __cb)
    {
        return begin_notifyReadMsg(userID, sessionID, msgIdx, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_notifyReadMsg(int userID, int sessionID, int msgIdx, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_notifyReadMsg(userID, sessionID, msgIdx, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult
    begin_notifyReadMsg(int userID, int sessionID, int msgIdx, Callback_DeviceCallback_notifyReadMsg __cb)
    {
        // Typed callback overload for notifyReadMsg.
        return begin_notifyReadMsg(userID, sessionID, msgIdx, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_notifyReadMsg(int userID, int sessionID, int msgIdx, java.util.Map<String, String> __ctx, Callback_DeviceCallback_notifyReadMsg __cb)
    {
        return begin_notifyReadMsg(userID, sessionID, msgIdx, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult
    begin_notifyReadMsg(int userID, int sessionID, int msgIdx, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        // Functional form without a sent handler.
        return begin_notifyReadMsg(userID, sessionID, msgIdx, null, false, false, __responseCb, __exceptionCb, null);
    }

    public Ice.AsyncResult
    begin_notifyReadMsg(int userID, int sessionID, int msgIdx, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_notifyReadMsg(userID, sessionID, msgIdx, null, false, false, __responseCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult
    begin_notifyReadMsg(int userID, int sessionID, int msgIdx, java.util.Map<String, String> __ctx, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_notifyReadMsg(userID, sessionID, msgIdx, __ctx, true, false, __responseCb, __exceptionCb, null);
    }

    public Ice.AsyncResult
    begin_notifyReadMsg(int userID, int sessionID, int msgIdx, java.util.Map<String, String> __ctx, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_notifyReadMsg(userID, sessionID, msgIdx, __ctx, true, false, __responseCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_notifyReadMsg(int userID, int sessionID, int msgIdx, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        // One-way style wrapper since nothing comes back to decode.
        return begin_notifyReadMsg(userID, sessionID, msgIdx, __ctx, __explicitCtx, __synchronous, new Functional_OnewayCallback(__responseCb, __exceptionCb, __sentCb));
    }

    private Ice.AsyncResult begin_notifyReadMsg(int userID, int sessionID, int msgIdx, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Result obtained first so abort can report failures.
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__notifyReadMsg_name, __cb);
        try
        {
            __result.prepare(__notifyReadMsg_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Three plain ints in the order userID, sessionID, msgIdx; because they share a type,
            // a reorder would go unnoticed by the decoder and only show up as wrong values.
            __os.writeInt(userID);
            __os.writeInt(sessionID);
            __os.writeInt(msgIdx);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Ice failures are stored on the result.
            __result.abort(__ex);
        }
        return __result;
    }

    public void
    end_notifyReadMsg(Ice.AsyncResult __iresult)
    {
        // Waits for notifyReadMsg and rethrows any failure.
        __end(__iresult, __notifyReadMsg_name);
    }

    /**
     * Sends a ResourceTransferResult structure as its only argument.
     */
    public void
    notifyTransResult(ResourceTransferResult reqMsg)
    {
        notifyTransResult(reqMsg, null, false);
    }

    public void
    notifyTransResult(ResourceTransferResult reqMsg, java.util.Map<String, String> __ctx)
    {
        notifyTransResult(reqMsg, __ctx, true);
    }

    private void
    notifyTransResult(ResourceTransferResult reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        // Blocking form: begin_ with synchronous true, then end_notifyTransResult.
        end_notifyTransResult(begin_notifyTransResult(reqMsg, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult
    begin_notifyTransResult(ResourceTransferResult reqMsg)
    {
        // Asynchronous start with the default context.
        return begin_notifyTransResult(reqMsg, null, false, false, null);
    }

    public Ice.AsyncResult
    begin_notifyTransResult(ResourceTransferResult reqMsg, java.util.Map<String, String> __ctx)
    {
        return begin_notifyTransResult(reqMsg, __ctx, true, false, null);
    }

    public Ice.AsyncResult
    begin_notifyTransResult(ResourceTransferResult reqMsg, Ice.Callback __cb)
    {
        return begin_notifyTransResult(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_notifyTransResult(ResourceTransferResult reqMsg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_notifyTransResult(reqMsg, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult
    begin_notifyTransResult(ResourceTransferResult reqMsg, Callback_DeviceCallback_notifyTransResult __cb)
    {
        // Typed callback overload for notifyTransResult.
        return begin_notifyTransResult(reqMsg, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_notifyTransResult(ResourceTransferResult reqMsg, java.util.Map<String, String> __ctx, Callback_DeviceCallback_notifyTransResult __cb)
    {
        return begin_notifyTransResult(reqMsg, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult
    begin_notifyTransResult(ResourceTransferResult reqMsg, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        // Functional form without a sent handler.
        return begin_notifyTransResult(reqMsg, null, false, false, __responseCb, __exceptionCb, null);
    }

    public Ice.AsyncResult
    begin_notifyTransResult(ResourceTransferResult reqMsg, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_notifyTransResult(reqMsg, null, false, false, __responseCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult
    begin_notifyTransResult(ResourceTransferResult reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_notifyTransResult(reqMsg, __ctx, true, false, __responseCb, __exceptionCb, null);
    }

    public Ice.AsyncResult
    begin_notifyTransResult(ResourceTransferResult reqMsg, java.util.Map<String, String> __ctx, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_notifyTransResult(reqMsg, __ctx, true, false, __responseCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_notifyTransResult(ResourceTransferResult reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        // One-way style wrapper for this void call.
        return begin_notifyTransResult(reqMsg, __ctx, __explicitCtx, __synchronous, new Functional_OnewayCallback(__responseCb, __exceptionCb, __sentCb));
    }

    private Ice.AsyncResult begin_notifyTransResult(ResourceTransferResult reqMsg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Created before the try block so failures can be routed through abort.
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__notifyTransResult_name, __cb);
        try
        {
            __result.prepare(__notifyTransResult_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // The struct writes its own fields; a null reqMsg throws NullPointerException before
            // invoke, outside the Ice.Exception handling.
            reqMsg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Ice failures are stored on the result.
            __result.abort(__ex);
        }
        return __result;
    }

    public void
    end_notifyTransResult(Ice.AsyncResult __iresult)
    {
        // Waits for notifyTransResult and rethrows any failure.
        __end(__iresult, __notifyTransResult_name);
    }

    /**
     * Sends one SessionMessage structure; void, completed through __end.
     */
    public void
    notifyUserMsg(SessionMessage msg)
    {
        notifyUserMsg(msg, null, false);
    }

    public void
    notifyUserMsg(SessionMessage msg, java.util.Map<String, String> __ctx)
    {
        notifyUserMsg(msg, __ctx, true);
    }

    private void
    notifyUserMsg(SessionMessage msg, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        // Blocking form: begin_ with synchronous true, then end_notifyUserMsg.
        end_notifyUserMsg(begin_notifyUserMsg(msg, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult
    begin_notifyUserMsg(SessionMessage msg)
    {
        // Asynchronous start with the default context.
        return begin_notifyUserMsg(msg, null, false, false, null);
    }

    public Ice.AsyncResult
    begin_notifyUserMsg(SessionMessage msg, java.util.Map<String, String> __ctx)
    {
        return begin_notifyUserMsg(msg, __ctx, true, false, null);
    }

    public Ice.AsyncResult
    begin_notifyUserMsg(SessionMessage msg, Ice.Callback __cb)
    {
        return begin_notifyUserMsg(msg, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_notifyUserMsg(SessionMessage msg, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_notifyUserMsg(msg, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult
    begin_notifyUserMsg(SessionMessage msg, Callback_DeviceCallback_notifyUserMsg __cb)
    {
        // Typed callback overload for notifyUserMsg.
        return begin_notifyUserMsg(msg, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_notifyUserMsg(SessionMessage msg, java.util.Map<String, String> __ctx, Callback_DeviceCallback_notifyUserMsg __cb)
    {
        return begin_notifyUserMsg(msg, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult
    begin_notifyUserMsg(SessionMessage msg, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        // Functional form without a sent handler.
        return begin_notifyUserMsg(msg, null, false, false, __responseCb, __exceptionCb, null);
    }

    public Ice.AsyncResult
    begin_notifyUserMsg(SessionMessage msg, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_notifyUserMsg(msg, null, false, false, __responseCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult
    begin_notifyUserMsg(SessionMessage msg, java.util.Map<String, String> __ctx, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_notifyUserMsg(msg, __ctx, true, false, __responseCb, __exceptionCb, null);
    }

    public Ice.AsyncResult
    begin_notifyUserMsg(SessionMessage msg, java.util.Map<String, String> __ctx, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_notifyUserMsg(msg, __ctx, true, false, __responseCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_notifyUserMsg(SessionMessage msg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        // One-way style wrapper for this void call.
        return begin_notifyUserMsg(msg, __ctx, __explicitCtx, __synchronous, new Functional_OnewayCallback(__responseCb, __exceptionCb, __sentCb));
    }

    private Ice.AsyncResult begin_notifyUserMsg(SessionMessage msg, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Result obtained first so abort can report any Ice failure below.
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__notifyUserMsg_name, __cb);
        try
        {
            __result.prepare(__notifyUserMsg_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // The message struct marshals its own fields; msg must be non-null because its own
            // __write is called.
            msg.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Ice failures are stored on the result.
            __result.abort(__ex);
        }
        return __result;
    }

    public void
    end_notifyUserMsg(Ice.AsyncResult __iresult)
    {
        // Waits for notifyUserMsg and rethrows any failure.
        __end(__iresult, __notifyUserMsg_name);
    }

    /**
     * Sends two ints followed by three enums describing a user's device and presence.
     */
    public void
    notifyUserState(int userID, int deviceID, EDeviceType device, EOSPlatform os, EPresence userPresence)
    {
        notifyUserState(userID, deviceID, device, os, userPresence, null, false);
    }

    public void
    notifyUserState(int userID, int deviceID, EDeviceType device, EOSPlatform os, EPresence userPresence, java.util.Map<String, String> __ctx)
    {
        notifyUserState(userID, deviceID, device, os, userPresence, __ctx, true);
    }

    private void
    notifyUserState(int userID, int deviceID, EDeviceType device, EOSPlatform os, EPresence userPresence, java.util.Map<String, String> __ctx, boolean __explicitCtx)
    {
        // Blocking form: begin_ with synchronous true, then end_notifyUserState.
        end_notifyUserState(begin_notifyUserState(userID, deviceID, device, os, userPresence, __ctx, __explicitCtx, true, null));
    }

    public Ice.AsyncResult
    begin_notifyUserState(int userID, int deviceID, EDeviceType device, EOSPlatform os, EPresence userPresence)
    {
        // Asynchronous start with the default context.
        return begin_notifyUserState(userID, deviceID, device, os, userPresence, null, false, false, null);
    }

    public Ice.AsyncResult
    begin_notifyUserState(int userID, int deviceID, EDeviceType device, EOSPlatform os, EPresence userPresence, java.util.Map<String, String> __ctx)
    {
        return begin_notifyUserState(userID, deviceID, device, os, userPresence, __ctx, true, false, null);
    }

    public Ice.AsyncResult
    begin_notifyUserState(int userID, int deviceID, EDeviceType device, EOSPlatform os, EPresence userPresence, Ice.Callback __cb)
    {
        return begin_notifyUserState(userID, deviceID, device, os, userPresence, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_notifyUserState(int userID, int deviceID, EDeviceType device, EOSPlatform os, EPresence userPresence, java.util.Map<String, String> __ctx, Ice.Callback __cb)
    {
        return begin_notifyUserState(userID, deviceID, device, os, userPresence, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult
    begin_notifyUserState(int userID, int deviceID, EDeviceType device, EOSPlatform os, EPresence userPresence, Callback_DeviceCallback_notifyUserState __cb)
    {
        // Typed callback overload for notifyUserState.
        return begin_notifyUserState(userID, deviceID, device, os, userPresence, null, false, false, __cb);
    }

    public Ice.AsyncResult
    begin_notifyUserState(int userID, int deviceID, EDeviceType device, EOSPlatform os, EPresence userPresence, java.util.Map<String, String> __ctx, Callback_DeviceCallback_notifyUserState __cb)
    {
        return begin_notifyUserState(userID, deviceID, device, os, userPresence, __ctx, true, false, __cb);
    }

    public Ice.AsyncResult
    begin_notifyUserState(int userID, int deviceID, EDeviceType device, EOSPlatform os, EPresence userPresence, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        // Functional form without a sent handler.
        return begin_notifyUserState(userID, deviceID, device, os, userPresence, null, false, false, __responseCb, __exceptionCb, null);
    }

    public Ice.AsyncResult
    begin_notifyUserState(int userID, int deviceID, EDeviceType device, EOSPlatform os, EPresence userPresence, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_notifyUserState(userID, deviceID, device, os, userPresence, null, false, false, __responseCb, __exceptionCb, __sentCb);
    }

    public Ice.AsyncResult
    begin_notifyUserState(int userID, int deviceID, EDeviceType device, EOSPlatform os, EPresence userPresence, java.util.Map<String, String> __ctx, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb)
    {
        return begin_notifyUserState(userID, deviceID, device, os, userPresence, __ctx, true, false, __responseCb, __exceptionCb, null);
    }

    public Ice.AsyncResult
    begin_notifyUserState(int userID, int deviceID, EDeviceType device, EOSPlatform os, EPresence userPresence, java.util.Map<String, String> __ctx, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        return begin_notifyUserState(userID, deviceID, device, os, userPresence, __ctx, true, false, __responseCb, __exceptionCb, __sentCb);
    }

    private Ice.AsyncResult begin_notifyUserState(int userID, int deviceID, EDeviceType device, EOSPlatform os, EPresence userPresence, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb)
    {
        // One-way style wrapper for this void call.
        return begin_notifyUserState(userID, deviceID, device, os, userPresence, __ctx, __explicitCtx, __synchronous, new Functional_OnewayCallback(__responseCb, __exceptionCb, __sentCb));
    }

    private Ice.AsyncResult begin_notifyUserState(int userID, int deviceID, EDeviceType device, EOSPlatform os, EPresence userPresence, java.util.Map<String, String> __ctx, boolean __explicitCtx, boolean __synchronous, IceInternal.CallbackBase __cb)
    {
        // Created first so abort can report failures in the steps below.
        IceInternal.OutgoingAsync __result = getOutgoingAsync(__notifyUserState_name, __cb);
        try
        {
            __result.prepare(__notifyUserState_name, Ice.OperationMode.Normal, __ctx, __explicitCtx, __synchronous);
            IceInternal.BasicStream __os = __result.startWriteParams(Ice.FormatType.DefaultFormat);
            // Wire order is userID, deviceID, then the device, os and presence enums; each enum
            // must be non-null because its own __write is called.
            __os.writeInt(userID);
            __os.writeInt(deviceID);
            device.__write(__os);
            os.__write(__os);
            userPresence.__write(__os);
            __result.endWriteParams();
            __result.invoke();
        }
        catch(Ice.Exception __ex)
        {
            // Ice failures are stored on the result.
            __result.abort(__ex);
        }
        return __result;
    }

    public void
    end_notifyUserState(Ice.AsyncResult __iresult)
    {
        // Waits for notifyUserState and rethrows any failure.
        __end(__iresult, __notifyUserState_name);
    }

    public static DeviceCallbackPrx
    checkedCast(Ice.ObjectPrx __obj)
    {
        // Asks the remote object whether it implements ice_staticId before returning a typed
        // proxy, which costs a round trip; the result is null if it does not.
        return checkedCastImpl(__obj, ice_staticId(), DeviceCallbackPrx.class, DeviceCallbackPrxHelper.class);
    }

    public static DeviceCallbackPrx
    checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        // Same remote type check, with the given context map sent along with the check request.
        return checkedCastImpl(__obj, __ctx, ice_staticId(), DeviceCallbackPrx.class, DeviceCallbackPrxHelper.class);
    }

    public static DeviceCallbackPrx
    checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        // Checks the named facet of the target object rather than its default facet.
        return checkedCastImpl(__obj,  __facet, ice_staticId(), DeviceCallbackPrx.class, DeviceCallbackPrxHelper.class);
    }

    public static DeviceCallbackPrx
    checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        // Facet check that also sends the given context.
        return checkedCastImpl(__obj, __facet, __ctx, ice_staticId(), DeviceCallbackPrx.class, DeviceCallbackPrxHelper.class);
    }

    public static DeviceCallbackPrx
    uncheckedCast(Ice.ObjectPrx __obj)
    {
        // No remote call and no type check: the proxy is just rewrapped as this type, so a wrong
        // target shows up only when an operation is invoked.
        return uncheckedCastImpl(__obj, DeviceCallbackPrx.class, DeviceCallbackPrxHelper.class);
    }

    public static DeviceCallbackPrx
    uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        // Unchecked cast aimed at the named facet.
        return uncheckedCastImpl(__obj, __facet, DeviceCallbackPrx.class, DeviceCallbackPrxHelper.class);
    }

    /**
     * Type ids for this interface; the order matters because ice_staticId reads index 1.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::KK::DeviceCallback"
    };

    public static String ice_staticId()
    {
        // Index 1 is the KK::DeviceCallback id; index 0 is the base Ice::Object id.
        return __ids[1];
    }

    /**
     * Operation names sent in each request and used by the end_ checks to match results; each must
     * equal the name the server dispatches on exactly.
     */
    private static final String __changeUserState_name = "changeUserState";

    private static final String __checkState_name = "checkState";

    private static final String __deviceControl_name = "deviceControl";

    private static final String __deviceControl6_name = "deviceControl6";

    private static final String __deviceLocate_name = "deviceLocate";

    private static final String __notifyAppMsg_name = "notifyAppMsg";

    private static final String __notifyCommand_name = "notifyCommand";

    private static final String __notifyEvent_name = "notifyEvent";

    private static final String __notifyMsgState_name = "notifyMsgState";

    private static final String __notifyReadMsg_name = "notifyReadMsg";

    private static final String __notifyTransResult_name = "notifyTransResult";

    private static final String __notifyUserMsg_name = "notifyUserMsg";

    private static final String __notifyUserState_name = "notifyUserState";

    public static void __write(IceInternal.BasicStream __os, DeviceCallbackPrx v)
    {
        // Marshals the proxy reference; a null v is written as a null proxy.
        __os.writeProxy(v);
    }

    public static DeviceCallbackPrx __read(IceInternal.BasicStream __is)
    {
        // Reads a generic proxy; a null proxy on the stream comes back as null.
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            // A non-null proxy is copied into a new helper so the caller gets a typed
            // DeviceCallbackPrx, with no remote type check at this point.
            DeviceCallbackPrxHelper result = new DeviceCallbackPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        // A null proxy on the stream decodes to null rather than to an empty helper.
        return null;
    }

    /**
     * Serialization version for proxy instances, read by Java serialization when a proxy is
     * deserialized.
     */
    public static final long serialVersionUID = 0L;
}
