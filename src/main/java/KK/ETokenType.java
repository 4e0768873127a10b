/*
 * Maps the two token kinds to 0 and 1. __write puts value() on an Ice stream and __read turns the
 * number back into a constant, with 1 as the shared bound.
 */
package KK;

public enum ETokenType implements java.io.Serializable
{
    
    TempToken(0),
    NormalToken(1);

    public int
    value()
    {
        return __value;
    }

    /**
     * Returns null, not an exception, for numbers other than 0 and 1; only __validate makes that
     * an error.
     */
    public static ETokenType
    valueOf(int __v)
    {
        ETokenType __e;
        switch(__v)
        {
        case 0:
            __e = TempToken;
            break;
        case 1:
            __e = NormalToken;
            break;
        default:
            __e = null;
            break;
        }
        return __e;
    }

    private
    ETokenType(int __v)
    {
        __value = __v;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeEnum(value(), 1);
    }

    public static ETokenType
    __read(IceInternal.BasicStream __is)
    {
        int __v = __is.readEnum(1);
        return __validate(__v);
    }

    private static ETokenType
    __validate(int __v)
    {
        ETokenType __e = valueOf(__v);
        if(__e == null)
        {
            throw new Ice.MarshalException("enumerator value " + __v + " is out of range");
        }
        return __e;
    }

    private final int __value;
}
