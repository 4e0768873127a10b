/*
 * Carries a search over reported messages, filtered by a message id and a content keyword, along
 * with device id, user id, credential bytes and an extension map. __write sends six fields in
 * declaration order: three ints and the byte sequence are interleaved as deviceID, userID,
 * userVoucher, msgID, then the keyword string, then the map through ExtMapHelper. __read consumes
 * exactly this sequence, so an int read out of place would shift every later field. equals and
 * hashCode use all six fields.
 */
package KK;

/** 搜索举报消息请求 */
public class SearchMessageReportRequest implements Cloneable, java.io.Serializable
{
    /** 设备编号 */
    public int deviceID;

    /** 用户编号 */
    public int userID;

    /** 用户安全凭证 */
    public byte[] userVoucher;

    /** 举报消息id */
    public int msgID;

    /** 举报消息内容关键字 */
    public String keyword;

    /** 扩展信息 */
    public java.util.Map<String, String> ext;

    public SearchMessageReportRequest()
    {
    }

    /**
     * Array and map arguments are stored by reference, not copied.
     */
    public SearchMessageReportRequest(int deviceID, int userID, byte[] userVoucher, int msgID, String keyword,
                                      java.util.Map<String, String> ext)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.msgID = msgID;
        this.keyword = keyword;
        this.ext = ext;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SearchMessageReportRequest _r = null;
        if(rhs instanceof SearchMessageReportRequest)
        {
            _r = (SearchMessageReportRequest)rhs;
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
            // The credential bytes must match by content. Two null arrays are treated as equal.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            // msgID is compared as a plain int before the keyword and map checks.
            if(msgID != _r.msgID)
            {
                return false;
            }
            // Keywords match if they are the same reference, including both null. Otherwise both
            // must be non-null and equal as strings.
            if(keyword != _r.keyword && (keyword == null || _r.keyword == null || !keyword.equals(_r.keyword)))
            {
                return false;
            }
            // Maps match if they are the same reference or equal under Map.equals, which means the
            // same entries regardless of order.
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
        int __h = 5381;
        // The type-id string seeds the hash, and then the six fields follow in the same order they
        // are written to the stream.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SearchMessageReportRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, msgID);
        __h = IceInternal.HashUtil.hashAdd(__h, keyword);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Object.clone shares the credential array and the ext map between the copy and the
            // original.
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
        // msgID goes after the byte sequence, not with the other two ints, and __read mirrors that
        // position.
        __os.writeInt(msgID);
        __os.writeString(keyword);
        ExtMapHelper.write(__os, ext);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        // Read between the credential bytes and the keyword, matching the write order.
        msgID = __is.readInt();
        keyword = __is.readString();
        ext = ExtMapHelper.read(__is);
    }

    /**
     * Fixed Java serialization version. Changing it breaks reading of older serialized instances.
     */
    public static final long serialVersionUID = -502610339L;
}
