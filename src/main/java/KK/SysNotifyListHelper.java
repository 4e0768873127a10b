package KK;

/**
 * Marshals the SysNotifyList sequence: its size, then each element in order.
 */
public final class SysNotifyListHelper
{
    public static void
    write(IceInternal.BasicStream __os, SysNotify[] __v)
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

    public static SysNotify[]
    read(IceInternal.BasicStream __is)
    {
        SysNotify[] __v;
        final int __len0 = __is.readAndCheckSeqSize(21);
        __v = new SysNotify[__len0];
        for(int __i0 = 0; __i0 < __len0; __i0++)
        {
            __v[__i0] = new SysNotify();
            __v[__i0].__read(__is);
        }
        return __v;
    }
}
