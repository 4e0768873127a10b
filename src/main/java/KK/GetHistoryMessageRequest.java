/*
 * Holds a device ID, a user ID, a userVoucher byte array, a session ID, a sendTime long and a
 * count, and serializes them to an Ice stream in that order. On the wire this is int, int, byte
 * sequence, int, long, int. __read takes the fields back in the same sequence, so the two methods
 * must always change together. equals and hashCode cover all six fields.
 */
package KK;

public class GetHistoryMessageRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int sessionID;

    public long sendTime;

    public int count;

    public GetHistoryMessageRequest()
    {
    }

    public GetHistoryMessageRequest(int deviceID, int userID, byte[] userVoucher, int sessionID, long sendTime, int count)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.sessionID = sessionID;
        this.sendTime = sendTime;
        this.count = count;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetHistoryMessageRequest _r = null;
        if(rhs instanceof GetHistoryMessageRequest)
        {
            _r = (GetHistoryMessageRequest)rhs;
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
            // The voucher is compared by content: two different arrays with the same bytes are
            // equal, and null matches only null.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(sessionID != _r.sessionID)
            {
                return false;
            }
            // sendTime is a long and is compared as such, so no precision is lost in the check.
            if(sendTime != _r.sendTime)
            {
                return false;
            }
            if(count != _r.count)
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetHistoryMessageRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        // Each field goes into the hash in the same order as in equals, so equal objects get equal
        // hashes.
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, sessionID);
        __h = IceInternal.HashUtil.hashAdd(__h, sendTime);
        __h = IceInternal.HashUtil.hashAdd(__h, count);
        return __h;
    }

    @Override
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // The clone is shallow: the userVoucher array is shared, while the five primitive
            // fields are copied.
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
        __os.writeInt(sessionID);
        __os.writeLong(sendTime);
        // count is written last; writing it earlier would shift sendTime and break every reader.
        __os.writeInt(count);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        sessionID = __is.readInt();
        sendTime = __is.readLong();
        // It is read last with readInt, which pairs with the final writeInt in __write.
        count = __is.readInt();
    }

    public static final long serialVersionUID = 1326011668L;
}
