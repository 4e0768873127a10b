package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle userQuitGroup replies; __completed is final and delegates decoding.
 */
public abstract class Callback_GroupMessage_userQuitGroup extends TwowayCallback implements TwowayCallbackArg1UE<UserQuitGroupResponse>
{
    public final void __completed(AsyncResult __result)
    {
        GroupMessagePrxHelper.__userQuitGroup_completed(this, __result);
    }
}
