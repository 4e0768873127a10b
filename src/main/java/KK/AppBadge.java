/*
 * Holds a user string, an int badge count, a version string and a message string. It crosses an
 * Ice stream through `__write` and `__read` in that field order. `equals`, `hashCode` and `clone`
 * all work over the same four fields.
 */
package KK;

public class AppBadge implements java.lang.Cloneable, java.io.Serializable
{
    public String user;

    public int badge;

    public String version;

    public String message;

    public AppBadge()
    {
    }

    public AppBadge(String user, int badge, String version, String message)
    {
        this.user = user;
        this.badge = badge;
        this.version = version;
        this.message = message;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        AppBadge _r = null;
        if(rhs instanceof AppBadge)
        {
            _r = (AppBadge)rhs;
        }

        if(_r != null)
        {
            // Each string field uses the same null-safe pattern: the same reference, including
            // both null, passes; otherwise a null on either side or differing text makes the
            // badges unequal.
            if(user != _r.user && (user == null || _r.user == null || !user.equals(_r.user)))
            {
                return false;
            }
            if(badge != _r.badge)
            {
                return false;
            }
            if(version != _r.version && (version == null || _r.version == null || !version.equals(_r.version)))
            {
                return false;
            }
            if(message != _r.message && (message == null || _r.message == null || !message.equals(_r.message)))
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
        // The hash starts from 5381 and mixes in the type id, then user, badge, version and
        // message in that order.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::AppBadge");
        __h = IceInternal.HashUtil.hashAdd(__h, user);
        __h = IceInternal.HashUtil.hashAdd(__h, badge);
        __h = IceInternal.HashUtil.hashAdd(__h, version);
        __h = IceInternal.HashUtil.hashAdd(__h, message);
        return __h;
    }

    @Override
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // A shallow copy; with only strings and an int here, no mutable object is shared by
            // the copies.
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
        // The read side expects string, int, string, string in exactly this sequence.
        __os.writeString(user);
        __os.writeInt(badge);
        __os.writeString(version);
        __os.writeString(message);
    }

    /**
     * Overwrites every field of this instance, so a default-constructed object is a suitable
     * target.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        user = __is.readString();
        badge = __is.readInt();
        version = __is.readString();
        message = __is.readString();
    }

    /**
     * Version stamp used by Java serialization.
     */
    public static final long serialVersionUID = -14249142L;
}
