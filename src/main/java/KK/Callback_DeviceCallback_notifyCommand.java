package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle notifyCommand replies; __completed is final and delegates decoding.
 */
public abstract class Callback_DeviceCallback_notifyCommand extends TwowayCallback implements TwowayCallbackArg1<byte[]>
{
    public final void __completed(AsyncResult __result)
    {
        DeviceCallbackPrxHelper.__notifyCommand_completed(this, __result);
    }
}
