/*
 * Ice out-parameter wrapper whose value field holds one SendAppMessageResponse.
 */
package KK;

public final class SendAppMessageResponseHolder extends Ice.Holder<SendAppMessageResponse>
{
    public SendAppMessageResponseHolder()
    {
    }

    public SendAppMessageResponseHolder(SendAppMessageResponse value)
    {
        super(value);
    }
}
