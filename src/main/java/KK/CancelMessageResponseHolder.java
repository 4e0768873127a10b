/*
 * Boxes a CancelMessageResponse in an Ice.Holder so a call can replace it.
 */
package KK;

public final class CancelMessageResponseHolder extends Ice.Holder<CancelMessageResponse>
{
    public CancelMessageResponseHolder()
    {
    }

    public CancelMessageResponseHolder(CancelMessageResponse value)
    {
        super(value);
    }
}
