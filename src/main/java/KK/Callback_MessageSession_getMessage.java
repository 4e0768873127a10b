package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle getMessage replies; __completed is final and delegates decoding.
 */
public abstract class Callback_MessageSession_getMessage extends TwowayCallback implements TwowayCallbackArg1UE<GetMessageResponse>
{
    public final void __completed(AsyncResult __result)
    {
        MessageSessionPrxHelper.__getMessage_completed(this, __result);
    }
}
