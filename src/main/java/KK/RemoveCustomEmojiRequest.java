/*
 * Names a device and a user, carries a voucher as raw bytes and lists identifiers to remove, as a
 * value that is compared by content, hashed, copied and moved through an Ice stream. On the wire
 * it is two ints, a byte sequence and a string sequence.
 */
package KK;

public class RemoveCustomEmojiRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public String[] identifyList;

    public RemoveCustomEmojiRequest()
    {
    }

    public RemoveCustomEmojiRequest(int deviceID, int userID, byte[] userVoucher, String[] identifyList)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.identifyList = identifyList;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        RemoveCustomEmojiRequest _r = null;
        if(rhs instanceof RemoveCustomEmojiRequest)
        {
            _r = (RemoveCustomEmojiRequest)rhs;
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
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            // Arrays.equals on String[] compares element by element with equals, so order matters:
            // ["a","b"] differs from ["b","a"].
            if(!java.util.Arrays.equals(identifyList, _r.identifyList))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::RemoveCustomEmojiRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, identifyList);
        return __h;
    }

    /**
     * Shallow copy: the userVoucher and identifyList arrays are shared with the clone.
     */
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            assert false; // impossible
        }
        return o;
    }

    /**
     * __read must consume the same four items in this order.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        Ice.StringSeqHelper.write(__os, identifyList);
    }

    /**
     * Assigns the arrays returned by the helpers, so any arrays held before are replaced in this
     * object rather than overwritten.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        identifyList = Ice.StringSeqHelper.read(__is);
    }

    public static final long serialVersionUID = -634168443L;
}
