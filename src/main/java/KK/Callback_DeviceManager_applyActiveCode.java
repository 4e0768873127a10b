package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle applyActiveCode replies; __completed is final and delegates decoding.
 */
public abstract class Callback_DeviceManager_applyActiveCode extends TwowayCallback implements TwowayCallbackArg1UE<ApplyActiveCodeResponse>
{
    public final void __completed(AsyncResult __result)
    {
        DeviceManagerPrxHelper.__applyActiveCode_completed(this, __result);
    }
}
