package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle createGroup replies; __completed is final and delegates decoding.
 */
public abstract class Callback_GroupMessage_createGroup extends TwowayCallback implements TwowayCallbackArg1UE<CreateGroupResponse>
{
    public final void __completed(AsyncResult __result)
    {
        GroupMessagePrxHelper.__createGroup_completed(this, __result);
    }
}
