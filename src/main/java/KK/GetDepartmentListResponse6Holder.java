/*
 * Ice.Holder wrapper letting an operation return a GetDepartmentListResponse6 through an
 * out-parameter.
 */
package KK;

public final class GetDepartmentListResponse6Holder extends Ice.Holder<GetDepartmentListResponse6>
{
    public GetDepartmentListResponse6Holder()
    {
    }

    public GetDepartmentListResponse6Holder(GetDepartmentListResponse6 value)
    {
		super(value);
    }
}
