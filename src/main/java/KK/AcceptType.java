/*
 * Maps five delivery choices to fixed integer codes and moves them over an Ice stream: __write
 * sends value(), and __read decodes an integer and checks it through __validate, which relies on
 * valueOf.
 */
package KK;

public enum AcceptType implements java.io.Serializable
{
    OnlineSend(0),
    MailSend(1),
    OfflineSend(2),
    Discard(3),
    SMSSend(4);

    public int
    value()
    {
        return __value;
    }

    public static AcceptType
    valueOf(int __v)
    {
        AcceptType __e;
        // Codes outside 0 to 4 give null rather than an exception; for example, valueOf(7) returns
        // null.
        switch(__v)
        {
            case 0:
                __e = OnlineSend;
                break;
            case 1:
                __e = MailSend;
                break;
            case 2:
                __e = OfflineSend;
                break;
            case 3:
                __e = Discard;
                break;
            case 4:
                __e = SMSSend;
                break;
            default:
                __e = null;
                break;
        }
        return __e;
    }

    private
    AcceptType(int __v)
    {
        __value = __v;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        // The second argument, 4, equals the largest code (SMSSend), which bounds the encoded
        // value.
        __os.writeEnum(value(), 4);
    }

    public static AcceptType
    __read(IceInternal.BasicStream __is)
    {
        int __v = __is.readEnum(4);
        return AcceptType.__validate(__v);
    }

    private static AcceptType
    __validate(int __v)
    {
        AcceptType __e = valueOf(__v);
        // Turns a null from valueOf into an Ice.MarshalException, so __read never returns null.
        if(__e == null)
        {
            throw new Ice.MarshalException("enumerator value " + __v +
                                           " is out of range");
        }
        return __e;
    }

    private final int __value;
}
