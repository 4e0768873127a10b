/*
 * Carries a group creation request: device and user ids, a login voucher byte array, a GroupInfo6
 * for the group, its member list, and a string-to-string pass-through map. equals compares the
 * arrays by content with Arrays.equals and the map with Map.equals. clone shares all of these by
 * reference. __write and __read move the six fields through an Ice stream, using the sequence and
 * map helpers, in one fixed order.
 */
package KK;

public class CreateGroup6Request implements Cloneable, java.io.Serializable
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
    public GroupInfo6 userGroupInfo;

    /**
    * 群组成员列表
    **/
    public GroupMember[] memberList;

    /**
    * 透传字段，标准键值对
    **/
    public java.util.Map<String, String> ext;

    /**
     * All fields start at zero or null, so userGroupInfo must be set before __write.
     */
    public CreateGroup6Request()
    {
    }

    /**
     * Stores the array and map references as passed, so later changes the caller makes to them
     * show through in this request.
     */
    public CreateGroup6Request(int deviceID, int userID, byte[] userVoucher, GroupInfo6 userGroupInfo, GroupMember[] memberList, java.util.Map<String, String> ext)
    {
        this.deviceID = deviceID;
        this.userID = userID;
        this.userVoucher = userVoucher;
        this.userGroupInfo = userGroupInfo;
        this.memberList = memberList;
        this.ext = ext;
    }

    /**
     * Returns false for null or an argument of another type. Arrays.equals treats two null arrays
     * as equal and compares GroupMember elements with their own equals.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        CreateGroup6Request _r = null;
        try
        {
            _r = (CreateGroup6Request)rhs;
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
            // Map.equals matches on the set of entries, whatever the map class or insertion order.
            if(ext != _r.ext && (ext == null || _r.ext == null || !ext.equals(_r.ext)))

            {
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * Mixes in the type id, then the six fields in the order equals checks them.
     */
    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::CreateGroup6Request");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        __h = IceInternal.HashUtil.hashAdd(__h, userVoucher);
        __h = IceInternal.HashUtil.hashAdd(__h, userGroupInfo);
        __h = IceInternal.HashUtil.hashAdd(__h, memberList);
        __h = IceInternal.HashUtil.hashAdd(__h, ext);
        return __h;
    }

    /**
     * Shallow copy: the voucher, group info, member array and ext map are shared with the
     * original, so changing one through the clone changes both.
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
     * userGroupInfo is written with no null check, so it must be set. The field order here is the
     * wire layout that __read expects.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(deviceID);
        __os.writeInt(userID);
        Ice.ByteSeqHelper.write(__os, userVoucher);
        userGroupInfo.__write(__os);
        GroupMemberListHelper.write(__os, memberList);
        ExtMapHelper.write(__os, ext);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        userID = __is.readInt();
        userVoucher = Ice.ByteSeqHelper.read(__is);
        // A fresh GroupInfo6 is created before reading, so any group info held earlier is replaced
        // rather than filled in.
        userGroupInfo = new GroupInfo6();
        userGroupInfo.__read(__is);
        memberList = GroupMemberListHelper.read(__is);
        ext = ExtMapHelper.read(__is);
    }

    public static final long serialVersionUID = 1128905316L;
}
