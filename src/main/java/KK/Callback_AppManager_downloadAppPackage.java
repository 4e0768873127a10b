/*
 * Typed callback for asynchronous downloadAppPackage calls: completion goes to
 * AppManagerPrxHelper.__downloadAppPackage_completed, and subclasses supply the response and
 * exception handlers.
 */
package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

public abstract class Callback_AppManager_downloadAppPackage extends TwowayCallback implements TwowayCallbackArg1UE<DownloadAppPackageResponse>
{
    public final void __completed(AsyncResult __result)
    {
        AppManagerPrxHelper.__downloadAppPackage_completed(this, __result);
    }
}
