/*
 * Wraps a single int, corpID, for transfer through Ice, with value equality, a hash built from the
 * type id and that int, and a stream write and read that match.
 */
package KK;

public class GetOnlineUserRequest implements Cloneable, java.io.Serializable
{
    public int corpID;

    public GetOnlineUserRequest()
    {
    }

    public GetOnlineUserRequest(int corpID)
    {
        this.corpID = corpID;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetOnlineUserRequest _r = null;
        if(rhs instanceof GetOnlineUserRequest)
        {
            _r = (GetOnlineUserRequest)rhs;
        }

        if(_r != null)
        {
            if(corpID != _r.corpID)
            {
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * Starts from 5381 and mixes in the type id before corpID, so an equal int inside a different
     * struct type does not start from the same hash state.
     */
    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetOnlineUserRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, corpID);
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
        __os.writeInt(corpID);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        corpID = __is.readInt();
    }

    /**
     * Java serialization version; changing it stops previously serialized instances from loading.
     */
    public static final long serialVersionUID = 1006784950L;
}
