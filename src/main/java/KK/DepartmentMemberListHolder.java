/*
 * Ice.Holder wrapper giving a whole DepartmentMember array one replaceable reference.
 */
package KK;

public final class DepartmentMemberListHolder extends Ice.Holder<DepartmentMember[]>
{
    public
    DepartmentMemberListHolder()
    {
    }

    public
    DepartmentMemberListHolder(DepartmentMember[] value)
    {
        super(value);
    }
}
