/*
 * Carries a request tied to one group's message page: the caller's device id, user id and voucher
 * bytes, an int groupId, an endTime string and a string-to-string extension map. It provides value
 * equality, hashing, shallow cloning, and Ice stream marshalling in which __read takes fields in
 * the same order __write puts them.
 */
package KK;

public class GetGroupMessagePageRequest implements Cloneable,
        java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int groupId;

    public String endTime;

    public java.util.Map<String, String> ext;

    public GetGroupMessagePageRequest()
    {
    }

    public GetGroupMessagePageRequest(int deviceID, int userID, byte[] userVoucher, int groupId, String endTime, java.util.Map<String, String> ext)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.groupId = groupId;
        this.endTime = endTime;
        this.ext = ext;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetGroupMessagePageRequest _r = null;
        if(rhs instanceof GetGroupMessagePageRequest)
        {
            _r = (GetGroupMessagePageRequest)rhs;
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
            if(groupId != _r.groupId)
            {
                return false;
            }
            // Null-safe: endTime values are equal when both are null or equal strings; "x" against
            // null returns false.
            if(endTime != _r.endTime && (endTime == null || _r.endTime == null || !endTime.equals(_r.endTime)))
            {
                return false;
            }
            // Map equality follows the Map.equals contract, so two maps with the same entries are
            // equal regardless of implementation or insertion order.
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
        // The hash starts at 5381, adds the scoped type name, then every field that equals checks,
        // in the same order.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetGroupMessagePageRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, groupId);
        __h = IceInternal.HashUtil.hashAdd(__h, endTime);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow copy: userVoucher and ext are shared, so changing an entry of ext on the
            // clone also changes the original.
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
        __os.writeInt(groupId);
        __os.writeString(endTime);
        // The extension map goes last via ExtMapHelper, and __read decodes it last with the same
        // helper.
        ExtMapHelper.write(__os, ext);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        groupId = __is.readInt();
        endTime = __is.readString();
        ext = ExtMapHelper.read(__is);
    }

    public static final long serialVersionUID = -2137009758L;
}
