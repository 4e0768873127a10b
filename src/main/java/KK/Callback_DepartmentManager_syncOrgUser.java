package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle syncOrgUser replies; __completed is final and delegates decoding.
 */
public abstract class Callback_DepartmentManager_syncOrgUser extends TwowayCallback implements TwowayCallbackArg1UE<SyncOrgUserResponse>
{
    public final void __completed(AsyncResult __result)
    {
        DepartmentManagerPrxHelper.__syncOrgUser_completed(this, __result);
    }
}
