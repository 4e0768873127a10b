/*
 * Holds a request made of device id, user id, a userVoucher byte array and a session id. equals
 * and hashCode cover all four fields, and clone makes a shallow copy. __write and __read stream
 * the fields over an Ice BasicStream in one shared order.
 */
package KK;

public class SetTopSessionRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int sessionID;

    public SetTopSessionRequest()
    {
    }

    public SetTopSessionRequest(int deviceID, int userID, byte[] userVoucher, int sessionID)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.sessionID = sessionID;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        // A null or foreign-typed rhs keeps _r null, leading to the final false.
        SetTopSessionRequest _r = null;
        if(rhs instanceof SetTopSessionRequest)
        {
            _r = (SetTopSessionRequest)rhs;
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
            // The voucher matches by byte content, and two null vouchers count as equal.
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

    public int hashCode()
    {
        int __h = 5381;
        // The type name goes in first and the fields follow in declaration order. Changing either
        // changes the resulting value.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SetTopSessionRequest");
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
            // This is a shallow copy, so the userVoucher array stays shared with the original.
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
        // This order is the wire layout; __read must consume the same four fields in the same
        // order.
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

    public static final long serialVersionUID = 157334454L;
}
