package KK;

/**
 * Marshals the HttpHeaderList sequence: its size, then each element in order.
 */
public final class HttpHeaderListHelper
{
    public static void
    write(IceInternal.BasicStream __os, HttpHeader[] __v)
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

    public static HttpHeader[]
    read(IceInternal.BasicStream __is)
    {
        HttpHeader[] __v;
        final int __len0 = __is.readAndCheckSeqSize(2);
        __v = new HttpHeader[__len0];
        for(int __i0 = 0; __i0 < __len0; __i0++)
        {
            __v[__i0] = new HttpHeader();
            __v[__i0].__read(__is);
        }
        return __v;
    }
}
