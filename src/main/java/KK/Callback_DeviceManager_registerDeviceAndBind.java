package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle registerDeviceAndBind replies; __completed is final and delegates decoding.
 */
public abstract class Callback_DeviceManager_registerDeviceAndBind extends TwowayCallback implements TwowayCallbackArg1UE<RegisterDeviceAndBindResponse>
{
    public final void __completed(AsyncResult __result)
    {
        DeviceManagerPrxHelper.__registerDeviceAndBind_completed(this, __result);
    }
}
