/*
 * Bundles a device ID, user ID, voucher bytes and an array of identifier strings into one Ice
 * message value. __write encodes the two ints, then the bytes through ByteSeqHelper, then the
 * strings through StringSeqHelper, and __read decodes them in exactly that order. equals compares
 * both arrays element by element, so the order of identifyList is part of the value. clone is
 * shallow, so a copy shares both arrays with the original.
 */
package KK;

public class SortCustomEmojiRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    /**
     * Encoded through StringSeqHelper; since Arrays.equals goes position by position, the same
     * strings in a different order make the requests unequal.
     */
    public String[] identifyList;

    public SortCustomEmojiRequest()
    {
    }

    public SortCustomEmojiRequest(int deviceID, int userID, byte[] userVoucher, String[] identifyList)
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
        SortCustomEmojiRequest _r = null;
        if(rhs instanceof SortCustomEmojiRequest)
        {
            _r = (SortCustomEmojiRequest)rhs;
        }

        if(_r != null)
        {
            if(this.deviceID != _r.deviceID)
            {
                return false;
            }
            if(this.userID != _r.userID)
            {
                return false;
            }
            if(!java.util.Arrays.equals(this.userVoucher, _r.userVoucher))
            {
                return false;
            }
            // A null list equals only another null list, while an empty array is a different value
            // from null.
            if(!java.util.Arrays.equals(this.identifyList, _r.identifyList))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SortCustomEmojiRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, this.deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, this.userID);
        __h = IceInternal.HashUtil.hashAdd(__h, this.userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, this.identifyList);
        return __h;
    }

    /**
     * Object.clone copies only the field references, so the clone and this object share the
     * voucher and identifier arrays, and changing an element in one shows in the other.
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
            assert(false); // impossible
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(this.deviceID);
        __os.writeInt(this.userID);
        Ice.ByteSeqHelper.write(__os, this.userVoucher);
        Ice.StringSeqHelper.write(__os, this.identifyList);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        this.deviceID = __is.readInt();
        this.userID = __is.readInt();
        this.userVoucher = Ice.ByteSeqHelper.read(__is);
        this.identifyList = Ice.StringSeqHelper.read(__is);
    }

    public static final long serialVersionUID = -644527143L;
}
