package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle userJoinGroup replies; __completed is final and delegates decoding.
 */
public abstract class Callback_GroupMessage_userJoinGroup extends TwowayCallback implements TwowayCallbackArg1UE<UserJoinGroupResponse>
{
    public final void __completed(AsyncResult __result)
    {
        GroupMessagePrxHelper.__userJoinGroup_completed(this, __result);
    }
}
