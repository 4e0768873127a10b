package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle getUserDepartment replies; __completed is final and delegates decoding.
 */
public abstract class Callback_DepartmentManager_getUserDepartment extends TwowayCallback implements TwowayCallbackArg1UE<GetUserDepartmentResponse>
{
    public final void __completed(AsyncResult __result)
    {
        DepartmentManagerPrxHelper.__getUserDepartment_completed(this, __result);
    }
}
