package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle getGroupInfo6 replies; __completed is final and delegates decoding.
 */
public abstract class Callback_GroupMessage_getGroupInfo6 extends TwowayCallback implements TwowayCallbackArg1UE<GetGroupInfo6Response>
{
    public final void __completed(AsyncResult __result)
    {
        GroupMessagePrxHelper.__getGroupInfo6_completed(this, __result);
    }
}
