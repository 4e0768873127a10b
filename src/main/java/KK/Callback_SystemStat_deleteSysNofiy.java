package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle deleteSysNofiy replies; __completed is final and delegates decoding.
 */
public abstract class Callback_SystemStat_deleteSysNofiy extends TwowayCallback implements TwowayCallbackArg1UE<DeleteSysNofiyResponse>
{
    public final void __completed(AsyncResult __result)
    {
        SystemStatPrxHelper.__deleteSysNofiy_completed(this, __result);
    }
}
