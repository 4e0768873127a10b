package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle setMessageSwitch replies; __completed is final and delegates decoding.
 */
public abstract class Callback_PublicService_setMessageSwitch extends TwowayCallback implements TwowayCallbackArg1UE<SetMessageSwitchResponse>
{
    public final void __completed(AsyncResult __result)
    {
        PublicServicePrxHelper.__setMessageSwitch_completed(this, __result);
    }
}
