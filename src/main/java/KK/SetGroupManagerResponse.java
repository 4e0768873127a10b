/*
 * Returns an int result code and a long lastUpdate over Ice. It provides value equality on both
 * fields, a hash that folds in the type ID and then each field, and a shallow clone. Marshaling
 * writes the 32-bit int followed by the 64-bit long.
 */
package KK;

public class SetGroupManagerResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    public long lastUpdate;

    public SetGroupManagerResponse()
    {
    }

    public SetGroupManagerResponse(int retCode, long lastUpdate)
    {
        this.retCode = retCode;
        this.lastUpdate = lastUpdate;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SetGroupManagerResponse _r = null;
        if(rhs instanceof SetGroupManagerResponse)
        {
            _r = (SetGroupManagerResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Compares the full 64-bit value, so responses that differ only in the high bits of
            // lastUpdate are unequal.
            if(lastUpdate != _r.lastUpdate)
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SetGroupManagerResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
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

    /**
     * The read side expects the int before the long. Reversing the order here alone would misalign
     * the 12 bytes the two fields occupy.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        __os.writeLong(lastUpdate);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        lastUpdate = __is.readLong();
    }

    public static final long serialVersionUID = 699011571L;
}
