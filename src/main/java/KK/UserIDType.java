/*
 * Maps three constants to the integer codes 0, 1 and 2, and these codes are what travel over an
 * Ice stream. valueOf returns null for an unknown code. __read instead rejects such a code with a
 * MarshalException.
 */
package KK;

public enum UserIDType implements java.io.Serializable
{
    UserID(0),
    UserAccount(1),
    AllUser(2);

    public int value()
    {
        return __value;
    }

    /**
     * Example: 1 gives UserAccount, and 7 gives null.
     */
    public static UserIDType valueOf(int __v)
    {
        UserIDType __e;
        switch(__v)
        {
        case 0:
            __e = UserID;
            break;
        case 1:
            __e = UserAccount;
            break;
        case 2:
            __e = AllUser;
            break;
        default:
            __e = null;
            break;
        }
        return __e;
    }

    private UserIDType(int __v)
    {
        __value = __v;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        // Passes 2, the code of AllUser and the largest defined, as the bound.
        __os.writeEnum(value(), 2);
    }

    public static UserIDType __read(IceInternal.BasicStream __is)
    {
        int __v = __is.readEnum(2);
        return __validate(__v);
    }

    /**
     * Turns valueOf's null into an exception. Example: a code of 5 read from the stream throws
     * "enumerator value 5 is out of range".
     */
    private static UserIDType __validate(int __v)
    {
        UserIDType __e = valueOf(__v);
        if(__e == null)
        {
            throw new Ice.MarshalException("enumerator value " + __v + " is out of range");
        }
        return __e;
    }

    private final int __value;
}
