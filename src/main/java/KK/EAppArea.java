/*
 * Maps three app areas to the wire values 1 to 3, converts both ways with value() and valueOf, and
 * marshals them as Ice enums with bound 3.
 */
package KK;

public enum EAppArea implements java.io.Serializable
{
    Workspace(1),
    Discover(2),
    My(3);

    public int
    value()
    {
        return __value;
    }

    public static EAppArea
    valueOf(int __v)
    {
        // Returns null for anything but 1, 2 or 3, including 0. On read, __validate turns that
        // null into a MarshalException, e.g. a stream value of 4 fails with "enumerator value 4 is
        // out of range".
        switch(__v)
        {
        case 1:
            return Workspace;
        case 2:
            return Discover;
        case 3:
            return My;
        }
        return null;
    }

    private
    EAppArea(int __v)
    {
        __value = __v;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeEnum(value(), 3);
    }

    public static EAppArea
    __read(IceInternal.BasicStream __is)
    {
        int __v = __is.readEnum(3);
        return __validate(__v);
    }

    private static EAppArea
    __validate(int __v)
    {
        EAppArea __e = valueOf(__v);
        if(__e == null)
        {
            throw new Ice.MarshalException("enumerator value " + __v + " is out of range");
        }
        return __e;
    }

    private final int __value;
}
