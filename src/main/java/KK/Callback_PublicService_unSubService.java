package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle unSubService replies; __completed is final and delegates decoding.
 */
public abstract class Callback_PublicService_unSubService extends TwowayCallback implements TwowayCallbackArg1UE<UnSubServiceResponse>
{
    public final void __completed(AsyncResult __result)
    {
        PublicServicePrxHelper.__unSubService_completed(this, __result);
    }
}
