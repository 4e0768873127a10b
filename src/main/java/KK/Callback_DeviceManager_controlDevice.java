package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle controlDevice replies; __completed is final and delegates decoding.
 */
public abstract class Callback_DeviceManager_controlDevice extends TwowayCallback implements TwowayCallbackArg1UE<ControlDeviceResponse>
{
    public final void __completed(AsyncResult __result)
    {
        DeviceManagerPrxHelper.__controlDevice_completed(this, __result);
    }
}
