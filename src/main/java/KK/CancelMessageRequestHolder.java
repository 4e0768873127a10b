/*
 * Boxes a CancelMessageRequest in an Ice.Holder so a call can replace it.
 */
package KK;

public final class CancelMessageRequestHolder extends Ice.Holder<CancelMessageRequest>
{
    public CancelMessageRequestHolder()
    {
    }

    public CancelMessageRequestHolder(CancelMessageRequest value)
    {
        super(value);
    }
}
