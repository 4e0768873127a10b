package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle getCorpInfoNew replies; __completed is final and delegates decoding.
 */
public abstract class Callback_SystemRouter_getCorpInfoNew extends TwowayCallback implements TwowayCallbackArg1UE<GetCorpInfoNewResponse>
{
    public final void __completed(AsyncResult __result)
    {
        SystemRouterPrxHelper.__getCorpInfoNew_completed(this, __result);
    }
}
