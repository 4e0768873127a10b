package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle deleteGroup replies; __completed is final and delegates decoding.
 */
public abstract class Callback_GroupMessage_deleteGroup extends TwowayCallback implements TwowayCallbackArg1UE<DeleteGroupResponse>
{
    public final void __completed(AsyncResult __result)
    {
        GroupMessagePrxHelper.__deleteGroup_completed(this, __result);
    }
}
