/*
 * Holds five ints and one byte array and moves them over an Ice BasicStream. __write emits them in
 * a fixed order and __read refills them in that same order, so sender and receiver must agree on
 * it. equals and hashCode cover the same six fields, with the byte array compared by content, so
 * equal values hash alike. clone makes a shallow copy that shares the byte array.
 */
package KK;

import IceInternal.HashUtil;

public class CancelMessageByAdminRequest implements java.lang.Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    /**
     * Compared and hashed by its bytes rather than by reference, and may be null.
     */
    public byte[] userVoucher;

    public int sessionID;

    public int msgID;

    public int msgIdx;

    public CancelMessageByAdminRequest()
    {
    }

    public CancelMessageByAdminRequest(int deviceID, int userID, byte[] userVoucher, int sessionID, int msgID, int msgIdx)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.sessionID = sessionID;
        this.msgID = msgID;
        this.msgIdx = msgIdx;
    }

    /**
     * Returns false for null or any other type, because the instanceof test fails. Otherwise every
     * field must match, and Arrays.equals counts two null arrays as equal.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        CancelMessageByAdminRequest _r = null;
        if(rhs instanceof CancelMessageByAdminRequest)
        {
            _r = (CancelMessageByAdminRequest)rhs;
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
        // Seeds with 5381, then mixes in the scoped type name and each field in declaration order.
        int __h = 5381;
        __h = HashUtil.hashAdd(__h, "::KK::CancelMessageByAdminRequest");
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
            // Copies fields one by one, so the clone and the original share one userVoucher array.
            // The class implements Cloneable, so the catch below does not run.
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
        // Field order here must match __read exactly; moving one line on either side misreads
        // every field after it.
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
     * Changing this value stops earlier Java-serialized forms from loading.
     */
    public static final long serialVersionUID = -1593768704L;
}
