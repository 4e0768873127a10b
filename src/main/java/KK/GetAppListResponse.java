/*
 * Carries an application-list reply as a return code and an array of AppVersion entries. The array
 * is marshaled through AppVersionListHelper after the code. equals and hashCode include the list's
 * contents.
 */
package KK;

@SuppressWarnings("unchecked")
public class GetAppListResponse implements Cloneable, java.io.Serializable
{
     /** 返回码 **/
    public int retCode;

     /** App 列表 **/
    public AppVersion[] appList;

    public GetAppListResponse()
    {
    }

    /**
     * Keeps the caller's appList array itself rather than a copy.
     */
    public GetAppListResponse(int retCode, AppVersion[] appList)
    {
        this.retCode = retCode;
        this.appList = appList;
    }

    public boolean
    equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        GetAppListResponse _r = null;
        if(rhs instanceof GetAppListResponse)
        {
            _r = (GetAppListResponse)rhs;
        }

        if(_r != null)
        {
            if(retCode != _r.retCode)
            {
                return false;
            }
            // Arrays.equals on an object array checks the lengths and then calls each element's
            // equals in turn. Two null lists match, while null against empty does not.
            if(!java.util.Arrays.equals(appList, _r.appList))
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
        // Mixes in the type ID, retCode and then appList, matching the fields equals compares.
        int __h = 5381;
        __h = IceInternal.HashUtil.hashAdd(__h, "::KK::GetAppListResponse");
        __h = IceInternal.HashUtil.hashAdd(__h, retCode);
        __h = IceInternal.HashUtil.hashAdd(__h, appList);
        return __h;
    }

    public java.lang.Object
    clone()
    {
        java.lang.Object o = null;
        try
        {
            // Shallow copy: the clone shares the appList array and its AppVersion elements with
            // the original.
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
        // retCode is written first, then the whole list through AppVersionListHelper, and __read
        // reads them in the same order.
        __os.writeInt(retCode);
        AppVersionListHelper.write(__os, appList);
    }

    public void
    __read(IceInternal.BasicStream __is)
    {
        retCode = __is.readInt();
        appList = AppVersionListHelper.read(__is);
    }

    public static final long serialVersionUID = 1751245648L;
}
