package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle getGroupInfo replies; __completed is final and delegates decoding.
 */
public abstract class Callback_GroupMessage_getGroupInfo extends TwowayCallback implements TwowayCallbackArg1UE<GetGroupInfoResponse>
{
    public final void __completed(AsyncResult __result)
    {
        GroupMessagePrxHelper.__getGroupInfo_completed(this, __result);
    }
}
