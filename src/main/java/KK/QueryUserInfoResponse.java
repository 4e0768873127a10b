/*
 * Holds a return code with two arrays, one of UserSummary and one of UserDetail, and writes them
 * to or reads them from an Ice BasicStream. The order is retCode, then the summaries, then the
 * details, and __read follows it exactly. equals and hashCode cover the same three fields, and
 * both compare the arrays element by element.
 */
package KK;

public class QueryUserInfoResponse implements java.lang.Cloneable, java.io.Serializable
{
    public int retCode;

    public UserSummary[] summaryList;

    public UserDetail[] detailList;

    public static final long serialVersionUID = 2110297641L;

    public QueryUserInfoResponse()
    {
    }

    public QueryUserInfoResponse(int retCode, UserSummary[] summaryList, UserDetail[] detailList)
    {
        this.retCode = retCode;
        this.summaryList = summaryList;
        this.detailList = detailList;
    }

    /**
     * Null or non-instances give false. Each list compares through its element type's equals, and
     * a null list matches only another null list.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        QueryUserInfoResponse _r = null;
        if(rhs instanceof QueryUserInfoResponse)
        {
            _r = (QueryUserInfoResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            if(!java.util.Arrays.equals(summaryList, _r.summaryList))
            {
                return false;
            }
            if(!java.util.Arrays.equals(detailList, _r.detailList))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        // Mixes the type id, then retCode, summaryList and detailList, the same fields equals
        // uses, so equal responses hash alike.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::QueryUserInfoResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, summaryList);
        __h = IceInternal.HashUtil.hashAdd(__h, detailList);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow copy: both arrays and their elements remain shared with the original.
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
        UserSummaryListHelper.write(__os, summaryList);
        // The detail list follows the summary list, and __read relies on this order.
        UserDetailListHelper.write(__os, detailList);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        summaryList = UserSummaryListHelper.read(__is);
        detailList = UserDetailListHelper.read(__is);
    }
}
