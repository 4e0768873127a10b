/*
 * Two file kinds, Temp 0 and Forever 1, converted to and from ints and marshalled as Ice enums
 * with bound 1.
 */
package KK;

public enum EFileType implements java.io.Serializable
{
    Temp(0),
    Forever(1);

    public int
    value()
    {
        return __value;
    }

    public static EFileType
    valueOf(int __v)
    {
        switch(__v)
        {
        case 0:
            return Temp;
        case 1:
            return Forever;
        }
        return null;
    }

    private
    EFileType(int __v)
    {
        __value = __v;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        // Writes value(), not ordinal(). The bound 1 is shared with __read and must grow if a
        // constant is added.
        __os.writeEnum(value(), 1);
    }

    public static EFileType
    __read(IceInternal.BasicStream __is)
    {
        int __v = __is.readEnum(1);
        return __validate(__v);
    }

    private static EFileType
    __validate(int __v)
    {
        EFileType __e = valueOf(__v);
        if(__e == null)
        {
            throw new Ice.MarshalException("enumerator value " + __v + " is out of range");
        }
        return __e;
    }

    private final int __value;
}
