/*
 * Holds an int return code, a locked flag and a user id, and moves them over an Ice BasicStream as
 * int, bool, int in that order. All three fields are primitives, so equals compares them directly
 * and clone yields a fully independent copy.
 */
package KK;

public class GetDeviceStateResponse implements java.lang.Cloneable, java.io.Serializable
{
    public int retCode;

    public boolean locked;

    public int userID;

    public GetDeviceStateResponse()
    {
    }

    public GetDeviceStateResponse(int retCode, boolean locked, int userID)
    {
        this.retCode = retCode;
        this.locked = locked;
        this.userID = userID;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetDeviceStateResponse _r = null;
        if(rhs instanceof GetDeviceStateResponse)
        {
            _r = (GetDeviceStateResponse)rhs;
        }

        if(_r != null)
        {
            // Fields are checked in declaration order, and the first mismatch returns false.
            if(retCode != _r.retCode)
            {
                return false;
            }
            if(locked != _r.locked)
            {
                return false;
            }
            if(userID != _r.userID)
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
        // Each hashAdd folds one value into the running hash, starting with the type id, so every
        // field, locked included, feeds the result.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetDeviceStateResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, locked);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        return __h;
    }

    @Override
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

    /**
     * The order int, bool, int is the wire layout. __read must repeat it exactly, or userID would
     * be read from the wrong position.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        __os.writeBool(locked);
        __os.writeInt(userID);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        locked = __is.readBool();
        userID = __is.readInt();
    }

    public static final long serialVersionUID = -1182849682L;
}
