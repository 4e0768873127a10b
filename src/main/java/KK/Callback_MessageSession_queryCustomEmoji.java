package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle queryCustomEmoji replies; __completed is final and delegates decoding.
 */
public abstract class Callback_MessageSession_queryCustomEmoji extends TwowayCallback implements TwowayCallbackArg1UE<QueryCustomEmojiResponse>
{
    public final void __completed(AsyncResult __result)
    {
        MessageSessionPrxHelper.__queryCustomEmoji_completed(this, __result);
    }
}
