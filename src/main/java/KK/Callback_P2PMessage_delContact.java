package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle delContact replies; __completed is final and delegates decoding.
 */
public abstract class Callback_P2PMessage_delContact extends TwowayCallback implements TwowayCallbackArg1UE<DelContactResponse>
{
    public final void __completed(AsyncResult __result)
    {
        P2PMessagePrxHelper.__delContact_completed(this, __result);
    }
}
