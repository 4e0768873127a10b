/*
 * Carries five ints and a byte array across an Ice BasicStream. __write and __read walk the fields
 * in one shared order, which both ends must keep. equals and hashCode take in all six fields,
 * comparing the byte array by its contents, so instances built from equal data are equal and hash
 * alike. clone copies only references, so the byte array stays shared.
 */
package KK;

import IceInternal.HashUtil;

public class CancelMessageRequest implements java.lang.Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    /**
     * Matched by content in equals and by content in hashCode; null is allowed.
     */
    public byte[] userVoucher;

    public int sessionID;

    public int msgID;

    public int msgIdx;

    public CancelMessageRequest()
    {
    }

    public CancelMessageRequest(int deviceID, int userID, byte[] userVoucher, int sessionID, int msgID, int msgIdx)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.sessionID = sessionID;
        this.msgID = msgID;
        this.msgIdx = msgIdx;
    }

    /**
     * Anything that is not a CancelMessageRequest, null included, fails instanceof and returns
     * false. Each int must be equal, and the voucher arrays must hold the same bytes or both be
     * null.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        CancelMessageRequest _r = null;
        if(rhs instanceof CancelMessageRequest)
        {
            _r = (CancelMessageRequest)rhs;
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
            if(msgID != _r.msgID)
            {
                return false;
            }
            if(msgIdx != _r.msgIdx)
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
        __h = HashUtil.hashAdd(__h, "::KK::CancelMessageRequest");
        __h = HashUtil.hashAdd(__h, deviceID);
        __h = HashUtil.hashAdd(__h, userID);
        __h = HashUtil.hashAdd(__h, userVoucher);
        __h = HashUtil.hashAdd(__h, sessionID);
        __h = HashUtil.hashAdd(__h, msgID);
        __h = HashUtil.hashAdd(__h, msgIdx);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Field-wise copy; a write into the clone's voucher bytes also shows in the original.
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
        __os.writeInt(msgID);
        __os.writeInt(msgIdx);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        sessionID = __is.readInt();
        msgID = __is.readInt();
        msgIdx = __is.readInt();
    }

    /**
     * Changing this stops older Java-serialized forms from loading.
     */
    public static final long serialVersionUID = 1183595092L;
}
