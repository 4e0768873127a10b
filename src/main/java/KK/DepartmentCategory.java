/*
 * Category record with a string id, a display name and an int order, written to an Ice stream as
 * string, string, int and read back in the same order. equals compares all three fields, using
 * null-aware checks for the strings. hashCode folds the same three in that order.
 */
package KK;

public class DepartmentCategory implements Cloneable, java.io.Serializable
{
    public String cateID;

    public String cateName;

    /**
     * Plain int carried as is; nothing in this class sorts by it.
     */
    public int order;

    public DepartmentCategory()
    {
    }

    public DepartmentCategory(String cateID, String cateName, int order)
    {
        this.cateID = cateID;
        this.cateName = cateName;
        this.order = order;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        DepartmentCategory _r = null;
        if(rhs instanceof DepartmentCategory)
        {
            _r = (DepartmentCategory)rhs;
        }

        if(_r != null)
        {
            // Two null cateIDs count as a match, but one null against a value does not.
            if(cateID != _r.cateID && (cateID == null || _r.cateID == null || !cateID.equals(_r.cateID)))
            {
                return false;
            }
            if(cateName != _r.cateName && (cateName == null || _r.cateName == null || !cateName.equals(_r.cateName)))
            {
                return false;
            }
            if(order != _r.order)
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::DepartmentCategory");
        __h = IceInternal.HashUtil.hashAdd(__h, cateID);
        __h = IceInternal.HashUtil.hashAdd(__h, cateName);
        __h = IceInternal.HashUtil.hashAdd(__h, order);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Every reference field is an immutable String, so the shallow copy from Object.clone
            // behaves like an independent copy.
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
        // The write order string, string, int must stay in step with __read.
        __os.writeString(cateID);
        __os.writeString(cateName);
        __os.writeInt(order);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        cateID = __is.readString();
        cateName = __is.readString();
        order = __is.readInt();
    }

    /**
     * Used only by Java serialization, not by the Ice stream format.
     */
    public static final long serialVersionUID = 674043068L;
}
