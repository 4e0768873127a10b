/*
 * Holds a message-report query as one value that an Ice BasicStream can marshal: a device ID, a
 * user ID, voucher bytes, a message ID, readFlag, offset, count and an ext string map. equals and
 * hashCode use all eight fields in the same order, comparing the voucher by content and the map
 * with Map.equals. __write and __read move the fields in that order and finish with the map
 * through ExtMapHelper, so sender and receiver must agree on this layout. clone is shallow, so
 * copies share the voucher array and the map.
 */
package KK;

public class GetMessageReportRequest6 implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int msgID;

    public int readFlag;

    public int offset;

    public int count;

    /**
     * The map is compared with Map.equals, so insertion order does not matter: {"a":"1","b":"2"}
     * equals the same entries added in reverse order.
     */
    public java.util.Map<java.lang.String, java.lang.String> ext;

    public GetMessageReportRequest6()
    {
    }

    public GetMessageReportRequest6(int deviceID, int userID, byte[] userVoucher, int msgID, int readFlag, int offset, int count, java.util.Map<java.lang.String, java.lang.String> ext)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.msgID = msgID;
        this.readFlag = readFlag;
        this.offset = offset;
        this.count = count;
        this.ext = ext;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        // If rhs is null or of another type, _r stays null and the method ends at false.
        GetMessageReportRequest6 _r = null;
        if(rhs instanceof GetMessageReportRequest6)
        {
            _r = (GetMessageReportRequest6)rhs;
        }

        if(_r != null)
        {
            // The first field that differs returns false, and later fields are not examined.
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
            if(msgID != _r.msgID)
            {
                return false;
            }
            if(readFlag != _r.readFlag)
            {
                return false;
            }
            if(offset != _r.offset)
            {
                return false;
            }
            if(count != _r.count)
            {
                return false;
            }
            // If both sides hold the same reference, including both null, the check is skipped. If
            // exactly one side is null, the objects count as unequal.
            if(ext != _r.ext)
            {
                if(ext == null || _r.ext == null || !ext.equals(_r.ext))
                {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    public int
    hashCode()
    {
        // The type ID string goes in before the fields, so other structs with matching values mix
        // in different input. The field order mirrors equals.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetMessageReportRequest6");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, msgID);
        __h = IceInternal.HashUtil.hashAdd(__h, readFlag);
        __h = IceInternal.HashUtil.hashAdd(__h, offset);
        __h = IceInternal.HashUtil.hashAdd(__h, count);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // This is a shallow copy: the clone and the original share userVoucher and ext, so a
            // change to one is visible through the other.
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
        // This order must stay identical to __read. For example, swapping offset and count here
        // would make the reader put each value in the other's field.
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeInt(msgID);
        __os.writeInt(readFlag);
        __os.writeInt(offset);
        __os.writeInt(count);
        KK.ExtMapHelper.write(__os, ext);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        msgID = __is.readInt();
        readFlag = __is.readInt();
        offset = __is.readInt();
        count = __is.readInt();
        // This replaces the map reference instead of merging into an existing map.
        ext = KK.ExtMapHelper.read(__is);
    }

    /**
     * This is the Java serialization ID; deserialization rejects data written under a different
     * value.
     */
    public static final long serialVersionUID = 1206328442L;
}
