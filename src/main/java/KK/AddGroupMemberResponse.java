/*
 * Reports the result code and a lastUpdate long for an add-member call; equality and hashing use
 * both fields, and the stream form is an int followed by a long.
 */
package KK;

public class AddGroupMemberResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    public long lastUpdate;

    public AddGroupMemberResponse()
    {
    }

    public AddGroupMemberResponse(int retCode, long lastUpdate)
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
        // Only another AddGroupMemberResponse can compare equal; null or any other type returns
        // false.
        AddGroupMemberResponse _r = null;
        if(rhs instanceof AddGroupMemberResponse)
        {
            _r = (AddGroupMemberResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Matching retCode alone is not enough; lastUpdate must also be equal.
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
        // Mixes in the type id string first, then retCode and lastUpdate in the order equals
        // checks them.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::AddGroupMemberResponse");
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
        // Four-byte retCode precedes eight-byte lastUpdate, and __read decodes them in the same
        // order.
        __os.writeInt(retCode);
        __os.writeLong(lastUpdate);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        lastUpdate = __is.readLong();
    }

    public static final long serialVersionUID = 401629747L;
}
