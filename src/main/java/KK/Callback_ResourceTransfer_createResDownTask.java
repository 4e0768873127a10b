package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle createResDownTask replies; __completed is final and delegates decoding.
 */
public abstract class Callback_ResourceTransfer_createResDownTask extends TwowayCallback implements TwowayCallbackArg1UE<CreateResDownTaskResponse>
{
    public final void __completed(AsyncResult __result)
    {
        ResourceTransferPrxHelper.__createResDownTask_completed(this, __result);
    }
}
