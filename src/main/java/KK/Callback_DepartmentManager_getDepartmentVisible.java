package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

/**
 * Subclass to handle getDepartmentVisible replies; __completed is final and delegates decoding.
 */
public abstract class Callback_DepartmentManager_getDepartmentVisible extends TwowayCallback implements TwowayCallbackArg1UE<GetDepartmentVisibleResponse>
{
    public final void __completed(AsyncResult __result)
    {
        DepartmentManagerPrxHelper.__getDepartmentVisible_completed(this, __result);
    }
}
