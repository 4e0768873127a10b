/*
 * Wraps a single int return code for a logout reply as an Ice struct. __write and __read move just
 * that one int, so the struct takes four bytes on the stream; equals and hashCode depend only on
 * retCode.
 */
package KK;

public class LogoutResponse implements Cloneable, java.io.Serializable
{
    public static final long serialVersionUID = 11870955L;

    public int retCode;

    public LogoutResponse()
    {
    }

    public LogoutResponse(int retCode)
    {
        this.retCode = retCode;
    }

    public boolean
    equals(Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        LogoutResponse _r = null;
        if(rhs instanceof LogoutResponse)
        {
            _r = (LogoutResponse)rhs;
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
        // Seeding the hash with the type id keeps it apart from other one-int structs that hold
        // the same value.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::LogoutResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        return __h;
    }

    public Object
    clone()
    {
        Object o = null;
        try
        {
            // Cloneable is implemented, so Object.clone cannot throw; because the only field is an
            // int, the copy is fully independent.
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
        retCode = __is.readInt();
    }
}
