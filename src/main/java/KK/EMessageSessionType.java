/*
 * Gives the session kinds wire numbers 0 to 7, plus 999 for the last one, so the numbers are not
 * contiguous. value() and valueOf(int) convert between constant and number, and __write and __read
 * carry the number through an Ice stream. __read passes the number through __validate, so an
 * unlisted number stops the read.
 */
package KK;

public enum EMessageSessionType implements java.io.Serializable
{
    
    /**
     * Numbers 8 to 998 belong to no constant, and adding a constant also needs a new switch case
     * in valueOf.
     */
    P2P(0),
    Group(1),
    Discuss(2),
    Service(3),
    Broadcast(4),
    App(5),
    SMS(6),
    SigService(7),
    FeaturePlugin(999);

    public int
    value()
    {
        return __value;
    }

    /**
     * Any number outside 0 to 7 and 999 yields null, and so does any value this switch does not list.
     */
    public static EMessageSessionType
    valueOf(int __v)
    {
        EMessageSessionType __e;
        switch(__v)
        {
        case 0:
            __e = P2P;
            break;
        case 1:
            __e = Group;
            break;
        case 2:
            __e = Discuss;
            break;
        case 3:
            __e = Service;
            break;
        case 4:
            __e = Broadcast;
            break;
        case 5:
            __e = App;
            break;
        case 6:
            __e = SMS;
            break;
        case 7:
            __e = SigService;
            break;
        case 999:
            __e = FeaturePlugin;
            break;
        default:
            __e = null;
            break;
        }
        return __e;
    }

    private
    EMessageSessionType(int __v)
    {
        __value = __v;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        // The writer and __read both pass the bound 999, and the two must stay equal.
        __os.writeEnum(value(), 999);
    }

    public static EMessageSessionType
    __read(IceInternal.BasicStream __is)
    {
        int __v = __is.readEnum(999);
        return __validate(__v);
    }

    private static EMessageSessionType
    __validate(int __v)
    {
        // Example: a stream holding 8 matches no case in valueOf, so this throws "enumerator value
        // 8 is out of range".
        EMessageSessionType __e = valueOf(__v);
        if(__e == null)
        {
            throw new Ice.MarshalException("enumerator value " + __v + " is out of range");
        }
        return __e;
    }

    private final int __value;
}
