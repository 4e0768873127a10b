package KK;

/**
 * Marshals the UserStateList sequence: its size, then each element in order.
 */
public final class UserStateListHelper
{
    public static void
    write(IceInternal.BasicStream __os, UserState[] __v)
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

    public static UserState[]
    read(IceInternal.BasicStream __is)
    {
        UserState[] __v;
        final int __len0 = __is.readAndCheckSeqSize(16);
        __v = new UserState[__len0];
        for(int __i0 = 0; __i0 < __len0; __i0++)
        {
            __v[__i0] = new UserState();
            __v[__i0].__read(__is);
        }
        return __v;
    }
}
