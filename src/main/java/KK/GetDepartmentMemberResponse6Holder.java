/*
 * Ice.Holder wrapper letting an operation return a GetDepartmentMemberResponse6 through an
 * out-parameter.
 */
package KK;

public final class GetDepartmentMemberResponse6Holder extends Ice.Holder<GetDepartmentMemberResponse6>
{
    public GetDepartmentMemberResponse6Holder()
    {
    }

    public GetDepartmentMemberResponse6Holder(GetDepartmentMemberResponse6 value)
    {
		super(value);
    }
}
