/*
 * Gives the two group types the wire numbers 0 and 1. __write sends value() through an Ice stream
 * and __read takes the number back, with 1 as the largest-value bound on both sides.
 */
package KK;

public enum EGroupType implements java.io.Serializable
{
    
    UserGroup(0),
    UserDiscards(1);

    public int
    value()
    {
        return __value;
    }

    /**
     * Overloads the built-in valueOf(String) with a lookup by number that returns null, rather
     * than throwing, for 2 or any other unlisted value.
     */
    public static EGroupType
    valueOf(int __v)
    {
        EGroupType __e;
        switch(__v)
        {
        case 0:
            __e = UserGroup;
            break;
        case 1:
            __e = UserDiscards;
            break;
        default:
            __e = null;
            break;
        }
        return __e;
    }

    private
    EGroupType(int __v)
    {
        __value = __v;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeEnum(value(), 1);
    }

    public static EGroupType
    __read(IceInternal.BasicStream __is)
    {
        int __v = __is.readEnum(1);
        return __validate(__v);
    }

    private static EGroupType
    __validate(int __v)
    {
        EGroupType __e = valueOf(__v);
        if(__e == null)
        {
            throw new Ice.MarshalException("enumerator value " + __v + " is out of range");
        }
        return __e;
    }

    private final int __value;
}
