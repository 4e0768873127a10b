/*
 * Holds a device ID, user ID, voucher bytes and a long lastUpdate, marshalled in declaration
 * order. It has the same shape as GetUserConfigRequest under a different type name. equals and
 * hashCode cover all four fields, and __write and __read must keep one order.
 */
package KK;

public class GetUserDepartmentRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;
    public int userID;
    public byte[] userVoucher;
    public long lastUpdate;
    public GetUserDepartmentRequest()
    {
    }
    public GetUserDepartmentRequest(int deviceID, int userID, byte[] userVoucher, long lastUpdate)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.lastUpdate = lastUpdate;
    }
    /**
     * Returns false for null or another type, including a GetUserConfigRequest with identical
     * values. Otherwise it checks each field in turn, comparing the voucher by content. For
     * example, vouchers {1} and {1} in separate arrays match, but lastUpdate 5 against 6 does not.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetUserDepartmentRequest _r = null;
        if(rhs instanceof GetUserDepartmentRequest)
        {
            _r = (GetUserDepartmentRequest)rhs;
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
            if(lastUpdate != _r.lastUpdate)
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
        // The type name is hashed first, so an equal-valued GetUserConfigRequest folds a different
        // string into its hash.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetUserDepartmentRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
        return __h;
    }
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // The clone is shallow and shares the userVoucher array with the original.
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
        Ice.ByteSeqHelper.write(__os, userVoucher);
        // The long is written last and read last.
        __os.writeLong(lastUpdate);
    }
    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        lastUpdate = __is.readLong();
    }
    public static final long serialVersionUID = 1931964234L;
}
