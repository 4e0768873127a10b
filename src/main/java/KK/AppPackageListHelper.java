package KK;

/**
 * Marshals the AppPackageList sequence: its size, then each element in order.
 */
public final class AppPackageListHelper
{
    public static void
    write(IceInternal.BasicStream __os, AppPackage[] __v)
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

    public static AppPackage[]
    read(IceInternal.BasicStream __is)
    {
        AppPackage[] __v;
        final int __len0 = __is.readAndCheckSeqSize(26);
        __v = new AppPackage[__len0];
        for(int __i0 = 0; __i0 < __len0; __i0++)
        {
            __v[__i0] = new AppPackage();
            __v[__i0].__read(__is);
        }
        return __v;
    }
}
