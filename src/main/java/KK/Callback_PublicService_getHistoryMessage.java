package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle getHistoryMessage replies; __completed is final and delegates decoding.
 */
public abstract class Callback_PublicService_getHistoryMessage extends TwowayCallback implements TwowayCallbackArg1UE<GetServiceMessageResponse>
{
    public final void __completed(AsyncResult __result)
    {
        PublicServicePrxHelper.__getHistoryMessage_completed(this, __result);
    }
}
