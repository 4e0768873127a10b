/*
 * Two end actions, Commit 0 and Cancel 1, with int conversion and Ice enum marshalling bounded by
 * 1.
 */
package KK;

public enum EEndType implements java.io.Serializable
{
    Commit(0),

    Cancel(1);

    public int
    value()
    {
        return __value;
    }

    public static EEndType
    valueOf(int __v)
    {
        // Any int other than 0 or 1 returns null. __read then throws Ice.MarshalException for it,
        // e.g. "enumerator value 2 is out of range".
        switch(__v)
        {
        case 0:
            return Commit;
        case 1:
            return Cancel;
        }
        return null;
    }

    private
    EEndType(int __v)
    {
        __value = __v;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeEnum(value(), 1);
    }

    public static EEndType
    __read(IceInternal.BasicStream __is)
    {
        int __v = __is.readEnum(1);
        return __validate(__v);
    }

    private static EEndType
    __validate(int __v)
    {
        EEndType __e = valueOf(__v);
        if(__e == null)
        {
            throw new Ice.MarshalException("enumerator value " + __v + " is out of range");
        }
        return __e;
    }

    private final int __value;
}
