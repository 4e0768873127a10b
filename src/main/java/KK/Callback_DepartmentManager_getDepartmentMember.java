package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle getDepartmentMember replies; __completed is final and delegates decoding.
 */
public abstract class Callback_DepartmentManager_getDepartmentMember extends TwowayCallback implements TwowayCallbackArg1UE<GetDepartmentMemberResponse>
{
    public final void __completed(AsyncResult __result)
    {
        DepartmentManagerPrxHelper.__getDepartmentMember_completed(this, __result);
    }
}
