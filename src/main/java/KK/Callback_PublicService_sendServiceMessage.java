package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle sendServiceMessage replies; __completed is final and delegates decoding.
 */
public abstract class Callback_PublicService_sendServiceMessage extends TwowayCallback implements TwowayCallbackArg1UE<SendServiceMessageResponse>
{
    public final void __completed(AsyncResult __result)
    {
        PublicServicePrxHelper.__sendServiceMessage_completed(this, __result);
    }
}
