/*
 * Holds a device ID, a user ID, a userVoucher byte array, a group ID and a lastUpdate long, and
 * serializes them to an Ice stream in that field order. __read must consume exactly what __write
 * produced, field by field, or every later value would be read from the wrong position. equals
 * compares userVoucher by content. hashCode feeds the same five fields, in the same order, after
 * the type's scoped name.
 */
package KK;

public class GetGroupPersonRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int groupID;

    public long lastUpdate;

    public GetGroupPersonRequest()
    {
    }

    public GetGroupPersonRequest(int deviceID, int userID, byte[] userVoucher, int groupID, long lastUpdate)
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
        GetGroupPersonRequest _r = null;
        if(rhs instanceof GetGroupPersonRequest)
        {
            _r = (GetGroupPersonRequest)rhs;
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
            // This is a content check: vouchers with equal bytes in different arrays count as
            // equal, and null matches only null.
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetGroupPersonRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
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
            // super.clone() is shallow, so the copy and the original share one userVoucher array,
            // and a change to its bytes shows in both.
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
        // The byte array goes out as an Ice byte sequence, between the two leading ints and the
        // trailing groupID and long.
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
        // lastUpdate is read with readLong to match the writeLong in __write; reading it as an int
        // would leave the stream out of step.
        lastUpdate = __is.readLong();
    }

    public static final long serialVersionUID = 876017856L;
}
