package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle switchMessageOn replies; __completed is final and delegates decoding.
 */
public abstract class Callback_MessageSession_switchMessageOn extends TwowayCallback implements TwowayCallbackArg1UE<SwitchMessageOnResponse>
{
    public final void __completed(AsyncResult __result)
    {
        MessageSessionPrxHelper.__switchMessageOn_completed(this, __result);
    }
}
