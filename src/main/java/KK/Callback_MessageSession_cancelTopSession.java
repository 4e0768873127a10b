package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle cancelTopSession replies; __completed is final and delegates decoding.
 */
public abstract class Callback_MessageSession_cancelTopSession extends TwowayCallback implements TwowayCallbackArg1UE<CancelTopSessionResponse>
{
    public final void __completed(AsyncResult __result)
    {
        MessageSessionPrxHelper.__cancelTopSession_completed(this, __result);
    }
}
