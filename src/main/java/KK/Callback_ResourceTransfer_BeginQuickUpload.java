package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle BeginQuickUpload replies; __completed is final and delegates decoding.
 */
public abstract class Callback_ResourceTransfer_BeginQuickUpload extends TwowayCallback implements TwowayCallbackArg1UE<BeginQuickUploadResponse>
{
    public final void __completed(AsyncResult __result)
    {
        ResourceTransferPrxHelper.__BeginQuickUpload_completed(this, __result);
    }
}
