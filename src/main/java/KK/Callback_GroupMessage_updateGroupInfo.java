package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle updateGroupInfo replies; __completed is final and delegates decoding.
 */
public abstract class Callback_GroupMessage_updateGroupInfo extends TwowayCallback implements TwowayCallbackArg1UE<UpdateGroupInfoResponse>
{
    public final void __completed(AsyncResult __result)
    {
        GroupMessagePrxHelper.__updateGroupInfo_completed(this, __result);
    }
}
