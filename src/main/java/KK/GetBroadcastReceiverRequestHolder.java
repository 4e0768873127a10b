/*
 * Ice Holder around a GetBroadcastReceiverRequest, so an operation can return one through an out
 * parameter.
 */
package KK;

import Ice.Holder;

public final class GetBroadcastReceiverRequestHolder extends Holder<GetBroadcastReceiverRequest>
{
    public
    GetBroadcastReceiverRequestHolder()
    {
    }

    public
    GetBroadcastReceiverRequestHolder(GetBroadcastReceiverRequest value)
    {
        super(value);
    }
}
