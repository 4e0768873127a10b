package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle cancelServiceMessage replies; __completed is final and delegates decoding.
 */
public abstract class Callback_PublicService_cancelServiceMessage extends TwowayCallback implements TwowayCallbackArg1UE<CancelServiceMessageResponse>
{
    public final void __completed(AsyncResult __result)
    {
        PublicServicePrxHelper.__cancelServiceMessage_completed(this, __result);
    }
}
