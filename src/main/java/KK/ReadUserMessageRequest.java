/*
 * Carries one user-message read request as a plain Ice value. __write and __read move deviceID,
 * userID, the userVoucher bytes, sessionID and maxMsgIdx in a single fixed order. equals and
 * hashCode cover all five fields, with the voucher compared by content, and clone makes a shallow
 * copy.
 */
package KK;

public class ReadUserMessageRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int sessionID;

    public int maxMsgIdx;

    public ReadUserMessageRequest()
    {
    }

    public ReadUserMessageRequest(int deviceID, int userID, byte[] userVoucher, int sessionID, int maxMsgIdx)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        // The voucher array is kept by reference and not copied, so the caller and this request
        // share it.
        this.userVoucher = userVoucher;
        this.sessionID = sessionID;
        this.maxMsgIdx = maxMsgIdx;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        ReadUserMessageRequest _r = null;
        if(rhs instanceof ReadUserMessageRequest)
        {
            _r = (ReadUserMessageRequest)rhs;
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
            // Arrays.equals compares element by element, so separate arrays {4, 5} match, two
            // nulls match, and null against an empty array does not.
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

    @Override
    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::ReadUserMessageRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, sessionID);
        __h = IceInternal.HashUtil.hashAdd(__h, maxMsgIdx);
        return __h;
    }

    @Override
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Object.clone copies fields shallowly, so the copy and the original share one
            // userVoucher array.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            assert false; // impossible
        }
        return o;
    }

    /**
     * The encoding has only positions, so this order must match __read; reordering it would shift
     * every later field for the peer.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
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

    /**
     * Changing this value makes Java serialization reject objects written with the old one.
     */
    public static final long serialVersionUID = -1742992490L;
}
