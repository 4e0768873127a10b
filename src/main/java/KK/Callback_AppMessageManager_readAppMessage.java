/*
 * Typed callback for asynchronous readAppMessage calls: the final __completed delegates to
 * AppMessageManagerPrxHelper, and subclasses handle the ReadAppMessageResponse or exceptions.
 */
package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

public abstract class Callback_AppMessageManager_readAppMessage extends TwowayCallback implements TwowayCallbackArg1UE<ReadAppMessageResponse>
{
    public final void __completed(AsyncResult __result)
    {
        AppMessageManagerPrxHelper.__readAppMessage_completed(this, __result);
    }
}
