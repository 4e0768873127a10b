/*
 * Carries a return code and an array of DeviceInfo, written to an Ice stream with the return code
 * first and the array through DeviceInfoListHelper. __read restores both in the same order, and
 * equals and hashCode use both fields.
 */
package KK;

public class GetUserBindDevicesResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    public DeviceInfo[] deviceList;

    public GetUserBindDevicesResponse()
    {
    }

    public GetUserBindDevicesResponse(int retCode, DeviceInfo[] deviceList)
    {
        this.retCode = retCode;
        this.deviceList = deviceList;
    }

    /**
     * The array is compared with Arrays.equals, which requires equal lengths and pairwise
     * DeviceInfo.equals; two null arrays match. A null or foreign argument returns false.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetUserBindDevicesResponse _r = null;
        if(rhs instanceof GetUserBindDevicesResponse)
        {
            _r = (GetUserBindDevicesResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            if(!java.util.Arrays.equals(deviceList, _r.deviceList))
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
        // Hashing starts from the type name, then adds retCode and deviceList in that order.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetUserBindDevicesResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, deviceList);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // A shallow copy: the clone points at the same deviceList array as the original.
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
        // Written after retCode; __read expects the int first and then the array.
        DeviceInfoListHelper.write(__os, deviceList);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        deviceList = DeviceInfoListHelper.read(__is);
    }

    public static final long serialVersionUID = -958637199L;
}
