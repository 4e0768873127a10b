/*
 * Ice.Holder wrapper giving one DepartmentMember a replaceable value slot.
 */
package KK;

public final class DepartmentMemberHolder extends Ice.Holder<DepartmentMember>
{
    public
    DepartmentMemberHolder()
    {
    }

    public
    DepartmentMemberHolder(DepartmentMember value)
    {
        super(value);
    }
}
