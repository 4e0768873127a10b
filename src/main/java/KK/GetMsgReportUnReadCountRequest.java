/*
 * Bundles a device ID, a user ID, voucher bytes and an array of message IDs into one value for Ice
 * streaming. equals and hashCode use all four fields and compare both arrays by content. __write
 * and __read stream the two ints first and then the two sequences.
 */
package KK;

public class GetMsgReportUnReadCountRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    /**
     * The array is compared by content: {3,5} equals a separate {3,5} but not {5,3}, and null
     * equals only null.
     */
    public int[] msgIDList;

    public GetMsgReportUnReadCountRequest()
    {
    }

    public GetMsgReportUnReadCountRequest(int deviceID, int userID, byte[] userVoucher, int[] msgIDList)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.msgIDList = msgIDList;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        // If rhs is null or of another type, _r stays null and the method ends at false.
        GetMsgReportUnReadCountRequest _r = null;
        if(rhs instanceof GetMsgReportUnReadCountRequest)
        {
            _r = (GetMsgReportUnReadCountRequest)rhs;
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
            if(!java.util.Arrays.equals(msgIDList, _r.msgIDList))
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
        // The type ID is mixed in first, then the fields in the order equals uses.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetMsgReportUnReadCountRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, msgIDList);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // This is a shallow copy, so the clone shares both userVoucher and msgIDList with the
            // original.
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
        // The ID list is written last, after the voucher, and __read takes it back from that same
        // position.
        Ice.IntSeqHelper.write(__os, msgIDList);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        msgIDList = Ice.IntSeqHelper.read(__is);
    }

    /**
     * This is the Java serialization ID; deserialization rejects data written under a different
     * value.
     */
    public static final long serialVersionUID = 1815560143L;
}
