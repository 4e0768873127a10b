package KK;

/**
 * Marshals the SsoTokenNewList sequence: its size, then each element in order.
 */
public final class SsoTokenNewListHelper
{
    public static void
    write(IceInternal.BasicStream __os, SsoTokenNew[] __v)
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

    public static SsoTokenNew[]
    read(IceInternal.BasicStream __is)
    {
        SsoTokenNew[] __v;
        final int __len0 = __is.readAndCheckSeqSize(12);
        __v = new SsoTokenNew[__len0];
        for(int __i0 = 0; __i0 < __len0; __i0++)
        {
            __v[__i0] = new SsoTokenNew();
            __v[__i0].__read(__is);
        }
        return __v;
    }
}
