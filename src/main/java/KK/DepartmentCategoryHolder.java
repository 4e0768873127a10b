package KK;

/**
 * Holds one DepartmentCategory so an Ice operation can pass it back through a parameter.
 */
public final class DepartmentCategoryHolder extends Ice.Holder<DepartmentCategory>
{
    public DepartmentCategoryHolder()
    {
    }

    public DepartmentCategoryHolder(DepartmentCategory value)
    {
        super(value);
    }
}
