package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle syncService replies; __completed is final and delegates decoding.
 */
public abstract class Callback_PublicService_syncService extends TwowayCallback implements TwowayCallbackArg1UE<SyncServiceResponse>
{
    public final void __completed(AsyncResult __result)
    {
        PublicServicePrxHelper.__syncService_completed(this, __result);
    }
}
