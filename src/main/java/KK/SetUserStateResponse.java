/*
 * Carries a single integer return code as an Ice message value. __write and __read move that one
 * int on a BasicStream. equals and hashCode depend only on retCode, so two responses with the same
 * code are equal and hash alike. clone copies the object through Object.clone.
 */
package KK;

public class SetUserStateResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    public SetUserStateResponse()
    {
    }

    public SetUserStateResponse(int retCode)
    {
        this.retCode = retCode;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SetUserStateResponse _r = null;
        if(rhs instanceof SetUserStateResponse)
        {
            _r = (SetUserStateResponse)rhs;
        }

        if(_r != null)
        {
            if(this.retCode != _r.retCode)
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        // Starts from 5381 and mixes in the type ID string before the field, so the type name
        // takes part in the hash along with retCode.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SetUserStateResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, this.retCode);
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
            assert(false); // impossible
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        // The whole encoded form is this one int, which __read takes back unchanged.
        __os.writeInt(this.retCode);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        this.retCode = __is.readInt();
    }

    public static final long serialVersionUID = -1083716315L;
}
