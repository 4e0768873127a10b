package KK;

/**
 * Holds a DepartmentCategory array so an Ice operation can return a whole list through one
 * parameter.
 */
public final class DepartmentCategoryListHolder extends Ice.Holder<DepartmentCategory[]>
{
    public DepartmentCategoryListHolder()
    {
    }

    public DepartmentCategoryListHolder(DepartmentCategory[] value)
    {
        super(value);
    }
}
