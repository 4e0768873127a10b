/*
 * Encodes the two message send states as 0 and 1, reading and writing them on an Ice stream with
 * the same bound, 1, on both sides.
 */
package KK;

public enum EMsgState implements java.io.Serializable
{
    
    Sending(0),
    Sended(1);

    public int
    value()
    {
        return __value;
    }

    /**
     * Reverse of value(): 0 and 1 map to the constants and anything else maps to null, which
     * __validate below turns into an error.
     */
    public static EMsgState
    valueOf(int __v)
    {
        EMsgState __e;
        switch(__v)
        {
        case 0:
            __e = Sending;
            break;
        case 1:
            __e = Sended;
            break;
        default:
            __e = null;
            break;
        }
        return __e;
    }

    private
    EMsgState(int __v)
    {
        __value = __v;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeEnum(value(), 1);
    }

    public static EMsgState
    __read(IceInternal.BasicStream __is)
    {
        int __v = __is.readEnum(1);
        return __validate(__v);
    }

    private static EMsgState
    __validate(int __v)
    {
        EMsgState __e = valueOf(__v);
        if(__e == null)
        {
            throw new Ice.MarshalException("enumerator value " + __v + " is out of range");
        }
        return __e;
    }

    private final int __value;
}
