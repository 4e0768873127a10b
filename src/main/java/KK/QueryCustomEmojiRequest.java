package KK;

/**
 * Carries a device id, a user id, a voucher byte array and an identify string as one value for Ice
 * stream transport. __write emits the two ints, the byte sequence and then the string, and __read
 * reads them in that order. equals and hashCode use the same four fields. A null identify is equal
 * only to another null.
 */
public class QueryCustomEmojiRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public String identify;

    public QueryCustomEmojiRequest()
    {
    }

    public QueryCustomEmojiRequest(int deviceID, int userID, byte[] userVoucher, String identify)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.identify = identify;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        // A null rhs or one of another type leaves _r null and yields false.
        QueryCustomEmojiRequest _r = null;
        if(rhs instanceof QueryCustomEmojiRequest)
        {
            _r = (QueryCustomEmojiRequest)rhs;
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
            // The voucher is matched byte by byte, and null equals only null.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            // This passes when both strings are the same reference, including both being null. It
            // fails when exactly one is null. Otherwise String.equals decides, so "a" and a new
            // String "a" still match.
            if(identify != _r.identify && (identify == null || _r.identify == null || !identify.equals(_r.identify)))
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
        int __h = 5381;
        // The type id starts the hash, then each field is added in the order equals checks them.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::QueryCustomEmojiRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, identify);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // Only references are copied, so the userVoucher array is shared. The identify String
            // is shared too, but a String cannot change.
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
        // The string is written last, so __read must read it only after the byte sequence.
        __os.writeString(identify);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        identify = __is.readString();
    }

    public static final long serialVersionUID = 1409932267L;
}
