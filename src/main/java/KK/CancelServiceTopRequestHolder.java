/*
 * Boxes a CancelServiceTopRequest in an Ice.Holder so a call can replace it.
 */
package KK;

public final class CancelServiceTopRequestHolder extends Ice.Holder<CancelServiceTopRequest>
{
    public CancelServiceTopRequestHolder()
    {
    }

    public CancelServiceTopRequestHolder(CancelServiceTopRequest value)
    {
        super(value);
    }
}
