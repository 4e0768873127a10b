/*
 * Typed callback for asynchronous getUserAppList6 calls; the final __completed delegates to
 * AppManagerPrxHelper, and subclasses handle the GetAppListResponse6 or exceptions.
 */
package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

public abstract class Callback_AppManager_getUserAppList6 extends TwowayCallback implements TwowayCallbackArg1UE<GetAppListResponse6>
{
    public final void __completed(AsyncResult __result)
    {
        AppManagerPrxHelper.__getUserAppList6_completed(this, __result);
    }
}
