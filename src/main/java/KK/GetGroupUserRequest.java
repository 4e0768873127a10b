/*
 * Holds a device ID, a user ID, a userVoucher byte array, a group ID and a lastUpdate long, and
 * writes them to or reads them from an Ice stream in declaration order. The field set and wire
 * layout match GetGroupPersonRequest. Its own type name in hashCode and the instanceof test in
 * equals keep the two types from comparing equal. __write and __read must list the fields
 * identically.
 */
package KK;

public class GetGroupUserRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int groupID;

    public long lastUpdate;

    public GetGroupUserRequest()
    {
    }

    public GetGroupUserRequest(int deviceID, int userID, byte[] userVoucher, int groupID, long lastUpdate)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.groupID = groupID;
        this.lastUpdate = lastUpdate;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetGroupUserRequest _r = null;
        if(rhs instanceof GetGroupUserRequest)
        {
            _r = (GetGroupUserRequest)rhs;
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
            // The voucher is compared by content, so distinct arrays holding the same bytes pass,
            // and null equals only null.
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

    @Override
    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetGroupUserRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        // Only the voucher's contents, not the array's identity, should affect the hash, so that
        // equal objects hash alike.
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, groupID);
        __h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
        return __h;
    }

    @Override
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // The copy is shallow and shares the userVoucher array with this object; clone that
            // array separately if the copy will be changed on its own.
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
        // The byte sequence sits between the two leading ints and groupID, so any reordering here
        // must be repeated in __read.
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeInt(groupID);
        __os.writeLong(lastUpdate);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        groupID = __is.readInt();
        // This is the last field on the wire; the long is read with readLong to pair with
        // writeLong.
        lastUpdate = __is.readLong();
    }

    public static final long serialVersionUID = 1855325476L;
}
