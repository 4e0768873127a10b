package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle getCustomEmojiList replies; __completed is final and delegates decoding.
 */
public abstract class Callback_MessageSession_getCustomEmojiList extends TwowayCallback implements TwowayCallbackArg1UE<GetCustomEmojiListResponse>
{
    public final void __completed(AsyncResult __result)
    {
        MessageSessionPrxHelper.__getCustomEmojiList_completed(this, __result);
    }
}
