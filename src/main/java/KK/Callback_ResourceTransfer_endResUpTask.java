package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle endResUpTask replies; __completed is final and delegates decoding.
 */
public abstract class Callback_ResourceTransfer_endResUpTask extends TwowayCallback implements TwowayCallbackArg1UE<EndResUpTaskResponse>
{
    public final void __completed(AsyncResult __result)
    {
        ResourceTransferPrxHelper.__endResUpTask_completed(this, __result);
    }
}
