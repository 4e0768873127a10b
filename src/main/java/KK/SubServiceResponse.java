/*
 * Holds one integer result code as a value that can be compared, hashed, cloned and written to or
 * read from an Ice stream; __write and __read each handle that single int, so they must change
 * together.
 */
package KK;

public class SubServiceResponse implements java.lang.Cloneable, java.io.Serializable
{
    public int retCode;

    public SubServiceResponse()
    {
    }

    public SubServiceResponse(int retCode)
    {
        this.retCode = retCode;
    }

    /**
     * Equal only to another SubServiceResponse with the same retCode; for null or a different
     * type, _r stays null and the result is false.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SubServiceResponse _r = null;
        if(rhs instanceof SubServiceResponse)
        {
            _r = (SubServiceResponse)rhs;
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

    /**
     * Starts at 5381 and mixes in the type name before retCode, so equal objects always produce
     * equal hashes, as equals requires.
     */
    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SubServiceResponse");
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

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
    }

    public static final long serialVersionUID = -1215877928L;
}
