/*
 * Ice out-parameter wrapper whose value field holds one SendAppMessageRequest.
 */
package KK;

public final class SendAppMessageRequestHolder extends Ice.Holder<SendAppMessageRequest>
{
    public SendAppMessageRequestHolder()
    {
    }

    public SendAppMessageRequestHolder(SendAppMessageRequest value)
    {
        super(value);
    }
}
