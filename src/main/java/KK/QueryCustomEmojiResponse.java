package KK;

/**
 * Pairs a return code with a uri string for transport on Ice streams. __write emits the int and
 * then the string, and __read reads them back in that same order. equals, hashCode and clone treat
 * both fields as the value. A null uri equals only another null.
 */
public class QueryCustomEmojiResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    public String uri;

    public QueryCustomEmojiResponse()
    {
    }

    public QueryCustomEmojiResponse(int retCode, String uri)
    {
        this.retCode = retCode;
        this.uri = uri;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        // If rhs is null or is not a QueryCustomEmojiResponse, _r stays null and the result is
        // false.
        QueryCustomEmojiResponse _r = null;
        if(rhs instanceof QueryCustomEmojiResponse)
        {
            _r = (QueryCustomEmojiResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Both null, or the same reference, counts as a match. Exactly one null is a mismatch.
            // Otherwise String.equals compares the text.
            if(uri != _r.uri && (uri == null || _r.uri == null || !uri.equals(_r.uri)))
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
        // Mixing in the type id separates this hash from other types that hold an int and a
        // string.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::QueryCustomEmojiResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, uri);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // The shallow copy shares the uri String, which cannot be changed, so the clone is
            // independent in practice.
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
        // __read expects the string right after the int.
        __os.writeString(uri);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        uri = __is.readString();
    }

    public static final long serialVersionUID = -951824459L;
}
