package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle getFileServerInfo replies; __completed is final and delegates decoding.
 */
public abstract class Callback_ResourceTransfer_getFileServerInfo extends TwowayCallback implements TwowayCallbackArg1UE<GetFileServerInfoResponse>
{
    public final void __completed(AsyncResult __result)
    {
        ResourceTransferPrxHelper.__getFileServerInfo_completed(this, __result);
    }
}
