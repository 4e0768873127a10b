/*
 * Carries a device ID, a user ID and a byte-array voucher for a logout call as an Ice struct.
 * __write sends deviceID, then userID, then the voucher through Ice.ByteSeqHelper, and __read must
 * consume them in the same sequence. equals and hashCode span all three fields, and equals
 * compares the voucher by content.
 */
package KK;

public class LogoutRequest implements Cloneable, java.io.Serializable
{
    public static final long serialVersionUID = 1948684383L;

    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public LogoutRequest()
    {
    }

    public LogoutRequest(int deviceID, int userID, byte[] userVoucher)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        // The array reference is kept as given, and no copy is made.
        this.userVoucher = userVoucher;
    }

    public boolean
    equals(Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        LogoutRequest _r = null;
        if(rhs instanceof LogoutRequest)
        {
            _r = (LogoutRequest)rhs;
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
            // Comparison is by content, not identity: two requests holding distinct arrays with
            // equal bytes are equal.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int
    hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::LogoutRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        return __h;
    }

    public Object
    clone()
    {
        Object o = null;
        try
        {
            // The clone shares the voucher array with this object rather than copying it.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            assert false; // impossible
        }
        return o;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
    }
}
