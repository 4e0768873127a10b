/*
 * Ice.Holder wrapper letting an operation return a GetDepartmentMemberRequest through an
 * out-parameter.
 */
package KK;

public final class GetDepartmentMemberRequestHolder extends Ice.Holder<GetDepartmentMemberRequest>
{
    public GetDepartmentMemberRequestHolder()
    {
    }

    public GetDepartmentMemberRequestHolder(GetDepartmentMemberRequest value)
    {
		super(value);
    }
}
