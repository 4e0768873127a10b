/*
 * Carries a return code and an array of DepartmentMember. The array is written after retCode
 * through DepartmentMemberListHelper and read back in the same order. equals and hashCode use both
 * fields.
 */
package KK;

public class GetUserDepartmentResponse implements Cloneable, java.io.Serializable
{
    public int retCode;
    public DepartmentMember[] memberList;
    public GetUserDepartmentResponse()
    {
    }
    public GetUserDepartmentResponse(int retCode, DepartmentMember[] memberList)
    {
        this.retCode = retCode;
        this.memberList = memberList;
    }
    /**
     * A null or foreign argument returns false. The member arrays are compared with Arrays.equals:
     * equal lengths and pairwise DepartmentMember.equals, with two null arrays counting as equal.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetUserDepartmentResponse _r = null;
        if(rhs instanceof GetUserDepartmentResponse)
        {
            _r = (GetUserDepartmentResponse)rhs;
        }
        if(_r != null)
        {
            if(retCode != _r.retCode)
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
    public int hashCode()
    {
        int __h = 5381;
        // The type name is hashed first, then retCode, then memberList, matching the order that
        // equals uses.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetUserDepartmentResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, memberList);
        return __h;
    }
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // The copy is shallow, so the clone shares the same memberList array.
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
        // The member list is streamed after the int; __read depends on this order.
        DepartmentMemberListHelper.write(__os, memberList);
    }
    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        memberList = DepartmentMemberListHelper.read(__is);
    }
    public static final long serialVersionUID = 742373687L;
}
