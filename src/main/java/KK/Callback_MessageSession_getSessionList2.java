package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle getSessionList2 replies; __completed is final and delegates decoding.
 */
public abstract class Callback_MessageSession_getSessionList2 extends TwowayCallback implements TwowayCallbackArg1UE<GetSessionListResponse2>
{
    public final void __completed(AsyncResult __result)
    {
        MessageSessionPrxHelper.__getSessionList2_completed(this, __result);
    }
}
