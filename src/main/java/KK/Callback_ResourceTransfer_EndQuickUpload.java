package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle EndQuickUpload replies; __completed is final and delegates decoding.
 */
public abstract class Callback_ResourceTransfer_EndQuickUpload extends TwowayCallback implements TwowayCallbackArg1UE<EndQuickUploadResponse>
{
    public final void __completed(AsyncResult __result)
    {
        ResourceTransferPrxHelper.__EndQuickUpload_completed(this, __result);
    }
}
