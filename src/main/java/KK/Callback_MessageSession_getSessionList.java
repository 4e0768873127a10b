package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle getSessionList replies; __completed is final and delegates decoding.
 */
public abstract class Callback_MessageSession_getSessionList extends TwowayCallback implements TwowayCallbackArg1UE<GetSessionListResponse>
{
    public final void __completed(AsyncResult __result)
    {
        MessageSessionPrxHelper.__getSessionList_completed(this, __result);
    }
}
