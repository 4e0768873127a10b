/*
 * Holds the single result code of an add-to-black-list call, with value equality, a shallow clone,
 * and Ice stream encoding that writes and reads that one int.
 */
package KK;

public class AddBlackListResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    public AddBlackListResponse()
    {
    }

    public AddBlackListResponse(int retCode)
    {
        this.retCode = retCode;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        AddBlackListResponse _r = null;
        // Null and instances of other types fail the instanceof test, so equals returns false for
        // them.
        if(rhs instanceof AddBlackListResponse)
        {
            _r = (AddBlackListResponse)rhs;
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

    public int
    hashCode()
    {
        int __h = 5381;
        // Mixing in the type id string before retCode makes the type name part of the hash as well
        // as the code.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::AddBlackListResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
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
        // Only retCode travels on the wire, as one int, and __read mirrors this exactly.
        __os.writeInt(retCode);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
    }

    public static final long serialVersionUID = -23033275L;
}
