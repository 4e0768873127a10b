package KK;

/**
 * Marshals the ContactList sequence: its size, then each element in order.
 */
public final class ContactListHelper
{
    public static void
    write(IceInternal.BasicStream __os, Contact[] __v)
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

    public static Contact[]
    read(IceInternal.BasicStream __is)
    {
        Contact[] __v;
        final int __len0 = __is.readAndCheckSeqSize(15);
        __v = new Contact[__len0];
        for(int __i0 = 0; __i0 < __len0; __i0++)
        {
            __v[__i0] = new Contact();
            __v[__i0].__read(__is);
        }
        return __v;
    }
}
