package KK;

/**
 * Marshals the DepartmentDetailList6 sequence: its size, then each element in order.
 */
public final class DepartmentDetailList6Helper
{
    public static void
    write(IceInternal.BasicStream __os, DepartmentDetail6[] __v)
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

    public static DepartmentDetail6[]
    read(IceInternal.BasicStream __is)
    {
        DepartmentDetail6[] __v;
        final int __len0 = __is.readAndCheckSeqSize(46);
        __v = new DepartmentDetail6[__len0];
        for(int __i0 = 0; __i0 < __len0; __i0++)
        {
            __v[__i0] = new DepartmentDetail6();
            __v[__i0].__read(__is);
        }
        return __v;
    }
}
