package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle getSessionMessage replies; __completed is final and delegates decoding.
 */
public abstract class Callback_MessageSession_getSessionMessage extends TwowayCallback implements TwowayCallbackArg1UE<GetSessionMessageResponse>
{
    public final void __completed(AsyncResult __result)
    {
        MessageSessionPrxHelper.__getSessionMessage_completed(this, __result);
    }
}
