/*
 * Describes a request over a package as three ints: a package id and a start and end byte. It
 * marshals them through an Ice BasicStream as three consecutive ints. equals and hashCode cover
 * all three fields, and clone copies them fully because none is a reference.
 */
package KK;

public class DownloadPackageRequest implements Cloneable, java.io.Serializable
{
    public int packageID;

    public int startByte;

    public int endByte;

    public DownloadPackageRequest()
    {
    }

    public DownloadPackageRequest(int packageID, int startByte, int endByte)
    {
        this.packageID = packageID;
        this.startByte = startByte;
        this.endByte = endByte;
    }

    /**
     * Identity short-circuits. A null or wrongly typed argument leaves _r null and returns false.
     * Fields are compared in declaration order, and the first mismatch returns false.
     */
    public boolean equals(java.lang.Object rhs)
    {
        DownloadPackageRequest _r = null;
        if(this == rhs)
        {
            return true;
        }
        try
        {
            _r = (DownloadPackageRequest)rhs;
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
            if(startByte != _r.startByte)
            {
                return false;
            }
            if(endByte != _r.endByte)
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::DownloadPackageRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, packageID);
        __h = IceInternal.HashUtil.hashAdd(__h, startByte);
        __h = IceInternal.HashUtil.hashAdd(__h, endByte);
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
        // This field order defines the wire layout: packageID, startByte, endByte, four bytes each
        // as Ice ints, twelve bytes in all. __read must mirror it exactly.
        __os.writeInt(packageID);
        __os.writeInt(startByte);
        __os.writeInt(endByte);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        packageID = __is.readInt();
        startByte = __is.readInt();
        endByte = __is.readInt();
    }

    public static final long serialVersionUID = -436870805L;
}
