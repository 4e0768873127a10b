/*
 * Numbers the four platforms 0 to 3 and carries them over an Ice stream. __write and __read both
 * pass 3, the largest number, as the bound, and the two must be changed together if a platform is
 * added.
 */
package KK;

public enum EOSPlatform implements java.io.Serializable
{
    
    Windows(0),
    Android(1),
    IOS(2),
    MAC(3);

    public int
    value()
    {
        return __value;
    }

    public static EOSPlatform
    valueOf(int __v)
    {
        EOSPlatform __e;
        switch(__v)
        {
        case 0:
            __e = Windows;
            break;
        case 1:
            __e = Android;
            break;
        case 2:
            __e = IOS;
            break;
        case 3:
            __e = MAC;
            break;
        default:
            __e = null;
            break;
        }
        return __e;
    }

    private
    EOSPlatform(int __v)
    {
        __value = __v;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeEnum(value(), 3);
    }

    public static EOSPlatform
    __read(IceInternal.BasicStream __is)
    {
        int __v = __is.readEnum(3);
        return __validate(__v);
    }

    private static EOSPlatform
    __validate(int __v)
    {
        // Example: a __read of 4 finds no case in valueOf, gets null, and throws "enumerator value
        // 4 is out of range".
        EOSPlatform __e = valueOf(__v);
        if(__e == null)
        {
            throw new Ice.MarshalException("enumerator value " + __v + " is out of range");
        }
        return __e;
    }

    private final int __value;
}
