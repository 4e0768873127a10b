/*
 * Carries a request made of device, user and group IDs, a byte voucher and an ext string map, and
 * moves it to and from an Ice stream in declaration order. equals compares the voucher by content
 * with Arrays.equals and the map with Map.equals. clone is shallow, so the byte array and the map
 * stay shared with the original.
 */
package KK;

public class UserJoinGroupRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    /**
     * Held by reference: the constructor and clone store the same array, so writing into it
     * changes every object that holds it.
     */
    public byte[] userVoucher;

    public int groupId;

    public java.util.Map<String, String> ext;

    public UserJoinGroupRequest()
    {
    }

    /**
     * Stores the arguments as given; the voucher array and the map are not copied.
     */
    public UserJoinGroupRequest(int deviceID, int userID, byte[] userVoucher, int groupId, java.util.Map<String, String> ext)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.groupId = groupId;
        this.ext = ext;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        UserJoinGroupRequest _r = null;
        if(rhs instanceof UserJoinGroupRequest)
        {
            _r = (UserJoinGroupRequest)rhs;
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
            // Arrays.equals compares lengths and bytes. Two nulls are equal; null against any
            // array is not.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(groupId != _r.groupId)
            {
                return false;
            }
            // Same reference, both null included, passes; otherwise Map.equals compares entries
            // regardless of order.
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::UserJoinGroupRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, groupId);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    /**
     * Shallow copy: the int fields are duplicated, but userVoucher and ext are shared with the
     * original.
     */
    public java.lang.Object clone()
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

    /**
     * Field order here must match __read exactly, since __read consumes values only by position.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        // The voucher goes through Ice.ByteSeqHelper, which __read mirrors.
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeInt(groupId);
        ExtMapHelper.write(__os, ext);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        groupId = __is.readInt();
        ext = ExtMapHelper.read(__is);
    }

    public static final long serialVersionUID = -1754234846L;
}
