/*
 * Typed callback for asynchronous getUserAppList calls; the final __completed delegates to
 * AppManagerPrxHelper, and subclasses handle the GetAppListResponse or exceptions.
 */
package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

public abstract class Callback_AppManager_getUserAppList extends TwowayCallback implements TwowayCallbackArg1UE<GetAppListResponse>
{
    public final void __completed(AsyncResult __result)
    {
        AppManagerPrxHelper.__getUserAppList_completed(this, __result);
    }
}
