package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle getMsgReportUnReadCount replies; __completed is final and delegates decoding.
 */
public abstract class Callback_MessageSession_getMsgReportUnReadCount extends TwowayCallback implements TwowayCallbackArg1UE<GetMsgReportUnReadCountResponse>
{
    public final void __completed(AsyncResult __result)
    {
        MessageSessionPrxHelper.__getMsgReportUnReadCount_completed(this, __result);
    }
}
