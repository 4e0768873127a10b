/*
 * Plain value struct holding a device ID, a user ID, a voucher byte array and a list of user IDs,
 * with field-by-field equality, matching hashing, shallow cloning and Ice stream marshalling.
 * __write and __read must visit the fields in the same order, or every field after the first
 * mismatch is decoded wrongly.
 */
package KK;

public class CancelBlackListRequest implements Cloneable, java.io.Serializable
{
    public static final long serialVersionUID = -1445655441L;

    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int[] userIDList;

    /**
     * Leaves both ints at zero and both arrays null until they are assigned or __read fills them.
     */
    public CancelBlackListRequest()
    {
    }

    public CancelBlackListRequest(int deviceID, int userID, byte[] userVoucher, int[] userIDList)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.userIDList = userIDList;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        CancelBlackListRequest _r = null;
        if(rhs instanceof CancelBlackListRequest)
        {
            _r = (CancelBlackListRequest)rhs;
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
            // Arrays.equals compares contents, so distinct arrays with the same bytes match, and
            // two null arrays also match.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(!java.util.Arrays.equals(userIDList, _r.userIDList))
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
        // The type name is mixed in before the fields, so the hash depends on the struct type as
        // well as its values.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::CancelBlackListRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        // Array fields are hashed by content, which keeps hashCode consistent with the
        // content-based equals.
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, userIDList);
        return __h;
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            // Object.clone copies fields shallowly, so the clone shares the userVoucher and
            // userIDList arrays with this object.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            assert false; // impossible
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        // Sequences go through the Ice sequence helpers instead of a single primitive write.
        Ice.ByteSeqHelper.write(__os, userVoucher);
        Ice.IntSeqHelper.write(__os, userIDList);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        // Reads in exactly the order __write wrote: two ints, the byte sequence, then the int
        // sequence.
        userVoucher = Ice.ByteSeqHelper.read(__is);
        userIDList = Ice.IntSeqHelper.read(__is);
    }
}
