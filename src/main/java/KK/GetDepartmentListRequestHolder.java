/*
 * Ice.Holder wrapper letting an operation return a GetDepartmentListRequest through an
 * out-parameter.
 */
package KK;

public final class GetDepartmentListRequestHolder extends Ice.Holder<GetDepartmentListRequest>
{
    public GetDepartmentListRequestHolder()
    {
    }

    public GetDepartmentListRequestHolder(GetDepartmentListRequest value)
    {
		super(value);
    }
}
