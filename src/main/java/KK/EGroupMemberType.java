/*
 * Numbers the two group member kinds as 0 and 1 for the wire. value() gives a constant's number,
 * and valueOf(int) turns a number back into the constant or null. __write and __read move the
 * number through an Ice stream, and both pass 1, the largest number, as the bound.
 */
package KK;

public enum EGroupMemberType implements java.io.Serializable
{
    
    GroupUser(0),
    GroupDepartment(1);

    public int
    value()
    {
        return __value;
    }

    public static EGroupMemberType
    valueOf(int __v)
    {
        EGroupMemberType __e;
        switch(__v)
        {
        case 0:
            __e = GroupUser;
            break;
        case 1:
            __e = GroupDepartment;
            break;
        default:
            __e = null;
            break;
        }
        return __e;
    }

    private
    EGroupMemberType(int __v)
    {
        __value = __v;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeEnum(value(), 1);
    }

    public static EGroupMemberType
    __read(IceInternal.BasicStream __is)
    {
        int __v = __is.readEnum(1);
        return __validate(__v);
    }

    private static EGroupMemberType
    __validate(int __v)
    {
        // A read of 2 gets null here and ends in the exception below.
        EGroupMemberType __e = valueOf(__v);
        if(__e == null)
        {
            throw new Ice.MarshalException("enumerator value " + __v + " is out of range");
        }
        return __e;
    }

    private final int __value;
}
