/*
 * Carries the reply to a message-list request: a return code, a maxMsgIdx value and an array of
 * SessionMessage entries. __write sends the two ints and then the list, through
 * SessionMessageListHelper, over an Ice BasicStream, and __read reads them back in the same order.
 * equals and hashCode use all three fields, and clone is shallow.
 */
package KK;

public class GetUserMessageResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    public int maxMsgIdx;

    public SessionMessage[] messageList;

    public GetUserMessageResponse()
    {
    }

    public GetUserMessageResponse(int retCode, int maxMsgIdx, SessionMessage[] messageList)
    {
        this.retCode = retCode;
        this.maxMsgIdx = maxMsgIdx;
        this.messageList = messageList;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetUserMessageResponse _r = null;
        if(rhs instanceof GetUserMessageResponse)
        {
            _r = (GetUserMessageResponse)rhs;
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
            // SessionMessage entries are compared pairwise with their own equals, and two null
            // lists count as equal.
            if(!java.util.Arrays.equals(messageList, _r.messageList))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetUserMessageResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, maxMsgIdx);
        __h = IceInternal.HashUtil.hashAdd(__h, messageList);
        return __h;
    }

    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // The clone shares the messageList array and its SessionMessage objects with the
            // original.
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
        __os.writeInt(maxMsgIdx);
        SessionMessageListHelper.write(__os, messageList);
    }

    /**
     * Must mirror __write: two ints first, then the message list, or the list length would be read
     * from the wrong bytes.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        maxMsgIdx = __is.readInt();
        messageList = SessionMessageListHelper.read(__is);
    }

    public static final long serialVersionUID = 239429084L;
}
