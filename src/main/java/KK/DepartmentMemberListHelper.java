package KK;

/**
 * Marshals the DepartmentMemberList sequence: its size, then each element in order.
 */
public final class DepartmentMemberListHelper
{
    public static void
    write(IceInternal.BasicStream __os, DepartmentMember[] __v)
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

    public static DepartmentMember[]
    read(IceInternal.BasicStream __is)
    {
        DepartmentMember[] __v;
        final int __len0 = __is.readAndCheckSeqSize(28);
        __v = new DepartmentMember[__len0];
        for(int __i0 = 0; __i0 < __len0; __i0++)
        {
            __v[__i0] = new DepartmentMember();
            __v[__i0].__read(__is);
        }
        return __v;
    }
}
