package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle queryServiceSession replies; __completed is final and delegates decoding.
 */
public abstract class Callback_PublicService_queryServiceSession extends TwowayCallback implements TwowayCallbackArg1UE<QueryServiceSessionResponse>
{
    public final void __completed(AsyncResult __result)
    {
        PublicServicePrxHelper.__queryServiceSession_completed(this, __result);
    }
}
