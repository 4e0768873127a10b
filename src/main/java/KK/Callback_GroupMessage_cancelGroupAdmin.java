package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle cancelGroupAdmin replies; __completed is final and delegates decoding.
 */
public abstract class Callback_GroupMessage_cancelGroupAdmin extends TwowayCallback implements TwowayCallbackArg1UE<CancelGroupAdminResponse>
{
    public final void __completed(AsyncResult __result)
    {
        GroupMessagePrxHelper.__cancelGroupAdmin_completed(this, __result);
    }
}
