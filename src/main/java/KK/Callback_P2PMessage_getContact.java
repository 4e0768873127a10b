package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle getContact replies; __completed is final and delegates decoding.
 */
public abstract class Callback_P2PMessage_getContact extends TwowayCallback implements TwowayCallbackArg1UE<GetContactResponse>
{
    public final void __completed(AsyncResult __result)
    {
        P2PMessagePrxHelper.__getContact_completed(this, __result);
    }
}
