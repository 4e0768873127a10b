/*
 * Returns user search results as a return code plus two arrays: UserSummary entries and UserDetail
 * entries. __write writes retCode, then the summary list through UserSummaryListHelper, then the
 * detail list through UserDetailListHelper, and __read reads these three in the same order. equals
 * needs the code and both arrays to match element by element, and hashCode folds the same three
 * values.
 */
package KK;

public class SearchUserResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    public UserSummary[] summaryList;

    public UserDetail[] detailList;

    public SearchUserResponse()
    {
    }

    /**
     * Both arrays are kept by reference. Nothing here ties their lengths together.
     */
    public SearchUserResponse(int retCode, UserSummary[] summaryList, UserDetail[] detailList)
    {
        this.retCode = retCode;
        this.summaryList = summaryList;
        this.detailList = detailList;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SearchUserResponse _r = null;
        if(rhs instanceof SearchUserResponse)
        {
            _r = (SearchUserResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Summary arrays must have the same length and pairwise equal entries, in order. Null
            // matches only null.
            if(!java.util.Arrays.equals(summaryList, _r.summaryList))
            {
                return false;
            }
            // The detail arrays get the same element-wise check, so a match on summaries alone is
            // not enough.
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
        int __h = 5381;
        // The type-id string seeds the hash, so it differs from SearchUserResponse6 even when the
        // fields are alike.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SearchUserResponse");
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
            // Shallow copy: both arrays and their entries are shared with the original.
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
        // The detail list comes after the summary list, and __read must read them in this order.
        UserDetailListHelper.write(__os, detailList);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        summaryList = UserSummaryListHelper.read(__is);
        detailList = UserDetailListHelper.read(__is);
    }

    /**
     * Fixed Java serialization version. Changing it breaks reading of older serialized instances.
     */
    public static final long serialVersionUID = -1962024893L;
}
