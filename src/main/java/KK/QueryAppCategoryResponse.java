/*
 * Bundles a return code with an array of AppCategory entries so Ice streams can carry them as one
 * value. __write emits retCode and then the array, and __read fills the fields back in that same
 * order. The two methods must keep that order in step with each other and with the peer. equals,
 * hashCode and clone treat both fields as the object's value.
 */
package KK;

public class QueryAppCategoryResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    public AppCategory[] categoryInfo;

    public QueryAppCategoryResponse()
    {
    }

    public QueryAppCategoryResponse(int retCode, AppCategory[] categoryInfo)
    {
        this.retCode = retCode;
        this.categoryInfo = categoryInfo;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        // _r stays null when rhs is null or is not a QueryAppCategoryResponse, and that case falls
        // through to false. Subclass instances still pass instanceof.
        QueryAppCategoryResponse _r = null;
        if(rhs instanceof QueryAppCategoryResponse)
        {
            _r = (QueryAppCategoryResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Arrays.equals compares the arrays element by element using AppCategory.equals. Two
            // null arrays count as equal, but null against an empty array does not.
            if(!java.util.Arrays.equals(categoryInfo, _r.categoryInfo))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int
    hashCode()
    {
        int __h = 5381;
        // Mixing in the type id keeps this hash apart from other types that hold the same field
        // values. The fields then follow in the order equals checks them.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::QueryAppCategoryResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, categoryInfo);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // Object.clone copies only field references, so the copy shares the categoryInfo array
            // with the original.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            assert false; // impossible
        }
        return o;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        // The int goes first, so __read must take the int before it reads the sequence.
        AppCategoryListHelper.write(__os, categoryInfo);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        categoryInfo = AppCategoryListHelper.read(__is);
    }

    public static final long serialVersionUID = 1938869635L;
}
