/*
 * Reply to a single logo request, holding an int result code and one AppLogo struct. __write sends
 * retCode and then lets logoInfo write itself. __read reads retCode and then fills a newly created
 * AppLogo, so the nested struct is always read in place right after the code.
 */
package KK;

public class GetAppLogoResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    public AppLogo logoInfo;

    public
    GetAppLogoResponse()
    {
    }

    public
    GetAppLogoResponse(int retCode, AppLogo logoInfo)
    {
        this.retCode = retCode;
        this.logoInfo = logoInfo;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetAppLogoResponse _r = null;
        if(rhs instanceof GetAppLogoResponse)
        {
            _r = (GetAppLogoResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // The identity check lets two null logos, or the same object, pass. If exactly one is
            // null they differ; otherwise AppLogo.equals decides.
            if(logoInfo != _r.logoInfo)
            {
                if(logoInfo == null || _r.logoInfo == null || !logoInfo.equals(_r.logoInfo))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetAppLogoResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, logoInfo);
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
        // logoInfo must be set before writing, because it is dereferenced without a null check.
        logoInfo.__write(__os);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        // Any previous logoInfo is replaced rather than reused.
        logoInfo = new AppLogo();
        logoInfo.__read(__is);
    }

    public static final long serialVersionUID = 669431903L;
}
