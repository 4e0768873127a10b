/*
 * Pairs a return code with an array of SessionMessage values, held in the field msgList, and reads
 * and writes them over an Ice stream through SessionMessageListHelper. That is the same list
 * encoding GetGroupMessageResponse uses. equals, hashCode and clone cover both fields, and the
 * clone is shallow.
 */
package KK;

public class GetHistoryMessageResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    public SessionMessage[] msgList;

    public GetHistoryMessageResponse()
    {
    }

    public GetHistoryMessageResponse(int retCode, SessionMessage[] msgList)
    {
        this.retCode = retCode;
        this.msgList = msgList;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetHistoryMessageResponse _r = null;
        if(rhs instanceof GetHistoryMessageResponse)
        {
            _r = (GetHistoryMessageResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // The arrays are compared element by element, so equal messages in different arrays
            // match, while a null array matches only null.
            if(!java.util.Arrays.equals(msgList, _r.msgList))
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
        // The scoped type name seeds the hash, so an instance of another type with the same fields
        // hashes differently.
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetHistoryMessageResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, msgList);
        return __h;
    }

    @Override
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // The copy shares the msgList array with this object.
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
        SessionMessageListHelper.write(__os, msgList);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        // Reading must follow the write order exactly: the int first, then the list.
        msgList = SessionMessageListHelper.read(__is);
    }

    public static final long serialVersionUID = -1499847582L;
}
