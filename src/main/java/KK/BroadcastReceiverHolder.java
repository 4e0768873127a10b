/*
 * Mutable Ice holder for one BroadcastReceiver, used where an operation returns a receiver through
 * an out-parameter.
 */
package KK;

import Ice.Holder;

public final class BroadcastReceiverHolder extends Holder<BroadcastReceiver>
{
    public
    BroadcastReceiverHolder()
    {
    }

    public
    BroadcastReceiverHolder(BroadcastReceiver value)
    {
        super(value);
    }
}
