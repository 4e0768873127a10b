package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle subService replies; __completed is final and delegates decoding.
 */
public abstract class Callback_PublicService_subService extends TwowayCallback implements TwowayCallbackArg1UE<SubServiceResponse>
{
    public final void __completed(AsyncResult __result)
    {
        PublicServicePrxHelper.__subService_completed(this, __result);
    }
}
