/*
 * Maps the two message kinds to 0 and 1 and converts them to and from an Ice stream, with 1 as the
 * largest-value bound passed by both __write and __read.
 */
package KK;

public enum EMessageType implements java.io.Serializable
{
    
    Common(0),
    System(1);

    public int
    value()
    {
        return __value;
    }

    public static EMessageType
    valueOf(int __v)
    {
        EMessageType __e;
        switch(__v)
        {
        case 0:
            __e = Common;
            break;
        case 1:
            __e = System;
            break;
        default:
            __e = null;
            break;
        }
        return __e;
    }

    private
    EMessageType(int __v)
    {
        __value = __v;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeEnum(value(), 1);
    }

    public static EMessageType
    __read(IceInternal.BasicStream __is)
    {
        int __v = __is.readEnum(1);
        return __validate(__v);
    }

    private static EMessageType
    __validate(int __v)
    {
        // valueOf returns null for anything but 0 or 1, and this check turns that into a
        // MarshalException, so __read never returns null.
        EMessageType __e = valueOf(__v);
        if(__e == null)
        {
            throw new Ice.MarshalException("enumerator value " + __v + " is out of range");
        }
        return __e;
    }

    private final int __value;
}
