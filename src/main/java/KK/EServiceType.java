/*
 * Holds a single service kind numbered 0 and carries it over an Ice stream with 0 as the bound,
 * since 0 is also the largest value.
 */
package KK;

public enum EServiceType implements java.io.Serializable
{
    
    NormalService(0);

    public int
    value()
    {
        return __value;
    }

    public static EServiceType
    valueOf(int __v)
    {
        EServiceType __e;
        switch(__v)
        {
        case 0:
            __e = NormalService;
            break;
        default:
            __e = null;
            break;
        }
        return __e;
    }

    private
    EServiceType(int __v)
    {
        __value = __v;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeEnum(value(), 0);
    }

    public static EServiceType
    __read(IceInternal.BasicStream __is)
    {
        // Any number but 0 read here gets null from valueOf and throws in __validate. Adding a
        // kind means raising the bound in both __write and __read.
        int __v = __is.readEnum(0);
        return __validate(__v);
    }

    private static EServiceType
    __validate(int __v)
    {
        EServiceType __e = valueOf(__v);
        if(__e == null)
        {
            throw new Ice.MarshalException("enumerator value " + __v + " is out of range");
        }
        return __e;
    }

    private final int __value;
}
