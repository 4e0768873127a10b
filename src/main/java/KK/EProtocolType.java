/*
 * Numbers the six protocol kinds 0 to 5 through explicit constructor arguments and carries them
 * over an Ice stream. __write and __read both pass 5, the largest number, as the bound.
 */
package KK;

public enum EProtocolType implements java.io.Serializable
{
    
    TCP(0),
    UDP(1),
    SSL(2),
    HTTP(3),
    FTP(4),
    SFTP(5);

    public int
    value()
    {
        return __value;
    }

    public static EProtocolType
    valueOf(int __v)
    {
        // Each case here must match a constructor argument above: a constant missing from the
        // switch would still be written but would fail to read back.
        EProtocolType __e;
        switch(__v)
        {
        case 0:
            __e = TCP;
            break;
        case 1:
            __e = UDP;
            break;
        case 2:
            __e = SSL;
            break;
        case 3:
            __e = HTTP;
            break;
        case 4:
            __e = FTP;
            break;
        case 5:
            __e = SFTP;
            break;
        default:
            __e = null;
            break;
        }
        return __e;
    }

    private
    EProtocolType(int __v)
    {
        __value = __v;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeEnum(value(), 5);
    }

    public static EProtocolType
    __read(IceInternal.BasicStream __is)
    {
        int __v = __is.readEnum(5);
        return __validate(__v);
    }

    private static EProtocolType
    __validate(int __v)
    {
        EProtocolType __e = valueOf(__v);
        // Example: reading 6 gives null from valueOf and so reaches this exception.
        if(__e == null)
        {
            throw new Ice.MarshalException("enumerator value " + __v + " is out of range");
        }
        return __e;
    }

    private final int __value;
}
