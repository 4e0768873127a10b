package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle readServiceMessage replies; __completed is final and delegates decoding.
 */
public abstract class Callback_PublicService_readServiceMessage extends TwowayCallback implements TwowayCallbackArg1UE<ReadServiceMessageResponse>
{
    public final void __completed(AsyncResult __result)
    {
        PublicServicePrxHelper.__readServiceMessage_completed(this, __result);
    }
}
