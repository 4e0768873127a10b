/*
 * Reply to a batch logo request, holding an int result code and an array of AppLogo6 entries.
 * __write sends retCode and then the array through AppLogoList6Helper, and __read reads them back
 * in that same order. equals, hashCode and clone cover the same two fields.
 */
package KK;

public class GetAppLogoBatchResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    public AppLogo6[] logos;

    public
    GetAppLogoBatchResponse()
    {
    }

    public
    GetAppLogoBatchResponse(int retCode, AppLogo6[] logos)
    {
        this.retCode = retCode;
        this.logos = logos;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetAppLogoBatchResponse _r = null;
        if(rhs instanceof GetAppLogoBatchResponse)
        {
            _r = (GetAppLogoBatchResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Arrays.equals compares element by element with each AppLogo6's equals, so two
            // distinct arrays of equal logos compare equal. A null array matches only another
            // null.
            if(!java.util.Arrays.equals(logos, _r.logos))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    public int
    hashCode()
    {
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetAppLogoBatchResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, logos);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // This is a shallow copy, so the clone and this object share one logos array.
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
        AppLogoList6Helper.write(__os, logos);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        logos = AppLogoList6Helper.read(__is);
    }

    public static final long serialVersionUID = 331556670L;
}
