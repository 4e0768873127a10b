package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle createGroup6 replies; __completed is final and delegates decoding.
 */
public abstract class Callback_GroupMessage_createGroup6 extends TwowayCallback implements TwowayCallbackArg1UE<CreateGroupResponse>
{
    public final void __completed(AsyncResult __result)
    {
        GroupMessagePrxHelper.__createGroup6_completed(this, __result);
    }
}
