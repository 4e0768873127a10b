package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle deleteGroupMember replies; __completed is final and delegates decoding.
 */
public abstract class Callback_GroupMessage_deleteGroupMember extends TwowayCallback implements TwowayCallbackArg1UE<DeleteGroupMemberResponse>
{
    public final void __completed(AsyncResult __result)
    {
        GroupMessagePrxHelper.__deleteGroupMember_completed(this, __result);
    }
}
