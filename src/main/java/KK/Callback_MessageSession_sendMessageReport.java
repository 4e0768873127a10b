package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle sendMessageReport replies; __completed is final and delegates decoding.
 */
public abstract class Callback_MessageSession_sendMessageReport extends TwowayCallback implements TwowayCallbackArg1UE<SendMessageReportResponse>
{
    public final void __completed(AsyncResult __result)
    {
        MessageSessionPrxHelper.__sendMessageReport_completed(this, __result);
    }
}
