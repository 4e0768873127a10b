/*
 * Bundles the six values of a session-message request and serializes them over an Ice stream in a
 * fixed order. __read must match the order of __write field for field. equals and hashCode cover
 * all six fields, and the userVoucher is compared by content. clone yields a shallow copy that
 * shares the voucher array.
 */
package KK;

public class GetSessionMessageRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int sessionID;

    public int msgIdx;

    public int count;

    public GetSessionMessageRequest()
    {
    }

    public GetSessionMessageRequest(int deviceID, int userID, byte[] userVoucher,
            int sessionID, int msgIdx, int count)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.sessionID = sessionID;
        // msgIdx and count are kept exactly as passed, with no bounds check.
        this.msgIdx = msgIdx;
        this.count = count;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if (this == rhs)
        {
            return true;
        }
        GetSessionMessageRequest _r = null;
        if (rhs instanceof GetSessionMessageRequest)
        {
            _r = (GetSessionMessageRequest)rhs;
        }

        if (_r != null)
        {
            if (deviceID != _r.deviceID)
            {
                return false;
            }
            if (userID != _r.userID)
            {
                return false;
            }
            // Compares the vouchers by content. Two nulls are equal, but a null voucher and an
            // empty one are not.
            if (!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if (sessionID != _r.sessionID)
            {
                return false;
            }
            if (msgIdx != _r.msgIdx)
            {
                return false;
            }
            if (count != _r.count)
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
        // The type name goes in first so that equal field values in a different type hash
        // differently. The fields then follow in the order equals checks them.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetSessionMessageRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, sessionID);
        __h = IceInternal.HashUtil.hashAdd(__h, msgIdx);
        __h = IceInternal.HashUtil.hashAdd(__h, count);
        return __h;
    }

    @Override
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Cloneable is implemented, so no exception arises here. The copy is shallow and
            // shares userVoucher with this object.
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            assert false;
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        // This writes five 4-byte ints, 20 bytes, plus the voucher sequence placed after userID.
        // The order here defines the wire layout that __read expects.
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeInt(sessionID);
        __os.writeInt(msgIdx);
        __os.writeInt(count);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        // Reads in exactly the order __write wrote. Reordering these lines would silently load one
        // field's value into another.
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        sessionID = __is.readInt();
        msgIdx = __is.readInt();
        count = __is.readInt();
    }

    public static final long serialVersionUID = 222619149L;
}
