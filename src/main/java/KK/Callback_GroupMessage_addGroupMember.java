package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle addGroupMember replies; __completed is final and delegates decoding.
 */
public abstract class Callback_GroupMessage_addGroupMember extends TwowayCallback implements TwowayCallbackArg1UE<AddGroupMemberResponse>
{
    public final void __completed(AsyncResult __result)
    {
        GroupMessagePrxHelper.__addGroupMember_completed(this, __result);
    }
}
