/*
 * Holds the device ID, user ID and voucher bytes as a value that Ice streams marshal field by
 * field. It has the same layout as GetUserBindDevices2Request but a distinct type name. __write
 * and __read must keep the same field order, since nothing in the stream labels the fields.
 */
package KK;

public class GetUserBindDevicesRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public GetUserBindDevicesRequest()
    {
    }

    public GetUserBindDevicesRequest(int deviceID, int userID, byte[] userVoucher)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
    }

    /**
     * Only another GetUserBindDevicesRequest can match; null or another type returns false. The
     * voucher is compared by content, so separate arrays {7,8} and {7,8} count as equal, and a
     * null voucher equals only a null voucher.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetUserBindDevicesRequest _r = null;
        if(rhs instanceof GetUserBindDevicesRequest)
        {
            _r = (GetUserBindDevicesRequest)rhs;
        }

        if(_r != null)
        {
            if(deviceID != _r.deviceID)
            {
                return false;
            }
            if(userID != _r.userID)
            {
                return false;
            }
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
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
        // The type name is hashed before the fields, so this hash does not simply repeat that of
        // the 2-suffixed request with equal values.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetUserBindDevicesRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Object.clone gives a shallow copy, so the clone shares the same userVoucher array.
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
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        // Order is int, int, byte sequence; __read relies on exactly this order.
        Ice.ByteSeqHelper.write(__os, userVoucher);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
    }

    public static final long serialVersionUID = 1742409016L;
}
