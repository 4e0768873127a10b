/*
 * Gives the two subscription kinds the numbers 0 and 1 and converts them to and from an Ice
 * stream, with 1 as the largest-value bound passed by both writer and reader.
 */
package KK;

public enum EServiceSubType implements java.io.Serializable
{
    
    ForceSub(0),
    NormalSub(1);

    public int
    value()
    {
        return __value;
    }

    /**
     * Lookup by number for callers holding a raw int; unlike __read, it reports an unknown number
     * as null, not as an exception.
     */
    public static EServiceSubType
    valueOf(int __v)
    {
        EServiceSubType __e;
        switch(__v)
        {
        case 0:
            __e = ForceSub;
            break;
        case 1:
            __e = NormalSub;
            break;
        default:
            __e = null;
            break;
        }
        return __e;
    }

    private
    EServiceSubType(int __v)
    {
        __value = __v;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeEnum(value(), 1);
    }

    public static EServiceSubType
    __read(IceInternal.BasicStream __is)
    {
        int __v = __is.readEnum(1);
        return __validate(__v);
    }

    private static EServiceSubType
    __validate(int __v)
    {
        EServiceSubType __e = valueOf(__v);
        if(__e == null)
        {
            throw new Ice.MarshalException("enumerator value " + __v + " is out of range");
        }
        return __e;
    }

    private final int __value;
}
