/*
 * Carries a request for several groups' information as an int array of group ids, together with
 * the caller's device id, user id and voucher bytes. It supports value equality, hashing, shallow
 * cloning and Ice stream marshalling, with __read decoding fields in the same order __write
 * encodes them.
 */
package KK;

public class GetGroupInfoRequest implements Cloneable,
        java.io.Serializable
{
    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int[] groupIDList;

    public GetGroupInfoRequest()
    {
    }

    public GetGroupInfoRequest(int deviceID, int userID, byte[] userVoucher, int[] groupIDList)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.groupIDList = groupIDList;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetGroupInfoRequest _r = null;
        if(rhs instanceof GetGroupInfoRequest)
        {
            _r = (GetGroupInfoRequest)rhs;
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
            // Compares id lists element by element in order, so {1,2} and {2,1} differ, while two
            // null lists are equal.
            if(!java.util.Arrays.equals(groupIDList, _r.groupIDList))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetGroupInfoRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, groupIDList);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // The clone shares the userVoucher and groupIDList arrays with the original.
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
        // The id list is written as an Ice int sequence after the voucher, so __read must use
        // IntSeqHelper at the same position.
        Ice.IntSeqHelper.write(__os, groupIDList);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        groupIDList = Ice.IntSeqHelper.read(__is);
    }

    /**
     * Java serialization version tag; changing it makes previously serialized instances fail to
     * deserialize.
     */
    public static final long serialVersionUID = 839426565L;
}
