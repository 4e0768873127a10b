package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle getDepartmentMember6 replies; __completed is final and delegates decoding.
 */
public abstract class Callback_DepartmentManager_getDepartmentMember6 extends TwowayCallback implements TwowayCallbackArg1UE<GetDepartmentMemberResponse6>
{
    public final void __completed(AsyncResult __result)
    {
        DepartmentManagerPrxHelper.__getDepartmentMember6_completed(this, __result);
    }
}
