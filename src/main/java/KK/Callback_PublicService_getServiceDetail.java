package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle getServiceDetail replies; __completed is final and delegates decoding.
 */
public abstract class Callback_PublicService_getServiceDetail extends TwowayCallback implements TwowayCallbackArg1UE<GetServiceDetailResponse>
{
    public final void __completed(AsyncResult __result)
    {
        PublicServicePrxHelper.__getServiceDetail_completed(this, __result);
    }
}
