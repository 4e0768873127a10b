/*
 * Ice.Holder wrapper giving one DepartmentDetail6 a replaceable value slot.
 */
package KK;

public final class DepartmentDetail6Holder extends Ice.Holder<DepartmentDetail6>
{
    public
    DepartmentDetail6Holder()
    {
    }

    public
    DepartmentDetail6Holder(DepartmentDetail6 value)
    {
        super(value);
    }
}
