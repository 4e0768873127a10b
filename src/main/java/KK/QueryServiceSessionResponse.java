/*
 * Holds a return code and an array of SessionInfo entries, and writes them to or reads them from
 * an Ice BasicStream. The int goes first and the list follows through SessionInfoListHelper.
 * __read mirrors the order of __write exactly. equals and hashCode use the same two fields.
 */
package KK;

public class QueryServiceSessionResponse implements java.lang.Cloneable, java.io.Serializable
{
    public int retCode;

    public SessionInfo[] sessionList;

    public static final long serialVersionUID = 1814689043L;

    public QueryServiceSessionResponse()
    {
    }

    public QueryServiceSessionResponse(int retCode, SessionInfo[] sessionList)
    {
        this.retCode = retCode;
        this.sessionList = sessionList;
    }

    /**
     * The list compares element by element through SessionInfo.equals; a null list equals only
     * another null list.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        QueryServiceSessionResponse _r = null;
        if(rhs instanceof QueryServiceSessionResponse)
        {
            _r = (QueryServiceSessionResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            if(!java.util.Arrays.equals(sessionList, _r.sessionList))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        // Mixes the type id, then retCode, then the list, which are the same fields that equals
        // compares, so equal responses get equal hashes.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::QueryServiceSessionResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, sessionList);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow copy: the clone shares the sessionList array, and through it each
            // SessionInfo element, with the original.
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
        SessionInfoListHelper.write(__os, sessionList);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        // Must read in the order __write wrote: the int, then the list.
        sessionList = SessionInfoListHelper.read(__is);
    }
}
