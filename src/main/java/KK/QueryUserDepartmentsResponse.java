/*
 * Holds a return code and an array of UserDepartments results, and writes them to or reads them
 * from an Ice BasicStream. The int goes first and the list follows through
 * UserDepartmentsListHelper. __read repeats the order of __write. equals and hashCode use the same
 * two fields.
 */
package KK;

public class QueryUserDepartmentsResponse implements java.lang.Cloneable, java.io.Serializable
{
    public int retCode;

    public UserDepartments[] resultList;

    public static final long serialVersionUID = -673531039L;

    public QueryUserDepartmentsResponse()
    {
    }

    public QueryUserDepartmentsResponse(int retCode, UserDepartments[] resultList)
    {
        this.retCode = retCode;
        this.resultList = resultList;
    }

    /**
     * The result list compares element by element through UserDepartments.equals; null matches
     * only null.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        QueryUserDepartmentsResponse _r = null;
        if(rhs instanceof QueryUserDepartmentsResponse)
        {
            _r = (QueryUserDepartmentsResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            if(!java.util.Arrays.equals(resultList, _r.resultList))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        // Mixes the type id, then retCode and resultList, the same fields equals compares, so
        // equal responses hash alike.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::QueryUserDepartmentsResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, resultList);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow copy: resultList and its elements stay shared with the original.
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
        UserDepartmentsListHelper.write(__os, resultList);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        // Reads back in the order __write wrote: the int, then the list.
        resultList = UserDepartmentsListHelper.read(__is);
    }
}
