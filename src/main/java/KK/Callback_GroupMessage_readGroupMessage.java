package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle readGroupMessage replies; __completed is final and delegates decoding.
 */
public abstract class Callback_GroupMessage_readGroupMessage extends TwowayCallback implements TwowayCallbackArg1UE<ReadGroupMessageResponse>
{
    public final void __completed(AsyncResult __result)
    {
        GroupMessagePrxHelper.__readGroupMessage_completed(this, __result);
    }
}
