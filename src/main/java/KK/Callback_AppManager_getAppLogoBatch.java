/*
 * Typed callback for asynchronous getAppLogoBatch calls: completion is forwarded to
 * AppManagerPrxHelper.__getAppLogoBatch_completed, and subclasses implement the response and
 * exception handlers.
 */
package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

public abstract class Callback_AppManager_getAppLogoBatch extends TwowayCallback implements TwowayCallbackArg1UE<GetAppLogoBatchResponse>
{
    public final void __completed(AsyncResult __result)
    {
        AppManagerPrxHelper.__getAppLogoBatch_completed(this, __result);
    }
}
