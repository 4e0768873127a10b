/*
 * Typed callback for asynchronous sendAppMessage calls: the final __completed delegates to
 * AppMessageManagerPrxHelper, and subclasses handle the SendAppMessageResponse or exceptions.
 */
package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

public abstract class Callback_AppMessageManager_sendAppMessage extends TwowayCallback implements TwowayCallbackArg1UE<SendAppMessageResponse>
{
    public final void __completed(AsyncResult __result)
    {
        AppMessageManagerPrxHelper.__sendAppMessage_completed(this, __result);
    }
}
