package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle reciveSms replies; __completed is final and delegates decoding.
 */
public abstract class Callback_SMSMessage_reciveSms extends TwowayCallback implements TwowayCallbackArg1UE<ReciveSmsResponse>
{
    public final void __completed(AsyncResult __result)
    {
        SMSMessagePrxHelper.__reciveSms_completed(this, __result);
    }
}
