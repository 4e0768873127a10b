package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle sortCustomEmoji replies; __completed is final and delegates decoding.
 */
public abstract class Callback_MessageSession_sortCustomEmoji extends TwowayCallback implements TwowayCallbackArg1UE<SortCustomEmojiResponse>
{
    public final void __completed(AsyncResult __result)
    {
        MessageSessionPrxHelper.__sortCustomEmoji_completed(this, __result);
    }
}
