/*
 * Carries a result code, an int maxMsgIdx and an array of SessionMessage through Ice, written as
 * two ints followed by the list. Equality checks the ints and then the list element by element.
 * The hash folds in the type id and the three fields in order, and clone is shallow.
 */
package KK;

public class GetServiceMessageResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    /**
     * Passed through as sent; nothing here ties it to the length or contents of messageList.
     */
    public int maxMsgIdx;

    public SessionMessage[] messageList;

    public GetServiceMessageResponse()
    {
    }

    public GetServiceMessageResponse(int retCode, int maxMsgIdx, SessionMessage[] messageList)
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
        GetServiceMessageResponse _r = null;
        if(rhs instanceof GetServiceMessageResponse)
        {
            _r = (GetServiceMessageResponse)rhs;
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetServiceMessageResponse");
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
     * Reads two ints and then the list, mirroring __write; reading the list first would treat the
     * int bytes as its encoding.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        maxMsgIdx = __is.readInt();
        messageList = SessionMessageListHelper.read(__is);
    }

    /**
     * Serialization version; it must stay fixed for previously serialized instances to load.
     */
    public static final long serialVersionUID = -1616123664L;
}
