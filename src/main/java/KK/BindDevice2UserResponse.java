/*
 * Wraps a single int return code for a device-binding call. It provides equality on that code, a
 * hash seeded with the type's scoped name, a shallow clone, and stream read and write of the one
 * int.
 */
package KK;

public class BindDevice2UserResponse implements java.lang.Cloneable,
                                                java.io.Serializable
{
    public int retCode;

    public BindDevice2UserResponse()
    {
    }

    public BindDevice2UserResponse(int retCode)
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
        BindDevice2UserResponse _r = null;
        if(rhs instanceof BindDevice2UserResponse)
        {
            _r = (BindDevice2UserResponse)rhs;
        }

        if(_r != null)
        {
            // With the code as the only field, two responses are equal exactly when their codes
            // match.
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
        // The scoped-name seed ties the hash to this type as well as to the code.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::BindDevice2UserResponse");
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
        __os.writeInt(retCode);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        // Reads one int, matching the single writeInt in __write.
        retCode = __is.readInt();
    }

    public static final long serialVersionUID = 2068690203L;
}
