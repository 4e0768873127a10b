package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle getServiceMenu replies; __completed is final and delegates decoding.
 */
public abstract class Callback_PublicService_getServiceMenu extends TwowayCallback implements TwowayCallbackArg1UE<GetServiceMenuResponse>
{
    public final void __completed(AsyncResult __result)
    {
        PublicServicePrxHelper.__getServiceMenu_completed(this, __result);
    }
}
