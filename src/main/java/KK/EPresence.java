/*
 * Encodes the four presence states as 0 to 3. value() and valueOf(int) convert between constant
 * and number, and __write and __read carry that number through an Ice stream with 3 as the bound
 * on both sides.
 */
package KK;

public enum EPresence implements java.io.Serializable
{
    
    Online(0),
    Leave(1),
    Busy(2),
    Offline(3);

    public int
    value()
    {
        return __value;
    }

    /**
     * Returns null for any number outside 0 to 3, for example -1, instead of throwing as the
     * built-in valueOf(String) does.
     */
    public static EPresence
    valueOf(int __v)
    {
        EPresence __e;
        switch(__v)
        {
        case 0:
            __e = Online;
            break;
        case 1:
            __e = Leave;
            break;
        case 2:
            __e = Busy;
            break;
        case 3:
            __e = Offline;
            break;
        default:
            __e = null;
            break;
        }
        return __e;
    }

    private
    EPresence(int __v)
    {
        __value = __v;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeEnum(value(), 3);
    }

    public static EPresence
    __read(IceInternal.BasicStream __is)
    {
        int __v = __is.readEnum(3);
        return __validate(__v);
    }

    private static EPresence
    __validate(int __v)
    {
        EPresence __e = valueOf(__v);
        if(__e == null)
        {
            throw new Ice.MarshalException("enumerator value " + __v + " is out of range");
        }
        return __e;
    }

    private final int __value;
}
