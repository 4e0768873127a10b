package KK;

/**
 * Marshals the GroupMemberList sequence: its size, then each element in order.
 */
public final class GroupMemberListHelper
{
    public static void
    write(IceInternal.BasicStream __os, GroupMember[] __v)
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

    public static GroupMember[]
    read(IceInternal.BasicStream __is)
    {
        GroupMember[] __v;
        final int __len0 = __is.readAndCheckSeqSize(20);
        __v = new GroupMember[__len0];
        for(int __i0 = 0; __i0 < __len0; __i0++)
        {
            __v[__i0] = new GroupMember();
            __v[__i0].__read(__is);
        }
        return __v;
    }
}
