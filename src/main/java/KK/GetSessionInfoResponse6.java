/*
 * Pairs an int return code with a single SessionInfo and moves them over an Ice BasicStream, code
 * first. equals uses SessionInfo.equals with null checks, hashCode mixes the same two fields, and
 * clone shares the session object.
 */
package KK;

import java.io.Serializable;

public class GetSessionInfoResponse6 implements Cloneable, Serializable
{
    public int retCode;

    /**
     * This is null after the no-arg constructor, and __write calls its method, so it must be set
     * before writing.
     */
    public SessionInfo session;

    public GetSessionInfoResponse6()
    {
    }

    public GetSessionInfoResponse6(int retCode, SessionInfo session)
    {
        this.retCode = retCode;
        this.session = session;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetSessionInfoResponse6 _r = null;
        if(rhs instanceof GetSessionInfoResponse6)
        {
            _r = (GetSessionInfoResponse6)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Identical references match, including two nulls; otherwise both must be non-null and
            // equal.
            if(session != _r.session && (session == null || _r.session == null || !session.equals(_r.session)))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetSessionInfoResponse6");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, session);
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
        session.__write(__os);
    }

    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        // A fresh SessionInfo is allocated before reading, so a session object held elsewhere is
        // not overwritten.
        session = new SessionInfo();
        session.__read(__is);
    }

    public static final long serialVersionUID = -1375898392L;
}
