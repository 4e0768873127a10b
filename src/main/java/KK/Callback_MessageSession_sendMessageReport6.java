package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle sendMessageReport6 replies; __completed is final and delegates decoding.
 */
public abstract class Callback_MessageSession_sendMessageReport6 extends TwowayCallback implements TwowayCallbackArg1UE<SendMessageReportResponse6>
{
    public final void __completed(AsyncResult __result)
    {
        MessageSessionPrxHelper.__sendMessageReport6_completed(this, __result);
    }
}
