/*
 * Holds the device ID, user ID and voucher bytes as a plain value that Ice streams marshal in a
 * fixed field order. The equals, hashCode and clone methods treat it as data. __write and __read
 * must list the fields in the same order, because the stream carries no field names.
 */
package KK;

public class GetUserBindDevices2Request implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public GetUserBindDevices2Request()
    {
    }

    public GetUserBindDevices2Request(int deviceID, int userID, byte[] userVoucher)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
    }

    /**
     * Compares field by field and stops at the first difference. The voucher is compared by
     * content, so two requests holding separate arrays {1,2} are equal. A null or differently
     * typed argument fails the instanceof test, leaves _r null and returns false.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetUserBindDevices2Request _r = null;
        if(rhs instanceof GetUserBindDevices2Request)
        {
            _r = (GetUserBindDevices2Request)rhs;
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
        // The scoped type name is mixed in before any field, so a request of another type with the
        // same field values still folds a different string into its hash.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetUserBindDevices2Request");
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
            // Object.clone copies the fields shallowly, so the copy shares the same userVoucher
            // array as the original.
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
        // Writes int, int, then byte sequence; __read must consume them in exactly this order or
        // every later value is misread.
        Ice.ByteSeqHelper.write(__os, userVoucher);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
    }

    public static final long serialVersionUID = -353008022L;
}
