package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle getOnlineUser replies; __completed is final and delegates decoding.
 */
public abstract class Callback_SystemStat_getOnlineUser extends TwowayCallback implements TwowayCallbackArg1UE<GetOnlineUserResponse>
{
    public final void __completed(AsyncResult __result)
    {
        SystemStatPrxHelper.__getOnlineUser_completed(this, __result);
    }
}
