package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle getSessionInfo replies; __completed is final and delegates decoding.
 */
public abstract class Callback_MessageSession_getSessionInfo extends TwowayCallback implements TwowayCallbackArg1UE<GetSessionInfoResponse>
{
    public final void __completed(AsyncResult __result)
    {
        MessageSessionPrxHelper.__getSessionInfo_completed(this, __result);
    }
}
