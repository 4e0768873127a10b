/*
 * Carries the seven values of a session-list request and moves them across an Ice stream. __write
 * emits the values in a fixed order and __read loads that same order back into the fields, so the
 * two methods must always change together. equals and hashCode both cover every field, and the
 * userVoucher bytes are compared by content. clone makes a shallow field-by-field copy that shares
 * the voucher array with the original.
 */
package KK;

public class GetSessionListRequestNew implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int corpID;

    public long lastUpdate;

    /**
     * for page
     **/
    public int offset;

    /**
     * Written and read right after offset, so the pair stays side by side on the wire. Neither
     * value is range-checked here, so zero or negative numbers pass through unchanged.
     */
    public int count;

    public GetSessionListRequestNew()
    {
    }

    public GetSessionListRequestNew(int deviceID, int userID, byte[] userVoucher,
            int corpID, long lastUpdate, int offset, int count)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.corpID = corpID;
        this.lastUpdate = lastUpdate;
        this.offset = offset;
        this.count = count;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if (this == rhs)
        {
            return true;
        }
        GetSessionListRequestNew _r = null;
        // instanceof is false for null, so a null or foreign argument leaves _r null and the
        // method returns false.
        if (rhs instanceof GetSessionListRequestNew)
        {
            _r = (GetSessionListRequestNew)rhs;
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
            // Arrays.equals compares the vouchers byte by byte. Two null vouchers count as equal,
            // but a null voucher and an empty array do not.
            if (!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if (corpID != _r.corpID)
            {
                return false;
            }
            if (lastUpdate != _r.lastUpdate)
            {
                return false;
            }
            if (offset != _r.offset)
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
        // Mixing in the type name first keeps this hash apart from other types whose fields hold
        // equal values. The fields then follow in the same order that equals checks them.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetSessionListRequestNew");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, corpID);
        __h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
        __h = IceInternal.HashUtil.hashAdd(__h, offset);
        __h = IceInternal.HashUtil.hashAdd(__h, count);
        return __h;
    }

    @Override
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // The class implements Cloneable, so Object.clone cannot throw here. The copy is
            // shallow, so the clone and the original share one userVoucher array.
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
        // The fixed-size part is five ints of 4 bytes each plus one long of 8 bytes, 28 bytes in
        // all, with the voucher sequence placed between userID and corpID.
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeInt(corpID);
        __os.writeLong(lastUpdate);
        __os.writeInt(offset);
        __os.writeInt(count);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        // Must consume the fields in exactly the order __write produced them. Swapping two lines
        // would silently load one field's bytes into another.
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        corpID = __is.readInt();
        lastUpdate = __is.readLong();
        offset = __is.readInt();
        count = __is.readInt();
    }

    /**
     * Changing this value makes Java serialization reject objects that were serialized with the
     * old value.
     */
    public static final long serialVersionUID = -636452267L;
}
