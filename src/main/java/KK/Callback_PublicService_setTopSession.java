package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle setTopSession replies; __completed is final and delegates decoding.
 */
public abstract class Callback_PublicService_setTopSession extends TwowayCallback implements TwowayCallbackArg1UE<SetServiceTopResponse>
{
    public final void __completed(AsyncResult __result)
    {
        PublicServicePrxHelper.__setTopSession_completed(this, __result);
    }
}
