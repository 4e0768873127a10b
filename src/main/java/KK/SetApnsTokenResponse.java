/*
 * Wraps a single integer result code for an Ice reply. It provides value equality on that code, a
 * hash seeded with the type ID, a shallow clone and one-int marshaling.
 */
package KK;

public class SetApnsTokenResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    public SetApnsTokenResponse()
    {
    }

    public SetApnsTokenResponse(int retCode)
    {
        this.retCode = retCode;
    }

    /**
     * Two responses are equal exactly when their retCode values match. Null or another type yields
     * false.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SetApnsTokenResponse _r = null;
        if(rhs instanceof SetApnsTokenResponse)
        {
            _r = (SetApnsTokenResponse)rhs;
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
     * Mixes the type ID string in before retCode, so an equal code held in a different struct type
     * starts from a different hash value.
     */
    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SetApnsTokenResponse");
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
            assert false;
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

    public static final long serialVersionUID = 981447956L;
}
