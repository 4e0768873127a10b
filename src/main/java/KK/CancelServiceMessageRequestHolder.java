/*
 * Boxes a CancelServiceMessageRequest in an Ice.Holder so a call can replace the held value.
 */
package KK;

public final class CancelServiceMessageRequestHolder extends Ice.Holder<CancelServiceMessageRequest>
{
    public CancelServiceMessageRequestHolder()
    {
    }

    public CancelServiceMessageRequestHolder(CancelServiceMessageRequest value)
    {
        super(value);
    }
}
