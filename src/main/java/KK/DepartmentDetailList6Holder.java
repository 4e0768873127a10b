/*
 * Ice.Holder wrapper giving a whole DepartmentDetail6 array one replaceable reference.
 */
package KK;

public final class DepartmentDetailList6Holder extends Ice.Holder<DepartmentDetail6[]>
{
    public
    DepartmentDetailList6Holder()
    {
    }

    public
    DepartmentDetailList6Holder(DepartmentDetail6[] value)
    {
        super(value);
    }
}
