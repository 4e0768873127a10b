/*
 * Typed callback accepted by begin_sendBroadcast: completion goes to
 * BroadcastMessagePrxHelper.__sendBroadcast_completed, and subclasses implement the response and
 * exception handlers.
 */
package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

public abstract class Callback_BroadcastMessage_sendBroadcast extends TwowayCallback implements TwowayCallbackArg1UE<SendBroadcastResponse>
{
    public final void __completed(AsyncResult __result)
    {
        BroadcastMessagePrxHelper.__sendBroadcast_completed(this, __result);
    }
}
