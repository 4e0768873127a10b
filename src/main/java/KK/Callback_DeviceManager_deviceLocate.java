package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle deviceLocate replies; __completed is final and delegates decoding.
 */
public abstract class Callback_DeviceManager_deviceLocate extends TwowayCallback implements TwowayCallbackArg1UE<DeviceLocateResponse>
{
    public final void __completed(AsyncResult __result)
    {
        DeviceManagerPrxHelper.__deviceLocate_completed(this, __result);
    }
}
