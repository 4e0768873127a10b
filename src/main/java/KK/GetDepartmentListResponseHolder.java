/*
 * Ice.Holder wrapper letting an operation return a GetDepartmentListResponse through an
 * out-parameter.
 */
package KK;

public final class GetDepartmentListResponseHolder extends Ice.Holder<GetDepartmentListResponse>
{
    public GetDepartmentListResponseHolder()
    {
    }

    public GetDepartmentListResponseHolder(GetDepartmentListResponse value)
    {
		super(value);
    }
}
