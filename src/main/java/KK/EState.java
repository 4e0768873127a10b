/*
 * Encodes the three record states as 0, 1 and 2 for an Ice stream, with 2 as the bound on both the
 * write side and the read side.
 */
package KK;

public enum EState implements java.io.Serializable
{
    
    Valid(0),
    InValid(1),
    Deleted(2);

    public int
    value()
    {
        return __value;
    }

    public static EState
    valueOf(int __v)
    {
        EState __e;
        switch(__v)
        {
        case 0:
            __e = Valid;
            break;
        case 1:
            __e = InValid;
            break;
        case 2:
            __e = Deleted;
            break;
        default:
            __e = null;
            break;
        }
        return __e;
    }

    private
    EState(int __v)
    {
        __value = __v;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeEnum(value(), 2);
    }

    public static EState
    __read(IceInternal.BasicStream __is)
    {
        int __v = __is.readEnum(2);
        return __validate(__v);
    }

    private static EState
    __validate(int __v)
    {
        // Example: reading 3 finds no case, valueOf returns null, and the read fails with a
        // MarshalException that names 3.
        EState __e = valueOf(__v);
        if(__e == null)
        {
            throw new Ice.MarshalException("enumerator value " + __v + " is out of range");
        }
        return __e;
    }

    private final int __value;
}
