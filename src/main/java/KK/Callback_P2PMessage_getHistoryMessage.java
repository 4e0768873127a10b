package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle getHistoryMessage replies; __completed is final and delegates decoding.
 */
public abstract class Callback_P2PMessage_getHistoryMessage extends TwowayCallback implements TwowayCallbackArg1UE<GetUserMessageResponse>
{
    public final void __completed(AsyncResult __result)
    {
        P2PMessagePrxHelper.__getHistoryMessage_completed(this, __result);
    }
}
