package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle getSysNotify replies; __completed is final and delegates decoding.
 */
public abstract class Callback_SystemStat_getSysNotify extends TwowayCallback implements TwowayCallbackArg1UE<GetSysNotifyResponse>
{
    public final void __completed(AsyncResult __result)
    {
        SystemStatPrxHelper.__getSysNotify_completed(this, __result);
    }
}
