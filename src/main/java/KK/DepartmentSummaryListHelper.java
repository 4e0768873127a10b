package KK;

/**
 * Marshals the DepartmentSummaryList sequence: its size, then each element in order.
 */
public final class DepartmentSummaryListHelper
{
    public static void
    write(IceInternal.BasicStream __os, DepartmentSummary[] __v)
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

    public static DepartmentSummary[]
    read(IceInternal.BasicStream __is)
    {
        DepartmentSummary[] __v;
        final int __len0 = __is.readAndCheckSeqSize(36);
        __v = new DepartmentSummary[__len0];
        for(int __i0 = 0; __i0 < __len0; __i0++)
        {
            __v[__i0] = new DepartmentSummary();
            __v[__i0].__read(__is);
        }
        return __v;
    }
}
