/*
 * Ice out-parameter holder wrapping a BroadcastReceiver array, built empty or around an existing
 * array.
 */
package KK;

import Ice.Holder;

public final class BroadcastReceiverListHolder extends Holder<BroadcastReceiver[]>
{
    public
    BroadcastReceiverListHolder()
    {
    }

    public
    BroadcastReceiverListHolder(BroadcastReceiver[] value)
    {
        super(value);
    }
}
