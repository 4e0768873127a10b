package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle getCorpInfo replies; __completed is final and delegates decoding.
 */
public abstract class Callback_SystemRouter_getCorpInfo extends TwowayCallback implements TwowayCallbackArg1UE<GetCorpInfoResponse>
{
    public final void __completed(AsyncResult __result)
    {
        SystemRouterPrxHelper.__getCorpInfo_completed(this, __result);
    }
}
