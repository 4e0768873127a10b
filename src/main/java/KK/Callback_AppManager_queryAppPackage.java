/*
 * Typed callback for asynchronous queryAppPackage calls: completion is forwarded to
 * AppManagerPrxHelper.__queryAppPackage_completed, and subclasses implement the response and
 * exception handlers.
 */
package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

public abstract class Callback_AppManager_queryAppPackage extends TwowayCallback implements TwowayCallbackArg1UE<QueryAppPackageResponse>
{
    public final void __completed(AsyncResult __result)
    {
        AppManagerPrxHelper.__queryAppPackage_completed(this, __result);
    }
}
