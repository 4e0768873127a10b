/*
 * Asks for a group search by keyword, carrying device id, user id, the user's credential bytes,
 * the search string and a string-to-string extension map. __write writes these five fields in
 * declaration order, with the map going through ExtMapHelper, and __read reads them back in the
 * identical order. Adding or moving a field therefore means editing both methods. equals checks
 * the same fields, comparing the credential bytes by content and the key and map by value, and
 * hashCode folds the same five.
 */
package KK;

public class SearchGroupRequest implements Cloneable, java.io.Serializable
{
    /** 设备编号 */
    public int deviceID;

    /** 用户编号 */
    public int userID;

    /** 用户安全凭证 */
    public byte[] userVoucher;

    /** 搜索关键字 */
    public String searchKey;

    /** 扩展信息 */
    public java.util.Map<String, String> ext;

    public SearchGroupRequest()
    {
    }

    /**
     * Keeps references to the passed array and map, so later changes to them by the caller are
     * visible here.
     */
    public SearchGroupRequest(int deviceID, int userID, byte[] userVoucher, String searchKey,
                              java.util.Map<String, String> ext)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.searchKey = searchKey;
        this.ext = ext;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SearchGroupRequest _r = null;
        if(rhs instanceof SearchGroupRequest)
        {
            _r = (SearchGroupRequest)rhs;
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
            // Credential bytes are compared element by element. Both null counts as equal, and one
            // null does not.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            // The keys match if they are the same reference, including both null. Otherwise both
            // must be non-null and equal by String.equals.
            if(searchKey != _r.searchKey && (searchKey == null || _r.searchKey == null ||
               !searchKey.equals(_r.searchKey)))
            {
                return false;
            }
            // The extension maps match if they are the same reference or equal under Map.equals,
            // which means the same key-value pairs in any order.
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SearchGroupRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, searchKey);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // The copy is shallow: the credential array and the ext map are shared with the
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
        __os.writeString(searchKey);
        // ExtMapHelper writes the map last, matching ExtMapHelper.read at the end of __read.
        ExtMapHelper.write(__os, ext);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        searchKey = __is.readString();
        ext = ExtMapHelper.read(__is);
    }

    /**
     * Fixed Java serialization version. Altering it breaks reading of instances stored under the
     * old value.
     */
    public static final long serialVersionUID = -1705453196L;
}
