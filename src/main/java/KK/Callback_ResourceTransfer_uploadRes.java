package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle uploadRes replies; __completed is final and delegates decoding.
 */
public abstract class Callback_ResourceTransfer_uploadRes extends TwowayCallback implements TwowayCallbackArg1UE<UpResResponse>
{
    public final void __completed(AsyncResult __result)
    {
        ResourceTransferPrxHelper.__uploadRes_completed(this, __result);
    }
}
