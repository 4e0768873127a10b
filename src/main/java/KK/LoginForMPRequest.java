/*
 * Carries the user and password strings of a login as an Ice struct, with null-safe value equality
 * over both, a matching hash, a shallow clone, and stream encoding of the user followed by the
 * password.
 */
package KK;

/**
 * 登录请求参数
**/
public class LoginForMPRequest implements Cloneable, java.io.Serializable
{
    public String user;

    public String password;

    public LoginForMPRequest()
    {
    }

    public LoginForMPRequest(String user, String password)
    {
        this.user = user;
        this.password = password;
    }

    /**
     * Equal when user and password each match by String.equals, with null matching only null; for
     * example ("u", null) equals ("u", null) but not ("u", "p").
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        LoginForMPRequest _r = null;
        if(rhs instanceof LoginForMPRequest)
        {
            _r = (LoginForMPRequest)rhs;
        }

        if(_r != null)
        {
            if(user != _r.user && (user == null || _r.user == null || !user.equals(_r.user)))
            {
                return false;
            }
            if(password != _r.password && (password == null || _r.password == null || !password.equals(_r.password)))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * The hash covers the type id, user and password, so it agrees with equals.
     */
    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::LoginForMPRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, user);
        __h = IceInternal.HashUtil.hashAdd(__h, password);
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
        __os.writeString(user);
        __os.writeString(password);
    }

    /**
     * Reads the user before the password, matching the order __write uses.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        user = __is.readString();
        password = __is.readString();
    }

     /**
      * Java serialization version id for this class.
      */
     public static final long serialVersionUID = -840743887L;
}
