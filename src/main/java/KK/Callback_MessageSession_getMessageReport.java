package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle getMessageReport replies; __completed is final and delegates decoding.
 */
public abstract class Callback_MessageSession_getMessageReport extends TwowayCallback implements TwowayCallbackArg1UE<GetMessageReportResponse>
{
    public final void __completed(AsyncResult __result)
    {
        MessageSessionPrxHelper.__getMessageReport_completed(this, __result);
    }
}
