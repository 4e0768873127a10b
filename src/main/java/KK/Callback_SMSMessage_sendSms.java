package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle sendSms replies; __completed is final and delegates decoding.
 */
public abstract class Callback_SMSMessage_sendSms extends TwowayCallback implements TwowayCallbackArg1UE<SendSmsResponse>
{
    public final void __completed(AsyncResult __result)
    {
        SMSMessagePrxHelper.__sendSms_completed(this, __result);
    }
}
