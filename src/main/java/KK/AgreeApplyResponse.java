/*
 * Holds a return code and an error message as public fields. It moves across an Ice stream through
 * `__write` and `__read`, which use the same order. Equality and hashing cover both fields, and
 * `clone` is a shallow field copy.
 */
package KK;

public class AgreeApplyResponse implements java.lang.Cloneable, java.io.Serializable
{
    public int retCode;

    public String errorMsg;

    public AgreeApplyResponse()
    {
    }

    public AgreeApplyResponse(int retCode, String errorMsg)
    {
        this.retCode = retCode;
        this.errorMsg = errorMsg;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        AgreeApplyResponse _r = null;
        if(rhs instanceof AgreeApplyResponse)
        {
            _r = (AgreeApplyResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Two null messages, or the same instance, pass the reference test; a single null side
            // makes the responses unequal.
            if(errorMsg != _r.errorMsg && (errorMsg == null || _r.errorMsg == null || !errorMsg.equals(_r.errorMsg)))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    @Override
    public int hashCode()
    {
        // The hash starts from 5381 and mixes in the type id string first, then `retCode` and
        // `errorMsg`.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::AgreeApplyResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, errorMsg);
        return __h;
    }

    @Override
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
        // The int goes before the string here, and `__read` takes them in that same order; the two
        // must stay in step.
        __os.writeInt(retCode);
        __os.writeString(errorMsg);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        errorMsg = __is.readString();
    }

    /**
     * Version stamp used by Java serialization.
     */
    public static final long serialVersionUID = 856967463L;
}
