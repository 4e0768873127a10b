package KK;

/**
 * Marshals the FileInfoList sequence: its size, then each element in order.
 */
public final class FileInfoListHelper
{
    public static void
    write(IceInternal.BasicStream __os, DFSFileInfo[] __v)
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

    public static DFSFileInfo[]
    read(IceInternal.BasicStream __is)
    {
        DFSFileInfo[] __v;
        final int __len0 = __is.readAndCheckSeqSize(10);
        __v = new DFSFileInfo[__len0];
        for(int __i0 = 0; __i0 < __len0; __i0++)
        {
            __v[__i0] = new DFSFileInfo();
            __v[__i0].__read(__is);
        }
        return __v;
    }
}
