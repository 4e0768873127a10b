/*
 * Carries a group creation request with device and user ids, a login voucher, a GroupInfo for the
 * group and its member list; unlike CreateGroup6Request it has no pass-through map. equals
 * compares the two arrays by content and clone shares them by reference. __write and __read use
 * one fixed five-field order over an Ice stream.
 */
package KK;

public class CreateGroupRequest implements Cloneable, java.io.Serializable
{
    /**
    * 用户设备ID
    **/
    public int deviceID;

    /**
    * 发起者用户号码
    **/
    public int userID;

    /**
    * 登陆凭证
    **/
    public byte[] userVoucher;

    /**
    * 本地群组Session信息
    **/
    public GroupInfo userGroupInfo;

    /**
    * 群组成员列表
    **/
    public GroupMember[] memberList;

    /**
     * Leaves userGroupInfo null, and __write dereferences it, so set it before writing.
     */
    public CreateGroupRequest()
    {
    }

    /**
     * Keeps the caller's voucher and member arrays by reference rather than copying them.
     */
    public CreateGroupRequest(int deviceID, int userID, byte[] userVoucher, GroupInfo userGroupInfo, GroupMember[] memberList)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.userGroupInfo = userGroupInfo;
        this.memberList = memberList;
    }

    /**
     * Returns false for null or another type; arrays match by element content, and two null arrays
     * count as equal.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        CreateGroupRequest _r = null;
        try
        {
            _r = (CreateGroupRequest)rhs;
        }
        catch(ClassCastException ex)
        {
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
            if(userGroupInfo != _r.userGroupInfo && (userGroupInfo == null || _r.userGroupInfo == null || !userGroupInfo.equals(_r.userGroupInfo)))

            {
                return false;
            }
            if(!java.util.Arrays.equals(memberList, _r.memberList))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * Adds the type id first, then each field in the order equals compares it.
     */
    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::CreateGroupRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, userGroupInfo);
        __h = IceInternal.HashUtil.hashAdd(__h, memberList);
        return __h;
    }

    /**
     * Shallow copy that shares the voucher, group info and member arrays with the original.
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
     * Wire order is deviceID, userID, voucher, group info, then members, and __read must mirror it
     * exactly.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        userGroupInfo.__write(__os);
        GroupMemberListHelper.write(__os, memberList);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        // Replaces userGroupInfo with a new GroupInfo and fills it from the stream.
        userGroupInfo = new GroupInfo();
        userGroupInfo.__read(__is);
        memberList = GroupMemberListHelper.read(__is);
    }

    public static final long serialVersionUID = 1865684796L;
}
