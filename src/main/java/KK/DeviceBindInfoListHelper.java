package KK;

/**
 * Marshals the DeviceBindInfoList sequence: its size, then each element in order.
 */
public final class DeviceBindInfoListHelper
{
    public static void
    write(IceInternal.BasicStream __os, DeviceBindInfo[] __v)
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

    public static DeviceBindInfo[]
    read(IceInternal.BasicStream __is)
    {
        DeviceBindInfo[] __v;
        final int __len0 = __is.readAndCheckSeqSize(16);
        __v = new DeviceBindInfo[__len0];
        for(int __i0 = 0; __i0 < __len0; __i0++)
        {
            __v[__i0] = new DeviceBindInfo();
            __v[__i0].__read(__is);
        }
        return __v;
    }
}
