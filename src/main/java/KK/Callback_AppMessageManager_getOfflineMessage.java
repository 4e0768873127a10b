/*
 * Typed callback for asynchronous getOfflineMessage calls: the final __completed delegates to
 * AppMessageManagerPrxHelper, and subclasses handle the GetOfflineMessageResponse or exceptions.
 */
package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

public abstract class Callback_AppMessageManager_getOfflineMessage extends TwowayCallback implements TwowayCallbackArg1UE<GetOfflineMessageResponse>
{
    public final void __completed(AsyncResult __result)
    {
        AppMessageManagerPrxHelper.__getOfflineMessage_completed(this, __result);
    }
}
