package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle downRes replies; __completed is final and delegates decoding.
 */
public abstract class Callback_ResourceTransfer_downRes extends TwowayCallback implements TwowayCallbackArg1UE<DownResResponse>
{
    public final void __completed(AsyncResult __result)
    {
        ResourceTransferPrxHelper.__downRes_completed(this, __result);
    }
}
