package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle setApnsToken replies; __completed is final and delegates decoding.
 */
public abstract class Callback_DeviceManager_setApnsToken extends TwowayCallback implements TwowayCallbackArg1UE<SetApnsTokenResponse>
{
    public final void __completed(AsyncResult __result)
    {
        DeviceManagerPrxHelper.__setApnsToken_completed(this, __result);
    }
}
