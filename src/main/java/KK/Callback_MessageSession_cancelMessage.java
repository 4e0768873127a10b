package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle cancelMessage replies; __completed is final and delegates decoding.
 */
public abstract class Callback_MessageSession_cancelMessage extends TwowayCallback implements TwowayCallbackArg1UE<CancelMessageResponse>
{
    public final void __completed(AsyncResult __result)
    {
        MessageSessionPrxHelper.__cancelMessage_completed(this, __result);
    }
}
