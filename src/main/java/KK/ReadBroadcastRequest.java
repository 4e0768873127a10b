/*
 * Carries what a client sends to read broadcasts: device, user, voucher bytes and a message index,
 * with no session field. __write and __read use one fixed field order, and both must change
 * together for peers to stay in step. equals and hashCode cover the same four fields. clone copies
 * field values only, so the copy shares the userVoucher array.
 */
package KK;

public class ReadBroadcastRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    /**
     * The constructor and clone store this array as given, not a copy. Mutating it afterwards
     * alters this request and every clone of it.
     */
    public byte[] userVoucher;

    public int maxMsgIdx;

    public ReadBroadcastRequest()
    {
    }

    public ReadBroadcastRequest(int deviceID, int userID, byte[] userVoucher, int maxMsgIdx)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.maxMsgIdx = maxMsgIdx;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        ReadBroadcastRequest _r = null;
        if(rhs instanceof ReadBroadcastRequest)
        {
            _r = (ReadBroadcastRequest)rhs;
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
            // Voucher bytes are compared by content through Arrays.equals. Two nulls count as
            // equal.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(maxMsgIdx != _r.maxMsgIdx)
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::ReadBroadcastRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, maxMsgIdx);
        return __h;
    }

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

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        // The voucher sits between userID and maxMsgIdx on the wire. __read takes it at the same
        // point, or maxMsgIdx is read from the wrong bytes.
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeInt(maxMsgIdx);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        maxMsgIdx = __is.readInt();
    }

    public static final long serialVersionUID = -1326556473L;
}
