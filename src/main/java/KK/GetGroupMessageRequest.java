/*
 * Carries a request for group messages: the caller's device id, user id and voucher bytes, then
 * three ints sessionID, msgIdx and count. It provides value equality across all six fields,
 * hashing, shallow cloning, and positional Ice stream marshalling where __read must decode in the
 * order __write encodes.
 */
package KK;

public class GetGroupMessageRequest implements Cloneable,
        java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int sessionID;

    public int msgIdx;

    public int count;

    public GetGroupMessageRequest()
    {
    }

    public GetGroupMessageRequest(int deviceID, int userID, byte[] userVoucher, int sessionID, int msgIdx, int count)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.sessionID = sessionID;
        this.msgIdx = msgIdx;
        this.count = count;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        // _r stays null when rhs is null or not this class, which makes equals return false.
        GetGroupMessageRequest _r = null;
        if(rhs instanceof GetGroupMessageRequest)
        {
            _r = (GetGroupMessageRequest)rhs;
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
            // The three trailing ints are compared one by one; any difference, for example msgIdx
            // 10 against 11, returns false.
            if(sessionID != _r.sessionID)
            {
                return false;
            }
            if(msgIdx != _r.msgIdx)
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

    public int hashCode()
    {
        // Seed 5381, then the scoped type name, then each field in declaration order, covering the
        // same fields equals compares.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetGroupMessageRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, sessionID);
        __h = IceInternal.HashUtil.hashAdd(__h, msgIdx);
        __h = IceInternal.HashUtil.hashAdd(__h, count);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow copy: only userVoucher is shared, while the int fields are copied by value.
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
        // sessionID, msgIdx and count are three adjacent ints on the stream, so swapping any two
        // on one side silently swaps their values when read.
        __os.writeInt(sessionID);
        __os.writeInt(msgIdx);
        __os.writeInt(count);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        sessionID = __is.readInt();
        msgIdx = __is.readInt();
        count = __is.readInt();
    }

    /**
     * Version tag checked by Java serialization.
     */
    public static final long serialVersionUID = 1120278316L;
}
