package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle getSessionListNew replies; __completed is final and delegates decoding.
 */
public abstract class Callback_MessageSession_getSessionListNew extends TwowayCallback implements TwowayCallbackArg1UE<GetSessionListResponse>
{
    public final void __completed(AsyncResult __result)
    {
        MessageSessionPrxHelper.__getSessionListNew_completed(this, __result);
    }
}
