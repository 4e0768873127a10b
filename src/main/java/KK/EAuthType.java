/*
 * Two authentication kinds, 0 and 1, with int conversion through value() and valueOf and Ice enum
 * marshalling bounded by 1.
 */
package KK;

public enum EAuthType implements java.io.Serializable
{
    LocalAuth(0),
    CorpAuth(1);

    public int
    value()
    {
        return __value;
    }

    public static EAuthType
    valueOf(int __v)
    {
        // This valueOf(int) sits beside the built-in valueOf(String). Unlike that one, it returns
        // null for an unknown int such as 2 instead of throwing.
        switch(__v)
        {
        case 0:
            return LocalAuth;
        case 1:
            return CorpAuth;
        }
        return null;
    }

    private
    EAuthType(int __v)
    {
        __value = __v;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeEnum(value(), 1);
    }

    public static EAuthType
    __read(IceInternal.BasicStream __is)
    {
        int __v = __is.readEnum(1);
        return __validate(__v);
    }

    private static EAuthType
    __validate(int __v)
    {
        EAuthType __e = valueOf(__v);
        if(__e == null)
        {
            throw new Ice.MarshalException("enumerator value " + __v + " is out of range");
        }
        return __e;
    }

    private final int __value;
}
