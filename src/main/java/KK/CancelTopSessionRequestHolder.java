/*
 * Boxes a CancelTopSessionRequest in an Ice.Holder so a call can replace it.
 */
package KK;

public final class CancelTopSessionRequestHolder extends Ice.Holder<CancelTopSessionRequest>
{
    public CancelTopSessionRequestHolder()
    {
    }

    public CancelTopSessionRequestHolder(CancelTopSessionRequest value)
    {
        super(value);
    }
}
