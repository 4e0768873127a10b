package KK;

/**
 * Marshals the DepartmentDetailList sequence: its size, then each element in order.
 */
public final class DepartmentDetailListHelper
{
    public static void
    write(IceInternal.BasicStream __os, DepartmentDetail[] __v)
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

    public static DepartmentDetail[]
    read(IceInternal.BasicStream __is)
    {
        DepartmentDetail[] __v;
        final int __len0 = __is.readAndCheckSeqSize(36);
        __v = new DepartmentDetail[__len0];
        for(int __i0 = 0; __i0 < __len0; __i0++)
        {
            __v[__i0] = new DepartmentDetail();
            __v[__i0].__read(__is);
        }
        return __v;
    }
}
