/*
 * Typed callback accepted by begin_readBroadcast: completion goes to
 * BroadcastMessagePrxHelper.__readBroadcast_completed, and subclasses implement the response and
 * exception handlers.
 */
package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

public abstract class Callback_BroadcastMessage_readBroadcast extends TwowayCallback implements TwowayCallbackArg1UE<ReadBroadcastResponse>
{
    public final void __completed(AsyncResult __result)
    {
        BroadcastMessagePrxHelper.__readBroadcast_completed(this, __result);
    }
}
