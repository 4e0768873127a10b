/*
 * Holds the outcome of one resource transfer: a result code, a resource id, two URI strings and a
 * byte count. equals compares every field, and hashCode folds a type id and the same fields into
 * one hash, so equal instances hash alike. __write and __read marshal the fields in one fixed
 * order, and each side must follow it exactly. clone gives a shallow copy, so both copies share
 * the same String references.
 */
package KK;

public class ResourceTransferResult implements java.lang.Cloneable, java.io.Serializable
{
    public int result;

    public int resourceID;

    public String httpUri;

    public String uri;

    public int totalBytes;

    public ResourceTransferResult()
    {
    }

    public ResourceTransferResult(int result, int resourceID, String httpUri, String uri, int totalBytes)
    {
        this.result = result;
        this.resourceID = resourceID;
        this.httpUri = httpUri;
        this.uri = uri;
        this.totalBytes = totalBytes;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        ResourceTransferResult _r = null;
        if(rhs instanceof ResourceTransferResult)
        {
            _r = (ResourceTransferResult)rhs;
        }

        if(_r != null)
        {
            if(result != _r.result)
            {
                return false;
            }
            if(resourceID != _r.resourceID)
            {
                return false;
            }
            // Reference equality covers two nulls or the same string; a null on one side only, or
            // different text, means unequal.
            if(httpUri != _r.httpUri && (httpUri == null || _r.httpUri == null || !httpUri.equals(_r.httpUri)))
            {
                return false;
            }
            if(uri != _r.uri && (uri == null || _r.uri == null || !uri.equals(_r.uri)))
            {
                return false;
            }
            if(totalBytes != _r.totalBytes)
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::ResourceTransferResult");
        // Fields are added in the order equals checks them; a field added to equals must also be
        // added here, or equal objects could hash differently.
        __h = IceInternal.HashUtil.hashAdd(__h, result);
        __h = IceInternal.HashUtil.hashAdd(__h, resourceID);
        __h = IceInternal.HashUtil.hashAdd(__h, httpUri);
        __h = IceInternal.HashUtil.hashAdd(__h, uri);
        __h = IceInternal.HashUtil.hashAdd(__h, totalBytes);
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
            // The class implements Cloneable, so super.clone should not throw here; if it did with
            // assertions off, null would be returned.
            assert false; // impossible
        }
        return o;
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        // Wire order is result, resourceID, httpUri, uri, totalBytes, three ints around two
        // strings; __read must consume them in the same sequence.
        __os.writeInt(result);
        __os.writeInt(resourceID);
        __os.writeString(httpUri);
        __os.writeString(uri);
        __os.writeInt(totalBytes);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        result = __is.readInt();
        resourceID = __is.readInt();
        httpUri = __is.readString();
        uri = __is.readString();
        totalBytes = __is.readInt();
    }

    public static final long serialVersionUID = -1199904375L;
}
