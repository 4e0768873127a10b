package KK;

/**
 * Marshals the UserDetailList sequence: its size, then each element in order.
 */
public final class UserDetailListHelper
{
    public static void
    write(IceInternal.BasicStream __os, UserDetail[] __v)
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

    public static UserDetail[]
    read(IceInternal.BasicStream __is)
    {
        UserDetail[] __v;
        final int __len0 = __is.readAndCheckSeqSize(27);
        __v = new UserDetail[__len0];
        for(int __i0 = 0; __i0 < __len0; __i0++)
        {
            __v[__i0] = new UserDetail();
            __v[__i0].__read(__is);
        }
        return __v;
    }
}
