package KK;

/**
 * Marshals the DeviceInfoList sequence: its size, then each element in order.
 */
public final class DeviceInfoListHelper
{
    public static void
    write(IceInternal.BasicStream __os, DeviceInfo[] __v)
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

    public static DeviceInfo[]
    read(IceInternal.BasicStream __is)
    {
        DeviceInfo[] __v;
        final int __len0 = __is.readAndCheckSeqSize(12);
        __v = new DeviceInfo[__len0];
        for(int __i0 = 0; __i0 < __len0; __i0++)
        {
            __v[__i0] = new DeviceInfo();
            __v[__i0].__read(__is);
        }
        return __v;
    }
}
