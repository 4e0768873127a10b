package KK;

/**
 * Marshals the UserConfigList sequence: its size, then each element in order.
 */
public final class UserConfigListHelper
{
    public static void
    write(IceInternal.BasicStream __os, UserConfig[] __v)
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

    public static UserConfig[]
    read(IceInternal.BasicStream __is)
    {
        UserConfig[] __v;
        final int __len0 = __is.readAndCheckSeqSize(11);
        __v = new UserConfig[__len0];
        for(int __i0 = 0; __i0 < __len0; __i0++)
        {
            __v[__i0] = new UserConfig();
            __v[__i0].__read(__is);
        }
        return __v;
    }
}
