/*
 * Carries the same device ID, operator ID and voucher bytes as GetAppListRequest but without
 * lastUpdate. Its own type ID is mixed into hashCode. It marshals the three fields in one fixed
 * order through __write and __read.
 */
package KK;

@SuppressWarnings("unchecked")
public class GetAppListRequest6 implements Cloneable, java.io.Serializable
{
     /** 设备ID **/
    public int deviceID;

     /** 操作员身份 **/
    public int userID;

     /** 开户人凭据 **/
    public byte[] userVoucher;

    public GetAppListRequest6()
    {
    }

    /**
     * Stores the voucher array by reference, so the caller and this request share it.
     */
    public GetAppListRequest6(int deviceID, int userID, byte[] userVoucher)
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
        GetAppListRequest6 _r = null;
        if(rhs instanceof GetAppListRequest6)
        {
            _r = (GetAppListRequest6)rhs;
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
            // Arrays.equals compares the voucher by content. Two nulls match, but null versus
            // empty does not.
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
        // Mixes in this class's type ID, then deviceID, userID and the voucher, mirroring equals.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetAppListRequest6");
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
            // Shallow copy, so the clone and the original share the userVoucher array.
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
        // The wire layout is two 32-bit ints followed by the voucher as an Ice byte sequence, and
        // __read reads them in the same order.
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

    public static final long serialVersionUID = 1349228406L;
}
