package KK;

/**
 * Marshals the AppCategoryList sequence: its size, then each element in order.
 */
public final class AppCategoryListHelper
{
    public static void
    write(IceInternal.BasicStream __os, AppCategory[] __v)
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

    public static AppCategory[]
    read(IceInternal.BasicStream __is)
    {
        AppCategory[] __v;
        final int __len0 = __is.readAndCheckSeqSize(19);
        __v = new AppCategory[__len0];
        for(int __i0 = 0; __i0 < __len0; __i0++)
        {
            __v[__i0] = new AppCategory();
            __v[__i0].__read(__is);
        }
        return __v;
    }
}
