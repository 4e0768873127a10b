/*
 * Holds the reply to an SMS send in six primitive fields: five ints followed by one long. __write
 * encodes them in declaration order and __read decodes them in that order, so both must change
 * together. equals compares all six with != and hashCode folds them after the type id string.
 * clone yields a fully separate copy because no field is a reference.
 */
package KK;

public class SendSmsResponse implements java.lang.Cloneable, java.io.Serializable
{
    public int retCode;

    public int msgID;

    public int sessionID;

    public int msgIdx;

    public int maxMsgIdx;

    public long sendTime;

    public SendSmsResponse()
    {
    }

    /**
     * Copies each argument straight into its field with no range checks, so any int or long value
     * is accepted.
     */
    public SendSmsResponse(int retCode, int msgID, int sessionID, int msgIdx, int maxMsgIdx, long sendTime)
    {
        this.retCode = retCode;
        this.msgID = msgID;
        this.sessionID = sessionID;
        this.msgIdx = msgIdx;
        this.maxMsgIdx = maxMsgIdx;
        this.sendTime = sendTime;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SendSmsResponse _r = null;
        // Null or a different type fails instanceof, leaving _r null so the method returns false.
        if(rhs instanceof SendSmsResponse)
        {
            _r = (SendSmsResponse)rhs;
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
            if(sessionID != _r.sessionID)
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

    public int hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::SendSmsResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, msgID);
        __h = IceInternal.HashUtil.hashAdd(__h, sessionID);
        __h = IceInternal.HashUtil.hashAdd(__h, msgIdx);
        __h = IceInternal.HashUtil.hashAdd(__h, maxMsgIdx);
        __h = IceInternal.HashUtil.hashAdd(__h, sendTime);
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
        __os.writeInt(msgID);
        __os.writeInt(sessionID);
        __os.writeInt(msgIdx);
        __os.writeInt(maxMsgIdx);
        // sendTime goes last as a long; __read must read it with readLong after the five ints.
        __os.writeLong(sendTime);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        msgID = __is.readInt();
        sessionID = __is.readInt();
        msgIdx = __is.readInt();
        maxMsgIdx = __is.readInt();
        sendTime = __is.readLong();
    }

    /**
     * Fixed Serializable version id; changing it makes earlier Java-serialized responses fail to
     * deserialize.
     */
    public static final long serialVersionUID = -1095274387L;
}
