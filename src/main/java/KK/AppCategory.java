/*
 * Describes one category: an int id, three name strings, an int value called `poritity` and a long
 * `lastUpdate`. Instances are filled by the full constructor or field by field. They go to and
 * from an Ice stream in declaration order through `__write` and `__read`. Equality and hashing
 * cover all six fields, and `clone` makes a shallow copy.
 */
package KK;

public class AppCategory implements java.lang.Cloneable, java.io.Serializable
{
    public int categoryID;

    public String categoryName;

    public String categoryNameEN;

    public String categoryNameTC;

    public int poritity;

    public long lastUpdate;

    public AppCategory()
    {
    }

    public AppCategory(int categoryID, String categoryName, String categoryNameEN, String categoryNameTC, int poritity, long lastUpdate)
    {
        this.categoryID = categoryID;
        this.categoryName = categoryName;
        this.categoryNameEN = categoryNameEN;
        this.categoryNameTC = categoryNameTC;
        this.poritity = poritity;
        this.lastUpdate = lastUpdate;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        AppCategory _r = null;
        if(rhs instanceof AppCategory)
        {
            _r = (AppCategory)rhs;
        }

        if(_r != null)
        {
            if(categoryID != _r.categoryID)
            {
                return false;
            }
            // The three name strings are checked one after another with the same null-safe test;
            // two nulls count as a match, and one null does not.
            if(categoryName != _r.categoryName && (categoryName == null || _r.categoryName == null || !categoryName.equals(_r.categoryName)))
            {
                return false;
            }
            if(categoryNameEN != _r.categoryNameEN && (categoryNameEN == null || _r.categoryNameEN == null || !categoryNameEN.equals(_r.categoryNameEN)))
            {
                return false;
            }
            if(categoryNameTC != _r.categoryNameTC && (categoryNameTC == null || _r.categoryNameTC == null || !categoryNameTC.equals(_r.categoryNameTC)))
            {
                return false;
            }
            if(poritity != _r.poritity)
            {
                return false;
            }
            // `lastUpdate` is a long, compared by value like the int fields.
            if(lastUpdate != _r.lastUpdate)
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
        // The hash starts from 5381, then folds in the type id and the six fields in declaration
        // order.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::AppCategory");
        __h = IceInternal.HashUtil.hashAdd(__h, categoryID);
        __h = IceInternal.HashUtil.hashAdd(__h, categoryName);
        __h = IceInternal.HashUtil.hashAdd(__h, categoryNameEN);
        __h = IceInternal.HashUtil.hashAdd(__h, categoryNameTC);
        __h = IceInternal.HashUtil.hashAdd(__h, poritity);
        __h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
        return __h;
    }

    @Override
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Copies all six fields as they are; the strings are immutable, so the two objects
            // cannot affect each other through them.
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
        // The order is int, three strings, int, then the long; `__read` must follow the same
        // sequence, or `lastUpdate` would be taken from the wrong bytes.
        __os.writeInt(categoryID);
        __os.writeString(categoryName);
        __os.writeString(categoryNameEN);
        __os.writeString(categoryNameTC);
        __os.writeInt(poritity);
        __os.writeLong(lastUpdate);
    }

    /**
     * Replaces every field with what the stream supplies, in the same order `__write` used.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        categoryID = __is.readInt();
        categoryName = __is.readString();
        categoryNameEN = __is.readString();
        categoryNameTC = __is.readString();
        poritity = __is.readInt();
        lastUpdate = __is.readLong();
    }

    /**
     * Version stamp used by Java serialization.
     */
    public static final long serialVersionUID = -557688477L;
}
