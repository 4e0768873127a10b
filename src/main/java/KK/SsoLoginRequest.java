/*
 * Holds a device ID, a token string, a corp ID and an EPresence value as one Ice message value.
 * __write encodes them in declared order, with the presence written by its own __write, and __read
 * restores them in that same order using the static EPresence.__read. equals treats null strings
 * and null presence as equal only to null. clone makes a shallow copy.
 */
package KK;

public class SsoLoginRequest implements Cloneable, java.io.Serializable
{
    public int deviceID;

    public String token;

    public int corpID;

    /**
     * Must be non-null when __write runs, because the write is called on this value itself.
     */
    public EPresence userPresence;

    /**
     * Starts userPresence at Offline so a default-built request can be written at once; token is
     * still null until set.
     */
    public SsoLoginRequest()
    {
        this.userPresence = EPresence.Offline;
    }

    /**
     * Takes userPresence as given, with no Offline default, so passing null here leaves nothing
     * for __write to call.
     */
    public SsoLoginRequest(int deviceID, String token, int corpID, EPresence userPresence)
    {
        this.deviceID = deviceID;
        this.token = token;
        this.corpID = corpID;
        this.userPresence = userPresence;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SsoLoginRequest _r = null;
        if(rhs instanceof SsoLoginRequest)
        {
            _r = (SsoLoginRequest)rhs;
        }

        if(_r != null)
        {
            if(this.deviceID != _r.deviceID)
            {
                return false;
            }
            // Equal when both are the same reference or both null; otherwise String.equals
            // decides, and a null on only one side means unequal.
            if(this.token != _r.token && (this.token == null || _r.token == null || !this.token.equals(_r.token)))
            {
                return false;
            }
            if(this.corpID != _r.corpID)
            {
                return false;
            }
            if(this.userPresence != _r.userPresence && (this.userPresence == null || _r.userPresence == null ||
            !this.userPresence.equals(_r.userPresence)))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SsoLoginRequest");
        __h = IceInternal.HashUtil.hashAdd(__h, this.deviceID);
        __h = IceInternal.HashUtil.hashAdd(__h, this.token);
        __h = IceInternal.HashUtil.hashAdd(__h, this.corpID);
        __h = IceInternal.HashUtil.hashAdd(__h, this.userPresence);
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
            assert(false); // impossible
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(this.deviceID);
        __os.writeString(this.token);
        __os.writeInt(this.corpID);
        this.userPresence.__write(__os);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        this.deviceID = __is.readInt();
        this.token = __is.readString();
        this.corpID = __is.readInt();
        this.userPresence = EPresence.__read(__is);
    }

    public static final long serialVersionUID = 1811732371L;
}
