/*
 * Holds a device ID, a user ID, voucher bytes, a long lastUpdate and a count as one value for Ice
 * streaming. equals and hashCode use all five fields, comparing the voucher by content. __write
 * and __read keep one field order, in which lastUpdate is the only 64-bit value.
 */
package KK;

public class GetOfflineMessageRequest implements Cloneable, java.io.Serializable
{

    public int deviceID;

    public int userID;

    /**
     * This field may be null, and a null voucher equals only another null voucher.
     */
    public byte[] userVoucher;

    public long lastUpdate;

    public int count;

    public GetOfflineMessageRequest()
    {
    }

    public GetOfflineMessageRequest(int deviceID, int userID, byte[] userVoucher, long lastUpdate, int count)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.lastUpdate = lastUpdate;
        this.count = count;
    }

    public boolean equals(java.lang.Object rhs)
    {

        if (this == rhs)
        {
            return true;
        }
        // If rhs is null or of another type, _r stays null and the method falls through to false.
        GetOfflineMessageRequest _r = null;
        if (rhs instanceof GetOfflineMessageRequest)
        {
            _r = (GetOfflineMessageRequest) rhs;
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
            if (!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            // lastUpdate is compared as a full long, so two values that differ only above the low
            // 32 bits still mismatch.
            if (lastUpdate != _r.lastUpdate)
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

    public int hashCode()
    {

        // The hash is seeded with the type ID and then takes the fields in the order equals uses,
        // so equal requests hash alike.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h , "::KK::GetOfflineMessageRequest");

        __h = IceInternal.HashUtil.hashAdd(__h,deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h,userID);
        __h = IceInternal.HashUtil.hashAdd(__h,userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h,lastUpdate);
        __h = IceInternal.HashUtil.hashAdd(__h,count);


        return __h;
    }

    public java.lang.Object
    clone()
    {

        java.lang.Object o = null;
        try
        {
            // This is a shallow copy, so the clone shares userVoucher with the original.
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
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
        // This writeLong must pair with the readLong in __read. Reading the value as an int would
        // shift count out of place.
        __os.writeLong(lastUpdate);
        __os.writeInt(count);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        lastUpdate = __is.readLong();
        count = __is.readInt();
    }

    /**
     * This is the Java serialization ID; deserialization rejects data written under a different
     * value.
     */
    public static final long serialVersionUID = -751768847L;
}
