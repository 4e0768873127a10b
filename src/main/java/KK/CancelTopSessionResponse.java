/*
 * Wraps one int result code and moves it over an Ice BasicStream as a single int. equals compares
 * only that code, and hashCode seeds 5381 with the scoped type name before mixing it in.
 */
package KK;

import IceInternal.HashUtil;

public class CancelTopSessionResponse implements java.lang.Cloneable, java.io.Serializable
{
    public int retCode;

    public CancelTopSessionResponse()
    {
    }

    public CancelTopSessionResponse(int retCode)
    {
        this.retCode = retCode;
    }

    /**
     * Null or another type gives false; otherwise the result is whether both codes match.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        CancelTopSessionResponse _r = null;
        if(rhs instanceof CancelTopSessionResponse)
        {
            _r = (CancelTopSessionResponse)rhs;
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
        __h = HashUtil.hashAdd(__h, "::KK::CancelTopSessionResponse");
        __h = HashUtil.hashAdd(__h, retCode);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // The only field is an int, so this shallow copy is complete.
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
        // Pairs with __read, which takes back this one int.
        __os.writeInt(retCode);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
    }

    public static final long serialVersionUID = -723072206L;
}
