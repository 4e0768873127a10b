/*
 * Holds a download result, an int retCode and a byte-array content, with value equality, hashing,
 * shallow cloning and Ice stream marshaling. __read consumes exactly what __write produces: the
 * int first, then the byte sequence.
 */
package KK;

public class DirectDownloadResponse implements java.lang.Cloneable, java.io.Serializable
{
    public int retCode;

    public byte[] content;

    public DirectDownloadResponse()
    {
    }

    public DirectDownloadResponse(int retCode, byte[] content)
    {
        this.retCode = retCode;
        this.content = content;
    }

    /**
     * Null or other-type rhs gives false; content arrays match when both are null or hold the same
     * bytes.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        DirectDownloadResponse _r = null;
        if(rhs instanceof DirectDownloadResponse)
        {
            _r = (DirectDownloadResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            if(!java.util.Arrays.equals(content, _r.content))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::DirectDownloadResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, content);
        return __h;
    }

    /**
     * The clone shares the content array with this object, since Object.clone copies only the
     * reference.
     */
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
        Ice.ByteSeqHelper.write(__os, content);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        content = Ice.ByteSeqHelper.read(__is);
    }

    /**
     * Fixed so Java deserialization keeps accepting instances serialized earlier.
     */
    public static final long serialVersionUID = 1933921974L;
}
