/*
 * Carries two ints, a package id and a user id, as an Ice value struct: equals and hashCode work
 * by value, clone copies the fields, and __write and __read move them through an Ice BasicStream
 * in one fixed order.
 */
package KK;

public class DownloadPackageFinishRequest implements Cloneable, java.io.Serializable
{
    public int packageID;

    public int userID;

    public DownloadPackageFinishRequest()
    {
    }

    public DownloadPackageFinishRequest(int packageID, int userID)
    {
        this.packageID = packageID;
        this.userID = userID;
    }

    /**
     * Returns true for the same reference. A null or wrongly typed argument leaves _r null and
     * returns false. Otherwise both ints must match.
     */
    public boolean equals(java.lang.Object rhs)
    {
        DownloadPackageFinishRequest _r = null;
        if(this == rhs)
        {
            return true;
        }
        try
        {
            _r = (DownloadPackageFinishRequest)rhs;
        }
        catch(ClassCastException ex)
        {
        }

        if(_r != null)
        {
            if(packageID != _r.packageID)
            {
                return false;
            }
            if(userID != _r.userID)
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
        // The type id is folded in after the 5381 seed and before the fields, so the result
        // depends on the type name as well as the values.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::DownloadPackageFinishRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, packageID);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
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
        __os.writeInt(packageID);
        __os.writeInt(userID);
    }

    /**
     * Reads in the same order __write emits; swapping either order would exchange packageID and
     * userID.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        packageID = __is.readInt();
        userID = __is.readInt();
    }

    public static final long serialVersionUID = 182258412L;
}
