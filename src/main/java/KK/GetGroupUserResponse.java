/*
 * Pairs a return code with an array of GroupUser6 values, held in the field personList, and reads
 * and writes them over an Ice stream. The int goes first, then the array through
 * GroupUserListHelper. equals, hashCode and clone cover both fields, and the clone shares the
 * array with its source.
 */
package KK;

public class GetGroupUserResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    public GroupUser6[] personList;

    public GetGroupUserResponse()
    {
    }

    public GetGroupUserResponse(int retCode, GroupUser6[] personList)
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
        GetGroupUserResponse _r = null;
        if(rhs instanceof GetGroupUserResponse)
        {
            _r = (GetGroupUserResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // The arrays are compared element by element with equals, so null matches only null
            // and an empty array matches only an empty one.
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
        // Seeding the hash with the scoped type name keeps it distinct from
        // GetGroupPersonResponse, which has the same field shape.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetGroupUserResponse");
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
        GroupUserListHelper.write(__os, personList);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        // The read order must mirror __write: retCode first, then the list.
        personList = GroupUserListHelper.read(__is);
    }

    public static final long serialVersionUID = 658867401L;
}
