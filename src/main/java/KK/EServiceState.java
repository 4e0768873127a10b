/*
 * Encodes the two subscription states as 0 and 1 for an Ice stream. valueOf(int) is the lenient
 * lookup that returns null, while __read goes through __validate and throws on an unknown number.
 */
package KK;

public enum EServiceState implements java.io.Serializable
{
    
    Subscription(0),
    UnSubscription(1);

    public int
    value()
    {
        return __value;
    }

    public static EServiceState
    valueOf(int __v)
    {
        EServiceState __e;
        switch(__v)
        {
        case 0:
            __e = Subscription;
            break;
        case 1:
            __e = UnSubscription;
            break;
        default:
            __e = null;
            break;
        }
        return __e;
    }

    private
    EServiceState(int __v)
    {
        __value = __v;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeEnum(value(), 1);
    }

    public static EServiceState
    __read(IceInternal.BasicStream __is)
    {
        int __v = __is.readEnum(1);
        return __validate(__v);
    }

    private static EServiceState
    __validate(int __v)
    {
        // Example: reading 3 gets null from valueOf and so raises "enumerator value 3 is out of
        // range".
        EServiceState __e = valueOf(__v);
        if(__e == null)
        {
            throw new Ice.MarshalException("enumerator value " + __v + " is out of range");
        }
        return __e;
    }

    private final int __value;
}
