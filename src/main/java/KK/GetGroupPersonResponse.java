/*
 * Pairs a return code with an array of GroupPerson values and reads and writes them over an Ice
 * stream. The int goes first, then the list through GroupPersonListHelper. equals, hashCode and
 * clone work over both fields, and the clone is shallow, so it shares personList.
 */
package KK;

public class GetGroupPersonResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    public GroupPerson[] personList;

    public GetGroupPersonResponse()
    {
    }

    public GetGroupPersonResponse(int retCode, GroupPerson[] personList)
    {
        this.retCode = retCode;
        this.personList = personList;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetGroupPersonResponse _r = null;
        if(rhs instanceof GetGroupPersonResponse)
        {
            _r = (GetGroupPersonResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Arrays of equal length whose GroupPerson entries are pairwise equal compare equal,
            // and a null array matches only null.
            if(!java.util.Arrays.equals(personList, _r.personList))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    @Override
    public int hashCode()
    {
        int __h = 5381;
        // The scoped type name seeds the hash, so other types with the same field values hash
        // differently.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetGroupPersonResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, personList);
        return __h;
    }

    @Override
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
        __os.writeInt(retCode);
        GroupPersonListHelper.write(__os, personList);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        // The read order mirrors __write; reading the list before retCode would misplace every
        // byte that follows.
        personList = GroupPersonListHelper.read(__is);
    }

    public static final long serialVersionUID = 38297197L;
}
