/*
 * Ice out-parameter wrapper whose value field holds one SendBroadcastRequest.
 */
package KK;

public final class SendBroadcastRequestHolder extends Ice.Holder<SendBroadcastRequest>
{
    public SendBroadcastRequestHolder()
    {
    }

    public SendBroadcastRequestHolder(SendBroadcastRequest value)
    {
        super(value);
    }
}
