/*
 * Holds a device ID, a user ID, voucher bytes, a message ID and a long lastUpdate as one value
 * object that an Ice BasicStream can marshal. equals and hashCode use the same five fields, and
 * the voucher is compared by content, so two requests built from equal values match as map keys.
 * __write and __read move the fields in one fixed order, and the other side must decode them in
 * that same order.
 */
package KK;

public class GetMessageReportRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    /**
     * This field may be null. equals treats two null vouchers as equal, and it treats a null
     * voucher as unequal to any array.
     */
    public byte[] userVoucher;

    public int msgID;

    public long lastUpdate;

    public GetMessageReportRequest()
    {
    }

    public GetMessageReportRequest(int deviceID, int userID, byte[] userVoucher, int msgID, long lastUpdate)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.msgID = msgID;
        this.lastUpdate = lastUpdate;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        // If rhs is null or of another type, _r stays null and the method falls through to false.
        GetMessageReportRequest _r = null;
        if(rhs instanceof GetMessageReportRequest)
        {
            _r = (GetMessageReportRequest)rhs;
        }

        if(_r != null)
        {
            // The fields are checked in declaration order, and the first mismatch returns false.
            // For example, deviceID 7 against 8 returns here and the voucher is never compared.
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
            if(lastUpdate != _r.lastUpdate)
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
        // The hash is seeded with 5381 and the type ID string, so another struct with the same
        // field values mixes in different input. The fields follow the order used in equals, so
        // equal objects hash alike.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetMessageReportRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, msgID);
        __h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // Object.clone copies fields shallowly, so the clone shares the same userVoucher array
            // as the original.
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
        // The field order here must match __read exactly, because reordering changes the bytes on
        // the wire.
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeInt(msgID);
        __os.writeLong(lastUpdate);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        msgID = __is.readInt();
        lastUpdate = __is.readLong();
    }

    /**
     * This is the Java serialization ID. Changing it makes deserialization reject streams written
     * with the old value.
     */
    public static final long serialVersionUID = -1875218231L;
}
