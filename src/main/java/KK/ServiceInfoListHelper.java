package KK;

/**
 * Marshals the ServiceInfoList sequence: its size, then each element in order.
 */
public final class ServiceInfoListHelper
{
    public static void
    write(IceInternal.BasicStream __os, ServiceInfo[] __v)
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

    public static ServiceInfo[]
    read(IceInternal.BasicStream __is)
    {
        ServiceInfo[] __v;
        final int __len0 = __is.readAndCheckSeqSize(27);
        __v = new ServiceInfo[__len0];
        for(int __i0 = 0; __i0 < __len0; __i0++)
        {
            __v[__i0] = new ServiceInfo();
            __v[__i0].__read(__is);
        }
        return __v;
    }
}
