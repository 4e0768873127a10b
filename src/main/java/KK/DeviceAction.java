/*
 * Maps four device actions to the fixed numbers 0 to 3 and marshals them through an Ice
 * BasicStream. Numbers outside that range are rejected on read.
 */
package KK;

public enum DeviceAction implements java.io.Serializable
{
    Lock(0),
    UnLock(1),
    Init(2),
    Clear(3);

    public int value()
    {
        return __value;
    }

    /**
     * Returns null rather than throwing for numbers outside 0 to 3; only __read turns that into an
     * error.
     */
    public static DeviceAction valueOf(int __v)
    {
        switch(__v)
        {
        case 0:
            return Lock;
        case 1:
            return UnLock;
        case 2:
            return Init;
        case 3:
            return Clear;
        }
        return null;
    }

    private DeviceAction(int __v)
    {
        __value = __v;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        // 3 is Clear's value, the largest enumerator, passed as the encoding bound.
        __os.writeEnum(value(), 3);
    }

    public static DeviceAction __read(IceInternal.BasicStream __is)
    {
        int __v = __is.readEnum(3);
        // For example, a stream value of 7 makes valueOf return null, and __validate then throws
        // MarshalException.
        return __validate(__v);
    }

    private static DeviceAction __validate(int __v)
    {
        DeviceAction __e;
        if((__e = valueOf(__v)) == null)
        {
            throw new Ice.MarshalException("enumerator value " + __v + " is out of range");
        }
        return __e;
    }

    private final int __value;
}
