package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle searchMessageReport replies; __completed is final and delegates decoding.
 */
public abstract class Callback_MessageSession_searchMessageReport extends TwowayCallback implements TwowayCallbackArg1UE<SearchMessageReportResponse>
{
    public final void __completed(AsyncResult __result)
    {
        MessageSessionPrxHelper.__searchMessageReport_completed(this, __result);
    }
}
