/*
 * Carries a request for one group's members: the caller's device id, user id and voucher bytes,
 * the group id, and a long lastUpdate value. It offers value equality, hashing, shallow cloning
 * and positional Ice stream marshalling, in which __read must mirror __write field for field.
 */
package KK;

public class GetGroupMemberRequest implements Cloneable,
        java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int groupID;

    /**
     * Only long field in the request; it is written with writeLong and must be read back with
     * readLong to match its width on the stream.
     */
    public long lastUpdate;

    public GetGroupMemberRequest()
    {
    }

    public GetGroupMemberRequest(int deviceID, int userID, byte[] userVoucher, int groupID, long lastUpdate)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.groupID = groupID;
        this.lastUpdate = lastUpdate;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetGroupMemberRequest _r = null;
        if(rhs instanceof GetGroupMemberRequest)
        {
            _r = (GetGroupMemberRequest)rhs;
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
            // Voucher bytes are compared by content; a null voucher equals only another null.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(groupID != _r.groupID)
            {
                return false;
            }
            if(lastUpdate != _r.lastUpdate)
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetGroupMemberRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, groupID);
        // lastUpdate is hashed as a long, keeping the hash consistent with equals comparing all
        // five fields.
        __h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // The copy shares the userVoucher array with the original.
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
        __os.writeInt(groupID);
        // Written last, after groupID, so __read takes it last too.
        __os.writeLong(lastUpdate);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        groupID = __is.readInt();
        lastUpdate = __is.readLong();
    }

    /**
     * Serialization version tag checked when deserializing with Java serialization.
     */
    public static final long serialVersionUID = 37877541L;
}
