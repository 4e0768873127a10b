/*
 * Holds an integer return code and an array of GroupMember entries, with value equality, hashing,
 * shallow cloning and Ice stream marshalling of retCode then memberList.
 */
package KK;

public class GetGroupMemberResponse implements Cloneable,
        java.io.Serializable
{
    public int retCode;

    public GroupMember[] memberList;

    public GetGroupMemberResponse()
    {
    }

    public GetGroupMemberResponse(int retCode, GroupMember[] memberList)
    {
        this.retCode = retCode;
        this.memberList = memberList;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        // When rhs is null or of another class, _r stays null and control falls through to return
        // false.
        GetGroupMemberResponse _r = null;
        if(rhs instanceof GetGroupMemberResponse)
        {
            _r = (GetGroupMemberResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Element-wise comparison through each GroupMember's equals; arrays of different
            // length, or exactly one null, are unequal.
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
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetGroupMemberResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, memberList);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow copy sharing memberList and its elements.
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
        // GroupMemberListHelper writes the list, so __read must call the matching read right after
        // readInt to decode it.
        GroupMemberListHelper.write(__os, memberList);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        memberList = GroupMemberListHelper.read(__is);
    }

    public static final long serialVersionUID = 824577965L;
}
