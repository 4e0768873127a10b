/*
 * Ice out-parameter wrapper whose value field holds one SendBroadcastResponse.
 */
package KK;

public final class SendBroadcastResponseHolder extends Ice.Holder<SendBroadcastResponse>
{
    public SendBroadcastResponseHolder()
    {
    }

    public SendBroadcastResponseHolder(SendBroadcastResponse value)
    {
        super(value);
    }
}
