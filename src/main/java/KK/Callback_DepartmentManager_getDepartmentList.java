/*
 * Typed callback for asynchronous getDepartmentList calls: the final __completed delegates to
 * DepartmentManagerPrxHelper, and subclasses handle the GetDepartmentListResponse or exceptions.
 */
package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

public abstract class Callback_DepartmentManager_getDepartmentList extends TwowayCallback implements TwowayCallbackArg1UE<GetDepartmentListResponse>
{
    public final void __completed(AsyncResult __result)
    {
        DepartmentManagerPrxHelper.__getDepartmentList_completed(this, __result);
    }
}
