/*
 * Value struct holding a device ID, a user ID, a voucher byte array, a group ID and a list of user
 * IDs, with field equality, content-based array hashing, shallow cloning and Ice stream
 * marshalling. groupID sits between the two arrays in declaration, equality, hashing and encoding
 * alike; __read must consume the fields in the same order __write emits them, or every later field
 * is misread.
 */
package KK;

public class CancelGroupAdminRequest implements Cloneable, java.io.Serializable
{
    public static final long serialVersionUID = 15675503L;

    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int groupID;

    public int[] userIDList;

    /**
     * Leaves the three ints at zero and both arrays null until they are assigned or __read fills
     * them.
     */
    public CancelGroupAdminRequest()
    {
    }

    public CancelGroupAdminRequest(int deviceID, int userID, byte[] userVoucher, int groupID, int[] userIDList)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.groupID = groupID;
        this.userIDList = userIDList;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        CancelGroupAdminRequest _r = null;
        if(rhs instanceof CancelGroupAdminRequest)
        {
            _r = (CancelGroupAdminRequest)rhs;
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
            // Compares array contents; two null arrays count as equal, while a null and an empty
            // array do not.
            if(!java.util.Arrays.equals(userVoucher, _r.userVoucher))
            {
                return false;
            }
            if(groupID != _r.groupID)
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
        // Type name first, then each field in declaration order, so swapping two field values
        // generally changes the hash.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::CancelGroupAdminRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, groupID);
        __h = IceInternal.HashUtil.hashAdd(__h, userIDList);
        return __h;
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            // Shallow copy: the clone shares the userVoucher and userIDList arrays, so mutating an
            // element in one shows in the other.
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
        Ice.ByteSeqHelper.write(__os, userVoucher);
        // groupID is written after the voucher sequence, not with the other ints, and __read
        // mirrors that placement.
        __os.writeInt(groupID);
        Ice.IntSeqHelper.write(__os, userIDList);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        // Reading groupID before the voucher would take bytes of the sequence as the int and
        // corrupt the remaining fields.
        groupID = __is.readInt();
        userIDList = Ice.IntSeqHelper.read(__is);
    }
}
