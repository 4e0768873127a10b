/*
 * Carries a device id, a user id, a byte-array voucher and one service id through Ice. Equality
 * compares the voucher by content, the hash covers the type id and each field, and clone is
 * shallow.
 */
package KK;

public class GetServiceMenuRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    /**
     * Sits between ints in the stream, so its whole sequence must be read before serviceID can be
     * read.
     */
    public byte[] userVoucher;

    public int serviceID;

    public GetServiceMenuRequest()
    {
    }

    public GetServiceMenuRequest(int deviceID, int userID, byte[] userVoucher, int serviceID)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.serviceID = serviceID;
    }

    /**
     * Checks fields in declaration order and returns false at the first difference; two vouchers
     * with equal bytes in separate arrays still match.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetServiceMenuRequest _r = null;
        if(rhs instanceof GetServiceMenuRequest)
        {
            _r = (GetServiceMenuRequest)rhs;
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
            if(serviceID != _r.serviceID)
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetServiceMenuRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, serviceID);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            assert false; // impossible
        }
        return o;
    }

    /**
     * The order is deviceID, userID, voucher, serviceID; if only one side moved serviceID ahead of
     * the voucher, voucher bytes would be read as the id.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeInt(serviceID);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        serviceID = __is.readInt();
    }

    /**
     * Negative values are legal for serialVersionUID; all that matters is that it equals the value
     * stored with serialized data.
     */
    public static final long serialVersionUID = -1280555846L;
}
