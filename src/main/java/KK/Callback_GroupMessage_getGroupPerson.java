package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle getGroupPerson replies; __completed is final and delegates decoding.
 */
public abstract class Callback_GroupMessage_getGroupPerson extends TwowayCallback implements TwowayCallbackArg1UE<GetGroupPersonResponse>
{
    public final void __completed(AsyncResult __result)
    {
        GroupMessagePrxHelper.__getGroupPerson_completed(this, __result);
    }
}
