package KK;

/**
 * Marshals the AppBadgeList sequence: its size, then each element in order.
 */
public final class AppBadgeListHelper
{
    public static void
    write(IceInternal.BasicStream __os, AppBadge[] __v)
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

    public static AppBadge[]
    read(IceInternal.BasicStream __is)
    {
        AppBadge[] __v;
        final int __len0 = __is.readAndCheckSeqSize(7);
        __v = new AppBadge[__len0];
        for(int __i0 = 0; __i0 < __len0; __i0++)
        {
            __v[__i0] = new AppBadge();
            __v[__i0].__read(__is);
        }
        return __v;
    }
}
