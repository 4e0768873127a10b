/*
 * Ice.Holder wrapper letting an operation return a GetDepartmentVisibleResponse through an
 * out-parameter.
 */
package KK;

public final class GetDepartmentVisibleResponseHolder extends Ice.Holder<GetDepartmentVisibleResponse>
{
    public GetDepartmentVisibleResponseHolder()
    {
    }

    public GetDepartmentVisibleResponseHolder(GetDepartmentVisibleResponse value)
    {
		super(value);
    }
}
