package KK;

import Ice.UserException;

/**
 * Client-side handle for the remote DeviceSession object: for each operation a blocking call, begin_ calls
 * that return an AsyncResult at once, and an end_ call that collects that result.
 */
public interface DeviceSessionPrx extends Glacier2.SessionPrx
{
    public void setCallback(DeviceCallbackPrx callback) throws KKException;

    public void setCallback(DeviceCallbackPrx callback, java.util.Map<String, String> __ctx) throws KKException;

    public Ice.AsyncResult begin_setCallback(DeviceCallbackPrx callback);

    public Ice.AsyncResult begin_setCallback(DeviceCallbackPrx callback, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_setCallback(DeviceCallbackPrx callback, Ice.Callback __cb);

    public Ice.AsyncResult begin_setCallback(DeviceCallbackPrx callback, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_setCallback(DeviceCallbackPrx callback, Callback_DeviceSession_setCallback __cb);

    public Ice.AsyncResult begin_setCallback(DeviceCallbackPrx callback, java.util.Map<String, String> __ctx, Callback_DeviceSession_setCallback __cb);

    public Ice.AsyncResult begin_setCallback(DeviceCallbackPrx callback, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_setCallback(DeviceCallbackPrx callback, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public Ice.AsyncResult begin_setCallback(DeviceCallbackPrx callback, java.util.Map<String, String> __ctx, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb);

    public Ice.AsyncResult begin_setCallback(DeviceCallbackPrx callback, java.util.Map<String, String> __ctx, IceInternal.Functional_VoidCallback __responseCb, IceInternal.Functional_GenericCallback1<UserException> __userExceptionCb, IceInternal.Functional_GenericCallback1<Ice.Exception> __exceptionCb, IceInternal.Functional_BoolCallback __sentCb);

    public void end_setCallback(Ice.AsyncResult __iresult) throws KKException;
}
