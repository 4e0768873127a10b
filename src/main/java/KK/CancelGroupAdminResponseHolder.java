/*
 * Ice.Holder wrapper around a CancelGroupAdminResponse, letting an operation hand the struct back
 * as an out parameter.
 */
package KK;

public final class CancelGroupAdminResponseHolder extends Ice.Holder<CancelGroupAdminResponse>
{
    public CancelGroupAdminResponseHolder()
    {
    }

    public CancelGroupAdminResponseHolder(CancelGroupAdminResponse value)
    {
        super(value);
    }
}
