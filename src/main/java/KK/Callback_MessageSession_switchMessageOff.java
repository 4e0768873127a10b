package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle switchMessageOff replies; __completed is final and delegates decoding.
 */
public abstract class Callback_MessageSession_switchMessageOff extends TwowayCallback implements TwowayCallbackArg1UE<SwitchMessageOffResponse>
{
    public final void __completed(AsyncResult __result)
    {
        MessageSessionPrxHelper.__switchMessageOff_completed(this, __result);
    }
}
