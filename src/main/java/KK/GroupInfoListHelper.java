package KK;

/**
 * Marshals the GroupInfoList sequence: its size, then each element in order.
 */
public final class GroupInfoListHelper
{
    public static void
    write(IceInternal.BasicStream __os, GroupInfo[] __v)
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

    public static GroupInfo[]
    read(IceInternal.BasicStream __is)
    {
        GroupInfo[] __v;
        final int __len0 = __is.readAndCheckSeqSize(35);
        __v = new GroupInfo[__len0];
        for(int __i0 = 0; __i0 < __len0; __i0++)
        {
            __v[__i0] = new GroupInfo();
            __v[__i0].__read(__is);
        }
        return __v;
    }
}
