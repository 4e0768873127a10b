/*
 * Ice Holder around a GetBroadcastReceiverResponse, so an operation can return one through an out
 * parameter.
 */
package KK;

import Ice.Holder;

public final class GetBroadcastReceiverResponseHolder extends Holder<GetBroadcastReceiverResponse>
{
    public
    GetBroadcastReceiverResponseHolder()
    {
    }

    public
    GetBroadcastReceiverResponseHolder(GetBroadcastReceiverResponse value)
    {
        super(value);
    }
}
