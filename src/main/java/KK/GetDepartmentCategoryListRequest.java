/*
 * Request carrying deviceID, userID and a userVoucher byte array as one Ice struct. equals and
 * hashCode use all three fields, and the voucher is compared by content rather than by reference.
 * __write sends the two ints and then the voucher as a byte sequence, and __read must read them
 * back in that order. clone gives a shallow copy.
 */
package KK;

public class GetDepartmentCategoryListRequest implements Cloneable, java.io.Serializable
{
    public GetDepartmentCategoryListRequest()
    {
    }

    public GetDepartmentCategoryListRequest(int deviceID, int userID, byte[] userVoucher)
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
        GetDepartmentCategoryListRequest _r = null;
        if(rhs instanceof GetDepartmentCategoryListRequest)
        {
            _r = (GetDepartmentCategoryListRequest)rhs;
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
            // Content comparison: a voucher {7, 8} matches a separate array {7, 8}, but not {7,
            // 9}; null matches only null.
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetDepartmentCategoryListRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // The clone and the original share one userVoucher array.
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
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        // The voucher goes last, and ByteSeqHelper writes its length with it, so the reader knows
        // where the struct ends.
        Ice.ByteSeqHelper.write(__os, userVoucher);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
    }

    /**
     * Any long works here; the value only has to stay the same for serialized instances to load.
     */
    public static final long serialVersionUID = -241815755L;

    public int deviceID;

    public int userID;

    public byte[] userVoucher;
}
