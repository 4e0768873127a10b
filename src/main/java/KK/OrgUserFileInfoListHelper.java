package KK;

/**
 * Marshals the OrgUserFileInfoList sequence: its size, then each element in order.
 */
public final class OrgUserFileInfoListHelper
{
    public static void
    write(IceInternal.BasicStream __os, OrgUserFileInfo[] __v)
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

    public static OrgUserFileInfo[]
    read(IceInternal.BasicStream __is)
    {
        OrgUserFileInfo[] __v;
        final int __len0 = __is.readAndCheckSeqSize(34);
        __v = new OrgUserFileInfo[__len0];
        for(int __i0 = 0; __i0 < __len0; __i0++)
        {
            __v[__i0] = new OrgUserFileInfo();
            __v[__i0].__read(__is);
        }
        return __v;
    }
}
