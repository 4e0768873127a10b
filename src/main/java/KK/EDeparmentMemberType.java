/*
 * Distinguishes two member kinds, MemberUser 0 and MemberGroup 1, converting to and from ints and
 * marshalling them as Ice enums with bound 1.
 */
package KK;

public enum EDeparmentMemberType implements java.io.Serializable
{
    MemberUser(0),

    MemberGroup(1);

    public int
    value()
    {
        return __value;
    }

    public static EDeparmentMemberType
    valueOf(int __v)
    {
        // An unknown int gives null here. Within this type, __validate is the only place that
        // turns that null into an Ice.MarshalException.
        switch(__v)
        {
        case 0:
            return MemberUser;
        case 1:
            return MemberGroup;
        }
        return null;
    }

    private
    EDeparmentMemberType(int __v)
    {
        __value = __v;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeEnum(value(), 1);
    }

    public static EDeparmentMemberType
    __read(IceInternal.BasicStream __is)
    {
        int __v = __is.readEnum(1);
        return __validate(__v);
    }

    private static EDeparmentMemberType
    __validate(int __v)
    {
        EDeparmentMemberType __e = valueOf(__v);
        if(__e == null)
        {
            throw new Ice.MarshalException("enumerator value " + __v + " is out of range");
        }
        return __e;
    }

    /**
     * Holds the wire value given to the constructor; it is final and set once per constant.
     */
    private final int __value;
}
