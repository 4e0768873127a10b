/*
 * Typed callback accepted by begin_getBroadcastReceiver: completion goes to
 * BroadcastMessagePrxHelper.__getBroadcastReceiver_completed, and subclasses implement the
 * response and exception handlers.
 */
package KK;

import Ice.AsyncResult;
import Ice.TwowayCallbackArg1UE;

import IceInternal.TwowayCallback;

public abstract class Callback_BroadcastMessage_getBroadcastReceiver extends TwowayCallback implements TwowayCallbackArg1UE<GetBroadcastReceiverResponse>
{
    public final void __completed(AsyncResult __result)
    {
        BroadcastMessagePrxHelper.__getBroadcastReceiver_completed(this, __result);
    }
}
