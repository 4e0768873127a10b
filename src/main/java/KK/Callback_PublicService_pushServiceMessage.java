package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle pushServiceMessage replies; __completed is final and delegates decoding.
 */
public abstract class Callback_PublicService_pushServiceMessage extends TwowayCallback implements TwowayCallbackArg1UE<PushServiceMessageResponse>
{
    public final void __completed(AsyncResult __result)
    {
        PublicServicePrxHelper.__pushServiceMessage_completed(this, __result);
    }
}
