package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle createResUpTask replies; __completed is final and delegates decoding.
 */
public abstract class Callback_ResourceTransfer_createResUpTask extends TwowayCallback implements TwowayCallbackArg1UE<CreateResUpTaskResponse>
{
    public final void __completed(AsyncResult __result)
    {
        ResourceTransferPrxHelper.__createResUpTask_completed(this, __result);
    }
}
