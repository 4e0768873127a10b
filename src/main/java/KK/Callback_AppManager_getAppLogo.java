/*
 * Typed callback for asynchronous getAppLogo calls; its final __completed hands the AsyncResult to
 * AppManagerPrxHelper, and subclasses implement the handlers.
 */
package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

public abstract class Callback_AppManager_getAppLogo extends TwowayCallback implements TwowayCallbackArg1UE<GetAppLogoResponse>
{
    public final void __completed(AsyncResult __result)
    {
        AppManagerPrxHelper.__getAppLogo_completed(this, __result);
    }
}
