/*
 * Typed callback for asynchronous getDepartmentList6 calls: the final __completed delegates to
 * DepartmentManagerPrxHelper, and subclasses handle the GetDepartmentListResponse6 or the
 * exceptions.
 */
package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

public abstract class Callback_DepartmentManager_getDepartmentList6 extends TwowayCallback implements TwowayCallbackArg1UE<GetDepartmentListResponse6>
{
    public final void __completed(AsyncResult __result)
    {
        DepartmentManagerPrxHelper.__getDepartmentList6_completed(this, __result);
    }
}
