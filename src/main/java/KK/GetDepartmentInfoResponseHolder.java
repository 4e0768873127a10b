/*
 * Ice.Holder wrapper letting an operation return a GetDepartmentInfoResponse through an
 * out-parameter.
 */
package KK;

public final class GetDepartmentInfoResponseHolder extends Ice.Holder<GetDepartmentInfoResponse>
{
    public GetDepartmentInfoResponseHolder()
    {
    }

    public GetDepartmentInfoResponseHolder(GetDepartmentInfoResponse value)
    {
		super(value);
    }
}
