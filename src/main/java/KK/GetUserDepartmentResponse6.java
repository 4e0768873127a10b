/*
 * Carries a return code and an array of DepartmentMember6, streamed through
 * DepartmentMemberList6Helper after retCode. It mirrors GetUserDepartmentResponse but uses a
 * different element type and type name, so the two never compare equal.
 */
package KK;

public class GetUserDepartmentResponse6 implements Cloneable, java.io.Serializable
{
    public int retCode;
    public DepartmentMember6[] memberList;
    public GetUserDepartmentResponse6()
    {
    }
    public GetUserDepartmentResponse6(int retCode, DepartmentMember6[] memberList)
    {
        this.retCode = retCode;
        this.memberList = memberList;
    }
    /**
     * A null argument, or any type other than GetUserDepartmentResponse6, returns false. The
     * arrays match when their lengths are equal and each pair of elements is equal by
     * DepartmentMember6.equals; two null arrays also match.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetUserDepartmentResponse6 _r = null;
        if(rhs instanceof GetUserDepartmentResponse6)
        {
            _r = (GetUserDepartmentResponse6)rhs;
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
        // The type name is hashed first, then retCode, then the member array.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetUserDepartmentResponse6");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, memberList);
        return __h;
    }
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // The clone is shallow and shares the memberList array.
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
        // Uses the list-6 helper; __read must use the same helper, or the element layout would be
        // misread.
        DepartmentMemberList6Helper.write(__os, memberList);
    }
    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        memberList = DepartmentMemberList6Helper.read(__is);
    }
    public static final long serialVersionUID = -848771903L;
}
