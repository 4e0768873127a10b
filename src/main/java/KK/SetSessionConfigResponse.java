/*
 * Carries a single int retCode with value semantics. equals and hashCode depend on nothing else,
 * clone copies it, and __write and __read stream it as one int on an Ice BasicStream.
 */
package KK;

public class SetSessionConfigResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    public SetSessionConfigResponse()
    {
    }

    public SetSessionConfigResponse(int retCode)
    {
        this.retCode = retCode;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        // When rhs is null or another type, _r is never set, and the method falls through to
        // false.
        SetSessionConfigResponse _r = null;
        if(rhs instanceof SetSessionConfigResponse)
        {
            _r = (SetSessionConfigResponse)rhs;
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
        // Seeding with the type name makes this hash differ from those of other one-int types.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SetSessionConfigResponse");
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

    public static final long serialVersionUID = -823474313L;
}
