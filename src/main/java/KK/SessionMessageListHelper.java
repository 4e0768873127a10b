package KK;

/**
 * Marshals the SessionMessageList sequence: its size, then each element in order.
 */
public final class SessionMessageListHelper
{
    public static void
    write(IceInternal.BasicStream __os, SessionMessage[] __v)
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

    public static SessionMessage[]
    read(IceInternal.BasicStream __is)
    {
        SessionMessage[] __v;
        final int __len0 = __is.readAndCheckSeqSize(51);
        __v = new SessionMessage[__len0];
        for(int __i0 = 0; __i0 < __len0; __i0++)
        {
            __v[__i0] = new SessionMessage();
            __v[__i0].__read(__is);
        }
        return __v;
    }
}
