/*
 * Ice out-parameter wrapper whose value field holds one SendCommandForServerRequest.
 */
package KK;

public final class SendCommandForServerRequestHolder extends Ice.Holder<SendCommandForServerRequest>
{
    public SendCommandForServerRequestHolder()
    {
    }

    public SendCommandForServerRequestHolder(SendCommandForServerRequest value)
    {
        super(value);
    }
}
