/*
 * Ice.Holder wrapper letting an operation return a GetDepartmentInfoResponse6 through an
 * out-parameter.
 */
package KK;

public final class GetDepartmentInfoResponse6Holder extends Ice.Holder<GetDepartmentInfoResponse6>
{
    public GetDepartmentInfoResponse6Holder()
    {
    }

    public GetDepartmentInfoResponse6Holder(GetDepartmentInfoResponse6 value)
    {
		super(value);
    }
}
