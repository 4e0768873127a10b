/*
 * Reply holding an int return code and an errorMsg string, sent over an Ice stream as an int then
 * a string. equals and hashCode cover both fields, and two null messages count as equal.
 */
package KK;

public class DenyApplyResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    /**
     * Null after the no-argument constructor.
     */
    public String errorMsg;

    public DenyApplyResponse()
    {
    }

    public DenyApplyResponse(int retCode, String errorMsg)
    {
        this.retCode = retCode;
        this.errorMsg = errorMsg;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        DenyApplyResponse _r = null;
        if(rhs instanceof DenyApplyResponse)
        {
            _r = (DenyApplyResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Example: retCode 0 with errorMsg null, compared against retCode 0 with errorMsg "",
            // gives false because only one side is null.
            if(errorMsg != _r.errorMsg && (errorMsg == null || _r.errorMsg == null || !errorMsg.equals(_r.errorMsg)))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::DenyApplyResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        // The string is folded in after retCode, matching the order that equals uses.
        __h = IceInternal.HashUtil.hashAdd(__h, errorMsg);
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
        // __read takes the message right after the int, so swapping these two writes would misread
        // both values.
        __os.writeString(errorMsg);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        errorMsg = __is.readString();
    }

    public static final long serialVersionUID = -509475323L;
}
