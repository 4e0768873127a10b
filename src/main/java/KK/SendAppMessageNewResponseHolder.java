/*
 * Ice out-parameter wrapper whose value field holds one SendAppMessageNewResponse.
 */
package KK;

public final class SendAppMessageNewResponseHolder extends Ice.Holder<SendAppMessageNewResponse>
{
    public SendAppMessageNewResponseHolder()
    {
    }

    public SendAppMessageNewResponseHolder(SendAppMessageNewResponse value)
    {
        super(value);
    }
}
