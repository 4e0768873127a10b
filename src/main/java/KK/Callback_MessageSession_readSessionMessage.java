package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle readSessionMessage replies; __completed is final and delegates decoding.
 */
public abstract class Callback_MessageSession_readSessionMessage extends TwowayCallback implements TwowayCallbackArg1UE<ReadSessionMessageResponse>
{
    public final void __completed(AsyncResult __result)
    {
        MessageSessionPrxHelper.__readSessionMessage_completed(this, __result);
    }
}
