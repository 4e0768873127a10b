/*
 * Boxes a CancelMessageByAdminRequest in an Ice.Holder so a call can replace the held value.
 */
package KK;

public final class CancelMessageByAdminRequestHolder extends Ice.Holder<CancelMessageByAdminRequest>
{
    public CancelMessageByAdminRequestHolder()
    {
    }

    public CancelMessageByAdminRequestHolder(CancelMessageByAdminRequest value)
    {
        super(value);
    }
}
