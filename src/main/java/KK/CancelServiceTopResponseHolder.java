/*
 * Boxes a CancelServiceTopResponse in an Ice.Holder so a call can replace the held value.
 */
package KK;

public final class CancelServiceTopResponseHolder extends Ice.Holder<CancelServiceTopResponse>
{
    public CancelServiceTopResponseHolder()
    {
    }

    public CancelServiceTopResponseHolder(CancelServiceTopResponse value)
    {
        super(value);
    }
}
