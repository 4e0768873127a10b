/*
 * Ice.Holder wrapper letting an operation return a GetDepartmentVisibleRequest through an
 * out-parameter.
 */
package KK;

public final class GetDepartmentVisibleRequestHolder extends Ice.Holder<GetDepartmentVisibleRequest>
{
    public GetDepartmentVisibleRequestHolder()
    {
    }

    public GetDepartmentVisibleRequestHolder(GetDepartmentVisibleRequest value)
    {
		super(value);
    }
}
