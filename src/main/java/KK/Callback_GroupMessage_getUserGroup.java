package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle getUserGroup replies; __completed is final and delegates decoding.
 */
public abstract class Callback_GroupMessage_getUserGroup extends TwowayCallback implements TwowayCallbackArg1UE<GetUserGroupResponse>
{
    public final void __completed(AsyncResult __result)
    {
        GroupMessagePrxHelper.__getUserGroup_completed(this, __result);
    }
}
