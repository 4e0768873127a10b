/*
 * Carries the same kind of user search result as SearchUserResponse, but its detail array holds
 * UserDetail6 entries, encoded by UserDetailList6Helper. The stream layout is retCode, then the
 * summary list, then the detail list, and __read consumes them in that order. Because equals tests
 * with instanceof against this class alone, an instance never equals a SearchUserResponse, even
 * one with matching values.
 */
package KK;

public class SearchUserResponse6 implements Cloneable, java.io.Serializable
{
    public int retCode;

    public UserSummary[] summaryList;

    /**
     * Element type UserDetail6 is tied to UserDetailList6Helper in both __write and __read. The
     * summary list uses the same helper as SearchUserResponse.
     */
    public UserDetail6[] detailList;

    public SearchUserResponse6()
    {
    }

    public SearchUserResponse6(int retCode, UserSummary[] summaryList, UserDetail6[] detailList)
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
        SearchUserResponse6 _r = null;
        if(rhs instanceof SearchUserResponse6)
        {
            _r = (SearchUserResponse6)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Summaries must match by length and by pairwise equals, in order.
            if(!java.util.Arrays.equals(summaryList, _r.summaryList))
            {
                return false;
            }
            // Detail entries are compared the same way, using UserDetail6.equals.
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
        // Uses its own type-id string, so the seed differs from that of SearchUserResponse.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SearchUserResponse6");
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
            // Shallow copy: both arrays are shared with the original.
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
        // Writing with UserDetailList6Helper means a reader must use the matching helper, which
        // __read does.
        UserDetailList6Helper.write(__os, detailList);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        summaryList = UserSummaryListHelper.read(__is);
        detailList = UserDetailList6Helper.read(__is);
    }

    /**
     * Fixed Java serialization version. Changing it breaks reading of instances serialized
     * earlier.
     */
    public static final long serialVersionUID = 337594869L;
}
