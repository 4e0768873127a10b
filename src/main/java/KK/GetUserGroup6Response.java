/*
 * Carries a return code and an array of GroupInfo6. The array is written to the stream after
 * retCode through GroupInfo6ListHelper and read back in the same order. equals and hashCode use
 * both fields.
 */
package KK;

public class GetUserGroup6Response implements Cloneable, java.io.Serializable
{
    public int retCode;
    public GroupInfo6[] groupList;
    public GetUserGroup6Response()
    {
    }
    public GetUserGroup6Response(int retCode, GroupInfo6[] groupList)
    {
        this.retCode = retCode;
        this.groupList = groupList;
    }
    /**
     * Returns false for null or another type. Otherwise retCode must match and the group arrays
     * must have equal lengths with pairwise equal GroupInfo6 elements; two null arrays count as
     * equal.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetUserGroup6Response _r = null;
        if(rhs instanceof GetUserGroup6Response)
        {
            _r = (GetUserGroup6Response)rhs;
        }
        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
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
        // The type name is hashed first, then retCode, then groupList.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetUserGroup6Response");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, groupList);
        return __h;
    }
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Object.clone gives a shallow copy, so the groupList array is shared.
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
        // The group list follows retCode, matching the order in __read.
        GroupInfo6ListHelper.write(__os, groupList);
    }
    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        groupList = GroupInfo6ListHelper.read(__is);
    }
    public static final long serialVersionUID = 1422731509L;
}
