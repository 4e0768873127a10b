/*
 * Pairs an int retCode with a long lastUpdate and gives them field-by-field equality, hashing,
 * shallow cloning and Ice stream marshaling. __write emits the int and then the long, and __read
 * consumes them in that same order. A change to one of these methods needs the matching change to
 * the other.
 */
package KK;

public class UserQuitGroupResponse implements Cloneable, java.io.Serializable
{
    public static final long serialVersionUID = 1576466858L;

    public int retCode;

    public long lastUpdate;

    public UserQuitGroupResponse()
    {
    }

    public UserQuitGroupResponse(int retCode, long lastUpdate)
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
        UserQuitGroupResponse _r = null;
        if(rhs instanceof UserQuitGroupResponse)
        {
            _r = (UserQuitGroupResponse)rhs;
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::UserQuitGroupResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // This is a shallow copy via Object.clone, but both fields are primitives, so the copy
            // is fully independent.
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
        // writeLong emits eight bytes, so lastUpdate must be read back with readLong, not readInt.
        __os.writeLong(lastUpdate);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        lastUpdate = __is.readLong();
    }
}
