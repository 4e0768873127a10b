package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle getServiceSessionList replies; __completed is final and delegates decoding.
 */
public abstract class Callback_PublicService_getServiceSessionList extends TwowayCallback implements TwowayCallbackArg1UE<GetServiceSessionListResponse>
{
    public final void __completed(AsyncResult __result)
    {
        PublicServicePrxHelper.__getServiceSessionList_completed(this, __result);
    }
}
