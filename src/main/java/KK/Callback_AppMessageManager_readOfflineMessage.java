/*
 * Typed callback for asynchronous readOfflineMessage calls: the final __completed delegates to
 * AppMessageManagerPrxHelper, and subclasses handle the ReadOfflineMessageResponse or the
 * exceptions.
 */
package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

public abstract class Callback_AppMessageManager_readOfflineMessage extends TwowayCallback implements TwowayCallbackArg1UE<ReadOfflineMessageResponse>
{
    public final void __completed(AsyncResult __result)
    {
        AppMessageManagerPrxHelper.__readOfflineMessage_completed(this, __result);
    }
}
