package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle getGroupUser replies; __completed is final and delegates decoding.
 */
public abstract class Callback_GroupMessage_getGroupUser extends TwowayCallback implements TwowayCallbackArg1UE<GetGroupUserResponse>
{
    public final void __completed(AsyncResult __result)
    {
        GroupMessagePrxHelper.__getGroupUser_completed(this, __result);
    }
}
