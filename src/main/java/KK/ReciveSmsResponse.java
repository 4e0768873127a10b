/*
 * Carries one integer result code as a value: equality and hashing go by that code alone, clone
 * gives a field copy, and __write and __read move it through an Ice stream as a single int.
 */
package KK;

public class ReciveSmsResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    public ReciveSmsResponse()
    {
    }

    public ReciveSmsResponse(int retCode)
    {
        this.retCode = retCode;
    }

    /**
     * Any object that is not a ReciveSmsResponse, null included, gives false; otherwise only
     * retCode decides.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        ReciveSmsResponse _r = null;
        if(rhs instanceof ReciveSmsResponse)
        {
            _r = (ReciveSmsResponse)rhs;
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::ReciveSmsResponse");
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
     * Must stay in step with __write: exactly one int, nothing more.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
    }

    public static final long serialVersionUID = 1934494210L;
}
