/*
 * Ice.Holder wrapper giving one DepartmentMember6 a replaceable value slot.
 */
package KK;

public final class DepartmentMember6Holder extends Ice.Holder<DepartmentMember6>
{
    public
    DepartmentMember6Holder()
    {
    }

    public
    DepartmentMember6Holder(DepartmentMember6 value)
    {
        super(value);
    }
}
