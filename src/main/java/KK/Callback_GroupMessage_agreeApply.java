package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle agreeApply replies; __completed is final and delegates decoding.
 */
public abstract class Callback_GroupMessage_agreeApply extends TwowayCallback implements TwowayCallbackArg1UE<AgreeApplyResponse>
{
    public final void __completed(AsyncResult __result)
    {
        GroupMessagePrxHelper.__agreeApply_completed(this, __result);
    }
}
