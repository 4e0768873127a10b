/*
 * Maps four department or group kinds to the integers 0 to 3 and writes and reads them in Ice enum
 * form. Any unknown integer read from a stream becomes a MarshalException.
 */
package KK;

public enum EVirtualFlag implements java.io.Serializable
{
    RealDepartment(0),
    VirtualDepartment(1),
    MapDepartment(2),
    GrantGroup(3);

    public int value()
    {
        return __value;
    }

    public static EVirtualFlag valueOf(int __v)
    {
        switch(__v)
        {
        case 0:
            return RealDepartment;
        case 1:
            return VirtualDepartment;
        case 2:
            return MapDepartment;
        case 3:
            return GrantGroup;
        }
        return null;
    }

    private
    EVirtualFlag(int __v)
    {
        __value = __v;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        // The bound 3 is the highest enumerator value, and __read must use the same bound.
        __os.writeEnum(value(), 3);
    }

    public static EVirtualFlag
    __read(IceInternal.BasicStream __is)
    {
        int __v;
        __v = __is.readEnum(3);
        return __validate(__v);
    }

    private static EVirtualFlag
    __validate(int __v)
    {
        // For example, a stream value of 4 matches no case in valueOf, so valueOf yields null and
        // this method throws.
        final EVirtualFlag __e = valueOf(__v);
        if(__e == null)
        {
            throw new Ice.MarshalException("enumerator value " + __v + " is out of range");
        }
        return __e;
    }

    private final int __value;
}
