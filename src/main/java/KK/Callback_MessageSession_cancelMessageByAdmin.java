package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle cancelMessageByAdmin replies; __completed is final and delegates decoding.
 */
public abstract class Callback_MessageSession_cancelMessageByAdmin extends TwowayCallback implements TwowayCallbackArg1UE<CancelMessageByAdminResponse>
{
    public final void __completed(AsyncResult __result)
    {
        MessageSessionPrxHelper.__cancelMessageByAdmin_completed(this, __result);
    }
}
