package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle batchCheckResValid replies; __completed is final and delegates decoding.
 */
public abstract class Callback_ResourceTransfer_batchCheckResValid extends TwowayCallback implements TwowayCallbackArg1UE<BatchCheckResValidResponse>
{
    public final void __completed(AsyncResult __result)
    {
        ResourceTransferPrxHelper.__batchCheckResValid_completed(this, __result);
    }
}
