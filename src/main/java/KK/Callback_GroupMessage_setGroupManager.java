package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle setGroupManager replies; __completed is final and delegates decoding.
 */
public abstract class Callback_GroupMessage_setGroupManager extends TwowayCallback implements TwowayCallbackArg1UE<SetGroupManagerResponse>
{
    public final void __completed(AsyncResult __result)
    {
        GroupMessagePrxHelper.__setGroupManager_completed(this, __result);
    }
}
