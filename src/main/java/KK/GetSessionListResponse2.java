/*
 * Holds a return code and an array of SessionInfo2 entries, and streams both through Ice: the int
 * first, then the list via SessionInfoList2Helper. __read mirrors that order exactly. equals and
 * hashCode cover the same two fields, with the list compared element by element, and clone copies
 * the reference to the array rather than the array itself.
 */
package KK;

public class GetSessionListResponse2 implements Cloneable, java.io.Serializable
{
    public int retCode;

    public SessionInfo2[] sessionList;

    public GetSessionListResponse2()
    {
    }

    public GetSessionListResponse2(int retCode, SessionInfo2[] sessionList)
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
        GetSessionListResponse2 _r = null;
        if (rhs instanceof GetSessionListResponse2)
        {
            _r = (GetSessionListResponse2)rhs;
        }

        if (_r != null)
        {
            if (retCode != _r.retCode)
            {
                return false;
            }
            // Each SessionInfo2 pair is checked with its own equals. Both lists null counts as
            // equal, while a null list against a zero-length list does not.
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetSessionListResponse2");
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
            // Because the class is Cloneable this call cannot fail. The resulting object shares
            // the sessionList array with this one.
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
        SessionInfoList2Helper.write(__os, sessionList);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        // Reading must stay in step with __write, so retCode is taken first and the list second.
        sessionList = SessionInfoList2Helper.read(__is);
    }

    public static final long serialVersionUID = -1342207646L;
}
