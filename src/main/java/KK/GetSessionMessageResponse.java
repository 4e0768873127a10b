/*
 * Holds a return code, a maxMsgIdx value and an array of SessionMessage entries, and streams them
 * through Ice in that order. __write emits two ints followed by the list through
 * SessionMessageListHelper, and __read reads them back in the same sequence. equals and hashCode
 * cover all three fields, with the list compared element by element. clone makes a shallow copy
 * that shares the messageList array.
 */
package KK;

public class GetSessionMessageResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    public int maxMsgIdx;

    public SessionMessage[] messageList;

    public GetSessionMessageResponse()
    {
    }

    public GetSessionMessageResponse(int retCode, int maxMsgIdx,
            SessionMessage[] messageList)
    {
        this.retCode = retCode;
        this.maxMsgIdx = maxMsgIdx;
        this.messageList = messageList;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if (this == rhs)
        {
            return true;
        }
        GetSessionMessageResponse _r = null;
        if (rhs instanceof GetSessionMessageResponse)
        {
            _r = (GetSessionMessageResponse)rhs;
        }

        if (_r != null)
        {
            if (retCode != _r.retCode)
            {
                return false;
            }
            // maxMsgIdx is compared on its own, so two responses with equal lists but different
            // maxMsgIdx values are not equal.
            if (maxMsgIdx != _r.maxMsgIdx)
            {
                return false;
            }
            // Each SessionMessage is compared with its own equals. Both lists null matches, but a
            // null list against an empty list does not.
            if (!java.util.Arrays.equals(messageList, _r.messageList))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetSessionMessageResponse");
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
            // The class is Cloneable, so this cannot throw. The copy shares the same messageList
            // array.
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            assert false;
        }
        return o;
    }

    public void __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        // maxMsgIdx must stay second, between retCode and the list, because __read expects it at
        // that position.
        __os.writeInt(maxMsgIdx);
        SessionMessageListHelper.write(__os, messageList);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        maxMsgIdx = __is.readInt();
        messageList = SessionMessageListHelper.read(__is);
    }

    public static final long serialVersionUID = -551314797L;
}
