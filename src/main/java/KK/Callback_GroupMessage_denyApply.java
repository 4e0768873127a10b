package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle denyApply replies; __completed is final and delegates decoding.
 */
public abstract class Callback_GroupMessage_denyApply extends TwowayCallback implements TwowayCallbackArg1UE<DenyApplyResponse>
{
    public final void __completed(AsyncResult __result)
    {
        GroupMessagePrxHelper.__denyApply_completed(this, __result);
    }
}
