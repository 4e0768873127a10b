/*
 * Holds a device id, user id, voucher bytes, a group id and an array of GroupMember entries, with
 * equality, hashing, shallow copying and Ice stream encoding. The member array is written and read
 * through GroupMemberListHelper, and __read restores the fields in the same order __write emits
 * them.
 */
package KK;

/**
 * 删除群成员请求
 **/
public class DeleteGroupMemberRequest implements java.lang.Cloneable, java.io.Serializable
{
    /**
     * 设备ID
     **/
    public int deviceID;

    /**
     * 用户id
     **/
    public int userID;

    /**
     * 用户令牌
     **/
    public byte[] userVoucher;

    /**
     * 群ID
     **/
    public int groupID;

    /**
     * 需要删除的对象
     **/
    public GroupMember[] memberList;

    public DeleteGroupMemberRequest()
    {
    }

    /**
     * userVoucher and memberList are kept by reference, not copied.
     */
    public DeleteGroupMemberRequest(int deviceID, int userID, byte[] userVoucher, int groupID, GroupMember[] memberList)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.groupID = groupID;
        this.memberList = memberList;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        DeleteGroupMemberRequest _r = null;
        if(rhs instanceof DeleteGroupMemberRequest)
        {
            _r = (DeleteGroupMemberRequest)rhs;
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
            // Arrays.equals compares members pairwise with each GroupMember's own equals, and
            // arrays of different lengths are never equal.
            if(!java.util.Arrays.equals(memberList, _r.memberList))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        // The hash folds in every field, including both arrays, after the scoped type name.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::DeleteGroupMemberRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, groupID);
        __h = IceInternal.HashUtil.hashAdd(__h, memberList);
        return __h;
    }

    /**
     * The clone shares the voucher array and the same GroupMember array, so editing a member
     * through one shows in the other.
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

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        __os.writeInt(groupID);
        // The member list comes last, after groupID; __read reads groupID before the list to keep
        // the positions aligned.
        GroupMemberListHelper.write(__os, memberList);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        groupID = __is.readInt();
        memberList = GroupMemberListHelper.read(__is);
    }

    /**
     * Changing this value breaks deserialization of previously serialized requests.
     */
    public static final long serialVersionUID = -2118422653L;
}
