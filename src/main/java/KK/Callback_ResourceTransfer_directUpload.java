package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle directUpload replies; __completed is final and delegates decoding.
 */
public abstract class Callback_ResourceTransfer_directUpload extends TwowayCallback implements TwowayCallbackArg1UE<DirectUploadResponse>
{
    public final void __completed(AsyncResult __result)
    {
        ResourceTransferPrxHelper.__directUpload_completed(this, __result);
    }
}
