package KK;

/**
 * Marshals the SessionInfoList sequence: its size, then each element in order.
 */
public final class SessionInfoListHelper
{
    public static void
    write(IceInternal.BasicStream __os, SessionInfo[] __v)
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

    public static SessionInfo[]
    read(IceInternal.BasicStream __is)
    {
        SessionInfo[] __v;
        final int __len0 = __is.readAndCheckSeqSize(77);
        __v = new SessionInfo[__len0];
        for(int __i0 = 0; __i0 < __len0; __i0++)
        {
            __v[__i0] = new SessionInfo();
            __v[__i0].__read(__is);
        }
        return __v;
    }
}
