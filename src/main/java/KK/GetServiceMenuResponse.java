/*
 * Carries a result code and an array of ServiceMenu through Ice, with ServiceMenuListHelper
 * encoding the list after the int. It compares, hashes and shallow-copies itself by those two
 * fields.
 */
package KK;

public class GetServiceMenuResponse implements Cloneable, java.io.Serializable
{
    public int retCode;

    /**
     * equals compares it element by element with each ServiceMenu's equals, and null matches only
     * null.
     */
    public ServiceMenu[] menuList;

    public GetServiceMenuResponse()
    {
    }

    public GetServiceMenuResponse(int retCode, ServiceMenu[] menuList)
    {
        this.retCode = retCode;
        this.menuList = menuList;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetServiceMenuResponse _r = null;
        if(rhs instanceof GetServiceMenuResponse)
        {
            _r = (GetServiceMenuResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            if(!java.util.Arrays.equals(menuList, _r.menuList))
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
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetServiceMenuResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, menuList);
        return __h;
    }

    /**
     * super.clone cannot throw here because the class implements Cloneable; the copy shares
     * menuList with the original.
     */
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
        ServiceMenuListHelper.write(__os, menuList);
    }

    /**
     * Mirrors __write: the int comes first, then the helper reads the full list, replacing any
     * array held before.
     */
    public void __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        menuList = ServiceMenuListHelper.read(__is);
    }

    public static final long serialVersionUID = 2052607695L;
}
