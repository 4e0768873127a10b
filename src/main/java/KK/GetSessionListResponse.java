/*
 * Pairs an int return code with an array of SessionInfo entries and serializes both over an Ice
 * stream: the code goes first, then the list through SessionInfoListHelper. __read must take them
 * back in the same order. equals compares the list entry by entry, hashCode mixes in the type name
 * and the same two fields, and clone shares the array with the original.
 */
package KK;

public class GetSessionListResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    public SessionInfo[] sessionList;

    public GetSessionListResponse()
    {
    }

    public GetSessionListResponse(int retCode, SessionInfo[] sessionList)
    {
        this.retCode = retCode;
        this.sessionList = sessionList;
    }

    @Override
    public boolean equals(java.lang.Object rhs)
    {
        if (this == rhs)
        {
            return true;
        }
        GetSessionListResponse _r = null;
        if (rhs instanceof GetSessionListResponse)
        {
            _r = (GetSessionListResponse)rhs;
        }

        if (_r != null)
        {
            if (retCode != _r.retCode)
            {
                return false;
            }
            // Compares entry by entry through each SessionInfo's equals. Two null lists are equal,
            // but a null list and an empty list are not.
            if (!java.util.Arrays.equals(sessionList, _r.sessionList))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetSessionListResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, sessionList);
        return __h;
    }

    @Override
    public java.lang.Object clone()
    {
        java.lang.Object o = null;
        try
        {
            // The copy is shallow, so the clone's sessionList is the same array object and a
            // replaced entry shows through both.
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
        SessionInfoListHelper.write(__os, sessionList);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        // The list is read after retCode because __write put it second.
        sessionList = SessionInfoListHelper.read(__is);
    }

    public static final long serialVersionUID = -1837746000L;
}
