/*
 * Lists four device or user control actions numbered 0 to 3, converts them through value() and
 * valueOf, and marshals them as Ice enums with bound 3.
 */
package KK;

public enum EControlType implements java.io.Serializable
{
    DeviceLock(0),//锁定设备

    /**
     * 解锁定设备
     */
    DeviceUnLock(1),

    /**
     * 清除设备上的用户本地数据
     */
    ClearDeviceData(2),

    /**
     * 清除终端用户的服务器数据
     */
    ClearUserData(3);

    public int
    value()
    {
        return __value;
    }

    public static EControlType
    valueOf(int __v)
    {
        // Returns null outside 0 to 3. Callers using valueOf directly must check for that, while
        // __read throws instead.
        switch(__v)
        {
        case 0:
            return DeviceLock;
        case 1:
            return DeviceUnLock;
        case 2:
            return ClearDeviceData;
        case 3:
            return ClearUserData;
        }
        return null;
    }

    private
    EControlType(int __v)
    {
        __value = __v;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        // The bound 3 equals ClearUserData's value and must match the bound in __read.
        __os.writeEnum(value(), 3);
    }

    public static EControlType
    __read(IceInternal.BasicStream __is)
    {
        int __v = __is.readEnum(3);
        return __validate(__v);
    }

    private static EControlType
    __validate(int __v)
    {
        EControlType __e = valueOf(__v);
        if(__e == null)
        {
            throw new Ice.MarshalException("enumerator value " + __v + " is out of range");
        }
        return __e;
    }

    private final int __value;
}
