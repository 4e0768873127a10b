/*
 * Ice.Holder wrapper giving a whole DepartmentMember6 array one replaceable reference.
 */
package KK;

public final class DepartmentMemberList6Holder extends Ice.Holder<DepartmentMember6[]>
{
    public
    DepartmentMemberList6Holder()
    {
    }

    public
    DepartmentMemberList6Holder(DepartmentMember6[] value)
    {
        super(value);
    }
}
