/*
 * Ice.Holder wrapper letting an operation return a GetDepartmentMemberResponse through an
 * out-parameter.
 */
package KK;

public final class GetDepartmentMemberResponseHolder extends Ice.Holder<GetDepartmentMemberResponse>
{
    public GetDepartmentMemberResponseHolder()
    {
    }

    public GetDepartmentMemberResponseHolder(GetDepartmentMemberResponse value)
    {
		super(value);
    }
}
