package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle readUserMessage replies; __completed is final and delegates decoding.
 */
public abstract class Callback_P2PMessage_readUserMessage extends TwowayCallback implements TwowayCallbackArg1UE<ReadUserMessageResponse>
{
    public final void __completed(AsyncResult __result)
    {
        P2PMessagePrxHelper.__readUserMessage_completed(this, __result);
    }
}
