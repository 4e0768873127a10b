/*
 * Wraps a single int return code as an Ice struct. Equality, hashing and marshaling all use that
 * one field.
 */
package KK;

public class EndResDownTaskResponse implements Cloneable, java.io.Serializable
{
    public EndResDownTaskResponse()
    {
    }

    public EndResDownTaskResponse(int retCode)
    {
        this.retCode = retCode;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        EndResDownTaskResponse _r = null;
        if(rhs instanceof EndResDownTaskResponse)
        {
            _r = (EndResDownTaskResponse)rhs;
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
        // The type id is mixed in before retCode, so this hash differs from that of another struct
        // type with the same code.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::EndResDownTaskResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // The only field is an int, so this shallow copy is fully independent of the original.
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
        // A default-constructed response keeps retCode 0 until this read overwrites it.
        retCode = __is.readInt();
    }

    public int retCode;

    public static final long serialVersionUID = -788134635L;
}
