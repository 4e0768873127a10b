/*
 * Value struct carrying an int result code and a long lastUpdate, with field equality, hashing,
 * shallow cloning and Ice stream marshalling. The int goes on the stream before the long, and
 * __read must take them in that order with matching widths.
 */
package KK;

public class CancelGroupAdminResponse implements Cloneable, java.io.Serializable
{
    public static final long serialVersionUID = 1053414891L;

    public int retCode;

    /**
     * A 64-bit value, so it is written with writeLong and read with readLong; using the int calls
     * would shift every later byte.
     */
    public long lastUpdate;

    public CancelGroupAdminResponse()
    {
    }

    public CancelGroupAdminResponse(int retCode, long lastUpdate)
    {
        this.retCode = retCode;
        this.lastUpdate = lastUpdate;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        CancelGroupAdminResponse _r = null;
        if(rhs instanceof CancelGroupAdminResponse)
        {
            _r = (CancelGroupAdminResponse)rhs;
        }

        // Both fields must match for equality; a difference in retCode alone or lastUpdate alone
        // returns false.
        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            if(lastUpdate != _r.lastUpdate)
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
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::CancelGroupAdminResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        // The long is hashed in full, so values that differ only in their upper 32 bits can still
        // hash differently.
        __h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
        return __h;
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            // Both fields are primitives, so the shallow copy from Object.clone is fully
            // independent of this object.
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
        __os.writeLong(lastUpdate);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        // Must follow readInt, mirroring __write: four bytes for retCode, then eight for
        // lastUpdate.
        lastUpdate = __is.readLong();
    }
}
