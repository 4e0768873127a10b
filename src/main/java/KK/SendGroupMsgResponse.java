/*
 * Reports how a group message send turned out, as six value fields: a return code, a session ID, a
 * message ID, a message index with its maximum, and a send time. All six are primitives, so equals
 * compares them by value and clone gives a fully independent copy. __write and __read move them
 * over an Ice stream as five ints and then one long, in a fixed order.
 */
package KK;

import java.io.Serializable;

public class SendGroupMsgResponse implements Cloneable, Serializable
{
    public int retCode;

    public int sessionID;

    public int msgID;

    public int msgIdx;

    public int maxMsgIdx;

    /**
     * The only 64-bit field. It goes out with writeLong, so the reader must take it as a long, not
     * an int.
     */
    public long sendTime;

    public SendGroupMsgResponse()
    {
    }

    public SendGroupMsgResponse(int retCode, int sessionID, int msgID, int msgIdx, int maxMsgIdx, long sendTime)
    {
        this.retCode = retCode;
        this.sessionID = sessionID;
        this.msgID = msgID;
        this.msgIdx = msgIdx;
        this.maxMsgIdx = maxMsgIdx;
        this.sendTime = sendTime;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SendGroupMsgResponse _r = null;
        if(rhs instanceof SendGroupMsgResponse)
        {
            _r = (SendGroupMsgResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            if(sessionID != _r.sessionID)
            {
                return false;
            }
            if(msgID != _r.msgID)
            {
                return false;
            }
            if(msgIdx != _r.msgIdx)
            {
                return false;
            }
            if(maxMsgIdx != _r.maxMsgIdx)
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

    public int
    hashCode()
    {
        // Fixed seed, then the type ID, then each field in the order that equals compares them.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SendGroupMsgResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, sessionID);
        __h = IceInternal.HashUtil.hashAdd(__h, msgID);
        __h = IceInternal.HashUtil.hashAdd(__h, msgIdx);
        __h = IceInternal.HashUtil.hashAdd(__h, maxMsgIdx);
        __h = IceInternal.HashUtil.hashAdd(__h, sendTime);
        return __h;
    }

    public java.lang.Object
    clone()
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

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        __os.writeInt(sessionID);
        __os.writeInt(msgID);
        __os.writeInt(msgIdx);
        __os.writeInt(maxMsgIdx);
        // sendTime is written last and is 8 bytes wide. __read takes it with readLong in the same
        // last position.
        __os.writeLong(sendTime);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        sessionID = __is.readInt();
        msgID = __is.readInt();
        msgIdx = __is.readInt();
        maxMsgIdx = __is.readInt();
        sendTime = __is.readLong();
    }

    /**
     * Fixed Java serialization ID: changing it breaks the deserializing of instances stored
     * earlier.
     */
    public static final long serialVersionUID = -367299450L;
}
