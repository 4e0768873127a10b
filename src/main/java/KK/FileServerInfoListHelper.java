package KK;

/**
 * Marshals the FileServerInfoList sequence: its size, then each element in order.
 */
public final class FileServerInfoListHelper
{
    public static void
    write(IceInternal.BasicStream __os, FileServerInfo[] __v)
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

    public static FileServerInfo[]
    read(IceInternal.BasicStream __is)
    {
        FileServerInfo[] __v;
        final int __len0 = __is.readAndCheckSeqSize(5);
        __v = new FileServerInfo[__len0];
        for(int __i0 = 0; __i0 < __len0; __i0++)
        {
            __v[__i0] = new FileServerInfo();
            __v[__i0].__read(__is);
        }
        return __v;
    }
}
