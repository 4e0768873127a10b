package KK;

/**
 * Marshals the SsoTokenList sequence: its size, then each element in order.
 */
public final class SsoTokenListHelper
{
    public static void
    write(IceInternal.BasicStream __os, SsoToken[] __v)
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

    public static SsoToken[]
    read(IceInternal.BasicStream __is)
    {
        SsoToken[] __v;
        final int __len0 = __is.readAndCheckSeqSize(8);
        __v = new SsoToken[__len0];
        for(int __i0 = 0; __i0 < __len0; __i0++)
        {
            __v[__i0] = new SsoToken();
            __v[__i0].__read(__is);
        }
        return __v;
    }
}
