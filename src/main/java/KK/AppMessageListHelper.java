package KK;

/**
 * Marshals the AppMessageList sequence: its size, then each element in order.
 */
public final class AppMessageListHelper
{
    public static void
    write(IceInternal.BasicStream __os, AppMessage[] __v)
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

    public static AppMessage[]
    read(IceInternal.BasicStream __is)
    {
        AppMessage[] __v;
        final int __len0 = __is.readAndCheckSeqSize(18);
        __v = new AppMessage[__len0];
        for(int __i0 = 0; __i0 < __len0; __i0++)
        {
            __v[__i0] = new AppMessage();
            __v[__i0].__read(__is);
        }
        return __v;
    }
}
