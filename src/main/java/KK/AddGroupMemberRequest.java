/*
 * Carries a request to add GroupMember entries to one group, with device, user and voucher fields.
 * equals and hashCode cover every field, comparing arrays by content; clone copies references
 * only; __write and __read move fields in one shared order, handing the member list to
 * KK.GroupMemberListHelper.
 */
package KK;

// 添加群成员
public class AddGroupMemberRequest implements Cloneable, java.io.Serializable
{

    public int deviceID;

    public int userID;

    public byte[] userVoucher;

    public int groupID;

    public GroupMember[] memberList;

    public AddGroupMemberRequest()
    {
    }

    public AddGroupMemberRequest(int deviceID, int userID, byte[] userVoucher, int groupID, GroupMember[] memberList)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.groupID = groupID;
        this.memberList = memberList;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        // Null or an object of another type leaves _r null, so equals returns false.
        AddGroupMemberRequest _r = null;
        if(rhs instanceof AddGroupMemberRequest)
        {
            _r = (AddGroupMemberRequest)rhs;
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
            if(groupID != _r.groupID)
            {
                return false;
            }
            // For GroupMember arrays, Arrays.equals calls each element's equals, so member
            // comparison follows GroupMember.equals; null entries in matching slots count as
            // equal.
            if(!java.util.Arrays.equals(memberList, _r.memberList))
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
        // Seeds with 5381 and the type id, then adds the fields in the same order equals compares
        // them.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::AddGroupMemberRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, groupID);
        __h = IceInternal.HashUtil.hashAdd(__h, memberList);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // The clone shares userVoucher and memberList, including each GroupMember in it, with
            // the original.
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
        __os.writeInt(groupID);
        // The member list is encoded through KK.GroupMemberListHelper, and __read uses the same
        // helper at the same position.
        KK.GroupMemberListHelper.write(__os, memberList);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        groupID = __is.readInt();
        memberList = KK.GroupMemberListHelper.read(__is);
    }

    public static final long serialVersionUID = -509344005L;
}
