package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle expRegisterDevice replies; __completed is final and delegates decoding.
 */
public abstract class Callback_DeviceManager_expRegisterDevice extends TwowayCallback implements TwowayCallbackArg1UE<ExpRegisterDeviceResponse>
{
    public final void __completed(AsyncResult __result)
    {
        DeviceManagerPrxHelper.__expRegisterDevice_completed(this, __result);
    }
}
