/*
 * Two use modes, 0 and 1, converted to and from ints and marshalled as Ice enums with a bound of
 * 1.
 */
package KK;

public enum EAppUseType implements java.io.Serializable
{
    ForceUse(0),
    NormalUse(1);

    public int
    value()
    {
        return __value;
    }

    public static EAppUseType
    valueOf(int __v)
    {
        switch(__v)
        {
        case 0:
            return ForceUse;
        case 1:
            return NormalUse;
        }
        return null;
    }

    private
    EAppUseType(int __v)
    {
        __value = __v;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeEnum(value(), 1);
    }

    public static EAppUseType
    __read(IceInternal.BasicStream __is)
    {
        // A value other than 0 or 1 makes __validate throw Ice.MarshalException naming that value,
        // so __read never returns null.
        int __v = __is.readEnum(1);
        return __validate(__v);
    }

    private static EAppUseType
    __validate(int __v)
    {
        EAppUseType __e = valueOf(__v);
        if(__e == null)
        {
            throw new Ice.MarshalException("enumerator value " + __v + " is out of range");
        }
        return __e;
    }

    private final int __value;
}
