package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle setTopSession replies; __completed is final and delegates decoding.
 */
public abstract class Callback_MessageSession_setTopSession extends TwowayCallback implements TwowayCallbackArg1UE<SetTopSessionResponse>
{
    public final void __completed(AsyncResult __result)
    {
        MessageSessionPrxHelper.__setTopSession_completed(this, __result);
    }
}
