/*
 * Holds a request of seven fields: device id, user id, a userVoucher byte array, a session id, two
 * int positions posBegin and posEnd, and a sessionConfig string. equals and hashCode cover every
 * field in declaration order, and clone gives a shallow copy. __write and __read move the fields
 * over an Ice BasicStream in that same order; the ints are fixed-size, while the voucher and
 * string carry their own lengths.
 */
package KK;

public class SetSessionConfigRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int sessionID;

    public int posBegin;

    public int posEnd;

    public String sessionConfig;

    public SetSessionConfigRequest()
    {
    }

    public SetSessionConfigRequest(int deviceID, int userID, byte[] userVoucher, int sessionID, int posBegin, int posEnd, String sessionConfig)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.sessionID = sessionID;
        this.posBegin = posBegin;
        this.posEnd = posEnd;
        this.sessionConfig = sessionConfig;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        // _r remains null for a null or different-typed argument, so the last return false handles
        // both.
        SetSessionConfigRequest _r = null;
        if(rhs instanceof SetSessionConfigRequest)
        {
            _r = (SetSessionConfigRequest)rhs;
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
            // Arrays.equals compares content: two vouchers with the same bytes match even when
            // they are distinct arrays.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(sessionID != _r.sessionID)
            {
                return false;
            }
            // posBegin and posEnd are compared as separate plain ints, so the pair (1, 5) does not
            // equal (5, 1).
            if(posBegin != _r.posBegin)
            {
                return false;
            }
            if(posEnd != _r.posEnd)
            {
                return false;
            }
            // The reference test covers the same string or two nulls. Otherwise a null on either
            // side, or differing text, returns false.
            if(sessionConfig != _r.sessionConfig)
            {
                if(sessionConfig == null || _r.sessionConfig == null || !sessionConfig.equals(_r.sessionConfig))
                {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        int __h = 5381;
        // The scoped name seeds the hash, then all seven fields are folded in declaration order.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SetSessionConfigRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, sessionID);
        __h = IceInternal.HashUtil.hashAdd(__h, posBegin);
        __h = IceInternal.HashUtil.hashAdd(__h, posEnd);
        __h = IceInternal.HashUtil.hashAdd(__h, sessionConfig);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // The copy is shallow: userVoucher is shared, and the String is immutable, so only the
            // array can change under both objects.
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
        // Wire order is deviceID, userID, voucher, sessionID, posBegin, posEnd, sessionConfig.
        // __read below follows it field for field.
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeInt(sessionID);
        __os.writeInt(posBegin);
        __os.writeInt(posEnd);
        __os.writeString(sessionConfig);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        // Each read consumes exactly what the matching write produced, so inserting or dropping a
        // line here shifts every later field.
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        sessionID = __is.readInt();
        posBegin = __is.readInt();
        posEnd = __is.readInt();
        sessionConfig = __is.readString();
    }

    public static final long serialVersionUID = -905607636L;
}
