/*
 * Carries device and user IDs, voucher bytes, a category string and a String-to-String ext map as
 * a request structure, with value equality, hashing, shallow cloning and Ice stream marshaling.
 * The layout matches GetSysNotifyRequest without notifyId and size, so on the stream category is
 * followed directly by the map. __read must consume fields in the order __write emits them.
 */
package KK;

public class GetSysNotifyUnReadRequest implements java.lang.Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public String category;

    public java.util.Map<String, String> ext;

    public GetSysNotifyUnReadRequest()
    {
    }

    public GetSysNotifyUnReadRequest(int deviceID, int userID, byte[] userVoucher, String category, java.util.Map<String, String> ext)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.category = category;
        this.ext = ext;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetSysNotifyUnReadRequest _r = null;
        if(rhs instanceof GetSysNotifyUnReadRequest)
        {
            _r = (GetSysNotifyUnReadRequest)rhs;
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
            // Voucher arrays are compared by content, not by reference.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            // Null-safe: two null categories match, a null and a non-null one do not, otherwise
            // String.equals decides.
            if(category != _r.category && (category == null || _r.category == null || !category.equals(_r.category)))
            {
                return false;
            }
            // Same null-safe rule for ext, with Map.equals comparing the entries of two non-null
            // maps.
            if(ext != _r.ext && (ext == null || _r.ext == null || !ext.equals(_r.ext)))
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
        // Seed 5381, then the type ID and the five fields in declaration order.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetSysNotifyUnReadRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, category);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow copy: the clone shares userVoucher and ext with the original.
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
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeString(category);
        ExtMapHelper.write(__os, ext);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        category = __is.readString();
        // The ext map is last on the stream, right after category.
        ext = ExtMapHelper.read(__is);
    }

    public static final long serialVersionUID = 862043913L;
}
