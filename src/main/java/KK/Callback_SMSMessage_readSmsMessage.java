package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle readSmsMessage replies; __completed is final and delegates decoding.
 */
public abstract class Callback_SMSMessage_readSmsMessage extends TwowayCallback implements TwowayCallbackArg1UE<ReadSmsMessageResponse>
{
    public final void __completed(AsyncResult __result)
    {
        SMSMessagePrxHelper.__readSmsMessage_completed(this, __result);
    }
}
