/*
 * Numbers five app kinds 0 to 4, converts between constants and ints with value() and valueOf, and
 * marshals them as Ice enums bounded by 4.
 */
package KK;

public enum EAppType implements java.io.Serializable
{
    Hybrid(0),           //混合型普通应用
    Native(1),           //原生型普通应用
    WebOnline(2),        //网页型普通应用在线版
    Implicit(3),        //内置机器人应用
    PCApp(4);           //网页型在线应用PC版

    public int
    value()
    {
        return __value;
    }

    public static EAppType
    valueOf(int __v)
    {
        // Each constant needs its own case. An int outside 0 to 4 yields null here and a
        // MarshalException from __read.
        switch(__v)
        {
        case 0:
            return Hybrid;
        case 1:
            return Native;
        case 2:
            return WebOnline;
		case 3:
			return Implicit;
		case 4:
			return PCApp;
        }
        return null;
    }

    private
    EAppType(int __v)
    {
        __value = __v;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        // The bound 4 is the largest value, and __read passes the same bound, so adding a constant
        // means raising both.
        __os.writeEnum(value(), 4);
    }

    public static EAppType
    __read(IceInternal.BasicStream __is)
    {
        int __v = __is.readEnum(4);
        return __validate(__v);
    }

    private static EAppType
    __validate(int __v)
    {
        EAppType __e = valueOf(__v);
        if(__e == null)
        {
            throw new Ice.MarshalException("enumerator value " + __v + " is out of range");
        }
        return __e;
    }

    private final int __value;
}
