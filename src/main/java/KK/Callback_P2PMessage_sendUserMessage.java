package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle sendUserMessage replies; __completed is final and delegates decoding.
 */
public abstract class Callback_P2PMessage_sendUserMessage extends TwowayCallback implements TwowayCallbackArg1UE<SendUserMessageResponse>
{
    public final void __completed(AsyncResult __result)
    {
        P2PMessagePrxHelper.__sendUserMessage_completed(this, __result);
    }
}
