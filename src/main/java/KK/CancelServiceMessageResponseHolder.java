/*
 * Boxes a CancelServiceMessageResponse in an Ice.Holder so a call can replace the held value.
 */
package KK;

public final class CancelServiceMessageResponseHolder extends Ice.Holder<CancelServiceMessageResponse>
{
    public CancelServiceMessageResponseHolder()
    {
    }

    public CancelServiceMessageResponseHolder(CancelServiceMessageResponse value)
    {
        super(value);
    }
}
