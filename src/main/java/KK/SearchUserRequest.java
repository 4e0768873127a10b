/*
 * Carries a user search request: device id, user id, credential bytes, a search string, a source
 * string and an int count, sent over an Ice stream. __write emits these six values in declaration
 * order, and __read takes them back in the same order, so the two methods must be kept in step.
 * equals compares all six fields, the bytes by content and the strings by value, and hashCode
 * folds the same fields in the same order.
 */
package KK;

public class SearchUserRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public String searchKey;

    public String source;

    public int count;

    public SearchUserRequest()
    {
    }

    /**
     * Stores every argument as given. The byte array is referenced, not copied.
     */
    public SearchUserRequest(int deviceID, int userID, byte[] userVoucher, String searchKey, String source, int count)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.searchKey = searchKey;
        this.source = source;
        this.count = count;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SearchUserRequest _r = null;
        if(rhs instanceof SearchUserRequest)
        {
            _r = (SearchUserRequest)rhs;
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
            // Byte-for-byte comparison of the credentials. Null matches only null.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            // Null-aware string match: the same reference, including both null, passes. Otherwise
            // both must be non-null and equal.
            if(searchKey != _r.searchKey && (searchKey == null || _r.searchKey == null ||
               !searchKey.equals(_r.searchKey)))
            {
                return false;
            }
            // source gets the same null-aware comparison as searchKey.
            if(source != _r.source && (source == null || _r.source == null || !source.equals(_r.source)))
            {
                return false;
            }
            // count is checked last, so requests that differ only in count are unequal.
            if(count != _r.count)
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SearchUserRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, searchKey);
        __h = IceInternal.HashUtil.hashAdd(__h, source);
        __h = IceInternal.HashUtil.hashAdd(__h, count);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Object.clone copies the ints and strings, but the credential byte array stays shared
            // with the original.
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
        __os.writeString(source);
        // count is the final int on the stream, after the two strings.
        __os.writeInt(count);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        searchKey = __is.readString();
        source = __is.readString();
        // Reading count last matches its position in __write.
        count = __is.readInt();
    }

    /**
     * Fixed Java serialization version. Changing it breaks reading of instances serialized
     * earlier.
     */
    public static final long serialVersionUID = 1071184810L;
}
