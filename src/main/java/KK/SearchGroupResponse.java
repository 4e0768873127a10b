/*
 * Carries the result of a group search: a return code plus an array of GroupSummary entries,
 * written to and read from an Ice stream. The int is written first and the list second through
 * GroupSummaryListHelper, and __read takes them back in the same order. equals compares the code
 * and the array element by element.
 */
package KK;

public class SearchGroupResponse implements Cloneable, java.io.Serializable
{
    /** 返回码 */
    public int retCode;

    public GroupSummary[] groupList;

    public SearchGroupResponse()
    {
    }

    public SearchGroupResponse(int retCode, GroupSummary[] groupList)
    {
        this.retCode = retCode;
        this.groupList = groupList;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SearchGroupResponse _r = null;
        if(rhs instanceof SearchGroupResponse)
        {
            _r = (SearchGroupResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Arrays.equals on an object array needs the same length and pairwise equal elements,
            // in order. A null array equals only another null array.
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SearchGroupResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        // The whole groupList array is passed to hashAdd as one value after retCode.
        __h = IceInternal.HashUtil.hashAdd(__h, groupList);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow copy: the clone and the original share the same groupList array and the
            // GroupSummary objects in it.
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
        // GroupSummaryListHelper writes the array, and its read counterpart in __read must see it
        // in the same position.
        GroupSummaryListHelper.write(__os, groupList);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        groupList = GroupSummaryListHelper.read(__is);
    }

    /**
     * Fixed Java serialization version. Changing it breaks reading of instances serialized under
     * the old value.
     */
    public static final long serialVersionUID = -673759830L;
}
