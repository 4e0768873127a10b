/*
 * Bundles the six values of a session-member request and serializes them over an Ice stream in one
 * fixed order. __read must follow the same order that __write uses. equals and hashCode walk the
 * same fields, and the userVoucher is compared by its bytes. clone returns a shallow copy whose
 * voucher array is shared with the original.
 */
package KK;

public class GetSessionMemberRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int sessionID;

    public int begin;

    public int count;

    public GetSessionMemberRequest()
    {
    }

    public GetSessionMemberRequest(int deviceID, int userID, byte[] userVoucher,
            int sessionID, int begin, int count)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.sessionID = sessionID;
        // begin and count are stored as given, with no check that either is non-negative.
        this.begin = begin;
        this.count = count;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if (this == rhs)
        {
            return true;
        }
        GetSessionMemberRequest _r = null;
        if (rhs instanceof GetSessionMemberRequest)
        {
            _r = (GetSessionMemberRequest)rhs;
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
            // Compares the vouchers by content. Two nulls match, but a null voucher and an empty
            // one do not.
            if (!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if (sessionID != _r.sessionID)
            {
                return false;
            }
            if (begin != _r.begin)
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
        // Seeding with the type name separates this hash from other types that have equal field
        // values. The fields follow in the order equals uses.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetSessionMemberRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, sessionID);
        __h = IceInternal.HashUtil.hashAdd(__h, begin);
        __h = IceInternal.HashUtil.hashAdd(__h, count);
        return __h;
    }

    @Override
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Cannot throw because the class implements Cloneable. The copy is shallow, so both
            // objects point at the same userVoucher array.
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
        // This writes five 4-byte ints, 20 bytes in total, with the voucher sequence between
        // userID and sessionID. Any change of order here must be made in __read as well.
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeInt(sessionID);
        __os.writeInt(begin);
        __os.writeInt(count);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        // Consumes the fields in the same order __write emitted them. A mismatch would shift every
        // later field without raising an error.
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        sessionID = __is.readInt();
        begin = __is.readInt();
        count = __is.readInt();
    }

    public static final long serialVersionUID = -1040596867L;
}
