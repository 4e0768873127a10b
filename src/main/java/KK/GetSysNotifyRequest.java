/*
 * Carries device and user IDs, voucher bytes, a category string, notifyId, size and a
 * String-to-String ext map as a request structure, with value equality, hashing, shallow cloning
 * and Ice stream marshaling. __write emits the seven fields in declaration order, using
 * ExtMapHelper for the map, and __read consumes them in exactly that order.
 */
package KK;

public class GetSysNotifyRequest implements java.lang.Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public String category;

    public int notifyId;

    public int size;

    public java.util.Map<String, String> ext;

    public GetSysNotifyRequest()
    {
    }

    public GetSysNotifyRequest(int deviceID, int userID, byte[] userVoucher, String category, int notifyId, int size, java.util.Map<String, String> ext)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.category = category;
        this.notifyId = notifyId;
        this.size = size;
        this.ext = ext;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetSysNotifyRequest _r = null;
        if(rhs instanceof GetSysNotifyRequest)
        {
            _r = (GetSysNotifyRequest)rhs;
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
            // Null-safe string comparison: equal if both are the same reference or both null,
            // different if only one is null, otherwise String.equals decides; for example a null
            // category never matches a non-null one.
            if(category != _r.category && (category == null || _r.category == null || !category.equals(_r.category)))
            {
                return false;
            }
            if(notifyId != _r.notifyId)
            {
                return false;
            }
            if(size != _r.size)
            {
                return false;
            }
            // Same null-safe rule for ext; two non-null maps are compared with Map.equals, which
            // checks their entries regardless of insertion order.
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
        // Folds the type ID and all seven fields in declaration order onto the 5381 seed.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetSysNotifyRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, category);
        __h = IceInternal.HashUtil.hashAdd(__h, notifyId);
        __h = IceInternal.HashUtil.hashAdd(__h, size);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow copy: userVoucher and ext are shared with the original, not duplicated.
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
        // notifyId and size follow the category string, so a reader must take the string before
        // these two ints.
        __os.writeInt(notifyId);
        __os.writeInt(size);
        ExtMapHelper.write(__os, ext);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        category = __is.readString();
        notifyId = __is.readInt();
        size = __is.readInt();
        // The map is read last, matching its position at the end of __write.
        ext = ExtMapHelper.read(__is);
    }

    public static final long serialVersionUID = -1009287413L;
}
