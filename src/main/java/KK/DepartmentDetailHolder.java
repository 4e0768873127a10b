/*
 * Ice.Holder wrapper giving one DepartmentDetail a replaceable value slot.
 */
package KK;

public final class DepartmentDetailHolder extends Ice.Holder<DepartmentDetail>
{
    public
    DepartmentDetailHolder()
    {
    }

    public
    DepartmentDetailHolder(DepartmentDetail value)
    {
        super(value);
    }
}
