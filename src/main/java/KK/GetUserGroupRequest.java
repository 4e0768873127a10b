/*
 * Carries a group-list request made of device ID, user ID, a byte-array voucher, a lastUpdate
 * timestamp and a count. __write and __read move these fields through an Ice BasicStream in one
 * fixed order, so the receiver rebuilds the same values. equals and hashCode both use all five
 * fields, and clone gives a shallow copy.
 */
package KK;

public class GetUserGroupRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public long lastUpdate;

    public int count;

    public GetUserGroupRequest()
    {
    }

    public GetUserGroupRequest(int deviceID, int userID, byte[] userVoucher, long lastUpdate, int count)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.lastUpdate = lastUpdate;
        this.count = count;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetUserGroupRequest _r = null;
        if(rhs instanceof GetUserGroupRequest)
        {
            _r = (GetUserGroupRequest)rhs;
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
            // The voucher is compared element by element, so two requests with separate arrays
            // holding the same bytes are equal, and two null vouchers also match.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(lastUpdate != _r.lastUpdate)
            {
                return false;
            }
            if(count != _r.count)
            {
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * Starts at 5381 and mixes in the scoped type name, then each field in the order equals checks
     * them, so equal requests always hash alike.
     */
    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetUserGroupRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
        __h = IceInternal.HashUtil.hashAdd(__h, count);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Object.clone copies field values, so the clone shares the same userVoucher array
            // with the original.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            assert false; // impossible
        }
        return o;
    }

    /**
     * This order is the wire layout, and __read must consume the fields in exactly the same
     * sequence or every later value is misread.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeLong(lastUpdate);
        __os.writeInt(count);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        lastUpdate = __is.readLong();
        count = __is.readInt();
    }

    public static final long serialVersionUID = 669353941L;
}
