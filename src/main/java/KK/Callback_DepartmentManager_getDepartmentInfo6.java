/*
 * Typed callback for asynchronous getDepartmentInfo6 calls: the final __completed delegates to
 * DepartmentManagerPrxHelper, and subclasses handle the GetDepartmentInfoResponse6 or the
 * exceptions.
 */
package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

public abstract class Callback_DepartmentManager_getDepartmentInfo6 extends TwowayCallback implements TwowayCallbackArg1UE<GetDepartmentInfoResponse6>
{
    public final void __completed(AsyncResult __result)
    {
        DepartmentManagerPrxHelper.__getDepartmentInfo6_completed(this, __result);
    }
}
