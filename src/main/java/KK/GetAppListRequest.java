/*
 * Carries an application-list request: a device ID, an operator ID, an opaque voucher byte array
 * and a 64-bit lastUpdate value. The four fields marshal in that fixed order through __write and
 * __read. equals and hashCode cover all four, with the voucher compared by content.
 */
package KK;

@SuppressWarnings("unchecked")
public class GetAppListRequest implements Cloneable, java.io.Serializable
{
     /** 设备ID **/
    public int deviceID;

     /** 操作员身份 **/
    public int userID;

     /** 开户人凭据 **/
    public byte[] userVoucher;

     /** 上次更新时间 **/
    public long lastUpdate;

    public GetAppListRequest()
    {
    }

    /**
     * Keeps the caller's userVoucher array itself, so the caller and this request share it.
     */
    public GetAppListRequest(int deviceID, int userID, byte[] userVoucher, long lastUpdate)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.lastUpdate = lastUpdate;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetAppListRequest _r = null;
        if(rhs instanceof GetAppListRequest)
        {
            _r = (GetAppListRequest)rhs;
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
            // Arrays.equals compares the voucher bytes. Two null arrays match, while null against
            // empty does not.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            // lastUpdate is a long, so it is compared and marshaled as a full 64-bit value, not
            // truncated to int.
            if(lastUpdate != _r.lastUpdate)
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
        // Mixes in the type ID and then each field that equals checks, so equal requests hash
        // alike.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetAppListRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow copy: the clone shares the userVoucher array with the original.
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
        // The wire order is deviceID, userID, voucher bytes, then lastUpdate via writeLong. __read
        // mirrors it exactly.
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeLong(lastUpdate);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        lastUpdate = __is.readLong();
    }

    public static final long serialVersionUID = 481431740L;
}
