/*
 * Typed callback for asynchronous pushUserMessage calls: the final __completed delegates to
 * AppMessageManagerPrxHelper, and subclasses handle the PushUserMessageResponse or exceptions.
 */
package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

public abstract class Callback_AppMessageManager_pushUserMessage extends TwowayCallback implements TwowayCallbackArg1UE<PushUserMessageResponse>
{
    public final void __completed(AsyncResult __result)
    {
        AppMessageManagerPrxHelper.__pushUserMessage_completed(this, __result);
    }
}
