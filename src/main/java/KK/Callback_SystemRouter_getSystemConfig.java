package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle getSystemConfig replies; __completed is final and delegates decoding.
 */
public abstract class Callback_SystemRouter_getSystemConfig extends TwowayCallback implements TwowayCallbackArg1UE<GetSystemConfigResponse>
{
    public final void __completed(AsyncResult __result)
    {
        SystemRouterPrxHelper.__getSystemConfig_completed(this, __result);
    }
}
