/*
 * Typed callback for asynchronous queryAppInfo6 calls; the final __completed delegates to
 * AppManagerPrxHelper, and subclasses handle the QueryAppInfoResponse6 or exceptions.
 */
package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

public abstract class Callback_AppManager_queryAppInfo6 extends TwowayCallback implements TwowayCallbackArg1UE<QueryAppInfoResponse6>
{
    public final void __completed(AsyncResult __result)
    {
        AppManagerPrxHelper.__queryAppInfo6_completed(this, __result);
    }
}
