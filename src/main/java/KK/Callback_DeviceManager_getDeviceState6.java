package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle getDeviceState6 replies; __completed is final and delegates decoding.
 */
public abstract class Callback_DeviceManager_getDeviceState6 extends TwowayCallback implements TwowayCallbackArg1UE<GetDeviceState6Response>
{
    public final void __completed(AsyncResult __result)
    {
        DeviceManagerPrxHelper.__getDeviceState6_completed(this, __result);
    }
}
