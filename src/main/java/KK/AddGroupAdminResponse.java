/*
 * Reports the result code and a lastUpdate long for an add-admin call; equals and hashCode use
 * both fields, and the stream form is an int followed by a long.
 */
package KK;

public class AddGroupAdminResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    public long lastUpdate;

    public AddGroupAdminResponse()
    {
    }

    public AddGroupAdminResponse(int retCode, long lastUpdate)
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
        // Only another AddGroupAdminResponse can compare equal; null or any other type returns
        // false.
        AddGroupAdminResponse _r = null;
        if(rhs instanceof AddGroupAdminResponse)
        {
            _r = (AddGroupAdminResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Equal retCode values are not enough, because lastUpdate must match too.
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
        // The type id string is mixed in first, then retCode and lastUpdate in the order equals
        // checks them.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::AddGroupAdminResponse");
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
        // Four-byte retCode precedes eight-byte lastUpdate, and __read decodes them in that order.
        __os.writeInt(retCode);
        __os.writeLong(lastUpdate);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        lastUpdate = __is.readLong();
    }

    public static final long serialVersionUID = -191463764L;
}
