/*
 * Typed callback for asynchronous pushAppBadge calls: the final __completed delegates to
 * AppMessageManagerPrxHelper, and subclasses handle the PushAppBadgeResponse or exceptions.
 */
package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

public abstract class Callback_AppMessageManager_pushAppBadge extends TwowayCallback implements TwowayCallbackArg1UE<PushAppBadgeResponse>
{
    public final void __completed(AsyncResult __result)
    {
        AppMessageManagerPrxHelper.__pushAppBadge_completed(this, __result);
    }
}
