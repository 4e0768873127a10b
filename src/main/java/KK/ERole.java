/*
 * Maps the two roles to 0 and 1 and moves them through an Ice stream, with 1 as the bound on both
 * sides.
 */
package KK;

public enum ERole implements java.io.Serializable
{
    
    Admin(0),
    Member(1);

    public int
    value()
    {
        return __value;
    }

    public static ERole
    valueOf(int __v)
    {
        ERole __e;
        switch(__v)
        {
        case 0:
            __e = Admin;
            break;
        case 1:
            __e = Member;
            break;
        default:
            __e = null;
            break;
        }
        return __e;
    }

    private
    ERole(int __v)
    {
        __value = __v;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeEnum(value(), 1);
    }

    public static ERole
    __read(IceInternal.BasicStream __is)
    {
        int __v = __is.readEnum(1);
        return __validate(__v);
    }

    private static ERole
    __validate(int __v)
    {
        // valueOf gives null for anything but 0 or 1, so a bad number such as 7 stops the read
        // here with a MarshalException.
        ERole __e = valueOf(__v);
        if(__e == null)
        {
            throw new Ice.MarshalException("enumerator value " + __v + " is out of range");
        }
        return __e;
    }

    private final int __value;
}
