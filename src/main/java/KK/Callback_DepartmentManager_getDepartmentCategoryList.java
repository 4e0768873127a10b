/*
 * Typed callback for asynchronous getDepartmentCategoryList calls: the final __completed delegates
 * to DepartmentManagerPrxHelper, and subclasses handle the GetDepartmentCategoryListResponse or
 * the exceptions.
 */
package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

public abstract class Callback_DepartmentManager_getDepartmentCategoryList extends TwowayCallback implements TwowayCallbackArg1UE<GetDepartmentCategoryListResponse>
{
    public final void __completed(AsyncResult __result)
    {
        DepartmentManagerPrxHelper.__getDepartmentCategoryList_completed(this, __result);
    }
}
