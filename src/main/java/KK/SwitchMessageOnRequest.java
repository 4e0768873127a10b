package KK;

public class SwitchMessageOnRequest implements java.lang.Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    /**
     * Kept as the caller's array reference; clone() copies only the reference, so later edits to
     * the bytes show up in the clone too.
     */
    public byte[] userVoucher;

    public int sessionID;

    public SwitchMessageOnRequest()
    {
    }

    public SwitchMessageOnRequest(int deviceID, int userID, byte[] userVoucher, int sessionID)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.sessionID = sessionID;
    }

    /**
     * Checks the three ints with != and the voucher with Arrays.equals, which compares length and
     * bytes and treats two nulls as equal.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SwitchMessageOnRequest _r = null;
        if(rhs instanceof SwitchMessageOnRequest)
        {
            _r = (SwitchMessageOnRequest)rhs;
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
            if(sessionID != _r.sessionID)
            {
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * Mixes the type name, then each field in declaration order, into a running hash seeded with
     * 5381.
     */
    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SwitchMessageOnRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, sessionID);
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
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeInt(sessionID);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        sessionID = __is.readInt();
    }

    public static final long serialVersionUID = 928073721L;
}
