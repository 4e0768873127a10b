package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle getGroupMember replies; __completed is final and delegates decoding.
 */
public abstract class Callback_GroupMessage_getGroupMember extends TwowayCallback implements TwowayCallbackArg1UE<GetGroupMemberResponse>
{
    public final void __completed(AsyncResult __result)
    {
        GroupMessagePrxHelper.__getGroupMember_completed(this, __result);
    }
}
