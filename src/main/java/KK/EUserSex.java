/*
 * Maps each sex enumerator to a fixed integer from 0 to 2 and converts it to and from the Ice wire
 * form. Reading checks the integer and rejects an unknown value with a MarshalException.
 */
package KK;

/**
 * 用户性别
 * 
**/
public enum EUserSex implements java.io.Serializable
{
    Male(0),
    Female(1),
    UnKnown(2);

    public int value()
    {
        return __value;
    }

    /**
     * Returns null rather than throwing for any integer outside 0 to 2. Stream reads go through
     * __validate instead.
     */
    public static EUserSex valueOf(int __v)
    {
        switch(__v)
        {
        case 0:
            return Male;
        case 1:
            return Female;
        case 2:
            return UnKnown;
        }
        return null;
    }

    private
    EUserSex(int __v)
    {
        __value = __v;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        // The second argument is the largest enumerator value, 2. Adding an enumerator means
        // raising it here and in __read.
        __os.writeEnum(value(), 2);
    }

    public static EUserSex
    __read(IceInternal.BasicStream __is)
    {
        int __v;
        __v = __is.readEnum(2);
        return __validate(__v);
    }

    private static EUserSex
    __validate(int __v)
    {
        final EUserSex __e = valueOf(__v);
        if(__e == null)
        {
            throw new Ice.MarshalException("enumerator value " + __v + " is out of range");
        }
        return __e;
    }

    private final int __value;
}
