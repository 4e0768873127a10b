package KK;

/**
 * Marshals the UserDepartmentsList sequence: its size, then each element in order.
 */
public final class UserDepartmentsListHelper
{
    public static void
    write(IceInternal.BasicStream __os, UserDepartments[] __v)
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

    public static UserDepartments[]
    read(IceInternal.BasicStream __is)
    {
        UserDepartments[] __v;
        final int __len0 = __is.readAndCheckSeqSize(9);
        __v = new UserDepartments[__len0];
        for(int __i0 = 0; __i0 < __len0; __i0++)
        {
            __v[__i0] = new UserDepartments();
            __v[__i0].__read(__is);
        }
        return __v;
    }
}
