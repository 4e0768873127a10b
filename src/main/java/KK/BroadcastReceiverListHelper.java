package KK;

/**
 * Marshals the BroadcastReceiverList sequence: its size, then each element in order.
 */
public final class BroadcastReceiverListHelper
{
    public static void
    write(IceInternal.BasicStream __os, BroadcastReceiver[] __v)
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

    public static BroadcastReceiver[]
    read(IceInternal.BasicStream __is)
    {
        BroadcastReceiver[] __v;
        final int __len0 = __is.readAndCheckSeqSize(12);
        __v = new BroadcastReceiver[__len0];
        for(int __i0 = 0; __i0 < __len0; __i0++)
        {
            __v[__i0] = new BroadcastReceiver();
            __v[__i0].__read(__is);
        }
        return __v;
    }
}
