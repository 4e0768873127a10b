/*
 * Request carrying deviceID, userID, a userVoucher byte array and a lastUpdate long as one Ice
 * struct. equals and hashCode use all four fields, and the byte array is compared by content.
 * clone copies the fields shallowly. __write and __read share the order deviceID, userID,
 * userVoucher, lastUpdate, which both must keep.
 */
package KK;

public class GetCustomEmojiListRequest implements Cloneable, java.io.Serializable
{
    public GetCustomEmojiListRequest()
    {
    }

    public GetCustomEmojiListRequest(int deviceID, int userID, byte[] userVoucher, long lastUpdate)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.lastUpdate = lastUpdate;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetCustomEmojiListRequest _r = null;
        if(rhs instanceof GetCustomEmojiListRequest)
        {
            _r = (GetCustomEmojiListRequest)rhs;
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
            // Byte arrays are compared by content: {1, 2} equals a separate {1, 2}, while {1, 2}
            // against {1, 2, 3} differs by length; two nulls match.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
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
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetCustomEmojiListRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // The clone shares the userVoucher array with the original, so copy the array before
            // changing one side alone.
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
        // ByteSeqHelper writes the voucher as an Ice byte sequence, which carries its own length,
        // so lastUpdate can follow it directly.
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeLong(lastUpdate);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        lastUpdate = __is.readLong();
    }

    public static final long serialVersionUID = 1859919594L;

    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public long lastUpdate;
}
