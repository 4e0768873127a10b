/*
 * Typed callback for asynchronous sendAppMessageNew calls: the final __completed delegates to
 * AppMessageManagerPrxHelper, and subclasses handle the SendAppMessageNewResponse or exceptions.
 */
package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

public abstract class Callback_AppMessageManager_sendAppMessageNew extends TwowayCallback implements TwowayCallbackArg1UE<SendAppMessageNewResponse>
{
    public final void __completed(AsyncResult __result)
    {
        AppMessageManagerPrxHelper.__sendAppMessageNew_completed(this, __result);
    }
}
