package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle getGroupMessagePage replies; __completed is final and delegates decoding.
 */
public abstract class Callback_GroupMessage_getGroupMessagePage extends TwowayCallback implements TwowayCallbackArg1UE<GetGroupMessagePageResponse>
{
    public final void __completed(AsyncResult __result)
    {
        GroupMessagePrxHelper.__getGroupMessagePage_completed(this, __result);
    }
}
