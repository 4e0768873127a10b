/*
 * Describes one token entry as a domain, a token string, an ETokenType, a redirect URL and a
 * lifetime in seconds, sent as an Ice message value. __write encodes the fields in declared order,
 * with the type written by its own __write. __read restores them in the same order through the
 * static ETokenType.__read. equals covers all five fields with null-safe checks on the references,
 * hashCode mixes in the type ID and then each field, and clone is shallow.
 */
package KK;

public class SsoToken implements Cloneable, java.io.Serializable
{
    public String domain;

    public String token;

    /**
     * Must be non-null before __write; the no-argument constructor supplies NormalToken, but the
     * full constructor does not.
     */
    public ETokenType tokenType;

    public String redirectUrl;

    public int validSeconds;

    /**
     * Defaults only tokenType; the three strings stay null and validSeconds stays 0.
     */
    public SsoToken()
    {
        this.tokenType = ETokenType.NormalToken;
    }

    public SsoToken(String domain, String token, ETokenType tokenType, String redirectUrl, int validSeconds)
    {
        this.domain = domain;
        this.token = token;
        this.tokenType = tokenType;
        this.redirectUrl = redirectUrl;
        this.validSeconds = validSeconds;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SsoToken _r = null;
        if(rhs instanceof SsoToken)
        {
            _r = (SsoToken)rhs;
        }

        if(_r != null)
        {
            // Each reference field follows the same rule: the same reference or both null means
            // equal, a null on one side means unequal, and otherwise equals decides.
            if(this.domain != _r.domain && (this.domain == null || _r.domain == null || !this.domain.equals(_r.domain)))
            {
                return false;
            }
            if(this.token != _r.token && (this.token == null || _r.token == null || !this.token.equals(_r.token)))
            {
                return false;
            }
            if(this.tokenType != _r.tokenType && (this.tokenType == null || _r.tokenType == null ||
            !this.tokenType.equals(_r.tokenType)))
            {
                return false;
            }
            if(this.redirectUrl != _r.redirectUrl && (this.redirectUrl == null || _r.redirectUrl == null ||
            !this.redirectUrl.equals(_r.redirectUrl)))
            {
                return false;
            }
            if(this.validSeconds != _r.validSeconds)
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SsoToken");
        __h = IceInternal.HashUtil.hashAdd(__h, this.domain);
        __h = IceInternal.HashUtil.hashAdd(__h, this.token);
        __h = IceInternal.HashUtil.hashAdd(__h, this.tokenType);
        __h = IceInternal.HashUtil.hashAdd(__h, this.redirectUrl);
        __h = IceInternal.HashUtil.hashAdd(__h, this.validSeconds);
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

    /**
     * The order here, domain, token, tokenType, redirectUrl and then validSeconds, is the wire
     * layout that __read expects item for item.
     */
    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeString(this.domain);
        __os.writeString(this.token);
        this.tokenType.__write(__os);
        __os.writeString(this.redirectUrl);
        __os.writeInt(this.validSeconds);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        this.domain = __is.readString();
        this.token = __is.readString();
        this.tokenType = ETokenType.__read(__is);
        this.redirectUrl = __is.readString();
        this.validSeconds = __is.readInt();
    }

    public static final long serialVersionUID = -344333468L;
}
