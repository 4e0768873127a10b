package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle directDownload replies; __completed is final and delegates decoding.
 */
public abstract class Callback_ResourceTransfer_directDownload extends TwowayCallback implements TwowayCallbackArg1UE<DirectDownloadResponse>
{
    public final void __completed(AsyncResult __result)
    {
        ResourceTransferPrxHelper.__directDownload_completed(this, __result);
    }
}
