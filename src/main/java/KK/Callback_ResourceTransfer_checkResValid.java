package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle checkResValid replies; __completed is final and delegates decoding.
 */
public abstract class Callback_ResourceTransfer_checkResValid extends TwowayCallback implements TwowayCallbackArg1UE<CheckResValidResponse>
{
    public final void __completed(AsyncResult __result)
    {
        ResourceTransferPrxHelper.__checkResValid_completed(this, __result);
    }
}
