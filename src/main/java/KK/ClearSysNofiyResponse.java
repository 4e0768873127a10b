/*
 * Carries one int return code, and __write and __read move it as a single int. equals, hashCode
 * and clone depend on that field alone.
 */
package KK;

/**
 * Two instances of this response are equal exactly when their retCode values match.
 */
public class ClearSysNofiyResponse implements Cloneable, java.io.Serializable
{
    public static final long serialVersionUID = 2136275734L;

    /**
     * 返回码
     **/
    public int retCode;

    public ClearSysNofiyResponse()
    {
    }

    public ClearSysNofiyResponse(int retCode)
    {
        this.retCode = retCode;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        ClearSysNofiyResponse _r = null;
        if(rhs instanceof ClearSysNofiyResponse)
        {
            _r = (ClearSysNofiyResponse)rhs;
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
        // Starts at 5381 and adds the type id before retCode, so the hash reflects the type and
        // not just the code.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::ClearSysNofiyResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        return __h;
    }

    public java.lang.Object clone()
    {
        // Object.clone copies the single int, so the copy shares nothing with the original.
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
}
