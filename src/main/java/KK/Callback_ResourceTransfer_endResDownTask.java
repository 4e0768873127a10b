package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle endResDownTask replies; __completed is final and delegates decoding.
 */
public abstract class Callback_ResourceTransfer_endResDownTask extends TwowayCallback implements TwowayCallbackArg1UE<EndResDownTaskResponse>
{
    public final void __completed(AsyncResult __result)
    {
        ResourceTransferPrxHelper.__endResDownTask_completed(this, __result);
    }
}
