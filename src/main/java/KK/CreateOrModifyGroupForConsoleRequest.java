/*
 * Carries a console request to create or change a group: a manager user id, an int array of owner
 * and admin ids, a GroupInfo and the member list. equals compares both arrays by content and clone
 * shares them. __write and __read move the four fields through an Ice stream in declaration order,
 * sending the admin ids with the Ice int sequence helper.
 */
package KK;

public class CreateOrModifyGroupForConsoleRequest implements Cloneable, java.io.Serializable
{
    /**
    * 群管理者用户号码
    **/
    public int managerID;

    /**
    * 群主和管理员用户列表
    **/
    public int[] adminIDList;

    /**
    * 本地群组Session信息
    **/
    public GroupInfo userGroupInfo;

    /**
    * 群组成员列表
    **/
    public GroupMember[] memberList;

    /**
     * userGroupInfo starts null and must be set before __write.
     */
    public CreateOrModifyGroupForConsoleRequest()
    {
    }

    /**
     * Stores adminIDList and memberList by reference; they are not copied.
     */
    public CreateOrModifyGroupForConsoleRequest(int managerID, int[] adminIDList, GroupInfo userGroupInfo, GroupMember[] memberList)
    {
        this.managerID = managerID;
        this.adminIDList = adminIDList;
        this.userGroupInfo = userGroupInfo;
        this.memberList = memberList;
    }

    /**
     * Returns false for null or another type; adminIDList and memberList must match element by
     * element.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        CreateOrModifyGroupForConsoleRequest _r = null;
        try
        {
            _r = (CreateOrModifyGroupForConsoleRequest)rhs;
        }
        catch(ClassCastException ex)
        {
        }

        if(_r != null)
        {
            if(managerID != _r.managerID)
            {
                return false;
            }
            if(!java.util.Arrays.equals(adminIDList, _r.adminIDList))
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
     * Adds the type id, then the fields in the order equals compares them.
     */
    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::CreateOrModifyGroupForConsoleRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, managerID);
        __h = IceInternal.HashUtil.hashAdd(__h, adminIDList);
        __h = IceInternal.HashUtil.hashAdd(__h, userGroupInfo);
        __h = IceInternal.HashUtil.hashAdd(__h, memberList);
        return __h;
    }

    /**
     * Shallow copy: the admin id array, group info and member array are shared with the copy.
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
     * The order managerID, adminIDList, userGroupInfo, memberList is the wire layout that __read
     * follows.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(managerID);
        Ice.IntSeqHelper.write(__os, adminIDList);
        userGroupInfo.__write(__os);
        GroupMemberListHelper.write(__os, memberList);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        managerID = __is.readInt();
        adminIDList = Ice.IntSeqHelper.read(__is);
        // Builds a new GroupInfo before filling it from the stream, discarding any earlier one.
        userGroupInfo = new GroupInfo();
        userGroupInfo.__read(__is);
        memberList = GroupMemberListHelper.read(__is);
    }

    public static final long serialVersionUID = 783596844L;
}
