package KK;

/**
 * Marshals the GroupSummaryList sequence: its size, then each element in order.
 */
public final class GroupSummaryListHelper
{
    public static void
    write(IceInternal.BasicStream __os, GroupSummary[] __v)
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

    public static GroupSummary[]
    read(IceInternal.BasicStream __is)
    {
        GroupSummary[] __v;
        final int __len0 = __is.readAndCheckSeqSize(15);
        __v = new GroupSummary[__len0];
        for(int __i0 = 0; __i0 < __len0; __i0++)
        {
            __v[__i0] = new GroupSummary();
            __v[__i0].__read(__is);
        }
        return __v;
    }
}
