/*
 * Holds an upload result, an int retCode and two strings, httpUri and uri, with value equality,
 * hashing, shallow cloning and Ice stream marshaling. The stream layout is retCode, then httpUri,
 * then uri, and __read expects exactly that order. Swapping the two string writes would silently
 * exchange their values on the receiving side.
 */
package KK;

public class DirectUploadResponse implements java.lang.Cloneable, java.io.Serializable
{
    public int retCode;

    public String httpUri;

    public String uri;

    public DirectUploadResponse()
    {
    }

    public DirectUploadResponse(int retCode, String httpUri, String uri)
    {
        this.retCode = retCode;
        this.httpUri = httpUri;
        this.uri = uri;
    }

    /**
     * Returns false for null or non-matching types; each string compares equal when both are null
     * or equal by value.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        DirectUploadResponse _r = null;
        if(rhs instanceof DirectUploadResponse)
        {
            _r = (DirectUploadResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            if(httpUri != _r.httpUri && (httpUri == null || _r.httpUri == null || !httpUri.equals(_r.httpUri)))
            {
                return false;
            }
            if(uri != _r.uri && (uri == null || _r.uri == null || !uri.equals(_r.uri)))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * Mixes in the type-id string before the fields, so the hash depends on the struct type as
     * well as on field values.
     */
    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::DirectUploadResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, httpUri);
        __h = IceInternal.HashUtil.hashAdd(__h, uri);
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
        __os.writeInt(retCode);
        __os.writeString(httpUri);
        __os.writeString(uri);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        httpUri = __is.readString();
        uri = __is.readString();
    }

    public static final long serialVersionUID = 1795106295L;
}
