package KK;

/**
 * Marshals the MessageReportList6 sequence: its size, then each element in order.
 */
public final class MessageReportList6Helper
{
    public static void
    write(IceInternal.BasicStream __os, MessageReport6[] __v)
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

    public static MessageReport6[]
    read(IceInternal.BasicStream __is)
    {
        MessageReport6[] __v;
        final int __len0 = __is.readAndCheckSeqSize(16);
        __v = new MessageReport6[__len0];
        for(int __i0 = 0; __i0 < __len0; __i0++)
        {
            __v[__i0] = new MessageReport6();
            __v[__i0].__read(__is);
        }
        return __v;
    }
}
