package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle keepAlive replies; __completed is final and delegates decoding.
 */
public abstract class Callback_DeviceManager_keepAlive extends TwowayCallback implements TwowayCallbackArg1UE<KeepAliveResponse>
{
    public final void __completed(AsyncResult __result)
    {
        DeviceManagerPrxHelper.__keepAlive_completed(this, __result);
    }
}
