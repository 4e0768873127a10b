/*
 * Returns a result code and a lastUpdate long for an add-contact call, compared by value and
 * encoded over an Ice stream as an int followed by a long.
 */
package KK;

public class AddContactResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    public long lastUpdate;

    public AddContactResponse()
    {
    }

    public AddContactResponse(int retCode, long lastUpdate)
    {
        this.retCode = retCode;
        this.lastUpdate = lastUpdate;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        AddContactResponse _r = null;
        // Null or any other type leaves _r null, so equals returns false.
        if(rhs instanceof AddContactResponse)
        {
            _r = (AddContactResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Both fields must match, so a differing lastUpdate alone makes equals false.
            if(lastUpdate != _r.lastUpdate)
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int
    hashCode()
    {
        // Hashes the type id, then retCode, then lastUpdate, matching the fields equals compares.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::AddContactResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, lastUpdate);
        return __h;
    }

    public java.lang.Object
    clone()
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

    public void
    __write(IceInternal.BasicStream __os)
    {
        // retCode goes first as four bytes and lastUpdate follows as eight; __read must read them
        // in that order.
        __os.writeInt(retCode);
        __os.writeLong(lastUpdate);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        lastUpdate = __is.readLong();
    }

    public static final long serialVersionUID = -209656772L;
}
