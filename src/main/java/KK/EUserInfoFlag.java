/*
 * Numbers the three user info levels 0, 1 and 2 and carries them over an Ice stream. __write and
 * __read pass 2, the largest number, as the bound, and the two must stay equal.
 */
package KK;

public enum EUserInfoFlag implements java.io.Serializable
{
    
    SummaryInfo(0),
    DetailInfo(1),
    AllInfo(2);

    public int
    value()
    {
        return __value;
    }

    public static EUserInfoFlag
    valueOf(int __v)
    {
        EUserInfoFlag __e;
        switch(__v)
        {
        case 0:
            __e = SummaryInfo;
            break;
        case 1:
            __e = DetailInfo;
            break;
        case 2:
            __e = AllInfo;
            break;
        default:
            __e = null;
            break;
        }
        return __e;
    }

    private
    EUserInfoFlag(int __v)
    {
        __value = __v;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeEnum(value(), 2);
    }

    public static EUserInfoFlag
    __read(IceInternal.BasicStream __is)
    {
        int __v = __is.readEnum(2);
        return __validate(__v);
    }

    private static EUserInfoFlag
    __validate(int __v)
    {
        // Example: a stream holding 5 yields null here and then a MarshalException naming 5, so
        // __read never hands back null.
        EUserInfoFlag __e = valueOf(__v);
        if(__e == null)
        {
            throw new Ice.MarshalException("enumerator value " + __v + " is out of range");
        }
        return __e;
    }

    private final int __value;
}
