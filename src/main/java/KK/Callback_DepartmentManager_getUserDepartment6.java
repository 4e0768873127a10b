package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle getUserDepartment6 replies; __completed is final and delegates decoding.
 */
public abstract class Callback_DepartmentManager_getUserDepartment6 extends TwowayCallback implements TwowayCallbackArg1UE<GetUserDepartmentResponse6>
{
    public final void __completed(AsyncResult __result)
    {
        DepartmentManagerPrxHelper.__getUserDepartment6_completed(this, __result);
    }
}
