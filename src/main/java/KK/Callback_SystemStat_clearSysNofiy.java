package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle clearSysNofiy replies; __completed is final and delegates decoding.
 */
public abstract class Callback_SystemStat_clearSysNofiy extends TwowayCallback implements TwowayCallbackArg1UE<ClearSysNofiyResponse>
{
    public final void __completed(AsyncResult __result)
    {
        SystemStatPrxHelper.__clearSysNofiy_completed(this, __result);
    }
}
