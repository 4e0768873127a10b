/*
 * Records a file's summary bytes, byte size and uri, with equality, hashing, shallow copying and
 * Ice stream encoding; the stream layout is the byte sequence, then a long, then a string.
 */
package KK;

public class DFSFileInfo implements java.lang.Cloneable, java.io.Serializable
{
    /**
     * 文件摘要
     **/
    public byte[] summary;

    /**
     * 文件字节大小
     **/
    public long size;

    /**
     * 文件地址
     **/
    public String uri;

    public DFSFileInfo()
    {
    }

    /**
     * The summary array is stored as given, not copied.
     */
    public DFSFileInfo(byte[] summary, long size, String uri)
    {
        this.summary = summary;
        this.size = size;
        this.uri = uri;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        DFSFileInfo _r = null;
        if(rhs instanceof DFSFileInfo)
        {
            _r = (DFSFileInfo)rhs;
        }

        if(_r != null)
        {
            // Summary bytes are compared by content; two null arrays count as equal.
            if(!java.util.Arrays.equals(summary, _r.summary))
            {
                return false;
            }
            if(size != _r.size)
            {
                return false;
            }
            // uri matches when both are null or the strings are equal; a null on one side alone
            // returns false.
            if(uri != _r.uri)
            {
                if(uri == null || _r.uri == null || !uri.equals(_r.uri))
                {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::DFSFileInfo");
        __h = IceInternal.HashUtil.hashAdd(__h, summary);
        __h = IceInternal.HashUtil.hashAdd(__h, size);
        __h = IceInternal.HashUtil.hashAdd(__h, uri);
        return __h;
    }

    /**
     * The clone shares the summary array with the original.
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
        Ice.ByteSeqHelper.write(__os, summary);
        __os.writeLong(size);
        __os.writeString(uri);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        summary = Ice.ByteSeqHelper.read(__is);
        size = __is.readLong();
        uri = __is.readString();
    }

    /**
     * Altering this value makes previously serialized instances unreadable.
     */
    public static final long serialVersionUID = 1446799346L;
}
