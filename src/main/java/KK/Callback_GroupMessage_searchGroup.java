package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle searchGroup replies; __completed is final and delegates decoding.
 */
public abstract class Callback_GroupMessage_searchGroup extends TwowayCallback implements TwowayCallbackArg1UE<SearchGroupResponse>
{
    public final void __completed(AsyncResult __result)
    {
        GroupMessagePrxHelper.__searchGroup_completed(this, __result);
    }
}
