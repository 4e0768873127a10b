package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle getOnlineUser2 replies; __completed is final and delegates decoding.
 */
public abstract class Callback_SystemStat_getOnlineUser2 extends TwowayCallback implements TwowayCallbackArg1UE<GetOnlineUserResponse2>
{
    public final void __completed(AsyncResult __result)
    {
        SystemStatPrxHelper.__getOnlineUser2_completed(this, __result);
    }
}
