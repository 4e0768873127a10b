/*
 * Holds the reply to a broadcast read, a return code and a message index, and streams them through
 * Ice. The write and read methods handle retCode and then maxMsgIdx, and the two orders must stay
 * identical. With only int fields, equality, hashing and the shallow clone need no extra handling.
 */
package KK;

public class ReadBroadcastResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    public int maxMsgIdx;

    public ReadBroadcastResponse()
    {
    }

    public ReadBroadcastResponse(int retCode, int maxMsgIdx)
    {
        this.retCode = retCode;
        this.maxMsgIdx = maxMsgIdx;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        ReadBroadcastResponse _r = null;
        if(rhs instanceof ReadBroadcastResponse)
        {
            _r = (ReadBroadcastResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            if(maxMsgIdx != _r.maxMsgIdx)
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::ReadBroadcastResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, maxMsgIdx);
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
        // The reply is a fixed 8 bytes, two 4-byte ints. For example, retCode 1 and maxMsgIdx 7
        // encode as 1 followed by 7.
        __os.writeInt(retCode);
        __os.writeInt(maxMsgIdx);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        maxMsgIdx = __is.readInt();
    }

    public static final long serialVersionUID = -266577965L;
}
