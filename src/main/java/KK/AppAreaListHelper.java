package KK;

/**
 * Marshals the AppAreaList sequence: its size, then each element in order.
 */
public final class AppAreaListHelper
{
    public static void
    write(IceInternal.BasicStream __os, EAppArea[] __v)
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

    public static EAppArea[]
    read(IceInternal.BasicStream __is)
    {
        EAppArea[] __v;
        final int __len0 = __is.readAndCheckSeqSize(1);
        __v = new EAppArea[__len0];
        for(int __i0 = 0; __i0 < __len0; __i0++)
        {
            __v[__i0] = EAppArea.__read(__is);
        }
        return __v;
    }
}
