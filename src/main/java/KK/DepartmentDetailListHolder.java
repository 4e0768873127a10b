/*
 * Ice.Holder wrapper giving a whole DepartmentDetail array one replaceable reference.
 */
package KK;

public final class DepartmentDetailListHolder extends Ice.Holder<DepartmentDetail[]>
{
    public
    DepartmentDetailListHolder()
    {
    }

    public
    DepartmentDetailListHolder(DepartmentDetail[] value)
    {
        super(value);
    }
}
