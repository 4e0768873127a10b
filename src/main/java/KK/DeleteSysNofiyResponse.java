/*
 * Reply carrying only an int return code, written and read as a single Ice int, with equals and
 * hashCode based on that code alone.
 */
package KK;

public class DeleteSysNofiyResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    /**
     * Leaves retCode at 0 until __read or the caller sets it.
     */
    public DeleteSysNofiyResponse()
    {
    }

    public DeleteSysNofiyResponse(int retCode)
    {
        this.retCode = retCode;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        DeleteSysNofiyResponse _r = null;
        if(rhs instanceof DeleteSysNofiyResponse)
        {
            _r = (DeleteSysNofiyResponse)rhs;
        }

        if(_r != null)
        {
            // Only retCode decides equality, so any two responses with code 0 are equal.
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
        // The type id is folded in before retCode, so the hash depends on more than the bare
        // number.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::DeleteSysNofiyResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Object.clone is a full copy here because the only field is a primitive.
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

    public static final long serialVersionUID = -208423978L;
}
