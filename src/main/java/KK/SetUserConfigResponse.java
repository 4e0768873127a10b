/*
 * Carries an int retCode and a long lastUpdate. equals compares both fields, and hashCode folds
 * the type name and then both. clone copies the object, and __write and __read stream the pair as
 * an int followed by a long over an Ice BasicStream.
 */
package KK;

public class SetUserConfigResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    public long lastUpdate;

    public SetUserConfigResponse()
    {
    }

    public SetUserConfigResponse(int retCode, long lastUpdate)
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
        // A null or foreign-typed rhs never sets _r, so the method returns false.
        SetUserConfigResponse _r = null;
        if(rhs instanceof SetUserConfigResponse)
        {
            _r = (SetUserConfigResponse)rhs;
        }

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

    public int hashCode()
    {
        int __h = 5381;
        // Seeding with the type name makes this hash differ from other types with the same int and
        // long values.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SetUserConfigResponse");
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
            assert false; // impossible
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        // The int comes before the long on the wire. Reading them in any other order corrupts both
        // values.
        __os.writeInt(retCode);
        __os.writeLong(lastUpdate);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        lastUpdate = __is.readLong();
    }

    public static final long serialVersionUID = 934366436L;
}
