/*
 * Numbers the two server kinds 0 and 1 and reads and writes that number on an Ice stream. __read
 * validates it, so callers get a constant or an exception, never null.
 */
package KK;

public enum EServerType implements java.io.Serializable
{
    
    ChannelServer(0),
    FileServer(1);

    public int
    value()
    {
        return __value;
    }

    public static EServerType
    valueOf(int __v)
    {
        EServerType __e;
        switch(__v)
        {
        case 0:
            __e = ChannelServer;
            break;
        case 1:
            __e = FileServer;
            break;
        default:
            __e = null;
            break;
        }
        return __e;
    }

    private
    EServerType(int __v)
    {
        __value = __v;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        // The bound 1 is the largest value and must match the one in __read.
        __os.writeEnum(value(), 1);
    }

    public static EServerType
    __read(IceInternal.BasicStream __is)
    {
        int __v = __is.readEnum(1);
        return __validate(__v);
    }

    private static EServerType
    __validate(int __v)
    {
        EServerType __e = valueOf(__v);
        if(__e == null)
        {
            throw new Ice.MarshalException("enumerator value " + __v + " is out of range");
        }
        return __e;
    }

    private final int __value;
}
