package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle getCorpUrl replies; __completed is final and delegates decoding.
 */
public abstract class Callback_SystemRouter_getCorpUrl extends TwowayCallback implements TwowayCallbackArg1UE<GetCorpUrlResponse>
{
    public final void __completed(AsyncResult __result)
    {
        SystemRouterPrxHelper.__getCorpUrl_completed(this, __result);
    }
}
