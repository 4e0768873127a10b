package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle getSysNotifyUnRead replies; __completed is final and delegates decoding.
 */
public abstract class Callback_SystemStat_getSysNotifyUnRead extends TwowayCallback implements TwowayCallbackArg1UE<GetSysNotifyUnReadResponse>
{
    public final void __completed(AsyncResult __result)
    {
        SystemStatPrxHelper.__getSysNotifyUnRead_completed(this, __result);
    }
}
