/*
 * Carries a return code, three int counters and a byte array as an Ice value struct. __write emits
 * the four ints and then the array through ByteSeqHelper, and __read consumes them in that same
 * order, so both methods and the field order must change together. equals and hashCode take the
 * array contents into account, while clone copies only references.
 */
package KK;

import Ice.ByteSeqHelper;

public class DownloadPackageResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    public int totalBytes;

    public int startBytes;

    public int endBytes;

    /**
     * This is the only reference field. The constructor stores the caller's array without copying
     * it, so later changes to that array show through this object.
     */
    public byte[] packageContent;

    public DownloadPackageResponse()
    {
    }

    public DownloadPackageResponse(int retCode, int totalBytes, int startBytes, int endBytes, byte[] packageContent)
    {
        this.retCode = retCode;
        this.totalBytes = totalBytes;
        this.startBytes = startBytes;
        this.endBytes = endBytes;
        this.packageContent = packageContent;
    }

    public boolean equals(java.lang.Object rhs)
    {
        DownloadPackageResponse _r = null;
        if(this == rhs)
        {
            return true;
        }
        try
        {
            _r = (DownloadPackageResponse)rhs;
        }
        catch(ClassCastException ex)
        {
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
            // Arrays.equals compares length and bytes and treats two nulls as equal. Two responses
            // holding distinct arrays with identical content therefore compare equal.
            if(!java.util.Arrays.equals(packageContent, _r.packageContent))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::DownloadPackageResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, totalBytes);
        __h = IceInternal.HashUtil.hashAdd(__h, startBytes);
        __h = IceInternal.HashUtil.hashAdd(__h, endBytes);
        __h = IceInternal.HashUtil.hashAdd(__h, packageContent);
        return __h;
    }

    /**
     * Object.clone is shallow: the clone shares packageContent with the original, so writing into
     * one array changes both.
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
        // The byte sequence goes last, after sixteen bytes of fixed-size ints.
        ByteSeqHelper.write(__os, packageContent);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        totalBytes = __is.readInt();
        startBytes = __is.readInt();
        endBytes = __is.readInt();
        packageContent = ByteSeqHelper.read(__is);
    }

    public static final long serialVersionUID = -1851346488L;
}
