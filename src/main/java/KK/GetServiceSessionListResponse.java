/*
 * Pairs an int return code with an array of SessionInfo and serialises both to and from an Ice
 * BasicStream, code first. equals compares the array element by element, hashCode mixes the same
 * two fields, and clone is shallow.
 */
package KK;

import java.io.Serializable;

public class GetServiceSessionListResponse implements Cloneable, Serializable
{
    public int retCode;

    /**
     * This is null after the no-arg constructor; equals then matches only another null array.
     */
    public SessionInfo[] sessionList;

    public GetServiceSessionListResponse()
    {
    }

    public GetServiceSessionListResponse(int retCode, SessionInfo[] sessionList)
    {
        this.retCode = retCode;
        this.sessionList = sessionList;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetServiceSessionListResponse _r = null;
        if(rhs instanceof GetServiceSessionListResponse)
        {
            _r = (GetServiceSessionListResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Arrays.equals calls equals on each SessionInfo, so the elements' own equality
            // decides the result.
            if(!java.util.Arrays.equals(sessionList, _r.sessionList))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetServiceSessionListResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, sessionList);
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
        // The list is written after the code, and __read reads it back at the same position.
        KK.SessionInfoListHelper.write(__os, sessionList);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        sessionList = KK.SessionInfoListHelper.read(__is);
    }

    public static final long serialVersionUID = -1494428723L;
}
