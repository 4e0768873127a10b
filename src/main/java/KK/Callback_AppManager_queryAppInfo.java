/*
 * Typed callback for asynchronous queryAppInfo calls; the final __completed delegates to
 * AppManagerPrxHelper, and subclasses handle the QueryAppInfoResponse or exceptions.
 */
package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

public abstract class Callback_AppManager_queryAppInfo extends TwowayCallback implements TwowayCallbackArg1UE<QueryAppInfoResponse>
{
    public final void __completed(AsyncResult __result)
    {
        AppManagerPrxHelper.__queryAppInfo_completed(this, __result);
    }
}
