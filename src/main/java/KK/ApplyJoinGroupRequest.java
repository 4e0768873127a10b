/*
 * Request record with device and user ids, a userVoucher byte array, a groupId, a comment and a
 * string-to-string ext map. equals compares the array by content with Arrays.equals and the map
 * with Map.equals, so requests built from separate but equal arrays and maps compare equal. clone
 * is shallow, so a clone and its source share one array and one map, and a change to either shows
 * in both. __write and __read stream fields in declaration order, handing the array to
 * ByteSeqHelper and the map to ExtMapHelper.
 */
package KK;

import Ice.ByteSeqHelper;

public class ApplyJoinGroupRequest
       implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int groupId;

    public String comment;

    public java.util.Map<String, String> ext;

    public ApplyJoinGroupRequest()
    {
    }

    /**
     * Keeps the caller's array and map references, so later changes the caller makes to them show
     * up in this request.
     */
    public ApplyJoinGroupRequest(int deviceID, int userID, byte[] userVoucher, int groupId, String comment, java.util.Map<String, String> ext)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.groupId = groupId;
        this.comment = comment;
        this.ext = ext;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        ApplyJoinGroupRequest _r = null;
        if(rhs instanceof ApplyJoinGroupRequest)
        {
            _r = (ApplyJoinGroupRequest)rhs;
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
            // Arrays.equals is true when both are null, false when only one is, and otherwise
            // compares length and each byte. For example, {1,2} matches a separate {1,2} but not
            // {1,2,3}.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(groupId != _r.groupId)
            {
                return false;
            }
            if(comment != _r.comment)
            {
                if(comment == null || _r.comment == null || !comment.equals(_r.comment))
                {
                    return false;
                }
            }
            // Map.equals compares entry sets regardless of map class, so a HashMap and a TreeMap
            // with the same pairs match, and two nulls also match.
            if(ext != _r.ext)
            {
                if(ext == null || _r.ext == null || !ext.equals(_r.ext))
                {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    public int
    hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::ApplyJoinGroupRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, groupId);
        __h = IceInternal.HashUtil.hashAdd(__h, comment);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    /**
     * Object.clone copies references only, so userVoucher and ext are shared with the source
     * rather than duplicated.
     */
    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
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
        // The voucher is written through ByteSeqHelper, and __read uses ByteSeqHelper.read at the
        // same position to get it back.
        ByteSeqHelper.write(__os, userVoucher);
        __os.writeInt(groupId);
        __os.writeString(comment);
        // The map takes the last slot, so __read must also read it last with ExtMapHelper.
        ExtMapHelper.write(__os, ext);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = ByteSeqHelper.read(__is);
        groupId = __is.readInt();
        comment = __is.readString();
        ext = ExtMapHelper.read(__is);
    }

    /**
     * Java serialization checks this value on load, and changing it breaks reading of instances
     * stored earlier.
     */
    public static final long serialVersionUID = -682135021L;
}
