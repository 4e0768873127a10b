/*
 * Carries a return code and a list of device-bind entries, streamed in a fixed order. __write and
 * __read mirror each other, and the list is encoded through DeviceBindInfoListHelper. equals and
 * hashCode cover both fields.
 */
package KK;

public class GetUserBindDevices2Response implements Cloneable, java.io.Serializable
{
    public int retCode;

    public DeviceBindInfo[] deviceBindList;

    public GetUserBindDevices2Response()
    {
    }

    public GetUserBindDevices2Response(int retCode, DeviceBindInfo[] deviceBindList)
    {
        this.retCode = retCode;
        this.deviceBindList = deviceBindList;
    }

    /**
     * A null or foreign argument yields false. The list is compared with Arrays.equals: lengths
     * must match and each pair of elements must be equal by DeviceBindInfo.equals. Two null lists
     * count as equal.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetUserBindDevices2Response _r = null;
        if(rhs instanceof GetUserBindDevices2Response)
        {
            _r = (GetUserBindDevices2Response)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            if(!java.util.Arrays.equals(deviceBindList, _r.deviceBindList))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        int __h = 5381;
        // The type name is hashed first, then retCode, then the list, in the same order that
        // equals checks them.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetUserBindDevices2Response");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, deviceBindList);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // The copy is shallow: the clone and the original share one deviceBindList array and
            // its elements.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            assert false; // impossible
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        // The list must follow retCode, since __read takes the int first.
        DeviceBindInfoListHelper.write(__os, deviceBindList);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        deviceBindList = DeviceBindInfoListHelper.read(__is);
    }

    public static final long serialVersionUID = -890877214L;
}
