package KK;

/**
 * Marshals the ServiceMenuList sequence: its size, then each element in order.
 */
public final class ServiceMenuListHelper
{
    public static void
    write(IceInternal.BasicStream __os, ServiceMenu[] __v)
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

    public static ServiceMenu[]
    read(IceInternal.BasicStream __is)
    {
        ServiceMenu[] __v;
        final int __len0 = __is.readAndCheckSeqSize(17);
        __v = new ServiceMenu[__len0];
        for(int __i0 = 0; __i0 < __len0; __i0++)
        {
            __v[__i0] = new ServiceMenu();
            __v[__i0].__read(__is);
        }
        return __v;
    }
}
