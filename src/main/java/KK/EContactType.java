/*
 * Tells a user contact (0) from a group contact (1), converting between constants and ints and
 * marshalling them as Ice enums with bound 1.
 */
package KK;

public enum EContactType implements java.io.Serializable
{
    ContactUser(0),//联系人是个人

    /**
     * 联系人是群组
     */
    ContactGroup(1);

    public int
    value()
    {
        return __value;
    }

    public static EContactType
    valueOf(int __v)
    {
        switch(__v)
        {
        case 0:
            return ContactUser;
        case 1:
            return ContactGroup;
        }
        return null;
    }

    private
    EContactType(int __v)
    {
        __value = __v;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeEnum(value(), 1);
    }

    public static EContactType
    __read(IceInternal.BasicStream __is)
    {
        // The int is range-checked by __validate, so input such as 2 raises Ice.MarshalException
        // rather than returning null.
        int __v = __is.readEnum(1);
        return __validate(__v);
    }

    private static EContactType
    __validate(int __v)
    {
        EContactType __e = valueOf(__v);
        if(__e == null)
        {
            throw new Ice.MarshalException("enumerator value " + __v + " is out of range");
        }
        return __e;
    }

    private final int __value;
}
