package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle getSessionInfo6 replies; __completed is final and delegates decoding.
 */
public abstract class Callback_MessageSession_getSessionInfo6 extends TwowayCallback implements TwowayCallbackArg1UE<GetSessionInfoResponse6>
{
    public final void __completed(AsyncResult __result)
    {
        MessageSessionPrxHelper.__getSessionInfo6_completed(this, __result);
    }
}
