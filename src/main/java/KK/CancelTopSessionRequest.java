/*
 * Holds three ints and a byte array and moves them over an Ice BasicStream. __write and __read
 * walk the fields in one shared order that both ends must keep. equals and hashCode take in all
 * four fields, with the byte array compared by content. clone copies references only, so the array
 * stays shared.
 */
package KK;

import IceInternal.HashUtil;

public class CancelTopSessionRequest implements java.lang.Cloneable, java.io.Serializable
{
    public int deviceID;

    /**
     * 用户ID
     **/
    public int userID;

    /**
     * 用户凭据
     **/
    public byte[] userVoucher;

    public int sessionID;

    public CancelTopSessionRequest()
    {
    }

    public CancelTopSessionRequest(int deviceID, int userID, byte[] userVoucher, int sessionID)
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
        CancelTopSessionRequest _r = null;
        if(rhs instanceof CancelTopSessionRequest)
        {
            _r = (CancelTopSessionRequest)rhs;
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
            // Two arrays with the same bytes match even when they are different objects; two nulls
            // also match, while a null against a non-null array does not.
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
        // Starts at 5381 and folds in the scoped type name before the fields, in declaration
        // order.
        int __h = 5381;
        __h = HashUtil.hashAdd(__h, "::KK::CancelTopSessionRequest");
        __h = HashUtil.hashAdd(__h, deviceID);
        __h = HashUtil.hashAdd(__h, userID);
        __h = HashUtil.hashAdd(__h, userVoucher);
        __h = HashUtil.hashAdd(__h, sessionID);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Field-wise copy; writes into the clone's voucher bytes also reach the original.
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
        // Keep this order in step with __read; a swap misaligns every later field.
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

    public static final long serialVersionUID = -863550158L;
}
