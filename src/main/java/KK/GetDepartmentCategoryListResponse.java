/*
 * Reply holding an int retCode and an array of DepartmentCategory as one Ice struct. equals
 * compares retCode and then the array element by element. hashCode mixes in the type name, retCode
 * and the array. Serialization writes retCode before the list, with DepartmentCategoryListHelper
 * handling the array, and __read follows the same order.
 */
package KK;

public class GetDepartmentCategoryListResponse implements Cloneable, java.io.Serializable
{
    public GetDepartmentCategoryListResponse()
    {
    }

    public GetDepartmentCategoryListResponse(int retCode, DepartmentCategory[] categoryList)
    {
        this.retCode = retCode;
        this.categoryList = categoryList;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetDepartmentCategoryListResponse _r = null;
        if(rhs instanceof GetDepartmentCategoryListResponse)
        {
            _r = (GetDepartmentCategoryListResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Matches only when both arrays are null, or when they are the same length with equal
            // DepartmentCategory entries at each index.
            if(!java.util.Arrays.equals(categoryList, _r.categoryList))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetDepartmentCategoryListResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, categoryList);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow copy: categoryList is shared between the clone and the original.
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
        DepartmentCategoryListHelper.write(__os, categoryList);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        // The helper returns a new array that replaces categoryList, so any earlier array held
        // here is dropped.
        categoryList = DepartmentCategoryListHelper.read(__is);
    }

    public static final long serialVersionUID = -1358415500L;

    public int retCode;

    public DepartmentCategory[] categoryList;
}
