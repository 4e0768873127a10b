/*
 * Carries a device ID, a user ID and a userVoucher byte array as one value that Ice streams by
 * hand. __write sends the two ints and then the voucher, and __read reads them back in the same
 * order. equals and hashCode both use all three fields, and equals returns false for null or for
 * another class.
 */
package KK;

public
class GetDepartmentVisibleRequest implements Cloneable, java.io.Serializable
{
    public GetDepartmentVisibleRequest()
    {
    }

    public GetDepartmentVisibleRequest(int deviceID, int userID, byte[] userVoucher)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetDepartmentVisibleRequest _r = null;
        if(rhs instanceof GetDepartmentVisibleRequest)
        {
            _r = (GetDepartmentVisibleRequest)rhs;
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
            // The voucher bytes are compared by content, not by array identity.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int
    hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetDepartmentVisibleRequest");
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
            // The copy is shallow, so the clone shares the userVoucher array.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            assert false; // impossible
        }
        return o;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        // The two ints take 8 bytes, and the voucher follows with a size prefix. An empty voucher
        // costs one size byte, giving 9 bytes in total.
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
    }

    public static final long serialVersionUID = -107295863L;

    public int deviceID;
    public int userID;
    public byte[] userVoucher;
}
