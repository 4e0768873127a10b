package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle registerDevice replies; __completed is final and delegates decoding.
 */
public abstract class Callback_DeviceManager_registerDevice extends TwowayCallback implements TwowayCallbackArg1UE<RegisterDeviceResponse>
{
    public final void __completed(AsyncResult __result)
    {
        DeviceManagerPrxHelper.__registerDevice_completed(this, __result);
    }
}
