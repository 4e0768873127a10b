package KK;

/**
 * Marshals the DepartmentCategoryList sequence: its size, then each element in order.
 */
public final class DepartmentCategoryListHelper
{
    public static void
    write(IceInternal.BasicStream __os, DepartmentCategory[] __v)
    {
        if(__v == null)
        {
            __os.writeSize(0);
        }
        else
        {
            __os.writeSize(__v.length);
            for(int __i0 = 0; __i0 < __v.length; __i0++)
            {
                __v[__i0].__write(__os);
            }
        }
    }

    public static DepartmentCategory[]
    read(IceInternal.BasicStream __is)
    {
        DepartmentCategory[] __v;
        final int __len0 = __is.readAndCheckSeqSize(6);
        __v = new DepartmentCategory[__len0];
        for(int __i0 = 0; __i0 < __len0; __i0++)
        {
            __v[__i0] = new DepartmentCategory();
            __v[__i0].__read(__is);
        }
        return __v;
    }
}
