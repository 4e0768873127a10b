/*
 * Carries a return code, a maximum message index and an array of SessionMessage values, and moves
 * them to and from an Ice stream. __write emits the two ints and then the list through
 * SessionMessageListHelper, and __read consumes them in that same order, so the two methods must
 * be changed together. equals, hashCode and clone give value semantics over the three fields.
 */
package KK;

public class GetGroupMessageResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    public int maxMsgIdx;

    public SessionMessage[] messageList;

    public GetGroupMessageResponse()
    {
    }

    public GetGroupMessageResponse(int retCode, int maxMsgIdx, SessionMessage[] messageList)
    {
        this.retCode = retCode;
        this.maxMsgIdx = maxMsgIdx;
        this.messageList = messageList;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetGroupMessageResponse _r = null;
        if(rhs instanceof GetGroupMessageResponse)
        {
            _r = (GetGroupMessageResponse)rhs;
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
            // Arrays.equals compares element by element, so two null lists match but a null list
            // and an empty list do not.
            if(!java.util.Arrays.equals(messageList, _r.messageList))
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
        // Feeding the type's scoped name in first keeps this hash apart from other types that hold
        // the same field values.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetGroupMessageResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, maxMsgIdx);
        __h = IceInternal.HashUtil.hashAdd(__h, messageList);
        return __h;
    }

    @Override
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow copy: the clone and this object share one messageList array.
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

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        maxMsgIdx = __is.readInt();
        messageList = SessionMessageListHelper.read(__is);
    }

    public static final long serialVersionUID = 1372256274L;
}
