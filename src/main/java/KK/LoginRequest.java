/*
 * Holds a login request as an Ice struct: device ID, user name, password, corp ID and presence.
 * __write emits the fields in declaration order and __read consumes them in that same order, so
 * reordering either method breaks the wire format. equals, hashCode and the all-fields constructor
 * each cover every field, and clone returns a shallow copy.
 */
package KK;

public class LoginRequest implements Cloneable, java.io.Serializable
{
    public static final long serialVersionUID = 647323630L;

    public int deviceID;

    public String user;

    public String password;

    public int corpID;

    public EPresence userPresence;

    public LoginRequest()
    {
        // Presence starts as Offline rather than null because __write calls userPresence.__write
        // directly, so a no-arg instance can be marshaled at once.
        this.userPresence = EPresence.Offline;
    }

    public LoginRequest(int deviceID, String user, String password, int corpID, EPresence userPresence)
    {
        this.deviceID = deviceID;
        this.user = user;
        this.password = password;
        this.corpID = corpID;
        this.userPresence = userPresence;
    }

    public boolean
    equals(Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        LoginRequest _r = null;
        if(rhs instanceof LoginRequest)
        {
            _r = (LoginRequest)rhs;
        }

        if(_r != null)
        {
            if(deviceID != _r.deviceID)
            {
                return false;
            }
            // Null-safe comparison: two nulls pass through the reference check, a null against a
            // non-null fails, and otherwise String.equals decides; for example, user null against
            // "a" returns false.
            if(user != _r.user && (user == null || _r.user == null || !user.equals(_r.user)))
            {
                return false;
            }
            if(password != _r.password && (password == null || _r.password == null || !password.equals(_r.password)))
            {
                return false;
            }
            if(corpID != _r.corpID)
            {
                return false;
            }
            if(userPresence != _r.userPresence && (userPresence == null || _r.userPresence == null || !userPresence.equals(_r.userPresence)))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::LoginRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, user);
        __h = IceInternal.HashUtil.hashAdd(__h, password);
        __h = IceInternal.HashUtil.hashAdd(__h, corpID);
        __h = IceInternal.HashUtil.hashAdd(__h, userPresence);
        return __h;
    }

    public Object
    clone()
    {
        Object o = null;
        try
        {
            // Shallow copy; the String and enum fields are immutable, so sharing them with the
            // original leaves the two objects independent.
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
        __os.writeInt(deviceID);
        __os.writeString(user);
        __os.writeString(password);
        __os.writeInt(corpID);
        // userPresence must be non-null at this point; __read rebuilds it through EPresence.__read
        // in the same position.
        userPresence.__write(__os);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        deviceID = __is.readInt();
        user = __is.readString();
        password = __is.readString();
        corpID = __is.readInt();
        userPresence = EPresence.__read(__is);
    }
}
