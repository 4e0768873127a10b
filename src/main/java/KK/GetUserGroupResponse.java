/*
 * Carries the reply to a group-list request: an int return code followed by an array of GroupInfo
 * entries. __write and __read pass the code and then the list, through GroupInfoListHelper, over
 * an Ice BasicStream in matching order. equals and hashCode cover both fields, and clone is
 * shallow.
 */
package KK;

public class GetUserGroupResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    public GroupInfo[] groupList;

    public GetUserGroupResponse()
    {
    }

    public GetUserGroupResponse(int retCode, GroupInfo[] groupList)
    {
        this.retCode = retCode;
        this.groupList = groupList;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetUserGroupResponse _r = null;
        if(rhs instanceof GetUserGroupResponse)
        {
            _r = (GetUserGroupResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Entries are compared pairwise with GroupInfo's own equals, so the result depends on
            // that type, and two null lists count as equal.
            if(!java.util.Arrays.equals(groupList, _r.groupList))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetUserGroupResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, groupList);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // The clone shares the groupList array and its GroupInfo objects with the original.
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
        __os.writeInt(retCode);
        GroupInfoListHelper.write(__os, groupList);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        groupList = GroupInfoListHelper.read(__is);
    }

    public static final long serialVersionUID = 277516803L;
}
