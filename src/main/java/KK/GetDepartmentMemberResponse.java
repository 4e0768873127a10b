/*
 * Holds an int return code and an array of DepartmentMember entries, and encodes them to or
 * decodes them from an Ice BasicStream. retCode is written first, and the array is then delegated
 * to DepartmentMemberListHelper. __read must follow the same sequence to decode correctly. equals
 * and hashCode consider exactly these two fields, and equals returns false for null or other
 * types.
 */
package KK;

public
class GetDepartmentMemberResponse implements Cloneable, java.io.Serializable
{
    public GetDepartmentMemberResponse()
    {
    }

    public GetDepartmentMemberResponse(int retCode, DepartmentMember[] memberList)
    {
        this.retCode = retCode;
        this.memberList = memberList;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetDepartmentMemberResponse _r = null;
        if(rhs instanceof GetDepartmentMemberResponse)
        {
            _r = (GetDepartmentMemberResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Arrays.equals checks the lengths and then each DepartmentMember pair with its
            // equals. Two null lists are equal, and one null list against a non-null one is not.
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
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetDepartmentMemberResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, memberList);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // The clone is shallow and shares the memberList array with the original.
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
        __os.writeInt(retCode);
        DepartmentMemberListHelper.write(__os, memberList);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        memberList = DepartmentMemberListHelper.read(__is);
    }

    public static final long serialVersionUID = -315271242L;

    public int retCode;
    public DepartmentMember[] memberList;
}
