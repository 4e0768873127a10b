/*
 * Reply payload with a return code, a message id and a send time, marshalled as two ints followed
 * by one long. __write and __read handle the three fields in the same order. equals compares each
 * primitive directly and hashCode folds in the type name and all three fields; clone copies them
 * outright since no field is a reference.
 */
package KK;

public class SendBroadcastResponse implements Cloneable, java.io.Serializable
{
    public SendBroadcastResponse()
    {
    }

    public SendBroadcastResponse(int retCode, int msgID, long sendTime)
    {
        this.retCode = retCode;
        this.msgID = msgID;
        this.sendTime = sendTime;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        // An identical reference is equal; a null or other type falls through to false.
        if(this == rhs)
        {
            return true;
        }
        SendBroadcastResponse _r = null;
        if(rhs instanceof SendBroadcastResponse)
        {
            _r = (SendBroadcastResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            if(msgID != _r.msgID)
            {
                return false;
            }
            if(sendTime != _r.sendTime)
            {
                return false;
            }

            return true;
        }

        return false;
    }

    @Override
    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SendBroadcastResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, msgID);
        __h = IceInternal.HashUtil.hashAdd(__h, sendTime);
        return __h;
    }

    @Override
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
        __os.writeInt(msgID);
        // sendTime goes out as a 64-bit long, so the reader must use readLong at this position;
        // reading an int instead would misalign whatever follows in the stream.
        __os.writeLong(sendTime);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        msgID = __is.readInt();
        sendTime = __is.readLong();
    }

    public int retCode;

    public int msgID;

    public long sendTime;

    public static final long serialVersionUID = 1628179935L;
}
