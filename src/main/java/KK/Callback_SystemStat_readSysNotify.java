package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle readSysNotify replies; __completed is final and delegates decoding.
 */
public abstract class Callback_SystemStat_readSysNotify extends TwowayCallback implements TwowayCallbackArg1UE<ReadSysNotifyResponse>
{
    public final void __completed(AsyncResult __result)
    {
        SystemStatPrxHelper.__readSysNotify_completed(this, __result);
    }
}
