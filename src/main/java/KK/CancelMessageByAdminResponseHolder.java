/*
 * Boxes a CancelMessageByAdminResponse in an Ice.Holder so a call can replace the held value.
 */
package KK;

public final class CancelMessageByAdminResponseHolder extends Ice.Holder<CancelMessageByAdminResponse>
{
    public CancelMessageByAdminResponseHolder()
    {
    }

    public CancelMessageByAdminResponseHolder(CancelMessageByAdminResponse value)
    {
        super(value);
    }
}
