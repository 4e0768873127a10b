package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle getDeviceState replies; __completed is final and delegates decoding.
 */
public abstract class Callback_DeviceManager_getDeviceState extends TwowayCallback implements TwowayCallbackArg1UE<GetDeviceStateResponse>
{
    public final void __completed(AsyncResult __result)
    {
        DeviceManagerPrxHelper.__getDeviceState_completed(this, __result);
    }
}
