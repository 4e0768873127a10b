/*
 * Numbers three client device kinds 0 to 2, maps them to and from ints, and marshals them as Ice
 * enums bounded by 2.
 */
package KK;

public enum EDeviceType implements java.io.Serializable
{
    PC(0),//电脑客户端

    /**
     * 手机客户端
     */
    Phone(1),

    /**
     * PAD客户端
     */
    Pad(2);

    public int
    value()
    {
        return __value;
    }

    public static EDeviceType
    valueOf(int __v)
    {
        switch(__v)
        {
        case 0:
            return PC;
        case 1:
            return Phone;
        case 2:
            return Pad;
        }
        return null;
    }

    private
    EDeviceType(int __v)
    {
        __value = __v;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeEnum(value(), 2);
    }

    public static EDeviceType
    __read(IceInternal.BasicStream __is)
    {
        // readEnum takes the same bound, 2, as __write. The int it returns is then checked, so a 3
        // raises Ice.MarshalException instead of yielding null.
        int __v = __is.readEnum(2);
        return __validate(__v);
    }

    private static EDeviceType
    __validate(int __v)
    {
        EDeviceType __e = valueOf(__v);
        if(__e == null)
        {
            throw new Ice.MarshalException("enumerator value " + __v + " is out of range");
        }
        return __e;
    }

    private final int __value;
}
