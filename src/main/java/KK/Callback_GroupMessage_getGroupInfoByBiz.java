package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle getGroupInfoByBiz replies; __completed is final and delegates decoding.
 */
public abstract class Callback_GroupMessage_getGroupInfoByBiz extends TwowayCallback implements TwowayCallbackArg1UE<GetGroupInfoByBizResponse>
{
    public final void __completed(AsyncResult __result)
    {
        GroupMessagePrxHelper.__getGroupInfoByBiz_completed(this, __result);
    }
}
