/*
 * Holds device and user IDs, a voucher byte array, a category string, a notify ID and a
 * string-to-string map, and carries them over a BasicStream. __write and __read go field by field
 * in declaration order. The byte array is handled by Ice.ByteSeqHelper and the map by
 * ExtMapHelper. equals and hashCode read the same six fields, while clone copies references only,
 * so the array and map stay shared.
 */
package KK;

/**
 * 
 * 清除系统通知请求包
 *
 **/
public class ClearSysNofiyRequest implements Cloneable, java.io.Serializable
{
    public static final long serialVersionUID = 1432816274L;

    /**
     * 设备ID
     **/
    public int deviceID;

    /**
     * 用户ID
     **/
    public int userID;

    /**
     * 用户密文
     **/
    public byte[] userVoucher;

    /**
     * 通知类型
     **/
    public String category;

    /**
     * 消息ID
     **/
    public int notifyId;

    /**
     * 扩展信息KEY-VALUE形式
     **/
    public java.util.Map<String, String> ext;

    public ClearSysNofiyRequest()
    {
    }

    public ClearSysNofiyRequest(int deviceID, int userID, byte[] userVoucher, String category, int notifyId, java.util.Map<String, String> ext)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.category = category;
        this.notifyId = notifyId;
        this.ext = ext;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        ClearSysNofiyRequest _r = null;
        if(rhs instanceof ClearSysNofiyRequest)
        {
            _r = (ClearSysNofiyRequest)rhs;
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
            // userVoucher is compared by byte content. ext uses Map.equals, which matches maps
            // holding the same key-value pairs. A null field equals only a null field.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(category != _r.category && (category == null || _r.category == null || !category.equals(_r.category)))
            {
                return false;
            }
            if(notifyId != _r.notifyId)
            {
                return false;
            }
            if(ext != _r.ext && (ext == null || _r.ext == null || !ext.equals(_r.ext)))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        // Seeded with 5381 and the type id, then every field in declaration order, including the
        // byte array and the map.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::ClearSysNofiyRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, category);
        __h = IceInternal.HashUtil.hashAdd(__h, notifyId);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // After this copy, adding an entry to ext or changing a byte of userVoucher on either
            // object is visible through the other.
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
        __os.writeString(category);
        __os.writeInt(notifyId);
        // The map goes last, after notifyId, and ExtMapHelper.read below must meet it at the same
        // point in the stream.
        ExtMapHelper.write(__os, ext);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        category = __is.readString();
        notifyId = __is.readInt();
        ext = ExtMapHelper.read(__is);
    }
}
