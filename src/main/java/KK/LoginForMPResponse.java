/*
 * Carries a return code and a user ID as a value struct that Ice can marshal. __write emits
 * retCode then userID, and __read reads them back in that same order, so the two methods must
 * change together. equals and hashCode both cover exactly these two ints, and clone returns a
 * field-by-field copy.
 */
package KK;

public class LoginForMPResponse implements Cloneable, java.io.Serializable
{
    public static final long serialVersionUID = -1712641505L;

    public int retCode;

    public int userID;

    public LoginForMPResponse()
    {
    }

    public LoginForMPResponse(int retCode, int userID)
    {
        this.retCode = retCode;
        this.userID = userID;
    }

    public boolean
    equals(Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        LoginForMPResponse _r = null;
        if(rhs instanceof LoginForMPResponse)
        {
            _r = (LoginForMPResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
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

    public int
    hashCode()
    {
        int __h = 5381;
        // Mixing in the type id string first keeps this hash apart from other structs that hold
        // the same two int values.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::LoginForMPResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, userID);
        return __h;
    }

    public Object
    clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // The class implements Cloneable, so super.clone cannot throw here.
            assert false; // impossible
        }
        return o;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        __os.writeInt(userID);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        userID = __is.readInt();
    }
}
