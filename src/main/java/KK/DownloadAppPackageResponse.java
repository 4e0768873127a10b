/*
 * Holds a package download result: retCode, totalBytes, startBytes, endBytes and the
 * packageContent bytes. It provides value equality, hashing, shallow cloning and Ice stream
 * marshaling. The four ints go on the stream first and packageContent last, and __read takes them
 * back in that order. Its layout matches DownResResponse field for field, but equals still treats
 * the two types as unequal, and their hashes mix in different type-id strings.
 */
package KK;

public class DownloadAppPackageResponse implements java.lang.Cloneable, java.io.Serializable
{
    public int retCode;

    public int totalBytes;

    public int startBytes;

    public int endBytes;

    public byte[] packageContent;

    public DownloadAppPackageResponse()
    {
    }

    /**
     * packageContent is kept by reference, so the caller's array and this object share the same
     * bytes.
     */
    public DownloadAppPackageResponse(int retCode, int totalBytes, int startBytes, int endBytes, byte[] packageContent)
    {
        this.retCode = retCode;
        this.totalBytes = totalBytes;
        this.startBytes = startBytes;
        this.endBytes = endBytes;
        this.packageContent = packageContent;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        DownloadAppPackageResponse _r = null;
        if(rhs instanceof DownloadAppPackageResponse)
        {
            _r = (DownloadAppPackageResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            if(totalBytes != _r.totalBytes)
            {
                return false;
            }
            if(startBytes != _r.startBytes)
            {
                return false;
            }
            if(endBytes != _r.endBytes)
            {
                return false;
            }
            if(!java.util.Arrays.equals(packageContent, _r.packageContent))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * Starts from 5381 and the type-id string, then adds each field in declaration order, the same
     * order equals uses.
     */
    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::DownloadAppPackageResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, totalBytes);
        __h = IceInternal.HashUtil.hashAdd(__h, startBytes);
        __h = IceInternal.HashUtil.hashAdd(__h, endBytes);
        __h = IceInternal.HashUtil.hashAdd(__h, packageContent);
        return __h;
    }

    /**
     * The clone shares packageContent with this object, since Object.clone copies references only.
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
        __os.writeInt(totalBytes);
        __os.writeInt(startBytes);
        __os.writeInt(endBytes);
        Ice.ByteSeqHelper.write(__os, packageContent);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        totalBytes = __is.readInt();
        startBytes = __is.readInt();
        endBytes = __is.readInt();
        packageContent = Ice.ByteSeqHelper.read(__is);
    }

    /**
     * Fixed so instances serialized earlier with Java serialization keep deserializing.
     */
    public static final long serialVersionUID = 1884937L;
}
