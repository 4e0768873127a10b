package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle removeCustomEmoji replies; __completed is final and delegates decoding.
 */
public abstract class Callback_MessageSession_removeCustomEmoji extends TwowayCallback implements TwowayCallbackArg1UE<RemoveCustomEmojiResponse>
{
    public final void __completed(AsyncResult __result)
    {
        MessageSessionPrxHelper.__removeCustomEmoji_completed(this, __result);
    }
}
