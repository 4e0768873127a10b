/*
 * Typed callback for asynchronous getDepartmentInfo calls: the final __completed delegates to
 * DepartmentManagerPrxHelper, and subclasses handle the GetDepartmentInfoResponse or exceptions.
 */
package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

public abstract class Callback_DepartmentManager_getDepartmentInfo extends TwowayCallback implements TwowayCallbackArg1UE<GetDepartmentInfoResponse>
{
    public final void __completed(AsyncResult __result)
    {
        DepartmentManagerPrxHelper.__getDepartmentInfo_completed(this, __result);
    }
}
