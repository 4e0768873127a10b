/*
 * Boxes a CancelTopSessionResponse in an Ice.Holder so a call can replace the held value.
 */
package KK;

public final class CancelTopSessionResponseHolder extends Ice.Holder<CancelTopSessionResponse>
{
    public CancelTopSessionResponseHolder()
    {
    }

    public CancelTopSessionResponseHolder(CancelTopSessionResponse value)
    {
        super(value);
    }
}
