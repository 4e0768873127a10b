package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle modifyGroupInfo replies; __completed is final and delegates decoding.
 */
public abstract class Callback_GroupMessage_modifyGroupInfo extends TwowayCallback implements TwowayCallbackArg1UE<ModifyGroupInfoResponse>
{
    public final void __completed(AsyncResult __result)
    {
        GroupMessagePrxHelper.__modifyGroupInfo_completed(this, __result);
    }
}
