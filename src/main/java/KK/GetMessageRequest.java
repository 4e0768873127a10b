/*
 * Identifies one message to fetch by device ID, user ID, voucher bytes, session ID and message ID,
 * held as a value object for Ice streaming. equals and hashCode use all five fields, comparing the
 * voucher by content. __write and __read keep one field order, and clone returns a shallow copy.
 */
package KK;

public class GetMessageRequest implements Cloneable, java.io.Serializable
{

    public int deviceID;

    public int userID;

    /**
     * This field may be null, and a null voucher equals only another null voucher.
     */
    public byte[] userVoucher;

    public int sessionID;

    public int msgID;

    public GetMessageRequest()
    {
    }

    public GetMessageRequest(int deviceID, int userID, byte[] userVoucher, int sessionID, int msgID)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.sessionID = sessionID;
        this.msgID = msgID;
    }

    public boolean equals(java.lang.Object rhs)
    {

        if (this == rhs)
        {
            return true;
        }
        // If rhs is null or of another type, _r stays null and the method falls through to false.
        GetMessageRequest _r = null;
        if (rhs instanceof GetMessageRequest)
        {
            _r = (GetMessageRequest) rhs;
        }

        if (_r != null)
        {
            // The first mismatch returns false. For example, two requests that match in every
            // field except msgID fail only at the last check.
            if (deviceID != _r.deviceID)
            {
                return false;
            }
            if (userID != _r.userID)
            {
                return false;
            }
            // Arrays.equals compares content, so two separate arrays holding {1,2} match.
            if (!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if (sessionID != _r.sessionID)
            {
                return false;
            }
            if (msgID != _r.msgID)
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {

        // The hash starts from the seed and the type ID, then adds the fields in the order equals
        // uses, so equal requests hash alike.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h , "::KK::GetMessageRequest");

        __h = IceInternal.HashUtil.hashAdd(__h,deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h,userID);
        __h = IceInternal.HashUtil.hashAdd(__h,userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h,sessionID);
        __h = IceInternal.HashUtil.hashAdd(__h,msgID);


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
        // The field order here must match __read exactly.
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeInt(sessionID);
        __os.writeInt(msgID);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        // sessionID is read before msgID, matching __write; swapping the two reads would exchange
        // their values.
        sessionID = __is.readInt();
        msgID = __is.readInt();
    }

    /**
     * This is the Java serialization ID; deserialization rejects data written under a different
     * value.
     */
    public static final long serialVersionUID = -718418545L;
}
