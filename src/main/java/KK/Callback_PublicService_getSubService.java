package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle getSubService replies; __completed is final and delegates decoding.
 */
public abstract class Callback_PublicService_getSubService extends TwowayCallback implements TwowayCallbackArg1UE<GetSubServiceResponse>
{
    public final void __completed(AsyncResult __result)
    {
        PublicServicePrxHelper.__getSubService_completed(this, __result);
    }
}
