/*
 * Reply to a corporate info request, holding an int result code and one CorpInfoNew struct.
 * __write sends retCode and then has corp write itself. __read reads retCode and then fills a
 * newly created CorpInfoNew, so corp is read in place right after the code.
 */
package KK;

public class GetCorpInfoNewResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    public CorpInfoNew corp;

    public
    GetCorpInfoNewResponse()
    {
    }

    public
    GetCorpInfoNewResponse(int retCode, CorpInfoNew corp)
    {
        this.retCode = retCode;
        this.corp = corp;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetCorpInfoNewResponse _r = null;
        if(rhs instanceof GetCorpInfoNewResponse)
        {
            _r = (GetCorpInfoNewResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Two null corps, or the same object, pass the identity check. If only one is null
            // they are unequal; otherwise CorpInfoNew.equals decides.
            if(corp != _r.corp)
            {
                if(corp == null || _r.corp == null || !corp.equals(_r.corp))
                {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    public int
    hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetCorpInfoNewResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, corp);
        return __h;
    }

    public java.lang.Object
    clone()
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

    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeInt(retCode);
        // corp must be set before writing, because it is dereferenced without a null check.
        corp.__write(__os);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        // Any earlier corp is replaced rather than read into.
        corp = new CorpInfoNew();
        corp.__read(__is);
    }

    public static final long serialVersionUID = -143251646L;
}
