package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackVoidUE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle setCallback replies; __completed is final and delegates decoding.
 */
public abstract class Callback_DeviceSession_setCallback extends TwowayCallback implements TwowayCallbackVoidUE
{
    public final void __completed(AsyncResult __result)
    {
        DeviceSessionPrxHelper.__setCallback_completed(this, __result);
    }
}
