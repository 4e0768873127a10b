/*
 * Carries what a client sends to read group messages: device, user, voucher bytes, session and a
 * message index. __write and __read walk the fields in the same fixed sequence, and any edit to
 * one must be repeated in the other. equals and hashCode cover the same five fields, so equal
 * requests produce equal hashes. clone is shallow, so the copy keeps a reference to the same
 * userVoucher array.
 */
package KK;

public class ReadGroupMessageRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    /**
     * This array is held by reference, not copied, by the constructor and clone. A change to its
     * bytes shows up in every object that shares it.
     */
    public byte[] userVoucher;

    public int sessionID;

    public int maxMsgIdx;

    public ReadGroupMessageRequest()
    {
    }

    public ReadGroupMessageRequest(int deviceID, int userID, byte[] userVoucher, int sessionID, int maxMsgIdx)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.sessionID = sessionID;
        this.maxMsgIdx = maxMsgIdx;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        ReadGroupMessageRequest _r = null;
        if(rhs instanceof ReadGroupMessageRequest)
        {
            _r = (ReadGroupMessageRequest)rhs;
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
            // Arrays.equals checks byte contents. A null voucher equals only another null voucher.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(sessionID != _r.sessionID)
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::ReadGroupMessageRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, sessionID);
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
        // The voucher is written between userID and sessionID. Moving it here without moving the
        // matching read in __read would shift every later field.
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeInt(sessionID);
        __os.writeInt(maxMsgIdx);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        sessionID = __is.readInt();
        maxMsgIdx = __is.readInt();
    }

    public static final long serialVersionUID = -1353441064L;
}
