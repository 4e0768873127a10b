/*
 * Typed callback for asynchronous pushAppMessage calls: the final __completed delegates to
 * AppMessageManagerPrxHelper, and subclasses handle the PushAppMessageResponse or exceptions.
 */
package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

public abstract class Callback_AppMessageManager_pushAppMessage extends TwowayCallback implements TwowayCallbackArg1UE<PushAppMessageResponse>
{
    public final void __completed(AsyncResult __result)
    {
        AppMessageManagerPrxHelper.__pushAppMessage_completed(this, __result);
    }
}
