/*
 * Gives the two offline ways the numbers 0 and 1 and converts them to and from an Ice stream, with
 * 1 as the shared bound.
 */
package KK;

public enum EOffWay implements java.io.Serializable
{
    
    LOGOUT(0),
    CLEANUP(1);

    public int
    value()
    {
        return __value;
    }

    public static EOffWay
    valueOf(int __v)
    {
        EOffWay __e;
        switch(__v)
        {
        case 0:
            __e = LOGOUT;
            break;
        case 1:
            __e = CLEANUP;
            break;
        default:
            __e = null;
            break;
        }
        return __e;
    }

    private
    EOffWay(int __v)
    {
        __value = __v;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeEnum(value(), 1);
    }

    public static EOffWay
    __read(IceInternal.BasicStream __is)
    {
        // The number read is checked only in __validate, where an unlisted one such as 2 raises a
        // MarshalException instead of becoming null.
        int __v = __is.readEnum(1);
        return __validate(__v);
    }

    private static EOffWay
    __validate(int __v)
    {
        EOffWay __e = valueOf(__v);
        if(__e == null)
        {
            throw new Ice.MarshalException("enumerator value " + __v + " is out of range");
        }
        return __e;
    }

    private final int __value;
}
