package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle modifyGroupInfo6 replies; __completed is final and delegates decoding.
 */
public abstract class Callback_GroupMessage_modifyGroupInfo6 extends TwowayCallback implements TwowayCallbackArg1UE<ModifyGroupInfo6Response>
{
    public final void __completed(AsyncResult __result)
    {
        GroupMessagePrxHelper.__modifyGroupInfo6_completed(this, __result);
    }
}
