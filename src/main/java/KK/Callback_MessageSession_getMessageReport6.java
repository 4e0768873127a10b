package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle getMessageReport6 replies; __completed is final and delegates decoding.
 */
public abstract class Callback_MessageSession_getMessageReport6 extends TwowayCallback implements TwowayCallbackArg1UE<GetMessageReportResponse6>
{
    public final void __completed(AsyncResult __result)
    {
        MessageSessionPrxHelper.__getMessageReport6_completed(this, __result);
    }
}
