package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle applyJoinGroup replies; __completed is final and delegates decoding.
 */
public abstract class Callback_GroupMessage_applyJoinGroup extends TwowayCallback implements TwowayCallbackArg1UE<ApplyJoinGroupResponse>
{
    public final void __completed(AsyncResult __result)
    {
        GroupMessagePrxHelper.__applyJoinGroup_completed(this, __result);
    }
}
