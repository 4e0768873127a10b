/*
 * Holds one HTTP header key and value as an Ice struct, with null-safe value equality, a matching
 * hash, a shallow clone and stream encoding of the key followed by the value.
 */
package KK;

/**
 * HTTP的Header键值
**/
public class HttpHeader implements Cloneable, java.io.Serializable
{
    public String key;

    public String value;

    public HttpHeader()
    {
    }

    public HttpHeader(String key, String value)
    {
        this.key = key;
        this.value = value;
    }

    /**
     * Two headers are equal when key and value each match, with null matching only null; letter
     * case matters, because String.equals is used.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        HttpHeader _r = null;
        if(rhs instanceof HttpHeader)
        {
            _r = (HttpHeader)rhs;
        }

        if(_r != null)
        {
            if(key != _r.key && (key == null || _r.key == null || !key.equals(_r.key)))
            {
                return false;
            }
            if(value != _r.value && (value == null || _r.value == null || !value.equals(_r.value)))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * The hash mixes 5381, the type id, the key and the value, the same fields that equals checks.
     */
    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::HttpHeader");
        __h = IceInternal.HashUtil.hashAdd(__h, key);
        __h = IceInternal.HashUtil.hashAdd(__h, value);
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
        __os.writeString(key);
        __os.writeString(value);
    }

    /**
     * Reads the key before the value, the order __write uses.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        key = __is.readString();
        value = __is.readString();
    }

     /**
      * Java serialization version id for this class.
      */
     public static final long serialVersionUID = -1271235216L;
}
