package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle deviceLocate replies; __completed is final and delegates decoding.
 */
public abstract class Callback_DeviceCallback_deviceLocate extends TwowayCallback implements TwowayCallbackArg1<DeviceLocateResponse>
{
    public final void __completed(AsyncResult __result)
    {
        DeviceCallbackPrxHelper.__deviceLocate_completed(this, __result);
    }
}
