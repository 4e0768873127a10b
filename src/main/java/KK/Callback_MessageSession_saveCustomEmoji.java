package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle saveCustomEmoji replies; __completed is final and delegates decoding.
 */
public abstract class Callback_MessageSession_saveCustomEmoji extends TwowayCallback implements TwowayCallbackArg1UE<SaveCustomEmojiResponse>
{
    public final void __completed(AsyncResult __result)
    {
        MessageSessionPrxHelper.__saveCustomEmoji_completed(this, __result);
    }
}
