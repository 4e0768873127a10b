package KK;

/**
 * Marshals the GroupPersonList sequence: its size, then each element in order.
 */
public final class GroupPersonListHelper
{
    public static void
    write(IceInternal.BasicStream __os, GroupPerson[] __v)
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

    public static GroupPerson[]
    read(IceInternal.BasicStream __is)
    {
        GroupPerson[] __v;
        final int __len0 = __is.readAndCheckSeqSize(24);
        __v = new GroupPerson[__len0];
        for(int __i0 = 0; __i0 < __len0; __i0++)
        {
            __v[__i0] = new GroupPerson();
            __v[__i0].__read(__is);
        }
        return __v;
    }
}
