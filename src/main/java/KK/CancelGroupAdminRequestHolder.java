/*
 * Ice.Holder wrapper around a CancelGroupAdminRequest, used to pass the struct as an out
 * parameter.
 */
package KK;

public final class CancelGroupAdminRequestHolder extends Ice.Holder<CancelGroupAdminRequest>
{
    public CancelGroupAdminRequestHolder()
    {
    }

    public CancelGroupAdminRequestHolder(CancelGroupAdminRequest value)
    {
        super(value);
    }
}
