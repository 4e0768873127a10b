/*
 * Ice out-parameter wrapper whose value field holds one SendAppMessageNewRequest.
 */
package KK;

public final class SendAppMessageNewRequestHolder extends Ice.Holder<SendAppMessageNewRequest>
{
    public SendAppMessageNewRequestHolder()
    {
    }

    public SendAppMessageNewRequestHolder(SendAppMessageNewRequest value)
    {
        super(value);
    }
}
