/*
 * Wraps a single int return code as an Ice value struct, with value equality, hashing, a field
 * copy by clone, and one-int marshalling through a BasicStream.
 */
package KK;

public class DownloadPackageFinishResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    public DownloadPackageFinishResponse()
    {
    }

    public DownloadPackageFinishResponse(int retCode)
    {
        this.retCode = retCode;
    }

    /**
     * A null argument, or one of another type, falls through with _r null and returns false;
     * otherwise retCode alone decides.
     */
    public boolean equals(java.lang.Object rhs)
    {
        DownloadPackageFinishResponse _r = null;
        if(this == rhs)
        {
            return true;
        }
        try
        {
            _r = (DownloadPackageFinishResponse)rhs;
        }
        catch(ClassCastException ex)
        {
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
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
        // The type id is hashed before retCode, so the result depends on both.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::DownloadPackageFinishResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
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
        __os.writeInt(retCode);
    }

    /**
     * Must stay symmetric with __write: one int out, one int in.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
    }

    public static final long serialVersionUID = -992551876L;
}
