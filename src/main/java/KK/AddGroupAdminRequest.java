/*
 * Carries a request naming one group and the user IDs to make its admins, plus device, user and
 * voucher fields. equals and hashCode cover every field, comparing both arrays by content; clone
 * copies references only; __write and __read share one field order, with groupID placed between
 * the voucher and the ID list.
 */
package KK;

// 设置管理员
public class AddGroupAdminRequest implements Cloneable, java.io.Serializable
{

    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int groupID;

    public int[] userIDList;

    public AddGroupAdminRequest()
    {
    }

    public AddGroupAdminRequest(int deviceID, int userID, byte[] userVoucher, int groupID, int[] userIDList)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.groupID = groupID;
        this.userIDList = userIDList;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        // Null or an object of another type leaves _r null, and equals falls through to false.
        AddGroupAdminRequest _r = null;
        if(rhs instanceof AddGroupAdminRequest)
        {
            _r = (AddGroupAdminRequest)rhs;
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
            // Arrays.equals compares bytes, so separate arrays with equal content match, and two
            // nulls match as well.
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

    public int
    hashCode()
    {
        // Starts at 5381, adds the type id, then the fields in the order equals checks them,
        // keeping hashes consistent with equality.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::AddGroupAdminRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, groupID);
        __h = IceInternal.HashUtil.hashAdd(__h, userIDList);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow copy: the clone and the original share userVoucher and userIDList.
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
        // groupID sits between the voucher and the ID list on the wire; __read must decode in
        // exactly this order.
        __os.writeInt(groupID);
        Ice.IntSeqHelper.write(__os, userIDList);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        groupID = __is.readInt();
        userIDList = Ice.IntSeqHelper.read(__is);
    }

    public static final long serialVersionUID = -1903252312L;
}
