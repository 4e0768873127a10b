package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle addGroupAdmin replies; __completed is final and delegates decoding.
 */
public abstract class Callback_GroupMessage_addGroupAdmin extends TwowayCallback implements TwowayCallbackArg1UE<AddGroupAdminResponse>
{
    public final void __completed(AsyncResult __result)
    {
        GroupMessagePrxHelper.__addGroupAdmin_completed(this, __result);
    }
}
