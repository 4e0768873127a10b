/*
 * Carries the int return code of a license update. __write and __read move that single int through
 * an Ice BasicStream. Equality and hashing depend only on retCode, and clone copies it.
 */
package KK;

/**
 * 
 * 更新授权响应类。<br>
 * 
 **/
public class UpdateLicenseResponse
    implements java.lang.Cloneable, java.io.Serializable
{
    /**
     * 返回码.<br>
     * 
     **/
    public int retCode;

    public UpdateLicenseResponse()
    {
    }

    public UpdateLicenseResponse(int retCode)
    {
        this.retCode = retCode;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        UpdateLicenseResponse _r = null;
        if(rhs instanceof UpdateLicenseResponse)
        {
            _r = (UpdateLicenseResponse)rhs;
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
        // The scoped type name is mixed in before retCode. As a result, two different struct types
        // holding the same code start from different hash values.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::UpdateLicenseResponse");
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

    public static final long serialVersionUID = -1066414709L;
}
