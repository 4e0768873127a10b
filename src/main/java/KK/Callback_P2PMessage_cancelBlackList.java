package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle cancelBlackList replies; __completed is final and delegates decoding.
 */
public abstract class Callback_P2PMessage_cancelBlackList extends TwowayCallback implements TwowayCallbackArg1UE<CancelBlackListResponse>
{
    public final void __completed(AsyncResult __result)
    {
        P2PMessagePrxHelper.__cancelBlackList_completed(this, __result);
    }
}
