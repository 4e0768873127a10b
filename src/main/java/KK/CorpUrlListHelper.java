package KK;

/**
 * Marshals the CorpUrlList sequence: its size, then each element in order.
 */
public final class CorpUrlListHelper
{
    public static void
    write(IceInternal.BasicStream __os, CorpUrl[] __v)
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

    public static CorpUrl[]
    read(IceInternal.BasicStream __is)
    {
        CorpUrl[] __v;
        final int __len0 = __is.readAndCheckSeqSize(27);
        __v = new CorpUrl[__len0];
        for(int __i0 = 0; __i0 < __len0; __i0++)
        {
            __v[__i0] = new CorpUrl();
            __v[__i0].__read(__is);
        }
        return __v;
    }
}
