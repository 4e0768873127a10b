package KK;

/**
 * Marshals the GroupUserList sequence: its size, then each element in order.
 */
public final class GroupUserListHelper
{
    public static void
    write(IceInternal.BasicStream __os, GroupUser6[] __v)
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

    public static GroupUser6[]
    read(IceInternal.BasicStream __is)
    {
        GroupUser6[] __v;
        final int __len0 = __is.readAndCheckSeqSize(29);
        __v = new GroupUser6[__len0];
        for(int __i0 = 0; __i0 < __len0; __i0++)
        {
            __v[__i0] = new GroupUser6();
            __v[__i0].__read(__is);
        }
        return __v;
    }
}
