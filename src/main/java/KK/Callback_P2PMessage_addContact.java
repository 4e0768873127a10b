package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle addContact replies; __completed is final and delegates decoding.
 */
public abstract class Callback_P2PMessage_addContact extends TwowayCallback implements TwowayCallbackArg1UE<AddContactResponse>
{
    public final void __completed(AsyncResult __result)
    {
        P2PMessagePrxHelper.__addContact_completed(this, __result);
    }
}
