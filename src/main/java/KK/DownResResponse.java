/*
 * Holds a resource download result: retCode, totalBytes, startBytes and endBytes, and the content
 * bytes. It supports value equality, hashing, shallow cloning and Ice stream marshaling. The four
 * ints are written first and the byte sequence last, and __read consumes them in the same order.
 */
package KK;

public class DownResResponse implements java.lang.Cloneable, java.io.Serializable
{
    public int retCode;

    /**
     * totalBytes, startBytes and endBytes are not checked against each other or against content's
     * length; they travel exactly as set.
     */
    public int totalBytes;

    public int startBytes;

    public int endBytes;

    public byte[] content;

    public DownResResponse()
    {
    }

    public DownResResponse(int retCode, int totalBytes, int startBytes, int endBytes, byte[] content)
    {
        this.retCode = retCode;
        this.totalBytes = totalBytes;
        this.startBytes = startBytes;
        this.endBytes = endBytes;
        this.content = content;
    }

    /**
     * The four ints are compared before content, and content arrays match when both are null or
     * hold the same bytes.
     */
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        DownResResponse _r = null;
        if(rhs instanceof DownResResponse)
        {
            _r = (DownResResponse)rhs;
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::DownResResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, totalBytes);
        __h = IceInternal.HashUtil.hashAdd(__h, startBytes);
        __h = IceInternal.HashUtil.hashAdd(__h, endBytes);
        __h = IceInternal.HashUtil.hashAdd(__h, content);
        return __h;
    }

    /**
     * The clone shares the content array with this object.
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
        Ice.ByteSeqHelper.write(__os, content);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        totalBytes = __is.readInt();
        startBytes = __is.readInt();
        endBytes = __is.readInt();
        content = Ice.ByteSeqHelper.read(__is);
    }

    /**
     * Must stay fixed so instances serialized earlier with Java serialization keep deserializing.
     */
    public static final long serialVersionUID = 1673070314L;
}
