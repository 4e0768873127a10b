/*
 * Maps three named actions to the fixed ints 0, 1 and 2, and moves them over an Ice stream as
 * those ints. On reading, any int outside 0 to 2 is rejected.
 */
package KK;

public enum AppAction implements java.io.Serializable
{
    Proxy(0),
    Upload(1),
    Download(2);

    public final int value()
    {
        return __value;
    }

    public static AppAction
    valueOf(int __v)
    {
        switch(__v)
        {
        case 0:
            return Proxy;
        case 1:
            return Upload;
        case 2:
            return Download;
        }
        // Unknown ints give null rather than an exception; for example, `valueOf(3)` returns null.
        return null;
    }

    private
    AppAction(int __v)
    {
        __value = __v;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        // The largest enumerator value, 2, is passed both here and in `__read`, so writer and
        // reader agree on the range.
        __os.writeEnum(value(), 2);
    }

    public static AppAction __read(IceInternal.BasicStream __is)
    {
        int __v = __is.readEnum(2);
        return __validate(__v);
    }

    private static AppAction __validate(int __v)
    {
        AppAction __e = valueOf(__v);
        if(__e == null)
        {
            // A read of 3 would end here with "enumerator value 3 is out of range".
            throw new Ice.MarshalException("enumerator value " + __v + " is out of range");
        }
        return __e;
    }

    private final int __value;
}
